/*
 * Gives typed access to the item_nursing_mode_detail layout: a LinearLayout root holding a plain
 * View, an XLHRatingBar and four TextViews. Both inflate overloads inflate the tree and pass it to
 * bind. bind looks up the six children once, in field order, and throws at the first absent one,
 * so a returned binding has every field set.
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
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public final class ItemNursingModeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type carrying the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * A rating bar from an external widget library. It is bound like any other child, so bind also
   * fails if it is absent.
   */
  @NonNull
  public final XLHRatingBar rating;

  @NonNull
  public final TextView stepName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvShowStepName;

  @NonNull
  public final TextView tvStepDesc;

  /**
   * Private, so the only instances are those bind returns after all six lookups succeed.
   */
  private ItemNursingModeDetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull XLHRatingBar rating, @NonNull TextView stepName, @NonNull TextView tvIndex,
      @NonNull TextView tvShowStepName, @NonNull TextView tvStepDesc) {
    this.rootView = rootView;
    this.line = line;
    this.rating = rating;
    this.stepName = stepName;
    this.tvIndex = tvIndex;
    this.tvShowStepName = tvShowStepName;
    this.tvStepDesc = tvStepDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNursingModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNursingModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true, addView attaches the row below
    // and throws when parent is null.
    View root = inflater.inflate(R.layout.item_nursing_mode_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNursingModeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go line, rating, step_name, tv_index, tv_show_step_name, tv_step_desc. If rating and
    // tv_step_desc were both absent, only rating would be reported.
    missingId: {
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      XLHRatingBar rating = ViewBindings.findChildViewById(rootView, R.id.rating);
      if (rating == null) {
        id = R.id.rating;
        break missingId;
      }

      TextView stepName = ViewBindings.findChildViewById(rootView, R.id.step_name);
      if (stepName == null) {
        id = R.id.step_name;
        break missingId;
      }

      TextView tvIndex = ViewBindings.findChildViewById(rootView, R.id.tv_index);
      if (tvIndex == null) {
        id = R.id.tv_index;
        break missingId;
      }

      TextView tvShowStepName = ViewBindings.findChildViewById(rootView, R.id.tv_show_step_name);
      if (tvShowStepName == null) {
        id = R.id.tv_show_step_name;
        break missingId;
      }

      TextView tvStepDesc = ViewBindings.findChildViewById(rootView, R.id.tv_step_desc);
      if (tvStepDesc == null) {
        id = R.id.tv_step_desc;
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemNursingModeDetailBinding((LinearLayout) rootView, line, rating, stepName,
          tvIndex, tvShowStepName, tvStepDesc);
    }
    // Converts the first missing ID to its resource name so the exception identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
