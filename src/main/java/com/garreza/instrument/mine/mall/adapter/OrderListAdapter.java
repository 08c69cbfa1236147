/*
 * Binds each order to a card holding its number, creation time, paid total, status label, a nested
 * list of the order's goods and a row of action buttons. The status code drives both the label and
 * which buttons show: pay only at 0, return and confirm-receipt only at 1 or 2. Every tap,
 * including one on a goods row, is passed to the OrderMenuListener with the OrderList at that
 * card's position, and nothing happens while no listener is set.
 */
package com.garreza.instrument.mine.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.entity.community.OrderList;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.List;

public class OrderListAdapter extends WZPRecyclerViewCommonAdapter<OrderList> {

    private LinearLayoutManager mLayoutManager ;

    /**
     * Optional receiver for card actions, set through setOrderMenuListener; while it is null the
     * click handlers do nothing.
     */
    private OrderMenuListener mListener;

    public void setOrderMenuListener(OrderMenuListener listener){
        mListener = listener;
    }
    public OrderListAdapter(Context context, List<OrderList> data) {
        super(context, data, R.layout.item_order_wrap);
        mLayoutManager = new LinearLayoutManager(mContext);
    }

    @Override
    protected void convert(WZPRecyclerViewHolder holder, OrderList orderList, int pos) {
        int status = orderList.getStatus();

        holder.setText(R.id.order_no, "订单编号：" + orderList.getOrderNo());
        holder.setText(R.id.order_time, orderList.getCreatedTime() );
        holder.setText(R.id.real_pay, "实际总金额："+"￥"+orderList.getPayPrice() );
        // A status outside 0 to 6 leaves the status field blank.
        holder.setText(R.id.order_status, __getOrderStatus(status, orderList.getPayStatus()) );

        //订单中的商品条目列表
        WZPWrapRecyclerView wzpWrapRecyclerView = holder.getView(R.id.order_goods_list);
        // Each bind builds a fresh layout manager and a new OrdersGoodAdapter for the nested list,
        // so a recycled card never keeps the goods of the order it showed before.
        wzpWrapRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrdersGoodAdapter adapter = new OrdersGoodAdapter(mContext, orderList.getOrderDetails());
        wzpWrapRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // pos is the outer card position captured at bind time, so tapping any goods row
                // reports the whole order; the inner row position is ignored.
                if(mListener != null) mListener.toDetail(mData.get(pos));
            }
        });

        //底部部分按钮

        //待付款，显示按钮：
        TextView tvPay = (TextView) holder.getView(R.id.to_pay);
        // Visibility is set in both branches because holders are recycled: a card reused for a
        // status-0 order after a paid one must show the button again.
        if(status == 0) {
            tvPay.setVisibility(View.VISIBLE);
        } else {
            tvPay.setVisibility(View.GONE);
        }
        // The click handler reads the position back from the tag and looks the order up in mData
        // at click time.
        tvPay.setTag(pos);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if(mListener != null) mListener.toPay(mData.get(pos));
            }
        });


        //申请退货
        TextView tvReturn = (TextView)holder.getView(R.id.to_return);
        tvReturn.setTag(pos);
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if(mListener != null) mListener.toReturn(mData.get(pos));
            }
        });

        //确认收货
        TextView tvEntify = (TextView) holder.getView(R.id.entify_receive);
        tvEntify.setTag(pos);
        tvEntify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if(mListener != null) mListener.toEntify(mData.get(pos));
            }
        });

        //待发货、待收货时显示退货和确认收货按钮
        if(status ==2 || status ==1 ) {
            // Set together in both branches for the same recycling reason as the pay button.
            tvEntify.setVisibility(View.VISIBLE);
            tvReturn.setVisibility(View.VISIBLE);
        } else {
            tvEntify.setVisibility(View.GONE);
            tvReturn.setVisibility(View.GONE);
        }

    }


    /**
     * 订单状态：0=待支付,1=待发货,2=待收货,3=申请退货,4=完成,5=关闭,6=退货中
     * @param status
     * @return
     */
    private String __getOrderStatus( int status, int payStatus) {
        // Starts empty, so any status the switch does not list, such as 7, yields a blank label.
        String str = "";
        switch (status) {
            case 0:
                str = "待支付";
                break;
            case 1:
                str = "待发货";
                break;
            case 2:
                str = "待收货";
                break;
            case 3:
                str = "申请退货";
                break;
            case 4:
                str = "完成";
                break;
            case 5:
                str = "关闭";
                break;
            case 6:
                str = "退货中";
                break;

        }
        return str;
    }

    /**
     * toDetail fires from taps on goods rows; toPay, toReturn and toEntify fire from the pay,
     * return and confirm-receipt buttons, each receiving the full OrderList.
     */
    public interface OrderMenuListener {
        public void toDetail(OrderList order);
        public void toPay(OrderList orderId);
        public void toReturn(OrderList orderId);
        public void toEntify(OrderList orderId);
    }
}
