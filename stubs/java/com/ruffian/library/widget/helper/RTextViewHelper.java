/* Stand-in for RWidgetHelper's RTextViewHelper (not served): the background/border colours of
 * RBaseHelper plus the left icon, drawn as the text view's left compound drawable. */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper {
    private final TextView mTextView;

    public RTextViewHelper(TextView view) {
        super(view);
        mTextView = view;
    }

    public void setIconNormalLeft(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        Drawable[] drawables = mTextView.getCompoundDrawables();
        mTextView.setCompoundDrawables(icon, drawables[1], drawables[2], drawables[3]);
    }
}
