/*
 * Binds the dialog_service_info layout, rooted at an RRelativeLayout, to three required children:
 * an RTextView, a WZPWrapRecyclerView and a TextView. inflate builds the views and passes the root
 * to bind. bind checks know, recyclerview and title in that order and throws on the first one
 * absent.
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class DialogServiceInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, the same reference that was passed to bind and cast.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RTextView know;

  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  @NonNull
  public final TextView title;

  private DialogServiceInfoBinding(@NonNull RRelativeLayout rootView, @NonNull RTextView know,
      @NonNull WZPWrapRecyclerView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.know = know;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root has no parent when it is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path that creates an instance, so inflate and direct bind calls enforce the
    // same required views.
    return bind(root);
  }

  @NonNull
  public static DialogServiceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.know;
      RTextView know = ViewBindings.findChildViewById(rootView, id);
      if (know == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogServiceInfoBinding((RRelativeLayout) rootView, know, recyclerview, title);
    }
    // If recyclerview is missing, know has already been found but title is never looked up, and
    // the message names recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
