/*
 * Supplies one AppUser and one SelectedAssociate per component instance, each created through its
 * no-argument constructor when first requested.
 */
package com.torvirel.internal.di;

import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.cordys.timesheet.entities.SelectedAssociate;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

    @Provides @Singleton
    AppUser provideAppUser() {
        return new AppUser();
    }

    @Provides @Singleton
    SelectedAssociate provideSelectedAssociate() {
        return new SelectedAssociate();
    }

}
