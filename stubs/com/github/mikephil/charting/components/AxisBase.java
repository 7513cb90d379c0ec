package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart's AxisBase (the library is not served): the range, label count and
 * text colour of one chart axis. An unset maximum follows the data.
 */
public abstract class AxisBase {
    private float axisMaximum = Float.NaN;
    private float axisMinimum = 0f;
    private int labelCount = 6;
    private int textColor = Color.BLACK;

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Any count is kept here, unlike MPAndroidChart, which clamps it to between 2 and 25.
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
