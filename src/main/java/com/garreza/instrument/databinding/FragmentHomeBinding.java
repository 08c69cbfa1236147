/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated ID searches. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up seven required children, wraps the toolbar_layout child in its own
 * LayoutTopBinding, and builds the instance only if every lookup succeeds. Fields are final and
 * set once in the private constructor, so a binding can only come from bind and never holds a null
 * child. A missing child aborts with a NullPointerException naming its resource rather than
 * returning a partial binding.
 */
package com.garreza.instrument.databinding;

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

import com.garreza.instrument.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;
import com.dalderio.viewpager2.library.WZPViewpagerAndIndictor;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts its argument to LinearLayout,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RLinearLayout baiduMirror;

    @NonNull
    public final WZPViewpagerAndIndictor banner;

    @NonNull
    public final RLinearLayout linBeautyInstrument;

    @NonNull
    public final ShadowLayout mShadowLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A nested binding rather than a View: bind finds the toolbar_layout child as a plain View and
     * hands it to LayoutTopBinding.bind, so the views inside it are reached through this object.
     */
    @NonNull
    public final LayoutTopBinding toolbarLayout;

    @NonNull
    public final RelativeLayout toolbarWrap;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RLinearLayout baiduMirror,
            @NonNull WZPViewpagerAndIndictor banner, @NonNull RLinearLayout linBeautyInstrument,
            @NonNull ShadowLayout mShadowLayout, @NonNull Toolbar toolbar,
            @NonNull LayoutTopBinding toolbarLayout, @NonNull RelativeLayout toolbarWrap) {
        this.rootView = rootView;
        this.baiduMirror = baiduMirror;
        this.banner = banner;
        this.linBeautyInstrument = linBeautyInstrument;
        this.mShadowLayout = mShadowLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarWrap = toolbarWrap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when a parent is given: the parent only
        // supplies layout params, and inflating with true would return the parent instead of the
        // layout root that bind expects. Attaching is done separately by addView.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // id is declared outside the labeled block so it still holds the last ID tried when a
        // break jumps past the return. For example, if the toolbar lookup fails, id equals
        // R.id.toolbar and the message names that resource.
        missingId: {
            id = R.id.baidu_mirror;
            RLinearLayout baiduMirror = ViewBindings.findChildViewById(rootView, id);
            if (baiduMirror == null) {
                break missingId;
            }

            id = R.id.banner;
            WZPViewpagerAndIndictor banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.lin_beauty_instrument;
            RLinearLayout linBeautyInstrument = ViewBindings.findChildViewById(rootView, id);
            if (linBeautyInstrument == null) {
                break missingId;
            }

            id = R.id.mShadowLayout;
            ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mShadowLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Built only after the null check, so LayoutTopBinding.bind is never handed null; it
            // builds the nested binding from that subtree.
            LayoutTopBinding binding_toolbarLayout = LayoutTopBinding.bind(toolbarLayout);

            id = R.id.toolbar_wrap;
            RelativeLayout toolbarWrap = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWrap == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout root to
            // be a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, baiduMirror, banner,
                    linBeautyInstrument, mShadowLayout, toolbar, binding_toolbarLayout,
                    toolbarWrap);
        }
        // getResourceName yields the package:type/entry form, so the message identifies the layout
        // ID of the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
