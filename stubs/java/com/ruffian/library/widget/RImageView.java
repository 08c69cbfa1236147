/* Stand-in for RWidgetHelper's RImageView (not served): the app only places it in layouts and uses
 * the plain ImageView it extends (the layouts set no RWidgetHelper attributes). */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RImageView extends ImageView {

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
