/*
 * Draws each data set as straight segments scaled into the view, with one label per granularity
 * step from the axis formatter, shrunk so the widest label fits. With no data or no entries it
 * draws nothing, where MPAndroidChart shows its no-data text, and the grid flag fills the whole
 * view here rather than only the content area as MPAndroidChart does.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (not served by any registry): draws each data set's
 * entries as a line, with the x labels that the x axis's formatter gives.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean drawGridBackground;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(106, 27, 154));
        linePaint.setStrokeWidth(4f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24f);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(24f);
        if (drawGridBackground) {
            canvas.drawColor(Color.rgb(240, 240, 240));
        }
        if (data == null || data.getDataSets().isEmpty() || data.getDataSets().get(0).getEntries().isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 1f;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float left = 16f, right = getWidth() - 16f, top = 16f, bottom = getHeight() - 40f;
        float spanX = Math.max(maxX - minX, 1f);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1), b = entries.get(i);
                canvas.drawLine(left + (a.getX() - minX) / spanX * (right - left), bottom - a.getY() / maxY * (bottom - top),
                        left + (b.getX() - minX) / spanX * (right - left), bottom - b.getY() / maxY * (bottom - top), linePaint);
            }
        }
        // The labels share the width: the text shrinks until the widest fits its share.
        List<String> labels = new ArrayList<>();
        float widest = 1f;
        for (float x = minX; x <= maxX; x += xAxis.getGranularity()) {
            labels.add(xAxis.getValueFormatter().getAxisLabel(x, xAxis));
            widest = Math.max(widest, textPaint.measureText(labels.get(labels.size() - 1)));
        }
        float share = (right - left) / labels.size() - 4f;
        textPaint.setTextSize(Math.min(24f, 24f * share / widest));
        for (int i = 0; i < labels.size(); i++) {
            float x = minX + i * xAxis.getGranularity();
            canvas.drawText(labels.get(i), left + (x - minX) / spanX * (right - left - textPaint.measureText(labels.get(i))), getHeight() - 8f, textPaint);
        }
    }
}
