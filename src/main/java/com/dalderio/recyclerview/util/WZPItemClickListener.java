package com.dalderio.recyclerview.util;

/**
 * Told the data position of the item whose view was clicked.
 */
public interface WZPItemClickListener {

    void onItemClick(int position);
}
