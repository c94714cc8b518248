/*
 * Robolectric tests that add products to the cart from search results and product pages, then
 * check the cart the server keeps through serverCart(). Every test starts as a new shopper at
 * store 1, so the server cart starts empty. searchFor() goes through the home screen's search box
 * and openProduct() starts a product page directly by id; both wait until the screen has its
 * server data before returning. Every controller they start goes into `opened` and is closed after
 * the test in reverse order.
 */
package com.galnevel.gemcity.Product;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.ShopperTestSupport.freshShopperAtStore1;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.ShopperTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Filters.FiltersActivity;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Putting a product in the cart from a result list or its page, changing the quantity and
 * taking it out again, checked against the cart the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class AddToCartJobTest {

    /**
     * Every controller a test starts, kept in the order the screens were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        freshShopperAtStore1("cart");
    }

    @After
    public void closeScreens() {
        // Closes in reverse order, so the screen on top is destroyed before the screens beneath
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
    }

    /** pid to quantity of the signed-in shopper's cart on the server. */
    private static Map<Integer, Integer> serverCart() throws Exception {
        // Posts to Cart/CartGetDetail with the app id, store 1 and the user and session ids the
        // app has stored, so it reads the same cart the screens change.
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(app());
        JsonObject body = new JsonObject();
        body.addProperty("AppId", AppConstants.APP_ID);
        body.addProperty("StoreId", 1);
        body.addProperty("UserId", prefs.getUserId());
        body.addProperty("SessionId", prefs.getSessionId());
        // Map.equals ignores order, so comparing with Map.of works; if a PID were listed twice,
        // the later quantity would be kept.
        Map<Integer, Integer> cart = new LinkedHashMap<>();
        for (JsonElement item : post(TestApp.server, "Cart/CartGetDetail", body).getAsJsonArray("ListCartItem")) {
            cart.put(item.getAsJsonObject().get("PID").getAsInt(), item.getAsJsonObject().get("Quantity").getAsInt());
        }
        return cart;
    }

    private SearchResultActivity searchFor(String keyword) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        opened.add(home);
        home.get().findViewById(R.id.layout_search).performClick();
        // Tapping the search bar shows the search field, and the looper is drained so the field is
        // ready before text is typed.
        shadowOf(Looper.getMainLooper()).idle();
        EditText box = home.get().findViewById(R.id.edt_search);
        box.setText(keyword);
        // Acts as the keyboard's search key; startNext then builds the results screen the home
        // screen asked to start.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivityController<SearchResultActivity> results = startNext(SearchResultActivity.class);
        opened.add(results);
        RecyclerView list = results.get().findViewById(R.id.searchRecyclerView);
        // The results list gets its adapter only once the search reply has arrived.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null));
        return results.get();
    }

    private ProductDetailActivity openProduct(int pid) {
        Intent intent = new Intent(app(), ProductDetailActivity.class);
        intent.putExtra("product_id", pid);
        // The only extra is product_id, which is all the page needs to load the product.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        opened.add(controller);
        ProductDetailActivity page = controller.get();
        // Waits for both the loaded product and its visible details, so the buttons read below are
        // in their final state.
        assertTrue(Screens.waitFor(() -> page.productResponse != null && page.pd_details_layout.getVisibility() == View.VISIBLE));
        return page;
    }

    /** Opens the quantity drop-down and picks a count. */
    private static void pickQuantity(ProductDetailActivity page, String count) {
        page.layoutDrop.performClick();
        // The popup most recently shown in the application is the drop-down just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView counts = popup.getContentView().findViewById(R.id.my_recycler_view);
        row(counts, R.id.tv_count, count).performClick();
    }

    private static View cartIcon(RecyclerView list, String product) {
        return row(list, R.id.txt_prod_name, product).findViewById(R.id.img_shopping_icon);
    }

    @Test
    public void theCartIconOfAResultAddsThenRemovesTheProduct() throws Exception {
        SearchResultActivity results = searchFor("lager");
        RecyclerView list = results.findViewById(R.id.searchRecyclerView);
        TextView badge = results.findViewById(R.id.tv_cart_count);

        // The first tap adds one of product 101, which the badge and the server cart both show.
        cartIcon(list, "Riverbend Lager").performClick();
        assertTrue(Screens.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("1", badge.getText().toString());
        assertEquals(Map.of(101, 1), serverCart());

        // A second tap on the same icon removes the product; the badge hides once the cart is
        // empty.
        cartIcon(list, "Riverbend Lager").performClick();
        assertTrue(Screens.waitFor(() -> badge.getVisibility() == View.GONE));
        assertEquals(Map.of(), serverCart());
    }

    @Test
    public void thePageAddsAQuantityChangesItAndRemovesIt() throws Exception {
        ProductDetailActivity page = openProduct(105);
        // The button has room on the screen beside the quantity.
        assertTrue(page.btn_add_to_cart.getWidth() > 0);
        // The count is picked before adding, so the add request sends 3.
        pickQuantity(page, "3");
        page.btn_add_to_cart.performClick();
        assertTrue(Screens.waitFor(() -> page.btn_remove_from_cart.getVisibility() == View.VISIBLE));
        assertEquals(Map.of(105, 3), serverCart());
        assertEquals("3", page.tvCartCount.getText().toString());

        // In the cart already, a new count is sent at once.
        pickQuantity(page, "5");
        // No add tap is needed here: the wait succeeds once the page reports the count the server
        // took.
        assertTrue(Screens.waitFor(() -> "5".equals(page.tvCartCount.getText().toString())));
        assertEquals(Map.of(105, 5), serverCart());

        page.btn_remove_from_cart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is found by its tag after the looper has run, because the dialog is
        // attached only then.
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng");
        confirm.getView().findViewById(R.id.btn_yes).performClick();
        assertTrue(Screens.waitFor(() -> page.btn_add_to_cart.getVisibility() == View.VISIBLE));
        // After removal the quantity drop-down resets to 1.
        assertEquals("1", page.btnDropDown.getText().toString());
        assertEquals(Map.of(), serverCart());
    }

    @Test
    public void aProductAddedOnAPageAboveLeavesThePageBelowOutOfTheCart() throws Exception {
        ProductDetailActivity below = openProduct(105);
        // The page for 101 opens on top of the page for 105; adding on the page above must update
        // the cart count on the page below without marking 105 as in the cart.
        ProductDetailActivity above = openProduct(101);
        above.btn_add_to_cart.performClick();
        assertTrue(Screens.waitFor(() -> above.btn_remove_from_cart.getVisibility() == View.VISIBLE
                && "1".equals(below.tvCartCount.getText().toString())));
        assertEquals(Map.of(101, 1), serverCart());
        assertEquals(View.VISIBLE, below.btn_add_to_cart.getVisibility());
        assertEquals(View.GONE, below.btn_remove_from_cart.getVisibility());
    }

    @Test
    public void anOutOfStockProductCannotBeAddedFromItsPage() throws Exception {
        // Product 106 is out of stock: the add button says so, and tapping it sends nothing.
        ProductDetailActivity page = openProduct(106);
        assertEquals(page.getString(R.string.no_stock_available), page.btn_add_to_cart.getText().toString());
        page.btn_add_to_cart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.btn_remove_from_cart.getVisibility());
        assertEquals(Map.of(), serverCart());
    }

    @Test
    public void anOutOfStockResultSaysSoInsteadOfAdding() throws Exception {
        SearchResultActivity results = searchFor("gin");
        // Out-of-stock products show once the in-stock filter is off.
        results.findViewById(R.id.img_filter).performClick();
        // The filter screen is started for a result, so the test builds it from that intent and
        // later returns its result by hand.
        ShadowActivity.IntentForResult asked = shadowOf(results).getNextStartedActivityForResult();
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, asked.intent).setup();
        opened.add(filters);
        // Turns the in-stock switch off, so out-of-stock products are included.
        filters.get().findViewById(R.id.sw_in_stock).performClick();
        filters.get().findViewById(R.id.img_apply_filter).performClick();
        RecyclerView list = results.findViewById(R.id.searchRecyclerView);
        // Clears the adapter so the wait below passes only once the filtered reply sets a new one.
        list.setAdapter(null);
        // The filter screen's result is handed back to the results screen by hand, with the
        // request intent that was recorded.
        shadowOf(results).receiveResult(asked.intent, shadowOf(filters.get()).getResultCode(), shadowOf(filters.get()).getResultIntent());
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));

        cartIcon(list, "Botanic Gin").performClick();
        // The toast appears right after the tap, without waiting for the server.
        assertEquals("Product out of stock", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is drained first, so any request the tap had queued would have reached the
        // server before the cart is read.
        assertFalse(serverCart().containsKey(106));
    }
}
