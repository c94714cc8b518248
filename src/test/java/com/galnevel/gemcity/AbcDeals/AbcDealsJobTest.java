/*
 * Robolectric tests that drive the deals screens as a freshly signed-in user: the home screen's
 * deals tab lists deal groups, and tapping a group or All Deals starts the search screen with a
 * group id whose product list is then checked. The helpers lay out a RecyclerView and read one
 * TextView per attached row, after waiting for the data to load.
 */
package com.galnevel.gemcity.AbcDeals;

import static com.galnevel.gemcity.MenuScreensTestSupport.signInNewUser;
import static com.galnevel.gemcity.MenuScreensTestSupport.text;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.shoreview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The deals tab shows the store's deal groups by priority, and a group (or "All Deals")
 * opens the products it covers; the deals list screen lists the deals and opens the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class AbcDealsJobTest {

    @Before
    public void setUp() throws Exception {
        // These AppConstants fields are static and outlive a single test, so both are reset to
        // false before each test to start from the same state.
        AppConstants.isReceipe = false;
        AppConstants.isAbcDeals = false;
        signInNewUser("deals");
    }

    /**
     * Only rows attached after layOut are read, so the result covers the laid-out rows rather than
     * every adapter item.
     */
    private static List<String> rowTexts(RecyclerView list, int id) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text((TextView) list.getChildAt(i).findViewById(id)));
        }
        return out;
    }

    /** Starts the search screen the deals asked for and returns the product names it lists. */
    private static List<String> productsListed(Intent intent, String title) {
        // Closing the controller in try-with-resources tears the search activity down before the
        // caller goes on.
        try (ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup()) {
            SearchResultActivity results = controller.get();
            assertEquals(title, text((TextView) results.findViewById(R.id.tv_toolbar_title)));
            RecyclerView list = results.findViewById(R.id.searchRecyclerView);
            // Rows are read only once the adapter reports at least one item, since the list may
            // still be empty right after setup.
            waitFor("the deal's products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            return rowTexts(list, R.id.txt_prod_name);
        }
    }

    @Test
    public void aDealGroupOpensItsProducts() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            home.findViewById(R.id.layout_abc_deal).performClick();
            // Idling the main looper lets the click's pending work, such as the fragment change,
            // run before the tab is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            AbcDealsTypeFragment tab = (AbcDealsTypeFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            waitFor("the deal groups", () -> tab.btn_all_deals.getVisibility() == View.VISIBLE);
            // The expected order, wine before beer, is the priority order the tab must keep.
            assertEquals(Arrays.asList("See Mix & Match Wine", "See Beer Bundle"), rowTexts(tab.rv_deals, R.id.btn_deals));

            tab.rv_deals.getChildAt(1).findViewById(R.id.btn_deals).performClick();
            Intent group = Screens.nextStarted();
            // Using -1 as the default makes a missing extra fail instead of passing as 0; the
            // second row carries group 2.
            assertEquals(2, group.getIntExtra("group_id", -1));
            // The toolbar title is compared exactly, leading space included.
            assertEquals(Arrays.asList("Riverbend Lager", "Hop Harbor IPA"), productsListed(group, " Beer Bundle"));

            tab.btn_all_deals.performClick();
            Intent all = Screens.nextStarted();
            // All Deals passes group 0, and its search is expected to list six products.
            assertEquals(0, all.getIntExtra("group_id", -1));
            assertEquals(6, productsListed(all, "All Deals").size());
        }
    }

    @Test
    public void theDealsListListsTheDealsAndOpensTheCart() {
        try (ActivityController<AbcDealsListActivity> controller = Robolectric.buildActivity(AbcDealsListActivity.class).setup()) {
            AbcDealsListActivity deals = controller.get();
            assertEquals("Deals", text(deals.title));
            // The deals are waited for because the adapter may still be empty when setup returns.
            waitFor("the deals", () -> deals.rv_deals.getAdapter().getItemCount() == 2);
            deals.imgCart.performClick();
            // The cart tap is checked only by the class name of the component in the next started
            // intent.
            assertEquals(ShoppingCartActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }
}
