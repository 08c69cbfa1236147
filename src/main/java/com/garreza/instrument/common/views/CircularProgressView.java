/*
 * Draws a full faint ring and, over it, an arc whose sweep is the progress share of a full turn,
 * running clockwise from the top. The setters change a stroke width or the progress and call
 * invalidate, so onDraw repaints from the stored values.
 */
package com.garreza.instrument.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：底圆环上从 12 点方向顺时针画出进度（0~100）
 */
public class CircularProgressView extends View {

    /**
     * 底圆环画笔
     */
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 进度圆环画笔
     */
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mRectF = new RectF();

    /**
     * 当前进度，0~100
     */
    private int mProgress = 0;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default stroke widths are in dp, 5 and 10 times density, so 10 px and 20 px at
        // density 2.
        float density = getResources().getDisplayMetrics().density;

        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setColor(Color.parseColor("#66FFFFFF"));
        mBackPaint.setStrokeWidth(5 * density);

        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setColor(Color.WHITE);
        mProgPaint.setStrokeWidth(10 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square is inset by the thicker stroke, half on each side, so neither ring is
        // clipped. For example, a 100 x 100 px view with a 20 px stroke and no padding gets an 80
        // px circle at left 10, top 10.
        float stroke = Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, height) - stroke;
        // The view is too small to hold the strokes, so nothing is drawn.
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        mRectF.set(left, top, left + diameter, top + diameter);

        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        if (mProgress > 0) {
            // Angle -90 is 12 o'clock; progress 25 sweeps 90 degrees and progress 100 a full
            // circle.
            canvas.drawArc(mRectF, -90, 360f * mProgress / 100, false, mProgPaint);
        }
    }

    /**
     * 底圆环宽度（像素）
     */
    public void setBackWidth(int width) {
        // Unlike the constructor defaults, this value is used as given, with no density scaling.
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 进度圆环宽度（像素）
     */
    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 设置进度，超出 0~100 时取边界值
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}
