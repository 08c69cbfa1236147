/*
 * Binds the item_community_image_multi layout, whose root is a ShadowLayout, to twelve typed child
 * views, including the app's own ExpandTextView, CommentsView and NineGridView. The inflate
 * overloads build the tree and pass it to bind. bind looks up each child by id in a fixed order
 * and calls the private constructor only when all are found, so every public field of a returned
 * binding is non-null. Compared with the text item binding it adds dongtai_driver and
 * nine_grid_view. The first missing child ends binding with an exception naming its id.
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
import com.garreza.instrument.main.views.CommentsView;
import com.garreza.instrument.main.views.ExpandTextView;
import com.garreza.instrument.main.views.NineGridView;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemCommunityImageMultiBinding implements ViewBinding {
   @NonNull
   private final ShadowLayout rootView;

   @NonNull
   public final RImageView avatarImg;

   @NonNull
   public final ExpandTextView dongtaiContent;

   /**
    * Declared as plain View, so any view class under dongtai_driver is accepted and callers get
    * only View methods.
    */
   @NonNull
   public final View dongtaiDriver;

   @NonNull
   public final LinearLayout dongtaiRvAll;

   /**
    * The app's own view classes must match the types in the layout; a mismatch fails with
    * ClassCastException when the lookup result is assigned in bind.
    */
   @NonNull
   public final CommentsView dongtaiRvComment;

   @NonNull
   public final TextView dongtaiTvDelete;

   @NonNull
   public final RTextView dongtaiTvPlugs;

   @NonNull
   public final RTextView dongtaiTvPraise;

   @NonNull
   public final TextView dongtaiTvTime;

   @NonNull
   public final TextView nickName;

   @NonNull
   public final NineGridView nineGridView;

   @NonNull
   public final TextView tvJuBao;

   /**
    * Private; every argument arrives already checked for null by bind.
    */
   private ItemCommunityImageMultiBinding(@NonNull ShadowLayout rootView,
       @NonNull RImageView avatarImg, @NonNull ExpandTextView dongtaiContent,
       @NonNull View dongtaiDriver, @NonNull LinearLayout dongtaiRvAll,
       @NonNull CommentsView dongtaiRvComment, @NonNull TextView dongtaiTvDelete,
       @NonNull RTextView dongtaiTvPlugs, @NonNull RTextView dongtaiTvPraise,
       @NonNull TextView dongtaiTvTime, @NonNull TextView nickName,
       @NonNull NineGridView nineGridView, @NonNull TextView tvJuBao) {
     this.rootView = rootView;
     this.avatarImg = avatarImg;
     this.dongtaiContent = dongtaiContent;
     this.dongtaiDriver = dongtaiDriver;
     this.dongtaiRvAll = dongtaiRvAll;
     this.dongtaiRvComment = dongtaiRvComment;
     this.dongtaiTvDelete = dongtaiTvDelete;
     this.dongtaiTvPlugs = dongtaiTvPlugs;
     this.dongtaiTvPraise = dongtaiTvPraise;
     this.dongtaiTvTime = dongtaiTvTime;
     this.nickName = nickName;
     this.nineGridView = nineGridView;
     this.tvJuBao = tvJuBao;
   }

   @Override
   @NonNull
   public ShadowLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemCommunityImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCommunityImageMultiBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent, if given, supplies layout params during inflation, and the view is attached
     // only afterwards and only when asked; attachToParent true with a null parent fails at
     // addView.
     View root = inflater.inflate(R.layout.item_community_image_multi, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemCommunityImageMultiBinding bind(@NonNull View rootView) {
     // Each lookup records its id so that a missing view can be reported by name.
     int id;
     // Lookups run in field order and stop at the first null. If avatar_img and dongtai_content
     // resolve but dongtai_driver does not, id holds R.id.dongtai_driver on leaving the block and
     // the remaining nine ids are never searched.
     missingId: {
       id = R.id.avatar_img;
       RImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
       if (avatarImg == null) {
         break missingId;
       }

       id = R.id.dongtai_content;
       ExpandTextView dongtaiContent = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiContent == null) {
         break missingId;
       }

       id = R.id.dongtai_driver;
       View dongtaiDriver = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiDriver == null) {
         break missingId;
       }

       id = R.id.dongtai_rv_all;
       LinearLayout dongtaiRvAll = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiRvAll == null) {
         break missingId;
       }

       id = R.id.dongtai_rv_comment;
       CommentsView dongtaiRvComment = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiRvComment == null) {
         break missingId;
       }

       id = R.id.dongtai_tv_delete;
       TextView dongtaiTvDelete = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiTvDelete == null) {
         break missingId;
       }

       id = R.id.dongtai_tv_plugs;
       RTextView dongtaiTvPlugs = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiTvPlugs == null) {
         break missingId;
       }

       id = R.id.dongtai_tv_praise;
       RTextView dongtaiTvPraise = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiTvPraise == null) {
         break missingId;
       }

       id = R.id.dongtai_tv_time;
       TextView dongtaiTvTime = ViewBindings.findChildViewById(rootView, id);
       if (dongtaiTvTime == null) {
         break missingId;
       }

       id = R.id.nick_name;
       TextView nickName = ViewBindings.findChildViewById(rootView, id);
       if (nickName == null) {
         break missingId;
       }

       id = R.id.nine_grid_view;
       NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
       if (nineGridView == null) {
         break missingId;
       }

       id = R.id.tv_juBao;
       TextView tvJuBao = ViewBindings.findChildViewById(rootView, id);
       if (tvJuBao == null) {
         break missingId;
       }

       // Only reached when all twelve children resolved; the cast of rootView throws
       // ClassCastException if the root is not a ShadowLayout.
       return new ItemCommunityImageMultiBinding((ShadowLayout) rootView, avatarImg, dongtaiContent,
           dongtaiDriver, dongtaiRvAll, dongtaiRvComment, dongtaiTvDelete, dongtaiTvPlugs,
           dongtaiTvPraise, dongtaiTvTime, nickName, nineGridView, tvJuBao);
     }
     // Entered only by a break; the resource name of the failing id goes into the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
