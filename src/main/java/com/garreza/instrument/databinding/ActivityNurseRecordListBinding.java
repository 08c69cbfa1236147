/*
 * Binds the activity_nurse_record_list layout, a RelativeLayout root with one WZPWrapRecyclerView
 * child, to final fields. inflate builds the view tree, and bind checks the single id record_wrap
 * before constructing the binding.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class ActivityNurseRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WZPWrapRecyclerView recordWrap;

  private ActivityNurseRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull WZPWrapRecyclerView recordWrap) {
    this.rootView = rootView;
    this.recordWrap = recordWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNurseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNurseRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_nurse_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNurseRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean record_wrap was absent, so id is always
    // R.id.record_wrap at the throw.
    missingId: {
      id = R.id.record_wrap;
      WZPWrapRecyclerView recordWrap = ViewBindings.findChildViewById(rootView, id);
      if (recordWrap == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if the layout root is
      // another class.
      return new ActivityNurseRecordListBinding((RelativeLayout) rootView, recordWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
