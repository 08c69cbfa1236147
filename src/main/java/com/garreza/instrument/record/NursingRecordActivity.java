/*
 * Shows a nursing-record screen that asks the server for nursing statistics and draws them. The
 * request uses a step (day, week, month or year) and an optional date range. Each reply fills a
 * radar chart of seven skin scores, three summary labels and a bar chart of nursing time per
 * period. The filter buttons and the calendar picker write the shared fields currentFilter, bs and
 * es and then run the same request again, so every view is rebuilt from the newest reply. On each
 * reply the bar chart is set up in a fixed order: clear and style it, set up the axes, attach the
 * data, then apply a horizontal scale.
 */
package com.garreza.instrument.record;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityNursingRecordBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.HomeBaidu;
import com.garreza.instrument.networkService.entity.record.RecordBean;
import com.garreza.instrument.networkService.entity.record.SkinTestLog;
import com.garreza.instrument.networkService.entity.record.SkinTestMap;
import com.garreza.instrument.record.views.CustomXAxisRenderer;
import com.garreza.instrument.utils.chartHelper.RadarChartManager;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("all")
public class NursingRecordActivity extends CommonFullScreenBaseActivity<ActivityNursingRecordBinding> {
    /**
     * Index of the selected filter button: 0 day, 1 week, 2 month, 3 total. getStepStr turns it
     * into the request step and changeFilterBG uses it to pick the highlighted button. It starts
     * at 0, so the first load asks for "day".
     */
    private int currentFilter = 0;
    /**
     * bs and es stay null until a range comes back from the calendar screen, so the requests
     * before that put null startTime and endTime into the parameters. Once set, they hold
     * "yyyy/MM/dd" text.
     */
    String bs;//开始时间
    String es;//结束时间
    /**
     * Bar entries kept across replies; showBarChart clears this list first so bars from an older
     * reply are not added again.
     */
    List<BarEntry> list = new ArrayList<>();

    @Override
    protected void initViews() {
        // The toolbar and filter listeners are set up before the first request, so their clicks
        // reach processOnClickListener.
        __initToolbBar();
        mResultBack = new WZPResultBack(this);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The first load uses the default day step and no date range.
        request2GetDetectRecord();
    }

    private WZPResultBack mResultBack;

