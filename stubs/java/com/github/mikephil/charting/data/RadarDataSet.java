/* Stand-in for MPAndroidChart's RadarDataSet (not served): the values of one radar polygon. */
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> {

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }
}
