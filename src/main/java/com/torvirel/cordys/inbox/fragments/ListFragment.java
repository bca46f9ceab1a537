/*
 * Reads the document list from the fragment arguments in init, shows it through
 * SupportDocDetailAdapter in initViews, and sends each tap to openOrDownload. openOrDownload first
 * checks that the name from the server stays inside pdconnect/docs. It then opens an existing
 * copy, or on Android 6 and later asks for storage permission and keeps the document in pending,
 * or else starts a DownloadFile task. DownloadFile fetches the file over HTTP with Basic
 * credentials on a background thread, saves it, and on success redraws the list and opens it.
 * onRequestPermissionsResult resumes the document kept in pending.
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
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.entities.SupportDocDetail;
import com.torvirel.cordys.inbox.adapters.SupportDocDetailAdapter;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.BackendAddress;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Lists the supporting documents of an eMPDS activity (argument "supportDocDetail", an ArrayList of
 * SupportDocDetail). Tapping a row opens the local copy under pdconnect/docs, or downloads it first
 * from the eMPDS upload folder with the user's credentials.
 */
@EFragment(R.layout.fragment_list)
public class ListFragment extends BaseFragment {

    private static final String EMPDS_UPLOADS = "https://files.example/home/uploads/eMPDS/eMPDS_UPLOADS/";
    /**
     * Request code that links the permission request to its result; results with any other code
     * are ignored.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;

    @Bean
    SupportDocDetailAdapter supportDocDetailAdapter;

    @ViewById
    ListView list;

    @ViewById
    View empty_msg;

    @ViewById
    RotateLoading rotateLoading;

    /**
     * Stays empty when no argument is given, so the list shows empty_msg.
     */
    ArrayList<SupportDocDetail> supportDocDetails = new ArrayList<>();
    /**
     * The document whose download waits for the storage permission.
     */
    private SupportDocDetail pending;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        // The bundle and the entry may both be missing; in that case the empty list above is kept.
        if (getArguments() != null && getArguments().getSerializable("supportDocDetail") != null) {
            supportDocDetails = (ArrayList<SupportDocDetail>) getArguments().getSerializable("supportDocDetail");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        supportDocDetailAdapter.updateSupportDocDetailAdapter(supportDocDetails);
        list.setAdapter(supportDocDetailAdapter);
        // The list hides itself and shows empty_msg while the adapter has no rows.
        list.setEmptyView(empty_msg);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openOrDownload(supportDocDetailAdapter.getItem(position));
            }
        });
    }

    /**
     * Built fresh on each call from the external storage root. It is not created here;
     * DownloadFile creates it with mkdirs.
     */
    private File docsFolder() {
        return new File(Environment.getExternalStorageDirectory(), "pdconnect/docs");
    }

    void openOrDownload(SupportDocDetail document) {
        // Without a name there is no local file to check or write, so the tap does nothing.
        if (document.getDocumentName() == null || document.getDocumentName().isEmpty()) {
            return;
        }
        File docFile = new File(docsFolder(), document.getDocumentName());
        // The name comes from the server, so it must stay inside the docs folder.
        if (!isInsideFolder(docsFolder(), docFile)) {
            return;
        }
        // An existing file is opened without contacting the server. A failed download leaves no
        // file behind, because DownloadFile deletes it on error.
        if (docFile.exists()) {
            open(docFile);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Kept so the permission result can retry this document. Only one document waits at a
            // time, so a second tap before the answer replaces it.
            pending = document;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        } else {
            // documentPath, when present, names the file below the upload folder; otherwise the
            // bare name is used. The local file name in this call is always documentName.
            String path = document.getDocumentPath() != null ? document.getDocumentPath() : document.getDocumentName();
            new DownloadFile().execute(BackendAddress.of(EMPDS_UPLOADS) + path, document.getDocumentName());
        }
    }

    private void open(File docFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type is guessed from the extension, for example text/plain for a .txt name; an
        // unknown extension gives null.
        intent.setDataAndType(Uri.fromFile(docFile), URLConnection.guessContentTypeFromName(docFile.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can view that type, startActivity throws ActivityNotFoundException, which
        // becomes a short message.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No Application available to view", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_WRITE_STORAGE) {
            return;
        }
        // An empty grantResults means the request was cancelled, and it is treated as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pending != null) {
                // The permission is now granted, so this call passes the check and goes on to open
                // or download the document.
                openOrDownload(pending);
            }
        } else {
            Toast.makeText(getActivity(), "The app was not allowed to write to your storage, so the document cannot be saved.", Toast.LENGTH_LONG).show();
        }
        // Cleared in every case, so a later result cannot replay this document.
        pending = null;
    }

    private static boolean isInsideFolder(File dir, File file) {
        try {
            // Canonical paths resolve ".." and links, so "../x.pdf" becomes pdconnect/x.pdf and
            // fails the prefix test. The added separator also rejects the folder itself and
            // sibling folders such as pdconnect/docs2.
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder.
            return false;
        }
    }

    /**
     * Parameters are [url, local file name]. Returns the saved file, or null when the download
     * failed.
     */
    private class DownloadFile extends AsyncTask<String, Void, File> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts, so the toast and spinner
            // appear at once.
            Toast.makeText(getActivity(), "Downloading...", Toast.LENGTH_SHORT).show();
            rotateLoading.start();
        }

        @Override
        protected File doInBackground(String... args) {
            File folder = docsFolder();
            // Creates pdconnect/docs on first use. Its result is not checked; a missing folder
            // shows up as an IOException when the file is opened, and that exception is caught
            // below.
            folder.mkdirs();
            File docFile = new File(folder, args[1]);
            // Repeats the check on the exact folder and name that are used for writing.
            if (!isInsideFolder(folder, docFile)) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                // Only spaces are escaped, for example "Site plan.pdf" becomes "Site%20plan.pdf";
                // other characters pass through unchanged.
                URL url = new URL(args[0].replace(" ", "%20"));
                String credentials = appUser.getUserid() + ":" + appUser.getPassword();
                connection = (HttpURLConnection) url.openConnection();
                // Basic authentication sends "userid:password" in Base64. NO_WRAP keeps out the
                // line break that Base64 would otherwise add, which would break the header.
                connection.setRequestProperty("Authorization",
                        "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
                connection.connect();
                // Any status other than 200 returns null before the local file is created, so
                // nothing is left on disk.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                try {
                    FileOutputStream out = new FileOutputStream(docFile);
                    try {
                        byte[] buffer = new byte[4096];
                        int count;
                        // read returns -1 at the end of the stream; each pass copies at most 4096
                        // bytes.
                        while ((count = in.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                    } finally {
                        // The nested finally blocks close the file and then the stream, even when
                        // a write fails.
                        out.close();
                    }
                } finally {
                    in.close();
                }
                return docFile;
            } catch (IOException e) {
                e.printStackTrace();
                // Removes a partly written file; otherwise openOrDownload would find it and open
                // the broken copy instead of downloading again.
                docFile.delete();
                return null;
            } finally {
                if (connection != null) {
                    // Releases the connection on every path, including the early returns.
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(File docFile) {
            // If the fragment was detached during the download, nothing is shown; a file that was
            // saved is found on the next tap.
            if (getActivity() == null) {
                return;
            }
            rotateLoading.stop();
            if (docFile == null) {
                Toast.makeText(getActivity(), "Download failed", Toast.LENGTH_LONG).show();
            } else {
                // Redraws the rows now that the file exists locally, then opens it.
                supportDocDetailAdapter.notifyDataSetChanged();
                open(docFile);
            }
        }
    }
}
