/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.listener.CustomListener), written from this app's calls only: called with the root of the layout given to setLayoutRes, once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
