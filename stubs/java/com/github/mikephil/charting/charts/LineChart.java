/* Stand-in for MPAndroidChart's LineChart (not served): draws each LineDataSet as a line through
 * its points (straight, or a smooth horizontal curve), optionally filled below, with circles at
 * the points and the values written above them; a highlighted x gets a vertical line. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pixel positions of a set's points, x and y in turn. */
    private float[] points(LineDataSet set) {
        List<Entry> entries = set.getEntries();
        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            pts[i * 2] = entries.get(i).getX();
            pts[i * 2 + 1] = entries.get(i).getY();
        }
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    protected void drawData(Canvas c) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = points(set);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (pts[i - 2] + pts[i]) / 2f;
                    line.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
                } else {
                    line.lineTo(pts[i], pts[i + 1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always runs down to the content's bottom edge and is drawn opaque;
                // MPAndroidChart's default fill stops at zero when the data crosses it and applies
                // a fill alpha of 85.
                fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
                fill.lineTo(pts[0], mViewPortHandler.contentBottom());
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                c.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            c.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (int i = 0; i < pts.length; i += 2) {
                    // Circles are solid here; MPAndroidChart draws a white hole in each by
                    // default.
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        float gap = Utils.convertDpToPixel(4f);
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = points(set);
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + gap;
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (!isInBoundsX(pts[i * 2])) {
                    continue;
                }
                drawValue(c, set.getValueFormatter(), set.getEntries().get(i).getY(), pts[i * 2], pts[i * 2 + 1] - lift,
                        set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas c) {
        if (Float.isNaN(mHighlightX)) {
            return;
        }
        float[] pt = {mHighlightX, 0f};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (LineDataSet set : mData.getDataSets()) {
            if (set.isHighlightEnabled()) {
                // The line takes the set's colour and there is no horizontal line; MPAndroidChart
                // draws both crosshair lines in the set's highlight colour.
                mPaint.setColor(set.getColor());
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mPaint);
            }
        }
    }
}
