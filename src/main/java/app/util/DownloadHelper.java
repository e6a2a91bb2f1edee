/*
 * Queues a file download through Android's DownloadManager. The constructor stores the address and
 * a display title and shows a toast with the notification text. downloadFile then builds the
 * request and enqueues it, with the file landing in the app's external files area.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

public class DownloadHelper {

	public Context context;
	public DownloadManager downloadManager;
	public String title;
	public String url;

	public DownloadHelper(Context context, String url, String title, String notificationTitle) {
		this.context = context;
		downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
		// Removes every %20 instead of turning it into a space, so a title of Circular%20One
		// becomes CircularOne.
		this.title = title.replace("%20", "");
		this.url = url;
		Toast.makeText(context, notificationTitle, Toast.LENGTH_LONG).show();
		downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public void downloadFile(String destinationDirectory, final Context context) {
		try {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
			request.setAllowedNetworkTypes(
					DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE); // Allow data over wifi or mobile data both.
			request.setTitle(title);
			// The system notification shows while the download runs and stays after it completes.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// The folder is Circulars inside the app-specific external files directory, and
			// destinationDirectory is used as the file's path within it, so passing report.pdf
			// stores the file as Circulars/report.pdf there.
			request.setDestinationInExternalFilesDir(context, "/Circulars", destinationDirectory);
			downloadManager.enqueue(request);

		} catch (final Exception e) {
		}
	}

}
