/*
 * Binds fifteen views of activity_operation_guide, rooted at a RelativeLayout, plus an included
 * layout that gets its own binding. Callers use either inflate overload or call bind on an
 * existing root. Every path constructs the object through bind, so every field of a returned
 * instance is non-null. bind searches the ids in field order and reports the first one it cannot
 * find by resource name; views it found before that are not used. The include with id top is found
 * as a plain View and then wrapped.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.WZPProgress;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

/**
 * Holds the views of activity_operation_guide. The included top bar is bound through
 * LayoutTopBinding from com.dalderio.baselibrary.
 */
public final class ActivityOperationGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which narrows ViewBinding's View return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout bottomWrap;

  @NonNull
  public final FrameLayout flCameraOption;

  @NonNull
  public final RImageView guideStep;

  @NonNull
  public final LinearLayout linStepWrap;

  @NonNull
  public final RRelativeLayout llCameraOption;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView pageStep;

  @NonNull
  public final WZPProgress progress2;

  @NonNull
  public final TextView stepInfo;

  @NonNull
  public final TextView stepNum;

  /**
   * Holds the wrapper built from the view found under id top, not that view itself, so callers
   * reach the include's children through it.
   */
  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final TextView tvPreStep;

  @NonNull
  public final TextView tvStepName;

  /**
   * Typed as ConstraintLayout, so the view with id video must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout video;

  /**
   * Only bind calls this, after every argument has passed its null check; the arguments follow
   * field order.
   */
  private ActivityOperationGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout bottomWrap, @NonNull FrameLayout flCameraOption,
      @NonNull RImageView guideStep, @NonNull LinearLayout linStepWrap,
      @NonNull RRelativeLayout llCameraOption, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView nextStep, @NonNull TextView pageStep, @NonNull WZPProgress progress2,
      @NonNull TextView stepInfo, @NonNull TextView stepNum, @NonNull LayoutTopBinding top,
      @NonNull TextView tvPreStep, @NonNull TextView tvStepName, @NonNull ConstraintLayout video) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomWrap = bottomWrap;
    this.flCameraOption = flCameraOption;
    this.guideStep = guideStep;
    this.linStepWrap = linStepWrap;
    this.llCameraOption = llCameraOption;
    this.mShadowLayout = mShadowLayout;
    this.nextStep = nextStep;
    this.pageStep = pageStep;
    this.progress2 = progress2;
    this.stepInfo = stepInfo;
    this.stepNum = stepNum;
    this.top = top;
    this.tvPreStep = tvPreStep;
    this.tvStepName = tvStepName;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs, while
    // parent still shapes its layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_operation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Java keeps labels apart from variables, so this label and the String declared after the
    // block share a name without conflict.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_wrap;
      LinearLayout bottomWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrap == null) {
        break missingId;
      }

      id = R.id.fl_camera_option;
      FrameLayout flCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (flCameraOption == null) {
        break missingId;
      }

      id = R.id.guide_step;
      RImageView guideStep = ViewBindings.findChildViewById(rootView, id);
      if (guideStep == null) {
        break missingId;
      }

      id = R.id.lin_step_wrap;
      LinearLayout linStepWrap = ViewBindings.findChildViewById(rootView, id);
      if (linStepWrap == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      // The view with id ll_camera_option must be an RRelativeLayout; a view of any other class
      // makes this assignment throw ClassCastException.
      RRelativeLayout llCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (llCameraOption == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.page_step;
      TextView pageStep = ViewBindings.findChildViewById(rootView, id);
      if (pageStep == null) {
        break missingId;
      }

      id = R.id.progress2;
      WZPProgress progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.step_info;
      TextView stepInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepInfo == null) {
        break missingId;
      }

      id = R.id.step_num;
      TextView stepNum = ViewBindings.findChildViewById(rootView, id);
      if (stepNum == null) {
        break missingId;
      }

      id = R.id.top;
      // Only a View is needed for the include; LayoutTopBinding.bind takes it and builds the typed
      // binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This runs only after the first thirteen ids, bg through top, have resolved. It runs before
      // tv_pre_step, tv_step_name and video are looked up.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      id = R.id.tv_pre_step;
      TextView tvPreStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreStep == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      id = R.id.video;
      ConstraintLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root. binding_top is passed
      // in place of the raw top view.
      return new ActivityOperationGuideBinding((RelativeLayout) rootView, bg, bottomWrap,
          flCameraOption, guideStep, linStepWrap, llCameraOption, mShadowLayout, nextStep, pageStep,
          progress2, stepInfo, stepNum, binding_top, tvPreStep, tvStepName, video);
    }
    // For example, if every lookup up to step_num succeeds but page_step does not, id holds
    // R.id.page_step and the message ends in id/page_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
