/*
 * Shows and edits the control part of a risk: status, tracking schedule, revised probability and
 * impact with a derived rank, start and end dates, PM remarks, approval, and the risk controller
 * and manager names. RiskDetails must be called before the view is created, because set() reads
 * the stored Risk to fill every control. onCreateView inflates the layout, stores the views in
 * public static fields, fills them, then attaches the date, radio and picker listeners. Changing
 * either probability or impact recomputes the rank label from both spinners. The controller and
 * manager fields open a searchable dialog built from the CFT list, and only when EditRisk reports
 * a "200" response code.
 */
package com.torvirel.phase2.risk_management.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.activities.EditRisk;
import com.torvirel.phase2.risk_management.adapters.CFTMappingAdapterRM;
import com.torvirel.phase2.risk_management.entities.response.Risk;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTFunction;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The public static views and approval strings are how other classes read what the user entered
 * here, so they stay valid only while this fragment's view is alive.
 */
public class RiskControlFragment extends Fragment {

    /**
     * These view fields are static, so they are shared by every instance and point at the views of
     * whichever instance created its view last, until that view is destroyed.
     */
    public static MaterialSpinner risk_status_spinner, tracking_schedule_spinner, revised_risk_probability_spinner, revised_risk_impact_spinner;
    public static TextView revised_risk_rank_text, start_date_edittext, end_date_edittext;
    public static EditText pm_remarks_edit;
    public static RadioGroup aproved_rejected_radio_group;
    public static RadioButton approved_radio_button, rejected_radio_button;
    /**
     * Holds the last rank RiskRankSet produced; it starts null and keeps its earlier value when no
     * branch of the rank table matches.
     */
    String risk_rank=null;
    /**
     * Set to "true"/"false" as a pair by the radio group listener; both stay empty until a button
     * is checked, and onDestroyView does not reset them.
     */
    public static String approved_string="",rejected_string="";
    public static  TextView risk_controller_edit,risk_manager_edit;

    /**
     * The order of each list fixes the spinner positions, and set() maps stored values to
     * positions with indexOf on these same lists.
     */
    ArrayList<String> status_list,tracking_schedule_list,probability_list,impact_list;

    /**
     * Supplied through RiskDetails; set() dereferences it, so a null risk here makes onCreateView
     * throw.
     */
    Risk risk;
    /**
     * Only the date pickers write these; the dates loaded from the risk go straight into the
     * TextViews and leave these fields null until a date is picked.
     */
    String start_date,end_date;

