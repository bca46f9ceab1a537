package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.Document;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Adapter for the documents of a PR. Each row shows a view icon if the file has already been saved
 * under pdconnect/docs, and a download icon if not.
 */
@EBean
public class DocumentsAdapter extends BaseAdapter {
    @RootContext
    Context context;
    List<Document> documents = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    PdConnectIcons pdConnectIcons;

    public DocumentsAdapter(Context context) {
        this.context = context;
        this.pdConnectIcons = new PdConnectIcons(context);
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public Document getItem(int i) {
        return documents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Copies the given rows; the caller refreshes the list view.
     */
    public void updateDocsAdapter(ArrayList<Document> documents) {
        this.documents.clear();
        this.documents.addAll(documents);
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
            holder.download = view.findViewById(R.id.download);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Document document = getItem(i);
        holder.doc_name.setText(document.getDocumentName());
        holder.name.setText(document.getUploadedBy());
        holder.date.setText(document.getUploadDate());

        // The doc tabs save a document as its uri, or as "<uri>_<name>" when the uri has no word
        // that starts with a letter; the same name is looked for here.
        File docFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs/" + localName(document));
        if (docFile.exists()) {
            holder.download.setImageDrawable(pdConnectIcons.eye(14, ContextCompat.getColor(context, R.color.colorPrimary)));
        } else {
            holder.download.setImageDrawable(pdConnectIcons.download(14, ContextCompat.getColor(context, R.color.colorPrimary)));
        }
        return view;
    }

    private static String localName(Document document) {
        String uri = document.getUri() == null ? "" : document.getUri();
        if (Pattern.compile("\\b([A-Za-z][A-Za-z0-9_]*)\\b").matcher(uri).find()) {
            return uri;
        }
        return uri + "_" + document.getDocumentName();
    }

    class ViewHolder {
        TextView doc_name;
        TextView name;
        TextView date;
        ImageView download;
    }
}
