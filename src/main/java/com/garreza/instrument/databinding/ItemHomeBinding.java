/*
 * Gives typed access to the item_home layout: an RLinearLayout root with four TextViews and an
 * RImageView. Either inflate overload inflates the tree and hands it to bind, which looks up each
 * of the five children once and throws at the first absent one. Callers then read and update the
 * row through the fields.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView goodDesc;

  /**
   * Typed as RImageView rather than ImageView, so the lookup below returns that type for the
   * good_img ID.
   */
  @NonNull
  public final RImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView sale;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ItemHomeBinding(@NonNull RLinearLayout rootView, @NonNull TextView goodDesc,
      @NonNull RImageView goodImg, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull TextView sale) {
    this.rootView = rootView;
    this.goodDesc = goodDesc;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.sale = sale;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the row detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go good_desc, good_img, good_name, good_price, sale. Only the first missing ID is
    // reported; with good_name and sale both absent, the message names good_name.
    missingId: {
      TextView goodDesc = ViewBindings.findChildViewById(rootView, R.id.good_desc);
      if (goodDesc == null) {
        id = R.id.good_desc;
        break missingId;
      }

      // The view found under good_img is returned as an RImageView.
      RImageView goodImg = ViewBindings.findChildViewById(rootView, R.id.good_img);
      if (goodImg == null) {
        id = R.id.good_img;
        break missingId;
      }

      TextView goodName = ViewBindings.findChildViewById(rootView, R.id.good_name);
      if (goodName == null) {
        id = R.id.good_name;
        break missingId;
      }

      TextView goodPrice = ViewBindings.findChildViewById(rootView, R.id.good_price);
      if (goodPrice == null) {
        id = R.id.good_price;
        break missingId;
      }

      TextView sale = ViewBindings.findChildViewById(rootView, R.id.sale);
      if (sale == null) {
        id = R.id.sale;
        break missingId;
      }

      // Throws ClassCastException if the root is not an RLinearLayout.
      return new ItemHomeBinding((RLinearLayout) rootView, goodDesc, goodImg, goodName, goodPrice,
          sale);
    }
    // Converts the ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
