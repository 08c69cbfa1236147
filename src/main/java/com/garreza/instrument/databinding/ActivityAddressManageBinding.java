/*
 * Binds activity_address_manage to typed references for four children under a RelativeLayout root,
 * looked up by the id names add_address, address_list, bottom_control and page_tag. Either inflate
 * overload inflates without attaching, adds the result to parent only on request, then calls bind.
 * bind throws on the first id not found and otherwise returns a binding whose fields are all
 * non-null.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

public final class ActivityAddressManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView addAddress;

  @NonNull
  public final WZPWrapRecyclerView addressList;

  @NonNull
  public final RLinearLayout bottomControl;

  @NonNull
  public final TextView pageTag;

  /**
   * Private so that instances are only made by bind, after each view has been confirmed present.
   */
  private ActivityAddressManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView addAddress, @NonNull WZPWrapRecyclerView addressList,
      @NonNull RLinearLayout bottomControl, @NonNull TextView pageTag) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addressList = addressList;
    this.bottomControl = bottomControl;
    this.pageTag = pageTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_manage, parent, false);
    // Needs a non-null parent when true; adding the view here instead of through inflate keeps the
    // returned view the layout root that bind searches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If bottom_control is the only absent view, the first two checks pass and id holds
    // R.id.bottom_control when control leaves the block.
    missingId: {
      id = R.id.add_address;
      RTextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.address_list;
      WZPWrapRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.bottom_control;
      RLinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.page_tag;
      TextView pageTag = ViewBindings.findChildViewById(rootView, id);
      if (pageTag == null) {
        break missingId;
      }

      return new ActivityAddressManageBinding((RelativeLayout) rootView, addAddress, addressList,
          bottomControl, pageTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
