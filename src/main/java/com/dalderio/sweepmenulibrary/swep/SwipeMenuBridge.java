package com.dalderio.sweepmenulibrary.swep;

/**
 * What a menu click reports: the side of the menu (SwipeMenu.LEFT_DIRECTION or RIGHT_DIRECTION),
 * the clicked item's position in that menu, and the list item's adapter position, which counts
 * header views too. closeMenu runs the closer given by the menu's owner.
 */
public class SwipeMenuBridge {

    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;
    private final Runnable mCloser;

    public SwipeMenuBridge(int direction, int position, int adapterPosition, Runnable closer) {
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
        mCloser = closer;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        if (mCloser != null) {
            mCloser.run();
        }
    }
}
