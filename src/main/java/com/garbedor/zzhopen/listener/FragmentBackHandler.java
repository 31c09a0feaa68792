/*
 * Single-method callback for back presses that returns a boolean result.
 */
package com.garbedor.zzhopen.listener;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
