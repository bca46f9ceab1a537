/*
 * Lists input documents as rows with name, owner, size and creation date, and lets each row either
 * download its file or open a copy already on the device. getView checks whether a file with the
 * document's name exists in the app's folder on external storage and shows the matching controls.
 * A download is handed to RuntimePermissionsActivityForDM.DownLoad together with the row's
 * progress widgets, which it uses to show progress and completion. Opening uses an ACTION_VIEW
 * intent. Both actions first pass the file name through isInsideDownloadFolder.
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
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasInputDoc;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

public class DocumentInputAdapter extends BaseAdapter {
    Context context;
    List<E2HasInputDoc> e2HasInputDocList;
    private LayoutInflater mLayoutInflater;
    RuntimePermissionsActivityForDM runtimePermissionsActivityForDM;

    public DocumentInputAdapter(Context context, List<E2HasInputDoc> e2HasInputDocList) {
        this.context = context;
        this.e2HasInputDocList = e2HasInputDocList;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return e2HasInputDocList.size();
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
        // The field is replaced on every getView call, and listeners read the field when tapped,
        // so a tap uses whichever instance was created last.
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
        // Splits the size text on spaces and keeps the first token for DownLoad, e.g. "2.5 MB"
        // gives "2.5"; a size with no space is passed whole.
        final String[] splited = e2HasInputDocList.get(i).getFILESIZE().split(" ");
        Log.d("filesize",splited[0]);

        holder.doc_name.setText(e2HasInputDocList.get(i).getFILENAME());
        // The owner comes from a static field on DocumentsActivity, so every row shows the same
        // owner.
        holder.name.setText(DocumentsActivity.owner_name);
        holder.size.setText(e2HasInputDocList.get(i).getFILESIZE());
        // Only the text before the first space is shown, which drops any time part that follows
        // the date.
        String[] split_date = e2HasInputDocList.get(i).getFILECreationDate().split(" ");
        holder.date.setText(split_date[0]);

        // Both branches set all four panes, because a recycled row would otherwise keep the
        // previous document's download state.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/" + e2HasInputDocList.get(i).getFILENAME());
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
                // Rejects a name whose resolved path leaves the download folder before any
                // download starts.
                if (!isInsideDownloadFolder(e2HasInputDocList.get(i).getFILENAME())) {
                    Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row's widgets are passed along so the download can show its progress and
                // switch to the view pane when it finishes.
                runtimePermissionsActivityForDM.DownLoad(context, e2HasInputDocList.get(i).getFILEPATHURL(), e2HasInputDocList.get(i).getFILENAME(), splited[0], holder1.percentage_tv, holder1.download_progress, holder1.view_linear, holder1.download_linear, holder1.progress_linear, holder1.download_complete_linear);

            }
        });
        holder.view_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isInsideDownloadFolder(e2HasInputDocList.get(i).getFILENAME())) {
                    Toast.makeText(context, "Invalid file name", Toast.LENGTH_SHORT).show();
                    return;
                }
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/" + e2HasInputDocList.get(i).getFILENAME());
                // The extension is the text after the last dot, e.g. "notes.v2.msg" gives "msg"; a
                // name with no dot yields the whole name.
                String[] filenameArray = e2HasInputDocList.get(i).getFILENAME().split("\\.");
                String extension = filenameArray[filenameArray.length - 1];
                Log.d("Input Extension", extension);
                // The type is guessed from the download URL rather than the file name, and is null
                // when the ending is not recognised.
                String mime_type = URLConnection.guessContentTypeFromName(e2HasInputDocList.get(i).getFILEPATHURL());
                // Outlook message files get an explicit type; the check is case-sensitive, so
                // "MSG" falls back to the guessed type.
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
     * Resolves both the folder and folder-plus-name to canonical paths, which removes ".." parts
     * and follows links, then requires the result to start with the folder path plus a separator.
     * For example, "sub/a.pdf" passes and "../a.pdf" fails, and an IOException counts as a
     * failure.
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
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
           context. startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the row's looked-up views; it is stored as the row's tag on first inflation and
     * fetched back for recycled rows.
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
