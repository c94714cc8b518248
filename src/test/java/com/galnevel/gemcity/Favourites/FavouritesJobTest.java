/*
 * Tests the home screen's favourites tab against the test server: its empty state, a favourite
 * added on a product page while the tab is open, removal from the tab, paging past ten items,
 * retrying a failed page, and a guest's favourite. Helpers set and count favourites by calling the
 * server directly, while openTab clicks the tab and waits for FragmentFavourites in frame_layout.
 * To make a next-page request fail, openTabWhileTheNextPageFails points GetApi.BASE_URL under
 * down/ once the first page arrives, then restores it. Tests then scroll to make the tab ask
 * again. As the item counts show, a first page holds ten items.
 */
package com.galnevel.gemcity.Favourites;

import static com.galnevel.gemcity.AccountTestSupport.ask;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.AccountTestSupport.signedInUser;
import static com.galnevel.gemcity.AccountTestSupport.waitFor;
import static com.galnevel.gemcity.MenuScreensTestSupport.browseAsGuest;
import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Observable;
import java.util.Observer;

/**
 * The favourites tab of the home screen: what it lists, a favourite set on a product's page
 * while the tab is open, one removed on the tab, and the next page on scrolling.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    /**
     * Counts the user's favourites on the server with a Favorite list request of page size 100,
     * reading TotalCount, so the count does not depend on the tab's paging.
     */
    private static int savedFavourites() throws Exception {
        JsonObject favourites = new JsonObject();
        favourites.addProperty("Favorite", true);
        favourites.addProperty("PageSize", 100);
        return ask("Product/ProductGetList", favourites).get("TotalCount").getAsInt();
    }

    /**
     * Marks product pid as a favourite on the server without going through any screen.
     */
    private static void favourite(int pid) throws Exception {
        JsonObject product = new JsonObject();
        product.addProperty("PID", pid);
        product.addProperty("IsFavorite", true);
        ask("Product/FavoriteProductUpdate", product);
    }

    private static FragmentFavourites openTab(HomeActivity home) {
        // The click swaps the fragment in frame_layout asynchronously, so the method waits until
        // that fragment is a FragmentFavourites before returning it.
        home.findViewById(R.id.layout_favourites).performClick();
        waitFor("the favourites tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentFavourites);
        return (FragmentFavourites) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Opens the tab with the next page asked for where the server has no such call (the address
     * changes as the first page reaches the tab), and waits for that page's failure.
     */
    private static FragmentFavourites openTabWhileTheNextPageFails(HomeActivity home) {
        // On the first product search reply that is a favourites search, BASE_URL moves under
        // down/, so the tab's next request, for page two, fails.
        Observer firstPage = new Observer() {
            @Override
            public void update(Observable observable, Object reply) {
                if (((ProductGetListResponse) reply).getProductSearchModel().isFavorite()) {
                    GetApi.BASE_URL = TestApp.server.baseUrl() + "down/";
                    // Unregistering here makes the switch happen only once; Observable allows
                    // removal inside update because it notifies from a snapshot of its observers.
                    observable.deleteObserver(this);
                }
            }
        };
        // A one-element array lets the lambda set the flag; it turns true only on an error
        // reported after a POST to down/Product/ProductGetList is in the server's log, so an
        // earlier unrelated error does not count.
        boolean[] failed = {false};
        Observer failure = (observable, message) ->
                failed[0] |= TestApp.server.calls().contains("POST down/Product/ProductGetList");
        // Both observers are added before the tab opens, so neither the first page's reply nor the
        // failure can be missed.
        ProductSearchObserver.getSharedInstance().addObserver(firstPage);
        ErrorObserver.getSharedInstance().addObserver(failure);
        try {
            FragmentFavourites tab = openTab(home);
            waitFor("the next page's failure", () -> failed[0]);
            return tab;
        } finally {
            // The finally block restores the address and removes both observers even if the wait
            // fails, so later requests and tests reach the server normally.
            GetApi.BASE_URL = TestApp.server.baseUrl();
            ProductSearchObserver.getSharedInstance().deleteObserver(firstPage);
            ErrorObserver.getSharedInstance().deleteObserver(failure);
        }
    }

    @Test
    public void aProductFavouredOnItsPageShowsOnTheTabAndIsRemovedThere() throws Exception {
        // A new user with no favourites, so the tab first shows its no-results layout.
        signedInUser("fav");
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentFavourites tab = openTab(controller.get());
            waitFor("no favourites", () -> tab.layoutNoResults.getVisibility() == View.VISIBLE);

            Intent page = new Intent(app(), ProductDetailActivity.class).putExtra(ProductDetailActivity.PRODUCT_ID, 103);
            try (ActivityController<ProductDetailActivity> product = Robolectric.buildActivity(ProductDetailActivity.class, page).setup()) {
                ImageView heart = product.get().findViewById(R.id.img_favour);
                // The heart's tag reads un_favour once the product has loaded as not a favourite;
                // clicking earlier could act on a page not yet filled.
                waitFor("the product", () -> "un_favour".equals(heart.getTag()));
                heart.performClick();
                // The open tab hears of the new favourite and loads its list again.
                waitFor("the favourite on the tab", () -> tab.favoritesRecyclerView.getVisibility() == View.VISIBLE
                        && tab.favoritesRecyclerView.getAdapter() != null && tab.favoritesRecyclerView.getAdapter().getItemCount() == 1);
                // The heart switching to the filled icon shows the product page updated itself as
                // well.
                assertEquals(R.drawable.favorites_filled_icon, shadowOf(heart.getDrawable()).getCreatedFromResId());
            }
            // The server count confirms the click saved the favourite and did not only change the
            // screens.
            assertEquals(1, savedFavourites());

            // The only favourite is product 103, found on the tab by its name.
            View bourbon = row(tab.favoritesRecyclerView, R.id.txt_prod_name, "Old Ridge Bourbon");
            bourbon.findViewById(R.id.img_favourite_icon).performClick();
            // Removing the last favourite brings back the no-results layout, hides the list and
            // leaves the server with none.
            waitFor("the empty tab", () -> tab.layoutNoResults.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, tab.favoritesRecyclerView.getVisibility());
            assertEquals(0, savedFavourites());
        }
    }

    @Test
    public void theTabLoadsTheNextPageWhileMoreRemain() throws Exception {
        signedInUser("many");
        // Eleven favourites, products 101 to 111, are one more than a first page of ten, so a
        // second page is needed.
        for (int pid = 101; pid <= 111; pid++) {
            favourite(pid);
        }
        int total = savedFavourites();
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentFavourites tab = openTab(controller.get());
            waitFor("the first page", () -> tab.favoritesRecyclerView.getAdapter() != null);
            // Checked here so the test fails plainly if the server did not keep all eleven.
            assertEquals(11, total);
            // A list laid out (or scrolled) while more favourites remain asks for the next page.
            layOut(tab.favoritesRecyclerView);
            // The second page brings the count up to the server's total of 11.
            waitFor("the second page", () -> tab.favoritesRecyclerView.getAdapter().getItemCount() == total);
        }
    }

    @Test
    public void aNextPageThatFailsLoadsOnTheNextScroll() throws Exception {
        signedInUser("retry");
        for (int pid = 101; pid <= 111; pid++) {
            favourite(pid);
        }
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentFavourites tab = openTabWhileTheNextPageFails(controller.get());
            // After the failed request the tab still holds just the first ten.
            assertEquals(10, tab.favoritesRecyclerView.getAdapter().getItemCount());

            // Scrolling again asks for that page again.
            waitFor("the eleventh favourite", () -> {
                // Scrolling down one pixel and back fires the tab's scroll handling and leaves the
                // list where it was; this repeats until the eleventh item arrives, so a failed
                // page must not block later requests.
                tab.favoritesRecyclerView.scrollBy(0, 1);
                tab.favoritesRecyclerView.scrollBy(0, -1);
                return tab.favoritesRecyclerView.getAdapter().getItemCount() == 11;
            });
        }
    }

    @Test
    public void aFavouriteAddedWhileTheTabIsOpenLetsTheNextPageLoad() throws Exception {
        signedInUser("more");
        // Exactly ten favourites fill the first page with none left over, so no next page is asked
        // for until an eleventh is added.
        for (int pid = 101; pid <= 110; pid++) {
            favourite(pid);
        }
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentFavourites tab = openTab(controller.get());
            waitFor("the ten favourites", () -> tab.favoritesRecyclerView.getAdapter() != null
                    && tab.favoritesRecyclerView.getAdapter().getItemCount() == 10);

            // Product 111 is not yet a favourite, so its heart starts as un_favour.
            Intent page = new Intent(app(), ProductDetailActivity.class).putExtra(ProductDetailActivity.PRODUCT_ID, 111);
            try (ActivityController<ProductDetailActivity> product = Robolectric.buildActivity(ProductDetailActivity.class, page).setup()) {
                ImageView heart = product.get().findViewById(R.id.img_favour);
                waitFor("the product", () -> "un_favour".equals(heart.getTag()));
                heart.performClick();
                waitFor("the favourite", () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorites_filled_icon);
            }
            // The tab loads its first page again, now of eleven; the eleventh comes on scrolling.
            waitFor("the eleventh favourite", () -> {
                // layOut is repeated inside the wait because the reload and the next-page request
                // arrive at unknown times; a layout after the reload asks for the eleventh item.
                layOut(tab.favoritesRecyclerView);
                return tab.favoritesRecyclerView.getAdapter().getItemCount() == 11;
            });
        }
    }

    @Test
    public void aFavouriteRemovedBeforeTheNextPageSkipsNoneOfTheRest() throws Exception {
        signedInUser("fewer");
        for (int pid = 101; pid <= 111; pid++) {
            favourite(pid);
        }
        // The next page fails, so it is still to come when a favourite is removed on the
        // product's page.
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentFavourites tab = openTabWhileTheNextPageFails(controller.get());

            // The first row's item id is used as the product id, so the page opened is of a
            // product already in favourites.
            long first = tab.favoritesRecyclerView.getAdapter().getItemId(0);
            Intent page = new Intent(app(), ProductDetailActivity.class).putExtra(ProductDetailActivity.PRODUCT_ID, (int) first);
            try (ActivityController<ProductDetailActivity> product = Robolectric.buildActivity(ProductDetailActivity.class, page).setup()) {
                ImageView heart = product.get().findViewById(R.id.img_favour);
                // Waits for the favour tag, showing the product as a favourite, before the click
                // removes it.
                waitFor("the product", () -> "favour".equals(heart.getTag()));
                heart.performClick();
                waitFor("the removal", () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorites_icon);
            }
            // Ten favourites remain, and all ten come to the tab.
            assertEquals(10, savedFavourites());
            // The loop ends only at ten rows, so every remaining favourite, including the one
            // moved up from the second page, must reach the tab.
            waitFor("the ten left", () -> {
                tab.favoritesRecyclerView.scrollBy(0, 1);
                tab.favoritesRecyclerView.scrollBy(0, -1);
                return tab.favoritesRecyclerView.getAdapter().getItemCount() == 10;
            });
        }
    }

    @Test
    public void aGuestsFavouriteIsKeptAndShowsOnTheTab() {
        // No sign-in, so the favourite below is made as a guest.
        browseAsGuest();
        Intent page = new Intent(app(), ProductDetailActivity.class).putExtra(ProductDetailActivity.PRODUCT_ID, 103);
        try (ActivityController<ProductDetailActivity> product = Robolectric.buildActivity(ProductDetailActivity.class, page).setup()) {
            ImageView heart = product.get().findViewById(R.id.img_favour);
            waitFor("the product", () -> "un_favour".equals(heart.getTag()));
            heart.performClick();
            waitFor("the favourite", () -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorites_filled_icon);
        }
        // A new home screen opened afterwards lists that one favourite, so the guest's choice was
        // kept.
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentFavourites tab = openTab(controller.get());
            waitFor("the favourite on the tab", () -> tab.favoritesRecyclerView.getAdapter() != null
                    && tab.favoritesRecyclerView.getAdapter().getItemCount() == 1);
        }
    }
}
