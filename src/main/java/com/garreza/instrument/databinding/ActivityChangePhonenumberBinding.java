/*
 * Binds the activity_change_phonenumber layout: two REditText fields, an SHMsgCodeButton, a
 * control RTextView and two TextView labels. inflate builds the layout and feeds its root to bind.
 * bind fetches the six children by id in declaration order and throws with the name of the first
 * id it cannot find. Only when all six are found does the private constructor store them.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.views.SHMsgCodeButton;

public final class ActivityChangePhonenumberBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; bind gets it by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnControl;

  @NonNull
  public final REditText etCode;

  @NonNull
  public final REditText etNumber;

  /**
   * Kept as the custom SHMsgCodeButton type, so the sms_code_btn lookup throws ClassCastException
   * if the layout holds a different view class under that id.
   */
  @NonNull
  public final SHMsgCodeButton smsCodeBtn;

  @NonNull
  public final TextView tvNumberTag;

  @NonNull
  public final TextView tvTag;

  private ActivityChangePhonenumberBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnControl, @NonNull REditText etCode, @NonNull REditText etNumber,
      @NonNull SHMsgCodeButton smsCodeBtn, @NonNull TextView tvNumberTag,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnControl = btnControl;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.smsCodeBtn = smsCodeBtn;
    this.tvNumberTag = tvNumberTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own view; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_change_phonenumber, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhonenumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_control;
      RTextView btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      // et_code is looked up before et_number, so when both are missing the message names et_code.
      id = R.id.et_code;
      REditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_number;
      REditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.sms_code_btn;
      SHMsgCodeButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.tv_number_tag;
      TextView tvNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Every lookup succeeded; this cast needs the root to be a LinearLayout.
      return new ActivityChangePhonenumberBinding((LinearLayout) rootView, btnControl, etCode,
          etNumber, smsCodeBtn, tvNumberTag, tvTag);
    }
    // getResourceName turns the numeric id left by the break into its package-qualified name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
