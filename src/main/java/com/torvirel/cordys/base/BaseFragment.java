package com.torvirel.cordys.base;

import android.support.v4.app.Fragment;

import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.internal.di.ApplicationComponent;
import com.torvirel.navigation.Navigator;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

import javax.inject.Inject;

/**
 * Base of the inbox fragments. Its fields are filled by BaseFragment_MembersInjector; init() runs
 * when the fragment is created and initViews() once its views are bound.
 */
@EFragment
public abstract class BaseFragment extends Fragment {

    @Inject
    public Navigator navigator;
    @Inject
    public AppUser appUser;

    @AfterInject
    protected void init() {
    }

    @AfterViews
    protected void initViews() {
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((PdConnectApplication) getActivity().getApplication()).getApplicationComponent();
    }
}
