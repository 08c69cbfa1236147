/*
 * Holds typed references to the views of the record filter layout. The static inflate and bind
 * methods create it, and the private constructor is reached only from bind after every required
 * child is found. inflate turns the layout resource into a view tree. bind then searches that tree
 * by id for four filter labels, a calendar selector, a range label and an included top bar, which
 * it wraps in its own binding. The first id that is not found stops the search and is reported by
 * resource name, so a partly filled binding is never returned.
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
import com.ruffian.library.widget.RLinearLayout;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class LayoutRecordFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterDay;

  @NonNull
  public final TextView filterMonth;

  @NonNull
  public final TextView filterTotal;

  @NonNull
  public final TextView filterWeek;

  @NonNull
  public final RLinearLayout selectCalendar;

  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final TextView tvShowRange;

  private LayoutRecordFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterDay,
      @NonNull TextView filterMonth, @NonNull TextView filterTotal, @NonNull TextView filterWeek,
      @NonNull RLinearLayout selectCalendar, @NonNull LayoutTopBinding top,
      @NonNull TextView tvShowRange) {
    this.rootView = rootView;
    this.filterDay = filterDay;
    this.filterMonth = filterMonth;
    this.filterTotal = filterTotal;
    this.filterWeek = filterWeek;
    this.selectCalendar = selectCalendar;
    this.top = top;
    this.tvShowRange = tvShowRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent, which is what bind needs. Attaching, when asked for, is done by hand afterward.
    View root = inflater.inflate(R.layout.layout_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_day;
      TextView filterDay = ViewBindings.findChildViewById(rootView, id);
      if (filterDay == null) {
        break missingId;
      }

      id = R.id.filter_month;
      TextView filterMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterMonth == null) {
        break missingId;
      }

      id = R.id.filter_total;
      TextView filterTotal = ViewBindings.findChildViewById(rootView, id);
      if (filterTotal == null) {
        break missingId;
      }

      id = R.id.filter_week;
      TextView filterWeek = ViewBindings.findChildViewById(rootView, id);
      if (filterWeek == null) {
        break missingId;
      }

      id = R.id.select_calendar;
      RLinearLayout selectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (selectCalendar == null) {
        break missingId;
      }

      id = R.id.top;
      // The top bar is an included layout, so its root is found as a plain View and handed to
      // LayoutTopBinding.bind, which resolves that layout's own children.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      id = R.id.tv_show_range;
      TextView tvShowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRange == null) {
        break missingId;
      }

      // All seven lookups have passed by this point, and the cast requires the layout's root
      // element to be a LinearLayout.
      return new LayoutRecordFilterBinding((LinearLayout) rootView, filterDay, filterMonth,
          filterTotal, filterWeek, selectCalendar, binding_top, tvShowRange);
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // if tv_show_range is absent, the message names that id, since every earlier lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
