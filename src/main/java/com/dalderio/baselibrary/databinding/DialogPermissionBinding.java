/*
 * Binds the dialog_permission layout. inflate builds the view tree, and bind finds six required
 * child views by id. It stores them, with the RelativeLayout root, in public final fields. Callers
 * then reach the views through these fields without repeated lookups. A tree that lacks any of
 * them fails when bind runs, not later when a field is used.
 */
package com.dalderio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderio.baselibrary.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView dialogTxt1;

  @NonNull
  public final TextView dialogTxt2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView tip;

  private DialogPermissionBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancle,
      @NonNull TextView dialogTxt1, @NonNull TextView dialogTxt2, @NonNull View line,
      @NonNull TextView report, @NonNull TextView tip) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.dialogTxt1 = dialogTxt1;
    this.dialogTxt2 = dialogTxt2;
    this.line = line;
    this.report = report;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root detached while a given parent supplies its layout
    // parameters. With attachToParent true, the root is added below, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. When a lookup returns null and breaks out
    // of the labeled block, id therefore names the first missing view. Lookups run in the order
    // cancle, dialog_txt_1, dialog_txt_2, line, report, tip.
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.dialog_txt_1;
      TextView dialogTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt1 == null) {
        break missingId;
      }

      id = R.id.dialog_txt_2;
      TextView dialogTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new DialogPermissionBinding((RelativeLayout) rootView, cancle, dialogTxt1, dialogTxt2,
          line, report, tip);
    }
    // Example: if cancle and dialog_txt_1 are found but dialog_txt_2 is not, id still holds
    // R.id.dialog_txt_2. Its resource name goes into the exception message, and line, report and
    // tip are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
