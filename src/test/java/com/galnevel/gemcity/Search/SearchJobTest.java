/*
 * Walks a shopper at store 1 through search. Each test opens HomeActivity, reaches the search tab
 * through openSearchTab, acts as a user would, then opens whichever SearchResultActivity,
 * TopPicksActivity or ScannerActivity the app asked for. Screens opened through open are kept in
 * opened and closed after each test. Server replies are awaited with Screens.waitFor, and lists
 * are read with row and rowTexts. Two tests count the listeners on ProductSearchObserver and
 * ErrorObserver to check that leaving a results screen restores the count. Static AppConstants
 * flags that a test sets are put back by that test itself.
 */
package com.galnevel.gemcity.Search;

import static com.galnevel.gemcity.ShopperTestSupport.freshShopperAtStore1;
import static com.galnevel.gemcity.ShopperTestSupport.nextStartedOf;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.ShopperTestSupport.rowTexts;
import static com.galnevel.gemcity.ShopperTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.graphics.ColorUtils;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.shoreview.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Searching the catalogue from the search tab (typed keyword with predictive suggestions, a
 * scanned code, a category and its type) and the top picks of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    /**
     * Controllers of screens opened mid-test; closeScreens closes them after each test so no
     * screen outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.close();
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Opens the screen through startNext, the one the app asked for, and records its
        // controller for closing.
        ActivityController<T> controller = startNext(screen);
        opened.add(controller);
        return controller.get();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Used when the test already holds the intent, as with the scanner's, so the screen is
        // built from it directly.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void signIn() throws Exception {
        freshShopperAtStore1("search");
        // Each call removes one intent, so the loop empties the queue; later reads then see only
        // the screens this test's own actions started.
        while (Screens.nextStarted() != null) {
            // screens asked for while signing in are not part of the test
        }
    }

    private static FragmentSearch openSearchTab(HomeActivity home) {
        home.findViewById(R.id.layout_search).performClick();
        // The click switches the tab; idling commits the fragment transaction before frame_layout
        // is read, else the cast could see the old fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentSearch) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static void waitForResults(SearchResultActivity results) {
        // Done when either an adapter is set or the no-results layout shows; after 10 s with
        // neither, the assert fails.
        assertTrue(Screens.waitFor(() -> results.searchRecyclerView.getAdapter() != null
                || results.layoutNoResults.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aTypedKeywordSuggestsProductsThenListsTheMatches() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            // The suggestion adapter fills only after the server replies; "old rid" must give
            // exactly one suggestion.
            tab.edtSearch.setText("old rid");
            assertTrue(Screens.waitFor(() -> tab.edtSearch.getAdapter() != null && tab.edtSearch.getAdapter().getCount() > 0));
            assertEquals(1, tab.edtSearch.getAdapter().getCount());

            tab.edtSearch.setText("whiskey");
            // Sends the keyboard's search action straight to the field, which asks for
            // SearchResultActivity.
            tab.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SearchResultActivity results = open(SearchResultActivity.class);
            waitForResults(results);
            assertEquals("whiskey", results.editSearch.getText().toString());
            // Most popular first, as the server sorts by default.
            assertEquals(Arrays.asList("Old Ridge Bourbon", "Glen Corrie 12 Year Scotch"),
                    rowTexts(results.searchRecyclerView, R.id.txt_prod_name));
            // A top seller's badge reads on the theme colour; its 4.5 stands beside one filled star.
            View bourbon = row(results.searchRecyclerView, R.id.txt_prod_name, "Old Ridge Bourbon");
            TextView badge = bourbon.findViewById(R.id.isTop_tv);
            // The ratio of text colour to badge background must be at least 3:1. The background
            // must be a plain ColorDrawable, or the cast throws.
            assertTrue(ColorUtils.calculateContrast(badge.getCurrentTextColor(), ((ColorDrawable) badge.getBackground()).getColor()) >= 3);
            RatingBar star = bourbon.findViewById(R.id.rtbProductRating);
            // Progress equal to max means the single star is drawn full.
            assertEquals(star.getMax(), star.getProgress());

            // A row opens that product's page.
            row(results.searchRecyclerView, R.id.txt_prod_name, "Glen Corrie 12 Year Scotch").findViewById(R.id.layout_featured).performClick();
            Intent detail = nextStartedOf(ProductDetailActivity.class);
            assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
            // 0 is the default, so a missing product_id extra fails this check.
            assertEquals(104, detail.getIntExtra("product_id", 0));
        }
    }

    @Test
    public void aKeywordUnderThreeLettersIsRefusedAndNotSearched() {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            // Two letters: the field shows plzenter3characters as its error, and no results screen
            // is asked for. String.valueOf turns a null error into "null", which fails the match.
            tab.edtSearch.setText("gi");
            tab.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.get().getString(R.string.plzenter3characters), String.valueOf(tab.edtSearch.getError()));
            assertNull(nextStartedOf(SearchResultActivity.class));
        }
    }

    @Test
    public void aScannedCodeFindsItsProduct() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            tab.imgScanCamera.performClick();
            // The scanner is started for a result, so it sits in the for-result queue that
            // getNextStartedActivity does not read.
            Intent scan = shadowOf(home.get()).getNextStartedActivityForResult().intent;
            assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
            ScannerActivity scanner = open(ScannerActivity.class, scan);
            // The code is typed rather than scanned. Submit must finish the scanner before the
            // results screen is opened.
            scanner.edtScanCode.setText("081234500104");
            scanner.btnScanSubmit.performClick();
            assertTrue(scanner.isFinishing());

            SearchResultActivity results = open(SearchResultActivity.class);
            waitForResults(results);
            assertEquals(Arrays.asList("Glen Corrie 12 Year Scotch"), rowTexts(results.searchRecyclerView, R.id.txt_prod_name));
            // A scan offers neither filters nor the search box.
            assertEquals(View.GONE, results.imgFilter.getVisibility());
            assertEquals(View.GONE, results.search_layout.getVisibility());
        }
    }

    @Test
    public void aCategoryThenATypeListsThatTypesProducts() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            // Tapping a category fills the sub-category list after a looper idle alone, with no
            // server wait, in the order Red, White, Sparkling.
            row(tab.searchRecyclerView, R.id.tv_category_name, "Wine").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("Red Wine", "White Wine", "Sparkling"), rowTexts(tab.subCatRecyclerView, R.id.tv_sub_category_name));
            // Picking a type asks for a results screen whose toolbar carries that type's name.
            row(tab.subCatRecyclerView, R.id.tv_sub_category_name, "White Wine").performClick();

            SearchResultActivity results = open(SearchResultActivity.class);
            waitForResults(results);
            assertEquals("White Wine", results.tvToolbarTitle.getText().toString());
            assertEquals(Arrays.asList("Sunvale Chardonnay", "Crisp Meadow Sauvignon Blanc"),
                    rowTexts(results.searchRecyclerView, R.id.txt_prod_name));
        }
    }

    @Test
    public void aKeywordWithNoMatchShowsNoResults() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            tab.edtSearch.setText("tequila");
            tab.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SearchResultActivity results = open(SearchResultActivity.class);
            waitForResults(results);
            assertEquals(View.VISIBLE, results.layoutNoResults.getVisibility());
            assertEquals(View.GONE, results.searchRecyclerView.getVisibility());
        }
    }

    @Test
    public void theHomesTopWinesViewAllListsTheTopWines() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            // Idling runs what setup posted before the view-all link is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            TextView viewAll = home.get().findViewById(R.id.txt_wine_view_more);
            viewAll.performClick();
            TopPicksActivity picks = open(TopPicksActivity.class);
            // The four top wines must come back in this exact order once the adapter is set.
            assertTrue(Screens.waitFor(() -> picks.searchRecyclerView.getAdapter() != null));
            assertEquals(Arrays.asList("Hillcrest Cabernet Sauvignon", "Sunvale Chardonnay", "Etoile Brut Champagne", "Coastline Pinot Noir"),
                    rowTexts(picks.searchRecyclerView, R.id.txt_prod_name));
        }
    }

    @Test
    public void theHomesFeaturedRowAndItsViewMoreListTheFeaturedProducts() throws Exception {
        // As after a sign-in: this home asks for its featured row itself, not relying on an earlier
        // test's home (a static flag) having had the reply before it closed.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            // The featured row must show four products once its reply is handled.
            RecyclerView featured = home.get().findViewById(R.id.featuredRecyclerView);
            assertTrue(Screens.waitFor(() -> featured.getAdapter() != null));
            assertEquals(4, featured.getAdapter().getItemCount());
            home.get().findViewById(R.id.txt_feature_view_more).performClick();
            SearchResultActivity results = open(SearchResultActivity.class);
            waitForResults(results);
            // In order of popularity, which other tests' orders change.
            assertEquals(Set.of("North Star Vodka", "Hop Harbor IPA", "Crisp Meadow Sauvignon Blanc", "Maison Claire Bordeaux"),
                    new HashSet<>(rowTexts(results.searchRecyclerView, R.id.txt_prod_name)));
        }
    }

    @Test
    public void theResultsSearchKeyListsTheNewKeywordAndTheLeftScreenStopsListening() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            tab.edtSearch.setText("whiskey");
            tab.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Opened with startNext directly rather than open, so the test holds this controller
            // and closes it itself below.
            ActivityController<SearchResultActivity> first = startNext(SearchResultActivity.class);
            opened.add(first);
            waitForResults(first.get());
            // The count includes the first results screen. Opening the second adds one listener
            // and closing the first must remove one; for example, n here, then n+1, then n again.
            int listening = ProductSearchObserver.getSharedInstance().countObservers();

            // A soft keyboard's search key comes without a key event.
            first.get().editSearch.setText("bourbon");
            first.get().editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SearchResultActivity second = open(SearchResultActivity.class);
            waitForResults(second);
            assertEquals("bourbon", second.editSearch.getText().toString());
            assertEquals(Arrays.asList("Old Ridge Bourbon"), rowTexts(second.searchRecyclerView, R.id.txt_prod_name));

            // The first screen finished itself for the new one; gone, it takes no more search replies.
            assertTrue(first.get().isFinishing());
            // close runs the first screen's destroy, which must take it off ProductSearchObserver
            // for the counts to match.
            first.close();
            assertEquals(listening, ProductSearchObserver.getSharedInstance().countObservers());
        }
    }

    @Test
    public void leavingTheResultsByBackLeavesTheHomeListeningForErrors() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentSearch tab = openSearchTab(home.get());
            // Taken before the results screen opens. After back, the count must match it again, so
            // the results screen's listener is gone and the home's remains.
            int listening = ErrorObserver.getSharedInstance().countObservers();
            tab.edtSearch.setText("whiskey");
            tab.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            SearchResultActivity results = open(SearchResultActivity.class);
            waitForResults(results);

            results.onBackPressed();
            assertTrue(results.isFinishing());
            // The results screen is only finishing here, not yet closed, so its listener must be
            // gone by the back press alone.
            assertEquals(listening, ErrorObserver.getSharedInstance().countObservers());
        }
    }

    @Test
    public void anInStoreOnlyStoresTopPicksOfferNoCart() throws Exception {
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Set after the home's idle but before the tap, so only TopPicksActivity sees it. The
            // finally resets it because the static flag would otherwise carry into later tests.
            AppConstants.InStoreOnly = true;
            home.get().findViewById(R.id.txt_wine_view_more).performClick();
            TopPicksActivity picks = open(TopPicksActivity.class);
            // With InStoreOnly set, the top picks screen hides its cart button entirely (GONE).
            assertEquals(View.GONE, picks.btnCart.getVisibility());
        } finally {
            AppConstants.InStoreOnly = false;
        }
    }
}
