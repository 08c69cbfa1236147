/*
 * Binds the views of the fragment_mine layout, whose root is a NestedScrollView, to 32 typed
 * fields; one of them is a nested LayoutTopBinding for toolbar_layout. Callers either go through
 * an inflate overload, which builds the tree and passes its root to bind, or call bind on a root
 * they already hold. bind performs the lookups in alphabetical order of ID name and constructs the
 * object only when every one succeeds, so a returned binding never holds a null child. The first
 * lookup that fails stops binding and raises a NullPointerException that names the resource.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts its argument to NestedScrollView, so handing it a root of
     * another class throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout jf;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final LinearLayout lin3;

    @NonNull
    public final LinearLayout linMall;

    @NonNull
    public final LinearLayout llJfSc;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final TextView modifyPersonalInfo;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final RelativeLayout orderAllOrder;

    @NonNull
    public final RelativeLayout orderCart;

    @NonNull
    public final RelativeLayout orderUnpay;

    @NonNull
    public final RelativeLayout orderUnreceive;

    @NonNull
    public final RelativeLayout rlAccountSetting;

    @NonNull
    public final RelativeLayout rlAddress;

    @NonNull
    public final RelativeLayout rlVersion;

    @NonNull
    public final RTextView rolename;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView sex;

    @NonNull
    public final ImageView shopAllOrder;

    @NonNull
    public final ImageView shopCart;

    @NonNull
    public final ImageView shopWaitingPay;

    @NonNull
    public final ImageView shopWaitingRecive;

    @NonNull
    public final LinearLayout signIn;

    @NonNull
    public final RTextView tag1;

    @NonNull
    public final RTextView tag2;

    @NonNull
    public final ImageView toSign;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Wraps the toolbar_layout subtree; the views inside it are reached through this binding, not
     * found directly by this class.
     */
    @NonNull
    public final LayoutTopBinding toolbarLayout;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final RImageView userAvator;

    @NonNull
    public final LinearLayout wrap;

    /**
     * Private, so instances come only from bind, which passes every argument as a non-null view
     * already found under the root; arguments follow the same order as the lookups.
     */
    private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout jf,
            @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
            @NonNull LinearLayout linMall, @NonNull LinearLayout llJfSc,
            @NonNull LinearLayout llOrder, @NonNull TextView modifyPersonalInfo,
            @NonNull TextView nickname, @NonNull RelativeLayout orderAllOrder,
            @NonNull RelativeLayout orderCart, @NonNull RelativeLayout orderUnpay,
            @NonNull RelativeLayout orderUnreceive, @NonNull RelativeLayout rlAccountSetting,
            @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlVersion,
            @NonNull RTextView rolename, @NonNull TextView score, @NonNull TextView sex,
            @NonNull ImageView shopAllOrder, @NonNull ImageView shopCart,
            @NonNull ImageView shopWaitingPay, @NonNull ImageView shopWaitingRecive,
            @NonNull LinearLayout signIn, @NonNull RTextView tag1, @NonNull RTextView tag2,
            @NonNull ImageView toSign, @NonNull Toolbar toolbar,
            @NonNull LayoutTopBinding toolbarLayout, @NonNull TextView tvVersion,
            @NonNull RImageView userAvator, @NonNull LinearLayout wrap) {
        this.rootView = rootView;
        this.jf = jf;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.lin3 = lin3;
        this.linMall = linMall;
        this.llJfSc = llJfSc;
        this.llOrder = llOrder;
        this.modifyPersonalInfo = modifyPersonalInfo;
        this.nickname = nickname;
        this.orderAllOrder = orderAllOrder;
        this.orderCart = orderCart;
        this.orderUnpay = orderUnpay;
        this.orderUnreceive = orderUnreceive;
        this.rlAccountSetting = rlAccountSetting;
        this.rlAddress = rlAddress;
        this.rlVersion = rlVersion;
        this.rolename = rolename;
        this.score = score;
        this.sex = sex;
        this.shopAllOrder = shopAllOrder;
        this.shopCart = shopCart;
        this.shopWaitingPay = shopWaitingPay;
        this.shopWaitingRecive = shopWaitingRecive;
        this.signIn = signIn;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.toSign = toSign;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvVersion = tvVersion;
        this.userAvator = userAvator;
        this.wrap = wrap;
    }

    /**
     * Returns the same NestedScrollView that was passed to bind, typed narrowly so callers need no
     * cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater: inflating with true would return the
        // parent rather than the layout root, and bind would then apply its NestedScrollView cast
        // to the parent. Attaching is done by addView afterwards instead.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup leave with break, skipping the constructor; id
        // is declared before it so its last value survives to the error path below.
        missingId: {
            id = R.id.jf;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of another class under this ID throws ClassCastException here
            // instead of reaching the null check.
            LinearLayout jf = ViewBindings.findChildViewById(rootView, id);
            if (jf == null) {
                break missingId;
            }

            // If jf was found but lin_1 is not, id equals R.id.lin_1 at the break, so the message
            // names lin_1 and none of the later lookups run.
            id = R.id.lin_1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin_2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.lin_3;
            LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
            if (lin3 == null) {
                break missingId;
            }

            id = R.id.lin_mall;
            LinearLayout linMall = ViewBindings.findChildViewById(rootView, id);
            if (linMall == null) {
                break missingId;
            }

            id = R.id.ll_jfSc;
            LinearLayout llJfSc = ViewBindings.findChildViewById(rootView, id);
            if (llJfSc == null) {
                break missingId;
            }

            id = R.id.ll_order;
            LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
            if (llOrder == null) {
                break missingId;
            }

            id = R.id.modify_personal_info;
            TextView modifyPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (modifyPersonalInfo == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            // The four order_ containers are required as RelativeLayout; if the layout switches
            // one to another container class, the field type must change too or this assignment
            // fails.
            id = R.id.order_all_order;
            RelativeLayout orderAllOrder = ViewBindings.findChildViewById(rootView, id);
            if (orderAllOrder == null) {
                break missingId;
            }

            id = R.id.order_cart;
            RelativeLayout orderCart = ViewBindings.findChildViewById(rootView, id);
            if (orderCart == null) {
                break missingId;
            }

            id = R.id.order_unpay;
            RelativeLayout orderUnpay = ViewBindings.findChildViewById(rootView, id);
            if (orderUnpay == null) {
                break missingId;
            }

            id = R.id.order_unreceive;
            RelativeLayout orderUnreceive = ViewBindings.findChildViewById(rootView, id);
            if (orderUnreceive == null) {
                break missingId;
            }

            id = R.id.rl_account_setting;
            RelativeLayout rlAccountSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountSetting == null) {
                break missingId;
            }

            id = R.id.rl_address;
            RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
            if (rlAddress == null) {
                break missingId;
            }

            id = R.id.rl_version;
            RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
            if (rlVersion == null) {
                break missingId;
            }

            // rolename, tag_1 and tag_2 must be RTextView instances, not plain TextView, because
            // their fields are declared with that library type.
            id = R.id.rolename;
            RTextView rolename = ViewBindings.findChildViewById(rootView, id);
            if (rolename == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.sex;
            TextView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            // The four shop_ views are declared as ImageView, so any ImageView subclass used in
            // the layout is accepted here.
            id = R.id.shop_all_order;
            ImageView shopAllOrder = ViewBindings.findChildViewById(rootView, id);
            if (shopAllOrder == null) {
                break missingId;
            }

            id = R.id.shop_cart;
            ImageView shopCart = ViewBindings.findChildViewById(rootView, id);
            if (shopCart == null) {
                break missingId;
            }

            id = R.id.shop_waiting_pay;
            ImageView shopWaitingPay = ViewBindings.findChildViewById(rootView, id);
            if (shopWaitingPay == null) {
                break missingId;
            }

            id = R.id.shop_waiting_recive;
            ImageView shopWaitingRecive = ViewBindings.findChildViewById(rootView, id);
            if (shopWaitingRecive == null) {
                break missingId;
            }

            id = R.id.sign_in;
            LinearLayout signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }

            id = R.id.tag_1;
            RTextView tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag_2;
            RTextView tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            id = R.id.to_sign;
            ImageView toSign = ViewBindings.findChildViewById(rootView, id);
            if (toSign == null) {
                break missingId;
            }

            // toolbar and toolbar_layout are separate required IDs; both must exist in
            // fragment_mine for binding to succeed.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Looked up as a plain View because it only feeds LayoutTopBinding.bind; the null
            // check must come first so that call never receives null.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Built before tv_version is checked, so if a later lookup fails this nested binding
            // is simply discarded along with everything else.
            LayoutTopBinding binding_toolbarLayout = LayoutTopBinding.bind(toolbarLayout);

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // user_avator must be an RImageView; a plain ImageView under this ID fails the
            // assignment cast.
            id = R.id.user_avator;
            RImageView userAvator = ViewBindings.findChildViewById(rootView, id);
            if (userAvator == null) {
                break missingId;
            }

            // wrap is the last lookup, so it is reported only when every other ID was found. With
            // both tag_2 and wrap absent, the message names tag_2.
            id = R.id.wrap;
            LinearLayout wrap = ViewBindings.findChildViewById(rootView, id);
            if (wrap == null) {
                break missingId;
            }

            // Reached only after all 32 lookups succeed; the cast requires the root to be a
            // NestedScrollView.
            return new FragmentMineBinding((NestedScrollView) rootView, jf, lin1, lin2, lin3,
                    linMall, llJfSc, llOrder, modifyPersonalInfo, nickname, orderAllOrder,
                    orderCart, orderUnpay, orderUnreceive, rlAccountSetting, rlAddress, rlVersion,
                    rolename, score, sex, shopAllOrder, shopCart, shopWaitingPay, shopWaitingRecive,
                    signIn, tag1, tag2, toSign, toolbar, binding_toolbarLayout, tvVersion, userAvator,
                    wrap);
        }
        // Runs only after a break. The local String shares the label's name, which Java allows
        // because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
