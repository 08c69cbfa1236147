/*
 * Wraps the skin-care result screen's layout, whose root is a RelativeLayout. It holds references
 * to a RadarChart, a CircularProgressView and its wrapper, a NestedScrollView, two divider views,
 * several text and action views, and the binding of an included top bar. The inflate overloads
 * produce the root view and pass it to bind. bind checks fifteen ids in a fixed order and builds
 * the instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.CircularProgressView;
import com.github.mikephil.charting.charts.RadarChart;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivitySkinCareResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming View to RelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout bottomControl;

  @NonNull
  public final RadarChart chart;

  @NonNull
  public final CircularProgressView circleProgress1;

  @NonNull
  public final RelativeLayout circleProgressWrap;

  @NonNull
  public final NestedScrollView detectResultScrollView;

  /**
   * Typed only as View, so any view class under the line_1 id satisfies the lookup; the layout
   * only needs to contain such a view.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView moreMode;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView smartNursing;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag1;

  /**
   * Binding of the included top layout, built from the include's root view; its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final RTextView tvResultDesc;

  @NonNull
  public final TextView tvSkinQuota;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivitySkinCareResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout bottomControl, @NonNull RadarChart chart,
      @NonNull CircularProgressView circleProgress1,
      @NonNull RelativeLayout circleProgressWrap,
      @NonNull NestedScrollView detectResultScrollView, @NonNull View line1, @NonNull View line2,
      @NonNull TextView moreMode, @NonNull TextView share, @NonNull TextView smartNursing,
      @NonNull TextView tag, @NonNull TextView tag1, @NonNull LayoutTopBinding top,
      @NonNull RTextView tvResultDesc, @NonNull TextView tvSkinQuota) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.chart = chart;
    this.circleProgress1 = circleProgress1;
    this.circleProgressWrap = circleProgressWrap;
    this.detectResultScrollView = detectResultScrollView;
    this.line1 = line1;
    this.line2 = line2;
    this.moreMode = moreMode;
    this.share = share;
    this.smartNursing = smartNursing;
    this.tag = tag;
    this.tag1 = tag1;
    this.top = top;
    this.tvResultDesc = tvResultDesc;
    this.tvSkinQuota = tvSkinQuota;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the root's layout_ attributes are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivitySkinCareResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static ActivitySkinCareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, which is what bind needs;
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_skin_care_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the direct children of rootView and their descendants, and the first
   * match wins. The generic result is cast to the declared variable type, so a view of a different
   * class under an expected id throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static ActivitySkinCareResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_control;
      RLinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.chart;
      RadarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.circle_progress_1;
      CircularProgressView circleProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress1 == null) {
        break missingId;
      }

      id = R.id.circle_progress_wrap;
      RelativeLayout circleProgressWrap = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressWrap == null) {
        break missingId;
      }

      id = R.id.detect_result_scroll_view;
      NestedScrollView detectResultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detectResultScrollView == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.more_mode;
      TextView moreMode = ViewBindings.findChildViewById(rootView, id);
      if (moreMode == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smart_nursing;
      TextView smartNursing = ViewBindings.findChildViewById(rootView, id);
      if (smartNursing == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include's root is passed to the nested binding's bind, and that binding object is what
      // the constructor stores.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      id = R.id.tv_resultDesc;
      RTextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_skinQuota;
      TextView tvSkinQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinQuota == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast to RelativeLayout throws if the
      // root is of another class.
      return new ActivitySkinCareResultBinding((RelativeLayout) rootView, bottomControl, chart,
          circleProgress1, circleProgressWrap, detectResultScrollView, line1, line2, moreMode,
          share, smartNursing, tag, tag1, binding_top, tvResultDesc, tvSkinQuota);
    }
    // Because the checks run in order, if both tag and tag_1 are absent, id holds tag when the
    // block exits, so only tag is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
