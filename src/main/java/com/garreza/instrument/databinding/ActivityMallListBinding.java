/*
 * Binds the activity_mall_list layout, whose root is a NestedScrollView, to three typed fields: a
 * banner, a ShadowLayout and a WZPWrapRecyclerView. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks the three ids in order and builds the binding only when all
 * are found; otherwise it throws with the missing id's resource name.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.lihang.ShadowLayout;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.viewpager2.library.WZPViewpagerAndIndictor;

public final class ActivityMallListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WZPViewpagerAndIndictor banner;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final WZPWrapRecyclerView mallRecyclerview;

  private ActivityMallListBinding(@NonNull NestedScrollView rootView,
      @NonNull WZPViewpagerAndIndictor banner, @NonNull ShadowLayout mShadowLayout,
      @NonNull WZPWrapRecyclerView mallRecyclerview) {
    this.rootView = rootView;
    this.banner = banner;
    this.mShadowLayout = mShadowLayout;
    this.mallRecyclerview = mallRecyclerview;
  }

  /**
   * Typed as NestedScrollView, unlike the RelativeLayout root of the mall detail binding, because
   * bind casts the root to that class.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id whose lookup returned null; for example, it is
    // R.id.mall_recyclerview when only banner and mShadowLayout exist.
    missingId: {
      id = R.id.banner;
      WZPViewpagerAndIndictor banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.mall_recyclerview;
      WZPWrapRecyclerView mallRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mallRecyclerview == null) {
        break missingId;
      }

      // A layout root that is not a NestedScrollView fails here with ClassCastException, even
      // though all three children were found.
      return new ActivityMallListBinding((NestedScrollView) rootView, banner, mShadowLayout,
          mallRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
