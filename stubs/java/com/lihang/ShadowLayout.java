/* Stand-in for ShadowLayout's ShadowLayout (not served): the app uses it as a plain container
 * (root of list items, click target), so it is a FrameLayout; the layouts set no shadow
 * attributes. */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
