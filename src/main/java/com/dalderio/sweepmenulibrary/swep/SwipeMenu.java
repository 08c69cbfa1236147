package com.dalderio.sweepmenulibrary.swep;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side of an item's swipe menu, in the order they are shown (position 0 first).
 * A left menu opens when the item is swiped to the right, a right menu when it is swiped to the
 * left.
 */
public class SwipeMenu {

    /**
     * Direction of the menu on the item's left side.
     */
    public static final int LEFT_DIRECTION = 1;
    /**
     * Direction of the menu on the item's right side.
     */
    public static final int RIGHT_DIRECTION = -1;

    private final int mDirection;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(int direction) {
        mDirection = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    public boolean hasMenuItems() {
        return !mItems.isEmpty();
    }

    public int getDirection() {
        return mDirection;
    }
}