    /**
     * Read by the search filter and by the Done button, which checks each entry's isChecked flag;
     * the same list is handed to the dialog adapter.
     */
    List<CFTFunction> cftFunctionList;
    /**
     * Reused across searches and cleared on each text change, so it only ever holds the matches
     * for the current search text.
     */
    List<CFTFunction> searched_cftFunctionList=new ArrayList<CFTFunction>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.risk_control_fragment, container, false);
        // init_view must run first: set() and the listener setup below go through the static
        // fields it assigns.
        init_view(view);
        set();

        start_date_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date already shown in the field.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth)
                            { try {
                                // Keeps the last two digits of the year, e.g. 2024 gives "24";
                                // this relies on a four-digit year.
                                String twodigit_year=String.valueOf(year).substring(2);
                                // monthOfYear is zero-based, so it is raised by one before
                                // parsing; for 5 March 2024 the picker passes 2, the string is
                                // "3/5/2024", getMonthName returns "Mar", and the result is
                                // "5-MAR-24" with no zero padding on the day.
                                String month_name=getMonthName((monthOfYear+1)+"/"+dayOfMonth+"/"+year);
                                start_date=(dayOfMonth+"-"+month_name.toUpperCase()+"-"+twodigit_year);
                                start_date_edittext.setText(start_date);
                                Log.d("Start",start_date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            }
                        },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        // Same flow as the start date, producing the same day-MON-yy text but writing end_date and
        // its TextView.
        end_date_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth)
                            { try {
                                String twodigit_year=String.valueOf(year).substring(2);
                                String month_name=getMonthName((monthOfYear+1)+"/"+dayOfMonth+"/"+year);
                                end_date=(dayOfMonth+"-"+month_name.toUpperCase()+"-"+twodigit_year);
                                end_date_edittext.setText(end_date);
                                Log.d("End",end_date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            }
                        },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });


        // Keeps approved_string and rejected_string as opposite values; an id matching neither
        // button, such as -1 when the check is cleared, leaves both unchanged.
        aproved_rejected_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.approved_radio_button){
                    approved_string="true";
                    rejected_string="false";
                }else if (checkedId == R.id.rejected_radio_button){
                    approved_string="false";
                    rejected_string="true";
                }
            }
        });

        // Type 4 tells showDialog to write the chosen names into the controller field; it is also
        // passed on to the adapter.
        risk_controller_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(4);
            }
        });

        // Type 5 sends the chosen names to the manager field instead.
        risk_manager_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(5);
            }
        });

        return view;
    }

    //get the base details from the calling class
    public void RiskDetails(Risk riskDetails, List<CFTFunction> cftFunctionList1){
        // Stores the caller's references as given; the CFT entries' checked flags are later read
        // from this same list.
        risk=riskDetails;
        cftFunctionList=cftFunctionList1;
    }

    //loading view
    void init_view(View view){
        risk_status_spinner= view.findViewById(R.id.risk_status_spinner);
        tracking_schedule_spinner= view.findViewById(R.id.tracking_schedule_spinner);
        revised_risk_probability_spinner= view.findViewById(R.id.revised_risk_probability_spinner);
        revised_risk_impact_spinner= view.findViewById(R.id.revised_risk_impact_spinner);
        revised_risk_rank_text= view.findViewById(R.id.revised_risk_rank_text);
        start_date_edittext= view.findViewById(R.id.start_date_edittext);
        end_date_edittext= view.findViewById(R.id.end_date_edittext);
        pm_remarks_edit= view.findViewById(R.id.pm_remarks_edit);
        risk_controller_edit=view.findViewById(R.id.risk_controller_edit);
        risk_manager_edit=view.findViewById(R.id.risk_manager_edit);
        risk_manager_edit=view.findViewById(R.id.risk_manager_edit);
        aproved_rejected_radio_group=view.findViewById(R.id.aproved_rejected_radio_group);
        approved_radio_button=view.findViewById(R.id.approved_radio_button);
        rejected_radio_button=view.findViewById(R.id.rejected_radio_button);
    }

    @Override
    public void onDestroyView() {
        // Clears the static views only if they still belong to this instance's view, checked by
        // comparing the remarks field by identity, so destroying an older instance does not null
        // the views of a newer one.
        View view = getView();
        if (view != null && pm_remarks_edit != null && view.findViewById(R.id.pm_remarks_edit) == pm_remarks_edit) {
            risk_status_spinner = tracking_schedule_spinner = revised_risk_probability_spinner = revised_risk_impact_spinner = null;
            revised_risk_rank_text = start_date_edittext = end_date_edittext = risk_controller_edit = risk_manager_edit = null;
            pm_remarks_edit = null;
            aproved_rejected_radio_group = null;
            approved_radio_button = rejected_radio_button = null;
        }
        super.onDestroyView();
    }

    //setting the initial view with the value
    void set(){
        // Builds the fixed option lists, binds each to its spinner, then moves every control to
        // the stored value of the risk.
        status_list=new ArrayList<>();
        status_list.add("Active");
        status_list.add("Inactive");
        status_list.add("Associated");
        status_list.add("Identified");
        status_list.add("Disqualified");
        tracking_schedule_list=new ArrayList<>();
        tracking_schedule_list.add("Daily");
        tracking_schedule_list.add("Weekly");
        tracking_schedule_list.add("Fortnightly");
        tracking_schedule_list.add("Mohthly");
        tracking_schedule_list.add("Quarterly");
        probability_list=new ArrayList<>();
        probability_list.add("Very Low");
        probability_list.add("Low");
        probability_list.add("Medium");
        probability_list.add("High");
        probability_list.add("Very High");
        impact_list=new ArrayList<>();
        impact_list.add("Very Low");
        impact_list.add("Low");
        impact_list.add("Medium");
        impact_list.add("High");
        impact_list.add("Very High");

        ArrayAdapter<String> adapter_phase_stage=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,tracking_schedule_list);
        adapter_phase_stage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tracking_schedule_spinner.setAdapter(adapter_phase_stage);

        ArrayAdapter<String> adapter_part_cat=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,probability_list);
        adapter_part_cat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        revised_risk_probability_spinner.setAdapter(adapter_part_cat);

        // Both the probability and impact listeners call RiskRankSet, which reads the two
        // spinners' selected items directly, so the position argument plays no part in the rank.
        revised_risk_probability_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RiskRankSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> adapter_mem_proj_id=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,impact_list);
        adapter_mem_proj_id.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        revised_risk_impact_spinner.setAdapter(adapter_mem_proj_id);

        revised_risk_impact_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                RiskRankSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> adapter_mem_proj_id1=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,status_list);
        adapter_mem_proj_id1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        risk_status_spinner.setAdapter(adapter_mem_proj_id1);

        //setting the view values from the previous data
        // A MaterialSpinner shows its hint at position 0, so an item of a list sits at its index + 1.
        risk_status_spinner.setSelection(status_list.indexOf(risk.getE2RiskStatus()) + 1);
        // A stored value that is null or not exactly equal to an entry gives indexOf -1, so the
        // selection becomes 0 and the spinner shows its hint.
        tracking_schedule_spinner.setSelection(tracking_schedule_list.indexOf(risk.getRiskDetails().getE2RiskTrackingSchedule()) + 1);
        revised_risk_probability_spinner.setSelection(probability_list.indexOf(risk.getRiskDetails().getE2RiskProbability()) + 1);
        revised_risk_impact_spinner.setSelection(impact_list.indexOf(risk.getRiskDetails().getE2RiskImpact()) + 1);
        // Dates are shown exactly as stored, whatever their format; only newly picked dates are
        // reformatted.
        start_date_edittext.setText(risk.getRiskDetails().getE2RiskStartDate());
        end_date_edittext.setText(risk.getRiskDetails().getE2RiskDueDate());
        pm_remarks_edit.setText(risk.getRiskDetails().getE2PMRemarks());
        risk_controller_edit.setText(risk.getRiskDetails().getE2RiskController());
        risk_manager_edit.setText(risk.getRiskDetails().getE2RiskManager());
    }

    //for displaying the risk rank
    void RiskRankSet(int position)
    {
        // A probability-by-impact table compared case-insensitively: for example High probability
        // with Low impact gives Medium, Very High with Very Low gives Medium, and Very Low with
        // Very High gives High. A combination matching none of the branches leaves risk_rank as it
        // was.
        if(revised_risk_probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")){
            if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")){
                risk_rank="Low";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")){
                risk_rank="Medium";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")){
                risk_rank="High";
            }
        }else if(revised_risk_probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")){
            if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")){
                risk_rank="Low";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")){
                risk_rank="Medium";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")){
                risk_rank="High";
            }
        }else if(revised_risk_probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")){
            if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")){
                risk_rank="Low";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")){
                risk_rank="Medium";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")){
                risk_rank="High";
            }
        }
        else if(revised_risk_probability_spinner.getSelectedItem().toString().equalsIgnoreCase("High")){
            if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")){
                risk_rank="Low";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")){
                risk_rank="Medium";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")){
                risk_rank="High";
            }
        }else if(revised_risk_probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")){
            if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")){
                risk_rank="Medium";
            }else if(revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High")||revised_risk_impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High")){
                risk_rank="High";
            }
        }
        // Shows the rank in the label; if no combination has matched yet, the label is given null.
        revised_risk_rank_text.setText(risk_rank);
    }

    //obtaining the month name for the selected date
    private static String getMonthName(String date1)  throws ParseException {
        // Parses the month/day/year string built by the date listeners; SimpleDateFormat accepts
        // one-digit month and day values such as "3/5/2024" for this pattern.
        SimpleDateFormat month_date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        Date d = month_date.parse(date1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // This format uses the English locale, so the abbreviation is the same on every device.
        String monthName = new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime());
        return monthName;
    }

    //for showing the CFT mapping dialog
    public  void showDialog(final int mappingType) {
        // Opens the dialog only when EditRisk's static response code equals "200"; comparing from
        // the literal also handles a null code.
        if("200".equals(EditRisk.cft_response_code)){

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.cft_mapping_dialog, null);
            dialogBuilder.setView(dialogView);
            final EditText search_edit= dialogView.findViewById(R.id.search);
            final ListView cft_list= dialogView.findViewById(R.id.cft_listView);
            // The adapter gets the controller and manager stored in the risk, not the text
            // currently shown in the fields, plus the mapping type that selects between them.
            final CFTMappingAdapterRM cftMappingAdapterRM=new CFTMappingAdapterRM(getActivity(),cftFunctionList, risk.getRiskDetails().getE2RiskController(), risk.getRiskDetails().getE2RiskManager(),mappingType);
            cft_list.setAdapter(cftMappingAdapterRM);

            // Puts a 14dp gray search icon at the start of the search field.
            search_edit.setCompoundDrawables(new IconicsDrawable(getActivity()).icon(MaterialDesignIconic.Icon.gmi_search).color(Color.GRAY).sizeDp(14), null, null, null);
            search_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Matches the search text, case-sensitively, against the first user's name of
                    // each entry; entries with no users never match, and empty text matches every
                    // entry that has a user.
                    searched_cftFunctionList.clear();
                    for(int i=0;i<cftFunctionList.size();i++){
                        if(cftFunctionList.get(i).getCFTUserDetails().size()>0){
                            if(cftFunctionList.get(i).getCFTUserDetails().get(0).getCFTUserName().contains(editable.toString())){
                                searched_cftFunctionList.add(cftFunctionList.get(i));
                            }
                        }
                        // The list view is hidden while the filtered list is empty and shown once
                        // an entry matches.
                        if(searched_cftFunctionList.isEmpty()){
                            cft_list.setVisibility(View.INVISIBLE);
                        }else {
                            cft_list.setVisibility(View.VISIBLE);
                        }
                    }
                    // Passes the filtered list to the adapter so the dialog shows only the
                    // matches.
                    cftMappingAdapterRM.Sub_Constructor(searched_cftFunctionList);
                }
            });

            dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Collects from the full list rather than the filtered one, so entries checked
                    // earlier and now hidden by the search are still included.
                    List<String> cft_list_checked = new ArrayList<String>();
                    for (int i = 0; i < cftFunctionList.size(); i++) {
                        if (cftFunctionList.get(i).isChecked()) {
                            cft_list_checked.add(cftFunctionList.get(i).getCFTUserDetails().get(0).getCFTUserName());
                        }
                    }
                    // Strips the brackets from List.toString, e.g. [A, B] becomes "A, B", and an
                    // empty selection becomes an empty string.
                    String cft_string = cft_list_checked.toString().replace("[", "").replace("]", "");
                    // The mapping type picks which field receives the names; any other value
                    // leaves both fields unchanged.
                    if (mappingType == 4) {
                        risk_controller_edit.setText(cft_string);
                    } else if (mappingType == 5) {
                        risk_manager_edit.setText(cft_string);
                    }
                }
            });
            // Cancel only closes the dialog and writes nothing to the controller or manager
            // fields.
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            AlertDialog b = dialogBuilder.create();
            b.show();
        }else {
            // When the CFT response code is not "200", no dialog is built and only a short toast
            // is shown.
            Toast.makeText(getActivity(),"Server Problem",Toast.LENGTH_SHORT).show();
        }
    }



}
