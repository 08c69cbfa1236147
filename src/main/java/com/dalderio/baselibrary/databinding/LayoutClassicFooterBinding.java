/*
 * Binds the layout_classic_footer layout, whose root is a WZPLoadMoreFooterView. bind casts the
 * root, then looks up four image and text children in a fixed order and keeps them in public final
 * fields. footerRoot and rootView refer to the same object, so callers can use either one. A
 * missing child stops the lookups and throws with the name of that id.
 */
package com.dalderio.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalderio.baselibrary.R;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;

public final class LayoutClassicFooterBinding implements ViewBinding {
  @NonNull
  private final WZPLoadMoreFooterView rootView;

  @NonNull
  public final WZPLoadMoreFooterView footerRoot;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView loadstateIv;

  @NonNull
  public final TextView loadstateTv;

  @NonNull
  public final ImageView pullupIcon;

  private LayoutClassicFooterBinding(@NonNull WZPLoadMoreFooterView rootView,
      @NonNull WZPLoadMoreFooterView footerRoot, @NonNull ImageView loadingIcon,
      @NonNull ImageView loadstateIv, @NonNull TextView loadstateTv,
      @NonNull ImageView pullupIcon) {
    this.rootView = rootView;
    this.footerRoot = footerRoot;
    this.loadingIcon = loadingIcon;
    this.loadstateIv = loadstateIv;
    this.loadstateTv = loadstateTv;
    this.pullupIcon = pullupIcon;
  }

  @Override
  @NonNull
  public WZPLoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached during inflation. When attachToParent is true, it is added
    // below, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_classic_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassicFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child is searched.
      WZPLoadMoreFooterView footerRoot = (WZPLoadMoreFooterView) rootView;

      // The lookup order is loading_icon, loadstate_iv, loadstate_tv, pullup_icon. id is
      // reassigned before each search, so the break leaves the failing id in place.
      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadstate_iv;
      ImageView loadstateIv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateIv == null) {
        break missingId;
      }

      id = R.id.loadstate_tv;
      TextView loadstateTv = ViewBindings.findChildViewById(rootView, id);
      if (loadstateTv == null) {
        break missingId;
      }

      id = R.id.pullup_icon;
      ImageView pullupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullupIcon == null) {
        break missingId;
      }

      return new LayoutClassicFooterBinding((WZPLoadMoreFooterView) rootView, footerRoot,
          loadingIcon, loadstateIv, loadstateTv, pullupIcon);
    }
    // Example: if loading_icon and loadstate_iv exist but loadstate_tv does not, the message ends
    // with the resource name of loadstate_tv. pullup_icon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
