/*
 * Binds the result share layout: an EditText, an ImageView and a submit TextView under a
 * RelativeLayout root. inflate loads the layout and calls bind. bind finds the three children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ActivityDeviceDetectResultShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText shareContent;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView tvSubmitShare;

  /**
   * The constructor is private, so every instance comes from bind with all three views already
   * found and non-null.
   */
  private ActivityDeviceDetectResultShareBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText shareContent, @NonNull ImageView shareImg, @NonNull TextView tvSubmitShare) {
    this.rootView = rootView;
    this.shareContent = shareContent;
    this.shareImg = shareImg;
    this.tvSubmitShare = tvSubmitShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetectResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetectResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand. When attachToParent is true, a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_device_detect_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetectResultShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // If share_content is found but share_img is missing, id holds R.id.share_img at the break,
      // and that name appears in the exception.
      id = R.id.share_content;
      EditText shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.tv_submit_share;
      TextView tvSubmitShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitShare == null) {
        break missingId;
      }

      // Reached only when all three views exist. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityDeviceDetectResultShareBinding((RelativeLayout) rootView, shareContent,
          shareImg, tvSubmitShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
