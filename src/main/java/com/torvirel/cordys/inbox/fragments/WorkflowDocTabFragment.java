/*
 * Lists the documents attached to the current purchase requisition and opens or downloads them on
 * tap. The presenter is attached in initViews and asked for the list for the requisition in
 * PurchaseRequisitionActivity.prHeaderDetails; it answers through loadGetDocuments, which keeps
 * only rows of type 1 and feeds them to the adapter. A tap builds a local path under
 * pdconnect/docs and a matching server URL; an existing file is handed to a viewer app, otherwise
 * DownloadFile fetches it. On API 23 and later a missing write permission is requested first, and
 * the static url and docuri1 carry the pending download into onRequestPermissionsResult.
 */
package com.torvirel.cordys.inbox.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.base.soap.SoapApiConfig;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity;
import com.torvirel.cordys.inbox.activities.entities.Document;
import com.torvirel.cordys.inbox.adapters.DocumentsAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetDocuments;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;
import com.torvirel.cordys.inbox.views.GetDocumentsView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.Utils;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

@EFragment(R.layout.clarification_tab)
public class WorkflowDocTabFragment extends BaseFragment implements GetDocumentsView {

    /**
     * Remote URL of the last tapped document, kept static so the permission callback can start the
     * download after the dialog closes.
     */
    public static String url;
    /**
     * Local file name waiting for the storage permission; set only when the permission is missing.
     */
    static String docuri1;
    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Static, so it is shared by all instances, and it gains one entry per tap, repeats included.
     */
    public static ArrayList<Integer> selectedPosition = new ArrayList<Integer>();
    Document document;
    @Inject
    GetDocumentsPresenter getDocumentsPresenter;
    @Bean
    DocumentsAdapter documentsAdapter;
    ArrayList<Document> documents = new ArrayList<Document>();
    PdConnectCalendar pdConnectCalendar;
    @ViewById
    ListView primary_listview;
    @ViewById
    FloatingActionButton btn_seek_clarification;
    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    View empty_msg;
    public WorkflowDocTabFragment() {
        // Required empty public constructor
    }

    @Override
    protected void init() {
        super.init();
        // Fills getDocumentsPresenter, which initViews uses, so this must run before initViews.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        getDocumentsPresenter.attachView(this);
        btn_seek_clarification.setVisibility(View.INVISIBLE);
        // A builder with nothing enabled replaces the process-wide VM policy, so no file-exposure
        // check applies to the file: Uris given to viewer apps below.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Replaces the injected adapter bean with one built from the activity; the list view and
        // all later updates use this instance.
        documentsAdapter = new DocumentsAdapter(getActivity());
        pdConnectCalendar = new PdConnectCalendar(new DateTime());


        primary_listview.setAdapter(documentsAdapter);
        // The request is only sent here; rows arrive later in loadGetDocuments, and until then the
        // spinner runs.
        setGetDocumentsSummary();
        primary_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                document = documentsAdapter.getItem(position);
                selectedPosition.add(position);
                String docuri = document.getUri();

                // When the uri has no word starting with a letter, such as 12345, the name is
                // appended, giving 12345_quote.pdf for a document named quote.pdf; this is the
                // same name DownloadFile saves under.
                if (!findUnderScore(docuri))
                    docuri = document.getUri() + "_" + document.getDocumentName();
                // Same folder and name DownloadFile writes to, so a document fetched earlier opens
                // without a new download.
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs/" +
                        docuri);
                // The requisition number and file name are appended to the configured document
                // base, e.g. PR100/12345_quote.pdf.
                url = String.format(SoapApiConfig.getDocUrl() + "%s/%s", PurchaseRequisitionActivity.prHeaderDetails.getRequisitionNo(), docuri);


                // Guessed from the URL's extension; it is null when the extension is unknown to
                // URLConnection.
                String mime_type = URLConnection.guessContentTypeFromName(url);
                String extension = "";

