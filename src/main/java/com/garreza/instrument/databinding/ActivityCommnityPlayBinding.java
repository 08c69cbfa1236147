/*
 * Binds the activity_commnity_play layout, whose one required child is a JzvdStd video view under
 * jz_video. inflate builds the layout and passes its root to bind, which throws with the name
 * jz_video if that view is absent.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.garreza.instrument.R;

public final class ActivityCommnityPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The JzvdStd player view; bind throws ClassCastException if the view under jz_video has another
   * class.
   */
  @NonNull
  public final JzvdStd jzVideo;

  private ActivityCommnityPlayBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd jzVideo) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommnityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommnityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout itself; a true attachToParent also needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_commnity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommnityPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityCommnityPlayBinding((LinearLayout) rootView, jzVideo);
    }
    // jz_video is the only lookup, so id is always R.id.jz_video here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
