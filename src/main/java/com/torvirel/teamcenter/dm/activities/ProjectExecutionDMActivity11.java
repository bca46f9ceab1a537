/*
 * Shows a gateway's DMs in a plain ListView without sending any request of its own. Rows appear
 * when the static setAdapter is called, which passes them to the adapter with the static project
 * and gateway ids and the gateway name. Being static, the list view, adapter and ids belong to the
 * screen of this type set up last.
 */
package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.ProjectExecutionDMAdapter11;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Dmlist;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.project_execution_dm)
@OptionsMenu(R.menu.project_execution_menu)
public class ProjectExecutionDMActivity11 extends BaseActivity {

    @ViewById
    public static ListView dm_listview;
    @Bean
    public static ProjectExecutionDMAdapter11 projectExecutionDM_adapter;
    @ViewById
    public static RotateLoading rotateloading;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView dm_found;
    /**
     * Static extras, so they are overwritten by each new screen of this type and setAdapter reads
     * those values.
     */
    @Extra
    public static String projectid;
    @Extra
    public static String gatewayname;
    @Extra
    public static String gatewayid;
    List<Dmlist> dmlists;
    Session session;
    long startTime;
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }


    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle(gatewayname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get the user details from the Session
        session = new Session(this);
        session.getUserData();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Requires a screen of this type to have bound its views first; until then the static list
     * view and adapter are null.
     */
    public static void setAdapter(List<Dmlist> dmlists) {

        projectExecutionDM_adapter.Dm_SubConstructor(dmlists,projectid,gatewayid,gatewayname);
        dm_listview.setAdapter(projectExecutionDM_adapter);
        // Asks an adapter that was already shown to redraw with the new rows.
        projectExecutionDM_adapter.notifyDataSetChanged();
    }

    @OptionsItem(R.id.menu_cft_mapping)
    void cft_mapping() {
        // Opens CFT mapping for this project under the key "Projectid".
        CFTMappingActivity_.intent(this).extra("Projectid", projectid).start();
    }

    @OptionsItem(R.id.menu_top_level_specification)
    void top_level_specification() {
        TopLevelSpecificationActivity_.intent(this).extra("Projectid", projectid).start();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Ends this screen after the default back handling.
        finish();
    }



}
