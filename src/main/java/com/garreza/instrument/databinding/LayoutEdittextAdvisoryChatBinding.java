/*
 * Binds the advisory chat edit layout: a RelativeLayout root containing a LinearLayout, an
 * REditText and an RTextView. Inflating produces the root, and bind fetches bottom_edit,
 * edit_message_info and tv_send_message in that order. It builds the binding only if all three
 * exist. This class wires no listeners or text handling to those views.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class LayoutEdittextAdvisoryChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomEdit;

  @NonNull
  public final REditText editMessageInfo;

  @NonNull
  public final RTextView tvSendMessage;

  private LayoutEdittextAdvisoryChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomEdit, @NonNull REditText editMessageInfo,
      @NonNull RTextView tvSendMessage) {
    this.rootView = rootView;
    this.bottomEdit = bottomEdit;
    this.editMessageInfo = editMessageInfo;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdittextAdvisoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextAdvisoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which bind needs.
    // The addView below gives the attach behaviour without that swap.
    View root = inflater.inflate(R.layout.layout_edittext_advisory_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextAdvisoryChatBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // A layout missing both edit_message_info and tv_send_message reports only edit_message_info,
    // because the block exits at the first failed lookup.
    missingId: {
      id = R.id.bottom_edit;
      LinearLayout bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }

      id = R.id.edit_message_info;
      REditText editMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (editMessageInfo == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      RTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // Using the root passed to bind as rootView makes getRoot return exactly the view bind was
      // given.
      return new LayoutEdittextAdvisoryChatBinding((RelativeLayout) rootView, bottomEdit,
          editMessageInfo, tvSendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
