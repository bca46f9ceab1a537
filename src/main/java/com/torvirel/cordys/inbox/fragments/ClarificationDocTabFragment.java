/*
 * Shows the documents attached to the purchase requisition held in
 * PurchaseRequisitionActivity.prHeaderDetails, and opens or downloads one when its row is tapped.
 * initViews attaches both presenters, binds the adapter and asks GetDocumentsPresenter for the
 * list; the reply arrives in loadGetDocuments, which keeps only type-2 entries. A tap builds a
 * local path under pdconnect/docs on external storage. If that file exists it is handed to a
 * viewer app through an ACTION_VIEW intent; otherwise the DownloadFile task fetches it from the
 * backend, asking first for storage permission where needed. The static url1 and docuri1 fields
 * carry a pending download across that permission request.
 */
package com.torvirel.cordys.inbox.fragments;

import com.torvirel.utilities.BackendAddress;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity;
import com.torvirel.cordys.inbox.activities.entities.Document;
import com.torvirel.cordys.inbox.adapters.DocumentsAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqDownloadDocument;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetDocuments;
import com.torvirel.cordys.inbox.presenters.DownloadDocumentPresenter;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;
import com.torvirel.cordys.inbox.views.DownloadDocumentView;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

@EFragment(R.layout.clarification_tab)
public class ClarificationDocTabFragment extends BaseFragment implements GetDocumentsView, DownloadDocumentView {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * resume the pending download.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    @Bean
    DocumentsAdapter documentsAdapter;

    @Inject
    GetDocumentsPresenter getDocumentsPresenter;
    @Inject
    DownloadDocumentPresenter downloadDocumentPresenter;

    @ViewById
    FloatingActionButton btn_seek_clarification;
    @ViewById
    ListView primary_listview;

    @ViewById
    RotateLoading rotateLoading;
    @ViewById
    View empty_msg;

    /**
     * Each type-2 document parsed by loadGetDocuments is appended here, and the whole list is
     * passed to the adapter after every response.
     */
    ArrayList<Document> documents = new ArrayList<>();
    PdConnectCalendar pdConnectCalendar;
    public static String url;
    /**
     * Static so that the URL and file name chosen at tap time survive until
     * onRequestPermissionsResult runs; they hold the last tap that needed a permission request.
     */
    public static String url1;
    static String docuri1;
    /**
     * Every tap appends its position, so tapping the same row twice records it twice.
     */
    public static ArrayList<Integer> selectedPosition = new ArrayList<>();
    /**
     * Most recently tapped document, overwritten on each click.
     */
    Document document;

