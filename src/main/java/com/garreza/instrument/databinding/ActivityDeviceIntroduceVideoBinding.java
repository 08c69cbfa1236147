/*
 * Holds typed references to the views of the activity_device_introduce_video layout, including a
 * JZCircleVideo player view and a ShadowLayout. The inflate overloads produce the view tree and
 * route it through bind. bind resolves five children by ID in order and either returns a fully
 * populated binding or throws for the first ID it cannot find. getRoot exposes the RelativeLayout
 * root.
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
import com.garreza.instrument.coreFunction.views.JZCircleVideo;
import com.lihang.ShadowLayout;

public final class ActivityDeviceIntroduceVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final JZCircleVideo jzVideo;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView showDesc;

  @NonNull
  public final RelativeLayout video;

  private ActivityDeviceIntroduceVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bg, @NonNull JZCircleVideo jzVideo,
      @NonNull ShadowLayout mShadowLayout, @NonNull TextView showDesc,
      @NonNull RelativeLayout video) {
    this.rootView = rootView;
    this.bg = bg;
    this.jzVideo = jzVideo;
    this.mShadowLayout = mShadowLayout;
    this.showDesc = showDesc;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntroduceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntroduceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout parameters but does not attach; the explicit addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_device_introduce_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntroduceVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Lookups run in declaration order: if both jz_video and show_desc were missing, id would hold
    // R.id.jz_video at the break, and only that name would appear in the message.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JZCircleVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.show_desc;
      TextView showDesc = ViewBindings.findChildViewById(rootView, id);
      if (showDesc == null) {
        break missingId;
      }

      id = R.id.video;
      RelativeLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // All five references are non-null at this point, which is what allows the fields to be
      // declared @NonNull.
      return new ActivityDeviceIntroduceVideoBinding((RelativeLayout) rootView, bg, jzVideo,
          mShadowLayout, showDesc, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
