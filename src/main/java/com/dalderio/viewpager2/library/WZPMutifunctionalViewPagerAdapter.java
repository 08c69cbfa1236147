/*
 * A RecyclerView adapter for the ViewPager2 that shows prebuilt page views. Each holder is a
 * reused container, and binding moves the view for that position into it.
 */
package com.dalderio.viewpager2.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 *  @Description: 适配器-----接管ViewPager 的复用机制
 *
 *  因为mViewPager.setCurrentItem()的时候，没有及时调用viewholder的绑定方法，导致观察者viewpagerlistener的方法调用错乱
 */
public class WZPMutifunctionalViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<View> data;
    /**
     * Refers only to the most recently created holder.
     */
    private  WZPViewHolder mHolder;

    public WZPMutifunctionalViewPagerAdapter(Context context, List<View> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Callers must follow this with notifyDataSetChanged; the list is referenced, not copied.
     */
    public void setData(List<View> data){
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // item_viewpager must contain a RelativeLayout with the id rl_container, which the holder
        // looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager, parent, false);
        // 复用每一个元素内保存的子view，防止频繁的调用inflate而造成性能上的影响
        mHolder= new WZPViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RelativeLayout rlContainer = ((WZPViewHolder) holder).mRl;
        View view = data.get(position);

        //从每一个元素的替换机制我们发现，某一个元素，它出去范围后会把它的子元素剔除出去，我们只管自己的私有机制应该怎么处理就可以了
        if (view.getParent() != null) {
            ViewGroup vg = (ViewGroup) view.getParent();
            vg.removeView(view);
        }

        //增加子view
        rlContainer.removeAllViews();
        // Clearing the container first keeps exactly one page view in it when a holder is rebound.
        rlContainer.addView(view);
    }

    public class WZPViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout mRl;

        public WZPViewHolder(@NonNull View itemView) {
            super(itemView);
            mRl = itemView.findViewById(R.id.rl_container);
        }
    }
}
