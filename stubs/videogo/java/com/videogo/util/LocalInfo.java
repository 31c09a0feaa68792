/*
 * Plain stand-in for the EZVIZ open SDK 4.x (com.videogo), a native camera-cloud SDK that no
 * reachable registry serves. Written from this app's calls only; it is not the SDK's code.
 */
package com.videogo.util;

/** Settings kept for the player screens: screen size, navigation bar height and sound on/off. */
public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();

    private int screenWidth;
    private int screenHeight;
    private int navigationBarHeight;
    private boolean soundOpen = true;

    private LocalInfo() {
    }

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public void setScreenWidthHeight(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public boolean isSoundOpen() {
        return soundOpen;
    }

    public void setSoundOpen(boolean open) {
        soundOpen = open;
    }
}
