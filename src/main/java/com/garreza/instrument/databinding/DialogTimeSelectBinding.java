/*
 * Gives typed access to the time-select dialog's views: a LinearLayout root holding three LoopView
 * wheels and two TextViews. Both inflate overloads load R.layout.dialog_time_select and pass the
 * root to bind. bind resolves the five children by ID in order and constructs the binding only
 * when every one exists; otherwise it throws a NullPointerException naming the first missing
 * resource.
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

import kankan.wheel.loopview.LoopView;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final LoopView loopDay;

  @NonNull
  public final LoopView loopHour;

  @NonNull
  public final LoopView loopTime;

  @NonNull
  public final TextView submit;

  private DialogTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull LoopView loopDay, @NonNull LoopView loopHour, @NonNull LoopView loopTime,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.loopDay = loopDay;
    this.loopHour = loopHour;
    this.loopTime = loopTime;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; addView below does it, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup and leaves the block on null, so the code after the
    // block reports the view that failed first. For example, a layout lacking loop_hour reports
    // loop_hour even if loop_time is also absent.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.loop_day;
      LoopView loopDay = ViewBindings.findChildViewById(rootView, id);
      if (loopDay == null) {
        break missingId;
      }

      id = R.id.loop_hour;
      LoopView loopHour = ViewBindings.findChildViewById(rootView, id);
      if (loopHour == null) {
        break missingId;
      }

      id = R.id.loop_time;
      LoopView loopTime = ViewBindings.findChildViewById(rootView, id);
      if (loopTime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogTimeSelectBinding((LinearLayout) rootView, cancle, loopDay, loopHour,
          loopTime, submit);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
