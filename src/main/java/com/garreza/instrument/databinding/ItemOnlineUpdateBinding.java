/*
 * Binds the online update item layout and exposes its image and text child views as fields.
 * Inflating hands the root to bind, which finds m_state and then m_tittle, and builds the binding
 * only when both exist.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;

public final class ItemOnlineUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mState;

  @NonNull
  public final TextView mTittle;

  private ItemOnlineUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView mState,
      @NonNull TextView mTittle) {
    this.rootView = rootView;
    this.mState = mState;
    this.mTittle = mTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_online_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineUpdateBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.m_state;
      ImageView mState = ViewBindings.findChildViewById(rootView, id);
      if (mState == null) {
        break missingId;
      }

      id = R.id.m_tittle;
      TextView mTittle = ViewBindings.findChildViewById(rootView, id);
      if (mTittle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemOnlineUpdateBinding((LinearLayout) rootView, mState, mTittle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, it
    // holds m_tittle when m_state was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
