/*
 * Gives typed access to the item_nurse_result layout: a RelativeLayout root with a left and a
 * right TextView. The inflate overloads create the tree and pass it to bind. bind looks up left
 * first and then right, and throws at the first one it cannot find.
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

public final class ItemNurseResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  /**
   * Private, so instances come only from bind once both text views have been found.
   */
  private ItemNurseResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView left,
      @NonNull TextView right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNurseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNurseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nurse_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNurseResultBinding bind(@NonNull View rootView) {
    int id;
    // left is checked before right. If both are absent, the exception names left.
    missingId: {
      TextView left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      TextView right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemNurseResultBinding((RelativeLayout) rootView, left, right);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
