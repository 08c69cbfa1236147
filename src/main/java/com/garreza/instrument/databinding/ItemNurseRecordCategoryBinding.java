/*
 * Gives typed access to the item_nurse_record_category layout, a RelativeLayout root holding one
 * RTextView. Both inflate overloads build the tree and call bind, which finds that label once and
 * throws naming tv_show_category if it cannot.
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

public final class ItemNurseRecordCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RTextView, so the lookup returns that type for the tv_show_category ID.
   */
  @NonNull
  public final RTextView tvShowCategory;

  private ItemNurseRecordCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView tvShowCategory) {
    this.rootView = rootView;
    this.tvShowCategory = tvShowCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNurseRecordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNurseRecordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. addView attaches the row below when asked, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_nurse_record_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNurseRecordCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either fills the field and returns, or records the ID and falls through to
    // the throw.
    missingId: {
      RTextView tvShowCategory = ViewBindings.findChildViewById(rootView, R.id.tv_show_category);
      if (tvShowCategory == null) {
        id = R.id.tv_show_category;
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ItemNurseRecordCategoryBinding((RelativeLayout) rootView, tvShowCategory);
    }
    // The ID is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
