/*
 * Shows the goods of one order, each row with a rounded thumbnail, title, unit price, quantity,
 * paid amount and a cleaned-up spec string. Tapping the image or the title opens
 * MallDetailActivityV2 with the goods id as the string extra "id". One Bundle and one Intent are
 * built per adapter and reused by every click, so each tap overwrites "id" before the activity
 * starts.
 */
package com.garreza.instrument.mine.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.activity.MallDetailActivityV2;
import com.garreza.instrument.networkService.entity.community.OrderGoods;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

/**   订单中的商品条目视图展示
 */
public class OrdersGoodAdapter extends   WZPRecyclerViewCommonAdapter<OrderGoods> {

    private WZPImageLoaderManager mImageUtil;
    /**
     * Shared by all rows' click handlers; only the "id" key is ever put, so each click replaces
     * the value left by the previous one.
     */
    private Bundle mDetailBundle ;
    private Intent mIntent;
    public OrdersGoodAdapter(Context context, List<OrderGoods> data) {
        super(context, data, R.layout.item_order_child_item);
        mImageUtil = WZPImageLoaderManager.getInstance();
        mDetailBundle = new Bundle();
        mIntent = new Intent(mContext, MallDetailActivityV2.class);

    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, OrderGoods orderGoods, int i) {
        ImageView ivImg = holder.getView(R.id.good_iv);
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivImg, orderGoods.getGoodsMinImgUrl()).imageRadiusDp(10).build();
        mImageUtil.showImage(options);

        // The goods id is kept in the tag and cast back to int on click; an id of 42 is sent as
        // the string "42".
        ivImg.setTag(orderGoods.getGoodsId());
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailBundle.putString("id", ""+(int)(v.getTag()));
                mIntent.putExtras(mDetailBundle);
                mContext.startActivity(mIntent);
            }
        });

        TextView tvName = holder.getView(R.id.good_name);
        // Same tag and handler as the image, so the title is a second tap target for the same
        // detail screen.
        tvName.setTag(orderGoods.getGoodsId());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailBundle.putString("id", ""+(int)(v.getTag()));
                mIntent.putExtras(mDetailBundle);
                mContext.startActivity(mIntent);
            }
        });
        tvName.setText(orderGoods.getTitle() );

        holder.setText(R.id.good_price, "￥"+ orderGoods.getPrice());

        holder.setText(R.id.good_num, "x"+orderGoods.getNum());
        holder.setText(R.id.real_pay, "实付款¥"+ orderGoods.getPayPrice() );

        String specs = orderGoods.getGoodsSpecs();
        // An empty or null spec clears the field so a recycled row does not keep the previous
        // goods' spec.
        if(TextUtils.isEmpty(specs)) {
            holder.setText(R.id.good_spec, "" );
        }else {
            // Drops the first and last character, then removes quotes and newlines; for example
            // ["red","XL"] becomes "red","XL" and then red,XL.
            specs = specs.substring(1, specs.length()-1);
            specs = specs.replace("\"", "");
            specs = specs.replace("\n", "");
            specs = specs.trim();
            holder.setText(R.id.good_spec, specs );
        }
    }
}
