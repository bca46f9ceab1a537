package com.torvirel.phase2.risk_management.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.entities.response.Risk;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/**
 * Edits the response part of a Risk: strategy, contingency plan and fall-back plan. RiskDetails
 * must be called before the view is created, because set() reads risk.
 */
public class RiskResponseFragment extends Fragment {

    /**
     * These fields are static, so they hold the views of whichever instance created its view last,
     * until that view is destroyed.
     */
    public static MaterialSpinner response_strategy_apinner;
    public static EditText contingeny_plan_edit,fall_back_plan_edit;

     Risk risk;

     ArrayList<String> response_starategy_list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.risk_rsponse_frgamnet, container, false);

        // init_view must run before set(), because set() uses the fields it fills.
        init_view(view);
        set();

        return view;
    }

    //get the base details from the calling class
    public void RiskDetails(Risk riskDetails){
        risk=riskDetails;
    }

    //loading view
    void init_view(View view){
        response_strategy_apinner= view.findViewById(R.id.response_strategy_spinner);
        contingeny_plan_edit=view.findViewById(R.id.contingeny_plan_edit);
        fall_back_plan_edit=view.findViewById(R.id.fall_back_plan_edit);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && contingeny_plan_edit != null && view.findViewById(R.id.contingeny_plan_edit) == contingeny_plan_edit) {
            response_strategy_apinner = null;
            contingeny_plan_edit = fall_back_plan_edit = null;
        }
        super.onDestroyView();
    }

    //setting the initial view with the value
    void set(){

        response_starategy_list=new ArrayList<>();
        response_starategy_list.add("Accept");
        response_starategy_list.add("Transfer");
        response_starategy_list.add("Mitigate");
        response_starategy_list.add("Avoid");

        ArrayAdapter<String> adapter_mem_proj_id8=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,response_starategy_list);
        adapter_mem_proj_id8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        response_strategy_apinner.setAdapter(adapter_mem_proj_id8);

        // The stored strategy must equal a list entry exactly. indexOf gives -1 when it is null or
        // differs.
        // A MaterialSpinner shows its hint at position 0, so an item of a list sits at its index + 1.
        response_strategy_apinner.setSelection(response_starategy_list.indexOf(risk.getRiskDetails().getE2ResponseStrategy()) + 1);
        contingeny_plan_edit.setText(risk.getRiskDetails().getE2RiskContingencyPlan());
        fall_back_plan_edit.setText(risk.getRiskDetails().getE2RiskFallBackPlan());
    }

}
