/*
 * Binds the item_advisory_chat_left layout, a LinearLayout root, to five required children: two
 * RImageView fields, two TextView fields and a ShadowLayout. inflate builds the tree and delegates
 * to bind, which looks the children up in order. bind calls the constructor only when all five are
 * present and otherwise throws a NullPointerException naming the first absent id.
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
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RImageView;

public final class ItemAdvisoryChatLeftBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView avatarImg;

  @NonNull
  public final RImageView img;

  @NonNull
  public final TextView tvLinkContent;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final ShadowLayout wrapAdvisory;

  private ItemAdvisoryChatLeftBinding(@NonNull LinearLayout rootView, @NonNull RImageView avatarImg,
      @NonNull RImageView img, @NonNull TextView tvLinkContent, @NonNull TextView tvMessageContent,
      @NonNull ShadowLayout wrapAdvisory) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.img = img;
    this.tvLinkContent = tvLinkContent;
    this.tvMessageContent = tvMessageContent;
    this.wrapAdvisory = wrapAdvisory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisoryChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisoryChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_advisory_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisoryChatLeftBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // Order is avatar_img, img, tv_link_content, tv_message_content, wrap_advisory; if img is the
    // first missing view, id equals R.id.img at the break and the later three are not checked.
    missingId: {
      id = R.id.avatar_img;
      // The search covers descendants of the root at any depth, never the root itself.
      RImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.img;
      RImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_link_content;
      TextView tvLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContent == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.wrap_advisory;
      ShadowLayout wrapAdvisory = ViewBindings.findChildViewById(rootView, id);
      if (wrapAdvisory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException even when all five children
      // were found.
      return new ItemAdvisoryChatLeftBinding((LinearLayout) rootView, avatarImg, img, tvLinkContent,
          tvMessageContent, wrapAdvisory);
    }
    // getResourceName gives package:type/entry form, so the message names the id, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
