/*
 * Binds a list of Partmodel objects to rows that expand and collapse. A row click flips the
 * model's expanded flag and calls notifyItemChanged, and the rebind shows or hides the long text
 * and turns the arrow. The state lives in the model rather than the holder, so a recycled row
 * shows the right state for its new item. The list is kept by reference from the constructor.
 */
package com.torvirel.PSO.PartPSO;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.psoandroid.PartPSO.Partmodel;

import java.util.List;

public class Part_Adaptor extends RecyclerView.Adapter<Part_Adaptor.MyViewHolder>
{
    private Context mContext;
    private List<Partmodel> list;

    public Part_Adaptor(Context mContext, List<Partmodel> list) {
        this.mContext = mContext;
       this.list = list;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.part_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
       // The click listener uses this bind-time position to rebind the row.
       final  Partmodel partmodel = list.get(position);
        holder.bind(partmodel);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               final boolean expanded=partmodel.isExpanded();
               partmodel.setExpanded(!expanded);
               notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row views once per holder so bind only sets text and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title, Partquantity,Partlocation,Chakan_MA01,Value_kg,Longtext;
        private ImageView mArrowExpandImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mArrowExpandImageView=itemView.findViewById(R.id.arrow_down);
            // This id comes from com.torvirel.data.R, so it must exist in that package's
            // resources.
            title = itemView.findViewById(com.torvirel.data.R.id.title);
            Partquantity = itemView.findViewById(R.id.partquantity);
            Value_kg=itemView.findViewById(R.id.value_kg);
            Partlocation=itemView.findViewById(R.id.partlocation);
            Chakan_MA01=itemView.findViewById(R.id.chakan_MA01);
            Longtext=itemView.findViewById(R.id.longtext);

        }
        private void bind(Partmodel partmodel){
            final boolean expanded=partmodel.isExpanded();
            // GONE removes the long text from the layout, so a collapsed row takes less height.
            Longtext.setVisibility(expanded?View.VISIBLE : View.GONE);
            title.setText(partmodel.getTitle());
            Value_kg.setText(partmodel.getValue_kg());
            Chakan_MA01.setText(partmodel.getChakan_MA01());
            // A leading space is put before the long text.
            Longtext.setText(" " + partmodel.getLongtext());
            onExpansionToggled(expanded);


        }
        /**
         * A rotationX of 180 flips the arrow about its horizontal axis to point the other way; 0
         * puts it back.
         */
        public void onExpansionToggled(boolean expanded){
            if (expanded){

                mArrowExpandImageView.setRotationX(180f);
                System.out.println("welcome....");

            }else
            {
                mArrowExpandImageView.setRotationX(0f);
                System.out.println("Un Expend....");
            }
        }




    }
}
