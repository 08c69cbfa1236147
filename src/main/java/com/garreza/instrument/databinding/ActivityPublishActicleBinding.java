/*
 * Binds the article publishing layout, whose root is a LinearLayout, to two typed fields: an
 * REditText and a PictureSelectGridView. Callers obtain an instance from inflate, which builds
 * R.layout.activity_publish_acticle and passes its root to bind. bind finds both views by id and
 * throws NullPointerException naming the first one that is missing.
 */
package com.garreza.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garreza.instrument.R;
import com.garreza.instrument.common.views.PictureSelectGrid.PictureSelectGridView;
import com.ruffian.library.widget.REditText;

public final class ActivityPublishActicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText articleTxt;

  @NonNull
  public final PictureSelectGridView selectWrap;

  /**
   * Private, so every instance comes from bind with both views already found and non-null.
   */
  private ActivityPublishActicleBinding(@NonNull LinearLayout rootView,
      @NonNull REditText articleTxt, @NonNull PictureSelectGridView selectWrap) {
    this.rootView = rootView;
    this.articleTxt = articleTxt;
    this.selectWrap = selectWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishActicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishActicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, is returned; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_publish_acticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishActicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // article_txt is looked up before select_wrap, so if both are absent the message names
    // article_txt.
    missingId: {
      id = R.id.article_txt;
      REditText articleTxt = ViewBindings.findChildViewById(rootView, id);
      if (articleTxt == null) {
        break missingId;
      }

      id = R.id.select_wrap;
      PictureSelectGridView selectWrap = ViewBindings.findChildViewById(rootView, id);
      if (selectWrap == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new ActivityPublishActicleBinding((LinearLayout) rootView, articleTxt, selectWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
