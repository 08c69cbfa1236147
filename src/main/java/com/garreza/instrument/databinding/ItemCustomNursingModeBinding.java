/*
 * Gives typed access to the item_custom_nursing_mode layout: a RelativeLayout root with two
 * TextViews and an ImageView exposed as fields. Both inflate overloads build the view tree and
 * pass it to bind. A caller that already holds the inflated view can call bind directly. bind
 * resolves each child once, so later code reads the fields instead of searching by ID, and it
 * throws as soon as a required child is absent.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ItemCustomNursingModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modeDesc;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final ImageView modeTag;

  /**
   * Private, so instances come only from bind, which has already checked that no field is null.
   */
  private ItemCustomNursingModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView modeDesc, @NonNull TextView modeName, @NonNull ImageView modeTag) {
    this.rootView = rootView;
    this.modeDesc = modeDesc;
    this.modeName = modeName;
    this.modeTag = modeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomNursingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomNursingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. parent only lets the inflater build
    // layout params for the root, and the addView below does the attaching. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_custom_nursing_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomNursingModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first absent view records its ID and leaves the block. If
    // mode_name and mode_tag were both missing, only mode_name would be named.
    missingId: {
      TextView modeDesc = ViewBindings.findChildViewById(rootView, R.id.mode_desc);
      if (modeDesc == null) {
        id = R.id.mode_desc;
        break missingId;
      }

      TextView modeName = ViewBindings.findChildViewById(rootView, R.id.mode_name);
      if (modeName == null) {
        id = R.id.mode_name;
        break missingId;
      }

      ImageView modeTag = ViewBindings.findChildViewById(rootView, R.id.mode_tag);
      if (modeTag == null) {
        id = R.id.mode_tag;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ItemCustomNursingModeBinding((RelativeLayout) rootView, modeDesc, modeName,
          modeTag);
    }
    // Converts the numeric ID to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
