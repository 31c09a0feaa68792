package com.garbedor.zzhopen.utils;

/**
 * Text helpers.
 */
public class Utils {

    /**
     * The value as shown text: "-" when there is none.
     */
    public String getString(String value) {
        return value == null ? "-" : value;
    }
}
