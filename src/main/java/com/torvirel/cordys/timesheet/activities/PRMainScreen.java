/*
 * Purchase Requisition menu screen: the toolbar shows an up arrow that behaves like back, and two
 * rows open the approval and clarification task screens through the navigator. Injection runs in
 * init before the views are set up. Back plays the slide_leave and slide_enter animations, and
 * toSignUpScreen shows a toast and then opens sign-up.
 */
package com.torvirel.cordys.timesheet.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.views.LogoutPDBProcessView;
import com.torvirel.utilities.PdConnectIcons;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pr_main_screen_activity)
public class PRMainScreen extends BaseActivity implements LogoutPDBProcessView{

    @ViewById LinearLayout linear;
    @ViewById TableRow pr_approval_tr,pr_clari_tr;
    PdConnectIcons pdConnectIcons;
    @ViewById Toolbar toolbar;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);

        pdConnectIcons = new PdConnectIcons(this);
    }

    @Override protected void initViews() {
        super.initViews();
        toolbar.setTitle("Purchase Requisition");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above,
        // so these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Sends the up arrow to onBackPressed, so the up arrow and system back share the same exit
        // animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Click(R.id.pr_approval_tr)  void onClickPrApp(){
        navigator.toCurrentTasskFragmentforPr(this);
    }

    @Click(R.id.pr_clari_tr)  void onClickPrClar(){
        navigator.toClarificationTaskFragmnetforPr(this);
    }


    /**
     * The transition is overridden after super.onBackPressed so that it applies to the finish that
     * back starts.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Override public void toSignUpScreen() {
        Toast.makeText(this,"Logged out",Toast.LENGTH_LONG).show();
        navigator.toSignUpScreen(this);
    }

    @Override public void exceptionAlert(int exception_code) {

    }
}
