/*
 * Binds the activity_complete_personal_info layout: a nickname REditText, an RLinearLayout,
 * TextViews for birthday, height and sex, a submit RTextView and an included top bar. inflate
 * builds the layout and hands its root to bind. bind finds the seven children by id in order and
 * wraps the top bar in LayoutTopBinding. It then passes them all to the private constructor, or
 * throws with the name of the first missing id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivityCompletePersonalInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the inflated root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView height;

  @NonNull
  public final RLinearLayout inputWrap;

  @NonNull
  public final REditText nickname;

  @NonNull
  public final TextView sex;

  @NonNull
  public final RTextView submit;

  /**
   * Holds the included top bar's binding rather than its View.
   */
  @NonNull
  public final LayoutTopBinding top;

  private ActivityCompletePersonalInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthday, @NonNull TextView height, @NonNull RLinearLayout inputWrap,
      @NonNull REditText nickname, @NonNull TextView sex, @NonNull RTextView submit,
      @NonNull LayoutTopBinding top) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.height = height;
    this.inputWrap = inputWrap;
    this.nickname = nickname;
    this.sex = sex;
    this.submit = submit;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own view; a given parent only
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_complete_personal_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletePersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.birthday;
      // Each lookup casts its result to the declared type; a view with a matching id but another
      // class throws ClassCastException instead of reaching the missing-id path.
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.input_wrap;
      RLinearLayout inputWrap = ViewBindings.findChildViewById(rootView, id);
      if (inputWrap == null) {
        break missingId;
      }

      id = R.id.nickname;
      REditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.submit;
      RTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.top;
      // top is the last lookup, so reaching it means the six before it resolved; it is wrapped
      // only after its own null check.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutTopBinding binding_top = LayoutTopBinding.bind(top);

      // The root must be a RelativeLayout for this cast.
      return new ActivityCompletePersonalInfoBinding((RelativeLayout) rootView, birthday, height,
          inputWrap, nickname, sex, submit, binding_top);
    }
    // For example, if the layout lacks submit, id is R.id.submit when the break lands here and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