    /**
     * Sets the header texts and colours and pads the header below the status bar. It routes the
     * back area, the four filter buttons and the calendar button to this activity's click
     * handling.
     */
    private void __initToolbBar() {
        mBinding.filter.top.title.setText("护肤记录");
        StatusBarUtil.setPaddingTop(this, mBinding.filter.top.baseTop);
        mBinding.filter.top.backLin.setVisibility(View.VISIBLE);
        mBinding.filter.top.back.setImageResource(R.mipmap.back_white);
        mBinding.filter.top.backTv.setText("护理记录");
        mBinding.filter.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
        mBinding.filter.top.backLin.setOnClickListener(this);

        mBinding.filter.filterDay.setOnClickListener(this);
        mBinding.filter.filterWeek.setOnClickListener(this);
        mBinding.filter.filterMonth.setOnClickListener(this);
        mBinding.filter.filterTotal.setOnClickListener(this);
        mBinding.filter.selectCalendar.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.select_calendar: {
                // Opens CalendarSelectActivity and waits for its result. A null Intent, or an
                // empty "beginStr" or "endStr", leaves the current range as it is and sends no
                // request.
                Intent intent = new Intent(this, CalendarSelectActivity.class);
                new WZPResultBack(this)
                        .startForResult(intent, new WZPResultBack.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, Intent data) {
                                if (data == null) return;
                                String beginStr = data.getStringExtra("beginStr");
                                String endStr = data.getStringExtra("endStr");
                                if (TextUtils.isEmpty(beginStr) || TextUtils.isEmpty(endStr))
                                    return;
                                // Expects compact "yyyyMMdd" text and turns it into "yyyy/MM/dd".
                                // substring(4, 6) needs at least six characters, so shorter text
                                // throws.
                                bs = beginStr.substring(0, 4) + "/" + beginStr.substring(4, 6) + "/" + beginStr.substring(6);
                                es = endStr.substring(0, 4) + "/" + endStr.substring(4, 6) + "/" + endStr.substring(6);
                                String s = bs + " - " + es;
                                // The new range is shown in a snackbar and in the range label
                                // before the reload starts.
                                WZPSnackbarUtils.showSnackbar(mBinding.chart, s);
                                mBinding.filter.tvShowRange.setText(s);
                                request2GetDetectRecord();
                            }
                        });
            }
            break;
            // Each filter button stores its index and then calls changeFilterBG, which also
            // reloads. Tapping the button that is already selected still sends a new request.
            case R.id.filter_day: {
                currentFilter = 0;
                changeFilterBG();
            }
            break;
            case R.id.filter_week: {
                currentFilter = 1;
                changeFilterBG();
            }
            break;
            case R.id.filter_month: {
                currentFilter = 2;
                changeFilterBG();
            }
            break;
            case R.id.filter_total: {
                currentFilter = 3;
                changeFilterBG();
            }
            break;
        }
    }

    /**
     * 设置筛选背景
     */
    private void changeFilterBG() {
        // All four backgrounds are cleared first, so only the button chosen by the switch below
        // stays highlighted.
        mBinding.filter.filterDay.setBackgroundResource(0);
        mBinding.filter.filterWeek.setBackgroundResource(0);
        mBinding.filter.filterMonth.setBackgroundResource(0);
        mBinding.filter.filterTotal.setBackgroundResource(0);
        switch (currentFilter) {
            case 0: {
                mBinding.filter.filterDay.setBackgroundResource(R.mipmap.detail_service_bg);
            }
            break;
            case 1: {
                mBinding.filter.filterWeek.setBackgroundResource(R.mipmap.detail_service_bg);
            }
            break;
            case 2: {
                mBinding.filter.filterMonth.setBackgroundResource(R.mipmap.detail_service_bg);
            }
            break;
            case 3: {
                mBinding.filter.filterTotal.setBackgroundResource(R.mipmap.detail_service_bg);
            }
            break;
        }
        // Every filter change ends here, so the data always matches the highlighted step.
        request2GetDetectRecord();
    }

    //<editor-fold desc="柱状图">
    private void __initBarChart() {
        // Clearing removes the previous data. The no-data text appears only while the chart has no
        // data set.
        mBinding.barchart.clear();// 先清除历史记录
        mBinding.barchart.setNoDataText("正在初始化");
        mBinding.barchart.setNoDataTextColor(ContextCompat.getColor(NursingRecordActivity.this, R.color.color_ff6cab));
        mBinding.barchart.setDrawBarShadow(false);
        mBinding.barchart.setDrawValueAboveBar(true);
        mBinding.barchart.getDescription().setEnabled(false);
        mBinding.barchart.setPinchZoom(false);
        mBinding.barchart.setScaleEnabled(false);
        mBinding.barchart.setDoubleTapToZoomEnabled(false);
        mBinding.barchart.setDrawGridBackground(false);
        // Labels are tilted 40 degrees, and the extra bottom offset leaves room for tilted labels
        // that wrap onto two lines.
        mBinding.barchart.getXAxis().setLabelRotationAngle(40);

        mBinding.barchart.setExtraBottomOffset(5);
        // Starting horizontal scale of 0.7. showBarChart replaces it with scaleNum(20) once data
        // is attached.
        Matrix m = new Matrix();
        float scaleX = 0.7f;
        float scaleY = 1f;
        m.postScale(scaleX, scaleY);
        mBinding.barchart.getViewPortHandler()
                .refresh(m, mBinding.barchart, true);
    }

    private void __setXAxis(List<String> list) {
        XAxis xAxis = mBinding.barchart.getXAxis();//x轴的标示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        // The label count is capped at 7: three entries give 3 labels, twelve give 7. Granularity
        // 1 keeps labels on whole x values, which match the bar indices.
        xAxis.setLabelCount(list.size() < 7 ? list.size() : 7);// 底部数字的个数
        xAxis.setGranularity(1f);

        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(10f);
        String[] xLableList = list.toArray(new String[0]);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x value to its label by index. The modulo wraps values past the end:
                // with 5 labels, value 6 gives index 1. Negative values and an empty list give "".
                if (value >= 0 && xLableList.length > 0) return xLableList[(int) value % xLableList.length];
                return "";
            }
        });

        mBinding.barchart.getLegend().setEnabled(false);  //图例


        // The custom renderer draws the x labels. It is used so the "\n" that showBarChart puts in
        // place of "~" can split a label into lines.
        mBinding.barchart.setXAxisRenderer(new CustomXAxisRenderer(mBinding.barchart.getViewPortHandler(),
                mBinding.barchart.getXAxis(), mBinding.barchart.getTransformer(YAxis.AxisDependency.LEFT)));// x轴的字体换行
    }

    private void __setYAxis() {
        // Both y axes are turned off, so only the bars, their values and the x labels are drawn.
        // The other left-axis settings only matter if the axis is turned back on.
        YAxis yAxis = mBinding.barchart.getAxisLeft();
        //设置坐标轴不可用
        yAxis.setEnabled(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawAxisLine(false);
        yAxis.setLabelCount(7);
        yAxis.setDrawGridLines(false);
        yAxis.setGranularity(1f);

        YAxis rightYAxis = mBinding.barchart.getAxisRight();
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawGridLines(false);
    }

    /**
     * Builds one bar per SkinTestLog at x = list index, with the nurse time as its height. Each
     * label comes from the nurse stamp with "~" turned into a line break. A null or empty list
     * gives an empty data set, and the chart is still rebuilt.
     */
    private void showBarChart(List<SkinTestLog> list) {
        this.list.clear();
        List<String> xLable = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SkinTestLog skinTestLog = list.get(i);
                int waterSkinVal = skinTestLog.getNurseTime();
                BarEntry barEntry = new BarEntry(i, waterSkinVal);
                this.list.add(barEntry);

                xLable.add(skinTestLog.getNurseStamp().replaceAll("~", "\n"));
            }
        }
        __initBarChart();
        // ③.xy轴的设置
        //y ︎轴设置
        __setYAxis();
        //x轴设置
        __setXAxis(xLable);

        // 柱状表数据集
        BarDataSet barDataSet = new BarDataSet(this.list, "语文");

        // 设置颜色渐变
        barDataSet.setGradientColor(ContextCompat.getColor(this, R.color.color_80white), ContextCompat.getColor(this, R.color.color_30white));
        // With highlighting off, tapping a bar does not mark it.
        barDataSet.setHighlightEnabled(false);
        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.4f);
        barData.setValueTextColor(Color.WHITE);
        barData.setValueTextSize(10);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Treats the value as total seconds. 125 gives minutes 2 and seconds 5, so
                // "2‘5''". 45 gives "00'45''", and 0 gives "0'0''". Minutes are not folded into
                // hours: 3700 shows as 61 minutes 40 seconds.
                int tot = (int) value;
                long seconds = tot % 60;//秒
                long minutes = tot / 60;//分
                int hours = tot / 3600;//时
                if (minutes > 0)
                    return minutes + "‘" + seconds + "''";
                if (seconds > 0) return "00'" + seconds + "''";
                return "0'0''";
            }
        });
        mBinding.barchart.setData(barData);
        mBinding.barchart.notifyDataSetChanged();

        Matrix m = new Matrix();
        // scaleNum(20) = 20 × 24/180 ≈ 2.67, so the chart is stretched horizontally after the data
        // is set.
        float scaleX = scaleNum(20);
        float scaleY = 1f;
        m.postScale(scaleX, scaleY);
        mBinding.barchart.getViewPortHandler()
                .refresh(m, mBinding.barchart, true);
    }

    /**
     * Ratio 24/180 ≈ 0.133, multiplied by a count in scaleNum.
     */
    private float scalePercent = (float) 24 / (float) 180;

    private float scaleNum(int num) {
        return scalePercent * num;
    }
    //</editor-fold>

    private String getStepStr() {
        // Any index outside 0–3 falls back to "day". Index 3 (total) is sent as "year".
        String str = "day";
        switch (currentFilter) {
            case 0: {
                str = "day";
            }
            break;
            case 1: {
                str = "week";
            }
            break;
            case 2: {
                str = "month";
            }
            break;
            case 3: {
                str = "year";
            }
            break;
        }
        return str;
    }

    private void request2GetDetectRecord() {
        // Shows a progress message, then sends step, startTime and endTime as the request
        // parameters.
        super.baseRequest("请求中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("step", getStepStr());
        params.put("startTime", bs);
        params.put("endTime", es);
        mNetworkService.baseRequest2Obj(UrlConfig.getNurseLogByStep, params, RecordBean.class,
                new NetworkService.NetworkServiceListener<RecordBean>() {
                    @Override
                    public void success(RecordBean bean) {
                        // On success the views are filled in order: radar chart, nursing count,
                        // duration, the "≈" value, and finally the bar chart.
                        bindData2RadarChart(bean.getNurseEffect());

                        SkinTestMap bean1 = bean.getTotalMap();
                        mBinding.showNursingCount.setText("" + bean1.getTotalNurseTimes());

                        // Turns the total into whole sixties plus the remainder as a one-decimal
                        // fraction, rounded half up. 150 gives 2 + 30/60 = 2.5. 119 gives 1 +
                        // 59/60, which rounds to 1.0, so 2.0.
                        int totalNurseTime = bean1.getTotalNurseTime();
                        BigDecimal bigDecimal = BigDecimal.valueOf(totalNurseTime % 60);
                        double mbd1 = bigDecimal.divide(BigDecimal.valueOf(60), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        double mbd = (double) (totalNurseTime / 60) + mbd1;
                        mBinding.showNursingDuration.setText("" + mbd);

                        mBinding.showNother.setText("≈" + bean1.getReverseAge());
                        showBarChart(bean.getNurseTimeList());
                    }

                    @Override
                    public void falied(int code, String content) {
                        // On failure the server message is shown, and the charts and labels keep
                        // their earlier values.
                        WZPSnackbarUtils.showSnackbar(content);
                    }
                });
    }

    /**
     * Seven axis names and seven entries are built in the same order. The position in the list
     * puts each value on its axis; the second RadarEntry argument is only stored as that entry's
     * data. A new RadarChartManager is made on the same chart view for each reply.
     */
    private void bindData2RadarChart(HomeBaidu baidu) {
        ArrayList<String> names = new ArrayList<>();
        names.add(" 肤质");
        names.add("黑眼圈眼袋");
        names.add("肤色");
        names.add("光滑度");
        names.add("皱纹");
        names.add("斑疹痣");
        names.add("黑头");

        //皮肤质量诊断0, 黑眼圈眼袋1, 肤色检测2, 光滑度检测3, 皱纹检测4, 斑疹痣检测5, 黑头检测6
        List<RadarEntry> mRadarEntries = new ArrayList<>();
        mRadarEntries.add(new RadarEntry((float) baidu.getSkinQuality(), 0));
        mRadarEntries.add(new RadarEntry((float) baidu.getEyesQuota(), 1));
        mRadarEntries.add(new RadarEntry((float) baidu.getSkinColor(), 2));
        mRadarEntries.add(new RadarEntry((float) baidu.getSkinMooth(), 3));
        mRadarEntries.add(new RadarEntry((float) baidu.getWrinkleQuota(), 4));
        mRadarEntries.add(new RadarEntry((float) baidu.getSpeckleQuota(), 5));
        mRadarEntries.add(new RadarEntry((float) baidu.getBlackheadQuota(), 6));

        RadarChartManager mRadarChartManager = new RadarChartManager(this, mBinding.chart);
        mRadarChartManager.showRadarChart(mRadarEntries, names);
    }
}
