/*
 * Checks where each promotion in store 1's home response leads when its EventsAdapter page is
 * tapped: the event promotion starts EventDetails with its EventId, the other starts
 * SearchResultActivity with its product_promotion text. Pages are built one at a time in a bare
 * host activity. Each click's started intent is reduced to a string such as "SearchResultActivity
 * Cabernet" and collected in promotion order for one comparison.
 */
package com.galnevel.gemcity.Home;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galnevel.gemcity.Events.EventDetails;
import com.galnevel.gemcity.BackendTestSupport;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's promotions, as its store home sends them, open what the app's code makes of
 * them: the event promotion its event, the other its search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSeedJobTest {

    @Before
    public void guestAtStore1() {
        // Cleared preferences mean no user or store from an earlier test affects the promotions.
        SharedPrefencesSingleton.getInstance(app()).clear();
    }

    @Test
    public void theSeedsPromotionsOpenTheirEventAndTheirSearch() {
        List<PromotionList> promotions = BackendTestSupport.loadStoreHome(1).getPromotionList();
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity host = controller.get();
            EventsAdapter adapter = new EventsAdapter(host, promotions);
            List<String> opened = new ArrayList<>();
            for (int i = 0; i < promotions.size(); i++) {
                // instantiateItem into a throwaway container yields the page view without needing
                // a ViewPager.
                View page = (View) adapter.instantiateItem(new FrameLayout(host), i);
                // Runs work the page posted before it is clicked.
                shadowOf(Looper.getMainLooper()).idle();
                page.performClick();
                Intent next = shadowOf(host).getNextStartedActivity();
                // The short class name may carry package segments, so everything up to the last
                // dot is cut away below, leaving the simple name followed by the extra.
                String screen = next.getComponent().getShortClassName();
                if (EventDetails.class.getName().equals(next.getComponent().getClassName())) {
                    screen += " " + next.getIntExtra("EventId", 0);
                } else {
                    screen += " " + next.getStringExtra("product_promotion");
                }
                opened.add(screen.substring(screen.lastIndexOf('.') + 1));
            }
            // The order follows the promotion list: the search promotion first, then event 1.
            assertEquals(List.of(SearchResultActivity.class.getSimpleName() + " Cabernet", EventDetails.class.getSimpleName() + " 1"), opened);
        }
    }
}
