/*
 * Shows the home menu entries supplied by MainGridAdapter in a list and routes a tapped entry by
 * its itemId to one of two navigator destinations, showing a short toast for any other id.
 * Injection runs in init, the adapter is attached once the views are bound, and when the activity
 * is destroyed the files in pdconnect/docs under external storage are deleted.
 */
package com.torvirel.cordys.timesheet.activities;

import android.os.Environment;
import android.widget.ListView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.MainGridAdapter;
import com.torvirel.cordys.timesheet.entities.HomeMenuItems;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity (R.layout.activity_main)
public class MainActivity extends BaseActivity {

    // AndroidAnnotations binds this to the view whose id matches the field name, so a rename has
    // to follow the layout id.
    @ViewById ListView home_grid ;

    @Bean MainGridAdapter mainGridAdapter;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    // Runs after the annotated views are injected; home_grid is still null during init, so the
    // adapter can only be attached here.
    @AfterViews void bindAdapter(){

        home_grid.setAdapter(mainGridAdapter);
    }

    // Receives the adapter item that was tapped. itemId 1 calls goToCordys and 2 calls
    // goToTeamcenterLogin, leaving toast_msg null; an item with itemId 3 sets "Unidentified",
    // which is then shown.
    @ItemClick void home_gridItemClicked(HomeMenuItems homeMenuItems){

        String toast_msg = null;

        switch (homeMenuItems.itemId){

            case 1:
                goToCordys();
                break;
            case 2:
                goToTeamcenterLogin();
                break;

            default: toast_msg = "Unidentified";
        }

        if(toast_msg != null){
            Toast.makeText(this, toast_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override protected void onDestroy() {

        // Clear downloaded documents when the activity goes away
        File directory = new File(Environment.getExternalStorageDirectory(), "pdconnect/docs");

        // Deletes the entries directly inside the folder, and the null check covers a listing that
        // cannot be read; super.onDestroy runs only after this cleanup.
        if (directory.exists()) {
            if(directory.listFiles() != null){
                if (directory.listFiles().length > 0) {
                    for (File file : directory.listFiles()) {
                        file.delete();
                    }
                }
            }
        }
        super.onDestroy();
    }

    public void goToTeamcenterLogin(){
        navigator.toTeamCenter(this);
    }

    public void goToCordys() {
        navigator.toCordys(this);
    }

}
