/*
 * Builds and shows the editable rows of one timesheet week, one WeekDDHR per day holding day name,
 * date, week total, hours and remark. The nested WeekDDHRModel makes rows sorted by date, either
 * blank through findAll at injection or from server JSON through findByTSID, which
 * loadWeekEntryList calls. getView binds each row, attaches an HoursWatch that writes typed hours
 * back into the row list, and adds a WeekHourFilter that limits what can be typed. It also wires
 * the remark icon to a dialog. Remark texts are also kept in the static Remarks and RemarksID
 * lists, which every instance shares and callers read through the getters.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.activities.WeekActivity;
import com.torvirel.cordys.timesheet.data.models.UserModel;
import com.torvirel.cordys.timesheet.entities.WeekDDHR;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class WeekEntryDaysAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    PdConnectIcons pdConnectIcons;
    /**
     * Static, so all adapter instances share and overwrite these lists; initAdapter recreates them
     * and findByTSID refills them.
     */
    static ArrayList<String> Remarks,RemarksID;
    public ArrayList<String> getRemarks(){
        return Remarks;
    }

    public ArrayList<String> getRemarksID(){
        return RemarksID;
    }
    PdConnectCalendar pdConnectCalendar;
    ArrayList<WeekDDHR> weekDDHRs ;
    /**
     * Maps each day of the week to the number shown as its date; rows are built in key order after
     * sorting.
     */
    Map<DateTime, Integer> CurrentWeekDays;
    String user_id;

    @Bean(WeekDDHRModel.class)
    WeekDDHRModel weekDDHRModel;

    @AfterInject
    void initAdapter(){
                // Needs pdConnectCalendar from the constructor, which always runs before
                // injection. Rows are for the year and week held in PdConnectCalendar.
                CurrentWeekDays = pdConnectCalendar.getWeekDays_dt(PdConnectCalendar.getYear(), PdConnectCalendar.getWeek());
                weekDDHRs = weekDDHRModel.findAll(CurrentWeekDays, user_id);
                // Seven empty strings give the dialog a slot to prefill before any JSON has
                // loaded; RemarksID starts empty.
                Remarks = new ArrayList<String>(Arrays.asList("","","","","","",""))  {};
                RemarksID = new ArrayList<String>(){};
    }

/**
 * Runs before injection, so only the fields set here are ready when initAdapter runs. user_id
 * comes from WeekActivity.user_id, falling back to the stored user from UserRepo when that is
 * empty, and is left unchanged if no user is stored.
 */
