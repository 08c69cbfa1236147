/*
 * Binds the activity_beauty_instrument_1 layout, exposing its toolbar and an included top bar
 * wrapped in LayoutTopBinding. inflate builds the layout and hands its root to bind, which finds
 * both children by id and throws with the name of the first one missing.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivityBeautyInstrument1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutTopBinding toolbarLayout;

  private ActivityBeautyInstrument1Binding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar, @NonNull LayoutTopBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyInstrument1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyInstrument1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so root is always the layout's own view,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_beauty_instrument_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyInstrument1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because the included layout goes to its own binding below and is
      // not stored directly.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutTopBinding.bind is not given null
      // here.
      LayoutTopBinding binding_toolbarLayout = LayoutTopBinding.bind(toolbarLayout);

      // This cast needs the layout's root to be a LinearLayout.
      return new ActivityBeautyInstrument1Binding((LinearLayout) rootView, toolbar,
          binding_toolbarLayout);
    }
    // Runs only after a break; id then holds whichever of toolbar or toolbar_layout failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
