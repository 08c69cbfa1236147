/*
 * Binds the item_bluetooth_list layout, a RelativeLayout root, to two required TextView children,
 * showBlueMac and tip. inflate creates the tree and passes the root to bind. bind checks both
 * children in order and constructs the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ItemBluetoothListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showBlueMac;

  @NonNull
  public final TextView tip;

  private ItemBluetoothListBinding(@NonNull RelativeLayout rootView, @NonNull TextView showBlueMac,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.showBlueMac = showBlueMac;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // show_blue_mac is looked up before tip, so when both are absent only show_blue_mac is
    // reported.
    missingId: {
      id = R.id.show_blue_mac;
      TextView showBlueMac = ViewBindings.findChildViewById(rootView, id);
      if (showBlueMac == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // both lookups pass.
      return new ItemBluetoothListBinding((RelativeLayout) rootView, showBlueMac, tip);
    }
    // getResourceName yields the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
