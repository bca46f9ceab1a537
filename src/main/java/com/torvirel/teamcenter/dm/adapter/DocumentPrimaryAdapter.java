/*
 * Shows a document's primary files as rows with file name, owner, size and creation date, and
 * offers per row either a download or a way to open a copy that is already saved. Whether a file
 * of that name exists in the app's folder on external storage decides which controls getView
 * shows. Downloads go to RuntimePermissionsActivityForDM.DownLoad along with the row's widgets, so
 * it can update progress and switch panes when done. Before either action, isInsideDownloadFolder
 * checks the file name, and opening sends an ACTION_VIEW intent with no extra flags.
 */
package com.torvirel.teamcenter.dm.adapter;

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
import com.torvirel.teamcenter.dm.activities.DocumentsActivity;
import com.torvirel.teamcenter.dm.activities.RuntimePermissionsActivityForDM;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasPrimary;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

public class DocumentPrimaryAdapter extends BaseAdapter {
    Context context;
    List<E2HasPrimary> e2HasPrimaryList;
    private LayoutInflater mLayoutInflater;
    RuntimePermissionsActivityForDM runtimePermissionsActivityForDM;

    public DocumentPrimaryAdapter(Context context, List<E2HasPrimary> e2HasPrimaryList) {
        this.context = context;
        this.e2HasPrimaryList = e2HasPrimaryList;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return e2HasPrimaryList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Reassigned on each getView call; listeners read the field when tapped, so every tap goes
        // through the most recently created instance.
        runtimePermissionsActivityForDM = new RuntimePermissionsActivityForDM();
        final ViewHolder holder;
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
            holder.down = view.findViewById(R.id.down);

            holder.download_linear = view.findViewById(R.id.download_linear);
            holder.view_linear = view.findViewById(R.id.view_linear);
            holder.progress_linear = view.findViewById(R.id.progressbar_linear);
            holder.download_complete_linear = view.findViewById(R.id.download_complete_linear);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The first space-separated token of the size is what DownLoad receives, e.g. "740 KB"
        // becomes "740".
        final String[] splited = e2HasPrimaryList.get(i).getFILESIZE().split(" ");
        Log.d("filesize",splited[0]);
        holder.doc_name.setText(e2HasPrimaryList.get(i).getFILENAME());
        // The owner name is a static value on DocumentsActivity, shared by all rows.
        holder.name.setText(DocumentsActivity.owner_name);
        holder.size.setText(e2HasPrimaryList.get(i).getFILESIZE());
        // Keeps the text before the first space, so a trailing time part is not shown.
        String[] split_date = e2HasPrimaryList.get(i).getFILECreationDate().split(" ");
        holder.date.setText(split_date[0]);


        // All four panes are set in each branch, because views are recycled and would otherwise
        // show the previous file's state.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/" + e2HasPrimaryList.get(i).getFILENAME());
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

final ViewHolder holder1 = holder;
        holder.download_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a download whose name would resolve outside the download folder and tells
                // the user instead.
                if (!isInsideDownloadFolder(e2HasPrimaryList.get(i).getFILENAME())) {
                    Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row's progress text, bar and panes are passed along so the download can
                // update them as it runs and when it completes.
                runtimePermissionsActivityForDM.DownLoad(context, e2HasPrimaryList.get(i).getFILEPATHURL(), e2HasPrimaryList.get(i).getFILENAME(), splited[0], holder1.percentage_tv, holder1.download_progress, holder1.view_linear, holder1.download_linear, holder1.progress_linear, holder1.download_complete_linear);

            }
        });
        holder.view_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isInsideDownloadFolder(e2HasPrimaryList.get(i).getFILENAME())) {
                    Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
                    return;
                }
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/" + e2HasPrimaryList.get(i).getFILENAME());
                // Takes the text after the last dot as the extension, e.g. "spec.final.pdf" gives
                // "pdf"; without a dot the whole name is used.
                String[] filenameArray = e2HasPrimaryList.get(i).getFILENAME().split("\\.");
                String extension = filenameArray[filenameArray.length - 1];
                Log.d("Primary Extension", extension);

                // Guessed from the URL, not the saved name, and null when the ending is unknown.
                String mime_type = URLConnection.guessContentTypeFromName(e2HasPrimaryList.get(i).getFILEPATHURL());

                // Only an exact lowercase "msg" gets the Outlook type; any other extension uses
                // the guess.
                if (extension.equals("msg")) {

                    DocumentViewer_Intent(pdfFile, "application/vnd.ms-outlook");
                } else {
                    DocumentViewer_Intent(pdfFile, mime_type);
                }

            }
        });



        return view;
    }

    /**
     * Canonicalizes the folder and the folder-plus-name, resolving ".." and links, and passes only
     * if the result lies under the folder path plus a separator; "a/b.pdf" passes, "../b.pdf"
     * fails, and an IOException is treated as a failure.
     */
    private static boolean isInsideDownloadFolder(String fileName) {
        try {
            File base = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/").getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    void DocumentViewer_Intent(File pdfFile, String mime_type) {
        Uri path = Uri.fromFile(pdfFile);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, mime_type);
        try {
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No Application available to view", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Caches the row's child views, set as the tag when a row is first inflated and read back when
     * it is recycled.
     */
    class ViewHolder {
        TextView doc_name;
        TextView name;
        TextView id;
        TextView size;
        TextView date;
        TextView view_tv, pages_count, percentage_tv;
        ProgressBar download_progress;
        ImageView down;
        LinearLayout download_linear, progress_linear, view_linear, download_complete_linear;


    }

}
