/*
 * Binds the item_cart layout to typed references for its ten child views and its RLinearLayout
 * root. Both inflate overloads build the tree from that layout and pass it to bind. bind looks up
 * every child by id in a fixed order and calls the private constructor only once all are found, so
 * each public field of a returned instance is non-null. If a lookup returns null, nothing is built
 * and bind throws with the name of the first missing id.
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

public final class ItemCartBinding implements ViewBinding {
   /**
    * Private, unlike the child fields; getRoot returns it as the concrete RLinearLayout rather
    * than as a plain View.
    */
   @NonNull
   private final RLinearLayout rootView;

   @NonNull
   public final ImageView add;

   @NonNull
   public final LinearLayout changeCount;

   @NonNull
   public final ImageView goodImg;

   @NonNull
   public final TextView goodName;

   @NonNull
   public final TextView goodSpec;

   @NonNull
   public final ImageView ivSelect;

   @NonNull
   public final TextView price;

   @NonNull
   public final ImageView reduce;

   @NonNull
   public final RelativeLayout rlSelect;

   @NonNull
   public final TextView showCounts;

   /**
    * Private, so instances come only from bind, after every argument has been checked against
    * null.
    */
   private ItemCartBinding(@NonNull RLinearLayout rootView, @NonNull ImageView add,
       @NonNull LinearLayout changeCount, @NonNull ImageView goodImg, @NonNull TextView goodName,
       @NonNull TextView goodSpec, @NonNull ImageView ivSelect, @NonNull TextView price,
       @NonNull ImageView reduce, @NonNull RelativeLayout rlSelect, @NonNull TextView showCounts) {
     this.rootView = rootView;
     this.add = add;
     this.changeCount = changeCount;
     this.goodImg = goodImg;
     this.goodName = goodName;
     this.goodSpec = goodSpec;
     this.ivSelect = ivSelect;
     this.price = price;
     this.reduce = reduce;
     this.rlSelect = rlSelect;
     this.showCounts = showCounts;
   }

   @Override
   @NonNull
   public RLinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating against parent with attachToRoot false lets the inflater build layout params from
     // it, while attaching stays under this method's control; attachToParent true requires a
     // non-null parent because addView is called on it.
     View root = inflater.inflate(R.layout.item_cart, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemCartBinding bind(@NonNull View rootView) {
     // Each lookup records its id so that a missing view can be reported by name.
     int id;
     // Acts as a single exit for failure: the first null lookup breaks out with id still set. So
     // if add, change_count and good_img are found but good_name is not, the message names
     // good_name and the later lookups never run.
     missingId: {
       id = R.id.add;
       ImageView add = ViewBindings.findChildViewById(rootView, id);
       if (add == null) {
         break missingId;
       }

       id = R.id.change_count;
       LinearLayout changeCount = ViewBindings.findChildViewById(rootView, id);
       if (changeCount == null) {
         break missingId;
       }

       id = R.id.good_img;
       ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
       if (goodImg == null) {
         break missingId;
       }

       id = R.id.good_name;
       TextView goodName = ViewBindings.findChildViewById(rootView, id);
       if (goodName == null) {
         break missingId;
       }

       id = R.id.good_spec;
       TextView goodSpec = ViewBindings.findChildViewById(rootView, id);
       if (goodSpec == null) {
         break missingId;
       }

       id = R.id.iv_select;
       ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
       if (ivSelect == null) {
         break missingId;
       }

       id = R.id.price;
       TextView price = ViewBindings.findChildViewById(rootView, id);
       if (price == null) {
         break missingId;
       }

       id = R.id.reduce;
       ImageView reduce = ViewBindings.findChildViewById(rootView, id);
       if (reduce == null) {
         break missingId;
       }

       id = R.id.rl_select;
       RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
       if (rlSelect == null) {
         break missingId;
       }

       id = R.id.show_counts;
       TextView showCounts = ViewBindings.findChildViewById(rootView, id);
       if (showCounts == null) {
         break missingId;
       }

       // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
       // bound root is not an RLinearLayout.
       return new ItemCartBinding((RLinearLayout) rootView, add, changeCount, goodImg, goodName,
           goodSpec, ivSelect, price, reduce, rlSelect, showCounts);
     }
     // Reached only through a break; getResourceName turns the numeric id into its full resource
     // name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
