/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.model.IPickerViewData), written from
 * this app's calls only: a picker item that names the text its wheel shows (otherwise toString()).
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
