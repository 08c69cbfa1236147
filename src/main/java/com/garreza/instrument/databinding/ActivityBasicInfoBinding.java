/*
 * Gives typed access to the views of the activity_basic_info layout: a nickname EditText, rows for
 * avatar, birthday, height and sex, and a modify button. A caller gets an instance from inflate,
 * which builds the layout and passes its root to bind, or from bind directly on a tree that is
 * already inflated. bind looks up each required child by id and throws with the name of the first
 * id it cannot find, so an instance exists only once all eleven children are found.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ActivityBasicInfoBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; bind casts it to LinearLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RTextView btnModify;

  @NonNull
  public final TextView height;

  @NonNull
  public final RImageView ivAvator;

  @NonNull
  public final RelativeLayout rlAvator;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tagNickName;

  @NonNull
  public final EditText tvNickname;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private ActivityBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
      @NonNull RTextView btnModify, @NonNull TextView height, @NonNull RImageView ivAvator,
      @NonNull RelativeLayout rlAvator, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlSex,
      @NonNull TextView tagNickName, @NonNull EditText tvNickname, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.btnModify = btnModify;
    this.height = height;
    this.ivAvator = ivAvator;
    this.rlAvator = rlAvator;
    this.rlBirthday = rlBirthday;
    this.rlHeight = rlHeight;
    this.rlSex = rlSex;
    this.tagNickName = tagNickName;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned root is the
    // layout's own view, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_basic_info, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.birthday;
      // findChildViewById searches below rootView and its result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException.
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      RTextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      RImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.rl_avator;
      RelativeLayout rlAvator = ViewBindings.findChildViewById(rootView, id);
      if (rlAvator == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tag_nick_name;
      TextView tagNickName = ViewBindings.findChildViewById(rootView, id);
      if (tagNickName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      EditText tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Every lookup succeeded; this cast needs the root to be a LinearLayout.
      return new ActivityBasicInfoBinding((LinearLayout) rootView, birthday, btnModify, height,
          ivAvator, rlAvator, rlBirthday, rlHeight, rlSex, tagNickName, tvNickname, tvSex);
    }
    // Reached only by a break, with id holding the last id tried. For example, if birthday and
    // btn_modify resolve but height does not, id is R.id.height and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
