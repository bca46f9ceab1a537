/*
 * Lists submitted timesheets awaiting approval, one row per user-week, and tracks which rows are
 * ticked. The nested WeekProjectModel turns a JSON array of summaries into SummaryApprovalItem
 * objects and keeps only those with status "submitted". initAdapter starts the adapter with an
 * empty parse, and loadPendingTimesheet replaces it with real data. Each row opens the user's week
 * on click. Its checkbox adds or removes the row's position and tagged id in static lists shared
 * by every instance, and tempPendingList is a static copy of the current items, refreshed on each
 * load.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;
import com.torvirel.cordys.timesheet.entities.WeekProject;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_Pending;
import com.torvirel.cordys.timesheet.views.subviews.ApprovalProjectRowView_Pending_;
import com.torvirel.navigation.Navigator;
import com.torvirel.utilities.PdConnectCalendar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class ApprovalStatusProjectAdapter_Pending extends BaseAdapter
{

   @Bean(WeekProjectModel.class)
   WeekProjectModel weekProjectModel;
   @RootContext
   Context context;

   /**
    * Null until initAdapter runs, so getCount and getItem need that call to have happened first.
    */
   ArrayList<SummaryApprovalItem> weekProjects;

   Navigator navigator;


   PdConnectCalendar pdConnectCalendar;

   /**
    * Static, so the selection survives across adapter instances and is not reset by initAdapter or
    * loadPendingTimesheet; each tick appends to this list and selectedUserId together, keeping the
    * two index-aligned.
    */
   public static ArrayList<Integer> selectedUser=new ArrayList<Integer>();
    public static ArrayList<String> selectedUserId=new ArrayList<String>();
   public static ArrayList<SummaryApprovalItem>  tempPendingList=new ArrayList<SummaryApprovalItem>();

   @AfterInject
   void initAdapter() {
      pdConnectCalendar = new PdConnectCalendar(new DateTime());
      pdConnectCalendar.getWeekOfYear().intValue();
      weekProjects = weekProjectModel.parseFromJSON(new JSONArray());
      tempPendingList.clear();
      tempPendingList.addAll(weekProjects);
   }

   public ApprovalStatusProjectAdapter_Pending(Context context) {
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
   public View getView(final int position, View convertView, ViewGroup parent) {


      ApprovalProjectRowView_Pending aprovalrowview;
      if (convertView == null) {
         aprovalrowview = ApprovalProjectRowView_Pending_.build(context);
      } else {
         aprovalrowview = (ApprovalProjectRowView_Pending) convertView;
      }

      final SummaryApprovalItem item = getItem(position);

      aprovalrowview.bind(item);

      // Set on every call so a recycled row opens the user of the item it now shows, not the one
      // it showed before.
      aprovalrowview.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            navigator.toPersonWeekActivity(context,item.getUser_id());
         }
      });
      CheckBox checkBox = aprovalrowview.findViewById(R.id.checkBox);
      // The listener captures this row's position; the stored id is the checkbox's tag passed
      // through String.valueOf, so a null tag is stored as the text "null".
      checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked)
            {
               selectedUserId.add(String.valueOf(buttonView.getTag()));
               selectedUser.add(position);

            }
            else
            {
                // Both lists are filled in step, so the same index is removed from each
                int index = selectedUser.indexOf(position);
                // indexOf gives -1 for a position never recorded; index is a primitive int, so
                // remove(int) drops by slot rather than by the Integer value.
                if(index >= 0) {
                    selectedUser.remove(index);
                    selectedUserId.remove(index);
                }
            }
         }
      });

      return aprovalrowview;
   }

   /**
    * Replaces the items with the submitted entries parsed from jsonArray, refreshes
    * tempPendingList to match and tells the list view to redraw; the selection lists are left as
    * they are.
    */
   public void loadPendingTimesheet(JSONArray jsonArray) {
      weekProjects.clear();
      weekProjects = weekProjectModel.parseFromJSON(jsonArray);
      tempPendingList.clear();
      tempPendingList.addAll(weekProjects);
      notifyDataSetChanged();
   }

   @EBean
   public static class WeekProjectModel {

      Context context;

      public WeekProjectModel(Context context) {
         this.context = context;
      }

      /**
       * Collects projects with hours logged on one day of a week in the current year. The
       * lowercased name at DAYS[day] is both the filter passed to the repository and the JSON key
       * that holds each row's hours for that day. A null result gives an empty list, and a row
       * missing a required key is logged and skipped.
       */
      public ArrayList<WeekProject> findAllByWeek(int weekno, int day) {
         ArrayList<WeekProject> weekProjects = new ArrayList<>();
         WeekTimeSheetRepo weekTimeSheetRepo = new WeekTimeSheetRepo(context);
         PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
         String[] DAYS;
         DAYS = pdConnectCalendar.getDAYS();

         JSONArray prmTimeSheetModels = weekTimeSheetRepo.getWeekTimeSheetByWeekAndDay(pdConnectCalendar.getYear(), weekno, DAYS[day].toLowerCase(), "");
         if (prmTimeSheetModels != null) {
            for (int j = 0; j < prmTimeSheetModels.length(); j++) {

               try {
                  String project_code = prmTimeSheetModels.getJSONObject(j).getString("project_code");
                  String gateway = prmTimeSheetModels.getJSONObject(j).getString("gateway");
                  // Rows without an activity key fall back to "N/A" instead of failing.
                  String activity = "N/A";
                  if (prmTimeSheetModels.getJSONObject(j).has("activity")) {
                     activity = prmTimeSheetModels.getJSONObject(j).getString("activity");
                  }
                  double hrs = prmTimeSheetModels.getJSONObject(j).getDouble(DAYS[day].toLowerCase());
                  String activity_type = prmTimeSheetModels.getJSONObject(j).getString("activity_type");
                  // Only non-zero hours make a project: a row with 7.5 is kept, and a row with 0.0
                  // is dropped.
                  if (hrs != 0.0) {
                     WeekProject weekProject = new WeekProject(project_code, activity, gateway, hrs, activity_type);
                     weekProjects.add(weekProject);
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }
         return weekProjects;
      }

      /**
       * Entries with any status other than "submitted" are skipped. An entry missing a required
       * key throws JSONException, which is logged and skips just that entry.
       */
      public ArrayList<SummaryApprovalItem> parseFromJSON(JSONArray dataArray) {
         ArrayList<SummaryApprovalItem> weekProjects = new ArrayList<>();
         PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());
         for (int j = 0; j < dataArray.length(); j++) {
            try {
               JSONObject dataObject = dataArray.getJSONObject(j);
               SummaryApprovalItem approval_obj = new SummaryApprovalItem();

               if(dataObject.getString("status").equals("submitted")) {
                  String Weekno ;
                  // The numeric week is replaced by the string PdConnectCalendar builds for it, so
                  // the item's weekno holds display text, not a number.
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
