/*
 * Keeps direct references to the views of the order detail layout so callers can reach them
 * without repeated id lookups. Callers get an instance in one of two ways: from inflate, which
 * builds R.layout.activity_order_detail and passes its root to bind, or from bind on a view
 * already inflated from that layout. bind looks up each of the 27 child views by id. It either
 * returns a binding with every field filled or throws, so no public field of a returned object is
 * null. getRoot hands back the same root view that bind received.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the exact view object given to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the private constructor, so a binding never
   * points at a different view after bind returns.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final RLinearLayout addressSelect;

  @NonNull
  public final RRelativeLayout bottomControl;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final RTextView entify;

  @NonNull
  public final TextView fare;

  @NonNull
  public final TextView finishTime;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final RLinearLayout linClose;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final LinearLayout linPayNo;

  @NonNull
  public final LinearLayout linPayTime;

  @NonNull
  public final LinearLayout linPayWay;

  @NonNull
  public final LinearLayout linShowOrder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView payChannel;

  @NonNull
  public final TextView payNo;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView realPay;

  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  @NonNull
  public final RTextView returnPay;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RTextView toPay;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvShowOrderNo;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RLinearLayout addressSelect, @NonNull RRelativeLayout bottomControl,
      @NonNull TextView createdTime, @NonNull RTextView entify, @NonNull TextView fare,
      @NonNull TextView finishTime, @NonNull LinearLayout info, @NonNull RLinearLayout linClose,
      @NonNull LinearLayout linFinish, @NonNull LinearLayout linPayNo,
      @NonNull LinearLayout linPayTime, @NonNull LinearLayout linPayWay,
      @NonNull LinearLayout linShowOrder, @NonNull TextView name, @NonNull TextView orderStatus,
      @NonNull TextView payChannel, @NonNull TextView payNo, @NonNull TextView payTime,
      @NonNull TextView phone, @NonNull TextView realPay,
      @NonNull WZPWrapRecyclerView recyclerview, @NonNull RTextView returnPay,
      @NonNull RelativeLayout rlAddress, @NonNull RTextView toPay, @NonNull TextView tvIntegral,
      @NonNull TextView tvShowOrderNo) {
    this.rootView = rootView;
    this.address = address;
    this.addressSelect = addressSelect;
    this.bottomControl = bottomControl;
    this.createdTime = createdTime;
    this.entify = entify;
    this.fare = fare;
    this.finishTime = finishTime;
    this.info = info;
    this.linClose = linClose;
    this.linFinish = linFinish;
    this.linPayNo = linPayNo;
    this.linPayTime = linPayTime;
    this.linPayWay = linPayWay;
    this.linShowOrder = linShowOrder;
    this.name = name;
    this.orderStatus = orderStatus;
    this.payChannel = payChannel;
    this.payNo = payNo;
    this.payTime = payTime;
    this.phone = phone;
    this.realPay = realPay;
    this.recyclerview = recyclerview;
    this.returnPay = returnPay;
    this.rlAddress = rlAddress;
    this.toPay = toPay;
    this.tvIntegral = tvIntegral;
    this.tvShowOrderNo = tvShowOrderNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers need no cast to use
    // layout-specific methods on the root.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
    // has no container from which to build LayoutParams, so the root element's layout_ attributes
    // are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. The parent is
    // then used only to build LayoutParams from the root's layout_ attributes, and the returned
    // View stays the layout root rather than the parent. Attaching happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, but the root itself must be a
   * RelativeLayout. With a root of another type, the cast in the constructor call throws
   * ClassCastException, after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Serves as the single exit for every failed lookup. Each step stores its id in id before
    // searching, so a break leaves id naming the first absent view. Lookups run in this fixed
    // order: if both fare and phone are missing, only fare is reported.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when nothing under rootView has this id. The result is
      // assigned to the declared type through a generic return, so a view of some other class
      // under this id fails with ClassCastException rather than null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_select;
      RLinearLayout addressSelect = ViewBindings.findChildViewById(rootView, id);
      if (addressSelect == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RRelativeLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.created_time;
      TextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.entify;
      RTextView entify = ViewBindings.findChildViewById(rootView, id);
      if (entify == null) {
        break missingId;
      }

      id = R.id.fare;
      TextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.finish_time;
      TextView finishTime = ViewBindings.findChildViewById(rootView, id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lin_close;
      RLinearLayout linClose = ViewBindings.findChildViewById(rootView, id);
      if (linClose == null) {
        break missingId;
      }

      id = R.id.lin_finish;
      LinearLayout linFinish = ViewBindings.findChildViewById(rootView, id);
      if (linFinish == null) {
        break missingId;
      }

      id = R.id.lin_pay_no;
      LinearLayout linPayNo = ViewBindings.findChildViewById(rootView, id);
      if (linPayNo == null) {
        break missingId;
      }

      id = R.id.lin_pay_time;
      LinearLayout linPayTime = ViewBindings.findChildViewById(rootView, id);
      if (linPayTime == null) {
        break missingId;
      }

      id = R.id.lin_pay_way;
      LinearLayout linPayWay = ViewBindings.findChildViewById(rootView, id);
      if (linPayWay == null) {
        break missingId;
      }

      id = R.id.lin_show_order;
      LinearLayout linShowOrder = ViewBindings.findChildViewById(rootView, id);
      if (linShowOrder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay_channel;
      TextView payChannel = ViewBindings.findChildViewById(rootView, id);
      if (payChannel == null) {
        break missingId;
      }

      id = R.id.pay_no;
      TextView payNo = ViewBindings.findChildViewById(rootView, id);
      if (payNo == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.real_pay;
      TextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.return_pay;
      RTextView returnPay = ViewBindings.findChildViewById(rootView, id);
      if (returnPay == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.to_pay;
      RTextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_show_order_no;
      TextView tvShowOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrderNo == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the argument order must match the
      // constructor's parameter list exactly.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, address, addressSelect,
          bottomControl, createdTime, entify, fare, finishTime, info, linClose, linFinish, linPayNo,
          linPayTime, linPayWay, linShowOrder, name, orderStatus, payChannel, payNo, payTime, phone,
          realPay, recyclerview, returnPay, rlAddress, toPay, tvIntegral, tvShowOrderNo);
    }
    // Turns the numeric id into its full resource name, e.g. "com.garreza.instrument:id/address",
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception rather than a null return, so inflate and bind never hand
    // out a partly filled binding. In the fare example above, the message ends with fare's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
