/*
 * Holds typed references to the views of the fragment_record layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id, wraps the toolbar_layout child in its own
 * LayoutTopBinding, and only then calls the private constructor. Every field is final and set
 * once, so a binding always reflects the one tree it was made from; a new tree needs a new inflate
 * or bind call. A missing child ends construction with a NullPointerException, so no binding is
 * ever made with a null field.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView because
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView detectRecord;

  @NonNull
  public final TextView lastNurseTime;

  @NonNull
  public final LinearLayout linMall;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nursingRecord;

  @NonNull
  public final RTextView rolename;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding rather than a plain View: bind passes the toolbar_layout child to
   * LayoutTopBinding.bind and stores the binding that call returns.
   */
  @NonNull
  public final LayoutTopBinding toolbarLayout;

  @NonNull
  public final TextView tvNursingDuration;

  @NonNull
  public final RImageView userAvator;

  @NonNull
  public final LinearLayout wrap;

  private FragmentRecordBinding(@NonNull NestedScrollView rootView, @NonNull TextView detectRecord,
      @NonNull TextView lastNurseTime, @NonNull LinearLayout linMall, @NonNull TextView nickname,
      @NonNull TextView nursingRecord, @NonNull RTextView rolename, @NonNull TextView sexAge,
      @NonNull Toolbar toolbar, @NonNull LayoutTopBinding toolbarLayout,
      @NonNull TextView tvNursingDuration, @NonNull RImageView userAvator,
      @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.detectRecord = detectRecord;
    this.lastNurseTime = lastNurseTime;
    this.linMall = linMall;
    this.nickname = nickname;
    this.nursingRecord = nursingRecord;
    this.rolename = rolename;
    this.sexAge = sexAge;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvNursingDuration = tvNursingDuration;
    this.userAvator = userAvator;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to turn them into
    // LayoutParams, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and attaching is
    // done by hand below; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is then reported.
    int id;
    // Lookups run in field order and id is reassigned before each one, so when several views are
    // absent only the first is reported: with lastNurseTime and wrap both missing, the message
    // names lastNurseTime and wrap is never searched for.
    missingId: {
      id = R.id.detect_record;
      // findChildViewById searches the root's descendants, not the root itself, so a null here
      // means no view under the root carries this id.
      TextView detectRecord = ViewBindings.findChildViewById(rootView, id);
      if (detectRecord == null) {
        break missingId;
      }

      id = R.id.lastNurseTime;
      TextView lastNurseTime = ViewBindings.findChildViewById(rootView, id);
      if (lastNurseTime == null) {
        break missingId;
      }

      id = R.id.lin_mall;
      LinearLayout linMall = ViewBindings.findChildViewById(rootView, id);
      if (linMall == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nursing_record;
      TextView nursingRecord = ViewBindings.findChildViewById(rootView, id);
      if (nursingRecord == null) {
        break missingId;
      }

      id = R.id.rolename;
      RTextView rolename = ViewBindings.findChildViewById(rootView, id);
      if (rolename == null) {
        break missingId;
      }

      id = R.id.sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTopBinding.bind is never handed a null
      // view.
      LayoutTopBinding binding_toolbarLayout = LayoutTopBinding.bind(toolbarLayout);

      id = R.id.tv_nursing_duration;
      TextView tvNursingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNursingDuration == null) {
        break missingId;
      }

      id = R.id.user_avator;
      RImageView userAvator = ViewBindings.findChildViewById(rootView, id);
      if (userAvator == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = ViewBindings.findChildViewById(rootView, id);
      if (wrap == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; binding any other view type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentRecordBinding((NestedScrollView) rootView, detectRecord, lastNurseTime,
          linMall, nickname, nursingRecord, rolename, sexAge, toolbar, binding_toolbarLayout,
          tvNursingDuration, userAvator, wrap);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into
    // package:type/entry form, so a failed wrap lookup yields a name ending in id/wrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
