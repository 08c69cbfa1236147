/*
 * Holds typed references to the 23 required child views of the activity_entify_order layout, plus
 * its RelativeLayout root. The inflate overloads create the layout and delegate to bind, which
 * resolves every child by ID in alphabetical order. bind constructs the object only once all 23
 * are non-null; otherwise it throws a NullPointerException naming the first ID that was not found.
 * Callers then use the public fields directly and get the root through getRoot, for example to
 * pass it to setContentView.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing this
 * concrete class.
 */
public final class ActivityEntifyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView address;

  @NonNull
  public final RRelativeLayout addressSelect;

  @NonNull
  public final ImageView aliSelect;

  @NonNull
  public final RRelativeLayout bottomControl;

  @NonNull
  public final TextView fare;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RLinearLayout payWayRl;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlShowAddress;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView showPice;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView wechatSelect;

  /**
   * Takes the children in the same order bind finds them; the parameter order must match the call
   * in bind, since ten parameters share the type TextView and a swapped pair would still compile.
   */
  private ActivityEntifyOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualPrice, @NonNull TextView address,
      @NonNull RRelativeLayout addressSelect, @NonNull ImageView aliSelect,
      @NonNull RRelativeLayout bottomControl, @NonNull TextView fare,
      @NonNull LinearLayout info, @NonNull ImageView ivAli, @NonNull ImageView ivWechat,
      @NonNull TextView name, @NonNull ImageView next, @NonNull RLinearLayout payWayRl,
      @NonNull TextView phone, @NonNull TextView purchase,
      @NonNull WZPWrapRecyclerView recyclerview, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlShowAddress, @NonNull RelativeLayout rlWechatPay,
      @NonNull TextView showPice, @NonNull TextView tvJifen, @NonNull TextView tvSelectAddress,
      @NonNull TextView tvTag, @NonNull ImageView wechatSelect) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.address = address;
    this.addressSelect = addressSelect;
    this.aliSelect = aliSelect;
    this.bottomControl = bottomControl;
    this.fare = fare;
    this.info = info;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.name = name;
    this.next = next;
    this.payWayRl = payWayRl;
    this.phone = phone;
    this.purchase = purchase;
    this.recyclerview = recyclerview;
    this.rlAliPay = rlAliPay;
    this.rlShowAddress = rlShowAddress;
    this.rlWechatPay = rlWechatPay;
    this.showPice = showPice;
    this.tvJifen = tvJifen;
    this.tvSelectAddress = tvSelectAddress;
    this.tvTag = tvTag;
    this.wechatSelect = wechatSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the layout parameters parent would give the root
    // but leaves attaching to the step below.
    View root = inflater.inflate(R.layout.activity_entify_order, parent, false);
    if (attachToParent) {
      // Only reached when attaching is requested, and then parent must not be null, because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntifyOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // With 23 lookups, a layout missing both fare and phone reports only fare, since fare comes
    // sixth and phone thirteenth; once fare is restored, a rerun surfaces phone.
    missingId: {
      id = R.id.actual_price;
      // findChildViewById searches the descendants of rootView; if rootView is not a ViewGroup, it
      // finds nothing and this first lookup already breaks out.
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_select;
      // The typed assignment relies on the generic return of findChildViewById, so a view with
      // this ID but a different class fails with ClassCastException here rather than with the
      // missing-view message.
      RRelativeLayout addressSelect = ViewBindings.findChildViewById(rootView, id);
      if (addressSelect == null) {
        break missingId;
      }

      id = R.id.ali_select;
      ImageView aliSelect = ViewBindings.findChildViewById(rootView, id);
      if (aliSelect == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RRelativeLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.fare;
      TextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pay_way_rl;
      RLinearLayout payWayRl = ViewBindings.findChildViewById(rootView, id);
      if (payWayRl == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_show_address;
      RelativeLayout rlShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlShowAddress == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      id = R.id.show_pice;
      TextView showPice = ViewBindings.findChildViewById(rootView, id);
      if (showPice == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.wechat_select;
      ImageView wechatSelect = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelect == null) {
        break missingId;
      }

      // Argument order mirrors the constructor; because so many arguments are TextViews or
      // ImageViews, a misordered pair would compile and silently swap the fields.
      return new ActivityEntifyOrderBinding((RelativeLayout) rootView, actualPrice, address,
          addressSelect, aliSelect, bottomControl, fare, info, ivAli, ivWechat, name, next,
          payWayRl, phone, purchase, recyclerview, rlAliPay, rlShowAddress, rlWechatPay, showPice,
          tvJifen, tvSelectAddress, tvTag, wechatSelect);
    }
    // id is definitely assigned here because every break follows an assignment to it; the message
    // joins a fixed prefix with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
