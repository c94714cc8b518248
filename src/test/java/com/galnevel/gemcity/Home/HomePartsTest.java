package com.galnevel.gemcity.Home;

import static com.galnevel.gemcity.Part1TestSupport.layOut;
import static com.galnevel.gemcity.Part1TestSupport.loadStoreHome;
import static com.galnevel.gemcity.Part1TestSupport.startBackend;
import static com.galnevel.gemcity.Part1TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Events.EventDetails;
import com.galnevel.gemcity.Orders.FragmentOrders;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Search.SearchTypeSelectActivity;
import com.galnevel.gemcity.StoreInfo.StoreInfoActivity;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The parts of the home screen, each with the stand-in's store home saved as a pick of the store
 * leaves it: the store drop-down, the category strip, the promotions pager, the ad popup, the
 * first-run tour and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePartsTest {

    private BackendServer backend;
    private StoreGetHomeResponse home;

    @Before
    public void setUp() {
        backend = startBackend();
        home = loadStoreHome(1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theStoreDropDownShowsTheStoreAndOpensItsInfo() {
        try (ActivityController<StoreDropDown> controller = Robolectric.buildActivity(StoreDropDown.class).setup()) {
            StoreDropDown dropDown = controller.get();
            assertEquals(home.getStoreName(), dropDown.tvStoreName.getText().toString());
            assertTrue(dropDown.tvStoreAddress.getText().toString().contains(home.getCity()));
            dropDown.btnStoreInfo.performClick();
            Intent next = shadowOf(dropDown).getNextStartedActivity();
            assertEquals(StoreInfoActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aCategoryChipOpensThatCategorysTypes() {
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity host = controller.get();
            RecyclerView strip = new RecyclerView(host);
            host.setContentView(strip);
            strip.setLayoutManager(new LinearLayoutManager(host));
            final int[] tapped = {-1};
            strip.setAdapter(new HomeCategoryAdapter(host, position -> tapped[0] = position, home.getStoreFilters()));
            layOut(strip);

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
    public void thePromotionsPagerLoopsAndOpensAnEvent() {
        List<PromotionList> promotions = new Gson().fromJson(
                "[{\"PromotionId\":1,\"Url\":\"" + backend.baseUrl() + "p1.png\",\"PromotionType\":\"weblink\",\"TargetContent\":\"example.com\"},"
                        + "{\"PromotionId\":2,\"Url\":\"" + backend.baseUrl() + "p2.png\",\"Event\":{\"EventId\":1}}]",
                new TypeToken<List<PromotionList>>() {
                }.getType());
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity host = controller.get();
            assertEquals(2, new EventsAdapter(host, promotions).setInfiniteLoop(false).getCount());
            EventsAdapter adapter = new EventsAdapter(host, promotions).setInfiniteLoop(true);
            assertEquals(Integer.MAX_VALUE, adapter.getCount());

            // Page 5 of the endless pager is promotion 5 % 2 = 1, the event without a type.
            FrameLayout container = new FrameLayout(host);
            View page = (View) adapter.instantiateItem(container, 5);
            shadowOf(Looper.getMainLooper()).idle();
            page.performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(EventDetails.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("EventId", 0));
        }
    }

    @Test
    public void theAdPopupOpensItsProductAndCountsTheClick() {
        InAppAdsList ad = new Gson().fromJson("{\"AdId\":2,\"AdUrl\":\"" + backend.baseUrl() + "ad.png\",\"AdTitle\":\"Spirits Sale\","
                + "\"TargetTypeId\":3,\"TargetContent\":\"105\"}", InAppAdsList.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppAd.class);
        intent.putExtra("add", ad);
        intent.putExtra("from_api", true);
        Utility.setIsAdViewed(false);
        try (ActivityController<InAppAd> controller = Robolectric.buildActivity(InAppAd.class, intent).setup()) {
            InAppAd popup = controller.get();
            assertTrue(Utility.isIsAdViewed());
            popup.imgAd.performClick();
            Intent next = shadowOf(popup).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(105, next.getIntExtra("product_id", 0));
            assertTrue(popup.isFinishing());
            waitFor("the click count", () -> backend.calls().toString().contains("Store/StoreMarketPromotionViewStates"));
        }
    }

    @Test
    public void theTourShowsEveryTipThenCloses() {
        try (ActivityController<IntroTutorialView> controller = Robolectric.buildActivity(IntroTutorialView.class).setup()) {
            IntroTutorialView tour = controller.get();
            String[] tips = tour.getResources().getStringArray(R.array.intro_tutorial_tips);
            assertEquals(tips[0], tour.tvTutorialText.getText().toString());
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
                    card.measure(View.MeasureSpec.makeMeasureSpec(card.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
                    assertTrue(card.getMeasuredHeight() + " px", card.getMeasuredHeight() <= list.getHeight());
                }
            }
        }
    }

    private int menuIndex(String target) {
        List<ListAppMenu> menu = home.getAppMenu().getListAppMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (target.equalsIgnoreCase(menu.get(i).getMenuItemTarget())) {
                return i;
            }
        }
        throw new AssertionError("the store menu has no " + target);
    }

    @Test
    public void theDrawerOpensTheStoresScreens() {
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity homeActivity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView drawer = homeActivity.navRecyclerView;
            assertEquals(home.getAppMenu().getListAppMenu().size(), drawer.getAdapter().getItemCount());
            layOut(drawer);

            // A screen opens once the drawer has closed.
            drawer.getChildAt(menuIndex("storeinfo")).performClick();
            assertEquals(StoreInfoActivity.class, homeActivity.gotoClass);

            // A tab is picked at once.
            drawer.getChildAt(menuIndex("orders")).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(homeActivity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentOrders);
        }
    }
}
