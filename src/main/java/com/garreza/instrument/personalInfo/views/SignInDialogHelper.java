/*
 * Centered popup showing a month calendar with buttons to page back and forward, a label for the
 * shown month and a text with the streak count. onCreate and every month change report a year and
 * month to an optional CalendarChangeListener. The caller can answer by calling setPreSelect with
 * per-day flags, and each flagged day of the stored month is marked on the calendar. The listener
 * has to be set before the popup is created if the first report is to reach it.
 */
package com.garreza.instrument.personalInfo.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签到
 */
public class SignInDialogHelper extends CenterPopupView implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    private Context mContext;

    private CalendarView mCalendarView;
    private TextView mCurrentMonth;
    private TextView mTvContinuousSign;
    /**
     * Public and also set through setCalendarChangeListener; when it is null, month changes only
     * update the label.
     */
    public CalendarChangeListener mCalendarChangeListener;
    private int year;
    private int month;

    public SignInDialogHelper(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCalendarView = findViewById(R.id.calendarView);
        mCurrentMonth = findViewById(R.id.current_month);
        mTvContinuousSign = findViewById(R.id.tv_continuousSign);
        findViewById(R.id.calendar_change_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre();
            }
        });
        findViewById(R.id.calendar_change_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });
        // Runs before the calendar listeners are attached, so the first report comes from
        // updateSignData rather than from onMonthChange.
        initData();
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
    }

    /**
     * These fields hold the month shown (set here and on each month change). setPreSelect uses
     * them for every day it marks.
     */
    private void initData() {
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        mCurrentMonth.setText(year + "年" + month + "月");

        updateSignData();
    }

    public void updateSignData() {

        // A listener added after onCreate misses the first report unless this method is called
        // again.
        if (mCalendarChangeListener != null) {
            // Reads getCurYear and getCurMonth again instead of the year and month fields that
            // onMonthChange updates.
            int year = mCalendarView.getCurYear();
            int month = mCalendarView.getCurMonth();
            mCalendarChangeListener.monthChange(year, month);
        }
    }

    /**
     * Builds a marker for one day with the given scheme text; setPreSelect keys the map by its
     * toString.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected int getMaxWidth() {

        // Caps the width at 90% of the screen, e.g. 1080 px gives 972.
        return (int) (XPopupUtils.getScreenWidth(mContext) * 0.9f);

    }

    @Override
    public void onMonthChange(int year, int month) {
        this.year = year;
        this.month = month;
        mCurrentMonth.setText(year + "年" + month + "月");

        if (mCalendarChangeListener != null) {
            mCalendarChangeListener.monthChange(year, month);
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    public void setCalendarChangeListener(CalendarChangeListener calendarChangeListener) {
        mCalendarChangeListener = calendarChangeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sign_in;
    }

    public interface CalendarChangeListener {
        void monthChange(int year, int month);
    }
    public void setPreSelect(List<Boolean> preSelect,int continuousSign){
        // Null or empty input returns early, leaving the marks and the streak text unchanged.
        if(preSelect==null||preSelect.size()==0){
            return;
        }
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // Index i stands for day i + 1 of the month held in the year and month fields, so the list
        // has to describe that month.
        for(int i = 0;i<preSelect.size();i++){
            boolean sign = preSelect.get(i) ;
            if(sign){
                com.haibin.calendarview.Calendar calendar = getSchemeCalendar(year, month, i + 1, 0xFFBC13F0, "");
                map.put(calendar.toString(), calendar);
            }
        }
        mCalendarView.setSchemeDate(map);

        mTvContinuousSign.setText("已经连续签到" + continuousSign + "天");
    }
}
