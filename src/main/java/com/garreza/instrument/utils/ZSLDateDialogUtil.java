/*
 * Fills a supplied Dialog with three wheel pickers (a morning/afternoon half, hours 00–12 and
 * minutes 00–59) and sets their starting positions from a date string. The caller passes in a
 * dialog whose layout has the expected view ids, then calls initView. initView builds the label
 * lists, binds the views, attaches listeners, parses the date, turns it into start indexes and
 * then sets up the wheels. The wheel callbacks record the chosen label in the mCur fields, and the
 * cancel button dismisses the dialog.
 */
package com.garreza.instrument.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.dalderio.baselibrary.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class ZSLDateDialogUtil {

    private Context mContext;
    private Activity mActivity;
    private Dialog mDialog;
    private TextView mSubmit;
    private TextView mCancle;
    private LoopView mLoop_Day;
    private LoopView mLoop_Hour;
    private LoopView mLoop_Minute;
    /**
     * Parsed from the date given to initView; only its hour and minute are read, to choose the
     * starting positions.
     */
    private Calendar mDeliveCalendar;
    private String mStartDay = "";
    private List<String> mDayLists;
    private List<String> mHourList;
    private List<String> mMinuteList;
    private String mCurDayStart;
    private String mCurHourStart;
    private String mCurMinuteStart;
    private String mStartMinute = "";
    private String mStartHour = "";

    /**
     * Start positions into mDayLists, mHourList and mMinuteList; an index stays 0 when no label
     * matches.
     */
    private int mStartDayIndex = 0;
    private int mStartMinuteIndex = 0;
    private int mStartHourIndex = 0;

    private IDialogClickListener mListener;

    public ZSLDateDialogUtil(Context context, Dialog dialog) {
        mContext = context;
        mDialog = dialog;
    }


    /**
     * The order matters: initData must run before __setSelectorItem, which searches the lists, and
     * initViews must run before setListener, which uses the bound views. For example, 15:07
     * becomes day index 1, "03时" at hour index 3 and "07分" at minute index 7.
     */
    public void initView(String date, Activity activity, IDialogClickListener listener) {
        mActivity = activity;
        mListener = listener;
        initData();
        initViews();
        setListener();

        // The result of DateUtils.parseString2Calendar is used directly, with no null check.
        mDeliveCalendar = DateUtils.parseString2Calendar(date);
        int hour = mDeliveCalendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0–12 keep their value with day index 0, so 12 shows as "12时" in the first half.
        // Hours 13–23 drop 12 and land on 01–11, which stay inside the 13-entry hour list.
        if (hour <= 12) {
            mStartDayIndex = 0;
        } else {
            hour = hour - 12;
            mStartDayIndex = 1;
        }
        // The label is zero-padded and given the same suffix as the entries made in initData,
        // because __setSelectorItem matches them by exact string equality.
        mStartHour = hour < 10 ? "0" + hour + "时" : hour + "时";

        int minute = mDeliveCalendar.get(Calendar.MINUTE);
        mStartMinute = minute < 10 ? "0" + minute + "分" : minute + "分";
        __setSelectorItem();
        __setData();

    }

    private void initViews() {
        mSubmit = mDialog.findViewById(R.id.submit);
        mCancle = mDialog.findViewById(R.id.cancle);
        mLoop_Day = mDialog.findViewById(R.id.loop_day);
        mLoop_Hour = mDialog.findViewById(R.id.loop_hour);
        mLoop_Minute = mDialog.findViewById(R.id.loop_time);

    }

    private void setListener() {
        mLoop_Day.setListener(sDloopListener);
        mLoop_Hour.setListener(sHloopListener);
        mLoop_Minute.setListener(sMloopListener);

        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
    }

    /**
     * 初始化上午/下午 时 分 wheelview
     */
    private void __setData() {
        // Each wheel is made non-looping, given its items and start index, and set to 15f text.
        // Setting up the day wheel chains to the hour wheel, and that chains to the minute wheel,
        // so one call sets all three.
        mLoop_Day.setNotLoop();
        mLoop_Day.setPercent(false);
        mLoop_Day.setFirst(false);
        mLoop_Day.setItems(mDayLists);
        mLoop_Day.setInitPosition(mStartDayIndex);
        mLoop_Day.setTextSize(15f);
        __updateStartMonthList();
    }


    private void __updateStartMonthList() {
        mLoop_Hour.setNotLoop();
        mLoop_Hour.setPercent(false);
        mLoop_Hour.setFirst(false);
        mLoop_Hour.setItems(mHourList);
        mLoop_Hour.setInitPosition(mStartHourIndex);
        mLoop_Hour.setTextSize(15f);
        __updateStartDayList();
    }

    private void __updateStartDayList() {
        mLoop_Minute.setNotLoop();
        mLoop_Minute.setPercent(false);
        mLoop_Minute.setFirst(false);
        mLoop_Minute.setItems(mMinuteList);
        mLoop_Minute.setInitPosition(mStartMinuteIndex);
        mLoop_Minute.setTextSize(15f);
    }


    //根据收到的时间设置选择弹窗的初始位置
    private void __setSelectorItem() {
        // Each list is scanned to the end; if nothing matches, the index keeps its earlier value.
        for (int i = 0; i < mHourList.size(); i++) {
            if (mStartHour.equals(mHourList.get(i))) {
                mStartHourIndex = i;
            }
        }
        for (int i = 0; i < mMinuteList.size(); i++) {
            if (mStartMinute.equals(mMinuteList.get(i))) {
                mStartMinuteIndex = i;
            }
        }
    }


    //初始化时间 显示数据
    private void initData() {
        mDayLists = new ArrayList<>();
        mMinuteList = new ArrayList<>();
        mHourList = new ArrayList<>();
        mDayLists.add("上午");
        mDayLists.add("下午");
        // This makes 13 entries, "00时" through "12时", so the index equals the hour number.
        for (int i = 0; i < 13; i++) {
            if (i < 10) {
                mHourList.add("0" + i + "时");
            } else {
                mHourList.add(i + "时");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mMinuteList.add("0" + i + "分");
            } else {
                mMinuteList.add(i + "分");
            }
        }
    }


    /**
     * Both buttons share this listener, and only the cancel view's id dismisses the dialog.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.cancle) {
                mDialog.dismiss();
            }
        }
    };

    //选择“上午/下午”回调
    private OnItemSelectedListener sDloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            // The index comes from the wheel and points into mDayLists, which holds two entries.
            mCurDayStart = mDayLists.get(index);
        }

    };

    //选择“时”回调
    private OnItemSelectedListener sHloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            mCurHourStart = mHourList.get(index);
        }

    };


    //选择“分”回调
    private OnItemSelectedListener sMloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            mCurMinuteStart = mMinuteList.get(index);
        }

    };



    /**
     * This callback type is stored by initView in mListener.
     */
    public interface IDialogClickListener {
        void onSubmit(String sendTime);
    }


}
