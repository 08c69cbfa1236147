/*
 * Binds the device detect result layout under a RelativeLayout root. The layout holds a circular
 * progress view, three WZPProgress views, text labels, two plain divider views, a nested scroll
 * view and an included top layout. inflate loads the layout and passes its root to bind. bind
 * checks eighteen child ids one after another and constructs the binding only when all are
 * present. The top child is converted into a LayoutTopBinding, so its inner views are reached
 * through top. Every field is final and set once in the private constructor.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.CircularProgressView;
import com.garreza.instrument.common.views.WZPProgress;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivityDeviceDetectResultBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout returned by getRoot. It is kept private, while the child
   * fields are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout bottomControl;

  @NonNull
  public final CircularProgressView circleProgress1;

  @NonNull
  public final RelativeLayout circleProgressWrap;

  /**
   * detectResultScrollView is found by id below the root, not used as the root. The layout must
   * therefore contain it as a descendant of the RelativeLayout.
   */
  @NonNull
  public final NestedScrollView detectResultScrollView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView moreMode;

  @NonNull
  public final WZPProgress progressSkinElastic;

  @NonNull
  public final WZPProgress progressSkinMoisture;

  @NonNull
  public final WZPProgress progressSkinOily;

  @NonNull
  public final LinearLayout progressWrap;

  @NonNull
  public final TextView smartNursing;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag1;

  /**
   * This is a binding for the included top layout, imported from a package outside this one. Its
   * inner views are resolved by LayoutTopBinding.bind.
   */
  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final RTextView tvResultDesc;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSkinQuota;

  /**
   * The constructor takes the root plus eighteen children, nineteen views in all, in field order.
   * It is private, so only bind creates instances, and every argument has already passed a null
   * check.
   */
  private ActivityDeviceDetectResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout bottomControl, @NonNull CircularProgressView circleProgress1,
      @NonNull RelativeLayout circleProgressWrap,
      @NonNull NestedScrollView detectResultScrollView, @NonNull View line1, @NonNull View line2,
      @NonNull TextView moreMode, @NonNull WZPProgress progressSkinElastic,
      @NonNull WZPProgress progressSkinMoisture, @NonNull WZPProgress progressSkinOily,
      @NonNull LinearLayout progressWrap, @NonNull TextView smartNursing, @NonNull TextView tag,
      @NonNull TextView tag1, @NonNull LayoutTopBinding top, @NonNull RTextView tvResultDesc,
      @NonNull TextView tvShare, @NonNull TextView tvSkinQuota) {
    this.rootView = rootView;
    this.bottomControl = bottomControl;
    this.circleProgress1 = circleProgress1;
    this.circleProgressWrap = circleProgressWrap;
    this.detectResultScrollView = detectResultScrollView;
    this.line1 = line1;
    this.line2 = line2;
    this.moreMode = moreMode;
    this.progressSkinElastic = progressSkinElastic;
    this.progressSkinMoisture = progressSkinMoisture;
    this.progressSkinOily = progressSkinOily;
    this.progressWrap = progressWrap;
    this.smartNursing = smartNursing;
    this.tag = tag;
    this.tag1 = tag1;
    this.top = top;
    this.tvResultDesc = tvResultDesc;
    this.tvShare = tvShare;
    this.tvSkinQuota = tvSkinQuota;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below. When attachToParent is
    // true, parent must be non-null, or the addView call fails.
    View root = inflater.inflate(R.layout.activity_device_detect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetectResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Because id is updated before each lookup, the break always leaves the failing id in it.
      // For example, with the first fourteen views found and top missing, id equals R.id.top and
      // the exception names it.
      id = R.id.bottom_control;
      RLinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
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

      id = R.id.progress_skinElastic;
      WZPProgress progressSkinElastic = ViewBindings.findChildViewById(rootView, id);
      if (progressSkinElastic == null) {
        break missingId;
      }

      id = R.id.progress_skinMoisture;
      WZPProgress progressSkinMoisture = ViewBindings.findChildViewById(rootView, id);
      if (progressSkinMoisture == null) {
        break missingId;
      }

      id = R.id.progress_skinOily;
      WZPProgress progressSkinOily = ViewBindings.findChildViewById(rootView, id);
      if (progressSkinOily == null) {
        break missingId;
      }

      id = R.id.progress_wrap;
      LinearLayout progressWrap = ViewBindings.findChildViewById(rootView, id);
      if (progressWrap == null) {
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
      // Runs only after top passed its null check, so LayoutTopBinding.bind is given a view that
      // exists.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      id = R.id.tv_resultDesc;
      RTextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_skinQuota;
      TextView tvSkinQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinQuota == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two views of the same
      // type, such as the three WZPProgress views, would still compile but assign the wrong
      // fields. The root is cast to RelativeLayout here.
      return new ActivityDeviceDetectResultBinding((RelativeLayout) rootView, bottomControl,
          circleProgress1, circleProgressWrap, detectResultScrollView, line1, line2, moreMode,
          progressSkinElastic, progressSkinMoisture, progressSkinOily, progressWrap, smartNursing,
          tag, tag1, binding_top, tvResultDesc, tvShare, tvSkinQuota);
    }
    // Every missing child ends here. getResourceName turns the stored id into the full resource
    // name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
