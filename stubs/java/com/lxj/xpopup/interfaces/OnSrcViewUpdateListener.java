/* Stand-in for XPopup's OnSrcViewUpdateListener (not served): told the image viewer moved to another picture. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
