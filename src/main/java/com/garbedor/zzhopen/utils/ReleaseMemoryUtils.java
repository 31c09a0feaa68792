package com.garbedor.zzhopen.utils;

import java.util.List;
import java.util.Map;

/**
 * Empties the lists and maps a screen no longer needs.
 */
public class ReleaseMemoryUtils {

    private ReleaseMemoryUtils() {
    }

    public static void releaseListMemory(List<?> list) {
        if (list != null) {
            list.clear();
        }
    }

    public static void releaseMapMemory(Map<?, ?> map) {
        if (map != null) {
            map.clear();
        }
    }
}
