/*
 * Binds the device detect skin layout under a RelativeLayout root: a background ImageView, a
 * bottom control bar, a divider View, a shadow layout, a TextView and a container named video.
 * inflate loads the layout and hands the root to bind. bind resolves six children in order and
 * constructs the binding only if none is missing. A missing child stops the search and raises a
 * NullPointerException naming that child's id.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class ActivityDeviceDetectSkinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RLinearLayout bottomControl;

  /**
   * line1 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RRelativeLayout mShadowLayout;

  @NonNull
  public final TextView toDetect;

  @NonNull
  public final RelativeLayout video;

  /**
   * The constructor is private so that bind is the only way to build an instance, and every field
   * it receives is non-null.
   */
  private ActivityDeviceDetectSkinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull RLinearLayout bottomControl, @NonNull View line1,
      @NonNull RRelativeLayout mShadowLayout, @NonNull TextView toDetect,
      @NonNull RelativeLayout video) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomControl = bottomControl;
    this.line1 = line1;
    this.mShadowLayout = mShadowLayout;
    this.toDetect = toDetect;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetectSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetectSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached with addView instead. A
    // true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_device_detect_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetectSkinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The id is assigned before each lookup, so the break leaves it on the absent view. For
      // example, with bg, bottom_control and line_1 found but mShadowLayout missing, the exception
      // names mShadowLayout.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RLinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      RRelativeLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.to_detect;
      TextView toDetect = ViewBindings.findChildViewById(rootView, id);
      if (toDetect == null) {
        break missingId;
      }

      id = R.id.video;
      RelativeLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityDeviceDetectSkinBinding((RelativeLayout) rootView, bg, bottomControl,
          line1, mShadowLayout, toDetect, video);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
