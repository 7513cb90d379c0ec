package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (the library is not served): the area of the
 * chart view that the bars are drawn in.
 */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /**
     * Takes the rectangle; MPAndroidChart's takes width and height.
     */
    public void setChartDimens(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
