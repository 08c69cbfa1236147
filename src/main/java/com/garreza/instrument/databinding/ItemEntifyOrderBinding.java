/*
 * Gives typed access to the item_entify_order layout: a LinearLayout root and nine bound children.
 * There are six TextViews, an ImageView, a nested LinearLayout and a plain View. Both inflate
 * overloads create the tree and pass it to bind. bind resolves every child once, in field order,
 * and throws at the first one it cannot find, so a successful result has no null fields.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ItemEntifyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gap;

  /**
   * A nested container inside the root. bind requires it to be found, but its own children are
   * also looked up directly from the root.
   */
  @NonNull
  public final LinearLayout goodInfo;

  @NonNull
  public final TextView goodOriginalPrice;

  @NonNull
  public final TextView goodSpec;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView showNum;

  @NonNull
  public final TextView tag;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private ItemEntifyOrderBinding(@NonNull LinearLayout rootView, @NonNull View gap,
      @NonNull LinearLayout goodInfo, @NonNull TextView goodOriginalPrice,
      @NonNull TextView goodSpec, @NonNull TextView goodsName, @NonNull ImageView goodsPic,
      @NonNull TextView price, @NonNull TextView showNum, @NonNull TextView tag) {
    this.rootView = rootView;
    this.gap = gap;
    this.goodInfo = goodInfo;
    this.goodOriginalPrice = goodOriginalPrice;
    this.goodSpec = goodSpec;
    this.goodsName = goodsName;
    this.goodsPic = goodsPic;
    this.price = price;
    this.showNum = showNum;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is true, the addView below attaches the
    // row, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_entify_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntifyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run gap, good_info, good_original_price, good_spec, goods_name, goods_pic, price,
    // show_num, tag. The first absent ID is recorded and the rest are skipped. If goods_pic and
    // tag were both missing, only goods_pic would be named.
    missingId: {
      // Because the field type is View, this lookup accepts any kind of view with the gap ID.
      View gap = ViewBindings.findChildViewById(rootView, R.id.gap);
      if (gap == null) {
        id = R.id.gap;
        break missingId;
      }

      LinearLayout goodInfo = ViewBindings.findChildViewById(rootView, R.id.good_info);
      if (goodInfo == null) {
        id = R.id.good_info;
        break missingId;
      }

      TextView goodOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.good_original_price);
      if (goodOriginalPrice == null) {
        id = R.id.good_original_price;
        break missingId;
      }

      TextView goodSpec = ViewBindings.findChildViewById(rootView, R.id.good_spec);
      if (goodSpec == null) {
        id = R.id.good_spec;
        break missingId;
      }

      TextView goodsName = ViewBindings.findChildViewById(rootView, R.id.goods_name);
      if (goodsName == null) {
        id = R.id.goods_name;
        break missingId;
      }

      ImageView goodsPic = ViewBindings.findChildViewById(rootView, R.id.goods_pic);
      if (goodsPic == null) {
        id = R.id.goods_pic;
        break missingId;
      }

      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        id = R.id.price;
        break missingId;
      }

      TextView showNum = ViewBindings.findChildViewById(rootView, R.id.show_num);
      if (showNum == null) {
        id = R.id.show_num;
        break missingId;
      }

      TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        id = R.id.tag;
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemEntifyOrderBinding((LinearLayout) rootView, gap, goodInfo, goodOriginalPrice,
          goodSpec, goodsName, goodsPic, price, showNum, tag);
    }
    // Resolves the recorded ID to its resource name so the exception identifies which of the nine
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
