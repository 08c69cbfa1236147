/*
 * Binds the community fragment layout, a FrameLayout root holding a swipe-refresh container, a
 * WZPWrapRecyclerView, a comment input row and a toolbar. inflate loads
 * R.layout.fragment_community and passes the root to bind, which resolves ten children by ID in a
 * fixed order. For three of them (the load-more footer, the refresh header and toolbar_layout),
 * bind first finds the view and then wraps it in its own binding class, so those fields hold
 * bindings rather than views. Construction happens only after every lookup succeeds; otherwise the
 * first missing ID is reported in a NullPointerException.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutClassicFooterBinding;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;
import com.dalderio.baselibrary.databinding.LayoutWzpRefreshHeaderBinding;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.ViewpagerSwipeRefreshLayout;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final REditText editMessageInfo;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Binding built by LayoutClassicFooterBinding.bind from the view under swipe_load_more_footer.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  /**
   * Binding built by LayoutWzpRefreshHeaderBinding.bind from the view under swipe_refresh_header.
   */
  @NonNull
  public final LayoutWzpRefreshHeaderBinding swipeRefreshHeader;

  @NonNull
  public final WZPWrapRecyclerView swipeTarget;

  /**
   * Separate from swipeTarget; both are resolved by ID under the root, and neither is derived from
   * the other here.
   */
  @NonNull
  public final ViewpagerSwipeRefreshLayout swipeToLoadLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutTopBinding toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarWrap;

  @NonNull
  public final RTextView tvSendMessage;

  private FragmentCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull REditText editMessageInfo, @NonNull LinearLayout llComment,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutWzpRefreshHeaderBinding swipeRefreshHeader,
      @NonNull WZPWrapRecyclerView swipeTarget,
      @NonNull ViewpagerSwipeRefreshLayout swipeToLoadLayout, @NonNull Toolbar toolbar,
      @NonNull LayoutTopBinding toolbarLayout, @NonNull RelativeLayout toolbarWrap,
      @NonNull RTextView tvSendMessage) {
    this.rootView = rootView;
    this.editMessageInfo = editMessageInfo;
    this.llComment = llComment;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarWrap = toolbarWrap;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first, so a break leaves it at the failing lookup. For example, if
    // swipe_target and toolbar are both absent, swipe_target is reported because it is checked
    // first.
    missingId: {
      id = R.id.edit_message_info;
      REditText editMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (editMessageInfo == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // Found as a plain View and passed to the wrapping bind only after the null check. A missing
      // footer is therefore reported here under its own ID.
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      // Handled the same way as the footer: locate, null-check, then wrap.
      View swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutWzpRefreshHeaderBinding binding_swipeRefreshHeader = LayoutWzpRefreshHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      WZPWrapRecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      ViewpagerSwipeRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // toolbar_layout is looked up after toolbar; the order here only decides which missing ID is
      // reported first.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutTopBinding binding_toolbarLayout = LayoutTopBinding.bind(toolbarLayout);

      id = R.id.toolbar_wrap;
      RelativeLayout toolbarWrap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrap == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      RTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the bound root has another type. The
      // wrapped bindings are passed in place of their views.
      return new FragmentCommunityBinding((FrameLayout) rootView, editMessageInfo, llComment,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout,
          toolbar, binding_toolbarLayout, toolbarWrap, tvSendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
