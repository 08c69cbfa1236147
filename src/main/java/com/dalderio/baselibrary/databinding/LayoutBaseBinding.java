/*
 * Binds the layout_base layout, a LinearLayout root under which a RelativeLayout toolbarWrap and a
 * Toolbar are found by id in bind. baseContainer is not looked up, because it is the root itself.
 * Views added to baseContainer therefore go directly into the root that getRoot returns.
 */
package com.dalderio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderio.baselibrary.R;

public final class LayoutBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarWrap;

  private LayoutBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseContainer,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarWrap) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // baseContainer is the same object as rootView. The cast throws ClassCastException before
      // any lookup if the root is not a LinearLayout.
      LinearLayout baseContainer = (LinearLayout) rootView;

      // toolbar is searched before toolbar_wrap. If both are missing, only toolbar is named in the
      // exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_wrap;
      RelativeLayout toolbarWrap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrap == null) {
        break missingId;
      }

      return new LayoutBaseBinding((LinearLayout) rootView, baseContainer, toolbar, toolbarWrap);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
