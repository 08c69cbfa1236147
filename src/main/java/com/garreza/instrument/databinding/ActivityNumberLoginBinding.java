/*
 * Binds the activity_number_login layout, including an included top section that gets its own
 * LayoutTopBinding. bind looks up four direct views and then the view with id top. It wraps that
 * view with LayoutTopBinding.bind and passes the nested binding to the private constructor. As in
 * the other bindings, the first id not found ends the lookups and is reported by name in a
 * NullPointerException.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivityNumberLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView findPwd;

  @NonNull
  public final REditText number;

  @NonNull
  public final RTextView number2Login;

  @NonNull
  public final TextView register;

  /**
   * Holds the nested binding built from the view with id top, not that view itself.
   */
  @NonNull
  public final LayoutTopBinding top;

  private ActivityNumberLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView findPwd,
      @NonNull REditText number, @NonNull RTextView number2Login, @NonNull TextView register,
      @NonNull LayoutTopBinding top) {
    this.rootView = rootView;
    this.findPwd = findPwd;
    this.number = number;
    this.number2Login = number2Login;
    this.register = register;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_number_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.find_pwd;
      TextView findPwd = ViewBindings.findChildViewById(rootView, id);
      if (findPwd == null) {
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

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed only as View; only its presence is checked here, and its children are resolved by
      // LayoutTopBinding.bind.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after top was found, so the nested bind receives a non-null view; anything it
      // throws passes out of this bind unchanged, since nothing here catches it.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      return new ActivityNumberLoginBinding((RelativeLayout) rootView, findPwd, number,
          number2Login, register, binding_top);
    }
    // For example, if register is missing, id is R.id.register here, and the top view is never
    // searched or bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
