/* Stand-in for LoopView's LoopView (not served): a vertical wheel of text items with the
 * selected one on the centre line between two dividers (stubwidgets.TextWheel: dragging,
 * flinging, tapping, coming to rest); the listener gets the index it comes to rest on. It wraps
 * around until setNotLoop(). setPercent(true) (the default) draws items smaller the farther they
 * are from the centre; setFirst(true) (the default) makes setInitPosition report its item to the
 * listener as a selection. */
package kankan.wheel.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import stubwidgets.TextWheel;

public class LoopView extends TextWheel {
    private static final int COLOR_CENTER = 0xFF313131;
    private static final int COLOR_OUTER = 0xFFAFAFAF;

    private final List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private boolean mPercent = true;
    private boolean mFirst = true;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs, 16);
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setNotLoop() {
        mLoop = false;
        mPosition = clampPosition(mPosition);
        invalidate();
    }

    public void setPercent(boolean percent) {
        mPercent = percent;
        invalidate();
    }

    public void setFirst(boolean first) {
        mFirst = first;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        moveTo(mSelected);
        requestLayout();
        invalidate();
    }

    /** An index outside the items shows the nearest end (or, looping, wraps). */
    public void setInitPosition(int position) {
        moveTo(position);
        invalidate();
        if (mFirst && mListener != null && !mItems.isEmpty()) {
            mListener.onItemSelected(mSelected, this);
        }
    }

    @Override
    protected int count() {
        return mItems.size();
    }

    @Override
    protected String text(int index) {
        return mItems.get(index);
    }

    @Override
    protected float itemHeight() {
        return mTextPaint.getTextSize() * 2f;
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float centreX, float y, float distance) {
        float scale = mPercent ? Math.max(0.6f, 1 - 0.1f * Math.abs(distance)) : 1f;
        mTextPaint.setColor(Math.abs(distance) < 0.5f ? COLOR_CENTER : COLOR_OUTER);
        canvas.save();
        canvas.scale(scale, scale, centreX, y);
        canvas.drawText(text, centreX, baseline(y), mTextPaint);
        canvas.restore();
    }

    @Override
    protected void onSelected(int index) {
        if (mListener != null) {
            mListener.onItemSelected(index, this);
        }
    }
}
