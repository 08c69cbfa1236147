package com.garreza.instrument.record.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X-axis renderer for the record charts: a label holding "\n" is drawn over several lines, each
 * line centred, the whole block centred under its value and turned by the axis's label angle.
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    private float lineHeight() {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * The widest line and the height of all lines.
     */
    @Override
    protected float[] measureLabel(String label) {
        String[] lines = label.split("\n");
        float width = 0f;
        for (String line : lines) {
            width = Math.max(width, mAxisLabelPaint.measureText(line));
        }
        return new float[]{width, lines.length * lineHeight()};
    }

    @Override
    protected void drawLabel(Canvas c, String label, float x, float y, float angleDegrees) {
        String[] lines = label.split("\n");
        float[] size = measureLabel(label);
        float lineHeight = lineHeight();
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();

        c.save();
        c.translate(x, y + rotatedHeight(size[0], size[1], angleDegrees) / 2f);
        c.rotate(angleDegrees);
        float top = -size[1] / 2f;
        for (int i = 0; i < lines.length; i++) {
            c.drawText(lines[i], 0f, top + i * lineHeight - fm.ascent, mAxisLabelPaint);
        }
        c.restore();
    }
}
