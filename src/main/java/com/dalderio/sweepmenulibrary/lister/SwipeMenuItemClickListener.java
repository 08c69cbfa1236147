package com.dalderio.sweepmenulibrary.lister;

import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;

/**
 * Told which menu item of which list item was clicked.
 */
public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}
