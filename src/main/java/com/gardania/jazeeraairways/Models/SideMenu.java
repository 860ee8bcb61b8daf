/*
 * Holds one menu entry that cannot change: both values are fixed by the constructor, the fields
 * are final and there are no setters.
 */
package com.gardania.jazeeraairways.Models;

/**
 * An entry of the side menu: its title and the drawable id of its icon.
 */
public class SideMenu {

    private final String title;
    private final int icon;

    public SideMenu(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
