/*
 * Binds shopping-cart entries to swipe-menu rows showing the goods thumbnail, title, price, spec,
 * a quantity with plus and minus buttons, and a select toggle. Each control stores its row
 * position as the view tag, reads the CartList from mData on click, changes it in place, calls
 * notifyDataSetChanged and then tells the optional SelectListener: changeNum after a quantity
 * change, select after a toggle. The minus button never takes the quantity below 1, and the still1
 * flag records whether the last change hit that floor.
 */
package com.garreza.instrument.mine.mall.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.swipmenu.WZPSwipMenuAdapter;
import com.garreza.instrument.networkService.entity.community.CartList;
import com.garreza.instrument.networkService.entity.community.GoodsList;
import com.garreza.instrument.networkService.entity.community.MallGoodsSpecs;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class ShoppingCartAdapter extends WZPSwipMenuAdapter<CartList> {

    private WZPImageLoaderManager mImageUtil;
    private SelectListener mSelectListener;
    /**
     * Kept from the constructor for the price text style and the selection drawables.
     */
    private Context mContext;

    public ShoppingCartAdapter(Context context, List<CartList> data) {
        super(context, data, R.layout.item_cart);
        mContext = context;
        mImageUtil = WZPImageLoaderManager.getInstance();
    }

    public void setSeletcListener(SelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, CartList cartList, int pos) {
        ImageView ivImg = (ImageView) holder.getView(R.id.good_img);
        WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(ivImg, cartList.getGoods().getStandardImgUrl()).imageRadiusDp(10).build();
        mImageUtil.showImage(options);
        holder.setText(R.id.good_name, cartList.getGoods().getTitle());

        TextView tvShopPrice = (TextView) holder.getView(R.id.price);
        String priceStr = "￥"+ cartList.getGoods().getPrice();
        SpannableStringBuilder spanPrice = new SpannableStringBuilder();
        spanPrice.append(priceStr);
        // Everything from the first "." onward gets the price_decimal appearance; for "￥12.50" the
        // dot is at index 3, so ".50" is styled and "￥12" keeps the default look.
        int start = priceStr.indexOf(".");
        spanPrice.setSpan(new TextAppearanceSpan(mContext, R.style.price_decimal), start, spanPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvShopPrice.setText(spanPrice);

        holder.setText(R.id.show_counts, cartList.getNum()+"");

        ImageView add = holder.getView(R.id.add);
        ImageView reduce = holder.getView(R.id.reduce);
        add.setTag(pos);
        reduce.setTag(pos);

        GoodsList goods = cartList.getGoods();
        // Spec text is set only when goods and its specs both exist. Otherwise good_spec is
        // cleared.
        holder.setText(R.id.good_spec, "");
        if(goods != null) {
            MallGoodsSpecs mallGoodsSpecs = goods.getGoodsSpecs();
            if(mallGoodsSpecs != null) {
                String specs = mallGoodsSpecs.getGoodsSpecs();
                if(TextUtils.isEmpty(specs)) {
                    holder.setText(R.id.good_spec, "" );
                }else {
                    // Same cleanup as in OrdersGoodAdapter: the outer characters are dropped, then
                    // quotes and newlines removed, so ["red","XL"] shows as red,XL.
                    specs = specs.substring(1, specs.length()-1);
                    specs = specs.replace("\"", "");
                    specs = specs.replace("\n", "");
                    specs = specs.trim();
                    holder.setText(R.id.good_spec, specs );
                }
            }
        }

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                CartList list = mData.get(pos);
                // Plus has no upper limit and clears still1, since the count is now above the
                // floor.
                list.setNum(list.getNum()+1);
                list.setStill1(false);
                notifyDataSetChanged();
                if(mSelectListener!=null)mSelectListener.changeNum( list);
            }
        });

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                CartList list = mData.get(pos);
                int newNum = list.getNum()-1;
                // Count 1 minus gives 0, clamped back to 1 with still1 set; count 3 gives 2 and
                // leaves still1 as it was. changeNum is still called when the clamp left the count
                // unchanged.
                if(newNum <1) {
                    newNum = 1;
                    list.setStill1(true);
                }
                list.setNum(newNum);
                notifyDataSetChanged();
                if(mSelectListener!=null)mSelectListener.changeNum( list);
            }
        });


        //选中按钮状态处理
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        Drawable drawable = null;
        // Both branches assign a drawable so a recycled row never keeps the previous entry's
        // selection image.
        if (cartList.isSelected()) {
            drawable =ContextCompat.getDrawable(mContext, R.mipmap.pay_select_2);
        }else {
            drawable =ContextCompat.getDrawable(mContext, R.mipmap.pay_unselect);
        }
        ivSelect.setBackground(drawable);

        // The whole rl_select area is the tap target for toggling, not only the icon inside it.
        RelativeLayout rlSelect = (RelativeLayout) holder.getView(R.id.rl_select);
        rlSelect.setTag(pos);
        rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                CartList cartList = mData.get(index);
                // Only the selected flag changes here; select() carries no data, so the listener
                // learns that some selection changed but not which row.
                cartList.setSelected(!cartList.isSelected());
                notifyDataSetChanged();

                //通知选中状态变化
                if (mSelectListener != null) mSelectListener.select();
            }
        });
    }

    /**
     * changeNum receives the CartList after its count has already been updated; select reports
     * only that a toggle happened.
     */
    public interface SelectListener {
        public void select();
        public void changeNum(CartList cartList);
    }
}
