/*
 * Lists PRChartData entries as rows, each with a status name, a status icon and that entry's share
 * of the sum of every entry's getPercenrage value. getView adds up all values on each bind, passes
 * the entry's value and the total to getPercentage, and picks the icon by the status name. Tapping
 * a row hands the entry's status and status name to Navigator.toPRList.
 */
package com.torvirel.cordys.PRReports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.PRReports.cloud.PRChartData;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PRChartDataAdapter extends BaseAdapter {


    private LayoutInflater mLayoutInflater;
    Context context;
    /**
     * Held by reference, not copied, so getCount and every bind read the caller's current list.
     */
    ArrayList<PRChartData> prChartDatas;
    Navigator navigator;
    public PRChartDataAdapter(Context c,ArrayList<PRChartData> chartDataArrayList) {
        this.context = c;
        this.prChartDatas = chartDataArrayList;
        navigator = new Navigator();
        mLayoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return prChartDatas.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final int pos= position;
        ViewHolder holder;

        // A new row inflates the layout and stores its three views in a ViewHolder tag; a recycled
        // row reuses that tag, so each bind must set every field again.
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.prchart_data_row, null);
            holder= new ViewHolder();

            holder.status_name = convertView.findViewById(R.id.status_name);
            holder.percentage = convertView.findViewById(R.id.percentage);
            holder.status_image=convertView.findViewById(R.id.status_image);

            convertView.setTag(holder);
        }

        else{
            holder= (ViewHolder)convertView.getTag();
        }
        // Each value must parse as an int or parseInt throws NumberFormatException; for example
        // "30", "50" and "20" sum to 100.
        int total_count=0;
        for(int i=0;i<prChartDatas.size();i++){
            total_count=total_count+Integer.parseInt(prChartDatas.get(i).getPercenrage());
        }
        if(prChartDatas.size()>0){

            holder.status_name.setText(prChartDatas.get(position).getStatus_name());

            String per= getPercentage(prChartDatas.get(position).getPercenrage(),total_count);


            holder.percentage.setText(per + " %");


            // The icon is chosen by exact, case-sensitive match against six status names.
            if(prChartDatas.get(position).getStatus_name().equals("Sanctioned By")){
                holder.status_image.setImageResource(R.drawable.sanctionby_prreports);
            }
            else if(prChartDatas.get(position).getStatus_name().equals("In Progress")){
                holder.status_image.setImageResource(R.drawable.inprogress_prreport);
            }
            else if(prChartDatas.get(position).getStatus_name().equals("Cleared By")){
                holder.status_image.setImageResource(R.drawable.completed_prreports);
            }
            else if(prChartDatas.get(position).getStatus_name().equals("Recommended By")){
                holder.status_image.setImageResource(R.drawable.amending_prreports);
            }
            else if(prChartDatas.get(position).getStatus_name().equals("Rejected")){
                holder.status_image.setImageResource(R.drawable.rejected_prreports);
            }
            else if(prChartDatas.get(position).getStatus_name().equals("Upcoming")){
                holder.status_image.setImageResource(R.drawable.upcomming_prreports);
            }

        }

        // The listener is set again on each bind so a recycled row opens the entry now at its
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               navigator.toPRList(context,prChartDatas.get(pos).getStatus(), prChartDatas.get(pos).getStatus_name());
            }
        });


        return convertView;
    }
    /**
     * Divides the entry's value by the total and multiplies by 100, returning "0" for a zero total
     * instead of dividing; "30" of 100 gives "30", and "1" of 3 gives 33.33..., shown as "33.3".
     */
    public String getPercentage(String individual_percentage,int total_percentage){

        double individual=Double.parseDouble(individual_percentage);
        double total=total_percentage;
        if(total==0){
            return "0";
        }


        Double single=(individual *100)/total ;


        // "##.#" keeps at most one fraction digit, drops a zero fraction and uses the default
        // locale's decimal separator.
        DecimalFormat df = new DecimalFormat("##.#");
        String formate=df.format(single);


        return formate;
    }
    class ViewHolder {

        TextView status_name;
        TextView percentage;
        ImageView status_image;

    }

}
