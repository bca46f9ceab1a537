/*
 * Shows and edits a risk's identification details: four free-text fields and spinners for gateway,
 * category and sub-category. The Risk is handed in through RiskDetails before the view is created.
 * onCreateView binds the widgets into static fields, builds the option lists and adapters, then
 * copies the stored values into the fields and selects the stored spinner items. The sub-category
 * spinner gets its list only from the category listener, which installs the list for the selected
 * category and, while the stored category is shown, selects the stored sub-category again.
 * onDestroyView clears the static widgets only while they still belong to the view being
 * destroyed.
 */
package com.torvirel.phase2.risk_management.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.entities.response.Risk;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

public class IdentificationFragment extends Fragment {
    /**
     * Public static so that other code can read the form without an instance. Each new view
     * overwrites them, so they refer to the most recently created view.
     */
    public static EditText risk_statement_edit, risk_threshold_edit, risk_rootcause_edit, risk_trigger_edit;
    public static MaterialSpinner gateway_spinner, category_spinner, sub_category_spinner;
    /**
     * Option lists built by SettingSpinnerArrayList, with one sub-category list per category. A
     * stored value is found by indexOf only if it matches a list text exactly.
     */
    ArrayList<String> gateway_list, category_list, pr_sub_category_list, tp_sub_category_list, er_sub_category_list;
    /**
     * Set through RiskDetails and read by set() and by the category listener, so it must be
     * non-null before the view is created.
     */
    Risk risk;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.identification_fragment, container, false);
        init_view(view);
        SettingSpinnerArrayList();
        set();
        return view;
    }

    public void RiskDetails(Risk risk) {
        this.risk = risk;
    }

    /**
     * Overwrites the static widget fields with this view's widgets.
     */
    void init_view(View view) {
        gateway_spinner = view.findViewById(R.id.gateway_spinner);
        category_spinner = view.findViewById(R.id.category_spinner);
        sub_category_spinner = view.findViewById(R.id.sub_category_spinner);
        risk_statement_edit = view.findViewById(R.id.risk_statement_edit);
        risk_threshold_edit = view.findViewById(R.id.risk_threshold_edit);
        risk_rootcause_edit = view.findViewById(R.id.risk_rootcause_edit);
        risk_trigger_edit = view.findViewById(R.id.risk_trigger_edit);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Clearing happens only if the static risk_statement_edit is this view's own field, so
        // destroying an older view leaves a newer view's widgets in place. Checking one field is
        // enough because init_view assigns them all together.
        if (view != null && risk_statement_edit != null && view.findViewById(R.id.risk_statement_edit) == risk_statement_edit) {
            risk_statement_edit = risk_threshold_edit = risk_rootcause_edit = risk_trigger_edit = null;
            gateway_spinner = category_spinner = sub_category_spinner = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds every option list and gives the gateway and category spinners fixed adapters. The
     * sub-category spinner's adapter is left to the category listener.
     */
    void SettingSpinnerArrayList() {
        gateway_list = new ArrayList<>();
        // Gateway codes are shown exactly as written, and set() selects the stored gateway by an
        // exact match against them.
        gateway_list.add("KO");
        gateway_list.add("SI");
        gateway_list.add("CV");
        gateway_list.add("PA");
        gateway_list.add("VV");
        gateway_list.add("PC");
        gateway_list.add("PR");
        gateway_list.add("PP");
        gateway_list.add("SO");
        gateway_list.add("SOP");
        gateway_list.add("SO-JOB1");
        gateway_list.add("SOS");
        gateway_list.add("FS");

        category_list = new ArrayList<>();
        // These exact texts are also compared with equals in the category listener and as switch
        // labels in set(), so a change here has to be made in all three places.
        category_list.add("Program Risk (PR)");
        category_list.add("Technical and performance Risk (TP)");
        category_list.add("External Risk (ER)");

        pr_sub_category_list = new ArrayList<>();
        pr_sub_category_list.add("Time/Schedule (TI)");
        pr_sub_category_list.add("Cost (CT)");
        pr_sub_category_list.add("Weight (WT)");
        pr_sub_category_list.add("Quality (QU)");
        pr_sub_category_list.add("Scope (SC)");
        pr_sub_category_list.add("Resource (RE)");
        pr_sub_category_list.add("Management Decisions (MD)");
        pr_sub_category_list.add("Business");
        pr_sub_category_list.add("Manufacturing");

        tp_sub_category_list = new ArrayList<>();
        tp_sub_category_list.add("Engineering (ER)");
        tp_sub_category_list.add("FI Targets (FI)");
        tp_sub_category_list.add("Process (PR)");
        tp_sub_category_list.add("Styling (Sty)");
        tp_sub_category_list.add("Validation Concerns");
        tp_sub_category_list.add("Performance");
        tp_sub_category_list.add("Reliability");
        tp_sub_category_list.add("Technical");

        er_sub_category_list = new ArrayList<>();
        er_sub_category_list.add("Environmental (EN)");
        er_sub_category_list.add("Regulatory/Legal (RE)");
        er_sub_category_list.add("Competition (CO)");
        er_sub_category_list.add("Change in volumes (VO)");
        er_sub_category_list.add("Tax Changes (TX)");
        er_sub_category_list.add("Supplies (SU)");
        er_sub_category_list.add("Benchmark Vehicle");
        er_sub_category_list.add("Manufacturing");
        er_sub_category_list.add("Jury Evaluation");
        er_sub_category_list.add("Dealership");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, gateway_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gateway_spinner.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, category_list);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category_spinner.setAdapter(dataAdapter1);
        // Sub-category choices depend on the selected category
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A case-sensitive match on the full category text; any other selected text keeps
                // the current sub-category adapter.
                if (category_spinner.getSelectedItem().toString().equals("Program Risk (PR)")) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, pr_sub_category_list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sub_category_spinner.setAdapter(dataAdapter);
                } else if (category_spinner.getSelectedItem().toString().equals("Technical and performance Risk (TP)")) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, tp_sub_category_list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sub_category_spinner.setAdapter(dataAdapter);
                } else if (category_spinner.getSelectedItem().toString().equals("External Risk (ER)")) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, er_sub_category_list);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sub_category_spinner.setAdapter(dataAdapter);
                }
                // The new adapter starts at the hint, so the saved sub-category is selected again
                // while the saved category is shown (an item of a list sits at its index + 1).
                if (category_spinner.getSelectedItem().toString().equals(risk.getRiskDetails().getE2RiskCategory())) {
                    // position chooses the list: 0 the PR list, 1 the TP list, and anything else
                    // the ER list. Example: a stored sub-category "Cost (CT)" is index 1 of the PR
                    // list and so selects position 2.
                    ArrayList<String> subs = position == 0 ? pr_sub_category_list : position == 1 ? tp_sub_category_list : er_sub_category_list;
                    sub_category_spinner.setSelection(subs.indexOf(risk.getRiskDetails().getE2RiskSubCategory()) + 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void set() {
        // The four free-text fields take the stored texts as they are.
        risk_statement_edit.setText(risk.getRiskDetails().getE2RiskStatement());
        risk_threshold_edit.setText(risk.getRiskDetails().getE2RiskThreshold());
        risk_rootcause_edit.setText(risk.getRiskDetails().getE2RiskRootCause());
        risk_trigger_edit.setText(risk.getRiskDetails().getE2RiskTrigger());

        // A MaterialSpinner shows its hint at position 0, so an item of a list sits at its index + 1.
        gateway_spinner.setSelection(gateway_list.indexOf(risk.getRiskDetails().getE2Gateway()) + 1);
        // Example: a stored category "External Risk (ER)" is index 2 and selects position 3, while
        // an unknown value selects position 0, the hint.
        category_spinner.setSelection(category_list.indexOf(risk.getRiskDetails().getE2RiskCategory()) + 1);
        // The switch compares the stored category with case-sensitive equality and looks up the
        // sub-category in that category's list. A category outside the three cases selects nothing
        // here, and the category listener also selects the sub-category again once it has
        // installed that category's list.
        switch (risk.getRiskDetails().getE2RiskCategory()) {
            case "Program Risk (PR)":
                sub_category_spinner.setSelection(pr_sub_category_list.indexOf(risk.getRiskDetails().getE2RiskSubCategory()) + 1);
                break;
            case "Technical and performance Risk (TP)":
                sub_category_spinner.setSelection(tp_sub_category_list.indexOf(risk.getRiskDetails().getE2RiskSubCategory()) + 1);
                break;
            case "External Risk (ER)":
                sub_category_spinner.setSelection(er_sub_category_list.indexOf(risk.getRiskDetails().getE2RiskSubCategory()) + 1);
                break;
        }
    }

}
