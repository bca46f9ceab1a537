/*
 * Lists rejected timesheets, one row per user-week, and each row opens that user's week when
 * tapped. The nested WeekProjectModel parses a JSON array of summaries into SummaryApprovalItem
 * objects and keeps only entries with status "rejected". initAdapter starts the adapter with an
 * empty list, and loadRejectedTimesheet swaps in parsed data and triggers a redraw. Rows carry no
 * selection state.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_Rejected;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_Rejected_;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class ApprovalStatusProjectAdapter_Rejected extends BaseAdapter
{

   @Bean(WeekProjectModel.class)
   WeekProjectModel weekProjectModel;
   @RootContext
   Context context;

   /**
    * Null until initAdapter runs; every adapter method that reads it relies on that call having
    * happened.
    */
   ArrayList<SummaryApprovalItem> weekProjects;
   Navigator navigator;

   PdConnectCalendar pdConnectCalendar;

   @AfterInject
   void initAdapter() {
      pdConnectCalendar = new PdConnectCalendar(new DateTime());
      pdConnectCalendar.getWeekOfYear().intValue();
      weekProjects=weekProjectModel.parseFromJSON(new JSONArray());

   }

   /**
    * Sets only the context and the navigator; the item list is created later by initAdapter.
    */
   public ApprovalStatusProjectAdapter_Rejected(Context context) {
      this.context = context;
   navigator=new Navigator();


   }

   @Override
   public int getCount() {
      return weekProjects.size();
   }

   @Override
   public SummaryApprovalItem getItem(int position) {
      return weekProjects.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ApprovalProjectRowView_Rejected aprovalrowview;
      // A recycled convertView is reused and cast, so it must be a row built by this adapter.
      if (convertView == null) {
         aprovalrowview = ApprovalProjectRowView_Rejected_.build(context);
      } else {
         aprovalrowview = (ApprovalProjectRowView_Rejected) convertView;
      }

      final SummaryApprovalItem item = getItem(position);


      aprovalrowview.bind(item);
      // Set again on each call so a recycled row navigates with the user id of its current item.
      aprovalrowview.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            navigator.toPersonWeekActivity(context,item.getUser_id());


         }
      });

      return aprovalrowview;
   }

   /**
    * Replaces the whole list rather than merging into it, then notifies the view so it queries the
    * count and rows again.
    */
   public void loadRejectedTimesheet(JSONArray jsonArray) {
      weekProjects.clear();
      weekProjects=weekProjectModel.parseFromJSON(jsonArray);

      notifyDataSetChanged();
   }

   @EBean
   public static class WeekProjectModel {

      Context context;

      public WeekProjectModel(Context context) {
         this.context = context;
      }

      public ArrayList<WeekProject> findAllByWeek(int weekno) {
         PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());


         ArrayList<WeekProject> weekProjects = new ArrayList<>();
         new WeekTimeSheetRepo(context);
         Map<Integer, String> weeks = pdConnectCalendar.getWeekbyMonthWithStartEndDate();

         Set<Map.Entry<Integer, String>> set = weeks.entrySet();

         List<Map.Entry<Integer, String>> list = new ArrayList<Map.Entry<Integer, String>>(set);

         Collections.sort( list, new Comparator<Map.Entry<Integer, String>>()
         {
            @Override
            public int compare( Map.Entry<Integer, String> o1, Map.Entry<Integer, String> o2 )
            {
               return (o1.getKey()).compareTo( o2.getKey() );
            }
         } );
         for(Map.Entry<Integer, String> entry : list) {
         }
         return weekProjects;
      }

      /**
       * Each entry must be a JSON object with status, weekno, total_hrs, user_id, user_name and
       * submited_date. A missing key throws JSONException, which is logged and skips only that
       * entry. Entries with any other status, such as "submitted", are dropped.
       */
      public ArrayList<SummaryApprovalItem> parseFromJSON(JSONArray dataArray) {
         ArrayList<SummaryApprovalItem> weekProjects = new ArrayList<>();
         PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
         for (int i = 0; i < dataArray.length(); i++) {
            try {
               JSONObject dataObject = dataArray.getJSONObject(i);

               // Built before the status check, but added to the result only when the status
               // matches.
               SummaryApprovalItem approval_obj = new SummaryApprovalItem();

               if(dataObject.getString("status").equals("rejected")) {
                  String Weekno ;
                  // weekno arrives as a string of digits and is turned into the display text
                  // PdConnectCalendar builds for that week number.
                  Weekno = pdConnectCalendar.getWeekDaysForWeek(Integer.parseInt(dataObject.getString("weekno")));

                  approval_obj.setTotal_hrs(dataObject.getDouble("total_hrs"));
                  approval_obj.setStatus(dataObject.getString("status"));
                  approval_obj.setWeekno(Weekno);
                  approval_obj.setUser_id(dataObject.getString("user_id"));
                  approval_obj.setUser_name(dataObject.getString("user_name"));
                  approval_obj.setSubmited_date(dataObject.getString("submited_date"));
                  weekProjects.add(approval_obj);
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

         }
         return weekProjects;
      }


   }


}
