/*
 * Binds the activity_nursing_record layout, rooted at a NestedScrollView, which holds a BarChart,
 * a RadarChart, three TextViews and an included filter layout. Both inflate overloads lead to
 * bind, which resolves the six ids in order and throws on the first missing one. The included
 * filter is not stored as a raw View. bind wraps it with LayoutRecordFilterBinding.bind, and the
 * filter field holds that nested binding.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;

public final class ActivityNursingRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final RadarChart chart;

  /**
   * Nested binding for the included layout with id filter; its root is the view found under that
   * id.
   */
  @NonNull
  public final LayoutRecordFilterBinding filter;

  @NonNull
  public final TextView showNother;

  @NonNull
  public final TextView showNursingCount;

  @NonNull
  public final TextView showNursingDuration;

  private ActivityNursingRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull BarChart barchart, @NonNull RadarChart chart,
      @NonNull LayoutRecordFilterBinding filter, @NonNull TextView showNother,
      @NonNull TextView showNursingCount, @NonNull TextView showNursingDuration) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.chart = chart;
    this.filter = filter;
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
  public static ActivityNursingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_nursing_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNursingRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.chart;
      RadarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.filter;
      // Looked up as a plain View because only the include's root is needed here. The nested
      // binding takes care of the typed children.
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is reached only when barchart,
      // chart and filter were all found.
      LayoutRecordFilterBinding binding_filter = LayoutRecordFilterBinding.bind(filter);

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

      // The cast requires the passed view to be the layout's NestedScrollView root.
      // binding_filter, not the raw filter view, goes to the constructor.
      return new ActivityNursingRecordBinding((NestedScrollView) rootView, barchart, chart,
          binding_filter, showNother, showNursingCount, showNursingDuration);
    }
    // For example, if barchart, chart and filter resolve but show_nother does not, id holds
    // R.id.show_nother here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