public WeekEntryDaysAdapter(Context context) {
        this.context = context;
        pdConnectIcons = new PdConnectIcons(context);
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        weekDDHRs = new ArrayList<>();
    user_id=WeekActivity.user_id;
    if (TextUtils.isEmpty(user_id)) {
        UserRepo userRepo = new UserRepo(context);
        UserModel user = userRepo.getUser();
        if(user != null)
        {
            user_id = user.user_id;
        }
    }
    }

    /**
     * Rows are built for the year held in PdConnectCalendar, whatever week is passed.
     */
    public void loadWeekEntryList(JSONObject week_data, JSONObject remarks, int week) throws JSONException {
    CurrentWeekDays = pdConnectCalendar.getWeekDays_dt(PdConnectCalendar.getYear(), week);
    weekDDHRs.clear();
    // The list is replaced rather than refilled, which works because HoursWatch reads the field on
    // each change; findByTSID also resets the shared Remarks lists.
    weekDDHRs  = weekDDHRModel.findByTSID(CurrentWeekDays, week_data,remarks,user_id);
    notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return weekDDHRs.size();
    }

    @Override
    public WeekDDHR getItem(int position) {
       return weekDDHRs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder; mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.week_entry_days_item,null);
            holder = new ViewHolder();
            holder.day = view.findViewById(R.id.day);
            holder.date = view.findViewById(R.id.date);
            // The layout's own text colours are saved once per inflated row so that a recycled row
            // which showed a holiday in green can be set back.
            holder.dayColors = holder.day.getTextColors();
            holder.dateColors = holder.date.getTextColors();
            holder.day_total = view.findViewById(R.id.day_total);
            holder.hours = view.findViewById(R.id.hours);
            holder.remark_icon = view.findViewById(R.id.remark_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

    WeekDDHR ddhr = getItem(position);

        holder.day.setText(ddhr.getDay());
        holder.date.setText(ddhr.getDate());
        if(ddhr.isHoliday()){
            holder.day.setTextColor(Color.parseColor("#00a660"));
            holder.date.setTextColor(Color.parseColor("#00a660"));
        } else {
            holder.day.setTextColor(holder.dayColors);
            holder.date.setTextColor(holder.dateColors);
        }
        holder.day_total.setText(ddhr.getDay_week_total());
        // The old watcher must be removed before setText, or setting this row's text would write
        // it into whichever row the recycled view showed last.
        if (holder.hoursWatch != null)
            holder.hours.removeTextChangedListener(holder.hoursWatch);
        if (!TextUtils.isEmpty(ddhr.getHours())) {
            // The filter's pattern rejects a whole part starting with 0, so a half hour is shown
            // as .5, which it accepts; a recycled view already carries the filter when setText
            // runs.
            if (ddhr.getHours().equals("0.5") || ddhr.getHours().equals("0.50"))
                holder.hours.setText(".5");
            else
                holder.hours.setText(ddhr.getHours());
        } else {
            holder.hours.setText("");
        }

        String remark=ddhr.getRemarks();
        // Ignore blank remarks
        if(!TextUtils.isEmpty(remark)) remark = remark.trim();
        // Red marks a remark with visible text, while a remark saved as a single space trims to
        // empty and shows grey.
        if(remark.length()>0)
            holder.remark_icon.setImageDrawable(pdConnectIcons.textCommentIcon(Color.RED));
        else
            holder.remark_icon.setImageDrawable(pdConnectIcons.textCommentIcon(Color.LTGRAY));


    // A new watcher is bound to this position only after the text is set, so just the user's edits
    // reach the list.
    holder.hoursWatch = new HoursWatch(position);
    holder.hours.addTextChangedListener(holder.hoursWatch);
    holder.hours.setFilters(new InputFilter[]{new WeekHourFilter()});
    holder.remark_icon.setOnClickListener(new RemarkIconClicked(position));
        return view;
    }

    @EBean
    public static class WeekDDHRModel{

        Context context;
        public WeekDDHRModel(Context context){
            this.context = context;
        }
        /**
         * Builds blank rows for the given days: hours and remarks are empty, and only day name,
         * date, week total and holiday flag are filled.
         */
        public ArrayList<WeekDDHR> findAll(Map<DateTime, Integer> CurrentWeekDays, String user_id) {
            ArrayList<WeekDDHR> weekDDHRs = new ArrayList<>();

            // The TreeMap orders the days by DateTime, so rows run earliest first whatever order
            // the input map has.
            Map<DateTime, Integer> treeData = new TreeMap<DateTime, Integer>(new Comparator<DateTime>() {
                @Override
                public int compare(DateTime lhs, DateTime rhs) {
                    return lhs.compareTo(rhs);
                }
            });

            // Sort by Keys
            treeData.putAll(CurrentWeekDays);
            for (Map.Entry entry : treeData.entrySet()) {
                String[] dayss = PdConnectCalendar.getDaysShort();
                // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, so subtracting one
                // indexes the name arrays from 0; for example, a Wednesday gives index 2.
                String day_ = dayss[((DateTime)entry.getKey()).getDayOfWeek()-1];
                String[] days_long = PdConnectCalendar.getDAYS();
                // The day's total comes from WeekTimeSheetRepo for the year and week held in
                // PdConnectCalendar, keyed by the lower-cased long day name, and a new repository
                // is created for each day.
                double day_total = new WeekTimeSheetRepo(context).weekTotalByDays(PdConnectCalendar.getYear(), PdConnectCalendar.getWeek(),days_long[((DateTime)entry.getKey()).getDayOfWeek()-1].toLowerCase(), user_id);
                WeekDDHR weekDDHR = new WeekDDHR();
                weekDDHR.setDay(day_);
                weekDDHR.setDate(entry.getValue().toString());
                weekDDHR.setHours("");
                // A total of 7.5 gives "7.50 Wk.Tot", and the decimal separator follows the
                // default locale.
                weekDDHR.setDay_week_total(String.format("%.2f Wk.Tot", day_total));
                weekDDHR.setRemarks("");
                // A row is a holiday when any holiday's utc converts to the same day-of-month
                // string as the row's date, so a holiday converting to "5" marks the row dated 5.
                // The loop stops at the first match so later entries can't clear the flag, and a
                // mismatch sets it false. A JSONException on one entry is logged and the loop goes
                // on; only the day number is compared.
                if(WeekActivity.holidays!=null)
                for(int k=0;k<WeekActivity.holidays.length();k++){
                    try {
                        String exact_date = new PdConnectCalendar(new DateTime()).getDateFromUTC(WeekActivity.holidays.getJSONObject(k).getString("utc"), "d");
                        if(exact_date.equals(entry.getValue().toString())) {
                            weekDDHR.setHoliday(true);
                            break;
                        }
                        else
                            weekDDHR.setHoliday(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                weekDDHRs.add(weekDDHR);
            }

            return weekDDHRs;

        }

        /**
         * Builds filled rows from server JSON: week_hours is keyed by the upper-cased short day
         * name, and remarks by the names from getRemarksDaysShort, each holding desc and
         * remarks_id. It first rebuilds the shared Remarks and RemarksID lists, with one slot per
         * remarks day name and "" where a day has no entry. A JSONException on one day skips only
         * that row, while any other failure ends the build and returns the rows made so far.
         */
        public ArrayList<WeekDDHR> findByTSID(Map<DateTime, Integer> weekDays, JSONObject week_hours, JSONObject remarks, String user_id) {
            ArrayList<WeekDDHR> weekDDHRs = new ArrayList<>();
            String[] days_short_remarks = PdConnectCalendar.getRemarksDaysShort();
            String[] days_long = PdConnectCalendar.getDAYS();
            try {
                Map<DateTime, Integer> treeData = new TreeMap<DateTime, Integer>(new Comparator<DateTime>() {
                    @Override
                    public int compare(DateTime lhs, DateTime rhs) {
                        return lhs.compareTo(rhs);
                    }
                });

                // Sort by Keys
                treeData.putAll(weekDays);
                Set<Map.Entry<DateTime, Integer>> set = treeData.entrySet();
                Remarks.clear();
                RemarksID.clear();
                for(String DAY:days_short_remarks){
                    if(remarks.has(DAY)){
                        String remarks_desc =remarks.getJSONObject(DAY).optString("desc");
                        RemarksID.add(remarks.getJSONObject(DAY).optString("remarks_id"));
                        Remarks.add(remarks_desc);
                    }
                    else{
                        RemarksID.add("");
                        Remarks.add("");
                    }
                }
                for (Map.Entry<DateTime, Integer> entry : set) {
                    try {
                        String[] dayss = PdConnectCalendar.getDaysShort();
                        String day_ = dayss[entry.getKey().getDayOfWeek()-1];
                        // The total uses the week stored in PdConnectCalendar, not the week whose
                        // dates were passed in.
                        double day_total = new WeekTimeSheetRepo(context).weekTotalByDays(PdConnectCalendar.getYear(), PdConnectCalendar.getWeek(),days_long[entry.getKey().getDayOfWeek()-1].toLowerCase(), user_id);
                        WeekDDHR weekDDHR = new WeekDDHR();
                        weekDDHR.setDay(day_);
                        weekDDHR.setDate(entry.getValue().toString());
                        weekDDHR.setDay_week_total(String.format("%.2f Wk.Tot", day_total));
                        // optString returns an empty string for a missing key, so a day without
                        // hours gets an empty field.
                        if (week_hours.optString(day_.toUpperCase()).length() > 0)
                            weekDDHR.setHours(week_hours.getString(day_.toUpperCase()));
                        else
                            weekDDHR.setHours("");
                        // Uses the same day-of-week-minus-one index, here into the
                        // getRemarksDaysShort names.
                        if(remarks.has(days_short_remarks[entry.getKey().getDayOfWeek()-1]))
                            weekDDHR.setRemarks(remarks.getJSONObject(days_short_remarks[entry.getKey().getDayOfWeek()-1]).optString("desc"));
                        else
                            weekDDHR.setRemarks("");
                        if(WeekActivity.holidays!=null)
                            for(int k=0;k<WeekActivity.holidays.length();k++){
                                try {
                                    String exact_date = new PdConnectCalendar(new DateTime()).getDateFromUTC(WeekActivity.holidays.getJSONObject(k).getString("utc"), "d");
                                    if(exact_date.equals(entry.getValue().toString())) {
                                        weekDDHR.setHoliday(true);
                                        break;
                                    }
                                    else
                                        weekDDHR.setHoliday(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        weekDDHRs.add(weekDDHR);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return weekDDHRs;
        }

    }

    /**
     * Holds a row's views and the watcher bound to it, so a recycled row can be rebound without
     * new lookups.
     */
    class ViewHolder{
        TextView day, date, day_total;
        EditText hours;
        ImageView remark_icon;
        ColorStateList dayColors, dateColors;
        HoursWatch hoursWatch;
    }

    /**
     * Accepts an edit only when the resulting text matches the pattern and stays below 24. The
     * pattern allows a whole part of 1 to 99 with no leading zero, then optionally a point
     * followed by at most one character from the bracketed class. For example, "23" then "." then
     * "5" is accepted, "24" and "25" are rejected as 24 or more, and "0" fails the pattern.
     * Deletions, whose source is empty, skip the checks; returning null keeps the edit and
     * returning "" drops it.
     */
    class WeekHourFilter implements InputFilter {

        final int maxDigitsBeforeDecimalPoint = 2;
        final int maxDigitsAfterDecimalPoint = 1;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.length() > 0) {
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end)
                        .toString());

                if (!builder
                        .toString()
                        .matches(
                                "(([1-9]{1})([0-9]{0,1})?)?(\\" + "." + "[0,5]{0,1})?")) {
                    if (source.length() == 0)
                        return dest.subSequence(dstart, dend);
                    return "";
                } else {
                    // A lone point would make parseDouble throw, so it is let through unchecked.
                    if (String.valueOf(builder).equals(".")) {

                    } else if (Double.parseDouble(String.valueOf(builder)) >= 24) {
                        return "";
                    }
                }
            }
            return null;
        }
    }

    /**
     * Writes every text change into the row at its position, reading weekDDHRs from the field each
     * time so that it follows a replaced list.
     */
    private class HoursWatch implements TextWatcher{
        private int position;
        public HoursWatch(int position){
            this.position = position;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            WeekDDHR v = weekDDHRs.get(position);
            v.setHours(s.toString());
        }
    }

    /**
     * Opens a dialog prefilled from the shared Remarks list at this row's position. On OK it saves
     * the trimmed text to both that list and the row, then redraws so the icon colour updates.
     */
    private class RemarkIconClicked implements View.OnClickListener{
        private int position_;

        public RemarkIconClicked(int position){
            this.position_ = position;
        }

        @Override
        public void onClick(View v) {
            String remarks_prefill="";
            if(Remarks.size()>position_)
                remarks_prefill=Remarks.get(position_);
            new MaterialDialog.Builder(context)
                    .title("Remarks")
                    .positiveText("OK")
                    .negativeText("Cancel")
                    .input("Enter remarks here", remarks_prefill, new MaterialDialog.InputCallback() {
                        // The text is read from the dialog's field in the positive callback, so
                        // nothing is done here.
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                        }
                    }).
                    onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {
                            String input = dialog.getInputEditText().getText().toString();
                            // Remarks made only of spaces are stored as a single space
                            if(!TextUtils.isEmpty(input)) input = input.trim();
                            if(Remarks.size() > position_) {
                                if(TextUtils.isEmpty(input))
                                    Remarks.set(position_," ");
                                else
                                    Remarks.set(position_, input);
                            } else
                            {
                                Remarks.add(position_, input);
                            }
                            // The row is updated only if it exists in the current list.
                            if (getCount() > position_) {
                                if(TextUtils.isEmpty(input))
                                    weekDDHRs.get(position_).setRemarks(" ");
                                else
                                    weekDDHRs.get(position_).setRemarks(input);
                                notifyDataSetChanged();
                            }
                        }
                    }).show();
        }
    }
}
