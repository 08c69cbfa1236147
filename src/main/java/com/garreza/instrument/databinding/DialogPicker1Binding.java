/*
 * Binds dialog_picker_1, a LinearLayout root holding two TextViews and a LoopView, to typed
 * fields. inflate creates the layout, and bind then resolves the three children in the order
 * cancle, loop_day, submit. bind throws on the first child that is absent.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

import kankan.wheel.loopview.LoopView;

public final class DialogPicker1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final LoopView loopDay;

  @NonNull
  public final TextView submit;

  private DialogPicker1Binding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull LoopView loopDay, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.loopDay = loopDay;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicker1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicker1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; when attachToParent is true, addView below does
    // it, and bind runs afterwards either way.
    View root = inflater.inflate(R.layout.dialog_picker_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicker1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either assigns a non-null view or breaks out of this block to the throw.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.loop_day;
      LoopView loopDay = ViewBindings.findChildViewById(rootView, id);
      if (loopDay == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogPicker1Binding((LinearLayout) rootView, cancle, loopDay, submit);
    }
    // Example: a layout with cancle and loop_day but no submit reaches here with id equal to
    // R.id.submit, so the message names submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
