/*
 * Ties the views of the activity_login layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds five required children by id, throws on the first one missing, and otherwise stores them
 * with the root in a new instance. The constructor is private, so bind is the only way an instance
 * is made, and every field holds a non-null view once a caller has one.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A view binding for R.layout.activity_login that replaces findByViewId.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout auth2Login;

  @NonNull
  public final TextView loginWay;

  @NonNull
  public final RTextView number2Login;

  @NonNull
  public final ImageView xieyi;

  @NonNull
  public final TextView xieyiInfo;

  /**
   * Only reached from bind after every lookup succeeded; each argument goes into its final field
   * unchanged.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RLinearLayout auth2Login,
      @NonNull TextView loginWay, @NonNull RTextView number2Login, @NonNull ImageView xieyi,
      @NonNull TextView xieyiInfo) {
    this.rootView = rootView;
    this.auth2Login = auth2Login;
    this.loginWay = loginWay;
    this.number2Login = number2Login;
    this.xieyi = xieyi;
    this.xieyiInfo = xieyiInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id and breaks out on the first missing view.
    int id;
    missingId: {
      id = R.id.auth2Login;
      RLinearLayout auth2Login = ViewBindings.findChildViewById(rootView, id);
      if (auth2Login == null) {
        break missingId;
      }

      id = R.id.login_way;
      TextView loginWay = ViewBindings.findChildViewById(rootView, id);
      if (loginWay == null) {
        break missingId;
      }

      id = R.id.number2Login;
      RTextView number2Login = ViewBindings.findChildViewById(rootView, id);
      if (number2Login == null) {
        break missingId;
      }

      id = R.id.xieyi;
      ImageView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.xieyi_info;
      TextView xieyiInfo = ViewBindings.findChildViewById(rootView, id);
      if (xieyiInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, auth2Login, loginWay,
          number2Login, xieyi, xieyiInfo);
    }
    // id still holds the lookup that failed, so the message names the first missing view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
