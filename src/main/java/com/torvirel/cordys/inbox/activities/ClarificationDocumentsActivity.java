/*
 * Lists the clarification documents for one reference number and opens or downloads them on tap.
 * On startup the injected presenter is asked for documents of type "CLF" under
 * clarification_refno, and its first JSON result is mapped with Gson into the list adapter.
 * Tapping a row opens the copy cached under external storage in pdconnect/docs if one exists.
 * Otherwise it starts DownloadFile, after first checking the storage write permission on Android
 * 6.0 and later. DownloadFile streams the file to that folder, deletes a partly written file on
 * failure, and reports the outcome with a toast.
 */
package com.torvirel.cordys.inbox.activities;

import com.torvirel.utilities.BackendAddress;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.ClarificationDocDetail;
import com.torvirel.cordys.inbox.activities.entities.ClarificationDocDetailsResponse;
import com.torvirel.cordys.inbox.adapters.ClarificationDocsDetailsAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqGetSeekClarificationDocDetails;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationDocDetailsPresenter;
import com.torvirel.cordys.inbox.views.GetSeekClarificationDocDetailsView;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;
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
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.activity_clarification_documents)
public class ClarificationDocumentsActivity extends BaseActivity implements GetSeekClarificationDocDetailsView {

    /**
     * Request code sent with the storage permission request, so a permission result can be matched
     * to this request.
     */
    private static final int REQUEST_WRITE_STORAGE = 114;

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView list;

    @ViewById
    RotateLoading rotateLoading;

    @ViewById
    View empty_msg;

    @Extra
    String clarification_refno;

    @Bean
    ClarificationDocsDetailsAdapter documentsAdapter;

    @Inject
    GetSeekClarificationDocDetailsPresenter getSeekClarificationDocDetailsPresenter;

    PdConnectIcons pdConnectIcons;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        // Attaches this activity so the presenter can deliver results through
        // getSeekClarificationDocDetailsResponse and exceptionAlert.
        getSeekClarificationDocDetailsPresenter.attachView(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        pdConnectIcons = new PdConnectIcons(this);
        setUpDefaults();
        setUpEvents();
    }

    private void setUpDefaults() {
        toolbar.setTitle("Clarification Documents");
        getSeekClarificationDocDetails();
    }

    private void setUpEvents() {
        System.out.println("clarification.. ");
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ClarificationDocDetail document = documentsAdapter.getItem(position);
                // The download URL is this base plus the document path, but the cached copy is
                // found by document name alone. Two documents with the same name therefore share
                // one local file.
                String base_url = BackendAddress.of("https://soap.corp.example:81/home/ExampleOrg/EXAMPLE_UPLOADS/eMPDS/eMPDS_UPLOADS/");
                File pdfFile = new File(Environment.getExternalStorageDirectory() + "/pdconnect/docs/" + document.getDocumentName());
                String url = base_url + document.getDocumentPath();
                // Guessed only from the URL's file extension, and may be null when the extension
                // is unknown.
                String mime_type = URLConnection.guessContentTypeFromName(url);
                // An existing cached file is opened directly, without any network access.
                if (pdfFile.exists()) {
                    Uri path = Uri.fromFile(pdfFile);
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                    pdfIntent.setDataAndType(path, mime_type);
                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    try {
                        startActivity(pdfIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ClarificationDocumentsActivity.this, "No Application available to view", Toast.LENGTH_SHORT).show();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(ClarificationDocumentsActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
                    // When permission is missing, this tap only asks for it and starts no
                    // download.
                    if (!hasPermission) {
                        ActivityCompat.requestPermissions(ClarificationDocumentsActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
                    } else {
                        new DownloadFile().execute(url, document.getDocumentName());
                    }
                } else {
                    // Below Android 6.0 the permission is granted at install time, so the download
                    // starts at once.
                    new DownloadFile().execute(url, document.getDocumentName());
                }
            }
        });
    }

