/*
 * DownLoad copies its arguments into fields, checks the storage permission and starts a
 * DownloadFile task with the URL and file name. The task's callbacks read those fields: before the
 * transfer it swaps the download row for the progress row and blocks touches on the host window,
 * the background step streams the file while publishing percentages, and the last step restores
 * touch and shows the completed or retry state. Each DownLoad call overwrites fields a running
 * task reads, so one object serves one download at a time.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.utilities.BackendAddress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APQP document into PDConnect/Teamcenter/APQP on external storage, showing progress
 * and completion on the row views handed in. The document adapters create it with new and only
 * call DownLoad, so everything it touches goes through the given context (the documents screen),
 * never through this object's own window.
 */
public class APQPRuntimePermissionActivity extends BaseActivity {

    /**
     * Request code handed to requestPermissions; the answer goes to the context activity's
     * onRequestPermissionsResult, not to this object.
     */
    private static final int REQUEST_WRITE_STORAGE = 113;
    Context context;
    LinearLayout view_linear, download_linear, progress_linear, download_complete_linear;
    String filepathurl;
    String filename;
    TextView percentage_tv;
    ProgressBar download_progress;
    String s;

    /**
     * s is the expected size in KB (the first token of the size text). Without the storage
     * permission it is asked for on the documents screen, and the user taps download again once it
     * is granted.
     */
    public void DownLoad(Context context, String filepathurl, String filename, String s, TextView percentage_tv, ProgressBar download_progress, LinearLayout view_linear, LinearLayout download_linear, LinearLayout progress_linear, LinearLayout download_complete_linear) {
        // Stored first because the task's callbacks take the views and size from these fields, not
        // from parameters.
        this.context = context;
        this.filepathurl = filepathurl;
        this.filename = filename;
        this.s = s;
        this.percentage_tv = percentage_tv;
        this.download_progress = download_progress;
        this.view_linear = view_linear;
        this.download_linear = download_linear;
        this.progress_linear = progress_linear;
        this.download_complete_linear = download_complete_linear;

        // Below API 23 the permission is granted at install, so only newer devices are checked.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // A non-Activity context cannot ask for the permission, so only the toast is shown.
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);
            }
            Toast.makeText(context, "Allow storage access, then tap download again", Toast.LENGTH_LONG).show();
            return;
        }
        new DownloadFile().execute(filepathurl, filename);
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test, and the added separator stops
     * a sibling folder whose name merely starts with the same text: for folder F/APQP, the name
     * "../APQPold/x" resolves to F/APQPold/x and fails. An empty name resolves to the folder
     * itself, which lacks the trailing separator and also fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }

    /**
     * The expected size in bytes, or 0 when the size text is not a positive number (progress then
     * follows the length the server announces, if any).
     */
    private static long expectedBytes(String sizeKb) {
        // Examples: "250" gives 256000 bytes and "0.5" gives 512, while "-3", "abc" and null give
        // 0; null fails in trim with a NullPointerException, which the RuntimeException catch also
        // takes.
        try {
            double kb = Double.parseDouble(sizeKb.trim());
            return kb > 0 ? (long) (kb * 1024) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Window window() {
        // Null for a non-Activity context; the callers then skip the touch blocking.
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    /**
     * Takes the URL and file name as parameters, reports percentages as text and returns whether
     * the file was written.
     */
    public class DownloadFile extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_linear.setVisibility(View.VISIBLE);
            download_linear.setVisibility(View.INVISIBLE);
            Window window = window();
            if (window != null) {
                // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until onPostExecute
                // clears it, so nothing on screen can be tapped during the transfer.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String fileURL = strings[0];
            String fileName = strings[1];

            // The child's leading slash is joined onto the parent, giving one nested folder under
            // external storage; if mkdirs fails, the output stream cannot open later and the
            // download ends as false.
            File dest_file = new File(Environment.getExternalStorageDirectory().toString() + "/PDConnect", "/Teamcenter/APQP");
            dest_file.mkdirs();
            File downloadFile = new File(dest_file, fileName);

            HttpURLConnection urlConnection = null;
            InputStream is = null;
            FileOutputStream os = null;
            try {
                // Checked before any network use, so a name that leaves the folder returns false
                // without connecting.
                if (!isInsideFolder(dest_file, downloadFile)) {
                    return false;
                }
                urlConnection = (HttpURLConnection) new URL(BackendAddress.of(fileURL)).openConnection();
                // Asking for an uncompressed body keeps the server's announced length equal to the
                // bytes read, which the progress fallback relies on.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.connect();
                // Any status but 200 fails before the output file is opened, so no file is
                // created.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                long expected = expectedBytes(s);
                // Example: a size text of "100" means 102400 bytes; an unusable text takes the
                // Content-Length instead, and an unknown length of -1 becomes 0, which turns off
                // the running percentages.
                if (expected == 0) {
                    expected = Math.max(0, urlConnection.getContentLength());
                }
                is = urlConnection.getInputStream();
                os = new FileOutputStream(downloadFile);
                byte[] buffer = new byte[1024];
                int bufferLength;
                long total = 0;
                while ((bufferLength = is.read(buffer)) > 0) {
                    total += bufferLength;
                    os.write(buffer, 0, bufferLength);
                    if (expected > 0) {
                        // Long arithmetic keeps total * 100 from overflowing on large files, and
                        // the cap holds the bar at 100 when the size text undercounts: 110000
                        // bytes against 102400 expected gives 107, shown as 100.
                        publishProgress(String.valueOf((int) Math.min(100, total * 100 / expected)));
                    }
                }
                // Sent after every complete transfer so the bar ends full even when no running
                // percentages were published.
                publishProgress("100");
                return true;
            } catch (IOException e) {
                Log.d("Exception", String.valueOf(e.getMessage()));
                return false;
            } finally {
                // Runs on every exit, early returns included, so the streams close and the
                // connection is released.
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... progress_percent) {
            // Runs on the UI thread; the text published in the background is parsed back into the
            // bar's value.
            download_progress.setMax(100);
            download_progress.setProgress(Integer.parseInt(progress_percent[0]));
            percentage_tv.setText(progress_percent[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            super.onPostExecute(downloaded);
            Window window = window();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            progress_linear.setVisibility(View.INVISIBLE);
            // On success the open and completed rows appear and the download button hides; on
            // failure only the download button returns, so the user can try again.
            if (downloaded) {
                Toast.makeText(context, "Download Completed", Toast.LENGTH_LONG).show();
                view_linear.setVisibility(View.VISIBLE);
                download_complete_linear.setVisibility(View.VISIBLE);
                download_linear.setVisibility(View.INVISIBLE);
            } else {
                Toast.makeText(context, "Download failed, Try Again", Toast.LENGTH_LONG).show();
                download_linear.setVisibility(View.VISIBLE);
            }
        }
    }
}
