/*
 * Receives the shown page index; fromSmoothScroll marks a fling past the last page.
 */
package com.dalderio.viewpager2.library;

/**
 * 通知当前viewPager所在的页码
 */
public interface CurrentPageListener {
     void currentPage(int currentPage, boolean fromSmoothScroll);
}
