/*
 * Binds the item_community_image_single layout: inflate builds the tree and passes it to bind.
 * bind looks up one child image by id and exposes the LinearLayout root twice, through getRoot and
 * as imageLayout. A missing good_img stops binding with an exception naming that id.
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

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;

public final class ItemCommunityImageSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView goodImg;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout imageLayout;

  private ItemCommunityImageSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView goodImg, @NonNull LinearLayout imageLayout) {
    this.rootView = rootView;
    this.goodImg = goodImg;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_image_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityImageSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.good_img;
      RImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since imageLayout is the root view
      // itself; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout imageLayout = (LinearLayout) rootView;

      return new ItemCommunityImageSingleBinding((LinearLayout) rootView, goodImg, imageLayout);
    }
    // Reached only when good_img was not found, so id is R.id.good_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
