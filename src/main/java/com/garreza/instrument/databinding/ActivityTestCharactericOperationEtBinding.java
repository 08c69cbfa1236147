/*
 * Wraps a LinearLayout layout that holds one Button and one EditText. The inflate overloads create
 * the root view and pass it to bind. bind finds both children in order, btn first and then et, and
 * builds the instance only if both exist. If either is missing, it throws a NullPointerException
 * naming the first one not found.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ActivityTestCharactericOperationEtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText et;

  /**
   * Private, so every instance comes from bind with both children already confirmed non-null.
   */
  private ActivityTestCharactericOperationEtBinding(@NonNull LinearLayout rootView,
      @NonNull Button btn, @NonNull EditText et) {
    this.rootView = rootView;
    this.btn = btn;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityTestCharactericOperationEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityTestCharactericOperationEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not parent, so bind receives the view it
    // expects.
    View root = inflater.inflate(R.layout.activity_test_characteric_operation_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only beneath rootView, which must be a LinearLayout. If both children are absent,
   * only btn is reported, because it is checked first.
   */
  @NonNull
  public static ActivityTestCharactericOperationEtBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      return new ActivityTestCharactericOperationEtBinding((LinearLayout) rootView, btn, et);
    }
    // id is the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
