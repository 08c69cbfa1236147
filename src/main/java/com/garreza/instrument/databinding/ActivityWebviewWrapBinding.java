/*
 * Wraps a LinearLayout layout whose single required child is a FrameLayout. The inflate overloads
 * create the root and pass it to bind. bind finds the child or throws a NullPointerException
 * naming its id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ActivityWebviewWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout linear;

  /**
   * Private; bind is the only caller, after linear has been found non-null.
   */
  private ActivityWebviewWrapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout linear) {
    this.rootView = rootView;
    this.linear = linear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root stays detached and its layout_ attributes go unresolved.
   */
  @NonNull
  public static ActivityWebviewWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView, so attaching requires a parent.
   */
  @NonNull
  public static ActivityWebviewWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The child is searched for only beneath rootView, and rootView must be a LinearLayout for the
   * cast.
   */
  @NonNull
  public static ActivityWebviewWrapBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out with its id.
    int id;
    missingId: {
      id = R.id.linear;
      FrameLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      return new ActivityWebviewWrapBinding((LinearLayout) rootView, linear);
    }
    // id still holds the failed lookup and is turned into a package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
