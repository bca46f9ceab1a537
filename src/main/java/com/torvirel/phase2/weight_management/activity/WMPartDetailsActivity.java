/*
 * Shows one part's weights for the project picked earlier. The part arrives as a JSON string
 * extra. It is parsed once, during view setup, into a single text block with the part number, name
 * and three weights in kg. The toolbar shows the project name, and its navigation icon acts like
 * the Back key. Tapping the red info icon opens a fixed dialog.
 */
package com.torvirel.phase2.weight_management.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;
import com.torvirel.utilities.PdConnectIcons;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_part_details)
public class WMPartDetailsActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    /**
     * Used only for the toolbar title; when it is null the title keeps whatever the layout set.
     */
    @Extra Project selected_project;

    /**
     * The part, as the JSON text of its row in the part list's reply.
     */
    @Extra String part;

    @ViewById
    TextView part_weights;

    /**
     * Built in initViews before setUpDefaults asks it for the info icon, so that order must stay.
     */
    PdConnectIcons pdConnectIcons;

    @ViewById
    ImageView info_icon;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        pdConnectIcons = new PdConnectIcons(this);

        setUpDefaults();
        setUpEvents();
    }

    private void setUpDefaults() {
        if(selected_project != null){
            toolbar.setTitle(selected_project.getProjectName());
        }

        info_icon.setImageDrawable(pdConnectIcons.infoIcon(16, Color.RED));
        try {
            // A null part is read as "{}". Missing keys then make optString return "", so the text
            // reads " \nTarget weight:  kg" and so on, with no exception. For example,
            // {"part_no":"P1","part_name":"Door","target_weight":"12"} gives "P1 Door\nTarget
            // weight: 12 kg\nCAD weight:  kg\nActual weight:  kg".
            JSONObject weights = new JSONObject(part == null ? "{}" : part);
            part_weights.setText(weights.optString("part_no") + " " + weights.optString("part_name")
                    + "\nTarget weight: " + weights.optString("target_weight") + " kg"
                    + "\nCAD weight: " + weights.optString("cad_weight") + " kg"
                    + "\nActual weight: " + weights.optString("actual_weight") + " kg");
        } catch (JSONException e) {
            // Only text that is not a JSON object gets here, and the weights view then keeps its
            // layout text.
            e.printStackTrace();
        }
    }

    private void setUpEvents() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        info_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialDialog materialDialog = new MaterialDialog.Builder(WMPartDetailsActivity.this)
                        .title("Total CAD")
                        .content(Html.fromHtml("Test"))
                        .positiveText(android.R.string.ok)
                        .show();
            }
        });

    }
}
