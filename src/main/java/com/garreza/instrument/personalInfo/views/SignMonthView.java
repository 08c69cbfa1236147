/*
 * Draws each day cell of a month grid: a circle around selected and scheme days, plus the day
 * number in a paint chosen by its state. onPreviewHook sets the radius that every drawing method
 * uses.
 */
package com.garreza.instrument.personalInfo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SignMonthView extends MonthView {
    private int mRadius;

    public SignMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook()  {
        // Integer division comes first: a 100 by 120 cell gives 100 / 5 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectedPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y,  boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Set on every draw because the same paint switches between fill and stroke below.
        mSelectedPaint.setStrokeWidth(5);


        // A selected scheme day gets a filled pale circle, any other selected day an outlined
        // circle.
        if (calendar.hasScheme()) {
            mSelectedPaint.setStyle(Paint.Style.FILL);
            mSelectedPaint.setColor(0xFFFFC6DF);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        }else{
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            mSelectedPaint.setColor(0xFFFF6CAB);
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y ) {
        int cx = x + mItemWidth / 2;//获取中心点x,y
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,  boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2; //中心点的X位置
        // Selected days use one paint recolored by scheme; other days use today's paint first,
        // then the scheme or plain paint for this month, then the other-month paint.
        if (isSelected) {
            if(calendar.hasScheme()) {
                mSelectTextPaint.setColor(0xFFFF6CAB);
            }else{
                mSelectTextPaint.setColor(0xFF333333);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Nothing needs doing at the start of each loop, so this hook is empty.
     */
    @Override
    protected void onLoopStart(int x, int y) {

    }
}
