/*
 * Binds the item_attr layout, a RelativeLayout root with one required RTextView child, radio.
 * inflate builds the tree and delegates to bind, which either constructs the binding or throws a
 * NullPointerException naming the radio id.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAttrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView radio;

  private ItemAttrBinding(@NonNull RelativeLayout rootView, @NonNull RTextView radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttrBinding bind(@NonNull View rootView) {
    // With one lookup, the break can happen only on radio, so the error always names that id.
    int id;
    missingId: {
      id = R.id.radio;
      RTextView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemAttrBinding((RelativeLayout) rootView, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
