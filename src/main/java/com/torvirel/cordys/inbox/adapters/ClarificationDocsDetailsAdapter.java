/*
 * Lists the documents attached to a clarification, one row per entry, with the document name,
 * uploader and upload date; the uploader view is hidden. The caller passes the list to
 * updateSupportDocDetailAdapter, which keeps it by reference, and getView reads it by position.
 * Each row checks whether a file with the document's name exists under pdconnect/docs on external
 * storage. It shows an eye icon if the file exists and a download icon if not, so the icon
 * reflects the disk at the moment the row is bound.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.ClarificationDocDetail;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ClarificationDocsDetailsAdapter extends BaseAdapter {

    @RootContext
    Context                              context;
    /**
     * Starts empty, so the list shows nothing until the first update.
     */
    List<ClarificationDocDetail> documents = new ArrayList<ClarificationDocDetail>();
    private LayoutInflater mLayoutInflater;

    PdConnectIcons pdConnectIcons;

    public ClarificationDocsDetailsAdapter(Context context){
        this.context = context;

        pdConnectIcons = new PdConnectIcons(context);

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount(){
        return documents.size();
    }

    @Override
    public ClarificationDocDetail getItem(int position){
        return documents.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }


    /**
     * Keeps the given list by reference and first clears the one held before if it is a different list. It does not notify,
     * so the caller must call notifyDataSetChanged.
     */
    public void updateSupportDocDetailAdapter(List<ClarificationDocDetail> documents){
        if(this.documents != documents){
            this.documents.clear();
        }
        this.documents = documents;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup){
        ViewHolder holder;

        // The holder caches the three text views. The download icon is not cached and is looked up
        // on every bind.
        if(view == null){

            view = mLayoutInflater.inflate(R.layout.clarification_doc_details_list_item, null);
            holder = new ViewHolder();
            holder.doc_name = view.findViewById(R.id.doc_name);
            holder.name = view.findViewById(R.id.name);
            holder.date = view.findViewById(R.id.date);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        ClarificationDocDetail document = getItem(position);

        holder.doc_name.setText(document.getDocumentName());
        holder.name.setText(document.getUploadedBy());
        holder.date.setText(document.getUploadedOn());

        holder.name.setVisibility(View.INVISIBLE);

        ImageView img = view.findViewById(R.id.download);

        // The path is the external storage root, then pdconnect/docs/, then the document name. For
        // example, a document named report.pdf maps to …/pdconnect/docs/report.pdf.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/" + "pdconnect/docs/" + document.getDocumentName());

        // Checked on every bind, so after a download finishes the icon changes only when the row
        // is redrawn.
        if(pdfFile.exists()){
            img.setImageDrawable(pdConnectIcons.eye(14, R.color.colorPrimary));
        }
        else {
            img.setImageDrawable(pdConnectIcons.download(14, R.color.colorPrimary));
        }
        return view;
    }

    class ViewHolder {

        TextView doc_name;

        TextView name;

        TextView date;
    }
}
