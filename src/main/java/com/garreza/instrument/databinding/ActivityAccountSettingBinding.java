/*
 * Binds activity_account_setting to one final field per named child, fourteen in all: an
 * RTextView, several RelativeLayout rows and the TextViews beside them. Both inflate overloads
 * inflate the layout without attaching it, add the result to a parent if asked, and finish in
 * bind. bind walks the ids in a fixed order and stores each id before its lookup, so the first
 * absent view can be named in the thrown exception. Only if all fourteen views are found does it
 * construct the binding. Fields are set once and never changed, so a binding stays tied to the
 * tree it was built from.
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
import com.ruffian.library.widget.RTextView;

public final class ActivityAccountSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView logout;

  @NonNull
  public final TextView numberTag;

  @NonNull
  public final RelativeLayout rlAccountCancellation;

  @NonNull
  public final RelativeLayout rlBindEmail;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlBindWechant;

  @NonNull
  public final RelativeLayout rlChangePhoneNumber;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindWechant;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView userRole;

  /**
   * Private: the only caller is bind, after each of the fourteen lookups has returned a non-null
   * view.
   */
  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull RTextView logout,
      @NonNull TextView numberTag, @NonNull RelativeLayout rlAccountCancellation,
      @NonNull RelativeLayout rlBindEmail, @NonNull RelativeLayout rlBindPhone,
      @NonNull RelativeLayout rlBindWechant, @NonNull RelativeLayout rlChangePhoneNumber,
      @NonNull RelativeLayout rlChangePwd, @NonNull TextView tvAccountCancellation,
      @NonNull TextView tvBindEmail, @NonNull TextView tvBindPhone, @NonNull TextView tvBindWechant,
      @NonNull TextView tvNumber, @NonNull TextView userRole) {
    this.rootView = rootView;
    this.logout = logout;
    this.numberTag = numberTag;
    this.rlAccountCancellation = rlAccountCancellation;
    this.rlBindEmail = rlBindEmail;
    this.rlBindPhone = rlBindPhone;
    this.rlBindWechant = rlBindWechant;
    this.rlChangePhoneNumber = rlChangePhoneNumber;
    this.rlChangePwd = rlChangePwd;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvBindEmail = tvBindEmail;
    this.tvBindPhone = tvBindPhone;
    this.tvBindWechant = tvBindWechant;
    this.tvNumber = tvNumber;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; true would return parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    // A true flag with a null parent fails here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these checks decides the id in the message: if logout is found but number_tag
    // is not, id is R.id.number_tag at the break and the later checks never run.
    missingId: {
      id = R.id.logout;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when none
      // has the id, which the check below turns into a break.
      RTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.number_tag;
      TextView numberTag = ViewBindings.findChildViewById(rootView, id);
      if (numberTag == null) {
        break missingId;
      }

      id = R.id.rl_account_cancellation;
      RelativeLayout rlAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCancellation == null) {
        break missingId;
      }

      id = R.id.rl_bind_email;
      RelativeLayout rlBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlBindEmail == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_bind_wechant;
      RelativeLayout rlBindWechant = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWechant == null) {
        break missingId;
      }

      id = R.id.rl_change_phone_number;
      RelativeLayout rlChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_change_pwd;
      RelativeLayout rlChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePwd == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_bind_email;
      TextView tvBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechant;
      TextView tvBindWechant = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechant == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.user_role;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, logout, numberTag,
          rlAccountCancellation, rlBindEmail, rlBindPhone, rlBindWechant, rlChangePhoneNumber,
          rlChangePwd, tvAccountCancellation, tvBindEmail, tvBindPhone, tvBindWechant, tvNumber,
          userRole);
    }
    // Reached only through a break; getResourceName turns the saved int into a readable
    // package:type/entry name, such as one ending in id/user_role.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a missing rl_change_pwd gives a
    // message ending in id/rl_change_pwd.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
