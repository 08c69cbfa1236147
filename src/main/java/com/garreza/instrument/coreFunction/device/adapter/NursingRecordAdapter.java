/*
 * Shows nursing records as two kinds of row chosen by getType(). Type 0 is a result row showing
 * the nurse model and a duration, and any other type is a category header showing the stamp text.
 */
package com.garreza.instrument.coreFunction.device.adapter;

import android.content.Context;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.core.NursingRecord;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class NursingRecordAdapter extends WZPRecyclerViewCommonAdapter<NursingRecord> {

    public NursingRecordAdapter(Context context, List<NursingRecord> data) {
        // The layout is chosen per item: type 0 uses item_nurse_result, and every other value uses
        // item_nurse_record_category.
        super(context, data, new WZPMulitiTypeSupport<NursingRecord>() {
            @Override
            public int getLayout(NursingRecord data) {
                if (data.getType() == 0) {
                    return R.layout.item_nurse_result;
                }
                return R.layout.item_nurse_record_category;
            }
        });
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, NursingRecord model, int position) {
        if (model.getType() == 0){
            holder.setText(R.id.left,model.getNurseModel());
            // getNurseTime() is split as a count of seconds. For example, 125 gives 2 minutes and
            // 5 seconds, shown as 2’05’’. Seconds below 10 get a leading zero, but minutes are
            // never padded.
            int minutes = model.getNurseTime()/60;
            int seconds = model.getNurseTime() % 60;
            holder.setText(R.id.right,minutes+"’"+(seconds > 9 ? seconds : "0"+seconds)+"’’");
        }else {
            holder.setText(R.id.tv_show_category,model.getNurseStamp());
        }
    }
}
