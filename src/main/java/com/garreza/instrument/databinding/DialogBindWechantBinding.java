/*
 * Wraps a dialog layout whose root and single required child are both RLinearLayout. The inflate
 * overloads create the root and pass it to bind. bind finds the child or throws a
 * NullPointerException naming its id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogBindWechantBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout rlBind;

  /**
   * Private, so only bind constructs, with rlBind already confirmed present.
   */
  private DialogBindWechantBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout rlBind) {
    this.rootView = rootView;
    this.rlBind = rlBind;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the result detached.
   */
  @NonNull
  public static DialogBindWechantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogBindWechantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_wechant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup skips rootView itself, so rl_bind must be a descendant; a root carrying that id
   * alone would not satisfy it.
   */
  @NonNull
  public static DialogBindWechantBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out with its id.
    int id;
    missingId: {
      id = R.id.rl_bind;
      RLinearLayout rlBind = ViewBindings.findChildViewById(rootView, id);
      if (rlBind == null) {
        break missingId;
      }

      return new DialogBindWechantBinding((RLinearLayout) rootView, rlBind);
    }
    // id holds the failed lookup, resolved to a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
