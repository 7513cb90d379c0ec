package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's XAxis (the library is not served): the axis under the bars, whose
 * formatter names each bar by its index.
 */
public class XAxis extends AxisBase {
    private ValueFormatter valueFormatter;

    /**
     * Null until set; MPAndroidChart supplies a default.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
