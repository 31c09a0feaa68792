/*
 * Declares an empty presenter class with no fields or methods.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

public class FanStatePresenter {
}
