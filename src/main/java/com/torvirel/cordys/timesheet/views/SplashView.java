/*
 * Three navigation callbacks from the splash screen: sign-up, main or home.
 */
package com.torvirel.cordys.timesheet.views;

public interface SplashView extends View{
    void goToSignUp();
    void goToMain();
    void goToHome();
}
