/*
 * Binds the views of the activity_nurse_result layout, whose root is a NestedScrollView, to typed
 * final fields. Both inflate overloads inflate the layout and pass its root to bind, and callers
 * can also call bind directly on a root they already have. bind looks up each required child by id
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class ActivityNurseResultBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RTextView detect;

  @NonNull
  public final TextView moreRecord;

  @NonNull
  public final WZPWrapRecyclerView recordWrap;

  @NonNull
  public final TextView tvTotalTime;

  private ActivityNurseResultBinding(@NonNull NestedScrollView rootView,
      @NonNull RTextView detect, @NonNull TextView moreRecord,
      @NonNull WZPWrapRecyclerView recordWrap, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.detect = detect;
    this.moreRecord = moreRecord;
    this.recordWrap = recordWrap;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNurseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNurseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. Passing parent still lets the inflater build matching layout params. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_nurse_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNurseResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detect;
      RTextView detect = ViewBindings.findChildViewById(rootView, id);
      if (detect == null) {
        break missingId;
      }

      id = R.id.more_record;
      TextView moreRecord = ViewBindings.findChildViewById(rootView, id);
      if (moreRecord == null) {
        break missingId;
      }

      id = R.id.record_wrap;
      WZPWrapRecyclerView recordWrap = ViewBindings.findChildViewById(rootView, id);
      if (recordWrap == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ActivityNurseResultBinding((NestedScrollView) rootView, detect, moreRecord,
          recordWrap, tvTotalTime);
    }
    // This line is reached only through a break, and id then holds the first missing view's id.
    // For example, if detect was found but more_record was not, id is R.id.more_record and the
    // message ends in id/more_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