    private void getSeekClarificationDocDetails() {
        // Stopped in getSeekClarificationDocDetailsResponse, which is reached even when the array
        // is null or empty.
        rotateLoading.start();
        reqGetSeekClarificationDocDetails request = new reqGetSeekClarificationDocDetails();
        request.setSUBREFNO(clarification_refno);
        // Limits the lookup to clarification documents under this sub-reference number.
        request.setDOCTYPE("CLF");
        Log.e("Test","clarification_refno: "+clarification_refno);
        getSeekClarificationDocDetailsPresenter.getSeekClarificationDocDetails(request);
    }

    @Override
    public void getSeekClarificationDocDetailsResponse(JSONArray jsonArray) {
        rotateLoading.stop();
        // Only the first array element is read. A null or empty array, or a first element that is
        // not an object, leaves the list as it was.
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                Log.e("Test","ClarificationDocResponse: "+jsonObject);
                Gson gson = new Gson();
                ClarificationDocDetailsResponse response = gson.fromJson(jsonObject.toString(), ClarificationDocDetailsResponse.class);
                updateUI(response.getClarificationDocDetails());
            }
        }
    }

    private void updateUI(List<ClarificationDocDetail> clarificationDocDetails) {
        // A null list is ignored. An empty list still installs the adapter, and setEmptyView then
        // shows empty_msg in its place.
        if (clarificationDocDetails != null) {
            documentsAdapter.updateSupportDocDetailAdapter(clarificationDocDetails);
            list.setAdapter(documentsAdapter);
            list.setEmptyView(empty_msg);
        }
    }

    @Override
    public void exceptionAlert(int exception_code) {
        Log.e("Test","exception_code: "+exception_code);
    }

    /**
     * Takes the download URL in params[0] and the local file name in params[1]; it returns the
     * file name on success and null otherwise.
     */
    public class DownloadFile extends AsyncTask<String, String, String> {

        private static final int MEGABYTE = 1024 * 1024;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(ClarificationDocumentsActivity.this, "Downloading...", Toast.LENGTH_LONG).show();
            rotateLoading.start();
        }

        @Override
        protected String doInBackground(String... strings) {

            Log.d("url...", strings[0]);
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();

            File folder = new File(extStorageDirectory, "pdconnect/docs");
            // Creates pdconnect/docs under external storage if needed; if it already exists, that
            // is not an error.
            folder.mkdirs();
            File pdfFile = new File(folder, fileName);

            String result = null;
            boolean started = false;
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                // Rejects any file name whose canonical path falls outside the docs folder, such
                // as "../x". It returns before started is set, so the finally block deletes
                // nothing.
                if (!pdfFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    return null;
                }
                started = true;
                pdfFile.createNewFile();
                // Only spaces are percent-encoded; every other character in the URL is left as
                // given.
                URL url = new URL(fileUrl.replace(" ", "%20"));
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                inputStream = urlConnection.getInputStream();

                fileOutputStream = new FileOutputStream(pdfFile);

                // The content length is -1 when the server does not send one.
                int total_size = urlConnection.getContentLength();

                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                long total = 0;

                // The loop ends when read returns -1 at end of stream or 0.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    total += bufferLength;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / total_size));
                    fileOutputStream.write(buffer, 0, bufferLength);
                }

                fileOutputStream.close();
                // Set only after every byte is written and the stream is closed, so a non-null
                // result means the file is complete.
                result = fileName;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return, so streams and the connection
                // are released even after an exception.
                Utils.closeQuietly(fileOutputStream);
                Utils.closeQuietly(inputStream);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                // Removes the empty or partial file created above whenever the download started
                // but did not finish.
                if (started && result == null) {
                    pdfFile.delete();
                }
            }


            // Returns the file name after a complete download and null otherwise; onPostExecute
            // shows the matching toast.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The result toast and the adapter refresh run only while the spinner view is still
            // bound.
            if (rotateLoading != null) {
                if (s != null) {
                    Toast.makeText(ClarificationDocumentsActivity.this, "Successfully Download", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ClarificationDocumentsActivity.this, "Download failed", Toast.LENGTH_LONG).show();
                }
                rotateLoading.stop();
                // Redraws the list rows after the download attempt, whether it succeeded or
                // failed.
                documentsAdapter.notifyDataSetChanged();
            }
        }
    }
}
