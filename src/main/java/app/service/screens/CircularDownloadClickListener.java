/*
 * Handles a tap on a circular's button. With no network it only shows a toast, and with no PDF URL
 * it reports that the file is unavailable. Otherwise the button's current label picks the action.
 * "download" disables the button and starts a DownloadHelper download. "view" checks the adapter
 * for the stored file and opens it in a PDF viewer through a FileProvider content URI. The saved
 * file name is the circular name followed by circularId and ".pdf", and the download and view
 * branches must build it the same way.
 */
package app.service.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import com.peldera.apicommunicator.models.Circular;
import com.peldera.sa.R;

import java.io.File;

import app.util.DownloadHelper;

public class CircularDownloadClickListener implements View.OnClickListener {
  public final CircularFragment.CircularAdapter adapter;
  public final Circular circular;
  public final AppCompatButton downloadButton;
  public final long circularId;

  public CircularDownloadClickListener(CircularFragment.CircularAdapter adapter, Circular circular,
      AppCompatButton downloadButton, long circularId) {
    this.adapter = adapter;
    this.circular = circular;
    this.downloadButton = downloadButton;
    this.circularId = circularId;
  }

  @Override
  public void onClick(View view) {
    // The network check covers both actions, so even viewing a file already on the device needs a
    // connection.
    if (adapter.fragment.isNetworkAvailable()) {
      if (TextUtils.isEmpty(circular.getPDF_URL())) {
        Toast.makeText(adapter.fragment.getActivity(), "File is not available to download.", Toast.LENGTH_SHORT).show();
      } else {
        // The label is compared case-insensitively, and any label other than "download" or "view"
        // makes the tap do nothing.
        if (downloadButton.getText().toString().equalsIgnoreCase("download")) {
          // Disabling the button blocks repeated taps from starting a second download of the same
          // circular.
          downloadButton.setEnabled(false);
          final DownloadHelper downloader = new DownloadHelper(adapter.fragment.getActivity(),
              circular.getPDF_URL(), circular.getCircular_Name() + ".pdf",
              adapter.fragment.getActivity().getResources().getString(R.string.circular_download_info));
          downloader.downloadFile(circular.getCircular_Name() + circularId + ".pdf",
              adapter.getContext());
        } else if (downloadButton.getText().toString().equalsIgnoreCase("view")) {
          boolean isDownloaded = adapter.isCircularDownloaded(
              circular.getCircular_Name() + circularId + ".pdf");
          if (isDownloaded) {
            // The path must match where the download was stored: a Circulars folder under the
            // app's external files directory.
            File file = new File(adapter.getContext().getExternalFilesDir(null).toString()
                + "/Circulars" + File.separator + circular.getCircular_Name() + circularId + ".pdf");
            // The authority string must match a FileProvider declared by the app, or getUriForFile
            // throws.
            Uri contentUri = FileProvider.getUriForFile(adapter.getContext(),
                "com.peldera.sa.provider", file);
            androidx.core.app.ShareCompat.IntentBuilder builder = androidx.core.app.ShareCompat.IntentBuilder.from(adapter.fragment.requireActivity());
            builder.setStream(contentUri);
            builder.setType("text/html");
            Intent mIntent = builder.getIntent();
            // The action and type set by the builder are overridden here, so the intent is an
            // ACTION_VIEW for application/pdf on the content URI.
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setDataAndType(contentUri, "application/pdf");
            // Without this read grant the receiving app could not open the content URI.
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
              adapter.getContext().startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
            }
          }
        }
      }
    } else {
      Toast.makeText(adapter.fragment.getContext(), "No Internet Connection!!", Toast.LENGTH_SHORT).show();
    }
  }
}
