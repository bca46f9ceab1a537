/*
 * Stores an integer id and a name, both fixed once the object is constructed.
 */
package com.torvirel.cordys.timesheet.entities;

public class HomeMenuItems {
    public final int itemId;
    public final String itemName;

    public HomeMenuItems(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }
}
