/*
 * Binds the fragment_order layout, rooted in a RelativeLayout, to four typed fields. Two are
 * nested bindings built from the swipe_load_more_footer and swipe_refresh_header subtrees, and two
 * are the swipe_target and swipeToLoadLayout views. inflate builds the tree and hands its root to
 * bind. bind constructs the object only once all four lookups succeed and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.dalderio.baselibrary.databinding.LayoutClassicFooterBinding;
import com.dalderio.baselibrary.databinding.LayoutWzpRefreshHeaderBinding;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.ViewpagerSwipeRefreshLayout;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class FragmentOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Built from the swipe_load_more_footer subtree; the views inside it are reached through this
     * nested binding.
     */
    @NonNull
    public final LayoutClassicFooterBinding swipeLoadMoreFooter;

    @NonNull
    public final LayoutWzpRefreshHeaderBinding swipeRefreshHeader;

    @NonNull
    public final WZPWrapRecyclerView swipeTarget;

    @NonNull
    public final ViewpagerSwipeRefreshLayout swipeToLoadLayout;

    private FragmentOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
            @NonNull LayoutWzpRefreshHeaderBinding swipeRefreshHeader,
            @NonNull WZPWrapRecyclerView swipeTarget,
            @NonNull ViewpagerSwipeRefreshLayout swipeToLoadLayout) {
        this.rootView = rootView;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so bind receives the RelativeLayout root rather than
        // the parent. When attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Footer and header are each fetched as a plain View and converted to their nested binding
        // right after the null check, so a missing footer is reported before the header is ever
        // looked up.
        missingId: {
            id = R.id.swipe_load_more_footer;
            View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }
            LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

            id = R.id.swipe_refresh_header;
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

            // This is the only camel-case ID here, R.id.swipeToLoadLayout; the layout must keep
            // that exact name for the lookup to succeed.
            id = R.id.swipeToLoadLayout;
            ViewpagerSwipeRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a root of another class
            // throws ClassCastException here.
            return new FragmentOrderBinding((RelativeLayout) rootView, binding_swipeLoadMoreFooter,
                    binding_swipeRefreshHeader, swipeTarget, swipeToLoadLayout);
        }
        // id holds the ID of the failed lookup. For example, it is R.id.swipe_target when only
        // that view is absent, and getResourceName turns it into readable text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
