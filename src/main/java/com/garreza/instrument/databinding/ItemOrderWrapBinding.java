/*
 * Binds the order wrap item layout: order number, status, time and pay text views, three
 * RTextViews, a button row and a WZPWrapRecyclerView. Callers either inflate the layout or pass an
 * existing root to bind. Bind resolves all nine children by id before it returns. The recycler
 * view is only located here; this class sets no adapter on it.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class ItemOrderWrapBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView entifyReceive;

  @NonNull
  public final LinearLayout itemBtnWrap;

  /**
   * Found like the other children. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final WZPWrapRecyclerView orderGoodsList;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  /**
   * The lookup is scoped to this root's subtree, so a real_pay view elsewhere on screen is never
   * matched.
   */
  @NonNull
  public final TextView realPay;

  @NonNull
  public final RTextView toPay;

  @NonNull
  public final RTextView toReturn;

  private ItemOrderWrapBinding(@NonNull RLinearLayout rootView, @NonNull RTextView entifyReceive,
      @NonNull LinearLayout itemBtnWrap, @NonNull WZPWrapRecyclerView orderGoodsList,
      @NonNull TextView orderNo, @NonNull TextView orderStatus, @NonNull TextView orderTime,
      @NonNull TextView realPay, @NonNull RTextView toPay, @NonNull RTextView toReturn) {
    this.rootView = rootView;
    this.entifyReceive = entifyReceive;
    this.itemBtnWrap = itemBtnWrap;
    this.orderGoodsList = orderGoodsList;
    this.orderNo = orderNo;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.realPay = realPay;
    this.toPay = toPay;
    this.toReturn = toReturn;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached only by the addView below, and
    // only when asked. Asking with a null parent fails there.
    View root = inflater.inflate(R.layout.item_order_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderWrapBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // If an id appeared twice in the layout, the first match findChildViewById reaches would be
    // used, since it searches the root's children in order.
    missingId: {
      id = R.id.entify_receive;
      RTextView entifyReceive = ViewBindings.findChildViewById(rootView, id);
      if (entifyReceive == null) {
        break missingId;
      }

      id = R.id.item_btn_wrap;
      LinearLayout itemBtnWrap = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnWrap == null) {
        break missingId;
      }

      id = R.id.order_goods_list;
      WZPWrapRecyclerView orderGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsList == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.real_pay;
      TextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      id = R.id.to_pay;
      RTextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.to_return;
      RTextView toReturn = ViewBindings.findChildViewById(rootView, id);
      if (toReturn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to RLinearLayout and kept as
      // rootView.
      return new ItemOrderWrapBinding((RLinearLayout) rootView, entifyReceive, itemBtnWrap,
          orderGoodsList, orderNo, orderStatus, orderTime, realPay, toPay, toReturn);
    }
    // Because id is reassigned before every lookup, after a break it names the failing view. For
    // example, it names to_return when only that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
