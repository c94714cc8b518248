/*
 * Tests the home screen's pieces one at a time under Robolectric: the store drop-down, the
 * category strip adapter in a bare host activity, the ad popup, the intro tour, the drawer,
 * section card sizing, favouriting, and label legibility. Each test starts from cleared shared
 * preferences, and setUp loads store 1's home response, which supplies the expected names,
 * categories and menu. Every screen is built in try-with-resources, so its controller closes even
 * when an assertion fails. Work that goes to the server or is posted to the main thread is awaited
 * with waitFor or by idling the main looper before anything is asserted.
 */
package com.galnevel.gemcity.Home;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.loadStoreHome;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.AccountTestSupport;
import com.galnevel.gemcity.Orders.FragmentOrders;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Search.SearchTypeSelectActivity;
import com.galnevel.gemcity.StoreInfo.StoreInfoActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of the home screen, each with the stand-in's store home saved as a pick of the store
 * leaves it: the store drop-down, the category strip, the ad popup, the first-run tour and the
 * drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePartsTest {

    /**
     * Store 1's home response, read by the assertions for expected values and by menuIndex for row
     * positions.
     */
    private StoreGetHomeResponse home;

    @Before
    public void setUp() {
        // Clears anything an earlier test saved, such as a signed-in user, before the store home
        // is loaded.
        SharedPrefencesSingleton.getInstance(app()).clear();
        home = loadStoreHome(1);
    }

    @Test
    public void theStoreDropDownShowsTheStoreAndOpensItsInfo() {
        try (ActivityController<StoreDropDown> controller = Robolectric.buildActivity(StoreDropDown.class).setup()) {
            StoreDropDown dropDown = controller.get();
            assertEquals(home.getStoreName(), dropDown.tvStoreName.getText().toString());
            // contains rather than equals, since the address line holds more than the city.
            assertTrue(dropDown.tvStoreAddress.getText().toString().contains(home.getCity()));
            dropDown.btnStoreInfo.performClick();
            // Only the intent the info button started is checked; the store info screen itself is
            // never built.
            Intent next = shadowOf(dropDown).getNextStartedActivity();
            assertEquals(StoreInfoActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aCategoryChipOpensThatCategorysTypes() {
        // A plain Activity hosts the strip, so the adapter is tested without the home screen
        // around it.
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity host = controller.get();
            RecyclerView strip = new RecyclerView(host);
            host.setContentView(strip);
            strip.setLayoutManager(new LinearLayoutManager(host));
            // A one-element array lets the lambda record the tapped position.
            final int[] tapped = {-1};
            strip.setAdapter(new HomeCategoryAdapter(host, position -> tapped[0] = position, home.getStoreFilters()));
            // Gives the strip a size so its rows exist; without layout, getChildAt returns null.
            layOut(strip);

            // The last chip is used so a nonzero index proves the position is passed through: with
            // 4 categories, both the listener and the SelectedCategory extra must report 3.
            int last = home.getStoreFilters().size() - 1;
            View chip = strip.getChildAt(last);
            assertEquals(home.getStoreFilters().get(last).getCategoryName(),
                    ((TextView) chip.findViewById(R.id.tv_category_name)).getText().toString());
            chip.performClick();
            assertEquals(last, tapped[0]);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(SearchTypeSelectActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(last, next.getIntExtra("SelectedCategory", -1));
        }
    }

    @Test
    public void theAdPopupOpensItsProductAndCountsTheClick() {
        // Target type 3 with content "105" must open product detail with product_id 105, the
        // content read as a number.
        InAppAdsList ad = new Gson().fromJson("{\"AdId\":2,\"AdUrl\":\"" + TestApp.server.baseUrl() + "ad.png\",\"AdTitle\":\"Spirits Sale\","
                + "\"TargetTypeId\":3,\"TargetContent\":\"105\"}", InAppAdsList.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppAd.class);
        intent.putExtra("add", ad);
        intent.putExtra("from_api", true);
        // Reset first, so the assertion below proves the popup itself marks the ad viewed during
        // setup.
        Utility.setIsAdViewed(false);
        // Calls made before the popup are skipped, so only this popup's requests are searched for
        // the click count.
        int from = TestApp.server.calls().size();
        try (ActivityController<InAppAd> controller = Robolectric.buildActivity(InAppAd.class, intent).setup()) {
            InAppAd popup = controller.get();
            assertTrue(Utility.isIsAdViewed());
            popup.imgAd.performClick();
            Intent next = shadowOf(popup).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(105, next.getIntExtra("product_id", 0));
            // The popup finishes itself once it has opened the product.
            assertTrue(popup.isFinishing());
            // The count is sent off the main thread, so waitFor polls the server's call log until
            // the promotion-view call shows up.
            waitFor("the click count", () -> TestApp.server.calls().subList(from, TestApp.server.calls().size())
                    .toString().contains("Store/StoreMarketPromotionViewStates"));
        }
    }

    @Test
    public void theTourShowsEveryTipThenCloses() {
        try (ActivityController<IntroTutorialView> controller = Robolectric.buildActivity(IntroTutorialView.class).setup()) {
            IntroTutorialView tour = controller.get();
            // Reading the tips from resources lets the test follow however many there are.
            String[] tips = tour.getResources().getStringArray(R.array.intro_tutorial_tips);
            assertEquals(tips[0], tour.tvTutorialText.getText().toString());
            // length minus 1 taps move from the first tip to the last; with 5 tips that is 4 taps,
            // and one more tap closes the tour.
            for (int i = 1; i < tips.length; i++) {
                tour.btnTutorialNext.performClick();
            }
            assertEquals(tips[tips.length - 1], tour.tvTutorialText.getText().toString());
            tour.btnTutorialNext.performClick();
            assertTrue(tour.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachSectionCardFitsTheHeightItsListIsGiven() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            ViewGroup sections = controller.get().findViewById(R.id.sections_ll);
            List<RecyclerView> lists = new ArrayList<>();
            // Polls until exactly two section lists have laid-out cards; clearing first keeps a
            // retry from adding the same lists twice.
            waitFor("the sections' cards", () -> {
                lists.clear();
                for (int i = 0; i < sections.getChildCount(); i++) {
                    if (sections.getChildAt(i) instanceof RecyclerView && ((RecyclerView) sections.getChildAt(i)).getChildCount() > 0) {
                        lists.add((RecyclerView) sections.getChildAt(i));
                    }
                }
                return lists.size() == 2;
            });
            for (RecyclerView list : lists) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View card = list.getChildAt(i);
                    // Measuring at the card's own width with an unspecified height gives the
                    // height its content wants, which must not exceed the list's height.
                    card.measure(View.MeasureSpec.makeMeasureSpec(card.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                    assertTrue(card.getMeasuredHeight() + " px", card.getMeasuredHeight() <= list.getHeight());
                }
            }
        }
    }

    /**
     * Index of the first menu item whose target matches, ignoring case; the test uses it as the
     * drawer row index, so drawer rows are taken to follow menu order.
     */
    private int menuIndex(String target) {
        List<ListAppMenu> menu = home.getAppMenu().getListAppMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (target.equalsIgnoreCase(menu.get(i).getMenuItemTarget())) {
                return i;
            }
        }
        // Failing here keeps a missing target from turning into a null row further on.
        throw new AssertionError("the store menu has no " + target);
    }

    @Test
    public void theDrawerOpensTheStoresScreens() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity homeActivity = controller.get();
            // Idling lets the drawer's adapter be set before it is counted.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView drawer = homeActivity.navRecyclerView;
            assertEquals(home.getAppMenu().getListAppMenu().size(), drawer.getAdapter().getItemCount());
            // Lays the drawer out so its rows exist as children.
            layOut(drawer);

            // A screen opens once the drawer has closed.
            drawer.getChildAt(menuIndex("storeinfo")).performClick();
            // gotoClass holds the screen that will open once the drawer has closed, so nothing has
            // started yet.
            assertEquals(StoreInfoActivity.class, homeActivity.gotoClass);

            // A tab is picked at once.
            drawer.getChildAt(menuIndex("orders")).performClick();
            // Runs the fragment transaction the tap posted.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(homeActivity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentOrders);
        }
    }

    @Test
    public void aProductFavouritedOnALaterHomeIsMarked() throws Exception {
        // Favouriting is done as a signed-in user.
        AccountTestSupport.signedInUser("later.home");
        // A home after the first one of the session, which asks for no featured row.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = true;
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentHome tab = (FragmentHome) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            // Child 3 is the first card list, after the banner, a title and "View All"; the wait
            // ends once its adapter has items.
            waitFor("the first list section", () -> tab.sections_ll.getChildCount() > 3
                    && ((RecyclerView) tab.sections_ll.getChildAt(3)).getAdapter().getItemCount() > 0);
            RecyclerView cards = (RecyclerView) tab.sections_ll.getChildAt(3);
            layOut(cards);
            // The first product of the first loaded section, read before the tap so that its flag
            // flipping on the same object can be awaited.
            Product product = tab.sectionsProductsListLoaded.getList().get(0).getList().get(0);
            boolean before = product.getIsFavorite();
            cards.getChildAt(0).findViewById(R.id.img_favourite_icon).performClick();
            // Either direction passes, since the product's starting state is not fixed by the
            // test.
            waitFor("the favourite's reply", () -> product.getIsFavorite() != before);
        }
    }

    private static void assertReadable(TextView text, int background) {
        // Requires a contrast ratio of at least 3 between the text colour and the given
        // background; the text itself is the failure message.
        assertTrue(text.getText().toString(), ColorUtils.calculateContrast(text.getCurrentTextColor(), background) >= 3);
    }

    /** Drawn as StartApp draws it, with real fonts on a 720x1280 screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theHomesLabelsFitAndCanBeRead() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity homeActivity = controller.get();
            FragmentHome tab = (FragmentHome) homeActivity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            // The sections: the banner, then each list's title, "View All" and cards.
            waitFor("the first list section", () -> tab.sections_ll.getChildCount() > 3
                    && ((RecyclerView) tab.sections_ll.getChildAt(3)).getAdapter().getItemCount() > 0);
            // The favourites label must fit on one line at this screen width.
            assertEquals(1, homeActivity.tvFavourite.getLineCount());
            assertReadable(homeActivity.tvNavUserName, ((ColorDrawable) homeActivity.profileShortLayout.getBackground()).getColor());
            TextView bannerTitle = (TextView) ((ViewGroup) tab.sections_ll.getChildAt(0)).getChildAt(1);
            // The banner title sits on a bitmap, so contrast is measured against the pixel at (4,
            // 4) near its corner.
            assertReadable(bannerTitle, ((BitmapDrawable) bannerTitle.getBackground()).getBitmap().getPixel(4, 4));
            RecyclerView cards = (RecyclerView) tab.sections_ll.getChildAt(3);
            layOut(cards);
            TextView badge = cards.getChildAt(0).findViewById(R.id.isTop_tv);
            assertReadable(badge, ((ColorDrawable) badge.getBackground()).getColor());
            RatingBar star = cards.getChildAt(0).findViewById(R.id.rtbProductRating);
            // Progress equal to max means every star of the first card is full.
            assertEquals(star.getMax(), star.getProgress());
        }
    }
}
