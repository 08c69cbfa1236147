/*
 * Binds a string list to rows inflated from the caller-supplied layout through the common recycler
 * adapter; convert has an empty body, so rows show only what the layout itself contains.
 */
package com.garreza.instrument.mine.mall.adapter;

import android.content.Context;

import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class AddressManageAdapter extends WZPRecyclerViewCommonAdapter<String> {

    public AddressManageAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, String s, int pos) {

    }
}
