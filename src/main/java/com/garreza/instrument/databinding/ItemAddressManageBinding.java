/*
 * Wraps the item_address_manage layout, an RLinearLayout root with twelve required children, so
 * callers can reach each child through a public final field. inflate builds the tree and passes
 * its root to bind; bind can also be called on an existing view. bind resolves the children in a
 * fixed order and calls the private constructor only when all twelve lookups return a view. The
 * first lookup that returns null stops the process, and its id becomes the resource name in a
 * thrown NullPointerException. The fields are assigned once, so the object stays tied to the tree
 * it was bound to.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemAddressManageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as RLinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout defaultCheckbox;

  @NonNull
  public final ImageView defaultTag;

  @NonNull
  public final TextView delAddress;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView surname;

  @NonNull
  public final RRelativeLayout tag;

  @NonNull
  public final RTextView tagDefault;

  private ItemAddressManageBinding(@NonNull RLinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout defaultCheckbox, @NonNull ImageView defaultTag,
      @NonNull TextView delAddress, @NonNull TextView phone, @NonNull TextView receiver,
      @NonNull RelativeLayout rlPersonInfo, @NonNull ImageView select, @NonNull ImageView setting,
      @NonNull TextView surname, @NonNull RRelativeLayout tag, @NonNull RTextView tagDefault) {
    this.rootView = rootView;
    this.address = address;
    this.defaultCheckbox = defaultCheckbox;
    this.defaultTag = defaultTag;
    this.delAddress = delAddress;
    this.phone = phone;
    this.receiver = receiver;
    this.rlPersonInfo = rlPersonInfo;
    this.select = select;
    this.setting = setting;
    this.surname = surname;
    this.tag = tag;
    this.tagDefault = tagDefault;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, which needs
    // a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressManageBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // Twelve lookups run in field order, and id is updated before each, so the error always names
    // the earliest missing view: with select and tag both gone, only select is reported and tag is
    // never looked up.
    missingId: {
      id = R.id.address;
      // Matches any descendant of the root but not the root itself; a null result means no view
      // below the root has this id.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.default_checkbox;
      LinearLayout defaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckbox == null) {
        break missingId;
      }

      id = R.id.default_tag;
      ImageView defaultTag = ViewBindings.findChildViewById(rootView, id);
      if (defaultTag == null) {
        break missingId;
      }

      id = R.id.del_address;
      TextView delAddress = ViewBindings.findChildViewById(rootView, id);
      if (delAddress == null) {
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

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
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

      // Requires an RLinearLayout root; any other root type throws ClassCastException here instead
      // of the missing-view error.
      return new ItemAddressManageBinding((RLinearLayout) rootView, address, defaultCheckbox,
          defaultTag, delAddress, phone, receiver, rlPersonInfo, select, setting, surname, tag,
          tagDefault);
    }
    // getResourceName turns the stored id into package:type/entry form, e.g. a name ending in
    // id/del_address when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
