/*
 * Binds the activity_main layout's 22 required child views, plus its RelativeLayout root, to
 * public final fields. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind searches for each child by id in a fixed order and either throws on the first
 * absent one or builds the instance from every view found. The fields come in sets: five
 * ImageViews, five ly layouts, five naviBg layouts and five TextViews, each set numbered first to
 * fifth or 1 to 5, followed by a ViewPager2 and an RLinearLayout. Nothing is kept beyond those
 * references, which never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * A view binding for R.layout.activity_main that replaces findByViewId.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name comes from its layout id, for instance img_bottom_fifth becomes
   * imgBottomFifth: underscores are dropped and the next letter is capitalised. Renaming an id
   * therefore means renaming the matching field, parameter and bind variable together.
   */
  @NonNull
  public final ImageView imgBottomFifth;

  @NonNull
  public final ImageView imgBottomFirst;

  @NonNull
  public final ImageView imgBottomFourth;

  @NonNull
  public final ImageView imgBottomSecond;

  @NonNull
  public final ImageView imgBottomThird;

  @NonNull
  public final RelativeLayout lyFifth;

  @NonNull
  public final RelativeLayout lyFirst;

  @NonNull
  public final RelativeLayout lyFourth;

  @NonNull
  public final RelativeLayout lySecond;

  @NonNull
  public final RelativeLayout lyThird;

  @NonNull
  public final RelativeLayout naviBg1;

  @NonNull
  public final RelativeLayout naviBg2;

  @NonNull
  public final RelativeLayout naviBg3;

  @NonNull
  public final RelativeLayout naviBg4;

  @NonNull
  public final RelativeLayout naviBg5;

  @NonNull
  public final TextView txBottomFifth;

  @NonNull
  public final TextView txBottomFirst;

  @NonNull
  public final TextView txBottomFourth;

  @NonNull
  public final TextView txBottomSecond;

  @NonNull
  public final TextView txBottomThird;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final RLinearLayout we;

  /**
   * Arguments are matched by position only, and twenty of them share one of three view types.
   * Swapping, say, lyFirst and lySecond in the call in bind would still compile, yet each view
   * would land in the other's field, so keep that argument list in the same order as these
   * parameters.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBottomFifth,
      @NonNull ImageView imgBottomFirst, @NonNull ImageView imgBottomFourth,
      @NonNull ImageView imgBottomSecond, @NonNull ImageView imgBottomThird,
      @NonNull RelativeLayout lyFifth, @NonNull RelativeLayout lyFirst,
      @NonNull RelativeLayout lyFourth, @NonNull RelativeLayout lySecond,
      @NonNull RelativeLayout lyThird, @NonNull RelativeLayout naviBg1,
      @NonNull RelativeLayout naviBg2, @NonNull RelativeLayout naviBg3,
      @NonNull RelativeLayout naviBg4, @NonNull RelativeLayout naviBg5,
      @NonNull TextView txBottomFifth, @NonNull TextView txBottomFirst,
      @NonNull TextView txBottomFourth, @NonNull TextView txBottomSecond,
      @NonNull TextView txBottomThird, @NonNull ViewPager2 viewpager, @NonNull RLinearLayout we) {
    this.rootView = rootView;
    this.imgBottomFifth = imgBottomFifth;
    this.imgBottomFirst = imgBottomFirst;
    this.imgBottomFourth = imgBottomFourth;
    this.imgBottomSecond = imgBottomSecond;
    this.imgBottomThird = imgBottomThird;
    this.lyFifth = lyFifth;
    this.lyFirst = lyFirst;
    this.lyFourth = lyFourth;
    this.lySecond = lySecond;
    this.lyThird = lyThird;
    this.naviBg1 = naviBg1;
    this.naviBg2 = naviBg2;
    this.naviBg3 = naviBg3;
    this.naviBg4 = naviBg4;
    this.naviBg5 = naviBg5;
    this.txBottomFifth = txBottomFifth;
    this.txBottomFirst = txBottomFirst;
    this.txBottomFourth = txBottomFourth;
    this.txBottomSecond = txBottomSecond;
    this.txBottomThird = txBottomThird;
    this.viewpager = viewpager;
    this.we = we;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so layout
    // attributes on the layout's root element are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, and before bind runs, so the
    // root is already inside parent when attachToParent is true; that case needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id and breaks out on the first missing view.
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block skips the return
    // and falls to the throw with id naming the absent view. For example, if ly_first were
    // missing, the five image lookups and ly_fifth would succeed, id would be R.id.ly_first when
    // findChildViewById returns null, and the error would name that id; later views are never
    // looked up. A view found under the right id but of the wrong class fails at its assignment
    // with ClassCastException instead.
    missingId: {
      id = R.id.img_bottom_fifth;
      ImageView imgBottomFifth = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomFifth == null) {
        break missingId;
      }

      id = R.id.img_bottom_first;
      ImageView imgBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomFirst == null) {
        break missingId;
      }

      id = R.id.img_bottom_fourth;
      ImageView imgBottomFourth = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomFourth == null) {
        break missingId;
      }

      id = R.id.img_bottom_second;
      ImageView imgBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomSecond == null) {
        break missingId;
      }

      id = R.id.img_bottom_third;
      ImageView imgBottomThird = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomThird == null) {
        break missingId;
      }

      id = R.id.ly_fifth;
      RelativeLayout lyFifth = ViewBindings.findChildViewById(rootView, id);
      if (lyFifth == null) {
        break missingId;
      }

      id = R.id.ly_first;
      RelativeLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.ly_fourth;
      RelativeLayout lyFourth = ViewBindings.findChildViewById(rootView, id);
      if (lyFourth == null) {
        break missingId;
      }

      id = R.id.ly_second;
      RelativeLayout lySecond = ViewBindings.findChildViewById(rootView, id);
      if (lySecond == null) {
        break missingId;
      }

      id = R.id.ly_third;
      RelativeLayout lyThird = ViewBindings.findChildViewById(rootView, id);
      if (lyThird == null) {
        break missingId;
      }

      id = R.id.navi_bg_1;
      RelativeLayout naviBg1 = ViewBindings.findChildViewById(rootView, id);
      if (naviBg1 == null) {
        break missingId;
      }

      id = R.id.navi_bg_2;
      RelativeLayout naviBg2 = ViewBindings.findChildViewById(rootView, id);
      if (naviBg2 == null) {
        break missingId;
      }

      id = R.id.navi_bg_3;
      RelativeLayout naviBg3 = ViewBindings.findChildViewById(rootView, id);
      if (naviBg3 == null) {
        break missingId;
      }

      id = R.id.navi_bg_4;
      RelativeLayout naviBg4 = ViewBindings.findChildViewById(rootView, id);
      if (naviBg4 == null) {
        break missingId;
      }

      id = R.id.navi_bg_5;
      RelativeLayout naviBg5 = ViewBindings.findChildViewById(rootView, id);
      if (naviBg5 == null) {
        break missingId;
      }

      id = R.id.tx_bottom_fifth;
      TextView txBottomFifth = ViewBindings.findChildViewById(rootView, id);
      if (txBottomFifth == null) {
        break missingId;
      }

      id = R.id.tx_bottom_first;
      TextView txBottomFirst = ViewBindings.findChildViewById(rootView, id);
      if (txBottomFirst == null) {
        break missingId;
      }

      id = R.id.tx_bottom_fourth;
      TextView txBottomFourth = ViewBindings.findChildViewById(rootView, id);
      if (txBottomFourth == null) {
        break missingId;
      }

      id = R.id.tx_bottom_second;
      TextView txBottomSecond = ViewBindings.findChildViewById(rootView, id);
      if (txBottomSecond == null) {
        break missingId;
      }

      id = R.id.tx_bottom_third;
      TextView txBottomThird = ViewBindings.findChildViewById(rootView, id);
      if (txBottomThird == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.we;
      RLinearLayout we = ViewBindings.findChildViewById(rootView, id);
      if (we == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null. The cast assumes the layout's root is
      // a RelativeLayout; any other root type throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, imgBottomFifth, imgBottomFirst,
          imgBottomFourth, imgBottomSecond, imgBottomThird, lyFifth, lyFirst, lyFourth, lySecond,
          lyThird, naviBg1, naviBg2, naviBg3, naviBg4, naviBg5, txBottomFifth, txBottomFirst,
          txBottomFourth, txBottomSecond, txBottomThird, viewpager, we);
    }
    // getResourceName yields the full name in package:type/entry form, ending in id/ly_first in
    // the example above, which says more in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
