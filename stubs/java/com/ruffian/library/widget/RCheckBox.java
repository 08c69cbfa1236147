/* Stand-in for RWidgetHelper's RCheckBox (not served): the app only places it in layouts and uses
 * the plain CheckBox it extends (the layouts set no RWidgetHelper attributes). */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class RCheckBox extends CheckBox {

    public RCheckBox(Context context) {
        super(context);
    }

    public RCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
