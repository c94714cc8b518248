/*
 * Robolectric tests that drive the party planner screen against the test server: each test signs
 * in a new user, opens the screen with open(), picks drink-type chips by their label with pick(),
 * fills the duration and drinker fields and presses calculate. open() sets the controller and
 * planner fields, so it must be the first call in a test, and each test closes the controller in a
 * finally block. Results are read from the activity's own views and product lists, from the next
 * intent the screen starts and from the server's call log.
 */
package com.galnevel.gemcity.PartyPlanner;

import static com.galnevel.gemcity.MenuScreensTestSupport.latestToast;
import static com.galnevel.gemcity.MenuScreensTestSupport.signInNewUser;
import static com.galnevel.gemcity.MenuScreensTestSupport.text;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.TestApp;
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
 * The party planner shows the store's drink types, works out the drinks a party needs with
 * the server, suggests products for them, and refuses an incomplete form.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyPlannerJobTest {

    /**
     * Set by open(); closed in each test's finally block so the activity is destroyed even when an
     * assertion fails.
     */
    private ActivityController<PartyPlannerActivity> controller;
    private PartyPlannerActivity planner;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts signed in as a new user rather than sharing
        // one user's cart.
        signInNewUser("party");
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so it has already asked for
        // the drink types when the wait begins.
        controller = Robolectric.buildActivity(PartyPlannerActivity.class).setup();
        planner = controller.get();
        // rl_main becomes visible only once the drink types have arrived; picking chips before
        // that would find an empty list.
        waitFor("the drink types", () -> planner.rl_main.getVisibility() == View.VISIBLE);
        // pick() only looks at child views that already exist, so the chip list is laid out before
        // any chip is searched for.
        layOut(planner.types_recylerview);
    }

    /**
     * Clicks the first laid-out chip whose tv_type text equals typeName exactly; the match is
     * case-sensitive, and chips that have no view yet are not searched.
     */
    private void pick(String typeName) {
        RecyclerView chips = planner.types_recylerview;
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.tv_type);
            if (typeName.equals(text(chip))) {
                chip.performClick();
                return;
            }
        }
        // Reached when no laid-out chip carries that label, so a misspelled type fails the test
        // here instead of silently leaving it unpicked.
        throw new AssertionError("no drink type " + typeName);
    }

    /**
     * Keeps the list's order, so comparing with Arrays.asList checks the order of the suggestions
     * as well as the names.
     */
    private static List<String> names(ProductGetListResponse list) {
        List<String> names = new ArrayList<>();
        for (Product product : list.getListProduct()) {
            names.add(product.getProductName());
        }
        return names;
    }

    @Test
    public void aPartyGetsItsDrinksCountedAndSuggested() {
        open();
        try {
            assertEquals("What are you serving?", text(planner.tv_title));
            // Counted from the adapter, so chips that have not been laid out still count toward
            // the eight.
            assertEquals(8, planner.types_recylerview.getAdapter().getItemCount());
            pick("Whiskey");
            pick("Red Wine");
            planner.edt_duration.setText("3");
            planner.edt_avg_drinkers.setText("10");
            planner.calculatebtn.performClick();

            // Ten average drinkers over three hours: 2 + 1 + 1 drinks each, 40 in all, split over
            // liquor (17 servings a bottle) and wine (5 a bottle).
            waitFor("the drinks needed", () -> planner.ll_drinksNeeded.getVisibility() == View.VISIBLE);
            // The asserted counts match an even split of the 40 drinks into 20 and 20: 20 liquor
            // servings at 17 a bottle rounds up to 2 bottles, and 20 wine servings at 5 a bottle
            // is exactly 4.
            assertEquals("2", text(planner.txt_liquor_quantity));
            assertEquals("4", text(planner.txt_wine_quantity));
            // No beer type was picked, so the beer section stays hidden.
            assertEquals(View.GONE, planner.rl_beers.getVisibility());

            // The suggestions arrive after the counts, and each kind arrives in its own section,
            // so the wait needs both sections visible.
            waitFor("the suggestions", () -> planner.rl_suggest_liquor.getVisibility() == View.VISIBLE
                    && planner.rl_suggest_wine.getVisibility() == View.VISIBLE);
            assertEquals("Suggested Bottles of Liquor", text(planner.tv_liquor_lable));
            // Standard shelf: the top-shelf bottles of the picked types are left out.
            assertEquals(Arrays.asList("Old Ridge Bourbon"), names(planner.productListLiquor));
            assertEquals(Arrays.asList("Hillcrest Cabernet Sauvignon", "Coastline Pinot Noir"), names(planner.productListWine));

            // "View more" on the liquor list opens the search screen; the extras it carries are
            // strings, so "true" and the sub-category id are compared as text.
            planner.txt_liquor_view_more.performClick();
            Intent more = Screens.nextStarted();
            assertEquals(SearchResultActivity.class.getName(), more.getComponent().getClassName());
            assertEquals("true", more.getStringExtra("from_party_planner"));
            assertEquals("21", more.getStringExtra("selected_sub_cat"));
            assertEquals("Suggested Bottles of Liquor", more.getStringExtra("type_title"));
        } finally {
            controller.close();
        }
    }

    @Test
    public void aSuggestedBottleGoesIntoTheCartWhenNoBeerWasSuggested() {
        open();
        try {
            pick("Whiskey");
            pick("Red Wine");
            planner.edt_duration.setText("3");
            planner.edt_avg_drinkers.setText("10");
            planner.calculatebtn.performClick();
            waitFor("the suggestions", () -> planner.rl_suggest_liquor.getVisibility() == View.VISIBLE
                    && planner.rl_suggest_wine.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, planner.rl_beers.getVisibility());

            // No beer was asked for, so the beer list was never loaded when the cart answers.
            layOut(planner.suggesLiquorRecyclerView);
            // The first row of the laid-out liquor suggestions is the only liquor product
            // expected, and its cart icon is tapped.
            planner.suggesLiquorRecyclerView.getChildAt(0).findViewById(R.id.img_shopping_icon).performClick();
            // The wait polls the model rather than the view, because the in-cart flag changes only
            // after the server answers.
            waitFor("the bottle in the cart", () -> planner.productListLiquor.getListProduct().get(0).getInCart() == 1);
            assertEquals("1", text(planner.tv_cart_count));
            assertEquals(View.VISIBLE, planner.tv_cart_count.getVisibility());
        } finally {
            controller.close();
        }
    }

    @Test
    public void anIncompleteFormIsRefusedBeforeAsking() {
        open();
        try {
            // open() has already made requests, so the count is recorded to check only the calls
            // this test's clicks make.
            int callsBefore = TestApp.server.calls().size();
            // The form is checked in a fixed order (duration, then any drinker count, then drink
            // types), and the toast names the first thing missing.
            planner.calculatebtn.performClick();
            assertEquals("Please Enter Duration", latestToast());
            planner.edt_duration.setText("4");
            planner.calculatebtn.performClick();
            // A heavy-drinker count alone passes the drinker check, even though the average field
            // is still empty.
            assertEquals("Enter any one type  drinkers", latestToast());
            planner.edt_heavy_drinkers.setText("5");
            planner.calculatebtn.performClick();
            assertEquals("Please select alcoholTypes", latestToast());
            // A chip picked and picked again is no longer selected.
            pick("Lager");
            // Tapping a chip can rebind the list, so it is laid out again before the same chip is
            // looked up a second time.
            layOut(planner.types_recylerview);
            pick("Lager");
            planner.calculatebtn.performClick();
            assertEquals("Please select alcoholTypes", latestToast());
            // Runs whatever the clicks queued on the main thread, so any request they started
            // would already be in the call log.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the calls made after callsBefore are checked, as text, for the calculator
            // endpoint.
            assertFalse(TestApp.server.calls().subList(callsBefore, TestApp.server.calls().size()).toString().contains("DrinkCalculator"));
            assertEquals(View.GONE, planner.ll_drinksNeeded.getVisibility());
        } finally {
            controller.close();
        }
    }
}
