/*
 * Shows one category's circulars in a searchable list, and each row offers to download or view its
 * PDF. onCreateView copies the matching circulars out of the static CircularsFragment.circulars,
 * sorts them and hands that list to a CircularAdapter, which keeps a second, filtered list for
 * display. Typing in the options-menu SearchView drives CircularFilter, which builds the filtered
 * list off the UI thread and publishes it back. While the fragment is started, DownloadReceiver
 * listens for finished downloads and swaps in a fresh adapter, so each row checks again whether
 * its file is on disk.
 */
package app.service.screens;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.Logger;
import app.util.ToastUtil;

import com.peldera.apicommunicator.models.Circular;
import com.peldera.sa.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the circulars of one category, picked from CircularsFragment.circulars by the "title"
 * argument. A search box filters them by name or description.
 */
public class CircularFragment extends Fragment implements SearchView.OnQueryTextListener{
    /**
     * Set in onCreateView. DownloadReceiver attaches each new adapter to this same list view.
     */
    ListView circularsList;
    /**
     * The category's circulars in sorted order. The adapter keeps this same list as its unfiltered
     * source, and DownloadReceiver rebuilds from it.
     */
    ArrayList<Circular> circulars;
    /**
     * DownloadReceiver replaces this on each finished download. publishResults notifies whichever
     * adapter this field holds at that moment.
     */
    CircularAdapter adapter;

    /**
     * Created anew in every onStart, so each start registers a fresh receiver.
     */
    private DownloadReceiver downloadReceiver;

