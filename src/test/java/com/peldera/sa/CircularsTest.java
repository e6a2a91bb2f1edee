/*
 * Robolectric tests of the circulars screen: its category tabs, the toolbar search, the download
 * through the system DownloadManager, the VIEW intent, and the cases where download is refused.
 * openCirculars, tab, list and names walk from the drawer to a tab's ListView and read its
 * Circular items. button rebuilds a row so it reflects the adapter's data at that moment. fetch
 * and read do the HTTP transfer that the shadow download manager leaves undone, so the test can
 * place the PDF at the requested destination.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldera.apicommunicator.models.Circular;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import app.service.screens.CircularsFragment;
import app.service.screens.CircularFragment;
import app.util.HttpStackProvider;

/** Circulars: one tab per category, search, download to VIEW, and the refusals (issue 15). */
public class CircularsTest extends AppTestBase {

    /** The circulars screen from the drawer, once the server's list has built its tabs. */
    public static CircularsFragment openCirculars(DashboardActivity dashboard) {
        CircularsFragment screen = (CircularsFragment) open(dashboard, R.id.menu_circulars);
        // The pager's adapter appears only after the list arrives, so its presence marks the tabs
        // as built.
        waitFor("circulars", () -> ((ViewPager) screen.rootView.findViewById(R.id.pagerCircular)).getAdapter() != null);
        return screen;
    }

