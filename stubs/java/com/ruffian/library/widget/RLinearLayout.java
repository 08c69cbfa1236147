/* Stand-in for RWidgetHelper's RLinearLayout (not served): the app only places it in layouts and uses
 * the plain LinearLayout it extends (the layouts set no RWidgetHelper attributes). */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context) {
        super(context);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
