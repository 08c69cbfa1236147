/*
 * Holds typed references to the views of the activity_device_introduce_detail layout, whose root
 * is a LinearLayout. inflate builds the view tree and hands it to bind. bind checks the root type
 * first, then looks up eight required children in a fixed order, stopping at the first absent one
 * and throwing with its resource name. When all are present the constructor stores them, and
 * getRoot returns the same LinearLayout that bind received.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityDeviceIntroduceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself and stores it under this name as well.
   */
  @NonNull
  public final LinearLayout baseWrap;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RTextView bind;

  @NonNull
  public final RTextView del;

  @NonNull
  public final RImageView guideStep;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView tvDeviceConnectStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final RelativeLayout video;

  private ActivityDeviceIntroduceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseWrap, @NonNull ImageView bg, @NonNull RTextView bind,
      @NonNull RTextView del, @NonNull RImageView guideStep, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView tvDeviceConnectStatus, @NonNull TextView tvDeviceName,
      @NonNull RelativeLayout video) {
    this.rootView = rootView;
    this.baseWrap = baseWrap;
    this.bg = bg;
    this.bind = bind;
    this.del = del;
    this.guideStep = guideStep;
    this.mShadowLayout = mShadowLayout;
    this.tvDeviceConnectStatus = tvDeviceConnectStatus;
    this.tvDeviceName = tvDeviceName;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and does not attach; attachToParent true
    // requires parent to be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_device_introduce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntroduceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs before any search, so a root that is not a
      // LinearLayout throws ClassCastException at once instead of reporting a missing view.
      LinearLayout baseWrap = (LinearLayout) rootView;

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bind;
      RTextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.del;
      RTextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.guide_step;
      RImageView guideStep = ViewBindings.findChildViewById(rootView, id);
      if (guideStep == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_status;
      TextView tvDeviceConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.video;
      RelativeLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityDeviceIntroduceDetailBinding((LinearLayout) rootView, baseWrap, bg, bind,
          del, guideStep, mShadowLayout, tvDeviceConnectStatus, tvDeviceName, video);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable name, for
    // example package:id/guide_step when the guide_step lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
