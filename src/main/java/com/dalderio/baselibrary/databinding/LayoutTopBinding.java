/*
 * Binds the layout_top layout, a RelativeLayout root whose eleven views are exposed as public
 * final fields. Ten of them are found by id under the root, and baseTop is the root itself.
 * inflate builds the tree from the layout resource and passes it to bind. bind either fills every
 * field or throws NullPointerException naming the first absent id.
 */
package com.dalderio.baselibrary.databinding;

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

import com.dalderio.baselibrary.R;

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLin;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final RelativeLayout baseTop;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView textviewLeft;

  @NonNull
  public final TextView title;

  private LayoutTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backLin, @NonNull TextView backTv, @NonNull RelativeLayout baseTop,
      @NonNull LinearLayout linLeft, @NonNull LinearLayout part1, @NonNull LinearLayout part2,
      @NonNull ImageView rightIv, @NonNull TextView rightTv, @NonNull TextView textviewLeft,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.backLin = backLin;
    this.backTv = backTv;
    this.baseTop = baseTop;
    this.linLeft = linLeft;
    this.part1 = part1;
    this.part2 = part2;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.textviewLeft = textviewLeft;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView attaches the root the same way
    // attaching directly would. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    // id is set before every lookup. After a break it holds the id that was not found, which the
    // code after the block reports.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_lin;
      LinearLayout backLin = ViewBindings.findChildViewById(rootView, id);
      if (backLin == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      // The root is cast only after back, back_lin and back_tv are found. A missing one of those
      // is therefore reported as a missing id even if the root is not a RelativeLayout. After this
      // point, a wrong root type throws ClassCastException.
      RelativeLayout baseTop = (RelativeLayout) rootView;

      // The remaining lookups run in the order lin_left, part_1, part_2, right_iv, right_tv,
      // textview_left, title, and stop at the first null.
      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.part_1;
      LinearLayout part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part_2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.textview_left;
      TextView textviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (textviewLeft == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and baseTop are passed as the same object: once as the private root returned by
      // getRoot, and once as a public field.
      return new LayoutTopBinding((RelativeLayout) rootView, back, backLin, backTv, baseTop, linLeft,
          part1, part2, rightIv, rightTv, textviewLeft, title);
    }
    // Example: with every view present except right_tv, id holds R.id.right_tv here, and the
    // message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
