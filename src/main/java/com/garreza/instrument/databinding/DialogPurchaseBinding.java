/*
 * Binds the dialog_purchase layout, whose root is an RRelativeLayout, to thirteen required child
 * views. inflate turns the layout resource into views and passes the root to bind. bind resolves
 * the children in a fixed order and either builds the binding or throws for the first missing ID.
 * The returned object only holds references; it sets no text, listeners or state on the views.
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class DialogPurchaseBinding implements ViewBinding {
  /**
   * getRoot returns this as the library type RRelativeLayout, so callers get that type without a
   * cast.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RTextView addCart;

  @NonNull
  public final LinearLayout baseInfo;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final TextView selectedInfo;

  @NonNull
  public final TextView showCounts;

  @NonNull
  public final LinearLayout showSelected;

  /**
   * Takes fourteen views in the same order bind finds them; several share a type, so a swapped
   * argument would still compile, and any reordering here must be matched in bind's constructor
   * call.
   */
  private DialogPurchaseBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView add,
      @NonNull RTextView addCart, @NonNull LinearLayout baseInfo, @NonNull RelativeLayout close,
      @NonNull TextView errorInfo, @NonNull ImageView iv1, @NonNull TextView originalPrice,
      @NonNull TextView price, @NonNull WZPWrapRecyclerView recyclerview, @NonNull ImageView reduce,
      @NonNull TextView selectedInfo, @NonNull TextView showCounts,
      @NonNull LinearLayout showSelected) {
    this.rootView = rootView;
    this.add = add;
    this.addCart = addCart;
    this.baseInfo = baseInfo;
    this.close = close;
    this.errorInfo = errorInfo;
    this.iv1 = iv1;
    this.originalPrice = originalPrice;
    this.price = price;
    this.recyclerview = recyclerview;
    this.reduce = reduce;
    this.selectedInfo = selectedInfo;
    this.showCounts = showCounts;
    this.showSelected = showSelected;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; a caller that needs it in a container must add it itself or use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root;
    // LayoutInflater.inflate would return the parent instead if it did the attaching.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means all thirteen lookups succeeded; any earlier break
    // leaves id set to the failing ID.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_cart;
      RTextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.base_info;
      LinearLayout baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }

      id = R.id.close;
      // Here close is a RelativeLayout container; the variable's type must match the view in the
      // layout, or the generic lookup fails with ClassCastException at this assignment.
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.selected_info;
      TextView selectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (selectedInfo == null) {
        break missingId;
      }

      id = R.id.show_counts;
      TextView showCounts = ViewBindings.findChildViewById(rootView, id);
      if (showCounts == null) {
        break missingId;
      }

      id = R.id.show_selected;
      LinearLayout showSelected = ViewBindings.findChildViewById(rootView, id);
      if (showSelected == null) {
        break missingId;
      }

      return new DialogPurchaseBinding((RRelativeLayout) rootView, add, addCart, baseInfo, close,
          errorInfo, iv1, originalPrice, price, recyclerview, reduce, selectedInfo, showCounts,
          showSelected);
    }
    // For instance, if add through show_counts resolve but show_selected does not, the thrown
    // NullPointerException reads "Missing required view with ID: " followed by the resource name
    // of show_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