                // The extension keeps its dot and comes from the last one, so report.v2.msg gives
                // .msg, and a name without a dot gives an empty string.
                int dotIndex = docuri.lastIndexOf(".");
                if (!docuri.toString().equalsIgnoreCase("") && dotIndex >= 0) {
                    extension = docuri.substring(dotIndex);
                }
                if (pdfFile.exists()) {
                    // Outlook messages get an explicit MIME type instead of the guessed one.
                    if (extension.equalsIgnoreCase(".msg")) {
                        String mimetype = "application/vnd.ms-outlook";
                        Uri path = Uri.fromFile(pdfFile);
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, mimetype);
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            // Throws ActivityNotFoundException when no installed app handles this
                            // data and type; the toast below reports it.
                            getActivity().startActivity(pdfIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(),
                                    "No Application available to view", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        System.out.println("sethu1..");
                        Uri path = Uri.fromFile(pdfFile);
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, mime_type);
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            getActivity().startActivity(pdfIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(),
                                    "No Application available to view", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Before API 23 the permission is granted at install, so the download starts
                    // at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        boolean result;
                        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                            result = true;
                        } else {
                            result = false;
                        }
                        // Without the permission, the download is started later from
                        // onRequestPermissionsResult using the stored url and docuri1.
                        if (!result) {
                            docuri1 = docuri;
                            requestPermissions(
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_WRITE_STORAGE);
                        } else {

                            new DownloadFile().execute(url, docuri);
                        }
                    } else {
                        new DownloadFile().execute(url, docuri);
                    }

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_WRITE_STORAGE is handled; other codes fall through the switch with nothing
        // done.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission was granted, start the pending download.
                    new DownloadFile().execute(url, docuri1);

                } else {
                    Toast.makeText(getActivity(), "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @AfterViews
    void bindAdapter() {

    }

    /**
     * Shows the spinner and asks the presenter for the requisition's documents by requisition
     * number and reference number; loadGetDocuments stops the spinner.
     */
    void setGetDocumentsSummary() {

        rotateLoading.start();
        reqGetDocuments reqGetDocuments = new reqGetDocuments();
        reqGetDocuments.setPrNo(PurchaseRequisitionActivity.prHeaderDetails.getRequisitionNo());
        reqGetDocuments.setRefNo(String.valueOf(PurchaseRequisitionActivity.prHeaderDetails.getReferenceNumber()));
        getDocumentsPresenter.getDocuments(reqGetDocuments);
    }

    // Returns true if the uri contains a word that starts with a letter.
    public boolean findUnderScore(String DATA) {
        // the pattern we want to search for
        Pattern r = Pattern.compile("\\b([A-Za-z][A-Za-z0-9_]*)\\b");

        String line = DATA;


        Matcher m = r.matcher(line);
        return m.find();
    }


    @Override
    public void loadGetDocuments(JSONArray jsonArray) {
        // The empty_msg view is shown whenever the adapter has no rows, including when no row
        // passes the filter below.
        primary_listview.setEmptyView(empty_msg);
        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {


                try {
                    // Only type 1 is listed. A row with a missing or non-numeric value is skipped.
                    int documentType = Integer.parseInt(jsonArray.getJSONObject(i).optString("document_type"));
                    if (documentType == 1)
                    {
                        Document document = new Document();
                        document.setDocumentName(jsonArray.getJSONObject(i).optString("document_name"));
                        document.setUploadedBy(jsonArray.getJSONObject(i).optString("uploaded_by"));
                        document.setUri(jsonArray.getJSONObject(i).optString("uri"));
                        // The UTC upload time is converted through the calendar built in initViews
                        // into the d-MMM-YY display form.
                        String upload_date = pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).optString("upload_date"), "d-MMM-YY");
                        document.setUploadDate(upload_date);


                        // Rows are appended to the documents field, and the whole list is then
                        // given to the adapter.
                        documents.add(document);
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            documentsAdapter.updateDocsAdapter(documents);
            documentsAdapter.notifyDataSetChanged();
            rotateLoading.stop();
        }
        else{
            // A null or empty array adds nothing and only stops the spinner.
            rotateLoading.stop();
        }
        rotateLoading.stop();
    }


    @Override
    public void exceptionAlert(int exception_code) {

    }

    /**
     * Takes the URL as the first argument and the local file name as the second. The result is the
     * file name on success and null on failure.
     */
    public class DownloadFile extends AsyncTask<String, String, String> {

        private final static int MEGABYTE = 1024 * 1024;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(getActivity(), "Downloading...", Toast.LENGTH_LONG).show();
           rotateLoading.start();
        }

        @Override
        protected String doInBackground(String... strings) {

            String fileUrl = strings[0];
            String fileName = strings[1];

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "pdconnect/docs");

            // Creates pdconnect/docs and any missing parent folders; the result is not checked,
            // and a failed create shows up later as an IOException.
            folder.mkdirs();
            File pdfFile = new File(folder, fileName);
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            boolean inside = false;
            boolean done = false;

            try {
                String folderPath = folder.getCanonicalPath() + File.separator;
                // Rejects names that resolve outside the folder after canonicalisation, such as
                // ../x, before any file is created; inside stays false, so nothing is deleted
                // afterwards.
                if (!pdfFile.getCanonicalPath().startsWith(folderPath)) {
                    return null;
                }
                // From here on a file exists in the folder, so a later failure must remove it.
                inside = true;
                pdfFile.createNewFile();
                URL url = null;
                // Only spaces are encoded; other characters in the name reach the URL as they are.
                url = new URL(fileUrl.replace(" ", "%20"));
                System.out.println("fileurl...." + url);
                // Sets the process-wide default, so appUser's credentials answer authentication
                // challenges, but only those from the document's own host.
                final String host = url.getHost();
                Authenticator.setDefault(new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        if (!host.equalsIgnoreCase(getRequestingHost())) {
                            return null;
                        }
                        return new PasswordAuthentication(appUser.getUserid(), appUser.getPassword().toCharArray());
                    }
                });


                urlConnection = (HttpURLConnection) url.openConnection();
                // getResponseCode opens the connection and reads the status itself, so the connect
                // call after it does nothing further.
                System.out.println("code:" + urlConnection.getResponseCode());
                urlConnection.connect();
                System.out.println("type..." + urlConnection.getContentType());

                inputStream = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(pdfFile);
                // The byte count from the Content-Length header, or -1 when the server sends none.
                int totalSize = urlConnection.getContentLength();

                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                long total = 0;
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    total += bufferLength;
                    // Percent done from bytes so far, e.g. 524288 of 1048576 bytes gives 50;
                    // onProgressUpdate ignores the value.
                    publishProgress("" + (int) ((total * 100) / totalSize));
                    fileOutputStream.write(buffer, 0, bufferLength);
                }

                fileOutputStream.close();
                // Set only after every byte is written and the stream is closed, so any exception
                // leaves done false.
                done = true;


            } catch (FileNotFoundException e) {
                e.printStackTrace();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing again after the explicit close above is harmless; on an exception these
                // are the only closes.
                Utils.closeQuietly(fileOutputStream);
                Utils.closeQuietly(inputStream);
                if (urlConnection != null) urlConnection.disconnect();
            }
            // Removes a partial or empty file so the next tap does not find it and open it as if
            // complete.
            if (inside && !done) pdfFile.delete();
            // The file name on success and null on failure.
            return done ? fileName : null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // A null activity means the fragment has been detached, so no UI is touched.
            if (getActivity() != null) {
                rotateLoading.stop();
                if (result == null) {
                    Toast.makeText(getActivity(), "Download failed", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getActivity(), "Successfully Download", Toast.LENGTH_LONG).show();
                // The adapter sets each row's icon from whether its file exists.
                documentsAdapter.notifyDataSetChanged();

            }
        }


    }
}
