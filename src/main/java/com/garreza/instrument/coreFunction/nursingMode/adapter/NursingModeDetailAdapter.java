/*
 * Shows a user's nursing-mode steps as a numbered list. Each row carries a 1-based index, a "步骤"
 * label with a Chinese numeral, the mode name and description from its hardware base model, and a
 * read-only rating bar for the chosen strength. The connector line is hidden on the last row.
 */
package com.garreza.instrument.coreFunction.nursingMode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.UserNurseModels;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NursingModeDetailAdapter extends WZPRecyclerViewCommonAdapter<UserNurseModels> {

    /**
     * Holds the digits 0 to 9, filled in the constructor. Only the 1-based step index is looked
     * up, so key 0 is never read by convert.
     */
    private Map<Integer, Character> numberMap = new HashMap<>();


    public NursingModeDetailAdapter(Context context, List<UserNurseModels> data) {
        super(context, data, R.layout.item_nursing_mode_detail);

        numberMap.put(0, '零');
        numberMap.put(1, '一');
        numberMap.put(2, '二');
        numberMap.put(3, '三');
        numberMap.put(4, '四');
        numberMap.put(5, '五');
        numberMap.put(6, '六');
        numberMap.put(7, '七');
        numberMap.put(8, '八');
        numberMap.put(9, '九');
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, UserNurseModels item, int position) {


        int index = position + 1;
        holder.setText(R.id.tv_index, index + "");

        View view = holder.getView(R.id.line);
        // Only the last row hides its connector line, so the line never dangles below the final
        // step.
        if (mData.size() - 1 == position) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        // Steps 1 to 9 use the mapped numeral. From 10 on the key is missing and the plain number
        // is used, so step 12 shows "步骤12".
        holder.setText(R.id.tv_show_step_name, "步骤" + (numberMap.containsKey(index) ? String.valueOf(numberMap.get(index)) : String.valueOf(index)));

        CustomMode customMode = item.getHardwareBaseModel();


        holder.setText(R.id.step_name,customMode != null ? customMode.getModelName() : "");
        holder.setText(R.id.tv_step_desc,customMode != null ? customMode.getModelEffectDesc() : "");


        XLHRatingBar ratingBar = (XLHRatingBar) holder.getView(R.id.rating);
        // Resetting to 0 first keeps a recycled holder from showing the previous row's rating when
        // no gear applies below.
        ratingBar.setRating(0);

        //强度信息
        String modelGear = customMode != null ? customMode.getModelGear() : null;
        if (!TextUtils.isEmpty(modelGear)) {
            // The base mode's gear list is split on "\r," and the rating is the position of the
            // user's gear plus one. With parts [a, b, c] and selected "b" the rating is 2, and a
            // gear missing from the list gives -1+1 = 0.
            String[] split = modelGear.split("\r,");
            String selectGear = item.getModelGear();

            if (!TextUtils.isEmpty(selectGear)) {
                ratingBar.setRating(Arrays.asList(split).indexOf(selectGear)+1);
            }
        }

        // Disabled so the bar only displays the stored strength and cannot be changed by touch.
        holder.getView(R.id.rating).setEnabled(false);


    }
}
