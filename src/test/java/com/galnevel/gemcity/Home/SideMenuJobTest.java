/*
 * Walks every item of the side menu, which is built from the saved store home's app menu. Tab
 * targets must put the expected fragment in the home frame, and screen targets must start the
 * expected activity, which must then set up without finishing. TABS and SCREENS together must
 * cover the whole menu, as the item count asserts. The drawer is opened and closed through slide,
 * which steps the main looper clock and calls computeScroll so the slide animation finishes.
 * Intents started without a tap are drained with Screens.nextStarted before the next check.
 */
package com.galnevel.gemcity.Home;

import static com.galnevel.gemcity.MenuScreensTestSupport.browseAsGuest;
import static com.galnevel.gemcity.MenuScreensTestSupport.signInNewUser;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.galnevel.gemcity.AbcDeals.AbcDealsListActivity;
import com.galnevel.gemcity.AbcDeals.AbcDealsTypeFragment;
import com.galnevel.gemcity.AdsPromotions.AddInternalinkActivity;
import com.galnevel.gemcity.AdsPromotions.AdsStatusActivity;
import com.galnevel.gemcity.Favourites.FragmentFavourites;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Loyality.LoyalityCardActivity;
import com.galnevel.gemcity.Orders.FragmentOrders;
import com.galnevel.gemcity.PartyPlanner.PartyPlannerActivity;
import com.galnevel.gemcity.Profile.ProfileActivity;
import com.galnevel.gemcity.Receipe.FragmentReceipe;
import com.galnevel.gemcity.Refer.InviteFriendsActivity;
import com.galnevel.gemcity.Rewards.RewardsActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.Search.FragmentSearch;
import com.galnevel.gemcity.StoreInfo.StoreInfoActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.WineClub.WineClubListActivity;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screens nothing else opens are reached through the side menu, which the store
 * home's app menu builds; every target of the menu opens its tab or screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuJobTest {

    /**
     * Screen targets mapped to the activity each must start; LinkedHashMap keeps the tap order
     * fixed, and two targets share AddInternalinkActivity.
     */
    private static final Map<String, Class<?>> SCREENS = new LinkedHashMap<>();
    /**
     * Tab targets mapped to the fragment each must leave in frame_layout.
     */
    private static final Map<String, Class<? extends Fragment>> TABS = new LinkedHashMap<>();

    static {
        TABS.put("home", FragmentHome.class);
        TABS.put("shop", FragmentSearch.class);
        TABS.put("favourites", FragmentFavourites.class);
        TABS.put("orders", FragmentOrders.class);
        TABS.put("recipes", FragmentReceipe.class);
        TABS.put("deals", AbcDealsTypeFragment.class);
        SCREENS.put("partyplanner", PartyPlannerActivity.class);
        SCREENS.put("wineclub", WineClubListActivity.class);
        SCREENS.put("abcdeals", AbcDealsListActivity.class);
        SCREENS.put("rewards", RewardsActivity.class);
        SCREENS.put("loyaltycard", LoyalityCardActivity.class);
        SCREENS.put("invite", InviteFriendsActivity.class);
        SCREENS.put("notification", AdsStatusActivity.class);
        SCREENS.put("storeinfo", StoreInfoActivity.class);
        SCREENS.put("switchstore", StoreSelectionActivity.class);
        SCREENS.put("profile", ProfileActivity.class);
        SCREENS.put("accessibility", AddInternalinkActivity.class);
        SCREENS.put("privacy policy", AddInternalinkActivity.class);
    }

    @Before
    public void setUp() {
        // These static flags outlive a single test, so each test starts with all four false.
        AppConstants.isReceipe = false;
        AppConstants.isAbcDeals = false;
        AppConstants.isOrders = false;
        AppConstants.isSearch = false;
    }

    /** Lets the drawer's slide run to its end: the frames Robolectric does not draw by itself. */
    private static void slide(HomeActivity home) {
        // 50 steps of 20 ms advance the clock by one second, with computeScroll moving the
        // drawer's slide on at each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.mDrawerLayout.computeScroll();
        }
    }

    /** Opens the drawer, taps the row of the target and lets the drawer close. */
    private static void tap(HomeActivity home, String target) {
        home.openDrawer();
        slide(home);
        // A row tapped before the drawer is fully open could miss, so the open state is asserted
        // first.
        assertTrue(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        layOut(home.navRecyclerView);
        for (int i = 0; i < home.navRecyclerView.getChildCount(); i++) {
            // Row i is matched against menu item i of the saved response, so the rows are taken to
            // follow menu order; only laid-out rows are searched.
            if (target.equalsIgnoreCase(RealmUitlity.getSavedStoreHomeResponse().getAppMenu().getListAppMenu().get(i).getMenuItemTarget())) {
                home.navRecyclerView.getChildAt(i).performClick();
                slide(home);
                // The drawer must be closed again before the next tap opens it.
                assertFalse(home.mDrawerLayout.isDrawerOpen(GravityCompat.START));
                return;
            }
        }
        throw new AssertionError("the menu has no " + target);
    }

    @Test
    public void everyMenuTargetOpensItsTabOrScreen() throws Exception {
        signInNewUser("drawer");
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            // 6 tabs plus 12 screens make 18 menu items.
            assertEquals(TABS.size() + SCREENS.size(), home.navRecyclerView.getAdapter().getItemCount());
            // Clears intents the home screen started on its own, so the first screen check reads
            // the drawer's intent.
            while (Screens.nextStarted() != null) {
                // what the home screen opened by itself
            }

            for (Map.Entry<String, Class<? extends Fragment>> tab : TABS.entrySet()) {
                tap(home, tab.getKey());
                // isInstance is false for a null fragment, so an empty frame also fails with the
                // target's name.
                assertTrue(tab.getKey(), tab.getValue().isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout)));
            }
            for (Map.Entry<String, Class<?>> screen : SCREENS.entrySet()) {
                tap(home, screen.getKey());
                Intent opened = Screens.nextStarted();
                assertNotNull(screen.getKey(), opened);
                assertEquals(screen.getKey(), screen.getValue().getName(), opened.getComponent().getClassName());
                // The screen comes up from the drawer's intent.
                try (ActivityController<Activity> shown = Robolectric.buildActivity(
                        (Class<Activity>) screen.getValue().asSubclass(Activity.class), opened).setup()) {
                    // A screen still running after setup has accepted the drawer's intent.
                    assertFalse(screen.getKey(), shown.get().isFinishing());
                }
                // Clears whatever the opened screen started, so the next target's check reads only
                // its own intent.
                while (Screens.nextStarted() != null) {
                    // what the screen opened by itself
                }
            }
        }
    }

    @Test
    public void aGuestsProfileItemOpensTheSignIn() {
        // As a guest, the profile target leads to IntroScreenActivity instead of ProfileActivity.
        browseAsGuest();
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            // Drains the home screen's own intents so the next one read comes from the profile
            // tap.
            while (Screens.nextStarted() != null) {
                // what the home screen opened by itself
            }
            tap(home, "profile");
            assertEquals(IntroScreenActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }
}
