/*
 * Exposes a list to a wheel by index; the list reference is kept, not copied, so later edits to it
 * show.
 */
package com.obdalia.pickerview.adapter;

import java.util.List;

/**
 * A wheel over a list; maxLength is the widest text the wheel is laid out for.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items, int maxLength) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indices give null instead of throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
