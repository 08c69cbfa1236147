/*
 * Binds each AddressListBean to one row of an address list. Each row shows the receiver, the phone
 * and the joined address, and its styling depends on the default flag. Tapping the row's settings
 * icon opens AddressEditActivity with that row's bean.
 */
package com.garreza.instrument.mine.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.address.AddressEditActivity;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class AddressListAdapter extends WZPRecyclerViewCommonAdapter<AddressListBean> {

    public AddressListAdapter(Context context, List<AddressListBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder viewHolder, AddressListBean itemData, int position) {

        // This is the initial shown when the address is not the default. An empty or null name
        // gives an empty initial instead of a substring error.
        String receiver = itemData.getConsignee();

        //显示数据
        viewHolder.setText(R.id.receiver, itemData.getConsignee());
        viewHolder.setText(R.id.phone, itemData.getPhone());
        // The four address parts are joined with no separator, so province "A", city "B", county
        // "C" and address "D" display as "ABCD".
        viewHolder.setText(R.id.address,
                new StringBuffer().append(itemData.getProvince())
                        .append(itemData.getCity())
                        .append(itemData.getCounty())
                        .append(itemData.getAddress()).toString());

        //标签显示 1表示默认
        viewHolder.getView(R.id.tag_default).setVisibility(itemData.getDefaultFlag() == 0 ? View.GONE : View.VISIBLE);
        RRelativeLayout rRelativeLayout = (RRelativeLayout) viewHolder.getView(R.id.tag);
        TextView textView = (TextView) viewHolder.getView(R.id.surname);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.default_tag);
        // Flag 1 gives a pink border and the default icon. Any other value gives a white border
        // and the receiver's initial. Because only 0 hides tag_default, a flag of 2 shows that tag
        // but still uses the non-default styling.
        if (itemData.getDefaultFlag() == 1) {
            rRelativeLayout.getHelper().setBorderColorNormal(ContextCompat.getColor(mContext, R.color.color_ff6cab));
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            rRelativeLayout.getHelper().setBorderColorNormal(ContextCompat.getColor(mContext, R.color.white));
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setText(TextUtils.isEmpty(receiver) ? "" : receiver.substring(0, 1));
        }

        //跳转编辑
        ImageView setting = (ImageView) viewHolder.getView(R.id.setting);
        // The position is saved as the view's tag when the row is bound and read back on click, so
        // the click opens the item this row was last bound to.
        setting.setTag(position);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tagPosition = (int) v.getTag();
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                Bundle bundle = new Bundle();
                // The edit screen receives the whole bean as a parcelable under the key itemData.
                bundle.putParcelable("itemData", mData.get(tagPosition));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
