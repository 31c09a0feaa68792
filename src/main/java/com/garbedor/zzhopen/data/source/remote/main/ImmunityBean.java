package com.garbedor.zzhopen.data.source.remote.main;

/**
 * One entry of the immunity menu: its title and icon.
 */
public class ImmunityBean {

    private String title;
    private int drawableId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
