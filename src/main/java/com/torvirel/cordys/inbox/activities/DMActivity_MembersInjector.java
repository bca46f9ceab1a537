/*
 * Fills DMActivity's two @Inject presenter fields from Dagger providers. injectMembers runs the
 * BaseActivity injector first, then takes one value from each provider, and create is a static
 * factory for the same constructor.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.presenters.ApprovePresenter;
import com.torvirel.cordys.inbox.presenters.GetMpdsProcDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DMActivity_MembersInjector implements MembersInjector<DMActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<GetMpdsProcDetailsPresenter> getMpdsProcDetailsPresenterProvider;
    private final Provider<ApprovePresenter> approvePresenterProvider;

    public DMActivity_MembersInjector(
                    MembersInjector<BaseActivity> supertypeInjector,
                    Provider<GetMpdsProcDetailsPresenter> getMpdsProcDetailsPresenterProvider,
                    Provider<ApprovePresenter> approvePresenterProvider) {
        // Java asserts run only when assertions are enabled, so these null checks may not run at
        // all.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert getMpdsProcDetailsPresenterProvider != null;
        this.getMpdsProcDetailsPresenterProvider = getMpdsProcDetailsPresenterProvider;
        assert approvePresenterProvider != null;
        this.approvePresenterProvider = approvePresenterProvider;
    }

    @Override
    public void injectMembers(DMActivity instance) {
        // Refuses a null target with an explicit NullPointerException before anything is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before this class's own presenters.
        supertypeInjector.injectMembers(instance);
        // One get() per provider on each injection; whether the presenter is new or shared depends
        // on the provider's binding.
        instance.getMpdsProcDetailsPresenter = getMpdsProcDetailsPresenterProvider.get();
        instance.approvePresenter = approvePresenterProvider.get();
    }

    public static MembersInjector<DMActivity> create(
                    MembersInjector<BaseActivity> supertypeInjector,
                    Provider<GetMpdsProcDetailsPresenter> getMpdsProcDetailsPresenterProvider,
                    Provider<ApprovePresenter> approvePresenterProvider) {
        return new DMActivity_MembersInjector(supertypeInjector, getMpdsProcDetailsPresenterProvider, approvePresenterProvider);
    }
}
