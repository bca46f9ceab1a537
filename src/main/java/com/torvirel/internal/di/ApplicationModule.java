/*
 * Gives Dagger one value per binding for the whole app. Two values are built here, and the context
 * is the Application passed to the constructor. Three interfaces are bound to implementations
 * Dagger constructs itself, and the schedulers are small anonymous wrappers. @Singleton makes the
 * component keep the first result and reuse it.
 */
package com.torvirel.internal.di;

import android.app.Application;
import android.content.Context;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.models.CloudInboxPRModelImpl;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModelImpl;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;
import com.torvirel.cordys.timesheet.api.models.UserCloudModelImpl;
import com.torvirel.navigation.Navigator;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app-wide bindings: the navigator, the application context, the cloud models behind their
 * interfaces, and the schedulers the use cases run on (network work on the io threads, results
 * on the main thread). DataModule adds the shared AppUser and SelectedAssociate.
 */
@Module(includes = DataModule.class)
public class ApplicationModule {

    /**
     * This is returned as the Context, so anything injecting Context gets the application, which
     * lives as long as the process rather than one screen.
     */
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides @Singleton
    Context provideApplicationContext() {
        return application;
    }

    /**
     * Dagger builds the parameter itself, and returning it binds the interface, so callers depend
     * only on UserCloudModel. The two methods below work the same way.
     */
    @Provides @Singleton
    UserCloudModel provideApiModel(UserCloudModelImpl userCloudModel) {
        return userCloudModel;
    }

    @Provides @Singleton
    TimeSheetEntryCloudModel provideWeekEntryApiModelImpl(TimeSheetEntryCloudModelImpl timeSheetEntryCloudModel) {
        return timeSheetEntryCloudModel;
    }

    @Provides @Singleton
    CloudInboxModel provideCloudInboxModel(CloudInboxPRModelImpl cloudInboxModel) {
        return cloudInboxModel;
    }

    @Provides @Singleton
    SubscribeOn provideSubscribeOn() {
        return new SubscribeOn() {
            @Override
            public Scheduler getScheduler() {
                // Schedulers.io() uses a thread pool that grows as needed, which suits blocking
                // network calls.
                return Schedulers.io();
            }
        };
    }

    @Provides @Singleton
    ObserveOn provideObserveOn() {
        return new ObserveOn() {
            @Override
            public Scheduler getScheduler() {
                // Results arrive on the Android main thread, where subscribers may update views.
                return AndroidSchedulers.mainThread();
            }
        };
    }
}
