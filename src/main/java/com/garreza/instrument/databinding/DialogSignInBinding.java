/*
 * Holds typed references to the sign-in dialog's views, under an RLinearLayout root, so callers
 * avoid repeated lookups. Either inflate overload loads R.layout.dialog_sign_in and hands the root
 * to bind. bind looks up five required child views by ID and builds the instance only if all of
 * them are present. A missing view stops binding with a NullPointerException naming the first
 * absent ID, and the fields are final, set once in the private constructor.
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
import com.haibin.calendarview.CalendarView;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RelativeLayout calendarChangeLeft;

  @NonNull
  public final RelativeLayout calendarChangeRight;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView tvContinuousSign;

  private DialogSignInBinding(@NonNull RLinearLayout rootView,
      @NonNull RelativeLayout calendarChangeLeft, @NonNull RelativeLayout calendarChangeRight,
      @NonNull CalendarView calendarView, @NonNull TextView currentMonth,
      @NonNull TextView tvContinuousSign) {
    this.rootView = rootView;
    this.calendarChangeLeft = calendarChangeLeft;
    this.calendarChangeRight = calendarChangeRight;
    this.calendarView = calendarView;
    this.currentMonth = currentMonth;
    this.tvContinuousSign = tvContinuousSign;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build root layout params for
    // that parent. Attaching is then done explicitly below, so with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id set to the first view that was not found. Views are checked in the fixed order
    // written here.
    missingId: {
      id = R.id.calendar_change_left;
      RelativeLayout calendarChangeLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarChangeLeft == null) {
        break missingId;
      }

      id = R.id.calendar_change_right;
      RelativeLayout calendarChangeRight = ViewBindings.findChildViewById(rootView, id);
      if (calendarChangeRight == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.current_month;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.tv_continuousSign;
      TextView tvContinuousSign = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousSign == null) {
        break missingId;
      }

      // The cast assumes the bound view is an RLinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogSignInBinding((RLinearLayout) rootView, calendarChangeLeft,
          calendarChangeRight, calendarView, currentMonth, tvContinuousSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
