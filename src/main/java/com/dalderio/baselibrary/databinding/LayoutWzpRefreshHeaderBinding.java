/*
 * Binds the layout_wzp_refresh_header layout, whose root is a WZPRefreshHeaderView. bind gathers
 * seven child views by id, in field order, sets headerRoot to the root itself, and then builds the
 * binding. The first missing child ends the search and throws NullPointerException with that id's
 * resource name. getRoot and headerRoot return the same object.
 */
package com.dalderio.baselibrary.databinding;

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

import com.dalderio.baselibrary.R;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;

public final class LayoutWzpRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final WZPRefreshHeaderView rootView;

  @NonNull
  public final RelativeLayout headLy;

  @NonNull
  public final WZPRefreshHeaderView headerRoot;

  @NonNull
  public final ImageView pullIcon;

  @NonNull
  public final ImageView refreshingIcon;

  @NonNull
  public final ImageView stateIv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final RelativeLayout stateTvLy;

  @NonNull
  public final TextView txRefreshtime;

  private LayoutWzpRefreshHeaderBinding(@NonNull WZPRefreshHeaderView rootView,
      @NonNull RelativeLayout headLy, @NonNull WZPRefreshHeaderView headerRoot,
      @NonNull ImageView pullIcon, @NonNull ImageView refreshingIcon, @NonNull ImageView stateIv,
      @NonNull TextView stateTv, @NonNull RelativeLayout stateTvLy,
      @NonNull TextView txRefreshtime) {
    this.rootView = rootView;
    this.headLy = headLy;
    this.headerRoot = headerRoot;
    this.pullIcon = pullIcon;
    this.refreshingIcon = refreshingIcon;
    this.stateIv = stateIv;
    this.stateTv = stateTv;
    this.stateTvLy = stateTvLy;
    this.txRefreshtime = txRefreshtime;
  }

  @Override
  @NonNull
  public WZPRefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWzpRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWzpRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters while the root stays detached. attachToParent
    // true adds the root below and then needs that parent.
    View root = inflater.inflate(R.layout.layout_wzp_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWzpRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // head_ly is searched before the root is cast. When it is missing, the exception names it
      // even if the root is of another type.
      id = R.id.head_ly;
      RelativeLayout headLy = ViewBindings.findChildViewById(rootView, id);
      if (headLy == null) {
        break missingId;
      }

      // From here on, a root that is not a WZPRefreshHeaderView throws ClassCastException before
      // the remaining six lookups run.
      WZPRefreshHeaderView headerRoot = (WZPRefreshHeaderView) rootView;

      // Each later lookup reassigns id first, so the break out of the block carries the id that
      // returned null.
      id = R.id.pull_icon;
      ImageView pullIcon = ViewBindings.findChildViewById(rootView, id);
      if (pullIcon == null) {
        break missingId;
      }

      id = R.id.refreshing_icon;
      ImageView refreshingIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshingIcon == null) {
        break missingId;
      }

      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.state_tv_ly;
      RelativeLayout stateTvLy = ViewBindings.findChildViewById(rootView, id);
      if (stateTvLy == null) {
        break missingId;
      }

      id = R.id.tx_refreshtime;
      TextView txRefreshtime = ViewBindings.findChildViewById(rootView, id);
      if (txRefreshtime == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded, so every field of the new
      // binding is non-null.
      return new LayoutWzpRefreshHeaderBinding((WZPRefreshHeaderView) rootView, headLy, headerRoot,
          pullIcon, refreshingIcon, stateIv, stateTv, stateTvLy, txRefreshtime);
    }
    // Example: if refreshing_icon is absent, head_ly and pull_icon were found and id is
    // R.id.refreshing_icon. state_iv and the lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
