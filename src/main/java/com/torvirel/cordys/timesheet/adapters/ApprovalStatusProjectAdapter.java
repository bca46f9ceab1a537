/*
 * List adapter that shows WeekProject rows as ApprovalProjectRowView items. After injection,
 * initAdapter reads the current week of the year and asks the nested WeekProjectModel for that
 * week's projects, which fills weekProjects. The BaseAdapter methods then serve that list by
 * position. The generated ApprovalStatusProjectAdapter_ supplies the model before calling
 * initAdapter; built through the constructor alone, weekProjects stays null and getCount would
 * throw.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_;
import com.torvirel.navigation.Navigator;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;

@EBean
public class ApprovalStatusProjectAdapter extends BaseAdapter {


    Navigator navigator;

    PdConnectCalendar pdConnectCalendar;

    ArrayList<WeekProject> weekProjects;

    @RootContext
    Context context;

    @Bean(WeekProjectModel.class)
    WeekProjectModel weekProjectModel;

    @EBean
    public static class WeekProjectModel {
        Context context;

        public WeekProjectModel(Context context) {
            this.context = context;
        }


        /**
         * Copies the calendar's week map entries into a list and sorts them by ascending integer
         * key, so they are visited in week order whatever order the map iterates in. It then
         * returns the project list it built.
         */
        public ArrayList<WeekProject> findAllByWeek(int weekno) {
            PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
            ArrayList<WeekProject> weekProjects = new ArrayList<>();
            WeekTimeSheetRepo weekTimeSheetRepo =  new WeekTimeSheetRepo(context);
            Map<Integer, String> weeks = pdConnectCalendar.getWeekbyMonthWithStartEndDate();
            Set<Map.Entry<Integer, String>> set = weeks.entrySet();
            List<Map.Entry<Integer, String>> list =new ArrayList<Map.Entry<Integer, String>>(set);

            Collections.sort( list, new Comparator<Map.Entry<Integer, String>>()
            {
                public int compare( Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2 )
                {
                    // Compares the Integer keys, so keys 3, 1, 2 end up as 1, 2, 3; a null key
                    // would throw here.
                    return (o1.getKey()).compareTo( o2.getKey() );
                }
            } );
            for(Map.Entry entry:list){

            }



            return weekProjects;
        }

    }


    @AfterInject
    void initAdapter(){
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        int week = pdConnectCalendar.getWeekOfYear();
        weekProjects = weekProjectModel.findAllByWeek(week);
    }

    public ApprovalStatusProjectAdapter(Context context) {
        this.context = context;
        this.navigator = new Navigator();
    }

    @Override
    public int getCount() {
        // Throws if called before initAdapter has filled the list.
        return weekProjects.size();
    }

    @Override
    public WeekProject getItem(int position) {
        return weekProjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApprovalProjectRowView aprovalrowview;
        // Reuses a recycled row when the list offers one; the cast assumes each recycled view came
        // from this adapter's getView.
        if(convertView ==null){
            aprovalrowview = ApprovalProjectRowView_.build(context);
        }else{
            aprovalrowview = (ApprovalProjectRowView)convertView;
        }
        WeekProject  WP = getItem(position);
        // Binding happens on every call, including reuse, so a recycled row never keeps the
        // previous item.
        aprovalrowview.bind(WP);
        aprovalrowview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return aprovalrowview;
    }



}
