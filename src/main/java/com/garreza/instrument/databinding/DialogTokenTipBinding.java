/*
 * Holds references to the token-tip dialog's views: a LinearLayout root, five TextViews and a
 * nested LinearLayout, two_btn_wrap. The inflate overloads load R.layout.dialog_token_tip and
 * delegate to bind. bind finds all six children by ID in declaration order and constructs the
 * binding only when none is missing. The first absent ID is reported through a
 * NullPointerException, so a partially bound instance is never returned.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class DialogTokenTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogLeft;

  @NonNull
  public final TextView btnDialogRight;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogRight;

  @NonNull
  public final TextView tvTvDialogBottom;

  /**
   * A LinearLayout found by ID under the root, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout twoBtnWrap;

  private DialogTokenTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDialogLeft,
      @NonNull TextView btnDialogRight, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogRight, @NonNull TextView tvTvDialogBottom,
      @NonNull LinearLayout twoBtnWrap) {
    this.rootView = rootView;
    this.btnDialogLeft = btnDialogLeft;
    this.btnDialogRight = btnDialogRight;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogRight = tvDialogRight;
    this.tvTvDialogBottom = tvTvDialogBottom;
    this.twoBtnWrap = twoBtnWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_token_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenTipBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // failing resource ID. The message therefore names exactly one view, the first one missing in
    // this order.
    missingId: {
      id = R.id.btn_dialog_left;
      TextView btnDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLeft == null) {
        break missingId;
      }

      id = R.id.btn_dialog_right;
      TextView btnDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_right;
      TextView tvDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRight == null) {
        break missingId;
      }

      id = R.id.tv_tv_dialog_bottom;
      TextView tvTvDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTvDialogBottom == null) {
        break missingId;
      }

      // twoBtnWrap is resolved last; if only it is missing, every earlier view was found but no
      // binding is returned.
      id = R.id.two_btn_wrap;
      LinearLayout twoBtnWrap = ViewBindings.findChildViewById(rootView, id);
      if (twoBtnWrap == null) {
        break missingId;
      }

      return new DialogTokenTipBinding((LinearLayout) rootView, btnDialogLeft, btnDialogRight,
          tvDialogContent, tvDialogRight, tvTvDialogBottom, twoBtnWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
