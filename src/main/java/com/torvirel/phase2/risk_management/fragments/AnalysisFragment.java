/*
 * Shows and edits a risk's analysis: probability and impact levels, six impact areas that each
 * have a checkbox and a text field, and a rank derived from the two levels. The caller hands in
 * the Risk through RiskDetails before the view is created. onCreateView then binds the widgets
 * into the static fields, wires the checkboxes, fills the spinners and selects the stored levels
 * and texts. A selection change on either spinner runs RiskRankSet, which reads both spinners and
 * writes the rank to risk_rank and to its text view. onDestroyView clears the widget fields only
 * while they still belong to the view being destroyed.
 */
package com.torvirel.phase2.risk_management.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.entities.response.Risk;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/**
 * Edit form page for a risk's analysis fields. Its widgets and the derived rank are public static,
 * so they can be read without an instance; each new view replaces them, so they refer to the most
 * recently created view. The widgets are cleared when that view is destroyed.
 */
public class AnalysisFragment extends Fragment {
    public static MaterialSpinner probability_spinner, impact_spinner;
    public static CheckBox scope, schedule, cost, quality, resource, business;
    public static EditText scope_edit, schedule_edit, cost_edit, quality_edit, resource_edit, business_edit;
    /**
     * Holds the last rank RiskRankSet derived, or null when the two levels matched no case;
     * onDestroyView does not reset it, so it outlives the view.
     */
    public static String risk_rank = null;
    public static TextView risk_rank_edit;
    /**
     * Set through RiskDetails; set() dereferences it during onCreateView, so it must be non-null
     * before the view is created.
     */
    Risk risk;
    /**
     * Level names shown by the two spinners. RiskRankSet matches by text, so the order of a list
     * affects what is displayed and the index + 1 selection, but not the rank.
     */
    ArrayList<String> probability_list, impact_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.analysis_fragment, container, false);
        init_view(view);
        CheckBox_Click();
        set();
        return view;
    }

    /**
     * Must be called before the fragment's view is created, because set() reads risk without a
     * null check.
     */
    public void RiskDetails(Risk risk) {
        this.risk = risk;
    }

    /**
     * Overwrites every static widget field with this view's widget, replacing any that an earlier
     * view left behind.
     */
    void init_view(View view) {
        probability_spinner = view.findViewById(R.id.risk_probability_spinner);
        impact_spinner = view.findViewById(R.id.risk_impact_spinner);
        scope = view.findViewById(R.id.scope_checkbox);
        schedule = view.findViewById(R.id.schedule_checkbox);
        cost = view.findViewById(R.id.cost_checkbox);
        quality = view.findViewById(R.id.quality_checkbox);
        resource = view.findViewById(R.id.resource_checkbox);
        business = view.findViewById(R.id.business_checkbox);
        scope_edit = view.findViewById(R.id.scope_edit);
        schedule_edit = view.findViewById(R.id.schedule_edit);
        cost_edit = view.findViewById(R.id.cost_edit);
        quality_edit = view.findViewById(R.id.quality_edit);
        resource_edit = view.findViewById(R.id.resource_edit);
        business_edit = view.findViewById(R.id.business_edit);
        risk_rank_edit = view.findViewById(R.id.risk_rank_edit);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // Clearing happens only if the static scope_edit is this view's own field. Destroying an
        // older view therefore leaves alone the widgets of a newer view that has already replaced
        // them. Checking scope_edit is enough because init_view assigns the whole group together.
        if (view != null && scope_edit != null && view.findViewById(R.id.scope_edit) == scope_edit) {
            probability_spinner = impact_spinner = null;
            scope = schedule = cost = quality = resource = business = null;
            scope_edit = schedule_edit = cost_edit = quality_edit = resource_edit = business_edit = null;
            risk_rank_edit = null;
        }
        super.onDestroyView();
    }

    /**
     * Each checkbox shows its own text field while checked, and hides it with GONE when unchecked,
     * which also frees the field's layout space. The listeners fire only on later changes, so
     * until the first toggle each field keeps the visibility its layout gives it.
     */
    void CheckBox_Click() {
        scope.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (scope.isChecked()) {
                    scope_edit.setVisibility(View.VISIBLE);
                } else {
                    scope_edit.setVisibility(View.GONE);
                }
            }
        });
        schedule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (schedule.isChecked()) {
                    schedule_edit.setVisibility(View.VISIBLE);
                } else {
                    schedule_edit.setVisibility(View.GONE);
                }
            }
        });
        cost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cost.isChecked()) {
                    cost_edit.setVisibility(View.VISIBLE);
                } else {
                    cost_edit.setVisibility(View.GONE);
                }
            }
        });
        quality.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (quality.isChecked()) {
                    quality_edit.setVisibility(View.VISIBLE);
                } else {
                    quality_edit.setVisibility(View.GONE);
                }
            }
        });
        resource.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (resource.isChecked()) {
                    resource_edit.setVisibility(View.VISIBLE);
                } else {
                    resource_edit.setVisibility(View.GONE);
                }
            }
        });
        business.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (business.isChecked()) {
                    business_edit.setVisibility(View.VISIBLE);
                } else {
                    business_edit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills both spinners with the same five levels and attaches the rank listeners. It then
     * selects the stored probability and impact and copies the six stored impact-area texts into
     * their fields.
     */
    void set() {
        probability_list = new ArrayList<>();
        probability_list.add("Very Low");
        probability_list.add("Low");
        probability_list.add("Medium");
        probability_list.add("High");
        probability_list.add("Very High");

        impact_list = new ArrayList<>();
        impact_list.add("Very Low");
        impact_list.add("Low");
        impact_list.add("Medium");
        impact_list.add("High");
        impact_list.add("Very High");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, probability_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        probability_spinner.setAdapter(dataAdapter);
        // Every selection change on this spinner recomputes the rank from both selections.
        probability_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The rank is built from the current items of both spinners, so a change on this
                // side is combined with whatever impact is selected at that moment.
                RiskRankSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, impact_list);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        impact_spinner.setAdapter(dataAdapter1);
        impact_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Likewise combines the new impact with the probability that is currently
                // selected.
                RiskRankSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selections are applied only after both adapters and listeners are in place, so the
        // stored levels reach RiskRankSet.
        // A MaterialSpinner shows its hint at position 0, so an item of a list sits at its index + 1.
        probability_spinner.setSelection(probability_list.indexOf(risk.getRiskDetails().getE2RiskProbability()) + 1);
        // Example: a stored impact of "High" is index 3 in impact_list, so it selects position 4.
        // A value that is not in the list, or is null, gives indexOf -1 and so position 0, the
        // hint.
        impact_spinner.setSelection(impact_list.indexOf(risk.getRiskDetails().getE2RiskImpact()) + 1);

        // Each stored impact-area text is copied into its field whether or not the matching
        // checkbox currently shows that field.
        scope_edit.setText(risk.getRiskDetails().getE2RiskImpactScope());
        schedule_edit.setText(risk.getRiskDetails().getE2RiskImpactSch());
        cost_edit.setText(risk.getRiskDetails().getE2RiskImpactCost());
        quality_edit.setText(risk.getRiskDetails().getE2RiskImpactQuality());
        resource_edit.setText(risk.getRiskDetails().getE2RiskImpactResources());
        business_edit.setText(risk.getRiskDetails().getE2RiskImpactBusiness());
    }

    // Derives the risk rank from the probability and impact levels and shows it
    void RiskRankSet(int position) {
        // Reset first, so that a pair of levels matching no case below leaves null rather than the
        // previous rank.
        risk_rank = null;
        // A 5x5 table read as a row by probability and then a column by impact, with level names
        // compared case-insensitively. Very Low probability gives Low for Very Low to Medium
        // impact, Medium for High and High for Very High. Example: Medium probability with High
        // impact gives High. The table is not symmetric: Low probability with Very High impact
        // gives High, while Very High probability with Low impact gives Medium.
        if (probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")) {
            if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")) {
                risk_rank = "Low";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")) {
                risk_rank = "Medium";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")) {
                risk_rank = "High";
            }
        } else if (probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")) {
            // Low probability: Very Low or Low impact gives Low, Medium or High gives Medium, and
            // only Very High reaches High.
            if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")) {
                risk_rank = "Low";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")) {
                risk_rank = "Medium";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")) {
                risk_rank = "High";
            }
        } else if (probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")) {
            // Medium probability: only Very Low impact stays Low, while High and Very High impact
            // both give High.
            if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")) {
                risk_rank = "Low";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")) {
                risk_rank = "Medium";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")) {
                risk_rank = "High";
            }
        } else if (probability_spinner.getSelectedItem().toString().equalsIgnoreCase("High")) {
            // High probability: Medium impact and above already give High.
            if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")) {
                risk_rank = "Low";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")) {
                risk_rank = "Medium";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")) {
                risk_rank = "High";
            }
        } else if (probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")) {
            // Very High probability never ranks Low; its lowest result is Medium.
            if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")) {
                risk_rank = "Medium";
            } else if (impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High") ||
                    impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")) {
                risk_rank = "High";
            }
        }
        // When no branch matched, risk_rank is null.
        risk_rank_edit.setText(risk_rank);
    }

}
