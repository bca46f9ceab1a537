/*
 * Lists the supporting documents of an APQP item as rows with a file name, owner, size and a
 * download or view control. For each row, getView checks whether the file already exists in the
 * PDConnect/Teamcenter/APQP folder on external storage and shows either the download panel or the
 * view and download-complete panels. Tapping download passes the URL, the name, the numeric size
 * and the row's progress widgets to APQPRuntimePermissionActivity.DownLoad, which changes the
 * row's panels from then on. Tapping view opens the local file in another app through
 * DocumentViewer_Intent. Owner name and id come from static fields of APQPDocumentsActivity, so
 * every row shows the same owner.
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
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasSupporting;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public class APQPDocumentSupportAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing list, read by position without copying; getCount reads its size directly, so it must
     * not be null once the adapter is attached.
     */
    List<APQPE2HasSupporting> e2HasSupportings;
    private LayoutInflater mLayoutInflater;
    /**
     * A new instance is stored here on every getView call. Download listeners read this field when
     * clicked, so they use the instance from the latest bind.
     */
    APQPRuntimePermissionActivity apqpRuntimePermissionActivity;

    public APQPDocumentSupportAdapter(Context context, List<APQPE2HasSupporting> e2HasSupportings) {
        this.context = context;
        this.e2HasSupportings = e2HasSupportings;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return e2HasSupportings.size();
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
        final ViewHolder holder;
        apqpRuntimePermissionActivity = new APQPRuntimePermissionActivity();

        // Rows are recycled: a view and its ViewHolder are built only when no spare view is
        // offered, otherwise the holder kept as the tag is reused. Every widget state below must
        // therefore be set again for the new position.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.document_tab_details_row, null);
            holder = new ViewHolder();
            holder.doc_name = convertView.findViewById(R.id.doc_name);
            holder.name = convertView.findViewById(R.id.name);
            holder.id = convertView.findViewById(R.id.id);
            holder.size = convertView.findViewById(R.id.size);
            holder.date = convertView.findViewById(R.id.date);
            holder.view_tv = convertView.findViewById(R.id.view_tv);
            holder.percentage_tv = convertView.findViewById(R.id.percentage_tv);
            holder.download_progress = convertView.findViewById(R.id.download_progress);
            holder.down = convertView.findViewById(R.id.down);
            holder.download_linear = convertView.findViewById(R.id.download_linear);
            holder.view_linear = convertView.findViewById(R.id.view_linear);
            holder.progress_linear = convertView.findViewById(R.id.progressbar_linear);
            holder.download_complete_linear = convertView.findViewById(R.id.download_complete_linear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // FILESIZE is split into number and unit at the space, so "2.5 MB" gives "2.5" and "MB",
        // and only the first part goes to the download call. A value with no space yields the
        // whole string as element 0.
        final String[] splited = e2HasSupportings.get(position).getFILESIZE().split(" ");
        String string = splited[0];
        Log.d("filesize", string);

        holder.doc_name.setText(e2HasSupportings.get(position).getFILENAME());
        holder.name.setText(APQPDocumentsActivity.owner_name);
        holder.id.setText(APQPDocumentsActivity.owner_id);
        holder.size.setText(e2HasSupportings.get(position).getFILESIZE());

        // Already downloaded: show the view option instead of the download option
        final File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/APQP/" + e2HasSupportings.get(position).getFILENAME());
        // Both branches set all four panels because a recycled row may still show the state of
        // another position or of an earlier download.
        if (pdfFile.exists()) {
            holder.download_linear.setVisibility(View.INVISIBLE);
            holder.view_linear.setVisibility(View.VISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.VISIBLE);
        } else {
            holder.download_linear.setVisibility(View.VISIBLE);
            holder.view_linear.setVisibility(View.INVISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.INVISIBLE);
        }


        final ViewHolder finalViewHolder = holder;
        // The listener is attached again on each bind so it captures the current position.
        // DownLoad gets this row's holder widgets so it can update the percentage and progress bar
        // and swap the panels for this row only.
        holder.download_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apqpRuntimePermissionActivity.DownLoad(context, e2HasSupportings.get(position).getFILEPATHURL(), e2HasSupportings.get(position).getFILENAME(), splited[0], finalViewHolder.percentage_tv, finalViewHolder.download_progress, finalViewHolder.view_linear, finalViewHolder.download_linear, finalViewHolder.progress_linear, finalViewHolder.download_complete_linear);
            }
        });


        holder.view_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is rebuilt at click time, so a file whose download finished after the
                // row was bound is still found.
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/APQP/" + e2HasSupportings.get(position).getFILENAME());

                // The extension is the text after the last dot, so "plan.rev2.msg" gives "msg",
                // and a name with no dot yields the whole name. Only "msg" gets a fixed Outlook
                // MIME type. Any other file uses the type guessed from the URL, which is null when
                // the URL's extension is not known.
                String[] getFileNameArray = e2HasSupportings.get(position).getFILENAME().split("\\.");
                String getExactExtension = getFileNameArray[getFileNameArray.length - 1];
                Log.d("Support Extension",getExactExtension);
                String mime_type = URLConnection.guessContentTypeFromName(e2HasSupportings.get(position).getFILEPATHURL());

                if(getExactExtension.equals("msg")){
                    DocumentViewer_Intent(pdfFile, "application/vnd.ms-outlook");
                }
                else{
                    DocumentViewer_Intent(pdfFile, mime_type);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    class ViewHolder {
        TextView doc_name;
        TextView name;
        TextView id;
        TextView size;
        TextView date;
        TextView pages_count;
        TextView view_tv;
        TextView percentage_tv;
        ProgressBar download_progress;
        ImageView down;
        LinearLayout download_linear;
        LinearLayout view_linear;
        LinearLayout progress_linear;
        LinearLayout download_complete_linear;

    }

    /**
     * Builds an ACTION_VIEW intent with a file Uri for the path and the given MIME type. If no
     * installed app can handle it, a toast is shown instead of letting ActivityNotFoundException
     * escape.
     */
    void DocumentViewer_Intent(File pdfFile, String mime_type) {
        Uri path = Uri.fromFile(pdfFile);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, mime_type);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No Application available to view", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
