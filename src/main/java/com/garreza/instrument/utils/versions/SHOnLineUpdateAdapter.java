/*
 * Shows each update-note string in the m_tittle text view of the given row layout, one row per
 * list entry.
 */
package com.garreza.instrument.utils.versions;

import android.content.Context;

import com.garreza.instrument.R;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class SHOnLineUpdateAdapter extends WZPRecyclerViewCommonAdapter<String> {
    public SHOnLineUpdateAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);

    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, String item, int position) {
        // The string goes in unchanged, and position plays no part.
        holder.setText(R.id.m_tittle,item);

    }
}
