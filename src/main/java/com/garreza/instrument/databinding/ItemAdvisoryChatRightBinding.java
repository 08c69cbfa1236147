/*
 * Binds the item_advisory_chat_right layout, a LinearLayout root, to two required children,
 * avatarImg and tvMessageContent. inflate builds the tree and passes the root to bind. bind
 * constructs the binding only when both lookups succeed and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.ruffian.library.widget.RImageView;

public final class ItemAdvisoryChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView avatarImg;

  @NonNull
  public final TextView tvMessageContent;

  private ItemAdvisoryChatRightBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView avatarImg, @NonNull TextView tvMessageContent) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.tvMessageContent = tvMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisoryChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisoryChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advisory_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisoryChatRightBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // avatar_img is checked first, so when both children are absent the error names avatar_img and
    // tv_message_content is never looked up.
    missingId: {
      id = R.id.avatar_img;
      RImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new ItemAdvisoryChatRightBinding((LinearLayout) rootView, avatarImg,
          tvMessageContent);
    }
    // The id left over from the failed lookup becomes a package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
