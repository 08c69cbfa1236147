/*
 * Holds typed references to the views of the activity_forget_password1 layout: four REditText
 * inputs, a wrapping RLinearLayout, an RTextView, an SHMsgCodeButton and a nested top section.
 * inflate creates the tree and calls bind, which resolves these children in a fixed order and
 * throws for the first absent ID. The included top view is wrapped by LayoutTopBinding.bind, so
 * that field exposes a binding rather than a bare view. getRoot returns the RelativeLayout root.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;
import com.dalderio.baselibrary.views.SHMsgCodeButton;

public final class ActivityForgetPassword1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final REditText etCode;

  @NonNull
  public final REditText etEntifyPwd;

  @NonNull
  public final REditText etPhone;

  @NonNull
  public final REditText etPwd;

  @NonNull
  public final RLinearLayout inputWrap;

  @NonNull
  public final RTextView save;

  @NonNull
  public final SHMsgCodeButton smsCodeBtn;

  /**
   * Unlike the other fields this holds a binding object, not a view, so views inside the top
   * section are reached through it.
   */
  @NonNull
  public final LayoutTopBinding top;

  private ActivityForgetPassword1Binding(@NonNull RelativeLayout rootView,
      @NonNull REditText etCode, @NonNull REditText etEntifyPwd, @NonNull REditText etPhone,
      @NonNull REditText etPwd, @NonNull RLinearLayout inputWrap, @NonNull RTextView save,
      @NonNull SHMsgCodeButton smsCodeBtn, @NonNull LayoutTopBinding top) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etEntifyPwd = etEntifyPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.inputWrap = inputWrap;
    this.save = save;
    this.smsCodeBtn = smsCodeBtn;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; the root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in the order listed: if both et_pwd and save were absent, only et_pwd would be
    // named, because the break happens as soon as it comes back null.
    missingId: {
      id = R.id.et_code;
      REditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_entify_pwd;
      REditText etEntifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (etEntifyPwd == null) {
        break missingId;
      }

      id = R.id.et_phone;
      REditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      REditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.input_wrap;
      RLinearLayout inputWrap = ViewBindings.findChildViewById(rootView, id);
      if (inputWrap == null) {
        break missingId;
      }

      id = R.id.save;
      RTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sms_code_btn;
      SHMsgCodeButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.top;
      // The included section is looked up as a plain View because only LayoutTopBinding.bind needs
      // its contents; a null here still breaks out with id set to R.id.top.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Runs only after topView is known to be non-null; any failure inside this call comes from
      // LayoutTopBinding itself, not from this block's missing-ID message.
      LayoutTopBinding top = LayoutTopBinding.bind(topView);

      // The root cast comes last, so a root of the wrong type is noticed only after all eight
      // lookups succeed.
      return new ActivityForgetPassword1Binding((RelativeLayout) rootView, etCode, etEntifyPwd,
          etPhone, etPwd, inputWrap, save, smsCodeBtn, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
