/*
 * Drives the filter screen end to end under Robolectric. Each test starts on the home activity's
 * search tab and reaches a result list, either through a category and sub-category or through a
 * keyword. It then opens the filter screen from the list's filter icon, changes the filter, and
 * hands the result back to the list before reading the product names the list shows. Every
 * controller built along the way goes into one list, and the @After method closes them in reverse
 * order. openResults must follow a tap that starts SearchResultActivity, and returnToList must
 * follow a tap that finishes the filter screen.
 */
package com.galnevel.gemcity.Filters;

import static com.galnevel.gemcity.ShopperTestSupport.freshShopperAtStore1;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.ShopperTestSupport.rowTexts;
import static com.galnevel.gemcity.ShopperTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The filter and sort screen, opened from a result list for a result, and the list fetched
 * again with what it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersJobTest {

    /**
     * Every controller a test builds, in build order; closeScreens walks it backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The result list under test, replaced each time openResults runs.
     */
    private SearchResultActivity results;

    private HomeActivity searchTab;

    @Before
    public void openTheSearchTab() throws Exception {
        // Runs before the home activity is built, so whatever shopper state it sets is in place
        // when the home screen sets up.
        freshShopperAtStore1("filters");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        home.get().findViewById(R.id.layout_search).performClick();
        // The search-layout tap only posts the tab switch; idling the main looper runs it, so
        // searchTab's search views exist when tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
        searchTab = home.get();
    }

    private void openResults() {
        // Builds the list from the screen the preceding category or keyword tap started, so this
        // must come right after such a tap.
        ActivityController<SearchResultActivity> list = startNext(SearchResultActivity.class);
        opened.add(list);
        results = list.get();
    }

    private void openRedWines() {
        HomeActivity home = searchTab;
        RecyclerView categories = home.findViewById(R.id.searchRecyclerView);
        row(categories, R.id.tv_category_name, "Wine").performClick();
        // The sub-category list fills only after the Wine tap's posted work runs, hence the idle
        // before looking for the "Red Wine" row.
        shadowOf(Looper.getMainLooper()).idle();
        row(home.findViewById(R.id.subCatRecyclerView), R.id.tv_sub_category_name, "Red Wine").performClick();
        openResults();
        // Fixes the unfiltered order of the three red wines, which the sort tests compare against.
        assertEquals(Arrays.asList("Hillcrest Cabernet Sauvignon", "Coastline Pinot Noir", "Maison Claire Bordeaux"), shownProducts());
    }

    @After
    public void closeScreens() {
        // Reverse order closes the filter screen before the list, and the list before home.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
    }

    private List<String> shownProducts() {
        RecyclerView list = results.findViewById(R.id.searchRecyclerView);
        // An empty result counts as loaded once the no-results layout is visible, so a filter
        // matching nothing yields an empty list instead of a timeout; the isFinishing check keeps
        // a closing list from being read.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && !results.isFinishing()
                && (list.getAdapter().getItemCount() > 0 || results.findViewById(R.id.layout_no_results).getVisibility() == View.VISIBLE)));
        // Names come back in row order, so callers can assert both order and content.
        return rowTexts(list, R.id.txt_prod_name);
    }

    private FiltersActivity openFilters() {
        results.findViewById(R.id.img_filter).performClick();
        // The filter icon must start FiltersActivity for a result with
        // FILTER_ACTIVITY_REQUEST_CODE.
        ShadowActivity.IntentForResult asked = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE, asked.requestCode);
        // The filter screen is built from the very intent the list sent, so it sees the list's
        // extras, such as the type already ticked.
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, asked.intent).setup();
        opened.add(filters);
        return filters.get();
    }

    /** Hands the filter screen's result back to the list, as the system does when it closes. */
    private void returnToList(FiltersActivity filters) {
        // Only a finished filter screen has a final result code and intent to hand back.
        assertTrue(filters.isFinishing());
        // Robolectric matches this intent against the ones the list started for a result, which is
        // how the list's onActivityResult gets the filter request code.
        Intent asked = new Intent(results, FiltersActivity.class);
        RecyclerView list = results.findViewById(R.id.searchRecyclerView);
        // Dropping the adapter makes shownProducts wait for the list that the new fetch builds,
        // rather than reading the old rows.
        list.setAdapter(null);
        shadowOf(results).receiveResult(asked, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
    }

    private String filterBadge() {
        TextView badge = results.findViewById(R.id.tv_filer_count);
        // A hidden badge reads as an empty string, so "" means no filter count is shown.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void aSortAndASecondTypeAreAppliedToTheList() {
        openRedWines();
        FiltersActivity filters = openFilters();
        // The type the list was opened for is already ticked; a second one is added.
        row(filters.catRecyclerView, R.id.tv_sub_category_name, "White Wine").performClick();
        filters.tv_sort_by.performClick();
        row(filters.sortRecyclerView, R.id.tv_sort_by_name, "Price: High to Low").performClick();
        // Apply finishes the filter screen with both ticked types and the sort.
        filters.imgApplyFilter.performClick();
        returnToList(filters);

        // High to Low reverses the baseline Cabernet, Pinot Noir, Bordeaux. Only the first three
        // places, the reds, are compared, so the order of the two whites is not asserted.
        assertEquals(Arrays.asList("Maison Claire Bordeaux", "Coastline Pinot Noir", "Hillcrest Cabernet Sauvignon",
                "Crisp Meadow Sauvignon Blanc", "Sunvale Chardonnay").subList(0, 3), shownProducts().subList(0, 3));
        // 3 reds plus 2 whites gives 5 rows.
        assertEquals(5, shownProducts().size());
        assertEquals("2", filterBadge());
        // Two types: the title falls back to the category.
        assertEquals("Wine", ((TextView) results.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void theFilterMenuIsTheSameWhenTheScreenComesBack() {
        openRedWines();
        FiltersActivity filters = openFilters();
        // A copy: if the screen refills this same list on coming back, comparing it with itself
        // would always pass.
        List<String> menu = new ArrayList<>(filters.subCatTitles);
        ActivityController<?> screen = opened.get(opened.size() - 1);
        // Pause and stop, then start and resume, is the cycle a screen goes through when it is
        // covered and shown again; the menu must neither grow nor change.
        screen.pause().stop();
        screen.start().resume();
        assertEquals(menu, filters.subCatTitles);
        // The adapter must show exactly those titles, not a duplicated set.
        assertEquals(menu.size(), filters.typeRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aSortPickedBeforeTheScreenComesBackIsApplied() {
        openRedWines();
        FiltersActivity filters = openFilters();
        filters.tv_sort_by.performClick();
        row(filters.sortRecyclerView, R.id.tv_sort_by_name, "Price: High to Low").performClick();
        ActivityController<?> screen = opened.get(opened.size() - 1);
        screen.pause().stop();
        // The sort picked before the screen went away must still be sent when Apply is tapped
        // afterwards.
        screen.start().resume();
        filters.imgApplyFilter.performClick();
        returnToList(filters);
        // High to Low reverses the three-wine baseline.
        assertEquals(Arrays.asList("Maison Claire Bordeaux", "Coastline Pinot Noir", "Hillcrest Cabernet Sauvignon"), shownProducts());
    }

    @Test
    public void aStarRatingAppliesAtOnce() {
        openRedWines();
        FiltersActivity filters = openFilters();
        // There is no Apply tap: the 4-star row finishes the screen by itself, which
        // returnToList's isFinishing check confirms.
        filters.rating_ll4.performClick();
        returnToList(filters);
        // Of the red wines only the Cabernet is rated 4 stars or more.
        assertEquals(Arrays.asList("Hillcrest Cabernet Sauvignon"), shownProducts());
        // The rating is counted alongside the Red Wine type the list was opened for, giving 2.
        assertEquals("2", filterBadge());
    }

    @Test
    public void clearingTheFiltersShowsTheWholeCategoryAgain() {
        openRedWines();
        FiltersActivity filters = openFilters();
        filters.rating_ll4.performClick();
        returnToList(filters);
        // Only the 4-star wine is left, as in aStarRatingAppliesAtOnce.
        assertEquals(1, shownProducts().size());

        filters = openFilters();
        // Clear also finishes the screen by itself.
        filters.btnClearFilter.performClick();
        returnToList(filters);
        // Clearing drops the Red Wine type too, so all six products of the Wine category come back
        // and the badge hides.
        assertEquals(Arrays.asList("Hillcrest Cabernet Sauvignon", "Sunvale Chardonnay", "Etoile Brut Champagne",
                "Coastline Pinot Noir", "Crisp Meadow Sauvignon Blanc", "Maison Claire Bordeaux"), shownProducts());
        assertEquals("", filterBadge());
    }

    @Test
    public void aKeywordSearchIsNarrowedToACategoryAndClearedAgain() {
        EditText box = searchTab.findViewById(R.id.edt_search);
        box.setText("ohio");
        // The editor action stands in for the keyboard's search key and starts the result list
        // that openResults picks up.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        openResults();
        // The unfiltered keyword result, one beer and one vodka, which the clear at the end must
        // restore.
        assertEquals(Arrays.asList("Riverbend Lager", "North Star Vodka"), shownProducts());

        FiltersActivity filters = openFilters();
        // From a keyword search the filter offers the store's categories first.
        row(filters.catRecyclerView, R.id.tv_sub_category_name, "Liquor").performClick();
        filters.imgApplyFilter.performClick();
        returnToList(filters);
        // Of the two, only the vodka is in Liquor.
        assertEquals(Arrays.asList("North Star Vodka"), shownProducts());
        // One ticked category gives a badge of 1.
        assertEquals("1", filterBadge());

        // Clear in search mode clears what search mode offers: every category.
        filters = openFilters();
        filters.btnClearFilter.performClick();
        returnToList(filters);
        // Back to the unfiltered keyword result.
        assertEquals(Arrays.asList("Riverbend Lager", "North Star Vodka"), shownProducts());
    }

    @Test
    public void theVarietalsOfATypeTwoCategoriesShareAreListed() {
        // The store lists Sparkling under Liquor too, with one varietal more than under Wine.
        Type sparkling = new Gson().fromJson("{\"TypeId\":33,\"TypeName\":\"Sparkling\",\"SortNumber\":4,\"ListVarietal\":["
                + "{\"VarietalId\":331,\"VarietalName\":\"Champagne\",\"SortNumber\":1},"
                + "{\"VarietalId\":332,\"VarietalName\":\"Prosecco\",\"SortNumber\":2}]}", Type.class);
        // Finds Liquor in the cached store home that the filter screen reads its categories from;
        // the test relies on the store having that category.
        StoreFilter liquor = null;
        for (StoreFilter category : APICallSingleton.getStoreGetHomeResponse().getStoreFilters()) {
            if ("Liquor".equals(category.getCategoryName())) {
                liquor = category;
            }
        }
        // This changes the shared cached response, so the finally block removes the type again and
        // later tests see the store unchanged.
        liquor.getListType().add(sparkling);
        try {
            EditText box = searchTab.findViewById(R.id.edt_search);
            box.setText("ohio");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            openResults();
            FiltersActivity filters = openFilters();
            // Switching the filter's type tab to Varietal refills catRecyclerView with varietals.
            row(filters.typeRecyclerView, R.id.tv_category_name, "Varietal").performClick();
            List<String> varietals = rowTexts(filters.catRecyclerView, R.id.tv_sub_category_name);
            // Prosecco exists only under Liquor's Sparkling, so finding it shows that the
            // varietals of both categories' Sparkling types are merged. containsAll allows other
            // rows, and the message prints the actual list when the check fails.
            assertTrue(varietals.toString(), varietals.containsAll(Arrays.asList("Champagne", "Prosecco", "Bourbon", "Pilsner")));
        } finally {
            liquor.getListType().remove(sparkling);
        }
    }
}
