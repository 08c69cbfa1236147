package com.dalderio.recyclerview.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

/**
 * Adapter over a list of data items, one layout for all of them or one chosen per item by a
 * WZPMulitiTypeSupport. Subclasses fill an item's views in convert. mData is the caller's own list
 * (not a copy); null counts as empty.
 */
public abstract class WZPRecyclerViewCommonAdapter<T> extends RecyclerView.Adapter<WZPRecyclerViewHolder> {

    public Context mContext;
    public List<T> mData;
    protected LayoutInflater mInflater;
    private int mLayoutId;
    private WZPMulitiTypeSupport<T> mMultiTypeSupport;
    private WZPItemClickListener mItemClickListener;

    public WZPRecyclerViewCommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    public WZPRecyclerViewCommonAdapter(Context context, List<T> data, WZPMulitiTypeSupport<T> multiTypeSupport) {
        this(context, data, 0);
        mMultiTypeSupport = multiTypeSupport;
    }

    /**
     * With a WZPMulitiTypeSupport the view type is the item's layout id.
     */
    @Override
    public int getItemViewType(int position) {
        if (mMultiTypeSupport != null) {
            return mMultiTypeSupport.getLayout(mData.get(position));
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public WZPRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = mMultiTypeSupport != null ? viewType : mLayoutId;
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new WZPRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WZPRecyclerViewHolder holder, int position) {
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so rows moved since binding report where they are now.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mItemClickListener != null) {
                        mItemClickListener.onItemClick(pos);
                    }
                }
            });
        }
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<T> data) {
        mData = data;
    }

    public void setOnItemClickListener(WZPItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Fills the item views of holder with item, the data item at position.
     */
    protected abstract void convert(WZPRecyclerViewHolder holder, T item, int position);
}
