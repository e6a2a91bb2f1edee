/*
 * Drives the parts stock flow of a signed-in dashboard: the query screen's PPL dropdown and
 * toolbar search, ticking rows and Go, the counts screen, stock by location, applicable PPLs and
 * the email dialog. countRequests runs before each test and swaps the shared ApiManager instance
 * for one that records every queued request in the static inFlight set. The helpers then end each
 * step that sends requests with idle, which waits until that set is empty and the progress view is
 * hidden. openQuery, search, tick and select build on one another, so every test reaches the
 * counts screen by the same path. stopCounting clears the instance afterwards.
 */
package com.peldera.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldera.sa.views.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.api.ApiManager;
import app.service.screens.PartInventoryFragment;
import app.service.screens.PartStockFragment;
import app.service.screens.PartStocksFragment;
import app.service.screens.StockInventoryFragment;
import backend.MailEndpoints;

/** Parts stock: search, dealer counts, stock by location, applicable PPLs and email (issue 16). */
public class PartsStockTest extends AppTestBase {

    /** The requests sent and not yet finished (answered and handled, failed or cancelled). */
    public static Set<Request<?>> inFlight;

    /**
     * The query screen sends a first page on create, start and resume and on each PPL and search,
     * and an earlier answer that comes late replaces the rows: the steps wait for every answer.
     * The manager counts each request as it queues it, and its one queue tells when it is finished.
     */
    @Before
    public void countRequests() {
        // A concurrent set, because Volley's finished listener removes entries while the test
        // thread polls isEmpty in idle.
        inFlight = ConcurrentHashMap.newKeySet();
        // The override records each request and then queues it as usual, so a request is counted
        // from the moment any screen queues it.
        ApiManager counting = new ApiManager() {
            @Override
            public <T> void addToRequestQueue(Request<T> req) {
                // The request is added before super queues it, so a quick finish cannot run remove
                // ahead of add and leave an entry that idle would wait on for ever.
                inFlight.add(req);
                super.addToRequestQueue(req);
            }
        };
        // Reuses the data source of the manager getInstance gives, so the counting manager reaches
        // the same server answers.
        counting.setDataSource(ApiManager.getInstance().dataSource);
        // From here on, every screen that calls getInstance queues through the counting override.
        ApiManager.instance = counting;
        // Removal comes from this queue's finished listener, so the set shrinks as each request
        // queued through it is delivered, fails or is cancelled.
        counting.getRequestQueue().addRequestFinishedListener(inFlight::remove);
    }

    @After
    public void stopCounting() {
        // Clearing the static instance keeps this test's counting manager and its set from
        // carrying into the next test.
        ApiManager.instance = null;
    }

