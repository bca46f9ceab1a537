/*
 * Opens the ActiveAndroid database with the ten listed model classes, then builds the Dagger
 * ApplicationComponent around an ApplicationModule that wraps this application. Screens get that
 * component through getApplicationComponent to inject their fields, so the component is available
 * only once onCreate has run.
 */
package com.torvirel.cordys.base;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.torvirel.cordys.timesheet.data.models.ActivityModel;
import com.torvirel.cordys.timesheet.data.models.AppUserModel;
import com.torvirel.cordys.timesheet.data.models.GatewayModel;
import com.torvirel.cordys.timesheet.data.models.HolidayModel;
import com.torvirel.cordys.timesheet.data.models.LocationModel;
import com.torvirel.cordys.timesheet.data.models.PRMTimeSheetDescriptionModel;
import com.torvirel.cordys.timesheet.data.models.PRMTimeSheetModel;
import com.torvirel.cordys.timesheet.data.models.PRMTimeSheetSummaryModel;
import com.torvirel.cordys.timesheet.data.models.ProjectModel;
import com.torvirel.cordys.timesheet.data.models.UserModel;
import com.torvirel.internal.di.ApplicationComponent;
import com.torvirel.internal.di.ApplicationModule;
import com.torvirel.internal.di.DaggerApplicationComponent;

/**
 * The app: opens the local database and builds the component that injects every screen.
 */
public class PdConnectApplication extends Application {

    /**
     * Set once in onCreate and kept for the life of the process; it is null if read before
     * onCreate runs.
     */
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // every table, since some queries reach tables by name only (joins, flushDataBase)
        ActiveAndroid.initialize(this, ActivityModel.class, AppUserModel.class, GatewayModel.class,
                HolidayModel.class, LocationModel.class, PRMTimeSheetDescriptionModel.class,
                PRMTimeSheetModel.class, PRMTimeSheetSummaryModel.class, ProjectModel.class,
                UserModel.class);
        // Built only after the database is initialized, so the two setup steps always run in this
        // order.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Screens such as InboxActivity and ListFragment call this from their init to inject their
     * fields.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
