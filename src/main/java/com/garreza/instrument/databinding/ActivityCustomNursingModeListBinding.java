/*
 * Holds typed references to the views of the custom nursing mode list layout, so callers do not
 * look them up by id. Both inflate overloads load the layout and pass its root to bind. bind finds
 * all four child views and builds the instance only after every one is found. If a child is
 * absent, bind throws a NullPointerException that names the missing id.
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
import com.garreza.instrument.common.views.swipmenu.WZPSwipMenuRecyclerView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityCustomNursingModeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView bottomBtn;

  @NonNull
  public final RLinearLayout bottomControl;

  @NonNull
  public final WZPSwipMenuRecyclerView nursingList;

  @NonNull
  public final TextView toDetect;

  /**
   * The constructor is private, so instances come only from bind, and each argument has already
   * passed a null check there.
   */
  private ActivityCustomNursingModeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView bottomBtn, @NonNull RLinearLayout bottomControl,
      @NonNull WZPSwipMenuRecyclerView nursingList, @NonNull TextView toDetect) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bottomControl = bottomControl;
    this.nursingList = nursingList;
    this.toDetect = toDetect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomNursingModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNursingModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still lets the inflater build layout params from it. If attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_custom_nursing_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNursingModeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the first one checked is
      // reported. For example, if bottom_btn exists but bottom_control does not, id holds
      // R.id.bottom_control at the break and the message names it.
      id = R.id.bottom_btn;
      RTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RLinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.nursing_list;
      WZPSwipMenuRecyclerView nursingList = ViewBindings.findChildViewById(rootView, id);
      if (nursingList == null) {
        break missingId;
      }

      id = R.id.to_detect;
      TextView toDetect = ViewBindings.findChildViewById(rootView, id);
      if (toDetect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCustomNursingModeListBinding((RelativeLayout) rootView, bottomBtn,
          bottomControl, nursingList, toDetect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