    /**
     * The dashboard swaps its screens in content_frame, so the fragment there is the one on
     * screen; the waits poll it with instanceof to follow navigation.
     */
    public static Fragment shown(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static void idle(DashboardActivity dashboard) {
        // Both conditions are needed: an empty set alone could pass between one request finishing
        // and the screen starting the next, and a hidden progress view alone could pass while a
        // request is still queued.
        waitFor("the answers", () -> inFlight.isEmpty() && !dashboard.findViewById(R.id.progress).isShown());
    }

    /** Opens Parts Stock, then Select Parts: the query screen on its default PPL. */
    public static PartStockFragment openQuery(DashboardActivity dashboard) {
        // Select Parts on the parts stock screen leads to the query screen, which replaces it in
        // content_frame.
        PartStocksFragment stocks = (PartStocksFragment) open(dashboard, R.id.menu_parts_stock);
        stocks.selectButton.performClick();
        waitFor("part stock query", () -> shown(dashboard) instanceof PartStockFragment);
        return (PartStockFragment) shown(dashboard);
    }

    /** Opens the query screen and picks the PPL from its dropdown. */
    public static PartStockFragment openQuery(DashboardActivity dashboard, String ppl) {
        PartStockFragment query = openQuery(dashboard);
        // The dropdown's choices arrive with an answer, so the PPL must be in pplList before it
        // can be picked; the idle that follows lets the default PPL's first page land before the
        // pick, not after it.
        waitFor("PPLs", () -> query.pplList.contains(ppl));
        idle(dashboard);
        AutoCompleteTextView field = query.pplSpinner;
        field.setText(ppl);
        // The click listener is given a throwaway ListView holding the field's adapter, as the
        // dropdown would pass its own list. The position is pplList.indexOf(ppl), which relies on
        // the adapter listing the PPLs in pplList's order.
        ListView list = new ListView(dashboard);
        list.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(list, null, query.pplList.indexOf(ppl), 0);
        idle(dashboard);
        return query;
    }

    public static void search(DashboardActivity dashboard, String text) {
        // The search box is the action view of the toolbar's search item. setQuery with submit
        // false feeds it as typed text, and idle waits for the answer the screen sends for it.
        SearchView searchView = (SearchView) dashboard.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery(text, false);
        idle(dashboard);
    }

    /**
     * Reads only the rows laid out as children of the RecyclerView, not the whole adapter, so
     * parts scrolled out of view are not listed.
     */
    public static List<String> partNumbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewPartNumber)).getText().toString());
        }
        return numbers;
    }

    /** Ticks the rows showing these part numbers. */
    public static void tick(RecyclerView list, String... numbers) {
        for (String number : numbers) {
            // The row is looked up again for each number. A number not among the laid-out rows
            // gives -1, getChildAt then returns null, and the test fails there.
            int row = partNumbers(list).indexOf(number);
            list.getChildAt(row).findViewById(R.id.checkPart).performClick();
        }
    }

    /** Searches, ticks the parts and taps Go; gives back the parts stock screen shown again. */
    public static PartStocksFragment select(DashboardActivity dashboard, String text, String... numbers) {
        // Always starts from the TERRA 150 PPL, the one whose parts these searches look for.
        PartStockFragment query = openQuery(dashboard, "TERRA 150");
        search(dashboard, text);
        tick(query.recyclerView, numbers);
        query.goButton.performClick();
        // With parts ticked, Go brings back the parts stock screen holding their counts.
        waitFor("counts", () -> shown(dashboard) instanceof PartStocksFragment);
        return (PartStocksFragment) shown(dashboard);
    }

    @Test
    public void queryOpensOnTheDefaultPplWithItsParts() {
        DashboardActivity dashboard = startSignedIn();
        PartStockFragment query = openQuery(dashboard);
        // Create, start and resume each fetch the first page; the rows stay one per part.
        idle(dashboard);
        // Aria is the PPL the screen opens on.
        assertEquals(3, query.adapter.getItemCount());
        assertEquals("Aria", query.pplSpinner.getText().toString());
    }

    @Test
    public void searchPagesByTwentyAndNeedsFourCharacters() {
        DashboardActivity dashboard = startSignedIn();
        PartStockFragment query = openQuery(dashboard, "TERRA 150");
        // The first page holds 20 rows. Scrolling far down asks for the next page, which here adds
        // 6 rows, for 26.
        assertEquals(20, query.adapter.getItemCount());
        query.recyclerView.scrollBy(0, 100000);
        waitFor("next page", () -> query.adapter.getItemCount() == 26);

        search(dashboard, "filter");
        assertEquals(4, query.adapter.getItemCount());
        // The search results are read from the static PartStocksFragment.allParts, which the query
        // screen fills while the counts screen is not shown.
        assertEquals("Oil Filter Element", PartStocksFragment.allParts.get(0).getPart_desc());
        // "pad" has three characters, fewer than the four the test's name requires; the count
        // stays at 4.
        search(dashboard, "pad");
        assertEquals(4, query.adapter.getItemCount());
        search(dashboard, "brake");
        assertEquals(4, query.adapter.getItemCount());
        assertEquals("Front Brake Pad Set", PartStocksFragment.allParts.get(0).getPart_desc());

        // Go with nothing ticked only gives a toast; the message ends in a space.
        query.goButton.performClick();
        assertEquals("Please select parts ", ShadowToast.getTextOfLatestToast());

        // A new query or an emptied box drops the rows at once: the list scrolls over none of
        // them before the answer comes.
        search(dashboard, "2701");
        // The query is set here without search(), so the scroll comes before the answer with no
        // wait in between; after idle, the 4 rows are the new query's.
        SearchView searchView = (SearchView) dashboard.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery("2701 4220", false);
        query.recyclerView.scrollBy(0, 1000);
        idle(dashboard);
        assertEquals(4, query.adapter.getItemCount());
        search(dashboard, "2701");
        // Clearing the box and scrolling at once, again with no wait between them.
        searchView.setQuery("", false);
        query.recyclerView.scrollBy(0, 1000);
        idle(dashboard);
        assertEquals(3, query.adapter.getItemCount());
        // So does another PPL picked from the list.
        pick(query.pplSpinner, "TERRA 150");
        idle(dashboard);
        pick(query.pplSpinner, "Aria");
        query.recyclerView.scrollBy(0, 1000);
        idle(dashboard);
        assertEquals(3, query.adapter.getItemCount());
    }

    @Test
    public void goShowsTheDealerCountsAndTheStockByLocation() {
        DashboardActivity dashboard = startSignedIn();
        // Two parts are ticked from the "filter" results, and the static selectedParts holds both
        // after Go.
        PartStocksFragment stocks = select(dashboard, "filter", "2701 1810 0101", "2701 1810 0102");
        assertEquals(2, PartStocksFragment.selectedParts.size());
        List<String> shown = texts(stocks.partsRecycler);
        // containsAll ignores the order and the row of each text, so it checks only that each
        // part's values are shown somewhere in the list.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Oil Filter Element", "12", "345.00", "Air Filter Element", "6", "612.50")));

        // Tapping the part number on the first row opens the stock-by-location screen, whose
        // inventoryItems keep the order of the locations in the answer.
        stocks.partsRecycler.getChildAt(0).findViewById(R.id.textViewPartNumber).performClick();
        waitFor("stock by location", () -> shown(dashboard) instanceof StockInventoryFragment);
        StockInventoryFragment locations = (StockInventoryFragment) shown(dashboard);
        assertEquals(2, locations.inventoryItems.size());
        assertEquals("Pune Main Store", locations.inventoryItems.get(0).getINVLOC_NAME());
        assertEquals("8", locations.inventoryItems.get(0).getQTY());
        assertEquals("Pune Workshop Bin", locations.inventoryItems.get(1).getINVLOC_NAME());
        assertEquals("4", locations.inventoryItems.get(1).getQTY());
    }

    /** On a landscape tablet, as the stock by location also opens there. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void applicablePplListsThePplsOfThePart() {
        // The tablet qualifiers apply to this test only; the search, tick and tap are the same as
        // on the default screen size.
        DashboardActivity dashboard = startSignedIn();
        PartStocksFragment stocks = select(dashboard, "2701 1810", "2701 1810 0103");
        stocks.partsRecycler.getChildAt(0).findViewById(R.id.textViewPartNumber).performClick();
        waitFor("stock by location", () -> shown(dashboard) instanceof StockInventoryFragment);
        ((StockInventoryFragment) shown(dashboard)).applicablePplButton.performClick();
        waitFor("applicable PPLs", () -> shown(dashboard) instanceof PartInventoryFragment);
        PartInventoryFragment ppls = (PartInventoryFragment) shown(dashboard);
        // parts holds the PPL names in the order the screen lists them.
        assertEquals(Arrays.asList("TERRA 150", "VELA 200", "STRADA 300"), ppls.parts);

        // Done returns to stock by location, not to the counts screen.
        ppls.doneButton.performClick();
        waitFor("back to stock by location", () -> shown(dashboard) instanceof StockInventoryFragment);
    }

    @Test
    public void aPartOutOfStockOpensNoLocations() {
        DashboardActivity dashboard = startSignedIn();
        PartStocksFragment stocks = select(dashboard, "cabin", "2701 1810 0104");
        // The part's row shows "0"; tapping it gives a toast and keeps the counts screen in place.
        assertTrue(texts(stocks.partsRecycler).contains("0"));
        stocks.partsRecycler.getChildAt(0).findViewById(R.id.textViewPartNumber).performClick();
        assertEquals("Out of Stock", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dashboard) instanceof PartStocksFragment);
    }

    @Test
    public void emailSendsTheSelectedPartsAndResetClearsThem() {
        DashboardActivity dashboard = startSignedIn();
        // The parts stock screen opened straight from the drawer has no parts selected, so Email
        // only asks for them.
        PartStocksFragment empty = (PartStocksFragment) open(dashboard, R.id.menu_parts_stock);
        empty.emailButton.performClick();
        assertEquals("Please select parts ", ShadowToast.getTextOfLatestToast());

        PartStocksFragment stocks = select(dashboard, "filter", "2701 1810 0101", "2701 1810 0103");
        stocks.emailButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textViewEmailID)).setText("stores@example.com");
        // The outbox size is taken before sending, so the new mail is read at that index even when
        // earlier mails are already there.
        int sent = MailEndpoints.outbox.size();
        dialog.findViewById(R.id.update_quantity_btn).performClick();
        waitForToast("Mail sent to stores@example.com");
        JsonObject mail = MailEndpoints.outbox.get(sent);
        assertEquals("parts_stock", mail.get("master_type").getAsString());
        JsonArray parts = mail.getAsJsonObject("mail_data").getAsJsonArray("part_details");
        assertEquals(2, parts.size());
        // Entries follow the order the parts were ticked in, so index 1 is the second ticked part.
        assertEquals("2701 1810 0103", parts.get(1).getAsJsonObject().get("part_number").getAsString());
        assertEquals("2", parts.get(1).getAsJsonObject().get("Qty").getAsString());

        // A second select goes through the query screen again. Reset then empties the static
        // selectedParts, so Email falls back to the same toast as with no selection.
        stocks = select(dashboard, "filter", "2701 1810 0102");
        stocks.resetButton.performClick();
        assertTrue(PartStocksFragment.selectedParts.isEmpty());
        stocks.emailButton.performClick();
        assertEquals("Please select parts ", ShadowToast.getTextOfLatestToast());
    }
}
