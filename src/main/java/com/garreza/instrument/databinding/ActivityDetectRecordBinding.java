/*
 * Binds the detect record layout: a radar chart, a line chart, an included filter layout and four
 * text views inside a NestedScrollView root. inflate loads the layout and passes its root to bind.
 * bind resolves each child by id in a fixed order and constructs the binding only when all seven
 * are present. The filter child is wrapped in its own LayoutRecordFilterBinding, so callers reach
 * the filter's inner views through the filter field.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

public final class ActivityDetectRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadarChart chart;

  /**
   * This field is a binding for the included filter layout rather than a plain View, and bind
   * creates it from the found child.
   */
  @NonNull
  public final LayoutRecordFilterBinding filter;

  @NonNull
  public final TextView fz;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TextView showNother;

  @NonNull
  public final TextView showNursingCount;

  @NonNull
  public final TextView showNursingDuration;

  private ActivityDetectRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull RadarChart chart, @NonNull LayoutRecordFilterBinding filter,
      @NonNull TextView fz, @NonNull LineChart linechart, @NonNull TextView showNother,
      @NonNull TextView showNursingCount, @NonNull TextView showNursingDuration) {
    this.rootView = rootView;
    this.chart = chart;
    this.filter = filter;
    this.fz = fz;
    this.linechart = linechart;
    this.showNother = showNother;
    this.showNursingCount = showNursingCount;
    this.showNursingDuration = showNursingDuration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added to it with addView
   * after inflation rather than by the inflater, and bind runs only after that.
   */
  @NonNull
  public static ActivityDetectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detect_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id on the child that was not
      // found. For example, with chart and filter present but fz absent, the exception names fz.
      id = R.id.chart;
      RadarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The filter view is bound only after its null check, so LayoutRecordFilterBinding.bind
      // always receives an existing view. Any views inside the filter are resolved by that class,
      // not here.
      LayoutRecordFilterBinding binding_filter = LayoutRecordFilterBinding.bind(filter);

      id = R.id.fz;
      TextView fz = ViewBindings.findChildViewById(rootView, id);
      if (fz == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.show_nother;
      TextView showNother = ViewBindings.findChildViewById(rootView, id);
      if (showNother == null) {
        break missingId;
      }

      id = R.id.show_nursing_count;
      TextView showNursingCount = ViewBindings.findChildViewById(rootView, id);
      if (showNursingCount == null) {
        break missingId;
      }

      id = R.id.show_nursing_duration;
      TextView showNursingDuration = ViewBindings.findChildViewById(rootView, id);
      if (showNursingDuration == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The root is cast to
      // NestedScrollView, so a layout with another root type fails with a ClassCastException.
      return new ActivityDetectRecordBinding((NestedScrollView) rootView, chart, binding_filter, fz,
          linechart, showNother, showNursingCount, showNursingDuration);
    }
    // Turns the numeric id held at the break into its resource name, so the message shows a
    // readable identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
