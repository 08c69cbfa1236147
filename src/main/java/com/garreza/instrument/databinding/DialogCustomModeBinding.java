/*
 * Wraps a dialog layout with an RRelativeLayout root. It holds references to an add-to-cart
 * action, a close area, a FontSizeView, a radio-labelled text view, two WZPWrapRecyclerView lists
 * and two text displays. The inflate overloads create the root view and pass it to bind. bind
 * resolves all eight children in a fixed order and calls the private constructor only when every
 * one is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.FontSizeView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class DialogCustomModeBinding implements ViewBinding {
  /**
   * Root of the inflated dialog; bind casts the incoming View to RRelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RTextView addCart;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final FontSizeView fsvFontSize;

  @NonNull
  public final RTextView radio;

  /**
   * First of two lists of the same class; the recyclerview and recyclerview2 ids keep them apart,
   * so swapping the ids in the layout swaps the fields.
   */
  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  @NonNull
  public final WZPWrapRecyclerView recyclerview2;

  @NonNull
  public final TextView tvQiangdu;

  @NonNull
  public final TextView tvShowCurrentDuration;

  /**
   * Private, so instances come only from bind, with all eight views already confirmed non-null.
   */
  private DialogCustomModeBinding(@NonNull RRelativeLayout rootView,
      @NonNull RTextView addCart, @NonNull RelativeLayout close,
      @NonNull FontSizeView fsvFontSize, @NonNull RTextView radio,
      @NonNull WZPWrapRecyclerView recyclerview, @NonNull WZPWrapRecyclerView recyclerview2,
      @NonNull TextView tvQiangdu, @NonNull TextView tvShowCurrentDuration) {
    this.rootView = rootView;
    this.addCart = addCart;
    this.close = close;
    this.fsvFontSize = fsvFontSize;
    this.radio = radio;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.tvQiangdu = tvQiangdu;
    this.tvShowCurrentDuration = tvShowCurrentDuration;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached from any hierarchy.
   */
  @NonNull
  public static DialogCustomModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogCustomModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the dialog root rather than parent, which is the view bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_custom_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's children and their descendants, and the first match wins. A
   * view found under an id but of a different class than declared throws ClassCastException rather
   * than being reported as missing.
   */
  @NonNull
  public static DialogCustomModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_cart;
      RTextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fsv_font_size;
      FontSizeView fsvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fsvFontSize == null) {
        break missingId;
      }

      id = R.id.radio;
      RTextView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      WZPWrapRecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.tv_qiangdu;
      TextView tvQiangdu = ViewBindings.findChildViewById(rootView, id);
      if (tvQiangdu == null) {
        break missingId;
      }

      id = R.id.tv_show_current_duration;
      TextView tvShowCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCurrentDuration == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; arguments follow the constructor's parameter
      // order.
      return new DialogCustomModeBinding((RRelativeLayout) rootView, addCart, close, fsvFontSize,
          radio, recyclerview, recyclerview2, tvQiangdu, tvShowCurrentDuration);
    }
    // Because the checks are ordered, if both recyclerview and tv_qiangdu are absent, recyclerview
    // is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
