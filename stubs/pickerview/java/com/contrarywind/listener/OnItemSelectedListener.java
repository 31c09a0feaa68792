/*
 * Stand-in for Android-PickerView 4.1.x's WheelView (com.contrarywind.listener.OnItemSelectedListener),
 * written from this app's calls only: called with the item index a wheel settles on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
