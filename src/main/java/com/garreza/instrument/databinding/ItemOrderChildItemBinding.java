/*
 * Binds the order child item layout, whose RLinearLayout root holds an image, five text views and
 * a nested LinearLayout. Inflating produces the root, and bind then finds the seven children by id
 * in a fixed order. It returns the binding only when every one is present. Nothing is cached
 * between calls, so each bind call does a fresh lookup.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemOrderChildItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the view passed to bind, not one of the looked-up
   * children.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView goodIv;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodSpec;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView realPay;

  private ItemOrderChildItemBinding(@NonNull RLinearLayout rootView, @NonNull RImageView goodIv,
      @NonNull TextView goodName, @NonNull TextView goodNum, @NonNull TextView goodPrice,
      @NonNull TextView goodSpec, @NonNull LinearLayout linRight, @NonNull TextView realPay) {
    this.rootView = rootView;
    this.goodIv = goodIv;
    this.goodName = goodName;
    this.goodNum = goodNum;
    this.goodPrice = goodPrice;
    this.goodSpec = goodSpec;
    this.linRight = linRight;
    this.realPay = realPay;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachment is left to the
    // check below. attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_order_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderChildItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order. If both good_iv and real_pay were absent, the error names
    // good_iv because it is tried first.
    missingId: {
      id = R.id.good_iv;
      RImageView goodIv = ViewBindings.findChildViewById(rootView, id);
      if (goodIv == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_num;
      TextView goodNum = ViewBindings.findChildViewById(rootView, id);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.good_spec;
      TextView goodSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodSpec == null) {
        break missingId;
      }

      id = R.id.lin_right;
      // Views nested inside lin_right are still found by the other lookups, since each lookup
      // searches the whole subtree under the root's children.
      LinearLayout linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.real_pay;
      TextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

      // The cast needs the layout root to be an RLinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemOrderChildItemBinding((RLinearLayout) rootView, goodIv, goodName, goodNum,
          goodPrice, goodSpec, linRight, realPay);
    }
    // getResourceName gives the package-qualified name, such as
    // "com.garreza.instrument:id/good_iv". Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
