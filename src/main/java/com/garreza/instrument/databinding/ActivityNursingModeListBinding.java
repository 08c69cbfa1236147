/*
 * Binds the activity_nursing_mode_list layout, rooted at a LinearLayout, to two typed fields: the
 * bottom RTextView and the WZPSwipMenuRecyclerView list. Both inflate overloads inflate the layout
 * detached and pass its root to bind. They add it to the parent afterwards only on request. bind
 * checks bottom_btn first and nursing_list second, so if both are absent the error names
 * bottom_btn.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.swipmenu.WZPSwipMenuRecyclerView;
import com.ruffian.library.widget.RTextView;

public final class ActivityNursingModeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView bottomBtn;

  @NonNull
  public final WZPSwipMenuRecyclerView nursingList;

  private ActivityNursingModeListBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView bottomBtn, @NonNull WZPSwipMenuRecyclerView nursingList) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.nursingList = nursingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNursingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nursing_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNursingModeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label missingId and the String of the same name below do not clash, because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.bottom_btn;
      RTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.nursing_list;
      WZPSwipMenuRecyclerView nursingList = ViewBindings.findChildViewById(rootView, id);
      if (nursingList == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root LinearLayout. Any other view type fails
      // here with ClassCastException, after both lookups have succeeded.
      return new ActivityNursingModeListBinding((LinearLayout) rootView, bottomBtn, nursingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
