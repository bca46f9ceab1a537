package com.torvirel.phase2.risk_management.fragments;

/*
 * An interface to notify the name of a changed tab
 * */
public interface TabChangeListner {
    /**
     * tabName is passed through as given. No format is enforced.
     */
    public void onTabChange(String tabName);
}
