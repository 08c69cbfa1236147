/*
 * Binds the activity_bluetooth_menu layout, whose one exposed view is the root FrameLayout itself,
 * so bind does no child lookups and never reports a missing id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garreza.instrument.R;

public final class ActivityBluetoothMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bluetoothWrap;

  private ActivityBluetoothMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bluetoothWrap) {
    this.rootView = rootView;
    this.bluetoothWrap = bluetoothWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the FrameLayout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothMenuBinding bind(@NonNull View rootView) {
    // The parameter is marked NonNull, but this check still turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bluetoothWrap and rootView are the same object; a root that is not a FrameLayout fails here
    // with ClassCastException.
    FrameLayout bluetoothWrap = (FrameLayout) rootView;

    return new ActivityBluetoothMenuBinding((FrameLayout) rootView, bluetoothWrap);
  }
}
