/*
 * Binds the registration layout, a RelativeLayout root, to typed fields for its input views and
 * its sms code button. It also holds a nested LayoutTopBinding for the included top bar. inflate
 * builds R.layout.activity_register and passes the root to bind. bind finds the seven direct views
 * by id in a fixed order, then binds the top view through LayoutTopBinding.bind. It throws
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout inputWrap;

  @NonNull
  public final REditText number;

  @NonNull
  public final RTextView number2Login;

  @NonNull
  public final REditText pwd;

  @NonNull
  public final REditText pwdEntify;

  @NonNull
  public final SHMsgCodeButton smsCodeBtn;

  @NonNull
  public final REditText smscode;

  /**
   * Holds a binding object rather than a raw view: the top id marks an included layout, and its
   * inner views are reached through this field's own members.
   */
  @NonNull
  public final LayoutTopBinding top;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout inputWrap, @NonNull REditText number,
      @NonNull RTextView number2Login, @NonNull REditText pwd, @NonNull REditText pwdEntify,
      @NonNull SHMsgCodeButton smsCodeBtn, @NonNull REditText smscode,
      @NonNull LayoutTopBinding top) {
    this.rootView = rootView;
    this.inputWrap = inputWrap;
    this.number = number;
    this.number2Login = number2Login;
    this.pwd = pwd;
    this.pwdEntify = pwdEntify;
    this.smsCodeBtn = smsCodeBtn;
    this.smscode = smscode;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root; the optional parent only
    // shapes LayoutParams, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the first missing view in the
    // order input_wrap, number, number2Login, pwd, pwd_entify, sms_code_btn, smscode, top.
    missingId: {
      id = R.id.input_wrap;
      RLinearLayout inputWrap = ViewBindings.findChildViewById(rootView, id);
      if (inputWrap == null) {
        break missingId;
      }

      id = R.id.number;
      REditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number2Login;
      RTextView number2Login = ViewBindings.findChildViewById(rootView, id);
      if (number2Login == null) {
        break missingId;
      }

      id = R.id.pwd;
      REditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd_entify;
      REditText pwdEntify = ViewBindings.findChildViewById(rootView, id);
      if (pwdEntify == null) {
        break missingId;
      }

      id = R.id.sms_code_btn;
      SHMsgCodeButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.smscode;
      REditText smscode = ViewBindings.findChildViewById(rootView, id);
      if (smscode == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View, because only its id is checked here; its children are resolved
      // by LayoutTopBinding.bind on the next line.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after the top view is found; any exception from inside this call comes from
      // LayoutTopBinding, not from the missingId block here.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      // The cast needs a RelativeLayout root and throws ClassCastException for any other type.
      return new ActivityRegisterBinding((RelativeLayout) rootView, inputWrap, number, number2Login,
          pwd, pwdEntify, smsCodeBtn, smscode, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never produce a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
