/*
 * Binds the activity_modify_password layout: three REditText views and one RTextView are looked up
 * under a LinearLayout root and stored in final fields. The two inflate overloads feed the
 * inflated root into bind, which is the only place that constructs the binding. bind stops at the
 * first id not found and throws with that id's resource name.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three REditText fields are resolved in the order et_entify_pwd, et_phone, et_pwd, then
   * save; when several are missing, only the first in that order is reported.
   */
  @NonNull
  public final REditText etEntifyPwd;

  @NonNull
  public final REditText etPhone;

  @NonNull
  public final REditText etPwd;

  @NonNull
  public final RTextView save;

  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etEntifyPwd, @NonNull REditText etPhone, @NonNull REditText etPwd,
      @NonNull RTextView save) {
    this.rootView = rootView;
    this.etEntifyPwd = etEntifyPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.save = save;
  }

  /**
   * Returns the LinearLayout root; bind casts the view to this class, so the layout's root must be
   * a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the returned view is the layout root, not
    // the parent, and the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.save;
      RTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Control reaches this constructor call only after all four lookups have succeeded.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, etEntifyPwd, etPhone,
          etPwd, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
