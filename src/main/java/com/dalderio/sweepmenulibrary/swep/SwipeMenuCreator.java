package com.dalderio.sweepmenulibrary.swep;

/**
 * Fills the two empty menus of an item of the given view type. A side left without items has no
 * menu.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
