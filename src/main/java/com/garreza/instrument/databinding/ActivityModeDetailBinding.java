/*
 * Binds the activity_mode_detail layout to five typed child views under a RelativeLayout root.
 * inflate builds the view tree, and bind resolves bottom_btn, mShadowLayout, recyclerview,
 * tv_major and txt_test in that order. bind throws a NullPointerException naming the first absent
 * id, so a returned binding never holds a null field.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class ActivityModeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView bottomBtn;

  /**
   * Declared as CardView, whereas the mall bindings declare a field of the same name as
   * ShadowLayout; each binding casts to its own type, so the view under this id in this layout
   * must be a CardView.
   */
  @NonNull
  public final CardView mShadowLayout;

  @NonNull
  public final WZPWrapRecyclerView recyclerview;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView txtTest;

  /**
   * Private; bind is the only caller and passes views already checked for null, in field order.
   */
  private ActivityModeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView bottomBtn, @NonNull CardView mShadowLayout,
      @NonNull WZPWrapRecyclerView recyclerview, @NonNull TextView tvMajor,
      @NonNull TextView txtTest) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.mShadowLayout = mShadowLayout;
    this.recyclerview = recyclerview;
    this.tvMajor = tvMajor;
    this.txtTest = txtTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there is no parent to build layout parameters from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mode_detail, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first missing id; for example, if recyclerview is absent, id is
    // R.id.recyclerview, and tv_major and txt_test are never searched.
    missingId: {
      id = R.id.bottom_btn;
      RTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      CardView mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WZPWrapRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.txt_test;
      TextView txtTest = ViewBindings.findChildViewById(rootView, id);
      if (txtTest == null) {
        break missingId;
      }

      return new ActivityModeDetailBinding((RelativeLayout) rootView, bottomBtn, mShadowLayout,
          recyclerview, tvMajor, txtTest);
    }
    // Turns the integer id into its resource name, so the exception message identifies the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
