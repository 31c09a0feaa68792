/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.listener.OnOptionsSelectListener), written from this app's calls only: the indices picked on the option wheels, handed over by returnData() or the submit button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
