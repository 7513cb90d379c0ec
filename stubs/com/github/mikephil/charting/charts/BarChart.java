/*
 * Draws only the bars, grid lines, value labels and x labels. The library's BarChart also has a
 * legend, a description, touch, zoom and animation, and this one has none of them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChart (the library is not served): draws the bars of its data
 * as plain rectangles, the formatted value above each bar and the x-axis label under it, scaled
 * to the left axis range (the data's maximum when no maximum is set), with labelCount grid lines.
 */
public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private BarData data;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setAlpha(60);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing here, whereas the library's chart draws its no-data text
        // instead.
        if (data == null) {
            return;
        }
        float textHeight = textPaint.getTextSize();
        viewPortHandler.setChartDimens(getPaddingLeft(), getPaddingTop() + textHeight * 1.5f,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - textHeight * 1.5f);
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }

        float yMin = axisLeft.getAxisMinimum();
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float xRange = data.getXMax() + data.getBarWidth();
        if (xRange <= 0f) {
            xRange = 1f;
        }

        gridPaint.setColor(axisLeft.getTextColor());
        gridPaint.setAlpha(60);
        int lines = Math.max(axisLeft.getLabelCount(), 1);
        for (int i = 0; i <= lines; i++) {
            float y = content.bottom - content.height() * i / lines;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }

        for (int setIndex = 0; setIndex < data.getDataSets().size(); setIndex++) {
            BarDataSet set = data.getDataSets().get(setIndex);
            barPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = content.left + content.width() * entry.getX() / xRange;
                float halfWidth = content.width() * data.getBarWidth() / xRange / 2f;
                float value = Math.min(Math.max(entry.getY(), yMin), yMax);
                float top = content.bottom - content.height() * (value - yMin) / (yMax - yMin);
                barRect.set(center - halfWidth, top, center + halfWidth, content.bottom);
                canvas.drawRect(barRect, barPaint);

                if (set.getValueFormatter() != null) {
                    textPaint.setColor(set.getValueTextColor());
                    String text = set.getValueFormatter().getFormattedValue(entry.getY(), entry, setIndex, viewPortHandler);
                    canvas.drawText(text, center, top - textHeight * 0.3f, textPaint);
                }
                // One label is drawn per entry of each set and formatted from the entry's index i
                // rather than its x value; the library instead labels axis positions, once for the
                // whole axis.
                if (xAxis.getValueFormatter() != null) {
                    textPaint.setColor(xAxis.getTextColor());
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i), center,
                            content.bottom + textHeight * 1.2f, textPaint);
                }
            }
        }
    }
}
