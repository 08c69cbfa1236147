/*
 * Binds the activity_camera_mestooth layout: a CameraPreview, a FrameLayout, two RLinearLayout
 * containers, four ImageViews, two TextViews and an included top bar. inflate builds the layout
 * and passes its root to bind, which runs eleven lookups in a fixed order and wraps the top bar in
 * LayoutTopBinding. If any lookup returns null, bind throws with that id's resource name, so every
 * field of a returned instance is set.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.wildma.idcardcamera.camera.CameraPreview;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivityCameraMestoothBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final FrameLayout flCameraOption;

  @NonNull
  public final ImageView ivCameraCrop;

  @NonNull
  public final ImageView ivCameraResultCancel;

  @NonNull
  public final ImageView ivCameraResultOk;

  /**
   * Typed TextView, unlike the ImageView fields around it; the lookup for iv_camera_take casts to
   * TextView.
   */
  @NonNull
  public final TextView ivCameraTake;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RLinearLayout llCameraOption;

  @NonNull
  public final RLinearLayout llCameraResult;

  /**
   * Holds the binding of the included top bar, not a View; callers reach its children through it.
   */
  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final TextView tvSwitchTips;

  private ActivityCameraMestoothBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull FrameLayout flCameraOption,
      @NonNull ImageView ivCameraCrop, @NonNull ImageView ivCameraResultCancel,
      @NonNull ImageView ivCameraResultOk, @NonNull TextView ivCameraTake,
      @NonNull ImageView ivSwitch, @NonNull RLinearLayout llCameraOption,
      @NonNull RLinearLayout llCameraResult, @NonNull LayoutTopBinding top,
      @NonNull TextView tvSwitchTips) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.flCameraOption = flCameraOption;
    this.ivCameraCrop = ivCameraCrop;
    this.ivCameraResultCancel = ivCameraResultCancel;
    this.ivCameraResultOk = ivCameraResultOk;
    this.ivCameraTake = ivCameraTake;
    this.ivSwitch = ivSwitch;
    this.llCameraOption = llCameraOption;
    this.llCameraResult = llCameraResult;
    this.top = top;
    this.tvSwitchTips = tvSwitchTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraMestoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMestoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_camera_mestooth, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMestoothBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.camera_preview;
      // Lookups run in this order and stop at the first null; each result is cast to its declared
      // type, so a view with a matching id but another class throws ClassCastException.
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.fl_camera_option;
      FrameLayout flCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (flCameraOption == null) {
        break missingId;
      }

      id = R.id.iv_camera_crop;
      ImageView ivCameraCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraCrop == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_cancel;
      ImageView ivCameraResultCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraResultCancel == null) {
        break missingId;
      }

      id = R.id.iv_camera_result_ok;
      ImageView ivCameraResultOk = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraResultOk == null) {
        break missingId;
      }

      id = R.id.iv_camera_take;
      TextView ivCameraTake = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTake == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_camera_option;
      RLinearLayout llCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (llCameraOption == null) {
        break missingId;
      }

      id = R.id.ll_camera_result;
      RLinearLayout llCameraResult = ViewBindings.findChildViewById(rootView, id);
      if (llCameraResult == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View and then wrapped, because the field holds the include's binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This runs before tv_switchTips is looked up, so the top bar is already bound when a
      // missing tv_switchTips makes bind throw.
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      id = R.id.tv_switchTips;
      TextView tvSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new ActivityCameraMestoothBinding((RelativeLayout) rootView, cameraPreview,
          flCameraOption, ivCameraCrop, ivCameraResultCancel, ivCameraResultOk, ivCameraTake,
          ivSwitch, llCameraOption, llCameraResult, binding_top, tvSwitchTips);
    }
    // For example, if everything up to iv_switch resolves but ll_camera_option does not, id holds
    // R.id.ll_camera_option here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
