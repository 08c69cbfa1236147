/*
 * Holds typed references to the views of the activity_device_introduce layout so callers can reach
 * them without repeated ID lookups. Both inflate overloads create that layout and pass the result
 * to bind. bind looks up six required children by ID in a fixed order and builds the object only
 * when all of them are found. The first missing child ends binding with an exception that names
 * its ID. The nested top section is wrapped in its own LayoutTopBinding, and getRoot returns the
 * RelativeLayout that bind received.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.views.clipViewpager.ClipViewPager;
import com.ruffian.library.widget.RTextView;
import com.dalderio.baselibrary.databinding.LayoutTopBinding;

public final class ActivityDeviceIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RTextView detectSkin;

  @NonNull
  public final RelativeLayout rlWrap;

  @NonNull
  public final RTextView toNursing;

  @NonNull
  public final LayoutTopBinding top;

  @NonNull
  public final ClipViewPager vp;

  private ActivityDeviceIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull RTextView detectSkin, @NonNull RelativeLayout rlWrap, @NonNull RTextView toNursing,
      @NonNull LayoutTopBinding top, @NonNull ClipViewPager vp) {
    this.rootView = rootView;
    this.bg = bg;
    this.detectSkin = detectSkin;
    this.rlWrap = rlWrap;
    this.toNursing = toNursing;
    this.top = top;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the root's layout parameters against parent
    // while attaching happens only below; attachToParent true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntroduceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's ID, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.detect_skin;
      RTextView detectSkin = ViewBindings.findChildViewById(rootView, id);
      if (detectSkin == null) {
        break missingId;
      }

      id = R.id.rl_wrap;
      RelativeLayout rlWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlWrap == null) {
        break missingId;
      }

      id = R.id.to_nursing;
      RTextView toNursing = ViewBindings.findChildViewById(rootView, id);
      if (toNursing == null) {
        break missingId;
      }

      id = R.id.top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      LayoutTopBinding top = LayoutTopBinding.bind(topView);

      id = R.id.vp;
      ClipViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new ActivityDeviceIntroduceBinding((RelativeLayout) rootView, bg, detectSkin, rlWrap,
          toNursing, top, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
