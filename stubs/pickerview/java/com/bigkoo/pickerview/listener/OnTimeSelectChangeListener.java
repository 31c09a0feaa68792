/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener), written from this app's calls only: called with the date shown each time a date wheel settles.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
