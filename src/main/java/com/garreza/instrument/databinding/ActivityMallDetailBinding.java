/*
 * Binds the activity_mall_detail layout's 22 required children to public final fields beside its
 * RelativeLayout root. Among these children are an AppBarLayout, a Toolbar, a NestedScrollView and
 * a WZPMutiFunctionViewpager. Both inflate overloads end in bind, which looks the children up one
 * by one beneath the given root and throws on the first that is absent. Otherwise bind creates the
 * instance through the private constructor, the only path to one. The object holds references
 * only, and getRoot returns the same root that bind received.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

/**
 * A view binding for R.layout.activity_mall_detail that replaces findByViewId.
 */
public final class ActivityMallDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WZPMutiFunctionViewpager banner;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final TextView pUnit;

  /**
   * pages is the only RTextView here; the lookup in bind relies on that class, so changing the
   * widget type in the layout must be matched by this field's type.
   */
  @NonNull
  public final RTextView pages;

  @NonNull
  public final TextView purchase;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final RelativeLayout service;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView showParams;

  @NonNull
  public final TextView showService;

  /**
   * The name keeps the capital S of show_Specification and drops its underscore; the next field
   * comes from show_Specification_2, where the trailing _2 becomes a plain 2.
   */
  @NonNull
  public final TextView showSpecification;

  @NonNull
  public final TextView showSpecification2;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleNum;

  /**
   * Thirteen parameters are TextViews and three are ImageViews, so the positional call in bind
   * must list them in exactly this order. A swap such as tag1 with tag2 would compile and quietly
   * bind each tag to the other's field.
   */
  private ActivityMallDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WZPMutiFunctionViewpager banner,
      @NonNull TextView desc, @NonNull ImageView ivBack, @NonNull ImageView ivCart,
      @NonNull TextView pUnit, @NonNull RTextView pages, @NonNull TextView purchase,
      @NonNull NestedScrollView scrollview, @NonNull RelativeLayout service,
      @NonNull ImageView serviceIcon, @NonNull TextView showParams, @NonNull TextView showService,
      @NonNull TextView showSpecification, @NonNull TextView showSpecification2,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvPrice,
      @NonNull TextView tvSaleNum) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.desc = desc;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.pUnit = pUnit;
    this.pages = pages;
    this.purchase = purchase;
    this.scrollview = scrollview;
    this.service = service;
    this.serviceIcon = serviceIcon;
    this.showParams = showParams;
    this.showService = showService;
    this.showSpecification = showSpecification;
    this.showSpecification2 = showSpecification2;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvSaleNum = tvSaleNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the result stays detached, and the layout's root layout
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of being passed to the inflater. With attachToRoot
    // true the inflater would return the parent rather than the layout root, and bind needs that
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id and breaks out on the first missing view.
    int id;
    // id is assigned before every lookup, so breaking out of this label carries the failing id to
    // the error below. If tv_price were missing, the first 20 lookups would succeed, tv_sale_num
    // would never be searched, and the exception would name tv_price.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      WZPMutiFunctionViewpager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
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

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.service;
      RelativeLayout service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.service_icon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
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

      id = R.id.show_Specification_2;
      TextView showSpecification2 = ViewBindings.findChildViewById(rootView, id);
      if (showSpecification2 == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so the layout must use that class for this id or the
      // assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_num;
      TextView tvSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNum == null) {
        break missingId;
      }

      // Twenty-two non-null views have been collected by now; the cast makes RelativeLayout a
      // requirement for the layout's root element.
      return new ActivityMallDetailBinding((RelativeLayout) rootView, appBarLayout, banner, desc,
          ivBack, ivCart, pUnit, pages, purchase, scrollview, service, serviceIcon, showParams,
          showService, showSpecification, showSpecification2, tag1, tag2, tag3, title, toolbar,
          tvPrice, tvSaleNum);
    }
    // The message uses the resource name rather than the number, so in the tv_price example above
    // it ends in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
