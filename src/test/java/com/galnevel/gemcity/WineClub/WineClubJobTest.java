/*
 * Signs in a Shopper for each test, which sets up the cart and the calls on the server side. The
 * screens under test then read their lists from the same server. The first test follows the club
 * list to a product and to the subscriptions screen, comparing them with the product list fetched
 * directly and with the cart. The second checks that leaving the club by back leaves
 * ErrorObserver's observer count as it was. The third checks the suggestions shown for an empty
 * cart and their readability. count returns -1 while a list has no adapter, so waits on "> 0" or
 * "== 1" stay false until data is bound.
 */
package com.galnevel.gemcity.WineClub;

import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Shopper;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wine club lists the store's products, opens one as a wine club product, and its
 * subscriptions screen shows what the user has in the cart, or suggestions when nothing is there.
 */
@RunWith(RobolectricTestRunner.class)
public class WineClubJobTest {

    /**
     * -1 rather than 0, so "no adapter yet" cannot be mistaken for an empty list.
     */
    private static int count(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theClubListOpensAProductAndTheSubscriptions() throws Exception {
        Shopper shopper = Shopper.signIn("9375550141");
        // Puts product 109 with quantity 2 in the cart, so the subscriptions screen below has
        // exactly one line to show.
        shopper.add(109, 2);
        JsonObject products = new JsonObject();
        products.addProperty("PageNumber", 1);
        // The first product of page 1, read straight from the server, is what the first row of the
        // club list is expected to show.
        String first = shopper.call("Product/ProductGetList", products).getAsJsonArray("ListProduct")
                .get(0).getAsJsonObject().get("ProductName").getAsString();
        try (ActivityController<WineClubListActivity> controller = Robolectric.buildActivity(WineClubListActivity.class).setup()) {
            WineClubListActivity club = controller.get();
            waitFor("the club's products", () -> count(club.searchRecyclerView) > 0);
            assertEquals(View.VISIBLE, club.searchRecyclerView.getVisibility());
            // The item count can be positive before any row is attached, so the test waits for
            // actual child views.
            waitFor("the rows on the screen", () -> club.searchRecyclerView.getChildCount() > 0);
            // Every row on screen is checked, not only the first.
            for (int i = 0; i < club.searchRecyclerView.getChildCount(); i++) {
                assertFalse(Screens.breaksAWord(club.searchRecyclerView.getChildAt(i).findViewById(R.id.txt_prod_name)));
            }
            layOut(club.searchRecyclerView);
            View row = club.searchRecyclerView.getChildAt(0);
            assertEquals(first, ((TextView) row.findViewById(R.id.txt_prod_name)).getText().toString());

            // Clicking a row's layout_featured area opens the product. getNextStartedActivity pops
            // the recorded intent without starting the activity.
            row.findViewById(R.id.layout_featured).performClick();
            Intent detail = shadowOf(club).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertTrue(detail.getBooleanExtra(ProductDetailActivity.IS_WINE_CLUB, false));

            club.btnCart.performClick();
            Intent subscriptions = shadowOf(club).getNextStartedActivity();
            assertEquals(WineClubSubscribedActivity.class.getName(), subscriptions.getComponent().getClassName());
            // The subscriptions screen is built from the recorded intent, so it gets the extras
            // the club screen put in it.
            try (ActivityController<WineClubSubscribedActivity> next = Robolectric.buildActivity(WineClubSubscribedActivity.class, subscriptions).setup()) {
                WineClubSubscribedActivity subscribed = next.get();
                waitFor("the subscriptions", () -> count(subscribed.rvSubsList) == 1);
                assertTrue(Screens.texts(subscribed).contains("Maison Claire Bordeaux"));
                assertEquals(View.GONE, subscribed.layoutSubsEmpty.getVisibility());
            }
        }
    }

    @Test
    public void leavingTheClubByBackLeavesTheHomeListeningForErrors() {
        Shopper.signIn("9375550143");
        try (ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            // The count is taken after the home screen has settled, so it includes the home's own
            // observers. The club screen must be back to that number after leaving.
            int listening = ErrorObserver.getSharedInstance().countObservers();
            try (ActivityController<WineClubListActivity> controller = Robolectric.buildActivity(WineClubListActivity.class).setup()) {
                WineClubListActivity club = controller.get();
                waitFor("the club's products", () -> count(club.searchRecyclerView) > 0);
                club.onBackPressed();
                assertTrue(club.isFinishing());
                assertEquals(listening, ErrorObserver.getSharedInstance().countObservers());
            }
        }
    }

    @Test
    public void withNothingSubscribedSuggestionsAreShown() {
        Shopper.signIn("9375550142");
        // A static field that other tests can leave set; it is cleared so it does not reach this
        // screen.
        AppConstants.SCAN_RESULTS = null;
        try (ActivityController<WineClubSubscribedActivity> controller = Robolectric.buildActivity(WineClubSubscribedActivity.class).setup()) {
            WineClubSubscribedActivity subscribed = controller.get();
            waitFor("the suggestions", () -> count(subscribed.featuredRecyclerView) > 0);
            assertEquals(View.VISIBLE, subscribed.layoutSubsEmpty.getVisibility());
            assertEquals(View.GONE, subscribed.layoutSubsciptions.getVisibility());
            assertEquals(View.VISIBLE, subscribed.llViewAll.getVisibility());
            // A suggestion's name and price read on its card.
            layOut(subscribed.featuredRecyclerView);
            View card = subscribed.featuredRecyclerView.getChildAt(0);
            // The background is cast to BitmapDrawable, and its pixel at (4, 4) is taken as the
            // card colour near its corner.
            int cardColour = ((BitmapDrawable) card.findViewById(R.id.layout_featured).getBackground()).getBitmap().getPixel(4, 4);
            for (int id : new int[]{R.id.txt_prod_name, R.id.txt_regular_price}) {
                // Each text colour must reach a contrast ratio of at least 3 against that pixel.
                assertTrue(ColorUtils.calculateContrast(((TextView) card.findViewById(id)).getCurrentTextColor(), cardColour) >= 3);
            }
        }
    }
}
