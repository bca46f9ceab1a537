/*
 * Backs a list of input documents, one row per APQPE2HasInputDoc entry. Each row shows the file
 * name and size plus owner name and id taken from static fields of APQPDocumentsActivity. Which
 * controls a row shows depends on whether a file with the same name already exists in the
 * PDConnect/Teamcenter/APQP folder on external storage. A tap on the download panel hands the URL,
 * name, size and the row's widgets to APQPRuntimePermissionActivity.DownLoad. A tap on the view
 * panel opens the local copy in another app through an ACTION_VIEW intent. Rows are recycled with
 * a ViewHolder kept in each view's tag.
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
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasInputDoc;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

public class APQPDocumentInputAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference; getCount reads its current size, so it must not be null, and changes show
     * only after the list view is told the data changed.
     */
    List<APQPE2HasInputDoc> e2HasInputDocList;
    Context context;
    /**
     * Replaced by a new instance on every getView call; click listeners read this field when they
     * fire, so a click uses the instance made by the latest bind.
     */
    APQPRuntimePermissionActivity apqpRuntimePermissionActivity;

    public APQPDocumentInputAdapter(Context context, List<APQPE2HasInputDoc> e2HasInputDocList) {
        this.context = context;
        this.e2HasInputDocList = e2HasInputDocList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return e2HasInputDocList.size();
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

        // A fresh row is inflated and its child views looked up once; recycled rows reuse the
        // holder stored in the tag.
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

        // Only the text before the first space is passed on as the size, e.g. "2.5 MB" gives
        // "2.5"; without a space the whole string is used, and a null FILESIZE throws here.
        final String [] splited = e2HasInputDocList.get(i).getFILESIZE().split(" ");

        Log.d("filesize",splited[0]);

        holder.doc_name.setText(e2HasInputDocList.get(i).getFILENAME());

        // Owner name and id come from static fields, so every row shows the same values.
        holder.name.setText(APQPDocumentsActivity.owner_name);
        holder.id.setText(APQPDocumentsActivity.owner_id);
        holder.size.setText(e2HasInputDocList.get(i).getFILESIZE());


        // The local path is built from the file name alone, so two documents with the same name
        // map to the same file and both rows show as downloaded.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/APQP/" + e2HasInputDocList.get(i).getFILENAME());

        // Already downloaded: offer viewing instead of downloading
        if (pdfFile.exists()) {
            holder.download_linear.setVisibility(View.INVISIBLE);
            holder.view_linear.setVisibility(View.VISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.VISIBLE);
        } else {
            // Both branches set all four panels because a recycled view may still show the state
            // of the row it held before.
            holder.download_linear.setVisibility(View.VISIBLE);
            holder.view_linear.setVisibility(View.INVISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.INVISIBLE);
        }

        // Captured by the listener so DownLoad updates the widgets of this row rather than those
        // of a later bind.
        final  ViewHolder holder1 = holder;

        holder.download_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time; the list is read again at that index when
                // clicked, so it must still hold that entry.
                apqpRuntimePermissionActivity.DownLoad(context, e2HasInputDocList.get(i).getFILEPATHURL(), e2HasInputDocList.get(i).getFILENAME(),splited[0], holder1.percentage_tv, holder1.download_progress,holder1.view_linear, holder1.download_linear, holder1.progress_linear, holder1.download_complete_linear);

            }
        });

        holder.view_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt at click time with the same rule as in the bind, so it points at the
                // file a finished download is expected to create.
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/APQP/" + e2HasInputDocList.get(i).getFILENAME());

                // The regex needs the escaped dot; the extension is the text after the last dot,
                // e.g. "plan.rev2.pdf" gives "pdf", and a name with no dot yields the whole name.
                String [] filenameArray = e2HasInputDocList.get(i).getFILENAME().split("\\.");
                String extension = filenameArray[filenameArray.length-1];
                Log.d("Input Extension",extension);

                // Guessed from the download URL, not the local name; the guess is null for an
                // unrecognised extension, and that null becomes the intent type.
                String mime_type =  URLConnection.guessContentTypeFromName(e2HasInputDocList.get(i).getFILEPATHURL());

                // The comparison is case-sensitive, so "MSG" falls through to the guessed type.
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
