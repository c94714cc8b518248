/*
 * Opens the store info screen as a guest, waits until its details arrive from the server, and
 * compares each field with the server's data for the store. The helper row lays out a list of
 * hours and joins the day and timing texts of one of its rows with a space, which gives the exact
 * strings asserted.
 */
package com.galnevel.gemcity.StoreInfo;

import static com.galnevel.gemcity.MenuScreensTestSupport.browseAsGuest;
import static com.galnevel.gemcity.MenuScreensTestSupport.text;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.shoreview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The store info screen shows the store's name, address, phone, opening hours and delivery
 * hours from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoJobTest {

    /**
     * position indexes the children on screen, not adapter positions. Reading row 6 therefore
     * assumes that all seven rows are laid out at once.
     */
    private static String row(RecyclerView list, int position) {
        layOut(list);
        View row = list.getChildAt(position);
        return text((TextView) row.findViewById(R.id.tv_day)) + " " + text((TextView) row.findViewById(R.id.tv_timings));
    }

    @Test
    public void theStoresDetailsAndHoursAreShown() {
        browseAsGuest();
        try (ActivityController<StoreInfoActivity> controller = Robolectric.buildActivity(StoreInfoActivity.class).setup()) {
            StoreInfoActivity info = controller.get();
            // mainLayout becoming visible is taken as the sign that the store details have been
            // filled in.
            waitFor("the store's details", () -> info.mainLayout.getVisibility() == View.VISIBLE);
            assertEquals("Gem City Spirits", text(info.txtStoreName));
            assertEquals("120 Market Street, Suite 4", text(info.txtStoreAddress));
            assertEquals("Springfield, OH, 45501", text(info.txtStoreAddress2));
            assertEquals("Tel: 9375550142", text(info.tctContactNo));

            // Seven rows, one per weekday. Friday at index 4 and Sunday at index 6 mean the list
            // starts on Monday at index 0.
            assertEquals(7, info.storeHoursRecylerView.getAdapter().getItemCount());
            assertEquals("Friday 9:00 AM- 11:00 PM", row(info.storeHoursRecylerView, 4));
            // The delivery list is read only after its layout is confirmed visible, because the
            // row check below would otherwise read rows that are not shown.
            assertEquals(View.VISIBLE, info.deliveryHoursLayout.getVisibility());
            assertEquals("Sunday 12:00 PM- 5:00 PM", row(info.deliveryHoursRecylerView, 6));
        }
    }
}
