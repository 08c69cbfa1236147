/*
 * Binds the advisory chat fragment layout, whose RelativeLayout root holds a message input row, a
 * RecyclerView, a toolbar and a send button. inflate loads R.layout.fragment_advisory_chat and
 * passes the root to bind, which resolves seven children in order. For toolbar_layout, bind first
 * finds the view by ID and then wraps it with LayoutTopBinding.bind, so that field holds a binding
 * object rather than a plain view. Any missing ID ends binding with a NullPointerException naming
 * it.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class FragmentAdvisoryChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomEdit;

  @NonNull
  public final REditText editMessageInfo;

  @NonNull
  public final RecyclerView mallRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A binding object built from the view found at toolbar_layout, not a View itself.
   */
  @NonNull
  public final LayoutTopBinding toolbarLayout;

  @NonNull
  public final RelativeLayout toolbarWrap;

  @NonNull
  public final RTextView tvSendMessage;

  private FragmentAdvisoryChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomEdit, @NonNull REditText editMessageInfo,
      @NonNull RecyclerView mallRecyclerview, @NonNull Toolbar toolbar,
      @NonNull LayoutTopBinding toolbarLayout, @NonNull RelativeLayout toolbarWrap,
      @NonNull RTextView tvSendMessage) {
    this.rootView = rootView;
    this.bottomEdit = bottomEdit;
    this.editMessageInfo = editMessageInfo;
    this.mallRecyclerview = mallRecyclerview;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarWrap = toolbarWrap;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvisoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvisoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advisory_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvisoryChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first view not
    // found.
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

      id = R.id.mall_recyclerview;
      RecyclerView mallRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mallRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View and handed to LayoutTopBinding.bind only once it exists. A
      // missing view is therefore reported under toolbar_layout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutTopBinding binding_toolbarLayout = LayoutTopBinding.bind(toolbarLayout);

      id = R.id.toolbar_wrap;
      RelativeLayout toolbarWrap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrap == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      RTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException for any other root type.
      return new FragmentAdvisoryChatBinding((RelativeLayout) rootView, bottomEdit, editMessageInfo,
          mallRecyclerview, toolbar, binding_toolbarLayout, toolbarWrap, tvSendMessage);
    }
    // Reached only through a break, with id holding the resource that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
