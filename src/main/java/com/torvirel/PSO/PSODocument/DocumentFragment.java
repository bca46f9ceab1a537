/*
 * Shows the documents stored against one task and lets the user attach a new file to it. The
 * credentials come from "MyPref" and the reference number from "mypref", both read once in
 * onCreateView. Both SOAP calls run on an io thread through RxJava, and their replies are handled
 * on the main thread. A picked file is read whole, Base64-encoded and sent with its display name,
 * and a successful upload reloads the list.
 */
package com.torvirel.PSO.PSODocument;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.PSO.PackageRecyclerview.Constants;
import com.torvirel.PSO.PackageRecyclerview.SOAPHelperDetails;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * DOCUMENT tab: lists the documents uploaded for the task's reference number (GetUploadedDoc) and
 * uploads a picked file to it (UploadFilePSO). Loads like the other tabs: from setUserVisibleHint
 * when the page becomes visible with its view, else from onViewCreated.
 */
public class DocumentFragment extends Fragment {
    /**
     * Request code that onActivityResult matches to tell the file picker's result apart from other
     * results sent to this fragment.
     */
    private static final int PICK_FILE = 7;
    public static final String mypreference = "mypref";

    private RecyclerView recyclerView;
    private TextView noDocument;
    private Doc_Adaptor docAdaptor;
    /**
     * Replaced by a new list on each successful load rather than cleared, then handed to the
     * adaptor.
     */
    private List<doc_model> docList = new ArrayList<>();
    String usertoken, password, refno;
    /**
     * Set by setUserVisibleHint; while it is false, onViewCreated has to start the load itself.
     */
    public boolean isActive;
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pso_document_list, container, false);
        recyclerView = view.findViewById(R.id.doc_recycler_view);
        noDocument = view.findViewById(R.id.no_document);
        Button upload = view.findViewById(R.id.upload_document);

        // "MyPref" holds the sign-in user and password, while "mypref" holds the reference number
        // that the inbox writes when a task is opened; the two names differ only in case and are
        // separate files.
        SharedPreferences s1 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        usertoken = s1.getString("user", null);
        password = s1.getString("pass", null);
        SharedPreferences pref = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        refno = pref.getString("Ref_No", null);

        docAdaptor = new Doc_Adaptor(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(docAdaptor);

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                pick.setType("*/*");
                // Started from the fragment, so the result comes back to onActivityResult here.
                startActivityForResult(Intent.createChooser(pick, "ChooseFile"), PICK_FILE);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isActive is still false if no hint has come yet or the page became visible before its
        // view existed, so the load happens here. A page that was hidden (isActive true) waits for
        // setUserVisibleHint instead.
        if (!isActive) {
            GetUploadedDocs();
        }
    }

    /**
     * Sends a single "refNo" string property with NTLM credentials and returns the raw reply text
     * for decodeDocuments. The call blocks, so it is made only inside the io job of
     * GetUploadedDocs.
     */
    public String GetUploadedDoc(String usertoken, String password, String refNo) {
        PropertyInfo prop_refNo = new PropertyInfo();
        prop_refNo.setName("refNo");
        prop_refNo.setValue(refNo);
        prop_refNo.setType(String.class);

        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        propertyInfoList.add(prop_refNo);
        return SOAPHelperDetails.callSOAP_NTLM(usertoken, password, Constants.METHOD_GetUploadedDoc, propertyInfoList, 60000, Constants.proread_GetUploadedDoc);
    }

    public String UploadFilePSO(String usertoken, String password, String refNo, String fileName, String encodedData) {
        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        // Each row is a property name and its string value, sent in this order; "userID" reuses
        // the sign-in user, and encodedData is the whole file as Base64 text.
        String[][] params = {{"refNo", refNo}, {"fileName", fileName}, {"encodedData", encodedData}, {"userID", usertoken}};
        for (String[] param : params) {
            PropertyInfo prop = new PropertyInfo();
            prop.setName(param[0]);
            prop.setValue(param[1]);
            prop.setType(String.class);
            propertyInfoList.add(prop);
        }
        return SOAPHelperDetails.callSOAP_NTLM(usertoken, password, Constants.METHOD_UploadFilePSO, propertyInfoList, 60000, Constants.proread_UploadFilePSO);
    }

    public void GetUploadedDocs() {
        // The dialog cannot be cancelled, so it stays until decodeDocuments or the error consumer
        // dismisses it.
        showProgress(" loading...");
        // The SOAP call runs on Schedulers.io(), and the reply is delivered on the main thread,
        // where views may be touched.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return GetUploadedDoc(usertoken, password, refno);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        decodeDocuments(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failed call only closes the dialog; the list keeps whatever it showed
                        // before.
                        e.printStackTrace();
                        dismissProgress();
                    }
                });
    }

    /**
     * The reply is {"Document_Details":[{"File_Name","Uploaded_By","Uploaded_Date",
     * "Encoded_Data"}]}. "1", "4" and "001" show an Alert; other text that is not such JSON is shown
     * as it came.
     */
    private void decodeDocuments(String result) {
        // Dismissed first, so the dialog closes even when the fragment has left its activity or
        // the reply is null.
        dismissProgress();
        if (getActivity() == null || result == null) {
            return;
        }
        // Worked case: a reply of "4" shows the access-denied alert and leaves the list as it was.
        // A reply of "0" is not a code, so it reaches the JSON parse, fails there and is shown as
        // it came.
        if (showErrorCode(result)) {
            return;
        }
        try {
            // A missing "Document_Details" key, or any entry without one of the four fields,
            // throws. The list then stays unchanged, because setDoc_List is never reached.
            JSONArray documents = new JSONObject(result).getJSONArray("Document_Details");
            docList = new ArrayList<>();
            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                docList.add(new doc_model(document.getString("File_Name"), document.getString("Uploaded_By"),
                        document.getString("Uploaded_Date"), document.getString("Encoded_Data")));
            }
            docAdaptor.setDoc_List(docList);
            // An empty array still replaces the list, and the no-document text is shown in its
            // place.
            noDocument.setVisibility(docList.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            Alert.newInstance(result).show(getActivity().getSupportFragmentManager(), "alert");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results with another request code, a cancelled picker, and results that carry no
        // content Uri.
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        final String fileName = displayName(uri);
        final String encoded;
        // The file is read on the main thread before any call is made; if reading fails, the user
        // gets a toast and nothing is uploaded.
        try {
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inserted.
            encoded = Base64.encodeToString(readAll(uri), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Cannot read " + fileName, Toast.LENGTH_LONG).show();
            return;
        }
        showProgress(" Uploading...");
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return UploadFilePSO(usertoken, password, refno, fileName, encoded);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissProgress();
                        // Uses the same error codes as the list load; any other non-null reply
                        // counts as success, and its text is not parsed.
                        if (getActivity() == null || s == null || showErrorCode(s)) {
                            return;
                        }
                        Toast.makeText(getActivity(), "Uploaded " + fileName, Toast.LENGTH_LONG).show();
                        // Reloading opens a new dialog; the upload dialog was already dismissed
                        // above, so only one dialog is open at a time.
                        GetUploadedDocs();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        dismissProgress();
                    }
                });
    }

    /**
     * Copies the stream 8192 bytes at a time until read stops returning a positive count, so the
     * whole file is in memory before it is encoded. The finally block closes the stream even when
     * read throws.
     */
    private byte[] readAll(Uri uri) throws Exception {
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Takes the DISPLAY_NAME column of the first row. If there is no cursor, no such column or no
     * row, it falls back to the last path segment of the Uri; for example, a Uri ending in
     * /document/42 gives "42".
     */
    private String displayName(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(index);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Returns true only after showing an Alert for one of the exact texts; the match is exact, so
     * " 4" or "04" return false and go on to be read as data.
     */
    private boolean showErrorCode(String result) {
        int messageId;
        switch (result) {
            case "1":
                messageId = R.string.err_invalid_username_password;
                break;
            case "4":
                messageId = R.string.err_access_denied;
                break;
            case "001":
                messageId = R.string.err_unknown_host;
                break;
            default:
                return false;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Alert.newInstance(messageId).show(fm, "alert");
        return true;
    }

    private void showProgress(String message) {
        if (getActivity() == null) {
            return;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void dismissProgress() {
        // Does nothing when no dialog has been shown yet or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible with a view: loads now and marks the load as done. Visible before the view
        // exists: clears isActive so that onViewCreated loads. Hidden: sets isActive so that a
        // later onViewCreated does not load a page nobody sees.
        if (isVisibleToUser && getView() != null) {
            isActive = true;
            GetUploadedDocs();
        } else if (isVisibleToUser && getView() == null) {
            isActive = false;
        } else if (!isVisibleToUser) {
            isActive = true;
        }
    }
}
