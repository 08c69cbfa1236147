/*
 * Holds direct references to the views of the dialog_online_update layout. Either inflate method
 * builds the layout and hands the new root to bind, which finds each required child by ID and
 * passes them all to the private constructor. If any child is absent, bind stops at the first gap
 * and throws, naming the ID it could not find. Every field is final and set once at construction.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class DialogOnlineUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the given view to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lin1;

  @NonNull
  public final LinearLayout linUpdate;

  @NonNull
  public final LinearLayout manuLine;

  @NonNull
  public final ProgressBar progressProgressBar;

  @NonNull
  public final TextView updateCancle;

  @NonNull
  public final WZPWrapRecyclerView updateCount;

  @NonNull
  public final TextView updateOk;

  @NonNull
  public final RTextView updateVersion;

  private DialogOnlineUpdateBinding(@NonNull RelativeLayout rootView, @NonNull View lin1,
      @NonNull LinearLayout linUpdate, @NonNull LinearLayout manuLine,
      @NonNull ProgressBar progressProgressBar, @NonNull TextView updateCancle,
      @NonNull WZPWrapRecyclerView updateCount, @NonNull TextView updateOk,
      @NonNull RTextView updateVersion) {
    // Only bind calls this constructor, and only after every lookup returned a view, so no field
    // is ever null.
    this.rootView = rootView;
    this.lin1 = lin1;
    this.linUpdate = linUpdate;
    this.manuLine = manuLine;
    this.progressProgressBar = progressProgressBar;
    this.updateCancle = updateCancle;
    this.updateCount = updateCount;
    this.updateOk = updateOk;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnlineUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnlineUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from the parent while leaving the actual
    // adding to the step below.
    View root = inflater.inflate(R.layout.dialog_online_update, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnlineUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_update;
      LinearLayout linUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linUpdate == null) {
        break missingId;
      }

      id = R.id.manu_line;
      LinearLayout manuLine = ViewBindings.findChildViewById(rootView, id);
      if (manuLine == null) {
        break missingId;
      }

      id = R.id.progress_progressBar;
      ProgressBar progressProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressProgressBar == null) {
        break missingId;
      }

      id = R.id.update_cancle;
      TextView updateCancle = ViewBindings.findChildViewById(rootView, id);
      if (updateCancle == null) {
        break missingId;
      }

      id = R.id.update_count;
      WZPWrapRecyclerView updateCount = ViewBindings.findChildViewById(rootView, id);
      if (updateCount == null) {
        break missingId;
      }

      id = R.id.update_ok;
      TextView updateOk = ViewBindings.findChildViewById(rootView, id);
      if (updateOk == null) {
        break missingId;
      }

      id = R.id.update_version;
      RTextView updateVersion = ViewBindings.findChildViewById(rootView, id);
      if (updateVersion == null) {
        break missingId;
      }

      return new DialogOnlineUpdateBinding((RelativeLayout) rootView, lin1, linUpdate, manuLine,
          progressProgressBar, updateCancle, updateCount, updateOk, updateVersion);
    }
    // For example, if every view through update_ok is found but update_version is not, id still
    // holds R.id.update_version and the message ends with its resource name in
    // package:id/update_version form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
