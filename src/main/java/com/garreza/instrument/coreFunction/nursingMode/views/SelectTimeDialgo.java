/*
 * A bottom popup with one wheel column offering minute counts from 1 to 10. Finish passes the
 * chosen count to the listener and closes the popup; Cancel closes it without reporting anything.
 * The wheel position is zero-based, so both the adapter and onClick add one to keep the shown text
 * and the reported value the same.
 */
package com.garreza.instrument.coreFunction.nursingMode.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectTimeDialgo extends BottomPopupView implements View.OnClickListener{

    private TextView tv_cancel;
    private TextView tv_finish;
    private WheelView whellView;
    private ArrayWheelAdapter countryLetterAdapter;
    /**
     * May be null; onClick checks it before calling, so Finish still closes the popup without one.
     */
    private SelectCityListener listener;

    public SelectTimeDialgo(Context context, SelectCityListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The three views come from the layout returned by getImplLayoutId.
        whellView = findViewById(R.id.whellView);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_finish = findViewById(R.id.tv_finish);
        tv_cancel.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        whellView.setAlphaGradient(true);
        whellView.isCenterLabel(false);
        whellView.setLabel("分钟");
        whellView.setTextSize(18);
        whellView.setItemsVisibleCount(5);
        whellView.setLineSpacingMultiplier(2.0F);
        whellView.setCyclic(false);
        whellView.setTextColorCenter(ColorUtils.getColor(R.color.color_333333));
        whellView.setDividerColor(ColorUtils.getColor(R.color.color_transparent));
        // Selection changes are not tracked here; onClick reads the wheel's current item only when
        // Finish is tapped.
        whellView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });

        whellView.setAdapter(new WheelAdapter() {

            @Override
            public Object getItem(int index) {
                // Position 0 shows "1" and position 9 shows "10", matching the +1 in onClick.
                return String.valueOf(index+1);
            }

            @Override
            public int getItemsCount() {
                // The list is fixed at ten entries, so the wheel's positions run from 0 to 9.
                return 10;
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_finish:
                if (null != listener) {
                    // For example, a wheel resting at position 4 shows "5", and 4 + 1 = 5 is
                    // reported.
                    listener.onSelect(whellView.getCurrentItem()+1);
                }
                // Runs whether or not a listener was given.
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_time;
    }

    public interface SelectCityListener {
        void onSelect(int time);
    }

}
