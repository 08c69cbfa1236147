/* Stand-in for XPopup's OnSelectListener (not served): told which row of a bottom list was chosen. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
