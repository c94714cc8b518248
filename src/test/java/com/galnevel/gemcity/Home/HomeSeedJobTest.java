package com.galnevel.gemcity.Home;

import static com.galnevel.gemcity.Part1TestSupport.app;
import static com.galnevel.gemcity.Part1TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.galnevel.gemcity.Events.EventDetails;
import com.galnevel.gemcity.Part1TestSupport;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's promotions and ads, as its store home and ad calls send them, open what the
 * app's code makes of them: the event promotion its event, every ad its product.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSeedJobTest {

    @Before
    public void guestAtStore1() {
        SharedPrefencesSingleton.getInstance(app()).clear();
    }

    @Test
    public void theSeedsPromotionsOpenTheirEventAndTheirSearch() {
        List<PromotionList> promotions = Part1TestSupport.loadStoreHome(1).getPromotionList();
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity host = controller.get();
            EventsAdapter adapter = new EventsAdapter(host, promotions);
            List<String> opened = new ArrayList<>();
            for (int i = 0; i < promotions.size(); i++) {
                View page = (View) adapter.instantiateItem(new FrameLayout(host), i);
                shadowOf(Looper.getMainLooper()).idle();
                page.performClick();
                Intent next = shadowOf(host).getNextStartedActivity();
                String screen = next.getComponent().getShortClassName();
                if (EventDetails.class.getName().equals(next.getComponent().getClassName())) {
                    screen += " " + next.getIntExtra("EventId", 0);
                } else {
                    screen += " " + next.getStringExtra("product_promotion");
                }
                opened.add(screen.substring(screen.lastIndexOf('.') + 1));
            }
            assertEquals(List.of(SearchResultActivity.class.getSimpleName() + " Cabernet", EventDetails.class.getSimpleName() + " 1"), opened);
        }
    }

    @Test
    public void everySeedAdOpensItsProduct() throws Exception {
        Part1TestSupport.loadStoreHome(1);
        List<Integer> products = new ArrayList<>();
        for (int[] where : new int[][]{{0, 0}, {2, 0}, {2, 21}}) {
            JsonObject body = new JsonObject();
            body.addProperty("AppId", 10801);
            body.addProperty("StoreId", 1);
            body.addProperty("PopupType", 1);
            body.addProperty("CategoryId", where[0]);
            body.addProperty("TypeId", where[1]);
            for (JsonElement row : post(TestApp.server, "Store/GetMarketAds", body).getAsJsonArray("ListAds")) {
                InAppAdsList ad = new Gson().fromJson(row, InAppAdsList.class);
                Intent intent = new Intent(app(), InAppAd.class);
                intent.putExtra("add", ad);
                intent.putExtra("from_api", true);
                Utility.setIsAdViewed(false);
                try (ActivityController<InAppAd> controller = Robolectric.buildActivity(InAppAd.class, intent).setup()) {
                    controller.get().imgAd.performClick();
                    Intent next = shadowOf(controller.get()).getNextStartedActivity();
                    assertEquals(ad.getAdTitle(), ProductDetailActivity.class.getName(), next.getComponent().getClassName());
                    products.add(next.getIntExtra("product_id", 0));
                }
            }
        }
        assertEquals(List.of(109, 105, 103), products);
    }
}
