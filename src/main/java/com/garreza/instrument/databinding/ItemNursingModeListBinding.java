/*
 * Binds the nursing mode list item layout so callers reach its child views and its root through
 * fields instead of id lookups. Either inflate method creates the layout and hands the root to
 * bind. Bind looks up mode_duration, mode_name, mode_tag and progress in that order and fails on
 * the first one that is absent. The wrap field is never looked up, because it is the root view
 * itself.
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
import com.garreza.instrument.common.views.WZPProgress;

public final class ItemNursingModeListBinding implements ViewBinding {
  /**
   * Held only to be returned by getRoot, and it is the same object as nursingItemWrap.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modeDuration;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final TextView modeTag;

  @NonNull
  public final RelativeLayout nursingItemWrap;

  @NonNull
  public final WZPProgress progress;

  private ItemNursingModeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView modeDuration, @NonNull TextView modeName, @NonNull TextView modeTag,
      @NonNull RelativeLayout nursingItemWrap, @NonNull WZPProgress progress) {
    this.rootView = rootView;
    this.modeDuration = modeDuration;
    this.modeName = modeName;
    this.modeTag = modeTag;
    this.nursingItemWrap = nursingItemWrap;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNursingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNursingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below still lets the parent supply the root's layout
    // params, while attachToParent alone decides attachment. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_nursing_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNursingModeListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.mode_duration;
      TextView modeDuration = ViewBindings.findChildViewById(rootView, id);
      if (modeDuration == null) {
        break missingId;
      }

      id = R.id.mode_name;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.mode_tag;
      TextView modeTag = ViewBindings.findChildViewById(rootView, id);
      if (modeTag == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root's children, so the root's own
      // id would never match. The root is cast instead, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout nursingItemWrap = (RelativeLayout) rootView;

      id = R.id.progress;
      WZPProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemNursingModeListBinding((RelativeLayout) rootView, modeDuration, modeName,
          modeTag, nursingItemWrap, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
