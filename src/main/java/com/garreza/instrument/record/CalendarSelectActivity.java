/*
 * Lets the user pick a date range on a calendar and returns it to the caller. initViews limits the
 * calendar to dates from the start of 2000 through today and scrolls to today. The submit click
 * sends the first and last day of the selected range back as beginStr and endStr with result code
 * 100.
 */
package com.garreza.instrument.record;

import android.content.Intent;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivitySelectCalendarBinding;
import com.haibin.calendarview.Calendar;

import java.util.List;

public class CalendarSelectActivity extends CommonBaseActivityV2<ActivitySelectCalendarBinding> {

    @Override
    protected void setPageParams() {
        setActivityType(10003,R.mipmap.back_white,new String[]{"请选择起始日期"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {

        // 范围选择
        mBinding.calendarView.setRange(2000, 1, 1, mBinding.calendarView.getCurYear(), mBinding.calendarView.getCurMonth(),
                mBinding.calendarView.getCurDay());

        // Posting waits until the calendar view has been laid out before scrolling to the current
        // date.
        mBinding.calendarView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.calendarView.scrollToCurrent();
            }
        });

        mBinding.submit.setOnClickListener(this);

    }

    @Override
    protected void processOnClickListener(View v) {
        super.processOnClickListener(v);

        switch (v.getId()){
            case R.id.submit:
                List<Calendar> calendars = mBinding.calendarView.getSelectCalendarRange();
                // With no range selected the click is ignored and the screen stays open.
                if(calendars == null || calendars.size() == 0){
                    return;
                }
                // The extras go on the launching intent itself, which then serves as the result.
                Intent intent = getIntent();
                intent.putExtra("beginStr",calendars.get(0).toString());
                intent.putExtra("endStr",calendars.get(calendars.size() - 1).toString());
                setResult(100,intent);
                finish();
                break;
            default:break;
        }
    }
}
