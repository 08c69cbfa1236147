/*
 * Binds the dialog_service_select layout, rooted at an RLinearLayout, to nine required children:
 * three ImageViews, two RRelativeLayout containers and four TextViews. inflate creates the views,
 * and bind resolves each child by ID in a fixed order. A binding is returned only when all
 * children are found; otherwise bind throws with the first missing ID. Fields are public and
 * final, so callers read the views directly but cannot replace them.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class DialogServiceSelectBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RRelativeLayout linPhone;

  @NonNull
  public final RRelativeLayout linWx;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWxCode;

  /**
   * Ten parameters: the root first, then the children in bind's lookup order. Several share the
   * TextView or ImageView type, so the argument order must be kept in step with bind by hand.
   */
  private DialogServiceSelectBinding(@NonNull RLinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull RRelativeLayout linPhone,
      @NonNull RRelativeLayout linWx, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvPhone, @NonNull TextView tvWxCode) {
    this.rootView = rootView;
    this.close = close;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.linPhone = linPhone;
    this.linWx = linWx;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPhone = tvPhone;
    this.tvWxCode = tvWxCode;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is left to addView below, so the value handed to bind is
    // always the layout root.
    View root = inflater.inflate(R.layout.dialog_service_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceSelectBinding bind(@NonNull View rootView) {
    int id;
    // Once a lookup yields null, the break skips every later lookup, so those views are never
    // searched for.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      RRelativeLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_wx;
      RRelativeLayout linWx = ViewBindings.findChildViewById(rootView, id);
      if (linWx == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx_code;
      TextView tvWxCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not an RLinearLayout, after all the
      // children were found.
      return new DialogServiceSelectBinding((RLinearLayout) rootView, close, iv1, iv2, linPhone,
          linWx, tv1, tv2, tvPhone, tvWxCode);
    }
    // Example: if close, iv1 and iv2 resolve but lin_phone does not, id holds R.id.lin_phone and
    // the exception message names it, even when lin_wx is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
