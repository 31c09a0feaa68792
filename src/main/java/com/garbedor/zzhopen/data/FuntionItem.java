/*
 * Holds one home-screen function as mutable fields: a title, a drawable resource id and an
 * Activity class. These are the same three kinds of value found at one index of Constants'
 * MAIN_TITLE, MAIN_ICON and MAIN_ACTIVITY.
 */
package com.garbedor.zzhopen.data;

public class FuntionItem {

    private String title;
    private int imageResource;
    private Class<?> activity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }
}
