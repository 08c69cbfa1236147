/* Stand-in for XPopup's PopupInfo (not served): the options an XPopup.Builder gives the popup it shows. */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** A tap on the shade outside the popup closes it. */
    public boolean dismissOnTouchOutside = true;
    /** The back key closes the popup; when false it is swallowed and the popup stays. */
    public boolean dismissOnBackPressed = true;
    /** Drag to close a bottom sheet. Kept for the Builder: sheets here are never dragged (their wheels scroll
     *  vertically), so every popup acts as with false. */
    public boolean enableDrag = true;
    /** When false the window is not panned or resized for the soft keyboard while the popup shows. */
    public boolean moveUpToKeyboard = true;
    /** After dismiss the popup's views are dropped, and a later show builds them (and calls onCreate) again. */
    public boolean isDestroyOnDismiss = false;
    /** The view the popup was opened from. Centre and bottom popups keep their own place; the app has no other kind. */
    public View atView;
}
