/*
 * Binds activity_address_setting to six named children under a LinearLayout root: an EditText, two
 * REditText fields, an RTextView, a TextView and an HJSwitchButton. inflate builds the layout and
 * routes its root through bind. bind finds each child by id in order and stops at the first absent
 * one with an exception naming it. Each field therefore references a view in the bound tree once a
 * binding exists.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.HJSwitchButton;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityAddressSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText detailAddress;

  @NonNull
  public final REditText receiver;

  @NonNull
  public final REditText receiverPhone;

  @NonNull
  public final RTextView save;

  @NonNull
  public final TextView selectAddress;

  @NonNull
  public final HJSwitchButton switchBtn;

  /**
   * Takes views that bind has already checked, so on that path no argument here is null.
   */
  private ActivityAddressSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText detailAddress, @NonNull REditText receiver,
      @NonNull REditText receiverPhone, @NonNull RTextView save,
      @NonNull TextView selectAddress, @NonNull HJSwitchButton switchBtn) {
    this.rootView = rootView;
    this.detailAddress = detailAddress;
    this.receiver = receiver;
    this.receiverPhone = receiverPhone;
    this.save = save;
    this.selectAddress = selectAddress;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached, so the returned view is the
    // layout root that bind searches.
    View root = inflater.inflate(R.layout.activity_address_setting, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.detail_address;
      EditText detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      // receiver and receiverPhone are typed REditText, so a view with this id of another class
      // fails the assignment with ClassCastException.
      id = R.id.receiver;
      REditText receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      REditText receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.save;
      RTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_address;
      TextView selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      HJSwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityAddressSettingBinding((LinearLayout) rootView, detailAddress, receiver,
          receiverPhone, save, selectAddress, switchBtn);
    }
    // For a missing switch_btn, id holds R.id.switch_btn and the message ends in id/switch_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
