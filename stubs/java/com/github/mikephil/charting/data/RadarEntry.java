/* Stand-in for MPAndroidChart's RadarEntry (not served): one radar value; the second argument is
 * the index of the spoke it is drawn on (kept as the entry's x). */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value, int index) {
        super(index, value);
    }
}