    @Override
    protected void init() {
        super.init();

        // Fills the @Inject presenter fields through the application component; initViews calls
        // attachView on them, so they must be set by then.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Both presenters report back to this fragment through the GetDocumentsView and
        // DownloadDocumentView callbacks.
        getDocumentsPresenter.attachView(this);
        downloadDocumentPresenter.attachView(this);
        btn_seek_clarification.setVisibility(View.INVISIBLE);
        documentsAdapter = new DocumentsAdapter(getActivity());
        pdConnectCalendar = new PdConnectCalendar(new DateTime());
        // The adapter is bound before the request goes out, so the list is ready when
        // loadGetDocuments fills it.
        primary_listview.setAdapter(documentsAdapter);

        // Starts the spinner and sends the request; the rows appear later, in loadGetDocuments.
        setGetDocumentsSummary();

        primary_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                document = documentsAdapter.getItem(position);
                selectedPosition.add(position);
                // Base folder URL for requisition uploads; the requisition number and the file
                // name are appended to it below.
                String COUPA_MEDIA = BackendAddress.of("https://docs.example/home/Company/COMPANY_UPLOADS/PR/");
                String docuri;
                // Builds the stored file name. For example, uri "12345" has no word starting with
                // a letter, so a document named "report.pdf" becomes "12345_report.pdf"; a uri
                // like "abc_report.pdf" already matches and is used unchanged.
                if (!findUnderScore(document.getUri()))
                    docuri = document.getUri() + "_" + document.getDocumentName();
                else
                    docuri = document.getUri();
                // Path of the local copy; whether it exists decides between opening and
                // downloading.
                final File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs/" + docuri);
                // A name whose canonical path leaves pdconnect/docs, for instance one containing
                // "../", makes the tap return with no feedback.
                if (!isInsideFolder(new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs/"), pdfFile)) {
                    return;
                }

                // Example: requisition number "R100" with docuri "12345_report.pdf" gives a URL
                // ending in "R100/12345_report.pdf". This local url shadows the static field of
                // the same name.
                String url = String.format(COUPA_MEDIA + "%s/%s", PurchaseRequisitionActivity.prHeaderDetails.getRequisitionNo(), docuri);
                Log.d("Url", url);
                // Text from the last dot onward, e.g. ".pdf"; empty when the name has no dot.
                final String extension = docuri.lastIndexOf(".") >= 0 ? docuri.substring(docuri.lastIndexOf(".")) : "";
                // MIME type guessed from the file name in the URL; used for every extension except
                // .msg.
                String mime_type = URLConnection.guessContentTypeFromName(url);
                if (pdfFile.exists()) {
                    // .msg files get an explicit Outlook MIME type instead of the guessed one.
                    if (extension.equalsIgnoreCase(".msg")) {

                        String mimetype = "application/vnd.ms-outlook";
                        Uri path = Uri.fromFile(pdfFile);
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, mimetype);
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // With no app able to view the type, startActivity throws
                        // ActivityNotFoundException, which becomes a short toast.
                        try {
                            getActivity().startActivity(pdfIntent);
                        } catch (ActivityNotFoundException ae) {
                            Toast.makeText(getActivity(), "No Application available to view", Toast.LENGTH_SHORT).show();
                        }

                    } else {


                        Uri path = Uri.fromFile(pdfFile);
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                        pdfIntent.setDataAndType(path, mime_type);
                        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            getActivity().startActivity(pdfIntent);
                        } catch (ActivityNotFoundException ae) {
                            Toast.makeText(getActivity(), "No Application available to view", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // From API 23 on, storage writes need a runtime permission; below that the
                    // permission is granted at install, so the download starts directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        boolean hasPermission = (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                        if (!hasPermission) {
                            // Remembered so the download can start once the permission is granted
                            url1 = url;
                            docuri1 = docuri;
                            // The outcome arrives in onRequestPermissionsResult, which starts the
                            // download with url1 and docuri1.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                        } else {
                            // Runs the download off the UI thread; the arguments are the URL and
                            // the file name, in that order.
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new DownloadFile().execute(url1, docuri1);
                } else {
                    Toast.makeText(getActivity(), "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
        }
    }

    @AfterViews
    void bindAdapter() {

    }

    /**
     * Canonicalises both paths so "." and ".." segments and links are resolved before comparing.
     * The trailing separator stops a sibling such as "docs2" from passing as inside "docs". Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    // True when the uri contains a word that starts with a letter
    public boolean findUnderScore(String uri) {

        String line = uri;

        // A word boundary is needed before the first letter, so letters that follow a digit or
        // underscore within one run of word characters do not count: "12345_report" gives false,
        // while "12345 abc" and "12345-abc" give true.
        Pattern pattern = Pattern.compile("\\b([A-Za-z][A-Za-z0-9_]*)\\b");
        Matcher matcher = pattern.matcher(line);
        return (matcher.find());

    }

    void setGetDocumentsSummary() {

        // Stopped again in loadGetDocuments on both the empty and non-empty paths.
        rotateLoading.start();

        reqGetDocuments reqGetDocuments = new reqGetDocuments();
        // Both numbers come from the static header in PurchaseRequisitionActivity, which must be
        // set before this tab loads.
        reqGetDocuments.setPrNo(PurchaseRequisitionActivity.prHeaderDetails.getRequisitionNo());
        reqGetDocuments.setRefNo(String.valueOf(PurchaseRequisitionActivity.prHeaderDetails.getReferenceNumber()));
        getDocumentsPresenter.getDocuments(reqGetDocuments);
    }

    @Override
    public void loadGetDocuments(JSONArray jsonArray) {

        int wd_count = 0;
        // Set before parsing so that a null or empty response leaves empty_msg showing.
        primary_listview.setEmptyView(empty_msg);
        if (jsonArray != null && jsonArray.length() > 0) {
            Log.i("jsonArray", jsonArray.toString());

            // Each entry is parsed inside its own try, so one bad entry is logged and skipped
            // without losing the rest.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {

                    int document_type = Integer.parseInt(jsonArray.getJSONObject(i).optString("document_type"));

                    // Only type 2 becomes a row; type 1 is only counted. A row with a missing or
                    // non-numeric type is skipped.
                    if (document_type == 2) {
                        Document document = new Document();
                        document.setDocumentName(jsonArray.getJSONObject(i).optString("document_name"));
                        document.setUploadedBy(jsonArray.getJSONObject(i).optString("uploaded_by"));
                        document.setUri(jsonArray.getJSONObject(i).optString("uri"));
                        // Converts the UTC upload_date through PdConnectCalendar into the
                        // "d-MMM-YY" display pattern.
                        String upload_date = pdConnectCalendar.getDateFromUTC(jsonArray.getJSONObject(i).optString("upload_date"), "d-MMM-YY");
                        document.setUploadDate(upload_date);

                        documents.add(document);
                    } else if (document_type == 1) {
                        wd_count = wd_count + 1;
                    }
                } catch (JSONException | NumberFormatException e) {

                    e.printStackTrace();
                }
            }
            // Hands over the full accumulated list, then tells the list view to redraw.
            documentsAdapter.updateDocsAdapter(documents);
            documentsAdapter.notifyDataSetChanged();
            rotateLoading.stop();

        } else {
            rotateLoading.stop();

        }
    }

    @ItemClick
    void primary_listviewItemClicked(Document document) {

        Toast.makeText(getActivity(), "hurray:" + document.getDocumentName(), Toast.LENGTH_LONG).show();
    }

    /**
     * Asks DownloadDocumentPresenter for a document by file name within the current requisition;
     * the outcome returns through onDownloadDocument.
     */
    void downloadDocument(Document document) {

        reqDownloadDocument reqDownloadDocument = new reqDownloadDocument();
        reqDownloadDocument.setFilename(document.getDocumentName());
        reqDownloadDocument.setPrNo(PurchaseRequisitionActivity.prHeaderDetails.getRequisitionNo());

        downloadDocumentPresenter.downloadDocuments(reqDownloadDocument);
    }

    @Override
    public void onDownloadDocument(boolean isDone) {

        // Shows the raw outcome joined to the text, e.g. "isDonetrue".
        Toast.makeText(getActivity(), "isDone" + isDone, Toast.LENGTH_LONG).show();
    }

    @Override
    public void exceptionAlert(int exception_code) {


    }

    /**
     * Downloads one file in the background. execute(url, fileName) saves the response body to
     * pdconnect/docs/fileName and returns the name on success or null on failure. It is an inner,
     * non-static class so it can reach the fragment's spinner, adapter and activity.
     */
    public class DownloadFile extends AsyncTask<String, String, String> {

        private static final int MEGABYTE = 1024 * 1024;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Runs on the UI thread before the download starts; the spinner started here is
            // stopped in onPostExecute.
            Toast.makeText(getActivity(), "Downloading...", Toast.LENGTH_LONG).show();
            rotateLoading.start();
        }

        @Override
        protected String doInBackground(String... strings) {

            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .toString();
            File folder = new File(extStorageDirectory, "pdconnect/docs");
            // Creates the folder tree on first use; an existing folder is left unchanged.
            folder.mkdirs();
            File pdfFile = new File(folder, fileName);
            // Repeats the containment check, because execute is called both from the tap handler
            // and from onRequestPermissionsResult.
            if (!isInsideFolder(folder, pdfFile)) {
                return null;
            }

            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            // Becomes true only after the whole body has been written and the stream closed; any
            // earlier failure leaves it false, and the partial file is deleted below.
            boolean done = false;
            try {
                pdfFile.createNewFile();

                URL url = new URL(fileUrl);

                urlConnection = (HttpURLConnection) url
                        .openConnection();
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(pdfFile);

                int totalSize = urlConnection.getContentLength();

                // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                long total = 0;

                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    total += bufferLength;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / totalSize));
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                // Closed inside the try so that an IOException from the final flush is caught and
                // done stays false.
                fileOutputStream.close();
                done = true;


            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Releases the streams and the connection on every path, including after an
                // exception.
                Utils.closeQuietly(inputStream);
                Utils.closeQuietly(fileOutputStream);
                if (urlConnection != null) urlConnection.disconnect();
            }
            // Removes the empty or partial file created above, so the next tap downloads again
            // instead of opening a broken copy.
            if (!done) pdfFile.delete();

            // The result is the file name on success and null on failure.
            return done ? fileName : null;
        }


        protected void onProgressUpdate(String... progress) {
            // Only logs the percentage; nothing on screen shows progress.
            Log.d("ANDRO_ASYNC", progress[0]);

        }

        @Override
        protected void onPostExecute(String result) {


            super.onPostExecute(result);
            // The fragment may have been detached while the task ran; with no activity the UI
            // updates are skipped.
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