    /**
     * Registers for download-complete broadcasts while the fragment is started. onStop unregisters
     * this same receiver, so the two calls must stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        ToastUtil.cancelToast(getActivity());
        downloadReceiver = new DownloadReceiver();
        getActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs on every start, but a request is only made while either storage permission is still
        // missing.
        requestStoragePermission(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers onStop arriving before any onStart has set the field.
        if (downloadReceiver != null)
            getActivity().unregisterReceiver(downloadReceiver);
    }

    /**
     * Returns false when there is no active network at all. A network that is still connecting
     * counts as available.
     */
    boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling, since filtering
        // already happened in onQueryTextChange.
        return false;
    }

    /**
     * Re-filters on every keystroke, and returning true marks the change as handled. An empty
     * query shows every circular again.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Filter.filter queues the work and returns at once, so the list changes later, in
        // publishResults.
        adapter.getFilter().filter(newText.toString());
        return true;
    }

    /**
     * Runtime permissions exist only above API 22; below that, manifest grants apply. Both
     * permissions are requested if either one is missing, and 10 is the request code returned in
     * the result callback.
     */
    private void requestStoragePermission(Context context) {
        if (android.os.Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The request goes through the activity, so the activity's
                // onRequestPermissionsResult gets the outcome with request code 10.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        10);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        circularsList = (ListView) rootView.findViewById(R.id.circularsExpandableList);

        // The fragment needs a "title" argument. The category match is exact and case-sensitive.
        Bundle bundle = getArguments();
        String category = bundle.getString("title");
        circulars = new ArrayList<>();
        // CircularsFragment.circulars must already be loaded. When it is empty, this screen shows
        // no rows.
        for (Circular c : CircularsFragment.circulars) {
            if (c.getCategory().equals(category)) {
                Logger.debug("Circular details:-" + category, c.getCircular_Name());
                circulars.add(c);
            }
        }

        // Sorting happens before the adapter is built, so the list and the adapter's copy start in
        // comparator order.
        CircularOrderComparator comparator = new CircularOrderComparator(this);
        // Collections.sort is stable, so circulars the comparator ranks equal keep their order
        // from CircularsFragment.circulars.
        Collections.sort(circulars, comparator);

        // The adapter keeps a reference to this list, not a copy, as its unfiltered source.
        adapter = new CircularAdapter(getActivity(), circulars);

        circularsList.setAdapter(adapter);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the keyboard hidden when the screen opens. setHasOptionsMenu is needed for
        // onCreateOptionsMenu to run and add the search view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setHasOptionsMenu(true);
        ToastUtil.cancelToast(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is already attached by the time onAttach runs, so getActivity returns it
        // here.
        ToastUtil.cancelToast(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so only R.menu.main
        // items show.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        // R.menu.main must hold an action_search item whose action view is this SearchView class,
        // or the cast fails.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Sends both text changes and submits to this fragment's onQueryTextChange and
        // onQueryTextSubmit.
        searchView.setOnQueryTextListener(this);
        // Starts collapsed to its icon, so the search field opens only when it is tapped.
        searchView.setIconified(true);
        searchView.setIconifiedByDefault(true);
        // search_src_text and search_plate are the SearchView's own inner views. Restyling them
        // changes only the text, the hint and the field background.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.parseColor("#115893"));
        searchEditText.setHintTextColor(Color.parseColor("#115893"));
        LinearLayout ll = (LinearLayout) searchView.findViewById(R.id.search_plate);
        ll.setBackgroundColor(Color.parseColor("#cad0d6"));
    }

    /**
     * The list shows filteredCirculars, while circulars stays the full unfiltered source that
     * every search starts from.
     */
    class CircularAdapter extends BaseAdapter implements Filterable {
        final CircularFragment fragment = CircularFragment.this;

        /**
         * Turns the adapter's full circulars list into a new matching list, which publishResults
         * swaps into the enclosing adapter's filteredCirculars.
         */
        public class CircularFilter extends Filter {

            /**
             * <p>Invoked in a worker thread to filter the data according to the
             * constraint. Results computed by the filtering operation
             * are returned as a {@link FilterResults} that
             * will then be published in the UI thread through
             * {@link #publishResults(CharSequence,
             * FilterResults)}.</p>
             *
             * @param constraint the constraint used to filter the data
             * @return the results of the filtering operation
             * @see FilterResults
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Builds a new list here, off the UI thread, so the list the adapter shows is not
                // changed under it. An empty constraint restores the full list.
                ArrayList<Circular> filteredCirculars = new ArrayList<>();
                FilterResults filterResults = new FilterResults();
                // A zero-length query copies every circular, which gives the same rows as before
                // any search.
                if (constraint.length() == 0) {
                    filteredCirculars.addAll(circulars);
                } else {

                    // Matching is a case-insensitive substring test on the trimmed query. For
                    // example, " PUMP " matches a name "Fuel pump notice". A query of only spaces
                    // trims to "" and so matches every circular.
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    // Scans the adapter's full list, never the filtered one, so narrowing and then
                    // widening a query both work. For example, typing "pu" and then deleting back
                    // to "p" still finds every circular containing "p".
                    for (Circular c : circulars) {
                        if (c.getCircular_Name().toLowerCase().contains(filterPattern)
                                || c.getCircular_description().toLowerCase().contains(filterPattern)) {
                            filteredCirculars.add(c);
                        }
                    }
                }
                // count comes from the same list, so values and count always agree.
                filterResults.values = filteredCirculars;
                filterResults.count = filteredCirculars.size();
                return filterResults;
            }

            /**
             * <p>Invoked in the UI thread to publish the filtering results in the
             * user interface.</p>
             *
             * @param constraint the constraint used to filter the data
             * @param results    the results of the filtering operation
             * @see #performFiltering(CharSequence)
             */
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list built in performFiltering replaces the shown one here, on the UI
                // thread, and the fragment's current adapter is notified.
                filteredCirculars = (ArrayList<Circular>) results.values;
                CircularFragment.this.adapter.notifyDataSetChanged();
            }

            private final CircularAdapter adapter;

            /**
             * Private, so only the enclosing adapter creates its filter.
             */
            private CircularFilter(CircularAdapter adapter) {
                this.adapter = adapter;
            }
        }

        private Context context;
        /**
         * The full unfiltered source. It is the same list object the fragment passed in.
         */
        private ArrayList<Circular> circulars;

        /**
         * What the list view shows. getCount, getItem and getView all read this list, and
         * publishResults replaces it.
         */
        private ArrayList<Circular>  filteredCirculars;
        private CircularFilter filter;


        CircularAdapter(Context context, ArrayList<Circular> circulars) {
            this.context = context;
            this.circulars = circulars;

            // One filter per adapter, and getFilter always returns this same instance.
            filter = new CircularFilter(this);

            // Starts as a full copy, so every circular shows before any search.
            filteredCirculars = new ArrayList<>();
            filteredCirculars.addAll(circulars);

        }

        Context getContext() {
            return context;
        }

        @Override
        public int getCount() {
            // After a search that matches nothing this is 0, and the list shows no rows.
            return filteredCirculars.size();
        }


        @Override
        public Filter getFilter() {
            return this.filter;
        }

        @Override
        public Object getItem(int position) {
            return filteredCirculars.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the row's position within the current filtered list.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // position indexes the filtered list, which matches the size getCount reported.
            Circular circular = filteredCirculars.get(position);
            // Inflates only when no recycled row is given. Every field below is set on each bind,
            // so a recycled row keeps no old values.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated with a null parent, so the layout_ attributes on the XML
                // root are not applied.
                view = inflater.inflate(R.layout.item_circular, null);
            }
            AppCompatTextView textViewCircularName = (AppCompatTextView) view.findViewById(R.id.textViewCircularName);
            AppCompatTextView textViewDescription = (AppCompatTextView) view.findViewById(R.id.textViewDescription);

            String circularDescription = null, circularName = null;
            // Re-reads text whose UTF-8 bytes were decoded as ISO-8859-1, so "Ã©" becomes "é".
            // Both charsets are required on every Java platform, so the catch does not run in
            // practice.
            try {
                circularDescription = new String(circular.getCircular_description().getBytes("ISO-8859-1"), "UTF-8");
                circularName = new String(circular.getCircular_Name().getBytes("ISO-8859-1"), "UTF-8");
                textViewDescription.setText(circularDescription);
                textViewCircularName.setText(circularName);
            } catch (UnsupportedEncodingException e) {

            }

            // Looked up on every bind, because a recycled row may have shown a different circular.
            final AppCompatButton btnDownload = (AppCompatButton) view.findViewById(R.id.btnCircularDownload);
            // The last-update value is parsed as a decimal and truncated, so "1234.9" becomes
            // 1234. A non-numeric value throws NumberFormatException.
            final long circularVersionId = (long) Double.parseDouble(circular.getLast_upd_dt());
            // The version is part of the file name: name "Brake" with version 42 gives
            // "Brake42.pdf". A newer upload therefore shows DOWNLOAD again.
            final String dest_file_path = circular.getCircular_Name() + circularVersionId + ".pdf";
            // Looks for the versioned file name under the Circulars folder in the app's external
            // files directory.
            if (isCircularDownloaded(dest_file_path)) {
                btnDownload.setText("VIEW");
            } else {
                btnDownload.setText("DOWNLOAD");
            }

            // A circular without a PDF URL gets a dimmed, disabled button. Both branches set alpha
            // and enabled because rows are recycled.
            if (TextUtils.isEmpty(circular.getPDF_URL())) {
                btnDownload.setAlpha(0.5f);
                btnDownload.setEnabled(false);
            } else {
                btnDownload.setAlpha(1.0f);
                btnDownload.setEnabled(true);
            }

            // A new listener is created on each bind so the click acts on this row's circular.
            btnDownload.setOnClickListener(new CircularDownloadClickListener(this, circular, btnDownload, circularVersionId));
            return view;
        }

        /**
         * Returns true only when <external files dir>/Circulars/<path> exists.
         */
        boolean isCircularDownloaded(String path) {
            // The directory is checked first. When it is missing or is not a directory, no file
            // can count as downloaded.
            File extStore = new File(context.getExternalFilesDir(null).toString() + "/Circulars");
            if (extStore.exists() && extStore.isDirectory()) {
                // The same base directory with the file name appended, for example
                // ".../Circulars/Brake42.pdf".
                File file = new File(context.getExternalFilesDir(null).toString() + "/Circulars" + File.separator + path);
                return file.exists();
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilding the adapter re-checks every row's file, so finished downloads switch to VIEW. It
     * also drops the current search filter.
     */
    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // get the refid from the download manager
            String action = intent.getAction();
            // Any other action is ignored, although only this action was registered in onStart.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // Depends on getActivity, which is available because the receiver is registered
                // only between onStart and onStop.
                adapter = new CircularAdapter(getActivity(), circulars);
                circularsList.setAdapter(adapter);
            }
        }
    }


}
