/*
 * Wraps the shopping-cart screen's inflated layout, whose root is a LinearLayout, and holds
 * non-null references to its cart list, refresh header, load-more footer, bottom bar and
 * select-all and purchase controls. Either inflate overload inflates the layout and hands its root
 * to bind. bind resolves every required child by id and only then calls the private constructor,
 * so a finished instance never holds a missing view. The two included sub-layouts are exposed as
 * their own binding objects rather than as raw views.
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
import com.garreza.instrument.common.views.swipmenu.WZPSwipMenuRecyclerView;
import com.ruffian.library.widget.RRelativeLayout;
import com.dalderio.baselibrary.databinding.LayoutClassicFooterBinding;
import com.dalderio.baselibrary.databinding.LayoutWzpRefreshHeaderBinding;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeToLoadLayout;

public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the View it receives to this type, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRelativeLayout bottomControl;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final TextView showPice;

  /**
   * Holds the nested binding of the included footer layout, so the footer's own children are
   * reached through this object rather than by id lookups here.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutWzpRefreshHeaderBinding swipeRefreshHeader;

  @NonNull
  public final WZPSwipMenuRecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so bind is the only caller and every argument has already been checked non-null
   * before an instance exists.
   */
  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull RRelativeLayout bottomControl, @NonNull TextView purchase,
      @NonNull ImageView selectAll, @NonNull TextView showPice,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutWzpRefreshHeaderBinding swipeRefreshHeader,
      @NonNull WZPSwipMenuRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.purchase = purchase;
    this.selectAll = selectAll;
    this.showPice = showPice;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvSelectAll = tvSelectAll;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the root's layout_ attributes get
   * no parent to turn them into LayoutParams.
   */
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects; parent here only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the fixed order below, searching only beneath rootView and not
   * rootView itself. rootView must be a LinearLayout, or the final cast throws ClassCastException
   * after all the lookups have succeeded.
   */
  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_control;
      RRelativeLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.show_pice;
      TextView showPice = ViewBindings.findChildViewById(rootView, id);
      if (showPice == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The include's root view is handed to the nested binding's bind, and that result, not the
      // view, is what the constructor stores.
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutWzpRefreshHeaderBinding binding_swipeRefreshHeader = LayoutWzpRefreshHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      WZPSwipMenuRecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SwipeToLoadLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, bottomControl, purchase,
          selectAll, showPice, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget,
          swipeToLoadLayout, tvSelectAll, tvTag);
    }
    // id still holds the lookup that failed. For example, a missing tv_tag gives the message
    // "Missing required view with ID: " followed by the package-qualified name ending in
    // id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
