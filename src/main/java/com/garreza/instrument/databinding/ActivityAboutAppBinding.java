/*
 * Wraps the activity_about_app layout in an object that holds a typed reference to each of its
 * eleven named child views, so callers reach them without doing their own lookups. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind can also be
 * called on its own for a tree inflated elsewhere. bind looks the children up one by one in a
 * fixed order and throws at the first one that is absent, so a returned binding never holds a null
 * field. The object keeps no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityAboutAppBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout; getRoot returns it, and bind casts the given
   * view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlProtool;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final RelativeLayout rlWechant;

  @NonNull
  public final RelativeLayout rlXy;

  /**
   * A child with id root found inside the layout, distinct from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final RLinearLayout root;

  @NonNull
  public final TextView showCall;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final TextView tvWechant;

  @NonNull
  public final TextView version;

  /**
   * Private so every instance comes from bind, which has already confirmed that each argument is
   * present.
   */
  private ActivityAboutAppBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlProtool,
      @NonNull RelativeLayout rlWeb, @NonNull RelativeLayout rlWechant,
      @NonNull RelativeLayout rlXy, @NonNull RLinearLayout root, @NonNull TextView showCall,
      @NonNull TextView tvWeb, @NonNull TextView tvWechant, @NonNull TextView version) {
    this.rootView = rootView;
    this.appName = appName;
    this.rlPhone = rlPhone;
    this.rlProtool = rlProtool;
    this.rlWeb = rlWeb;
    this.rlWechant = rlWechant;
    this.rlXy = rlXy;
    this.root = root;
    this.showCall = showCall;
    this.tvWeb = tvWeb;
    this.tvWechant = tvWechant;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated view rather than parent, while a non-null
    // parent still supplies the layout params for it.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which missing view is reported: with app_name present and rl_phone
    // absent, id holds R.id.rl_phone when the break is taken.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_protool;
      RelativeLayout rlProtool = ViewBindings.findChildViewById(rootView, id);
      if (rlProtool == null) {
        break missingId;
      }

      id = R.id.rl_web;
      RelativeLayout rlWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.rl_wechant;
      RelativeLayout rlWechant = ViewBindings.findChildViewById(rootView, id);
      if (rlWechant == null) {
        break missingId;
      }

      id = R.id.rl_xy;
      RelativeLayout rlXy = ViewBindings.findChildViewById(rootView, id);
      if (rlXy == null) {
        break missingId;
      }

      id = R.id.root;
      RLinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.show_call;
      TextView showCall = ViewBindings.findChildViewById(rootView, id);
      if (showCall == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_wechant;
      TextView tvWechant = ViewBindings.findChildViewById(rootView, id);
      if (tvWechant == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when
      // every child was found.
      return new ActivityAboutAppBinding((LinearLayout) rootView, appName, rlPhone, rlProtool,
          rlWeb, rlWechant, rlXy, root, showCall, tvWeb, tvWechant, version);
    }
    // getResourceName gives the full package:type/entry name, so the message for a missing rl_xy
    // ends in id/rl_xy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
