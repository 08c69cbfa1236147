/*
 * Gives typed access to the item_dialog_service layout: an RLinearLayout root with cate_name and
 * info_name TextViews. bind checks exactly the same root type and IDs as the params dialog
 * binding, so it would also accept a tree inflated from that layout. The inflate overloads inflate
 * item_dialog_service specifically and pass the result to bind.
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

public final class ItemDialogServiceBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cateName;

  @NonNull
  public final TextView infoName;

  private ItemDialogServiceBinding(@NonNull RLinearLayout rootView, @NonNull TextView cateName,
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
  public static ItemDialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView does that below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogServiceBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child stops the checks. cate_name is looked up before info_name, so it is
    // the one reported when both are absent.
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

      // Throws ClassCastException unless the root is an RLinearLayout.
      return new ItemDialogServiceBinding((RLinearLayout) rootView, cateName, infoName);
    }
    // Turns the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
