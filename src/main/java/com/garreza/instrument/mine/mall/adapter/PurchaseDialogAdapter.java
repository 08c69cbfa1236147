/*
 * Drives a spec picker in which a flat MallAttrValue list mixes category headings (mesType 1) with
 * selectable values (any other type). Tapping a value makes it the only selected one in its
 * category, toggles it, records the choice in mHasSelect keyed by attribute name, reports the
 * whole map to the SpecsSelectListener and redraws all rows from the updated selected flags.
 */
package com.garreza.instrument.mine.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.community.MallAttrValue;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;
import java.util.TreeMap;

public class PurchaseDialogAdapter extends WZPRecyclerViewCommonAdapter<MallAttrValue> {

    private SpecsSelectListener mListener;

    /**
     * Maps attribute name to chosen value, sorted by name as a TreeMap. setHasSelect swaps in the
     * caller's map, after which clicks edit that map directly.
     */
    private TreeMap<String, String> mHasSelect;

    public PurchaseDialogAdapter(Context context, List<MallAttrValue> data, SpecsSelectListener listener) {
        super(context, data, new WZPMulitiTypeSupport<MallAttrValue>() {
            @Override
            public int getLayout(MallAttrValue goodsSpecsValue) {
                if(goodsSpecsValue.getMesType() == 1) {
                    return R.layout.item_home_category;
                }else{
                    return R.layout.item_attr;
                }
            }
        });
        mListener = listener;
        mHasSelect = new TreeMap<>();
    }
    public void setHasSelect(TreeMap<String, String> treeMap) {
        this.mHasSelect = treeMap;
    }
    @Override
    protected void convert(WZPRecyclerViewHolder holder, MallAttrValue goodsSpecsValue, int pos) {
        if(goodsSpecsValue.getMesType() == 1) {
            TextView tvSpecsType = holder.getView(R.id.category_name);
            // Top padding of 10 pixels, not dp, separates a heading from the values above it.
            tvSpecsType.setPadding(0, 10,0,0);
            tvSpecsType.setText(goodsSpecsValue.getAttrName());
        }else {
            RTextView tvSelect = holder.getView(R.id.radio);
            tvSelect.setText(goodsSpecsValue.getAttrValue());

            //设置选中状态
            RTextViewHelper helper = tvSelect.getHelper();
            // Background and border are set in both states because holders are recycled and must
            // not keep the previous row's look.
            if (goodsSpecsValue.isSelected()) {
                helper.setBackgroundColorNormal(Color.WHITE);
                helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.color_ff6cab));
            } else {
                helper.setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
                helper.setBorderColorNormal(ContextCompat.getColor(mContext, R.color.white));
            }

            tvSelect.setTag(pos);
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value is fetched from mData by the tagged position, so the handler acts
                    // on the current list entry at click time.
                    int pos = (int) v.getTag();
                    MallAttrValue goodsSpecsValue = mData.get(pos);

                    //同一类中其他属性取消选中
                    for (MallAttrValue value : mData) {
                        // Siblings are matched by categoryId and told apart by attribute value
                        // text, so an entry with the same category and same value text keeps its
                        // flag.
                        if ((goodsSpecsValue.getCategoryId() == value.getCategoryId()) &&
                                !(goodsSpecsValue.getAttrValue().equals(value.getAttrValue()))) {
                            value.setSelected(false);
                        }
                    }
                    //当前属性的选中状态取反
                    goodsSpecsValue.setSelected(!goodsSpecsValue.isSelected());

                    // Example: with Color→Red selected, tapping Blue clears Red, selects Blue and
                    // the map becomes Color→Blue; tapping Blue again deselects it and removes the
                    // Color key.
                    if(goodsSpecsValue.isSelected()) {
                        mHasSelect.put(goodsSpecsValue.getAttrName(), goodsSpecsValue.getAttrValue() );
                    }else {
                        mHasSelect.remove(goodsSpecsValue.getAttrName());
                    }

                    // The listener passed to the constructor is called on each value click and
                    // receives the live map itself.
                    mListener.select(mHasSelect);
                    notifyDataSetChanged();
                }
            });
        }
    }


    public interface SpecsSelectListener {

        public void select(TreeMap<String, String> select);
    }
}
