/*
 * Carries one part record as four strings set by the four-argument constructor, of which only
 * title has a setter, plus an expanded flag that stays false until setExpanded changes it; the
 * no-argument constructor leaves all four strings null.
 */
package com.torvirel.psoandroid.PartPSO;

public class Partmodel {
    String title;
    String value_kg;
    String chakan_MA01;
    String longtext;

    boolean expanded;

    public  Partmodel(){

    }
    public Partmodel(String title, String value_kg, String chakan_MA01,String longtext) {
        this.title = title;
        this.value_kg = value_kg;
        this.chakan_MA01 = chakan_MA01;
        this.longtext = longtext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue_kg() {
        return value_kg;
    }


    public String getChakan_MA01() {
        return chakan_MA01;
    }


    public String getLongtext() {
        return longtext;
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    public boolean isExpanded() {
        return expanded;
    }
}
