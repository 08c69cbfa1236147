/*
 * Binds the device detecting layout under a RelativeLayout root: two ImageViews, a
 * CircularProgressView, a shadow layout, a description TextView and a container named video.
 * inflate loads the layout and passes the root to bind. bind finds the six children in order and
 * builds the binding only when every one is present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.CircularProgressView;
import com.ruffian.library.widget.RRelativeLayout;

public final class ActivityDeviceDetectingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * circle_progress_1 is also the id used in the detect result layout. Lookups are made under each
   * binding's own root, so each binding gets the view from its own layout.
   */
  @NonNull
  public final CircularProgressView circleProgress1;

  @NonNull
  public final RRelativeLayout mShadowLayout;

  @NonNull
  public final TextView modelDesc;

  @NonNull
  public final ImageView testImg;

  @NonNull
  public final RelativeLayout video;

  /**
   * The constructor is private, so instances come only from bind after every view has passed its
   * null check.
   */
  private ActivityDeviceDetectingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull CircularProgressView circleProgress1, @NonNull RRelativeLayout mShadowLayout,
      @NonNull TextView modelDesc, @NonNull ImageView testImg, @NonNull RelativeLayout video) {
    this.rootView = rootView;
    this.bg = bg;
    this.circleProgress1 = circleProgress1;
    this.mShadowLayout = mShadowLayout;
    this.modelDesc = modelDesc;
    this.testImg = testImg;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetectingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it below. That requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_detecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetectingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each lookup first records its id, so if bg and circle_progress_1 are found but
      // mShadowLayout is not, id still holds R.id.mShadowLayout when the break jumps out.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.circle_progress_1;
      CircularProgressView circleProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress1 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      RRelativeLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.model_desc;
      TextView modelDesc = ViewBindings.findChildViewById(rootView, id);
      if (modelDesc == null) {
        break missingId;
      }

      id = R.id.test_img;
      ImageView testImg = ViewBindings.findChildViewById(rootView, id);
      if (testImg == null) {
        break missingId;
      }

      id = R.id.video;
      RelativeLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root is cast to RelativeLayout, so another
      // root type throws ClassCastException.
      return new ActivityDeviceDetectingBinding((RelativeLayout) rootView, bg, circleProgress1,
          mShadowLayout, modelDesc, testImg, video);
    }
    // Any missing child ends here. The numeric id becomes its resource name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
