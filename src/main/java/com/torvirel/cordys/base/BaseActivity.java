package com.torvirel.cordys.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.cordys.timesheet.data.models.UserModel;
import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.cordys.timesheet.entities.SelectedAssociate;
import com.torvirel.internal.di.ApplicationComponent;
import com.torvirel.navigation.Navigator;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import javax.inject.Inject;

/**
 * Base of the app's screens. Its fields are filled by BaseActivity_MembersInjector. The generated
 * subclass of each screen calls init() before super.onCreate and initViews() once the layout is
 * bound, before the screen's own @AfterViews methods.
 */
@EActivity
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    public Navigator navigator;
    @Inject
    public AppUser appUser;
    @Inject
    public SelectedAssociate selectedAssociate;

    private RotateLoading loader;
    private View loaderScreen;

    @AfterInject
    protected void init() {
    }

    @AfterViews
    protected void initViews() {
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((PdConnectApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Copies the stored user into appUser; later SOAP calls use the id and password copied into
     * the SOAP config.
     */
    protected void restoreUser(UserModel userModel) {
        appUser.setUserid(userModel.user_id);
        appUser.setPassword(userModel.password);
        appUser.setUsername(userModel.user_name);
        appUser.setDepartment_id(userModel.department_id);
        appUser.setDepartment_name(userModel.department_name);
        appUser.setUser_sector(userModel.user_sector);
        appUser.setBand(userModel.band);
        appUser.setRep_manager(userModel.reporting_mngr_name);
        appUser.setDept_hod_name(userModel.department_hod_name);
        appUser.setUser_location(userModel.user_location);
        appUser.setRep_mgr_token(userModel.reporting_mngr_id);
        SoapApiConfig.setUSERNAME(appUser.getUserid());
        SoapApiConfig.setPASSWORD(appUser.getPassword());
    }

    /**
     * Disables the view and every view inside it, so that a form can't be edited.
     */
    protected void disableView(View view) {
        setEnabled(view, false);
    }

    protected void enableView(View view) {
        setEnabled(view, true);
    }

    private static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * The loader that loadingStart and loadingStop show and hide, and the screen they disable
     * while it runs.
     */
    protected void initLoader(RotateLoading loader, View screen) {
        this.loader = loader;
        this.loaderScreen = screen;
    }

    protected void loadingStart() {
        loader.start();
        disableView(loaderScreen);
    }

    protected void loadingStop() {
        loader.stop();
        enableView(loaderScreen);
    }

    /**
     * Refuses a timesheet entry's save whose hours are missing, zero or not a number: asks for
     * hours and stops the entry screen's loader.
     */
    protected void askForHours(RotateLoading loader) {
        new MaterialDialog.Builder(this)
                .content("Please fill hours for the activity")
                .title("Validation")
                .positiveText("Ok")
                .show();
        loader.stop();
    }

    /**
     * Makes a list inside a scroll view tall enough to show all of its rows.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return false;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
        return true;
    }
}
