/*
 * Gives typed access to the item_dialog_params layout: an RLinearLayout root with cate_name and
 * info_name TextViews. The inflate overloads create the tree and delegate to bind, which looks up
 * both children once, in that order, and throws naming the first one it cannot find.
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

public final class ItemDialogParamsBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cateName;

  @NonNull
  public final TextView infoName;

  private ItemDialogParamsBinding(@NonNull RLinearLayout rootView, @NonNull TextView cateName,
      @NonNull TextView infoName) {
    this.rootView = rootView;
    this.cateName = cateName;
    this.infoName = infoName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflation never attaches. Attaching happens in the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogParamsBinding bind(@NonNull View rootView) {
    int id;
    // cate_name is checked before info_name. If both are absent, the exception names cate_name
    // only.
    missingId: {
      TextView cateName = ViewBindings.findChildViewById(rootView, R.id.cate_name);
      if (cateName == null) {
        id = R.id.cate_name;
        break missingId;
      }

      TextView infoName = ViewBindings.findChildViewById(rootView, R.id.info_name);
      if (infoName == null) {
        id = R.id.info_name;
        break missingId;
      }

      // The cast requires the root to be an RLinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDialogParamsBinding((RLinearLayout) rootView, cateName, infoName);
    }
    // Resolves the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
