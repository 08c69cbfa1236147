/*
 * Renders a list of CustomMode entries as pill buttons for picking one mode. A click clears the
 * selection flag of every mode whose name differs from the clicked one and toggles the clicked
 * one. It then hands that mode to the SpecsSelectListener and rebinds the whole list, so the
 * colors always follow the flags stored on the CustomMode objects.
 */
package com.garreza.instrument.coreFunction.nursingMode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class CustonModeDialogAdapter extends WZPRecyclerViewCommonAdapter<CustomMode> {

    /**
     * Called on every click without a null check, so the constructor must receive a non-null
     * listener.
     */
    private SpecsSelectListener mListener;

    public CustonModeDialogAdapter(Context mContext, List<CustomMode> list,SpecsSelectListener listener) {
        super(mContext, list, R.layout.item_attr);
        mListener = listener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, CustomMode item, int position) {

        RTextView radio = (RTextView) holder.getView(R.id.radio);
        radio.setText(item.getModelName());
        RTextViewHelper helper = radio.getHelper();

        // Both branches set both colors because a recycled holder may still carry the other state.
        if (item.isSelected()) {
            //选中
            helper.setBackgroundColorNormal(Color.WHITE);
            helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.color_ff6cab));
        } else {
            helper.setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.white));
        }

        // The position is kept in the tag so the click handler reads it from the clicked view. The
        // full rebind after each click refreshes the tags.
        radio.setTag(position);
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                CustomMode customMode = mData.get(position);
                for (CustomMode customMode1 : mData) {
                    // Modes are compared by model name, not by identity, so any other entry
                    // sharing the clicked mode's name keeps its flag.
                    if (!customMode.getModelName().equals(customMode1.getModelName())) {
                        customMode1.setSelected(false);
                    }
                }
                // Tapping the already selected chip deselects it, and the listener still receives
                // that mode in its unselected state.
                customMode.setSelected(!customMode.isSelected());
                mListener.select(customMode);

                notifyDataSetChanged();
            }
        });
    }

    public interface SpecsSelectListener {
        void  select(CustomMode mode);
    }
}