    /** Taps the tab of the category and gives back its list. */
    public static CircularFragment tab(CircularsFragment screen, String category) {
        TabLayout tabs = screen.rootView.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Matching is by tab text; an unknown category selects nothing, and the current tab's
            // list is returned.
            if (category.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Idling lets the tab selection move the pager before its current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.rootView.findViewById(R.id.pagerCircular);
        return (CircularFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    public static ListView list(CircularFragment tab) {
        return tab.getView().findViewById(R.id.circularsExpandableList);
    }

    public static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Circular) list.getAdapter().getItem(i)).getCircular_Name());
        }
        return names;
    }

    /** The row's DOWNLOAD/VIEW button as the list shows it. */
    public static Button button(ListView list, int position) {
        // A row built with no recycled view reflects the adapter's current data, so calling this
        // again after a change shows the change.
        View row = list.getAdapter().getView(position, null, list);
        return row.findViewById(R.id.btnCircularDownload);
    }

    @Test
    public void listShowsOneTabPerCategorySortedByOrder() {
        DashboardActivity dashboard = startSignedIn();
        CircularsFragment screen = openCirculars(dashboard);
        TabLayout tabs = screen.rootView.findViewById(R.id.tabs);
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // A set is compared, so tab order is not checked, only that each category appears once.
        assertEquals(new HashSet<>(Arrays.asList("Service", "Warranty")), titles);
        // The inactive circular is left out; the rest come in ascending Order.
        assertEquals(Arrays.asList("Coolant top-up", "Brake fluid replacement", "Wheel alignment values"),
                names(list(tab(screen, "Service"))));
        assertEquals(Arrays.asList("Warranty claim documents", "Extended warranty terms"),
                names(list(tab(screen, "Warranty"))));

        // A second visit shows the rows again.
        open(dashboard, R.id.home);
        // Going home and opening circulars again checks that the rows rebuild after the screen was
        // replaced.
        ViewPager pager = openCirculars(dashboard).rootView.findViewById(R.id.pagerCircular);
        waitFor("rows on a second visit", () -> texts(pager).contains("Coolant top-up"));
    }

    @Test
    public void searchFiltersByNameOrDescription() {
        DashboardActivity dashboard = startSignedIn();
        CircularFragment service = tab(openCirculars(dashboard), "Service");
        SearchView search = (SearchView) dashboard.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Padding and upper case still find "Coolant top-up", so the query is trimmed and matched
        // without regard to case.
        search.setQuery(" COOLANT ", false);
        waitFor("search", () -> list(service).getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("Coolant top-up"), names(list(service)));
        // "terra 150" is in neither row's name, so description text is searched too.
        search.setQuery("terra 150", false);
        waitFor("search", () -> list(service).getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("Brake fluid replacement", "Wheel alignment values"), names(list(service)));
        // An empty query brings back all three Service rows.
        search.setQuery("", false);
        waitFor("search", () -> list(service).getAdapter().getCount() == 3);
    }

    @Test
    public void downloadCompletesAndViewOpensThePdf() throws Exception {
        DashboardActivity dashboard = startSignedIn();
        CircularFragment service = tab(openCirculars(dashboard), "Service");
        Button download = button(list(service), 0);
        assertEquals("DOWNLOAD", download.getText().toString());
        download.performClick();
        assertEquals(dashboard.getString(R.string.circular_download_info), ShadowToast.getTextOfLatestToast());
        // The button is disabled straight after the tap.
        assertFalse(download.isEnabled());

        // The host's part: the download manager fetches the address (no token) into the destination.
        ShadowDownloadManager manager = shadowOf((DownloadManager) dashboard.getSystemService(Context.DOWNLOAD_SERVICE));
        // One request shows that the single tap enqueued exactly one download.
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(0);
        Uri address = shadowOf(request).getUri();
        assertEquals(backend.url() + "/media/circulars/C102.pdf", address.toString());
        File file = new File(shadowOf(request).getDestination().getPath());
        // The destination lies under Circulars in the app's external files directory, named after
        // the circular.
        assertEquals(new File(dashboard.getExternalFilesDir(null), "Circulars/Coolant top-up20240203110000.pdf"), file);
        byte[] pdf = fetch(address.toString());
        // Only the "%PDF-" header of the body is checked.
        assertEquals("%PDF-", new String(pdf, 0, 5, StandardCharsets.ISO_8859_1));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf);
        }
        // The completion broadcast carries download id 0 and is sent by hand; idling lets the
        // app's receiver run before the row is rebuilt.
        dashboard.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        Button view = button(list(service), 0);
        assertEquals("VIEW", view.getText().toString());
        // Only the downloaded circular changes; row 1 still offers DOWNLOAD.
        assertEquals("DOWNLOAD", button(list(service), 1).getText().toString());
        view.performClick();
        Intent viewer = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF is shared through the app's content provider with a read grant; the path
        // segments are circulars and the file name.
        assertEquals("com.peldera.sa.provider", viewer.getData().getAuthority());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(Arrays.asList("circulars", file.getName()), viewer.getData().getPathSegments());
    }

    @Test
    public void circularWithoutPdfOrWithoutNetworkIsNotDownloaded() {
        DashboardActivity dashboard = startSignedIn();
        CircularFragment service = tab(openCirculars(dashboard), "Service");
        Button noPdf = button(list(service), 2);
        // Row 2 has no PDF, so it is disabled and drawn at half alpha.
        assertFalse(noPdf.isEnabled());
        assertEquals(0.5f, noPdf.getAlpha(), 0f);
        // performClick runs the listener even on a disabled view, so the toast shows that the
        // listener itself refuses.
        noPdf.performClick();
        assertEquals("File is not available to download.", ShadowToast.getTextOfLatestToast());

        // With no active network, the tap stops at the connectivity check and nothing is enqueued.
        shadowOf((ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        button(list(service), 0).performClick();
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) dashboard.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    /** Fetches the address as the download manager would: no Authorization header. */
    public static byte[] fetch(String address) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(address).openConnection();
        // The app's socket factory gives this connection the same TLS setup the app uses toward
        // the server.
        connection.setSSLSocketFactory(HttpStackProvider.getSslSocketFactory());
        // A 200 with the PDF content type must come back without any token, since the download
        // manager sends none.
        assertEquals(200, connection.getResponseCode());
        assertEquals("application/pdf", connection.getContentType());
        try (InputStream in = connection.getInputStream()) {
            return read(in);
        }
    }

    public static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // read blocks until data is ready and, with a non-empty buffer, returns -1 only at end of
        // stream, which ends the loop.
        for (int n; (n = in.read(chunk)) > 0; ) {
            bytes.write(chunk, 0, n);
        }
        return bytes.toByteArray();
    }
}
