/*
 * Backs a list of primary documents, one row per APQPE2HasPrimary entry, in the same row layout as
 * the input-document list. Each row shows the document's file name and size with owner details
 * read from static fields of APQPDocumentsActivity. A row offers downloading or viewing depending
 * on whether a same-named file already sits in the PDConnect/Teamcenter/APQP folder of external
 * storage. Downloads are delegated to APQPRuntimePermissionActivity.DownLoad along with the row's
 * widgets. Viewing launches an external app on the local copy. Rows are recycled through a
 * ViewHolder stored in the view tag.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPDocumentsActivity;
import com.torvirel.teamcenter.apqp.activities.APQPRuntimePermissionActivity;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasPrimary;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public class APQPDocumentPrimaryAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Kept by reference; a null list makes getCount throw, and edits become visible only after a
     * data-changed notification.
     */
    List<APQPE2HasPrimary> e2HasPrimaryList;
    Context context;
    /**
     * Reassigned on each getView; the click listeners read the field when they fire, so they use
     * the instance from the most recent bind.
     */
    APQPRuntimePermissionActivity apqpRuntimePermissionActivity;

    public APQPDocumentPrimaryAdapter(Context context, List<APQPE2HasPrimary> e2HasPrimaryList) {
        this.context = context;
        this.e2HasPrimaryList = e2HasPrimaryList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return e2HasPrimaryList.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        apqpRuntimePermissionActivity = new APQPRuntimePermissionActivity();

        // Only new rows are inflated and have their children looked up; a recycled view returns
        // its cached holder from the tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.document_tab_details_row, null);

            holder = new ViewHolder();

            holder.doc_name = view.findViewById(R.id.doc_name);

            holder.name = view.findViewById(R.id.name);
            holder.id = view.findViewById(R.id.id);
            holder.size = view.findViewById(R.id.size);
            holder.date = view.findViewById(R.id.date);
            holder.view_tv = view.findViewById(R.id.view_tv);
            holder.percentage_tv = view.findViewById(R.id.percentage_tv);
            holder.download_progress = view.findViewById(R.id.download_progress);
            holder.down=view.findViewById(R.id.down);

            holder.download_linear =  view.findViewById(R.id.download_linear);
            holder.view_linear =  view.findViewById(R.id.view_linear);
            holder.progress_linear =  view.findViewById(R.id.progressbar_linear);
            holder.download_complete_linear =  view.findViewById(R.id.download_complete_linear);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The first space-separated token is the size handed to DownLoad, e.g. "640 KB" gives
        // "640"; a value without spaces is passed whole.
        final String [] splited = e2HasPrimaryList.get(i).getFILESIZE().split(" ");

        Log.d("filesize",splited[0]);

        holder.doc_name.setText(e2HasPrimaryList.get(i).getFILENAME());

        // Same static owner values on every row.
        holder.name.setText(APQPDocumentsActivity.owner_name);
        holder.id.setText(APQPDocumentsActivity.owner_id);
        holder.size.setText(e2HasPrimaryList.get(i).getFILESIZE());

        // Keyed only by file name, so documents sharing a name share one local file and one row
        // state.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/APQP/" + e2HasPrimaryList.get(i).getFILENAME());

        // Already downloaded: offer viewing instead of downloading
        if (pdfFile.exists()) {
            holder.download_linear.setVisibility(View.INVISIBLE);
            holder.view_linear.setVisibility(View.VISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.VISIBLE);
        } else {
            // All four panels are set in both branches so a recycled row never keeps visibility
            // left over from the previous position.
            holder.download_linear.setVisibility(View.VISIBLE);
            holder.view_linear.setVisibility(View.INVISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.INVISIBLE);
        }

        // The listener captures this row's holder, so progress and panel changes land on the
        // widgets of this row.
        final  ViewHolder holder1 = holder;

        holder.download_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is read again at the bound position i when the tap happens, so that
                // entry must still exist.
                apqpRuntimePermissionActivity.DownLoad(context, e2HasPrimaryList.get(i).getFILEPATHURL(), e2HasPrimaryList.get(i).getFILENAME(),splited[0], holder1.percentage_tv, holder1.download_progress, holder1.view_linear, holder1.download_linear, holder1.progress_linear, holder1.download_complete_linear);

            }
        });

        holder.view_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same path rule as the bind-time check, resolved again at click time.
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/APQP/" + e2HasPrimaryList.get(i).getFILENAME());

                // Split on a literal dot; the last piece is the extension, e.g. "drawing.v3.dwg"
                // gives "dwg".
                String [] filenameArray = e2HasPrimaryList.get(i).getFILENAME().split("\\.");
                String extension = filenameArray[filenameArray.length-1];
                Log.d("Primary Extension",extension);

                // Based on the URL's extension; an unknown extension yields null, which is then
                // used as the intent type.
                String mime_type =  URLConnection.guessContentTypeFromName(e2HasPrimaryList.get(i).getFILEPATHURL());

                // Only lowercase "msg" matches; other cases use the guessed type.
                if (extension.equals("msg"))
                {
                    DocumentViewer_Intent(pdfFile, "application/vnd.ms-outlook");

                }else {

                    DocumentViewer_Intent(pdfFile, mime_type);
                }

            }
        });

        return view;
    }

    class ViewHolder {
        TextView doc_name;
        TextView name;
        TextView id;
        TextView size;
        TextView date;
        TextView view_tv;
        TextView percentage_tv;
        ProgressBar download_progress;
        ImageView down;
        LinearLayout download_linear;
        LinearLayout view_linear;
        LinearLayout progress_linear;
        LinearLayout download_complete_linear;
        TextView pages_count;
    }

    void DocumentViewer_Intent(File pdfFile, String mime_type) {

        Uri path = Uri.fromFile(pdfFile);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, mime_type);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try
        {
            context.startActivity(pdfIntent);
        }
        catch(ActivityNotFoundException e)
        {
            Toast.makeText(context, "No Application available to view", Toast.LENGTH_SHORT).show();
        }
    }
}
