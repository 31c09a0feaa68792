/*
 * Stand-in for Android-PickerView 4.1.x's WheelView (com.contrarywind.adapter.WheelAdapter),
 * written from this app's calls only: the items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
