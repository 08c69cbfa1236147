/*
 * Binds the Bluetooth scan list fragment layout: a LinearLayout root containing one
 * WZPWrapRecyclerView. With a single required child, bind checks it directly instead of using a
 * labeled block. If that child is missing, it throws a NullPointerException carrying the resource
 * name.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class FragmentBluetoothScanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  /**
   * Holds the same view as rootView; bind casts the bound root once for each of the two fields.
   */
  @NonNull
  public final LinearLayout root;

  private FragmentBluetoothScanListBinding(@NonNull LinearLayout rootView,
      @NonNull WZPWrapRecyclerView recyclerview, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothScanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching is explicit, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bluetooth_scan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothScanListBinding bind(@NonNull View rootView) {
    WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
    if (recyclerview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup happens here: the root itself is this field, and the cast throws
    // ClassCastException if it is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    return new FragmentBluetoothScanListBinding((LinearLayout) rootView, recyclerview, root);
  }
}
