/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.listener.OnTimeSelectListener), written from this app's calls only: the date picked on the date wheels, handed over by returnData() or the submit button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
