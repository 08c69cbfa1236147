/* Stand-in for XLHRatingBar's IRatingView (not served): makes the view of one rating item and
 * shows its state (0 empty, 1 half, 2 full). */
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.view.ViewGroup;

public interface IRatingView {

    void setCurrentState(int state, int position, int lastRate);

    ViewGroup getRatingView(Context ctx, int index, int xlhRatingBarStyle);
}
