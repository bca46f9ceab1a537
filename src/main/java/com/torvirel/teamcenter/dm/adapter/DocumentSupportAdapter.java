/*
 * Fills each list row with one supporting document's name, owner, size and date. Each row switches
 * between a download action and a view action, depending on whether a file with that name already
 * exists under the PDConnect/Teamcenter/Dm folder of external storage. Rows are inflated once and
 * recycled through a ViewHolder kept in the view's tag. Click listeners are reattached on every
 * bind so they act on the row's current position. Downloading is handed to
 * RuntimePermissionsActivityForDM.DownLoad along with the row's widgets, and viewing resolves the
 * local file again and opens it through an ACTION_VIEW intent.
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
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasSupporting;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

public class DocumentSupportAdapter extends BaseAdapter{
    Context context;
    /**
     * Backing list for the rows; getCount returns its size and every position passed to getView
     * indexes into it.
     */
    List<E2HasSupporting> e2HasSupportings;
    RuntimePermissionsActivityForDM runtimePermissionsActivityForDM;

    private LayoutInflater mLayoutInflater;

    public DocumentSupportAdapter(Context context, List<E2HasSupporting> e2HasSupportings) {
        this.context = context;
        this.e2HasSupportings = e2HasSupportings;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(int position, View view, ViewGroup parent) {
        runtimePermissionsActivityForDM = new RuntimePermissionsActivityForDM();
        ViewHolder holder;
        if(view == null){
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
        }
        else
        {
            // A recycled row already carries the holder that was stored with setTag when it was
            // first inflated.
            holder = (ViewHolder) view.getTag();
        }

        // Only the first space-separated token of FILESIZE goes to the download call, so a size
        // string of "2.5 MB" gives "2.5". The size field still shows the full string.
        String[] splited = e2HasSupportings.get(position).getFILESIZE().split(" ");
        Log.d("filesize",splited[0]);

        holder.doc_name.setText(e2HasSupportings.get(position).getFILENAME());
        holder.name.setText(DocumentsActivity.owner_name);
        holder.size.setText(e2HasSupportings.get(position).getFILESIZE());
        // Only the text before the first space is shown, so a creation value holding a date and a
        // time separated by a space shows just the date part.
        String[] split_date = e2HasSupportings.get(position).getFILECreationDate().split(" ");
        holder.date.setText(split_date[0]);

        // A final copy of the holder lets the anonymous click listeners below capture it.
        final ViewHolder capturedHolder = holder;

        // Both branches set all four containers, so a recycled row never keeps the download or
        // view state of the item it showed before.
        File pdfFile = documentFile(e2HasSupportings.get(position).getFILENAME());
        if(pdfFile != null && pdfFile.exists()){
            // Already downloaded: offer viewing instead of downloading
            holder.download_linear.setVisibility(View.INVISIBLE);
            holder.view_linear.setVisibility(View.VISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.VISIBLE);
        } else {
            // Not stored locally: offer downloading
            holder.download_linear.setVisibility(View.VISIBLE);
            holder.view_linear.setVisibility(View.INVISIBLE);
            holder.progress_linear.setVisibility(View.INVISIBLE);
            holder.download_complete_linear.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind, so a recycled row downloads the item at its
        // current position, not the one it was first built for.
        holder.download_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runtimePermissionsActivityForDM.DownLoad(context,e2HasSupportings.get(position).getFILEPATHURL(),e2HasSupportings.get(position).getFILENAME(),splited[0],capturedHolder.percentage_tv,capturedHolder.download_progress,capturedHolder.view_linear,capturedHolder.download_linear,capturedHolder.progress_linear,capturedHolder.download_complete_linear);
            }
        });
        holder.view_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File pdfFile = documentFile(e2HasSupportings.get(position).getFILENAME());
                // documentFile gives null when the name resolves outside the storage folder or its
                // path cannot be resolved; in that case nothing is opened.
                if (pdfFile == null)
                    return;
                // The extension is the text after the last dot, so "report.v2.msg" gives "msg"; a
                // name with no dot yields the whole name.
                String[] filenameArray = e2HasSupportings.get(position).getFILENAME().split("\\.");
                String extension = filenameArray[filenameArray.length-1];
                Log.d("Support Extension",extension);
                // The MIME type is guessed from the remote URL rather than the local name and may
                // be null when unrecognised. Files ending in msg are always given the Outlook type
                // instead.
                String mime_type = URLConnection.guessContentTypeFromName(e2HasSupportings.get(position).getFILEPATHURL());
                if (extension.equals("msg"))
                    DocumentViewer_Intent(pdfFile,"application/vnd.ms-outlook");
                else
                    DocumentViewer_Intent(pdfFile,mime_type);
            }
        });

        return view;
    }
    /**
     * Builds the local path for a file name under the storage folder. It returns the file only if
     * its canonical path still starts with the folder's canonical path plus a separator, so a name
     * containing "../" that climbs out of the folder gives null. A failure to resolve either path
     * is logged and also gives null.
     */
    private File documentFile(String fileName) {
        File baseDir = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/");
        File file = new File(Environment.getExternalStorageDirectory() + "/PDConnect/Teamcenter/Dm/" + fileName);
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath))
                return file;
        } catch (IOException e) {
            Log.d("documentFile", e.toString());
        }
        return null;
    }
    void DocumentViewer_Intent(File pdfFile,String mime_type){
        Uri path = Uri.fromFile(pdfFile);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, mime_type);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try{
            context.startActivity(pdfIntent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(context, "No Application available to view", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Caches a row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder{
        TextView doc_name;
        TextView name;
        TextView id;
        TextView size;
        TextView date;
        TextView view_tv;
        TextView pages_count;
        TextView percentage_tv;
        ProgressBar download_progress;
        ImageView down;

        LinearLayout download_linear;
        LinearLayout view_linear;
        LinearLayout progress_linear;
        LinearLayout download_complete_linear;
    }

}
