/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.adapter.ArrayWheelAdapter), written
 * from this app's calls only: a WheelView adapter over a list.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) return items.get(index);
        return "";
    }

    @Override
    public int indexOf(Object o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
