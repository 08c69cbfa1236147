/*
 * Wraps the item_address_list layout, a RelativeLayout root with nine required children, in one
 * object whose public final fields point at those children. Callers either create it through
 * inflate, which builds the tree and hands the root to bind, or call bind directly on a view they
 * already hold. bind checks the children one at a time and constructs the binding only when all
 * nine were found. Otherwise it turns the id of the first absent child into a resource name and
 * throws a NullPointerException carrying it.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemAddressListBinding implements ViewBinding {
  /**
   * Private so callers use getRoot; its declared type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView defaultTag;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView surname;

  @NonNull
  public final RRelativeLayout tag;

  @NonNull
  public final RTextView tagDefault;

  private ItemAddressListBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView defaultTag, @NonNull TextView phone, @NonNull TextView receiver,
      @NonNull RelativeLayout rlPersonInfo, @NonNull ImageView setting, @NonNull TextView surname,
      @NonNull RRelativeLayout tag, @NonNull RTextView tagDefault) {
    this.rootView = rootView;
    this.address = address;
    this.defaultTag = defaultTag;
    this.phone = phone;
    this.receiver = receiver;
    this.rlPersonInfo = rlPersonInfo;
    this.setting = setting;
    this.surname = surname;
    this.tag = tag;
    this.tagDefault = tagDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to produce LayoutParams
    // from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent is controlled by attachToParent alone;
    // that flag requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // If default_tag is missing, the break leaves id equal to R.id.default_tag, which the code
    // after the block resolves to a name; later ids such as setting and tag_default are not
    // checked at all.
    missingId: {
      id = R.id.address;
      // The search covers the root's descendants at any depth but never matches the root itself,
      // so a null means the id is absent below the root.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.default_tag;
      ImageView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.rl_person_info;
      RelativeLayout rlPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInfo == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.surname;
      TextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.tag;
      RRelativeLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_default;
      RTextView tagDefault = ViewBindings.findChildViewById(rootView, id);
      if (tagDefault == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type throws
      // ClassCastException after every child lookup has succeeded.
      return new ItemAddressListBinding((RelativeLayout) rootView, address, defaultTag, phone,
          receiver, rlPersonInfo, setting, surname, tag, tagDefault);
    }
    // getResourceName yields the package:type/entry form, so the message carries the id's full
    // resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
