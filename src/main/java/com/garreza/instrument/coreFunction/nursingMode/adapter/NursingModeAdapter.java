/*
 * Lists NurseCombos rows with a one-character tag, the combo name, a formatted duration and,
 * except for type-2 combos, a progress bar. The bar shows total nurse time as a percentage of the
 * maximum default time. Type-2 rows get their own view type, purple text and background, and no
 * progress bar. Both times fall back to preset values when either one is zero.
 */
package com.garreza.instrument.coreFunction.nursingMode.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.WZPProgress;
import com.garreza.instrument.common.views.swipmenu.WZPSwipMenuAdapter;
import com.garreza.instrument.networkService.entity.core.NurseCombos;
import com.dalderio.baselibrary.utils.DateUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class NursingModeAdapter extends WZPSwipMenuAdapter<NurseCombos> {


    public NursingModeAdapter(Context context, List<NurseCombos> data) {
        super(context, data, R.layout.item_nursing_mode_list);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning a separate view-type value keeps type-2 rows in their own holder pool instead
        // of sharing holders with the other rows.
        if (mData.get(position).getType() == 2) {
            return -10086;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, NurseCombos item, int position) {

        TextView tag = (TextView) holder.getView(R.id.mode_tag);
        String comboName = item.getComboName();
        // The tag shows the first character of the combo name, so the name must be non-null and
        // non-empty.
        tag.setText(comboName.substring(0,1));

        TextView name = (TextView) holder.getView(R.id.mode_name);
        name.setText(comboName);

        int totalNurseTime = item.getTotalNurseTime();
        int maxDefaultTime = item.getMaxDefaultTime();

        // If either value is zero, the maximum becomes 1740 (29*60). The total becomes 1740 for
        // code "1002" or 1020 for "1003", and any other code keeps its original total. Because the
        // maximum is never zero after this step, the percentage below never divides by zero.
        if (totalNurseTime == 0 || maxDefaultTime == 0) {
            maxDefaultTime = 29 * 60;

            String comboCode = item.getComboCode();
            if ("1002".equals(comboCode)) {
                totalNurseTime = 29 * 60;
            } else if ("1003".equals(comboCode)) {
                totalNurseTime = 17 * 60;
            }
        }

        String duration = DateUtils.formatDateTime(totalNurseTime);
        TextView timeTv = (TextView) holder.getView(R.id.mode_duration);
        timeTv.setText(duration);

        WZPProgress progress = (WZPProgress) holder.getView(R.id.progress);

        RelativeLayout wrap = (RelativeLayout) holder.getView(R.id.nursing_item_wrap);

        // Both branches set the visibility of the time and the progress bar, since holders may be
        // reused between the two styles.
        if (item.getType() == 2) {
            timeTv.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            tag.setTextColor(ContextCompat.getColor(progress.getContext(), R.color.color_B65EBA));
            name.setTextColor(ContextCompat.getColor(progress.getContext(), R.color.color_B65EBA));
            wrap.setBackgroundResource(R.mipmap.nursing_mode_bg_2);
            tag.setBackgroundResource(R.mipmap.nursing_mode2_circle);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);


            // The US locale keeps '.' as the decimal separator, so the formatted text parses back
            // with Double.parseDouble. For example, 1020/1740*100 = 58.62..., formatted as
            // "58.62", gives progress 58.
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMaximumFractionDigits(2);
            String result = format.format((float) totalNurseTime/maxDefaultTime * 100);
            progress.setProgress((int) Double.parseDouble(result));

            tag.setTextColor(ContextCompat.getColor(progress.getContext(), R.color.color_ff6cab));
            name.setTextColor(ContextCompat.getColor(progress.getContext(), R.color.color_ff6cab));
            wrap.setBackgroundResource(R.mipmap.nursing_mode_bg_1);
            tag.setBackgroundResource(R.mipmap.nursing_mode1_circle);
        }


    }
}
