/*
 * Binds the tip dialog layout, an RLinearLayout root with two TextViews, content and entify.
 * inflate loads R.layout.dialog_tip and delegates to bind, which looks up both children and fails
 * with a NullPointerException naming the first one absent.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView entify;

  private DialogTipBinding(@NonNull RLinearLayout rootView, @NonNull TextView content,
      @NonNull TextView entify) {
    this.rootView = rootView;
    this.content = content;
    this.entify = entify;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is checked before entify, so if both are missing the error names content.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.entify;
      TextView entify = ViewBindings.findChildViewById(rootView, id);
      if (entify == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed root is not an RLinearLayout.
      return new DialogTipBinding((RLinearLayout) rootView, content, entify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
