package com.garreza.instrument.utils.chartHelper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows skin scores (0 to 100) on a radar chart: one spoke per name, the entry with index i on
 * the spoke named names.get(i), as one filled pink polygon.
 */
public class RadarChartManager {

    private Context mContext;
    private RadarChart mRadarChart;

    public RadarChartManager(Context context, RadarChart radarChart) {
        this.mContext = context;
        this.mRadarChart = radarChart;
        __initChart();
    }

    private void __initChart() {
        mRadarChart.getDescription().setEnabled(false);
        mRadarChart.getLegend().setEnabled(false);
        mRadarChart.setWebLineWidth(1f);
        mRadarChart.setWebColor(ContextCompat.getColor(mContext, R.color.color_B7B7B7));

        XAxis xAxis = mRadarChart.getXAxis();
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color_707070));

        // Scores run from 0 to 100: five rings, no numbers on them.
        YAxis yAxis = mRadarChart.getYAxis();
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        yAxis.setLabelCount(5);
        yAxis.setDrawLabels(false);
    }

    /**
     * Replaces what the chart shows with these entries. The names are copied, so the caller may
     * reuse its list.
     */
    public void showRadarChart(List<RadarEntry> entries, List<String> names) {
        final List<String> labels = new ArrayList<>(names);
        mRadarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return index >= 0 && index < labels.size() ? labels.get(index) : "";
            }
        });

        int color = ContextCompat.getColor(mContext, R.color.color_ff6cab);
        RadarDataSet dataSet = new RadarDataSet(entries, "");
        dataSet.setColor(color);
        dataSet.setFillColor((color & 0x00FFFFFF) | 0x66000000);
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(false);

        mRadarChart.setData(new RadarData(dataSet));
        mRadarChart.invalidate();
    }
}
