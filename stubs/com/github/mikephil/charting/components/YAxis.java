package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (the library is not served): the value axis of a chart.
 */
public class YAxis extends AxisBase {
}
