/*
 * Supplies a wheel's items by position and finds an item's position.
 */
package com.obdalia.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);

}
