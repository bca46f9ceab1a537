/*
 * Shows four review levels of a risk, each as a checkbox paired with a remarks field, and keeps
 * each level's ticked state as a "true"/"false" string in a public static field. The risk must be
 * handed in through RiskDetails() before the view is built. onCreateView then binds the views into
 * static fields, attaches the checkbox listeners and only then calls set(). Because of that order,
 * a box ticked by set() fires its listener, which shows the remarks field and writes "true".
 * onDestroyView clears the static view references only while they still belong to this fragment's
 * own view.
 */
package com.torvirel.phase2.risk_management.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.entities.response.Risk;

public class RiskReviewLevelFragment extends Fragment {

    /**
     * Each is taken from the risk in set(), which ticks the checkbox of a "true" value, and then
     * holds "true" or "false" as its checkbox is toggled.
     */
    public static String pl_review_str,po_review_str,head_pd_review_str,apc_review_str;

    /**
     * Static, so they outlive any one fragment instance; init_view() overwrites them each time a
     * view is created.
     */
    public static CheckBox pl_review_checkbox, po_review_checkbox, head_pd_review_checkbox, apc_review_checkbox;
    public static EditText pl_review_edit, po_review_edit, head_pd_review_edit, apc_review_edit;
    /**
     * Set by RiskDetails(); set() reads it without a null check, so it must be assigned before
     * onCreateView runs.
     */
    Risk risk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.risk_review_level_fragment,container,false);
        init_view(view);
        CheckBox_Click();
        set();
        return view;
    }

    /**
     * Must be called before the fragment's view is created, since onCreateView passes straight
     * into set(), which dereferences this risk.
     */
    public void RiskDetails(Risk risk) {
        this.risk=risk;
    }

    /**
     * Binds all eight static view fields from the freshly inflated layout; CheckBox_Click() and
     * set() both rely on them being non-null.
     */
    void init_view(View view) {
        pl_review_checkbox=view.findViewById(R.id.pl_review_checkbox);
        po_review_checkbox=view.findViewById(R.id.po_review_checkbox);
        head_pd_review_checkbox=view.findViewById(R.id.head_pd_review_checkbox);
        apc_review_checkbox=view.findViewById(R.id.apc_review_checkbox);

        pl_review_edit=view.findViewById(R.id.pl_review_edit);
        po_review_edit=view.findViewById(R.id.po_review_edit);
        head_pd_review_edit=view.findViewById(R.id.head_pd_review_edit);
        apc_review_edit=view.findViewById(R.id.apc_review_edit);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The identity check skips the clearing when another fragment instance has since bound its
        // own views into the shared static fields, so that instance keeps working.
        if (view != null && pl_review_edit != null && view.findViewById(R.id.pl_review_edit) == pl_review_edit) {
            pl_review_checkbox = po_review_checkbox = head_pd_review_checkbox = apc_review_checkbox = null;
            pl_review_edit = po_review_edit = head_pd_review_edit = apc_review_edit = null;
        }
        super.onDestroyView();
    }

    /**
     * Each listener reads the box's own state, which equals isChecked, shows or hides its remarks
     * field, and mirrors the state into the matching string field.
     */
    void CheckBox_Click(){
        pl_review_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pl_review_checkbox.isChecked()){
                    pl_review_edit.setVisibility(View.VISIBLE);
                    pl_review_str = "true";
                }else {
                    pl_review_edit.setVisibility(View.GONE);
                    pl_review_str = "false";
                }
            }
        });
        po_review_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (po_review_checkbox.isChecked()){
                    po_review_edit.setVisibility(View.VISIBLE);
                    po_review_str = "true";
                }else {
                    po_review_edit.setVisibility(View.GONE);
                    po_review_str = "false";}
            }
        });
        head_pd_review_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (head_pd_review_checkbox.isChecked()){
                    head_pd_review_edit.setVisibility(View.VISIBLE);
                    head_pd_review_str = "true";
                }else {
                    head_pd_review_edit.setVisibility(View.GONE);
                    head_pd_review_str = "false";}
            }
        });
        apc_review_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (apc_review_checkbox.isChecked()){
                    apc_review_edit.setVisibility(View.VISIBLE);
                    apc_review_str = "true";
                }else {
                    apc_review_edit.setVisibility(View.GONE);
                    apc_review_str = "false";}
            }
        });
    }

    /**
     * Fills in the remarks text, takes the *_str fields from the risk and checks the boxes whose
     * value is "true".
     */
    void set(){
        pl_review_edit.setText(risk.getRiskDetails().getE2ReviewLvl1Remarks());
        po_review_edit.setText(risk.getRiskDetails().getE2ReviewLvl2Remarks());
        head_pd_review_edit.setText(risk.getRiskDetails().getE2ReviewLvl3Remarks());
        apc_review_edit.setText(risk.getRiskDetails().getE2ReviewLvl4Remarks());
        // The raw values are stored as they come, so a value other than "true" or "false" (for
        // example null) stays in the field until the user toggles the box.
        pl_review_str = risk.getRiskDetails().getE2ReviewLvl1B();
        po_review_str = risk.getRiskDetails().getE2ReviewLvl2B();
        head_pd_review_str = risk.getRiskDetails().getE2ReviewLvl3B();
        apc_review_str = risk.getRiskDetails().getE2ReviewLvl4B();
        // CompoundButton calls its listener only when the state actually changes, so a "true"
        // value shows the remarks field, while a non-"true" value leaves an unchecked box's field
        // at its layout visibility.
        pl_review_checkbox.setChecked("true".equals(pl_review_str));
        po_review_checkbox.setChecked("true".equals(po_review_str));
        head_pd_review_checkbox.setChecked("true".equals(head_pd_review_str));
        apc_review_checkbox.setChecked("true".equals(apc_review_str));
    }

}
