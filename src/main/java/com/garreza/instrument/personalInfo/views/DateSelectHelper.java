/*
 * Bottom popup with three linked wheels for year, month and day, whose ranges depend on mType: 0
 * limits choices to today or earlier, 1 to today or later, and other values list years 1950 to
 * 4000. onCreate needs its order: initViews builds the year list and the per-year month map,
 * setListener wires the wheels, and initView turns the preset date into indexes before filling the
 * wheels. Picking a year rebuilds the month list, which in turn rebuilds the day list, and each
 * rebuild tries to keep the previous label. Submit joins the three labels and passes them with 0
 * to the listener.
 */
package com.garreza.instrument.personalInfo.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dalderio.baselibrary.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class DateSelectHelper extends BottomPopupView {
    private LoopView mStart_month, mStart_year, mStart_day;

    /**
     * Labels currently selected on each wheel, such as "05月"; submit concatenates them in year,
     * month, day order.
     */
    private String mCurMonthStart;
    private String mCurDayStart;
    private String mCurYearStart;

    /**
     * Parts of the preset date; index 2 is the day used to restore the day wheel on the first
     * fill.
     */
    private String[] mStartStrs;

    /**
     * Maps each year label such as "1950年" to its month labels; it is filled once in setData and
     * only read afterwards.
     */
    private Map<String, List<String>> mMonthMaps = new HashMap<String, List<String>>();
    private List<String> mCurrStartMonthList;
    private List<String> mDayListsStart;
    private List<String> mYearLists;
    private TextView mSubmit;
    private TextView mCancle;

    private int mType;
    /**
     * Wheel positions, not values: indexes into mYearLists, mCurrStartMonthList and
     * mDayListsStart.
     */
    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;
    private Context mContext;
    private IDialogClickListener mListener;
    private String mPreDate;

    public DateSelectHelper(Context context,String preDate, int type,  IDialogClickListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mPreDate = preDate;
        mListener = listener;

        Log.i("视频","gouzao");

    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
        Log.i("视频","onCreate");
        // Runs last because it needs both the lists built by setData and the wheels found by
        // initViews.
        initView(mPreDate);
    }

    public void initView(String preStartDate) {
        Log.i("视频","initView");
        String startDate = "";
        if (!TextUtils.isEmpty(preStartDate)) {
            // Turns a labelled date into slash form and drops the trailing day character, e.g.
            // "YYYY年05月12日" becomes "YYYY/05/12".
            if (preStartDate.contains("年") && preStartDate.contains("月")) {
                preStartDate = preStartDate.replace("年", "/").replace("月", "/");
                startDate = preStartDate.substring(0, preStartDate.length() - 1);
            } else {
                startDate = preStartDate;
            }
        } else {
            // With no preset, today is used; the day is zero-padded so it can match a day label,
            // while the month may be unpadded because __setSelectorItem accepts both forms.
            startDate = DateUtils.getCurrentYear() + "/" + DateUtils.getCurrentMonth() + "/" + (DateUtils.getCurrentDay() < 10 ? "0" + DateUtils.getCurrentDay() : String.valueOf(DateUtils.getCurrentDay()));
        }

        mStartStrs = startDate.split("/");
        // Sets mStartYear and mStartMonth, which __setData reads next.
        __setSelectorItem(startDate);

        __setData();

    }

    private void initViews() {
        mSubmit = findViewById(R.id.submit);
        mCancle = findViewById(R.id.cancle);

        mStart_year = (LoopView) findViewById(R.id.loop_day);
        mStart_month = (LoopView) findViewById(R.id.loop_hour);
        mStart_day = (LoopView) findViewById(R.id.loop_time);

        // Builds the lists here, before initView runs, so __setSelectorItem can search them.
        setData();
    }

    private void setData() {
        int startYear = 1950;
        int endYear = 4000;
        mYearLists = new ArrayList<String>();
        // Any mType other than 0 or 1 keeps the default range of 1950 to 4000.
        if (mType == 0) {
            endYear = DateUtils.getCurrentYear();

        } else if (mType == 1) {
            startYear = DateUtils.getCurrentYear();
        }

        for (int i = startYear; i <= endYear; i++) {
            mYearLists.add(i + "年");
            List<String> monthLists = new ArrayList<>();
            // Only the boundary year is cut: with the current month being 4, mType 0 gets
            // __setMonth(1, 5), i.e. 01月 to 04月, and mType 1 gets __setMonth(4, 13), i.e. 04月 to
            // 12月.
            if (mType == 0 && i == endYear) {
                monthLists = __setMonth(1, DateUtils.getCurrentMonth() + 1);
            } else if (mType == 1 && i == startYear) {
                monthLists = __setMonth(DateUtils.getCurrentMonth(), 13);
            } else {
                monthLists = __setMonth(1, 13);
            }
            mMonthMaps.put(i + "年", monthLists);
        }
    }


    /**
     * Builds zero-padded labels from startMonth up to but excluding endMonth, so (1, 13) gives 01月
     * through 12月, and equal bounds give an empty list.
     */
    private List<String> __setMonth(int startMonth, int endMonth) {
        List<String> monthList = new ArrayList<String>();
        for (int i = startMonth; i < endMonth; i++) {
            if (i < 10) {
                monthList.add("0" + i + "月");
            } else {
                monthList.add(i + "月");
            }
        }
        return monthList;
    }

    private void __setData() {
        mStart_year.setNotLoop();
        mStart_year.setPercent(false);
        mStart_year.setFirst(false);
        mStart_year.setItems(mYearLists);
        // mStartYear stays 0 when the preset year is not in the list, so the first year is shown.
        mStart_year.setInitPosition(mStartYear);
        mStart_year.setTextSize(15);
        mCurYearStart = mYearLists.get(mStartYear);
        // false makes the month and day wheels use the preset indexes instead of carrying over a
        // previous selection.
        __updateStartMonthList(false);
    }

    private void setListener() {
        mStart_year.setListener(sYloopListener);
        mStart_month.setListener(sMloopListener);
        mStart_day.setListener(sDloopListener);

        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
    }


    /**
     * Selecting a year updates the index and label, then rebuilds the month and day wheels.
     */
    private OnItemSelectedListener sYloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            mStartYear = index;
            mCurYearStart = mYearLists.get(index);
            // true makes the month and day wheels keep the labels selected before, where the new
            // year still has them.
            __updateStartMonthList(true);
        }
    };

    private OnItemSelectedListener sMloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            // Stored so that a later year change can read the previous month label through this
            // index.
            mStartMonth = index;
            mCurMonthStart = mCurrStartMonthList.get(index);
            __updateStartDayList(true);
        }
    };


    private OnItemSelectedListener sDloopListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index, View view) {
            // Only the label is stored; mStartDay is left as it was, and a later rebuild finds the
            // day by this label.
            mCurDayStart = mDayListsStart.get(index);

        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.submit:
                    // Yields e.g. "YYYY年05月12日"; the first argument passed to onSubmit is always
                    // 0.
                    String date = new StringBuffer().append(mCurYearStart).append(mCurMonthStart).append(mCurDayStart).toString();
                    if (mListener != null) {
                        mListener.onSubmit(0,date);
                    }
                    dismiss();
                    break;
            }
        }
    };

    private void __updateStartMonthList(boolean hasCallBack) {
        if (hasCallBack) {
            __getStartMonth();
        } else {
            // The first fill takes the list straight from the map, because mStartMonth already
            // comes from __setSelectorItem.
            mCurrStartMonthList = mMonthMaps.get(mCurYearStart);
        }
        mStart_month.setNotLoop();
        mStart_month.setPercent(false);
        mStart_month.setFirst(false);
        mStart_month.setItems(mCurrStartMonthList);
        mStart_month.setInitPosition(mStartMonth);
        mStart_month.setTextSize(15);
        mCurMonthStart = mCurrStartMonthList.get(mStartMonth);
        __updateStartDayList(hasCallBack);

    }

    private void __updateStartDayList(boolean hasCallBack) {
        int month;
        mDayListsStart = new ArrayList<String>();
        // Year and month are recovered by stripping the unit characters from the labels, so "05月"
        // parses to 5.
        int year = Integer.valueOf(mCurYearStart.replace("年", "").trim());
        month = Integer.valueOf(mCurMonthStart.replace("月", "").trim());

        // Each branch passes the month length plus one as an exclusive bound: 32, 31, 30 for a
        // leap February and 29 otherwise.
        if ((month == 1) | (month == 3) | (month == 5) | (month == 7) | (month == 8) | (month == 10) | (month == 12)) {
            int startDay = __getStartDay(year, month, 32);
            int endDay = __getEndDay(month, 32);
            for (int i = startDay; i < endDay; i++) {
                if (i < 10) {
                    mDayListsStart.add("0" + i + "日");
                } else {
                    mDayListsStart.add(i + "日");
                }
            }
        } else if (month == 2) {
            // Leap rule: divisible by 4 but not by 100, or divisible by 400; a century year not
            // divisible by 400 gets 28 days.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                int startDay = __getStartDay(year, month, 30);
                int endDay = __getEndDay(month, 30);

                for (int i = startDay; i < endDay; i++) {
                    if (i < 10) {
                        mDayListsStart.add("0" + i + "日");
                    } else {
                        mDayListsStart.add(i + "日");
                    }
                }
            } else {
                int startDay = __getStartDay(year, month, 29);
                int endDay = __getEndDay(month, 29);
                for (int i = startDay; i < endDay; i++) {
                    if (i < 10) {
                        mDayListsStart.add("0" + i + "日");
                    } else {
                        mDayListsStart.add(i + "日");
                    }
                }
            }
        } else {
            int endDay = __getEndDay(month, 31);
            int startDay = __getStartDay(year, month, 31);
            for (int i = startDay; i < endDay; i++) {
                if (i < 10) {
                    mDayListsStart.add("0" + i + "日");
                } else {
                    mDayListsStart.add(i + "日");
                }
            }
        }

        mStart_day.setNotLoop();
        mStart_day.setPercent(false);
        mStart_day.setFirst(false);
        mStart_day.setItems(mDayListsStart);
        // The first fill restores the preset day; after a user change the previous day label is
        // kept if the new list has it.
        if (!hasCallBack) {
            __getStartDayIndex();
        } else {
            __getChangeStartDayIndex();
        }
        mStart_day.setInitPosition(mStartDay);
        mStart_day.setTextSize(15);
        mCurDayStart = mDayListsStart.get(mStartDay);
    }

    private void __getStartMonth() {
        // Read before the lists are swapped, since mStartMonth still indexes the old list.
        String preMonth = mCurrStartMonthList.get(mStartMonth);
        mCurrStartMonthList = mMonthMaps.get(mCurYearStart);

        // Falls back to the first month when the new year lacks the old label, e.g. with mType 1,
        // moving from "02月" of a later year to the current year selects its first listed month.
        mStartMonth = 0;
        if (mCurrStartMonthList != null && preMonth != null) {
            for (int i = 0; i < mCurrStartMonthList.size(); i++) {
                if (mCurrStartMonthList.get(i) != null && preMonth.equals(mCurrStartMonthList.get(i))) {
                    mStartMonth = i;
                }
            }
        }
    }


    /***
     *
     * @param year  所选年
     * @param month 所选月
     * @param day   该月天数加一（上限）
     * @return 起始日
     */
    private int __getStartDay(int year, int month, int day) {
        int startDay;
        // The list starts at today only in the current month of the current year, and only when
        // mType is neither 0 nor 2.
        if (__isCurrMonth(year, month) && mType != 0 && mType != 2) {
            startDay = DateUtils.getCurrentDay();
        } else {
            startDay = 1;
        }
        // Clamps to the last day of the month, e.g. a bound of 32 allows at most 31, so the list
        // cannot start past its end.
        return startDay > (day - 1) ? (day - 1) : startDay;
    }

    /***
     * 是否为当前月
     * @param year
     * @param month
     */
    private boolean __isCurrMonth(int year, int month) {
        int currMonth = DateUtils.getCurrentMonth();
        int currYear = DateUtils.getCurrentYear();
        if (currYear == year && currMonth == month) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 结束日（不含）；mType 为 0 且为当前月时截止到今天
     */
    private int __getEndDay(int month, int day) {
        int currMonth = DateUtils.getCurrentMonth();
        // Takes the year from mCurYearStart instead of a parameter; e.g. if today is the 15th, the
        // bound becomes 16 and the list ends at 15日.
        if (mType == 0 && month == currMonth && mCurYearStart != null && !mCurYearStart.equals("")) {
            String curYear = mCurYearStart.split("年")[0];
            if (Integer.parseInt(curYear) == DateUtils.getCurrentYear()) {
                day = DateUtils.getCurrentDay() + 1;
            }
        }
        return day;
    }

    private void __getStartDayIndex() {
        mStartDay = 0;
        // The preset day must match a label exactly, so "05" finds "05日", but "5" finds nothing
        // and leaves index 0.
        if (mStartStrs != null && mStartStrs[2] != null && mDayListsStart != null) {
            String preDay = mStartStrs[2] + "日";
            for (int i = 0; i < mDayListsStart.size(); i++) {
                if (preDay.equals(mDayListsStart.get(i))) {
                    mStartDay = i;
                }
            }
        }

    }

    private void __getChangeStartDayIndex() {
        mStartDay = 0;
        if (mDayListsStart != null) {
            for (int i = 0; i < mDayListsStart.size(); i++) {
                // If the old day no longer exists, e.g. 31日 after switching to a 30-day month,
                // index 0 is used.
                if (mCurDayStart != null && mDayListsStart.get(i) != null && mDayListsStart.get(i).equals(mCurDayStart)) {
                    mStartDay = i;
                }
            }
        }
    }

    private void __setSelectorItem(String preStartDate) {
        // Resets both indexes first, so a missing or unmatched preset shows the first year and
        // month; mStartDay is not reset here.
        mStartYear = 0;
        mStartMonth = 0;
        if (preStartDate == null || preStartDate.equals("")) {
            return;
        }
        if (preStartDate.contains("/")) {
            mStartStrs = preStartDate.split("/");
        } else if (preStartDate.contains("-")) {
            mStartStrs = preStartDate.split("-");
        } else {
            return;
        }
        /*匹配年份*/
        if (mYearLists != null) {
            for (int i = 0; i < mYearLists.size(); i++) {
                if ((mStartStrs[0] + "年").equals(mYearLists.get(i))) {
                    mStartYear = i;
                }
            }
        }

        // Months are matched within the matched year's list, so a preset month outside that year's
        // range falls back to index 0.
        if (mYearLists != null && mYearLists.get(mStartYear) != null && mMonthMaps.get(mYearLists.get(mStartYear)) != null) {
            List<String> mList = mMonthMaps.get(mYearLists.get(mStartYear));
            for (int i = 0; i < mList.size(); i++) {
                // Matches the label exactly, with or without the leading zero.
                if (mList.get(i).equals(mStartStrs[1] + "月") || mList.get(i).equals("0" + mStartStrs[1] + "月")) {
                    mStartMonth = i;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_time_select;
    }

    public interface IDialogClickListener {
        void onSubmit(int mTvStart,String text);
    }
}
