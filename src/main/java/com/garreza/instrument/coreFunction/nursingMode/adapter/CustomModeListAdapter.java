/*
 * Binds each UserNurseModels row of a swipe-menu list to its hardware base mode: the mode name,
 * its effect description, and a tag icon chosen by the mode id. A row whose base mode is null has
 * all three views cleared and skips the icon lookup.
 */
package com.garreza.instrument.coreFunction.nursingMode.adapter;

import android.content.Context;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.swipmenu.WZPSwipMenuAdapter;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.UserNurseModels;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class CustomModeListAdapter extends WZPSwipMenuAdapter<UserNurseModels> {

    public CustomModeListAdapter(Context context, List<UserNurseModels> data) {
        super(context, data, R.layout.item_custom_nursing_mode);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, UserNurseModels item, int position) {

        CustomMode customMode = item.getHardwareBaseModel();
        // Rows whose hardware base model is null are shown blank.
        if (customMode == null) {
            // Each view is reset explicitly because a recycled holder would otherwise keep the
            // text and icon of the row it showed before.
            holder.setText(R.id.mode_name,"");
            holder.setText(R.id.mode_desc,"");
            holder.setImageResource(R.id.mode_tag,0);
            return;
        }

        holder.setText(R.id.mode_name,customMode.getModelName());
        holder.setText(R.id.mode_desc,customMode.getModelEffectDesc());

        // Ids 1, 2, 3, 4, 5 and 19 each get their own icon. Any other id, for example 7, falls to
        // the default and gets resource 0, the same value the null case uses.
        switch (customMode.getId()){
            case 1:
                holder.setImageResource(R.id.mode_tag,R.mipmap.ic_hufu_qj);
                break;
            case 3:
                holder.setImageResource(R.id.mode_tag,R.mipmap.ic_hufu_ri);
                break;
            case 5:
                holder.setImageResource(R.id.mode_tag,R.mipmap.ic_hufu_bing);
                break;
            case 4:
                holder.setImageResource(R.id.mode_tag,R.mipmap.ic_hufu_zhou);
                break;
            case 2:
                holder.setImageResource(R.id.mode_tag,R.mipmap.ic_hufu_yan);
                break;
            case 19: //进丰胸
                holder.setImageResource(R.id.mode_tag,R.mipmap.ic_hufu_jin);
                break;
            default:
                holder.setImageResource(R.id.mode_tag,0);
                break;
        }


    }
}
