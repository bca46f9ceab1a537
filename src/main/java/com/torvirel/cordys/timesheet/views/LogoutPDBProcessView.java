/*
 * Single callback that moves the screen on to sign-up.
 */
package com.torvirel.cordys.timesheet.views;

public interface LogoutPDBProcessView extends View{
    void toSignUpScreen();
}
