/*
 * Lists a request's supporting documents, with the name, uploader and upload date in each row. For
 * each row it checks whether a file with the document's name already exists under pdconnect/docs
 * on external storage. It then shows an eye icon for a local file or a download icon otherwise.
 * Data arrives through updateSupportDocDetailAdapter and is read by position in getView.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.SupportDocDetail;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SupportDocDetailAdapter extends BaseAdapter {
    @RootContext
    Context context;
    List<SupportDocDetail> documents = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Builds the eye and download drawables, created once in the constructor from the same
     * context.
     */
    PdConnectIcons pdConnectIcons;

    public SupportDocDetailAdapter(Context context) {
        this.context = context;
        this.pdConnectIcons = new PdConnectIcons(context);
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public SupportDocDetail getItem(int i) {
        return documents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Keeps the caller's list, not a copy. When a different list is passed, the previous list is
     * cleared before it is replaced.
     */
    public void updateSupportDocDetailAdapter(List<SupportDocDetail> documents) {
        if (this.documents != documents) {
            this.documents.clear();
        }
        this.documents = documents;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.document_tab_row, null);
            holder = new ViewHolder();
            holder.doc_name = view.findViewById(R.id.doc_name);
            holder.name = view.findViewById(R.id.name);
            holder.date = view.findViewById(R.id.date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Reads through getItem, which indexes the same documents list.
        SupportDocDetail document = getItem(i);
        holder.doc_name.setText(document.getDocumentName());
        holder.name.setText(document.getUploadedBy());
        holder.date.setText(document.getUploadedOn());

        // The local path is the external storage root plus "/pdconnect/docs/" plus the document
        // name. So a document named a.pdf is looked up as <root>/pdconnect/docs/a.pdf.
        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs/" + document.getDocumentName());
        Log.d("ExternalDircetory", Environment.getExternalStorageDirectory() + "/pdconnect/docs/" + document.getDocumentName());
        // The icon view is not kept in the ViewHolder, so it is looked up on every bind.
        ImageView img = view.findViewById(R.id.download);

        // Both icons are drawn at size 14 in the primary color, and only the glyph changes between
        // a downloaded and a missing file.
        if (pdfFile.exists()) {
            img.setImageDrawable(pdConnectIcons.eye(14, R.color.colorPrimary));
        } else {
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
