/*
 * Binds address rows the same way as the plain address list, and adds a default-address toggle, a
 * delete action and an edit link. The toggle rewrites the default flag on every bean in memory,
 * then redraws all rows. Delete asks for confirmation and then hands the bean to a registered
 * DeleteListener, which performs the actual removal. The settings icon opens AddressEditActivity
 * with the row's bean.
 */
package com.garreza.instrument.mine.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.address.AddressEditActivity;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ruffian.library.widget.RRelativeLayout;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.List;

public class AddressManageAdapter extends WZPRecyclerViewCommonAdapter<AddressListBean> {

    /**
     * Receives the bean chosen for deletion. While this is unset, a confirmed delete does nothing.
     */
    private DeleteListener mDeleteListener;

    public AddressManageAdapter(Context context, List<AddressListBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.mDeleteListener = deleteListener;
    }

    @Override
    protected void convert(WZPRecyclerViewHolder viewHolder, AddressListBean itemData, int position) {

        // This is the initial shown for non-default addresses. An empty or null name gives an
        // empty initial.
        String receiver = itemData.getConsignee();

        //显示数据
        viewHolder.setText(R.id.receiver, itemData.getConsignee());
        viewHolder.setText(R.id.phone, itemData.getPhone());
        // The parts are joined with no separator, so "A", "B", "C" and "D" display as "ABCD".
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
        // Flag 1 gives a pink border and the default icon. Other values get a white border and the
        // initial, although only flag 0 hides tag_default.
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

        //默认操作
        LinearLayout defaultCheck = (LinearLayout) viewHolder.getView(R.id.default_checkbox);
        ImageView select = (ImageView) viewHolder.getView(R.id.select);
        // The checked icon appears only for flag 1, matching the pink border above.
        select.setBackgroundResource(itemData.getDefaultFlag() == 1 ? R.mipmap.pay_select_2 : R.mipmap.pay_unselect);
        // The bind-time position is stored as the tag so the click handler knows which row was
        // tapped.
        defaultCheck.setTag(position);
        defaultCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                // Every bean is rewritten so that only the tapped one ends with flag 1. For
                // example, tapping row 2 of three gives flags 0, 0, 1. Only the in-memory beans
                // change here, and notifyDataSetChanged rebinds every row so borders, icons and
                // tags follow.
                for (int i = 0; i < mData.size(); i++) {
                    AddressListBean bean = mData.get(i);
                    if (index == i) {
                        bean.setDefaultFlag(1);
                    } else {
                        bean.setDefaultFlag(0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        //删除
        TextView del = (TextView) viewHolder.getView(R.id.del_address);
        del.setTag(position);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Confirming hands the bean at the tapped position to mDeleteListener. No callback
                // is passed for the cancel button.
                ConfirmPopupView confirmPopupView = new XPopup.Builder(mContext).asConfirm("提示", "确定要删除该地址吗？", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (mDeleteListener != null) {
                                    mDeleteListener.deleteClick(mData.get(pos));
                                }
                            }
                        }, null, false);
                // The confirm button text is recolored to the same pink as the default border
                // before the dialog is shown.
                confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6cab));
                confirmPopupView.show();
            }
        });

        //跳转编辑
        ImageView setting = (ImageView) viewHolder.getView(R.id.setting);
        // The position is stored so the click opens the bean this row was last bound to, passed as
        // a parcelable under itemData.
        setting.setTag(position);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tagPosition = (int) v.getTag();
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemData", mData.get(tagPosition));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Implemented by whoever owns the list to carry out the removal; this adapter never removes
     * the bean from mData itself.
     */
    public interface DeleteListener {
        void deleteClick(AddressListBean bean);
    }
}
