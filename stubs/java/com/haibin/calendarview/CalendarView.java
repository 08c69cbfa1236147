/* Stand-in for CalendarView's CalendarView (not served): a week bar (Sunday first) over one
 * MonthView showing a month; scrollToPre/scrollToNext (or a swipe) change the month within the
 * range set by setRange, reporting it to the OnMonthChangeListener; days in setSchemeDate's map
 * are marked. A tap in the default single mode chooses the day (OnCalendarSelectListener), a tap
 * outside the range is reported as out of range. In range mode a first tap starts a range, the
 * next tap on the same or a later day ends it (getSelectCalendarRange lists its days).
 * Two plain layout attributes set what the library's own attributes set (any namespace, no
 * declared attr needed): month_view="<MonthView subclass with a (Context) constructor>" and
 * select_mode="range_mode". */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One MonthView is refilled by showMonth for each month shown, so a month change is immediate; the
 * library instead pages through months in a ViewPager of month views.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    /**
     * These names and the Sunday start are fixed in this stub; the library takes the week start
     * (week_start_with) and the week bar class (week_bar_view) from its attributes.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private final boolean mRangeMode;
    private int mMinKey = 19710101;
    private int mMaxKey = 20551231;
    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        boolean rangeMode = false;
        if (attrs != null) {
            // Only these two attributes are read. Every other attribute the library takes, such as
            // its colors and text sizes, has no effect here, where MonthView's paints use fixed
            // colors.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("month_view".equals(name)) {
                    monthViewClass = attrs.getAttributeValue(i);
                } else if ("select_mode".equals(name)) {
                    rangeMode = "range_mode".equals(attrs.getAttributeValue(i));
                }
            }
        }
        mRangeMode = rangeMode;

        LinearLayout weekBar = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setText(day);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999999);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            text.setPadding(0, pad, 0, pad);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthView = createMonthView(context, monthViewClass);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (!mRangeMode) {
            mSelected = today();
        }
        showMonth(getCurYear(), getCurMonth(), false);
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className == null || className.isEmpty()) {
            return new DefaultMonthView(context);
        }
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("month_view " + className + " is not a MonthView with a (Context) constructor", e);
        }
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar today() {
        Calendar calendar = new Calendar();
        calendar.setYear(getCurYear());
        calendar.setMonth(getCurMonth());
        calendar.setDay(getCurDay());
        calendar.setCurrentDay(true);
        calendar.setCurrentMonth(true);
        return calendar;
    }

    /** Days before the minimum or after the maximum cannot be chosen, nor their months shown. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = minYear * 10000 + minMonth * 100 + minDay;
        mMaxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        int month = mShowYear * 12 + mShowMonth - 1;
        if (month < minYear * 12 + minMonth - 1) {
            showMonth(minYear, minMonth, true);
        } else if (month > maxYear * 12 + maxMonth - 1) {
            showMonth(maxYear, maxMonth, true);
        } else {
            mMonthView.invalidate();
        }
    }

    public void scrollToPre() {
        int month = mShowYear * 12 + mShowMonth - 2;
        if (month >= mMinKey / 10000 * 12 + mMinKey / 100 % 100 - 1) {
            showMonth(month / 12, month % 12 + 1, true);
        }
    }

    public void scrollToNext() {
        int month = mShowYear * 12 + mShowMonth;
        if (month <= mMaxKey / 10000 * 12 + mMaxKey / 100 % 100 - 1) {
            showMonth(month / 12, month % 12 + 1, true);
        }
    }

    /** Shows the current month; in single mode today becomes the chosen day. */
    public void scrollToCurrent() {
        showMonth(getCurYear(), getCurMonth(), true);
        if (!mRangeMode) {
            Calendar today = today();
            if (inRange(today)) {
                mSelected = today;
                mMonthView.invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onCalendarSelect(today, false);
                }
            }
        }
    }

    private void showMonth(int year, int month, boolean notify) {
        boolean changed = year != mShowYear || month != mShowMonth;
        mShowYear = year;
        mShowMonth = month;
        mMonthView.setup(year, month, today().key());
        if (changed && notify && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** Marks the days of the map (keyed by Calendar.toString()); replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? Collections.<String, Calendar>emptyMap() : new HashMap<>(schemes);
        mMonthView.invalidate();
    }

    Map<String, Calendar> getSchemes() {
        return mSchemes;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Every day from the range's start to its end; empty until a range is complete. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (mRangeStart == null || mRangeEnd == null) {
            return days;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mRangeStart.getYear(), mRangeStart.getMonth() - 1, mRangeStart.getDay());
        int todayKey = today().key();
        while (true) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            if (day.key() > mRangeEnd.key()) {
                break;
            }
            day.setCurrentDay(day.key() == todayKey);
            day.setCurrentMonth(day.getYear() == mShowYear && day.getMonth() == mShowMonth);
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private boolean inRange(Calendar calendar) {
        return calendar.key() >= mMinKey && calendar.key() <= mMaxKey;
    }

    boolean isSelected(Calendar calendar) {
        int key = calendar.key();
        if (mRangeMode) {
            if (mRangeStart == null) {
                return false;
            }
            return mRangeEnd == null ? key == mRangeStart.key() : key >= mRangeStart.key() && key <= mRangeEnd.key();
        }
        return mSelected != null && key == mSelected.key();
    }

    /** A tap on a day of the grid. */
    void onDayClick(Calendar calendar) {
        if (!inRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (mRangeMode) {
            if (mRangeStart == null || mRangeEnd != null || calendar.key() < mRangeStart.key()) {
                mRangeStart = calendar;
                mRangeEnd = null;
            } else {
                mRangeEnd = calendar;
            }
        } else {
            mSelected = calendar;
        }
        if (calendar.getYear() != mShowYear || calendar.getMonth() != mShowMonth) {
            showMonth(calendar.getYear(), calendar.getMonth(), true);
        } else {
            mMonthView.invalidate();
        }
        // In range mode no listener hears a tap in this stub; the library reports range taps to an
        // OnCalendarRangeSelectListener, which this stub does not have.
        if (!mRangeMode && mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, true);
        }
    }
}
