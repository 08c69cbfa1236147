/*
 * Keeps up to a fixed number of weakly referenced objects as a stack: put pushes into the slot
 * after curPointer, get pops the top slot, and clearPool empties all slots and resets the pointer.
 * put, get and clearPool synchronize on the pool instance.
 */
package com.garreza.instrument.main.views;

import java.lang.ref.WeakReference;

public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[]objsPool;
    private int size=0;
    /**
     * Index of the top filled slot; -1 means the pool is empty.
     */
    private int curPointer=-1;
    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool=new WeakReference[size];
    }
    public SimpleWeakObjectPool() {
       this(5);
    }
    public synchronized boolean put(T object){
        if (curPointer!=-1&&curPointer>=objsPool.length-1)
            return false;
        objsPool[++curPointer]=new WeakReference<T>(object);
        return true;
    }
    public synchronized T get(){
        if (curPointer==-1||curPointer>objsPool.length)
            return null;
        // Can be null if the object was already collected, but the slot is popped anyway.
        T objFind=objsPool[curPointer].get();
        objsPool[curPointer]=null;
        curPointer--;
        return objFind;
    }
    public synchronized void clearPool(){
        for (int i = 0; i < objsPool.length; i++) {
            // slots above the current pointer are empty
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i]=null;
        }
        curPointer=-1;
    }
    /**
     * Reports capacity, not how many objects are held.
     */
    public int size() {
        return objsPool==null?0:objsPool.length;
    }
}
