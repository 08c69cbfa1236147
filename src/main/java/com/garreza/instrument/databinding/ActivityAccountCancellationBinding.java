/*
 * Binds activity_account_cancellation to typed fields for its three named children: the EditText
 * edWriteReason, the LinearLayout llWriteOther and the RTextView tvWriteNext. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by id in order
 * and throws at the first one missing, so every field is non-null once construction succeeds.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts its argument to LinearLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWriteReason;

  @NonNull
  public final LinearLayout llWriteOther;

  @NonNull
  public final RTextView tvWriteNext;

  private ActivityAccountCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edWriteReason, @NonNull LinearLayout llWriteOther,
      @NonNull RTextView tvWriteNext) {
    this.rootView = rootView;
    this.edWriteReason = edWriteReason;
    this.llWriteOther = llWriteOther;
    this.tvWriteNext = tvWriteNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs;
    // attaching, when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first: if ed_write_reason is absent, the exception names it even when the other
      // two views are missing too.
      id = R.id.ed_write_reason;
      EditText edWriteReason = ViewBindings.findChildViewById(rootView, id);
      if (edWriteReason == null) {
        break missingId;
      }

      id = R.id.ll_write_other;
      LinearLayout llWriteOther = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOther == null) {
        break missingId;
      }

      id = R.id.tv_write_next;
      RTextView tvWriteNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteNext == null) {
        break missingId;
      }

      return new ActivityAccountCancellationBinding((LinearLayout) rootView, edWriteReason,
          llWriteOther, tvWriteNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
