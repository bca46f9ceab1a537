/*
 * Drives an expandable filter panel in which each group header shows a title from filter_list, and
 * each group has one child that holds the whole panel for that group. Groups 0–3, 5 and 6 build a
 * fixed list of option labels, give it to a two-column grid RecyclerView with its own adapter, and
 * keep that adapter's list of selections. Group 4 holds the p, i and r seek bars, and the r label
 * and bar follow p_i_r_level of the current p and i labels. Callers read the selections through
 * the getters after the panels have been bound.
 */
package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseExpandableListAdapter {
    /**
     * Holds one expanded flag per group index, each set to false by the constructor.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    Context context;
    ArrayList<String> review_list=new ArrayList<>();
    ArrayList<String> program_risk_checked = new ArrayList<>();
    ArrayList<String> technical_risk_check=new ArrayList<>();
    ArrayList<String> external_risk_check = new ArrayList<>();
    ArrayList<String> status_checked=new ArrayList<>();
    ArrayList<String> gateway_checked = new ArrayList<>();
    List<String> filter_list,p_i_r_levels_list;
    /**
     * Static, so every instance shares the one list last built in group 0's bind.
     */
    public static ArrayList<String> risk_review_list;
    /**
     * p_i_r_levels_list needs at least five entries, because group 4 indexes it from 0 to 4 by
     * seek bar position and reads index 1 for the starting labels.
     */
    public FilterAdapter(Context context, List<String> filter_list, List<String>p_i_r_levels_list) {
        this.context = context;
        this.filter_list = filter_list;
        this.p_i_r_levels_list = p_i_r_levels_list;
        for (int i = 0; i < filter_list.size(); i++) {
            expandState.append(i, false);
        }
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return filter_list.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * groupPosition picks one of seven layouts, 0 through 6, and the matching block below fills
     * that layout with its options or seek bars.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflation happens only for a fresh view. Reuse works because getChildType returns
        // groupPosition, so the list hands back only a view built earlier for the same group and
        // layout.
        if (convertView == null) {
            if(groupPosition==0) {
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.risk_review_level, null);
            }
            if(groupPosition==1) {
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.program_risk, null);
            }
            if (groupPosition == 2) {
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.technical_performence_risk, null);
            }
            if(groupPosition==3){
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.external_risk, null);
            }
            if (groupPosition==4){
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.p_i_r, null);
            }
            if (groupPosition == 5) {
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.gateway_risk, null);
            }
            if(groupPosition==6){
                LayoutInflater infalInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.status_risk, null);
            }
        }

        // Each bind creates a new inner adapter and replaces the stored selection field with that
        // adapter's list. The getters therefore reflect the most recently bound panel of each
        // group, and until a group is first bound they return the empty lists from the field
        // initialisers.
        if (groupPosition==0){
            risk_review_list=new ArrayList<>();
            risk_review_list.add("PM");
            risk_review_list.add("PL");
            risk_review_list.add("PO");
            risk_review_list.add("Head PO");
            risk_review_list.add("APC");

            RecyclerView recyclerView=convertView.findViewById(R.id.risk_review_recyclerview);
            int numberOfColumns = 2;
            // Two columns, so the five review labels fill three rows, the last row holding one
            // label.
            recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));

            FilterRiskReviewAdapter riskReviewAdapter=new FilterRiskReviewAdapter(context,risk_review_list);
            recyclerView.setAdapter(riskReviewAdapter);

            // Stores whatever list the inner adapter returns, and getReviewList hands that same
            // reference out.
            review_list = riskReviewAdapter.getReviewList();
        }
        else if(groupPosition==1)
        {
            // Nine labels give five grid rows at two per row. The order here is the order shown in
            // the grid.
            final ArrayList<String> program_risk=new ArrayList<>();
            program_risk.add("Time/Schedule (TI)");
            program_risk.add("Cost (CT)");
            program_risk.add("Weight (WT)");
            program_risk.add("Quality (QU)");
            program_risk.add("Scope (SC)");
            program_risk.add("Resource (RE)");
            program_risk.add("Management Decisions (MD)");
            program_risk.add("Business");
            program_risk.add("Manufacturing");


            RecyclerView recyclerView=convertView.findViewById(R.id.program_risk_recyclerview);
            int numberOfColumns = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));

            FilterProgramRiskAdapter filterProgramRiskAdapter=new FilterProgramRiskAdapter(context,program_risk);
            recyclerView.setAdapter(filterProgramRiskAdapter);

            program_risk_checked = filterProgramRiskAdapter.getProgramRisk();

        }
        else if (groupPosition==2){
            final ArrayList<String> technical_performance=new ArrayList<>();
            technical_performance.add("Engineering (ER)");
            technical_performance.add("FI Targets (FI)");
            technical_performance.add("Process (PR)");
            technical_performance.add("Styling (Sty)");
            technical_performance.add("Validation Concerns");
            technical_performance.add("Performance");
            technical_performance.add("Reliability");
            technical_performance.add("Technical");

            RecyclerView recyclerView=convertView.findViewById(R.id.technical_recyclerview);
            int numberOfColumns = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));

            FilterTechnicalandPerformenceAdapter filterTechnicalandPerformenceAdapter=new FilterTechnicalandPerformenceAdapter(context,technical_performance);
            recyclerView.setAdapter(filterTechnicalandPerformenceAdapter);
            technical_risk_check = filterTechnicalandPerformenceAdapter.getTechnicalRisk();

        }
        else if(groupPosition==3){
            final ArrayList<String> external_risk=new ArrayList<>();
            external_risk.add("Environmental (EN)");
            external_risk.add("Regulatory/Legal (RE)");
            external_risk.add("Competition (CO)");
            external_risk.add("Change in volumes (VO)");
            external_risk.add("Tax Changes (TX)");
            external_risk.add("Supplies (SU)");
            external_risk.add("Benchmark Vehicle");
            external_risk.add("Manufacturing");
            external_risk.add("Jury Evaluation");
            external_risk.add("Dealership");


            RecyclerView recyclerView=convertView.findViewById(R.id.external_risk_recyclerview);
            int numberOfColumns = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));

            FilterExternalRiskAdapter filterExternalRiskAdapter=new FilterExternalRiskAdapter(context,external_risk);
            recyclerView.setAdapter(filterExternalRiskAdapter);
            external_risk_check = filterExternalRiskAdapter.getExternalRiskList();

        }else if (groupPosition==4){

            // Each of the three bars runs from 0 to 4 and shows, in the TextView beside it, the
            // entry of p_i_r_levels_list at its position.
            SeekBar p_seekbar = convertView.findViewById(R.id.p_seekbar);
            SeekBar i_seekbar = convertView.findViewById(R.id.i_seekbar);
            SeekBar r_seekbar = convertView.findViewById(R.id.r_seekbar);
            TextView seekBarValue_p = convertView.findViewById(R.id.p_level);
            // The p and i labels both start from index 1 of the levels list, and the r label is
            // derived from their text, not from the bar positions.
            seekBarValue_p.setText(p_i_r_levels_list.get(1));
            TextView seekBarValue_i = convertView.findViewById(R.id.i_level);
            seekBarValue_i.setText(p_i_r_levels_list.get(1));
            TextView seekBarValue_r = convertView.findViewById(R.id.r_level);

            String risk_rank_ = p_i_r_level(seekBarValue_p.getText().toString(), seekBarValue_i.getText().toString());
            //set risk level.
            seekBarValue_r.setText(risk_rank_);

            // setMax(4) gives five positions, 0 to 4, one for each index of the levels list.
            // Progress is set before the listener is attached, so this call reaches no listener
            // here.
            p_seekbar.setProgress(0);
            p_seekbar.incrementProgressBy(1);
            p_seekbar.setMax(4);

            p_seekbar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        int progress = 0;
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                            progress = progressValue/1;
                            progressValue = progress*1;
                            // Moving p rewrites its label, then recomputes the rank from the
                            // current text of both the p and i labels. The listener reads the
                            // labels, not the other bar, so the rank always uses the latest shown
                            // value of each.
                            seekBarValue_p.setText(p_i_r_levels_list.get(progressValue));

                            String risk_rank = p_i_r_level(seekBarValue_p.getText().toString(), seekBarValue_i.getText().toString());
                            //set risk level.
                            seekBarValue_r.setText(risk_rank);
                            // indexOf matches case-sensitively, so the r bar lands on the rank
                            // only if the levels list holds that exact string. p_i_r_level itself
                            // compares while ignoring case. Moving r here also fires r's own
                            // listener, which relabels r from its new position.
                            r_seekbar.setProgress(p_i_r_levels_list.indexOf(risk_rank));

                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar){
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar){
                        }
                    }
            );


            i_seekbar.setProgress(0);
            i_seekbar.incrementProgressBy(1);
            i_seekbar.setMax(4);

            i_seekbar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        int progress = 0;
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                            progress = progressValue/1;
                            progressValue = progress*1;
                            // Same flow as the p bar, but with the i label changed before the rank
                            // is recomputed.
                            seekBarValue_i.setText(p_i_r_levels_list.get(progressValue));

                            String risk_rank = p_i_r_level(seekBarValue_p.getText().toString(), seekBarValue_i.getText().toString());
                            //set risk level.
                            seekBarValue_r.setText(risk_rank);
                            r_seekbar.setProgress(p_i_r_levels_list.indexOf(risk_rank));

                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar){
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar){
                        }
                    }
            );

            r_seekbar.setProgress(0);
            r_seekbar.incrementProgressBy(1);
            r_seekbar.setMax(4);

            r_seekbar.setOnSeekBarChangeListener(
                    new SeekBar.OnSeekBarChangeListener() {
                        int progress = 0;
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                            progress = progressValue/1;
                            progressValue = progress*1;
                            // The r bar only relabels itself and leaves p and i unchanged, so
                            // moving it by hand can show a level that differs from p_i_r_level of
                            // the current p and i.
                            seekBarValue_r.setText(p_i_r_levels_list.get(progressValue));

                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar){
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar){
                        }
                    }
            );

        }else if (groupPosition == 5) {
            // Thirteen gateway codes give seven grid rows at two per row, the last row holding one
            // code.
            final ArrayList<String> gateway_list = new ArrayList<>();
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

            RecyclerView recyclerView = convertView.findViewById(R.id.gateway_recyclerview);
            int numberOfColumns = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));

            FilterGatewayAdapter filterGatewayAdapter = new FilterGatewayAdapter(context, gateway_list);
            recyclerView.setAdapter(filterGatewayAdapter);
            gateway_checked = filterGatewayAdapter.getGatewayList();
        }
        else if(groupPosition==6){
            // Seven status labels give four grid rows, the last row holding one label.
            final ArrayList<String> status_list=new ArrayList<>();
            status_list.add("Identified");
            status_list.add("Active");
            status_list.add("Inactive");
            status_list.add("Disqualified");
            status_list.add("Approved by FL");
            status_list.add("Rejected by FL");
            status_list.add("Associated");

            RecyclerView recyclerView=convertView.findViewById(R.id.status_recylerview);
            int numberOfColumns = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(context, numberOfColumns));
            FilterStatusAdapter filterStatusAdapter=new FilterStatusAdapter(context,status_list);
            recyclerView.setAdapter(filterStatusAdapter);
            status_checked = filterStatusAdapter.getStatusList();
        }

        return convertView;

    }


    /**
     * These return the stored field references, which are reassigned each time the matching group
     * is bound. A caller keeping an earlier result keeps the older list.
     */
    public ArrayList<String> getReviewList() {

        return review_list;
    }

    public ArrayList<String> getProgramRisk(){
        return program_risk_checked;
    }

    public ArrayList<String> getTechnicalRiskList(){
        return technical_risk_check;
    }

    public ArrayList<String> getExternalRiskList(){
        return external_risk_check;
    }


    public ArrayList<String> getGatewayList(){
        return gateway_checked;
    }

    public ArrayList<String> getStatusList(){
        return status_checked;
    }

    /**
     * One child per group, because the whole panel of options is a single row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    /**
     * Seven child view types, one for each group index, keep recycled child views from moving
     * between groups with different layouts.
     */
    @Override
    public int getChildTypeCount() {
        return 7;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // ListView requires a type below getChildTypeCount, which here allows group positions 0 to
        // 6.
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return (Object)filter_list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return filter_list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Headers share one layout, so a recycled header only needs its title and arrow reset.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.filter_head, null);
        }

        TextView risk_type=convertView.findViewById(R.id.risk_type);
        risk_type.setText(filter_list.get(groupPosition));

        ImageView arrow=convertView.findViewById(R.id.arrow);
        // Set on every bind, because a reused header may come from a group in the other state.
        if(isExpanded){
            arrow.setBackgroundResource(R.drawable.uparrow);
        }else {
            arrow.setBackgroundResource(R.drawable.dropdown);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Maps two five-step labels, p and i, to a three-step rank of Low, Medium or High using a
     * fixed table, matching case-insensitively. If p or i is anything other than Very Low, Low,
     * Medium, High or Very High, the result stays null. The rank never falls as either input
     * rises. For example, p Medium with i High gives High, p Low with i Medium gives Medium, and p
     * Very High with i Very Low still gives Medium.
     */
    String p_i_r_level(String p, String i) {
        String risk_rank = null;
        if (p.equalsIgnoreCase("Very Low")) {
            if (i.equalsIgnoreCase("Very Low")||i.equalsIgnoreCase("Low")||
                    i.equalsIgnoreCase("Medium"))
                risk_rank = "Low";
            else if (i.equalsIgnoreCase("High"))
                risk_rank = "Medium";
            else if (i.equalsIgnoreCase("Very High"))
                risk_rank = "High";
        } else if (p.equalsIgnoreCase("Low")) {
            if (i.equalsIgnoreCase("Very Low")||i.equalsIgnoreCase("Low"))
                risk_rank = "Low";
            else if (i.equalsIgnoreCase("Medium")||i.equalsIgnoreCase("High"))
                risk_rank = "Medium";
            else if (i.equalsIgnoreCase("Very High"))
                risk_rank = "High";
        } else if (p.equalsIgnoreCase("Medium")) {
            if (i.equalsIgnoreCase("Very Low"))
                risk_rank = "Low";
            else if (i.equalsIgnoreCase("Low")||i.equalsIgnoreCase("Medium"))
                risk_rank = "Medium";
            else if (i.equalsIgnoreCase("High")||i.equalsIgnoreCase("Very High"))
                risk_rank = "High";
        } else if (p.equalsIgnoreCase("High")) {
            if (i.equalsIgnoreCase("Very Low"))
                risk_rank = "Low";
            else if (i.equalsIgnoreCase("Low"))
                risk_rank = "Medium";
            else if (i.equalsIgnoreCase("Medium")||i.equalsIgnoreCase("High")||
                    i.equalsIgnoreCase("Very High"))
                risk_rank = "High";
        } else if (p.equalsIgnoreCase("Very High")) {
            if (i.equalsIgnoreCase("Very Low")||i.equalsIgnoreCase("Low"))
                risk_rank = "Medium";
            else if (i.equalsIgnoreCase("Medium")||i.equalsIgnoreCase("High")||
                    i.equalsIgnoreCase("Very High"))
                risk_rank = "High";
        }
        return risk_rank;
    }
}
