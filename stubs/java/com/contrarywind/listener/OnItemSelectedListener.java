/* Stand-in for wheelview's OnItemSelectedListener (not served): told the index a WheelView
 * comes to rest on. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
