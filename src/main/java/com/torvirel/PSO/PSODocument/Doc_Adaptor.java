/*
 * Lists document entries in a RecyclerView, each row showing a title, an upload text and a date
 * from a doc_model. Tapping a row checks the write-storage permission, opening a file chooser when
 * it is granted. The same tap then decodes the row's Base64 data into a file named after its title
 * in the app's external Downloads folder. A long press opens a yes/no dialog whose yes button
 * removes that row. The inner view holder works directly on the adapter's list, context and notify
 * methods.
 */
package com.torvirel.PSO.PSODocument;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.pdconnect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Doc_Adaptor extends RecyclerView.Adapter<Doc_Adaptor.MyViewHolder>  {
    /**
     * Must be an Activity, because the permission and chooser code cast it to Activity.
     */
    private Context mContext;

    /**
     * Starts empty, so no rows appear until setDoc_List supplies a list.
     */
    private List<doc_model> doc_List = new ArrayList<>();
    private Dialog list_dialog;
    Context context;

    Doc_Adaptor(Context mcontext) {
        this.mContext = mcontext;

        this.doc_List = doc_List;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_document, viewGroup, false);
        return new MyViewHolder(itemView,i);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        doc_model DocModel = doc_List.get(i);
        myViewHolder.title.setText(DocModel.getTitle());
        myViewHolder.upload.setText(DocModel.getupload());
        myViewHolder.date.setText((DocModel.getDate()));

    }

    @Override
    public int getItemCount() {

        return doc_List.size();
    }

    /**
     * Keeps the given list itself, so removals made by the delete dialog also change the caller's
     * list; notifyDataSetChanged redraws every row.
     */
    public void setDoc_List(List<doc_model> doc_List) {
        this.doc_List = doc_List;
        notifyDataSetChanged();
    }


/**
 * An inner class, so its listeners can reach doc_List, mContext and notifyItemRemoved of the
 * enclosing adapter.
 */
public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView title,upload,date;

    public MyViewHolder(View view,int i) {
        super(view);
        title = view.findViewById(R.id.docs_title);
        upload = view.findViewById(R.id.doc_upload);
        date = view.findViewById(R.id.doc_year);
        LinearLayout doc_layout = view.findViewById(R.id.rowFG);


        // Returning true consumes the long press, so the click listener below does not also fire
        // for it.
        doc_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                System.out.println("position..."+getAdapterPosition());
                PartDailog();
                return true;
            }
        });

        doc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission check and the file write run in the same tap; the write does not
                // wait for the permission answer.
                requestWritePermission(mContext);

                System.out.println("robin..."+doc_List.get(getAdapterPosition()).getEncoded_data());

                try {
                    imagedecode(doc_List.get(getAdapterPosition()).getEncoded_data());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });




    }
    /**
     * Granted opens the chooser. When a rationale is due, this only prints a message. Otherwise it
     * shows the system request with request code 0, and the answer goes to the Activity.
     */
    private void requestWritePermission(Context mContext) {
        int permissionCheck = ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            dispatchAttachPictureIntent();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                (Activity) mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            System.out.println("need permisson....");
        } else {
            ActivityCompat.requestPermissions(
                    (Activity) mContext, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
    }
    private void dispatchAttachPictureIntent() {
      String[] mimeTypes= {"*/*"};
        Intent attachIntent = new Intent(Intent.ACTION_GET_CONTENT);
        attachIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            attachIntent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        } else {
            attachIntent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            if (mimeTypes.length > 0) {
                attachIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        ((Activity) mContext).startActivityForResult(Intent.createChooser(attachIntent,
                "ChooseFile"), 0);
    }

    /**
     * path holds Base64 text, not a file path. The file is named by this row's title, so an
     * existing file of that name is overwritten; finally closes the stream even when decoding or
     * writing fails.
     */
    public void imagedecode(final String path) throws IOException {
            String data =path;

        FileOutputStream fos = new FileOutputStream(new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), doc_List.get(getAdapterPosition()).getTitle()));
//decode base64 string to image
        try {
            fos.write(Base64.decode(data, Base64.DEFAULT));
        } finally {
            fos.close();
        }
        System.out.println("decode string...."+data);

    }

    /**
     * Shows a dialog built from delete_dialog, with no title and a transparent window background;
     * yes deletes this holder's row, and no only closes the dialog.
     */
    public void PartDailog() {
        list_dialog = new Dialog(mContext);
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.delete_dialog);
        Button yes_btn = list_dialog.findViewById(R.id.DoneButton);
        Button no_btn = list_dialog.findViewById(R.id.closeButton);
        TextView view = list_dialog.findViewById(R.id.orcEntryEditText);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when yes is clicked, because rows may have moved since the
                // long press. NO_POSITION means the holder no longer maps to a row, so nothing is
                // removed.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    list_dialog.dismiss();
                    return;
                }
                doc_List.remove(pos);
                notifyItemRemoved(pos);
                list_dialog.dismiss();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_dialog.dismiss();
            }
        });
        list_dialog.show();
    }
}

}
