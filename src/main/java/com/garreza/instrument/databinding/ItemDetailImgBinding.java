/*
 * Gives typed access to the item_detail_img layout, a LinearLayout root holding a single
 * ImageView. Inflation hands the new tree to bind, which finds the image once and throws if it is
 * absent.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ItemDetailImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailIv;

  private ItemDetailImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailIv) {
    this.rootView = rootView;
    this.detailIv = detailIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached afterwards by addView, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailImgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit for success, the return, and one for failure, the break that
    // falls through to the throw.
    missingId: {
      ImageView detailIv = ViewBindings.findChildViewById(rootView, R.id.detail_iv);
      if (detailIv == null) {
        id = R.id.detail_iv;
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new ItemDetailImgBinding((LinearLayout) rootView, detailIv);
    }
    // The ID is turned into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
