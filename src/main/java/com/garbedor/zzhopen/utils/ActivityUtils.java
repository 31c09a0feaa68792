package com.garbedor.zzhopen.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Activity 与 Fragment 的工具
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Adds the fragment to the container frameId of the activity (or parent fragment) that owns
     * the fragment manager.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }
}
