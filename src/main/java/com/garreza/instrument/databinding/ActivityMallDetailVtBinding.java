/*
 * Binds the views of the activity_mall_detail_vt layout to typed final fields, so callers reach
 * each child without repeated lookups. Either inflate overload inflates that layout and hands the
 * root to bind. bind looks up twenty-seven child views by id in a fixed order, then calls the
 * private constructor with all of them. A returned binding therefore holds a non-null reference in
 * every field, and no binding is created when any lookup fails. The root view is kept private and
 * exposed through getRoot, typed as RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;
import com.dalderio.viewpager2.library.WZPViewpagerAndIndictor;

public final class ActivityMallDetailVtBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; it is private, so callers reach the
   * layout root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields from here on are final, set once by the constructor and never reassigned,
   * one for each id looked up in bind.
   */
  @NonNull
  public final WZPViewpagerAndIndictor banner;

  @NonNull
  public final RRelativeLayout bottomControl;

  @NonNull
  public final TextView cart;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final WZPWrapRecyclerView detailRecyclerview;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivMore3;

  @NonNull
  public final LinearLayout linCart;

  @NonNull
  public final LinearLayout linService;

  /**
   * Declared as ShadowLayout here, while the mode-detail binding declares a field of the same name
   * as a CardView, so code shared between those screens cannot assume one type for it.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView pUnit;

  /**
   * pages and tvCartCount are typed as RTextView, not TextView, so the view found under each of
   * these ids must be an RTextView for the assignment in bind to succeed.
   */
  @NonNull
  public final RTextView pages;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final RelativeLayout rlParams;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout selectSpec;

  @NonNull
  public final TextView showParams;

  @NonNull
  public final TextView showService;

  @NonNull
  public final TextView showSpecification;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final RTextView tvCartCount;

  @NonNull
  public final TextView tvPrePrice;

  @NonNull
  public final TextView tvSaleNums;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * arguments arrive in field order and are stored without further checks.
   */
  private ActivityMallDetailVtBinding(@NonNull RelativeLayout rootView,
      @NonNull WZPViewpagerAndIndictor banner, @NonNull RRelativeLayout bottomControl,
      @NonNull TextView cart, @NonNull NestedScrollView content, @NonNull TextView desc,
      @NonNull WZPWrapRecyclerView detailRecyclerview, @NonNull ImageView ivMore1,
      @NonNull ImageView ivMore2, @NonNull ImageView ivMore3, @NonNull LinearLayout linCart,
      @NonNull LinearLayout linService, @NonNull ShadowLayout mShadowLayout, @NonNull TextView pUnit,
      @NonNull RTextView pages, @NonNull TextView purchase, @NonNull RelativeLayout rlParams,
      @NonNull RelativeLayout rlService, @NonNull RelativeLayout selectSpec,
      @NonNull TextView showParams, @NonNull TextView showService, @NonNull TextView showSpecification,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3,
      @NonNull RTextView tvCartCount, @NonNull TextView tvPrePrice, @NonNull TextView tvSaleNums) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomControl = bottomControl;
    this.cart = cart;
    this.content = content;
    this.desc = desc;
    this.detailRecyclerview = detailRecyclerview;
    this.ivMore1 = ivMore1;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.linCart = linCart;
    this.linService = linService;
    this.mShadowLayout = mShadowLayout;
    this.pUnit = pUnit;
    this.pages = pages;
    this.purchase = purchase;
    this.rlParams = rlParams;
    this.rlService = rlService;
    this.selectSpec = selectSpec;
    this.showParams = showParams;
    this.showService = showService;
    this.showSpecification = showSpecification;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tvCartCount = tvCartCount;
    this.tvPrePrice = tvPrePrice;
    this.tvSaleNums = tvSaleNums;
  }

  /**
   * Returns the root held since construction; the RelativeLayout return type lets callers use it
   * as that class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent turns the root's layout_ attributes
   * into layout parameters; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ActivityMallDetailVtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to LayoutInflater.inflate with attach false, so it only supplies
   * layout parameters and inflate returns the layout root rather than the parent; attaching is
   * then done by addView. With attachToParent true the parent is dereferenced, so a null parent
   * then throws NullPointerException.
   */
  @NonNull
  public static ActivityMallDetailVtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_detail_vt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to RelativeLayout only after every lookup
   * succeeds, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  public static ActivityMallDetailVtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found, and later views are not searched. For example, if banner through tag_3 are
    // found but tv_cart_count is absent, id equals R.id.tv_cart_count, and tv_pre_price and
    // tv_sale_nums are never looked up.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so this assignment casts the found view to the declared
      // type; a view with this id but a different class throws ClassCastException instead of
      // taking the missing-view path.
      WZPViewpagerAndIndictor banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RRelativeLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.cart;
      TextView cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail_recyclerview;
      WZPWrapRecyclerView detailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_more_1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_more_2;
      ImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more_3;
      ImageView ivMore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.lin_cart;
      LinearLayout linCart = ViewBindings.findChildViewById(rootView, id);
      if (linCart == null) {
        break missingId;
      }

      id = R.id.lin_service;
      LinearLayout linService = ViewBindings.findChildViewById(rootView, id);
      if (linService == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.p_unit;
      TextView pUnit = ViewBindings.findChildViewById(rootView, id);
      if (pUnit == null) {
        break missingId;
      }

      id = R.id.pages;
      RTextView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.purchase;
      TextView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rl_params;
      RelativeLayout rlParams = ViewBindings.findChildViewById(rootView, id);
      if (rlParams == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      id = R.id.select_spec;
      RelativeLayout selectSpec = ViewBindings.findChildViewById(rootView, id);
      if (selectSpec == null) {
        break missingId;
      }

      id = R.id.show_params;
      TextView showParams = ViewBindings.findChildViewById(rootView, id);
      if (showParams == null) {
        break missingId;
      }

      id = R.id.show_service;
      TextView showService = ViewBindings.findChildViewById(rootView, id);
      if (showService == null) {
        break missingId;
      }

      id = R.id.show_Specification;
      TextView showSpecification = ViewBindings.findChildViewById(rootView, id);
      if (showSpecification == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      RTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_pre_price;
      TextView tvPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_nums;
      TextView tvSaleNums = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNums == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; rootView itself is cast
      // here, not looked up.
      return new ActivityMallDetailVtBinding((RelativeLayout) rootView, banner, bottomControl, cart,
          content, desc, detailRecyclerview, ivMore1, ivMore2, ivMore3, linCart, linService,
          mShadowLayout, pUnit, pages, purchase, rlParams, rlService, selectSpec, showParams,
          showService, showSpecification, tag1, tag2, tag3, tvCartCount, tvPrePrice, tvSaleNums);
    }
    // getResourceName turns the failing integer id into its full resource name, which in the
    // example above ends in id/tv_cart_count, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child produces the same exception class, so the view that failed is known only
    // from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
