/*
 * Shows a skin-test history: a radar chart of the latest test, four summary values, and a line
 * chart of one score over time. Every load goes through request2GetDetectRecord. It resets the
 * line chart setup and sends the step chosen by currentFilter plus the bs/es range. On success it
 * fills the radar, the summary texts, the x and y axes and the line data, in that order. The four
 * filter buttons change currentFilter and reload through changeFilterBG; the calendar button opens
 * CalendarSelectActivity, turns its returned dates into bs and es, and reloads.
 */
package com.garreza.instrument.record;

import android.content.Intent;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityDetectRecordBinding;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DetectRecordActivity extends CommonFullScreenBaseActivity<ActivityDetectRecordBinding> {

    private WZPResultBack mResultBack;
    /**
     * Indexes the step filter: 0 day, 1 week, 2 month, 3 year, mapped to a step string by
     * getStepStr and highlighted by changeFilterBG.
     */
    private int currentFilter = 0;

    /**
     * Both stay null until a range is picked in the calendar, so requests made before then send
     * null start and end times.
     */
    String bs,es;

    @Override
    protected void initViews() {

        // 初始化页面
        __initToolbBar();

        // 事件处理
        __initListener();

        Calendar now = Calendar.getInstance();
        now.add(Calendar.MONTH,0);
        now.set(Calendar.DAY_OF_MONTH, 1);

        Calendar lastDay = Calendar.getInstance();
        lastDay.set(Calendar.DATE, lastDay.getActualMaximum(Calendar.DATE));

        // Loads once on start with the default day step.
        request2GetDetectRecord();
    }

    private void __initListener() {

        mBinding.filter.filterDay.setOnClickListener(this);
        mBinding.filter.filterWeek.setOnClickListener(this);
        mBinding.filter.filterMonth.setOnClickListener(this);
        mBinding.filter.filterTotal.setOnClickListener(this);
        mBinding.filter.selectCalendar.setOnClickListener(this);
    }

    private void __initToolbBar() {
        mBinding.filter.top.title.setText("测肤记录");
        StatusBarUtil.setPaddingTop(this,mBinding.filter.top.baseTop);
        mBinding.filter.top.backLin.setVisibility(View.VISIBLE);
        mBinding.filter.top.back.setImageResource(R.mipmap.back_white);
        mBinding.filter.top.backTv.setText("护理记录");
        mBinding.filter.top.title.setTextColor(ContextCompat.getColor(this,R.color.white));
        mBinding.filter.top.backLin.setOnClickListener(this);
    }

    private String getStepStr(){
        String step = "day";
        // Any value outside 0 to 3 keeps the default "day".
        switch (currentFilter){
            case 0:
                step = "day";
                break;
            case 1:
                step = "week";
                break;
            case 2:
                step = "month";
                break;
            case 3:
                step = "year";
                break;
        }
        return step;
    }

    private void request2GetDetectRecord(){

        // The chart setup is redone on every request, so each filter or range change starts from
        // the same look and the same 1.1 horizontal zoom.
        __initBarChart();

        super.baseRequest("请求中");

        HashMap<String, Object> params = new HashMap<>();

        params.put("step", getStepStr());
        params.put("startTime", bs);
        params.put("endTime", es);

        // The response is parsed into RecordBean. A failure only shows the message, leaving the
        // previous charts and texts in place.
        mNetworkService.baseRequest2Obj(UrlConfig.getTestLogByStep, params, RecordBean.class, new NetworkService.NetworkServiceListener<RecordBean>() {
            @Override
            public void success(RecordBean data) {


                // 绑定雷达图数据
                bindData2RadarChart(data.getLastSkinTestLog());

                // The radar chart uses only the latest test, while the line chart below uses the
                // whole list of logs.
                SkinTestMap map = data.getSkinTestMap();
                mBinding.showNursingCount.setText(map.getSkinAge() + "");
                mBinding.showNursingDuration.setText(map.getSkinColor() + "");
                mBinding.showNother.setText(map.getSkinSensitive() + "");
                mBinding.fz.setText(map.getSkinQuota() + "");

                // Clearing first drops the old data before the axes and new line data are set.
                mBinding.linechart.clear();

                // Axis labels and line entries are both built from getSkinTestLogs in the same
                // order, so label k names the point at x = k.
                __initXAxis(data.getSkinTestLogs());
                __initYAxis();

                __initLineChart(data.getSkinTestLogs());

            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(msg);
            }
        });

    }

    @Override
    protected void processOnClickListener(View v) {

        // Each filter button sets its step and then calls changeFilterBG, which highlights it and
        // reloads.
        switch (v.getId()){
            case R.id.filter_day:
                currentFilter = 0;
                changeFilterBG();
                break;
            case R.id.filter_week:
                currentFilter = 1;
                changeFilterBG();
                break;
            case R.id.filter_month:
                currentFilter = 2;
                changeFilterBG();
                break;
            case R.id.filter_total:
                currentFilter = 3;
                changeFilterBG();
                break;
            case R.id.select_calendar:
                Intent intent = new Intent(DetectRecordActivity.this,CalendarSelectActivity.class);
                // The result code is not checked; only a null intent or an empty begin or end
                // string stops the update.
                new WZPResultBack(DetectRecordActivity.this).startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if(null == data){
                            return;
                        }

                        String beginStr = data.getStringExtra("beginStr");
                        String endStr = data.getStringExtra("endStr");
                        if(TextUtils.isEmpty(beginStr) || TextUtils.isEmpty(endStr)){
                            return;
                        }

                        // The returned strings are cut into the first four characters, the next
                        // two and the rest, joined with slashes, so a yyyyMMdd value becomes
                        // yyyy/MM/dd before being sent as startTime or endTime.
                        bs = beginStr.substring(0,4) + "/" +
                                beginStr.substring(4,6) + "/" +
                                beginStr.substring(6);

                        es = endStr.substring(0,4) + "/" +
                                endStr.substring(4,6) + "/" +
                                endStr.substring(6);

                        String s = bs + " - " + es;

                        WZPSnackbarUtils.showSnackbar(mBinding.chart,s);

                        mBinding.filter.tvShowRange.setText(s);

                        // Reloads with the current step and the new range; the range stays in bs
                        // and es, so later filter changes reuse it.
                        request2GetDetectRecord();
                    }
                });

                break;
            default:break;
        }
    }

    private void changeFilterBG() {

        // Background 0 removes any image, so all four are cleared before the selected one gets
        // detail_service_bg, and only one stays highlighted.
        mBinding.filter.filterDay.setBackgroundResource(0);
        mBinding.filter.filterWeek.setBackgroundResource(0);
        mBinding.filter.filterMonth.setBackgroundResource(0);
        mBinding.filter.filterTotal.setBackgroundResource(0);

        switch (currentFilter){
            case 0:
                mBinding.filter.filterDay.setBackgroundResource(R.mipmap.detail_service_bg);
                break;
            case 1:
                mBinding.filter.filterWeek.setBackgroundResource(R.mipmap.detail_service_bg);
                break;
            case 2:
                mBinding.filter.filterMonth.setBackgroundResource(R.mipmap.detail_service_bg);
                break;
            case 3:
                mBinding.filter.filterTotal.setBackgroundResource(R.mipmap.detail_service_bg);
                break;
        }

        request2GetDetectRecord();
    }

    /**
     * 绑定X轴日期数据
     */
    private void __initXAxis(List<SkinTestLog> logs){

        XAxis xAxis = mBinding.linechart.getXAxis();

        List<String> consumptionDate = new ArrayList<>();

        for(SkinTestLog log : logs){
            String testStamp = log.getTestStamp();
            // Each '~' in a stamp becomes a line break in its label text.
            testStamp = testStamp.replaceAll("~","\n");
            consumptionDate.add(testStamp);
        }


        String[] xLableList = consumptionDate.toArray(new String[0]);

        final String[] finalXLableList = xLableList;
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Returns an empty label for a negative x or an empty log list. Otherwise the
                // index wraps, so with 3 labels x = 4 shows label 4 % 3 = 1.
                if (value < 0 || finalXLableList.length <= 0) return "";
                return finalXLableList[(int) value % finalXLableList.length];
            }
        });

        xAxis.setDrawGridLines(false);// 表格线
        xAxis.setAxisLineColor(ContextCompat.getColor(this,R.color.color_B7B7B7));
        xAxis.setAxisLineWidth(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的位置
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(this,R.color.color_707070));
        xAxis.setDrawAxisLine(true);// 是否绘制轴线
        // Shows at most 7 labels: 5 logs give 5 labels, 12 logs give 7.
        xAxis.setLabelCount(consumptionDate.size() < 7 ? consumptionDate.size() : 7);

        // 设置X轴最小间隔
        xAxis.setGranularity(1f);

       // 自定义x轴文字渲染
        mBinding.linechart.setXAxisRenderer(new CustomXAxisRenderer(mBinding.linechart.getViewPortHandler(), mBinding.linechart.getXAxis(), mBinding.linechart.getTransformer(YAxis.AxisDependency.LEFT)));


    }

    /**
     * 绘制 Y 轴，即表格内部的线
     */
    private void __initYAxis(){

        // Only the left axis is used, with its grid lines as the horizontal rules and no axis
        // line.
        YAxis leftAxis = mBinding.linechart.getAxisLeft(); //获取左侧y轴

        leftAxis.setDrawGridLines(true); // 是否在图标上绘制网格线 (y轴内部的线)
        leftAxis.setDrawAxisLine(false); // 隐藏轴线

        leftAxis.setLabelCount(5);//设置Y轴上Label的数量,但系统并不会真的按照你的设置来展示label的个数

        mBinding.linechart.getAxisRight().setEnabled(false); //隐藏右侧y轴
    }

    private void __initBarChart(){

        // This text shows while the chart holds no data, such as after clear and before setData.
        mBinding.linechart.setNoDataText("正在初始化");    //没有数据时显示的文字
        mBinding.linechart.setNoDataTextColor(ContextCompat.getColor(this,R.color.color_ff6cab));

        mBinding.linechart.getDescription().setEnabled(false);

        mBinding.linechart.setPinchZoom(false);// 不可缩放

        mBinding.linechart.setScaleEnabled(false); // 禁止缩放

        mBinding.linechart.setDoubleTapToZoomEnabled(false); // 双击禁止缩放

        // Dragging stays on while zoom gestures are off, so the chart zoomed by the matrix below
        // can still be scrolled sideways.
        mBinding.linechart.setDragEnabled(true);// 启用拖动手势
        mBinding.linechart.setDrawGridBackground(false); //表格颜色
        mBinding.linechart.getXAxis().setLabelRotationAngle(40f); //设置x轴字体显示角度


        //设置字体位置
        mBinding.linechart.setExtraBottomOffset(2f);
        mBinding.linechart.setExtraLeftOffset(15f);
        mBinding.linechart.setPadding(0,0,15,10);

        mBinding.linechart.setHighlightPerDragEnabled(true);

        mBinding.linechart.getLegend().setEnabled(false); //隐藏图例

        // 设置表格底部和底部字体的距离
        mBinding.linechart.setExtraBottomOffset(5f);

        mBinding.linechart.setDrawBorders(false);// 不绘制图表边框的线

        // Scales x by 1.1 and keeps y at 1, applied directly to the view port so the chart opens
        // slightly zoomed in horizontally.
        Matrix m = new Matrix();
        m.postScale(1.1f, 1f);//两个参数分别是x,y轴的缩放比例
        mBinding.linechart.getViewPortHandler().refresh(m, mBinding.linechart, true);//将图表动画显示之前进行缩放

    }

    /**
     * 初始化side line chart
     */
    private void __initLineChart(List<SkinTestLog> logs) {

        List<Entry> yVals1 = new ArrayList<>();
        // x is the log's index rather than its time, which lets the axis formatter map x back to
        // the stamp at that index. An empty list yields an empty data set.
        for(int i = 0;i < logs.size(); ++i){
            SkinTestLog log = logs.get(i);
            yVals1.add(new Entry(i,(float)log.getSkinQuota()));
        }

        LineDataSet set1;
        //设置图表的样式
        set1 = new LineDataSet(yVals1, "");
        set1.setColor(ContextCompat.getColor(this,R.color.color_ff6cab)); //线条颜色
        set1.setLineWidth(1f);// 设置线条宽度
        set1.setDrawCircles(true);
        set1.setCircleColor(ContextCompat.getColor(this,R.color.color_ff6cab)); // 节点的颜色
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线为圆滑的线
        set1.setDrawFilled(false);//不填充曲线下方区域

        LineData data = new LineData(set1);
        data.setValueTextSize(10);
        data.setValueTextColor(ContextCompat.getColor(this,R.color.color_ff6cab));//数值的颜色

        // notifyDataSetChanged after setData makes the chart recompute its ranges for the new
        // entries.
        mBinding.linechart.setData(data);
        mBinding.linechart.notifyDataSetChanged();
        
    }

    /**
     * 绑定雷达图 radar chart
     */
    private void bindData2RadarChart(HomeBaidu baidu) {

        // The eight names must stay in the same order as the eight entries below, since list
        // position decides which axis each value sits on.
        ArrayList<String> names = new ArrayList<>();
        names.add(" 肤质");
        names.add("黑眼圈眼袋");
        names.add("敏感度");
        names.add("光滑度");
        names.add("皱纹");
        names.add("斑痘痣");
        names.add("黑头");
        names.add("毛孔");

        List<RadarEntry> entries1 = new ArrayList<>();
        // The second argument only stores the index as the entry's data object; the axis comes
        // from the entry's place in the list.
        entries1.add(new RadarEntry((float)baidu.getSkinQuality(),0));
        entries1.add(new RadarEntry((float)baidu.getEyesQuota(),1));
        entries1.add(new RadarEntry((float)baidu.getSensitiveQuota(),2));
        entries1.add(new RadarEntry((float)baidu.getSkinMooth(),3));
        entries1.add(new RadarEntry((float)baidu.getWrinkleQuota(),4));
        entries1.add(new RadarEntry((float)baidu.getSpeckleQuota(),5));
        entries1.add(new RadarEntry((float)baidu.getBlackheadQuota(),6));
        entries1.add(new RadarEntry((float)baidu.getPoreQuota(),7));

        // A new RadarChartManager is made on each load and given the chart view, the entries and
        // the names.
        new RadarChartManager(this,mBinding.chart)
                .showRadarChart(entries1, names);
    }
}
