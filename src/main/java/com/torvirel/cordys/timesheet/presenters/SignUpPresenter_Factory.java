/*
 * Creates a new SignUpPresenter on each get call, as a Dagger Factory. It pulls a SignUp and an
 * ApiGetHolidays from its two providers, in the constructor's argument order.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiGetHolidays;
import com.torvirel.cordys.timesheet.interactors.SignUp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<SignUp> signUpProvider;
  private final Provider<ApiGetHolidays> apiGetHolidaysProvider;

  public SignUpPresenter_Factory(Provider<SignUp> signUpProvider, Provider<ApiGetHolidays> apiGetHolidaysProvider) {
    // These assertions guard the providers only when the JVM runs with assertions enabled;
    // otherwise a null provider goes unnoticed until get.
    assert signUpProvider != null;
    this.signUpProvider = signUpProvider;
    assert apiGetHolidaysProvider != null;
    this.apiGetHolidaysProvider = apiGetHolidaysProvider;
  }

  @Override public SignUpPresenter get() {
    return new SignUpPresenter(signUpProvider.get(), apiGetHolidaysProvider.get());
  }

  public static Factory<SignUpPresenter> create(Provider<SignUp> signUpProvider, Provider<ApiGetHolidays> apiGetHolidaysProvider) {
    return new SignUpPresenter_Factory(signUpProvider, apiGetHolidaysProvider);
  }
}
