/*
 * Binds the device introduce layout: a LinearLayout root with an ImageView, an RImageView and a
 * TextView. Either inflate method builds the root and passes it to bind. Bind requires all three
 * children by id and otherwise throws, naming the first one missing.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;

public final class LayoutDeviceIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RImageView ivTarget;

  @NonNull
  public final TextView tvTarget;

  private LayoutDeviceIntroduceBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull RImageView ivTarget, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivTarget = ivTarget;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so the binding always wraps the inflated root.
    // LayoutInflater.inflate with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_device_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceIntroduceBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_target;
      RImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout or a subclass of it. Otherwise it
      // throws ClassCastException, not the missing-view error.
      return new LayoutDeviceIntroduceBinding((LinearLayout) rootView, bg, ivTarget, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
