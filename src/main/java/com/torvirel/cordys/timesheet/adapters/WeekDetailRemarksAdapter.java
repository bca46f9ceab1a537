/*
 * Backs a list of week remarks: the adapter holds a list of WeekDetailRemarksItem and binds each
 * one to a WeekDetailRemarkView row, and its nested model turns a JSON array of arrays into that
 * list. The list starts from the model's findAll, which returns an empty list, so rows appear only
 * after setRemarks hands the model a JSONArray. refresh goes back to findAll and so empties the
 * list again. Both methods replace the list and then call notifyDataSetChanged so the view
 * redraws.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvirel.cordys.timesheet.entities.WeekDetailRemarksItem;
import com.torvirel.cordys.timesheet.views.subviews.WeekDetailRemarkView;
import com.torvirel.cordys.timesheet.views.subviews.WeekDetailRemarkView_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONArray;
import org.json.JSONException;

@EBean
public class WeekDetailRemarksAdapter extends BaseAdapter {
    @Bean(WeekDetailRemarksModel.class)
    WeekDetailRemarksModel weekDetailRemarksModel;

    @RootContext
    Context context;

    /**
     * Set by initAdapter after injection and replaced by refresh and setRemarks; getCount and
     * getItem expect it to be non-null.
     */
    ArrayList<WeekDetailRemarksItem> weekDetailRemarksItems;

    @AfterInject
    void initAdapter()
    {
        weekDetailRemarksItems = weekDetailRemarksModel.findAll();
    }

    /**
     * Only stores the context; the model and the list are filled afterwards by the injection step
     * that calls initAdapter.
     */
    public WeekDetailRemarksAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return weekDetailRemarksItems.size();
    }
    public void refresh()
    {
        weekDetailRemarksItems.clear();
        weekDetailRemarksItems = weekDetailRemarksModel.findAll();
        notifyDataSetChanged();
    }
    @Override
    public WeekDetailRemarksItem getItem(int position) {
        return weekDetailRemarksItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekDetailRemarkView weekDetailRemarkView;
        // Reuses the recycled row when one is given; the cast expects every row passed back to
        // have been built by this method.
        if(convertView==null) {
            weekDetailRemarkView = WeekDetailRemarkView_.build(context);
        }else{
            weekDetailRemarkView = (WeekDetailRemarkView) convertView;
        }
        weekDetailRemarkView.bind(getItem(position));
        return weekDetailRemarkView;
    }
    public void setRemarks(JSONArray garArray){
        weekDetailRemarksItems.clear();
        weekDetailRemarksItems = weekDetailRemarksModel.put(garArray);
        notifyDataSetChanged();
    }
   @EBean
    public static class WeekDetailRemarksModel{
       public ArrayList<WeekDetailRemarksItem> findAll()
       {
           ArrayList<WeekDetailRemarksItem> weekDetailRemarksItems = new ArrayList<WeekDetailRemarksItem>();
           return weekDetailRemarksItems;
       }

       /**
        * Reads a JSONArray whose elements are themselves JSONArrays of objects, and only objects
        * with a remarks_desc key become items, with "N/A" for any missing remarks_desc, day or
        * activity. For example, [[{remarks_desc:" ok ", day:"Mon"}]] gives one item whose activity
        * is "N/A". A JSONException, such as an element that is not an array or object, stops the
        * scan and returns the items gathered so far.
        */
       public ArrayList<WeekDetailRemarksItem> put(JSONArray garObject) {
           ArrayList<WeekDetailRemarksItem> weekDetailRemarksItems = new ArrayList<WeekDetailRemarksItem>();
           try {

                for(int i=0;i<garObject.length();i++)
                   {

                       for(int j=0;j<garObject.getJSONArray(i).length();j++)
                       {
                           JSONArray garArray = garObject.getJSONArray(i);
                           if(garArray.getJSONObject(j).has("remarks_desc")){
                               WeekDetailRemarksItem weekDetailActivityItem = new WeekDetailRemarksItem(
                                        garArray.getJSONObject(j).optString("remarks_desc","N/A"),
                                     garArray.getJSONObject(j).optString("day","N/A"),
                                        garArray.getJSONObject(j).optString("activity","N/A")
                                        );



                               String remarks=weekDetailActivityItem.getRemarks();
                               // Skip blank remarks
                               if(!TextUtils.isEmpty(remarks)) remarks = remarks.trim();
                               // An item whose remark is empty or only whitespace is dropped; the
                               // trim only decides this, and a kept item still holds its untrimmed
                               // text.
                               if(!TextUtils.isEmpty(remarks)) {
                               weekDetailRemarksItems.add(weekDetailActivityItem);
                               }
                           }
                       }
                   }
           } catch (JSONException e) {
               e.printStackTrace();
           }
           return weekDetailRemarksItems;
       }

   }
}
