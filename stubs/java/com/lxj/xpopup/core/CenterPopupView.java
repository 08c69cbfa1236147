/* Stand-in for XPopup's CenterPopupView (not served): a popup in the middle of the window, at most 80% of the
   screen wide unless the subclass gives its own getMaxWidth. */
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * .8f);
    }
}
