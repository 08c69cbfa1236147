/* Stand-in for RWidgetHelper's REditText (not served): the app only places it in layouts and uses
 * the plain EditText it extends (the layouts set no RWidgetHelper attributes). */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class REditText extends EditText {

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
