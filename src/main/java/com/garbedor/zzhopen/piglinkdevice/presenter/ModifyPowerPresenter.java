/*
 * Empty presenter class with no fields, constructor or methods.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

public class ModifyPowerPresenter {
}
