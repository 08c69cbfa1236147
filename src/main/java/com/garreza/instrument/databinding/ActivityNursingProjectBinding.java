/*
 * Binds the twenty views of the activity_nursing_project layout, rooted at a RelativeLayout, to
 * public final fields so callers can reach them without findViewById. Every instance is created
 * through bind, either directly or from the inflate overloads. Those overloads inflate the layout
 * detached and add it to the parent only when asked. bind resolves the ids one at a time, in the
 * same order the fields are declared. It stops at the first id it cannot find and reports it by
 * resource name, and it calls the constructor only when all twenty lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.WZPProgress;
import com.garreza.instrument.coreFunction.views.JZCircleVideo;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances only hold references: every field is final and is set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityNursingProjectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it typed as RelativeLayout, narrowing
   * ViewBinding's View return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout bottomWrap;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  /**
   * Typed as JZCircleVideo, so the view with id jz_video must be that class or a subclass. A view
   * of another class makes the assignment in bind throw ClassCastException; the same holds for
   * every typed lookup.
   */
  @NonNull
  public final JZCircleVideo jzVideo;

  @NonNull
  public final LinearLayout linStepWrap;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final WZPProgress progress2;

  @NonNull
  public final RelativeLayout rlQingdu;

  @NonNull
  public final TextView stepInfo;

  @NonNull
  public final TextView stepNum;

  @NonNull
  public final RTextView tvElectric;

  @NonNull
  public final RTextView tvSecondary;

  @NonNull
  public final TextView tvStepName;

  @NonNull
  public final RTextView tvStrong;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RTextView tvWeak;

  @NonNull
  public final RelativeLayout video;

  @NonNull
  public final ImageView volumn;

  /**
   * Receives the views bind has already checked for null, in field order, and stores them
   * unchanged.
   */
  private ActivityNursingProjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout bottomWrap, @NonNull ImageView ivNext, @NonNull ImageView ivPause,
      @NonNull JZCircleVideo jzVideo, @NonNull LinearLayout linStepWrap,
      @NonNull ShadowLayout mShadowLayout, @NonNull TextView nextStep,
      @NonNull WZPProgress progress2, @NonNull RelativeLayout rlQingdu, @NonNull TextView stepInfo,
      @NonNull TextView stepNum, @NonNull RTextView tvElectric, @NonNull RTextView tvSecondary,
      @NonNull TextView tvStepName, @NonNull RTextView tvStrong, @NonNull TextView tvTime,
      @NonNull RTextView tvWeak, @NonNull RelativeLayout video, @NonNull ImageView volumn) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomWrap = bottomWrap;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.jzVideo = jzVideo;
    this.linStepWrap = linStepWrap;
    this.mShadowLayout = mShadowLayout;
    this.nextStep = nextStep;
    this.progress2 = progress2;
    this.rlQingdu = rlQingdu;
    this.stepInfo = stepInfo;
    this.stepNum = stepNum;
    this.tvElectric = tvElectric;
    this.tvSecondary = tvSecondary;
    this.tvStepName = tvStepName;
    this.tvStrong = tvStrong;
    this.tvTime = tvTime;
    this.tvWeak = tvWeak;
    this.video = video;
    this.volumn = volumn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNursingProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNursingProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // the view bind expects. Passing parent still lets the inflater give that root layout params
    // suited to the container.
    View root = inflater.inflate(R.layout.activity_nursing_project, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, because
    // addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNursingProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup below assigns id before searching, so at any break id names the view that was
    // missing. Views found earlier are dropped.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_wrap;
      LinearLayout bottomWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrap == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JZCircleVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.lin_step_wrap;
      LinearLayout linStepWrap = ViewBindings.findChildViewById(rootView, id);
      if (linStepWrap == null) {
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

      id = R.id.progress2;
      WZPProgress progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.rl_qingdu;
      RelativeLayout rlQingdu = ViewBindings.findChildViewById(rootView, id);
      if (rlQingdu == null) {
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

      id = R.id.tv_electric;
      RTextView tvElectric = ViewBindings.findChildViewById(rootView, id);
      if (tvElectric == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      RTextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      id = R.id.tv_strong;
      RTextView tvStrong = ViewBindings.findChildViewById(rootView, id);
      if (tvStrong == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weak;
      RTextView tvWeak = ViewBindings.findChildViewById(rootView, id);
      if (tvWeak == null) {
        break missingId;
      }

      id = R.id.video;
      RelativeLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // volumn is the last lookup, so reaching the constructor below means all twenty ids
      // resolved.
      id = R.id.volumn;
      ImageView volumn = ViewBindings.findChildViewById(rootView, id);
      if (volumn == null) {
        break missingId;
      }

      return new ActivityNursingProjectBinding((RelativeLayout) rootView, bg, bottomWrap, ivNext,
          ivPause, jzVideo, linStepWrap, mShadowLayout, nextStep, progress2, rlQingdu, stepInfo,
          stepNum, tvElectric, tvSecondary, tvStepName, tvStrong, tvTime, tvWeak, video, volumn);
    }
    // getResourceName yields the full name in package:type/entry form. For example, if tv_time is
    // missing, the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
