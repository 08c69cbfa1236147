package com.dalderio.recyclerview.util;

/**
 * Chooses the item layout of each data item; the layout id is also the item's view type.
 */
public interface WZPMulitiTypeSupport<T> {

    int getLayout(T item);
}
