package com.garreza.instrument.mine.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.community.GoodsList;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.util.WZPMulitiTypeSupport;

import java.util.List;

public class MallListAdapter extends WZPRecyclerViewCommonAdapter<GoodsList> {

    /**
     * Shared image loader singleton, fetched once in the constructor and used for every product
     * thumbnail.
     */
    private WZPImageLoaderManager mImageUtil;

    public MallListAdapter(Context context, List<GoodsList> data) {
        // The layout callback and convert both branch on getMestoothType, so the chosen layout and
        // the views bound always agree: 0 gives a product card, any other value a category
        // heading.
        super(context, data, new WZPMulitiTypeSupport<GoodsList>() {
            @Override
            public int getLayout(GoodsList goodsList) {
                // Must stay in step with the test in convert; a card layout bound as a heading, or
                // the reverse, would look up view ids the inflated layout lacks.
                if(goodsList.getMestoothType() == 0){
                    return R.layout.item_home;
                }else {
                    return R.layout.item_home_category;
                }
            }
        });
        mImageUtil = WZPImageLoaderManager.getInstance();
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, GoodsList goodsList, int pos) {
        if(goodsList.getMestoothType() == 0){
            //显示里面item
            ImageView ivGoodImg = holder.getView(R.id.good_img);

            // The thumbnail loads from the standard image URL with corners rounded by 10dp.
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivGoodImg, goodsList.getStandardImgUrl())
                    .imageRadiusDp(10)
                    .build();
            mImageUtil.showImage(options);

            // Price gets a "￥ " prefix, so a price of 99.5 shows "￥ 99.5"; the sales count is
            // followed by a "people paid" suffix.
            holder.setText(R.id.good_desc, goodsList.getDescription());
            holder.setText(R.id.good_price, "￥ "+ goodsList.getPrice());
            holder.setText(R.id.good_name, goodsList.getTitle() );
            holder.setText(R.id.sale, goodsList.getSales()+"人付款");
        }else {
            //显示分类名称
            holder.setText(R.id.category_name, goodsList.getTitle() );
        }
    }
}
