/*
 * Gives typed access to the item_dialog_specification layout, whose root is an RCheckBox with no
 * bound children. bind has nothing to look up, so it only checks the root and casts it.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RCheckBox;

public final class ItemDialogSpecificationBinding implements ViewBinding {
  @NonNull
  private final RCheckBox rootView;

  private ItemDialogSpecificationBinding(@NonNull RCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the checkbox detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSpecificationBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an RCheckBox.
    return new ItemDialogSpecificationBinding((RCheckBox) rootView);
  }
}
