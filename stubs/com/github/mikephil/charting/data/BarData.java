package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (the library is not served): the data sets a BarChart
 * draws and the width of each bar in x units.
 */
public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Starts from 0, so all-negative data gives 0; MPAndroidChart gives the true largest value.
     */
    public float getYMax() {
        float max = 0f;
        for (BarDataSet set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    public float getXMax() {
        float max = 0f;
        for (BarDataSet set : dataSets) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }
}
