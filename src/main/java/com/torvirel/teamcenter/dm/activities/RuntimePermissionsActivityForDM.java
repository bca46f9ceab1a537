/*
 * Downloads a file named by a backend path into a fixed folder under external storage, asking for
 * write-storage permission first on API 23 and later. DownLoad stores the caller's context, file
 * details and views in fields, then either starts DownloadFile at once or requests the permission.
 * On a grant, onRequestPermissionsResult starts the download from those stored fields.
 * DownloadFile blocks touches and shows DocumentsActivity's shared loading indicator. It streams
 * the body to disk while publishing a percentage of the expected size, then either switches the
 * caller's layouts to the completed state or shows a failure toast.
 */
package com.torvirel.teamcenter.dm.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.utilities.BackendAddress;
import com.torvirel.utilities.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class RuntimePermissionsActivityForDM extends BaseActivity {
	
	/**
	 * Request code that pairs the permission request in DownLoad with its result.
	 */
	private static final int REQUEST_WRITE_STORAGE = 112;
	Context context;
	LinearLayout view_linear,download_linear,progress_linear,download_complete_linear;
	String filepathurl;
	String filename;

	TextView percentage_tv;

	ProgressBar download_progress;


	/**
	 * Expected size in KB as text; it is parsed again for every chunk to compute the percentage.
	 */
	String s;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * context must be an Activity, since it is cast to Activity both to request the permission and
	 * to block and unblock touches on its window.
	 */
	public void DownLoad(Context context, String filepathurl, String filename, String s,TextView percentage_tv,ProgressBar download_progress,LinearLayout view_linear,LinearLayout download_linear,LinearLayout progress_linear,LinearLayout download_complete_linear) {
		this.context = context;
		this.filepathurl=filepathurl;
		this.filename=filename;
		this.s=s;
		this.percentage_tv=percentage_tv;
		this.download_progress=download_progress;

		this.view_linear=view_linear;
		this.download_linear=download_linear;
		this.progress_linear=progress_linear;
		this.download_complete_linear=download_complete_linear;


		if (Build.VERSION.SDK_INT >= 23) {
			boolean hasPermission = (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
					== PackageManager.PERMISSION_GRANTED);
			if (!hasPermission) {
				ActivityCompat.requestPermissions((Activity) context,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						REQUEST_WRITE_STORAGE);
			} else {

				new DownloadFile().execute(filepathurl, filename);

			}
		} else {
			new DownloadFile().execute(filepathurl, filename);

		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_WRITE_STORAGE: {
				// An empty grantResults array, as when the request is cancelled, counts as a
				// denial.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					 new DownloadFile().execute(filepathurl, filename);


				} else {
					Toast.makeText(context, "The app was not allowed to write to your storage. Hence, it cannot function properly." +
							" Please consider granting it this permission", Toast.LENGTH_LONG).show();
				}
			}
		}
	}


	/**
	 * Compares canonical paths with a trailing separator so a sibling folder sharing the prefix
	 * does not match: with folder /a/Dm, the file /a/Dm2/x gives "/a/Dm2/x", which does not start
	 * with "/a/Dm/". A name such as "../x" resolves outside and is rejected too.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(folderPath);
	}

	public class DownloadFile extends AsyncTask<String, String, String> {

		private static final int MEGABYTE = 1024 * 1024;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// DocumentsActivity.rotateloading must already be initialized, because this runs on
			// the UI thread before the download starts.
			DocumentsActivity.rotateloading.start();
			((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		}

		@Override
		protected String doInBackground(String... strings) {
			// we will get the file as an InputStream, and prepare the file as a FileOutputStream
			InputStream is = null;
			FileOutputStream os = null;

			String fileURL = strings[0]; //Gets the URL
			String fileName = strings[1]; //Get the name for the file

			// External storage where the file will be saved
			String dest_file_path = Environment.getExternalStorageDirectory().toString();

			// The folder where the downloaded file will be saved
			File dest_file = new File(dest_file_path+"/PDConnect","/Teamcenter/Dm");

			//  if this directories don't exists, make them
			dest_file.mkdirs();

			// prepare the file where the bytes will be written
			File downloadFile = new File(dest_file, fileName);

			// created records whether this task made the file, so the cleanup after a failure only
			// deletes a file it created.
			HttpURLConnection urlConnection=null;
			boolean created = false;

			try {
				// A name that escapes the target folder ends the task before any file is created
				// or any connection is opened.
				if (!isInsideFolder(dest_file, downloadFile)) {
					return null;
				}

				//  create the file
                created = downloadFile.createNewFile();

				// the connection for the actual download
				URL url=new URL(BackendAddress.of(fileURL));
				 urlConnection = (HttpURLConnection) url
						.openConnection();

				// Asks the server for an uncompressed body, so the bytes counted while reading
				// match what is written to the file.
				urlConnection.setRequestProperty("Accept-Encoding", "identity");
				urlConnection.connect();

				// Any status other than 200 skips the copy, falls through to the cleanup and
				// returns null.
				int responseCode = urlConnection.getResponseCode();

				// always check HTTP response code first
				if (responseCode == HttpURLConnection.HTTP_OK) {

					//  Read the file bytes in chunks of 1KB (1024 bytes) and write them to the
					//  file output stream
					is = urlConnection.getInputStream(); //Get InputStream for connection
					os = new FileOutputStream(downloadFile);
Log.d("totalsize", String.valueOf(urlConnection.getContentLength()));
					final byte[] buffer = new byte[1024 * 1];
					int bufferLength = 0;
					long total = 0;

					while ( (bufferLength = is.read(buffer)) > 0 ) {

						// Worked example: with s = "2048" the expected size is 2048 * 1024 bytes,
						// so after 1,048,576 bytes the published value is 50; integer division
						// truncates.
						total += bufferLength;
						Log.d("bufferLength", String.valueOf(bufferLength));

						// s holds the expected file size in KB
						publishProgress("" + (int) ((total * 100) / (Integer.parseInt(s) * 1024)));

						os.write(buffer, 0, bufferLength);

					}



					// Closed before returning the path; the finally block closes it again quietly.
					os.close();
					return downloadFile.getPath();

				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();

			}  catch (MalformedURLException e) {
				e.printStackTrace();

			}catch (IOException e) {
				e.printStackTrace();

			} finally {
				// Runs on every path, including the early return and exceptions, so streams and
				// the connection are released.
				Utils.closeQuietly(is);
				Utils.closeQuietly(os);
				if (urlConnection != null)
					urlConnection.disconnect();
			}
			// Reached only when the copy did not finish, and removes a partial file this task
			// created.
			if (created)
				downloadFile.delete();
			return null;

		}

		/**
		 * Runs on the UI thread with the string published above; for example "50" sets the bar to
		 * 50 of 100 and the label to "50%".
		 */
		@Override
		protected void onProgressUpdate(String... progress_percent){
			Log.d("ANDRO_ASYNC", progress_percent[0]);
			download_progress.setMax(100);
			download_progress.setProgress(Integer.parseInt(progress_percent[0]));

			percentage_tv.setText(progress_percent[0]+"%");

		}

		/**
		 * Runs on the UI thread after every outcome; result is null unless the file was fully
		 * written.
		 */
		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

			// The touch block and the spinner are undone before checking the result, so the screen
			// is usable again after a failure as well.
			DocumentsActivity.rotateloading.stop();

			if (result == null) {
				Toast.makeText(context,"Download failed, Try Again",Toast.LENGTH_LONG).show();
				return;
			}



			Toast.makeText(context,"Download Completed",Toast.LENGTH_LONG).show();

			// Switches to the completed state: INVISIBLE hides the download and progress layouts
			// but keeps their space, so the layout does not shift.
			view_linear.setVisibility(View.VISIBLE);

			download_linear.setVisibility(View.INVISIBLE);
			progress_linear.setVisibility(View.INVISIBLE);

			download_complete_linear.setVisibility(View.VISIBLE);

		}
	}

}
