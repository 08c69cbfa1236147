/*
 * Binds the dialog_order_pay layout, whose root is a LinearLayout, to typed fields for its eight
 * required child views. inflate builds the layout and forwards the root to bind. bind looks the
 * IDs up one after another and stops at the first that is not found, then throws. Otherwise it
 * hands all the views to the private constructor.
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

public final class DialogOrderPayBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which is what the ViewBinding
   * interface exposes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliSelect;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ImageView wechatSelect;

  private DialogOrderPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView aliSelect,
      @NonNull TextView cancle, @NonNull ImageView ivAli, @NonNull ImageView ivWechat,
      @NonNull RelativeLayout rlAliPay, @NonNull RelativeLayout rlWechatPay,
      @NonNull TextView submit, @NonNull ImageView wechatSelect) {
    this.rootView = rootView;
    this.aliSelect = aliSelect;
    this.cancle = cancle;
    this.ivAli = ivAli;
    this.ivWechat = ivWechat;
    this.rlAliPay = rlAliPay;
    this.rlWechatPay = rlWechatPay;
    this.submit = submit;
    this.wechatSelect = wechatSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false, so the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only informs the layout params, and
    // attaching is handled just below.
    View root = inflater.inflate(R.layout.dialog_order_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below, so
    // only a complete set of found views yields a binding.
    missingId: {
      id = R.id.ali_select;
      ImageView aliSelect = ViewBindings.findChildViewById(rootView, id);
      if (aliSelect == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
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

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = ViewBindings.findChildViewById(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.wechat_select;
      ImageView wechatSelect = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelect == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the layout root is not a
      // LinearLayout.
      return new DialogOrderPayBinding((LinearLayout) rootView, aliSelect, cancle, ivAli, ivWechat,
          rlAliPay, rlWechatPay, submit, wechatSelect);
    }
    // If ali_select is missing, the first lookup breaks at once and the message names ali_select
    // even if other views are also missing; only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
