/*
 * Drives the product detail screen end to end through Robolectric and checks both the screen and
 * the server's own product detail. openProduct builds the screen for a product id, records its
 * controller in opened, and waits until that product's reply is on screen. closeScreens then
 * closes every opened controller after each test. serverDetail posts a fresh guest request, so a
 * count read from it can be compared before and after a rating. shown and successMessage idle the
 * main looper and look dialogs up by fragment tag, because the screen reuses one tag for both the
 * rating and report dialogs.
 */
package com.galnevel.gemcity.Product;

import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.ShopperTestSupport.freshShopperAtStore1;
import static com.galnevel.gemcity.ShopperTestSupport.nextStartedOf;
import static com.galnevel.gemcity.ShopperTestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galnevel.gemcity.BackendTestSupport;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SignInAskActivity;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page with its reviews; rating a product (a new rating changes the average the
 * server keeps), changing one's rating, reporting a review, all reviews, and the guest's limits.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobTest {

    /**
     * Every controller a test builds is added here, so the screens are closed even when an
     * assertion fails part way through.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Closes in reverse order of opening, so a page opened over another is closed before the
        // one beneath it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
    }

    private ProductDetailActivity openProduct(int pid) {
        Intent intent = new Intent(app(), ProductDetailActivity.class);
        intent.putExtra("product_id", pid);
        // setup() runs create, start and resume, so the screen has already sent its detail request
        // when this returns.
        ActivityController<ProductDetailActivity> controller = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup();
        opened.add(controller);
        ProductDetailActivity page = controller.get();
        // The pid check matters when two pages are open: only this product's reply counts, not the
        // last reply any page received.
        assertTrue(Screens.waitFor(() -> page.pd_details_layout.getVisibility() == View.VISIBLE
                && page.productResponse != null && page.productResponse.getProduct().getPid() == pid));
        return page;
    }

    /** The server's own product detail, as a fresh guest would get it. */
    private static JsonObject serverDetail(int pid) throws Exception {
        // Carries no session or user, so the reply is what a guest sees and does not depend on
        // which shopper the test signed in.
        JsonObject body = new JsonObject();
        body.addProperty("AppId", AppConstants.APP_ID);
        body.addProperty("StoreId", 1);
        body.addProperty("PID", pid);
        return post(TestApp.server, "Product/ProductGetDetail", body);
    }

    private static <T extends Fragment> T shown(ProductDetailActivity page, String tag, Class<T> type) {
        // Idling first lets a pending fragment transaction commit, otherwise findFragmentByTag can
        // still return null right after the click.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag(tag);
        // isInstance also rejects null, so the assertion fails both when no dialog is shown and
        // when a different dialog holds the tag.
        assertTrue(type.getSimpleName() + " is shown", type.isInstance(fragment));
        return type.cast(fragment);
    }

    private static String successMessage(ProductDetailActivity page, String tag) {
        // Waits for a SuccessDialogue rather than any fragment, since the rating dialog itself
        // held the same tag a moment earlier.
        assertTrue(Screens.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(tag) instanceof com.galnevel.gemcity.Utility.SuccessDialogue));
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        String message = ((TextView) dialog.getView().findViewById(R.id.tv_success)).getText().toString();
        // Read, the message is closed as the shopper would.
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        // Lets the dismissal complete so the tag is free before the next dialog in the same test
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void aShoppersRatingChangesTheAverageOnTheServer() throws Exception {
        freshShopperAtStore1("rating");
        // The count is read from the server before the page opens, so the expected label below
        // does not rely on the screen's own copy.
        int before = serverDetail(107).get("ReviewTotalCount").getAsInt();
        ProductDetailActivity page = openProduct(107);
        assertEquals("Hillcrest Cabernet Sauvignon", page.tv_item_name.getText().toString());
        // Singular only for exactly one: a count of 1 must read "1 review", and a count of 3 must
        // read "3 reviews".
        assertEquals(before + (before == 1 ? " review" : " reviews"), page.tv_no_reviews.getText().toString());

        page.tv_write_review.performClick();
        // The write-review dialog is looked up under the tag the screen gives it,
        // "fragment_edit_ratng".
        ProductRatingDialogueFragment dialog = shown(page, "fragment_edit_ratng", ProductRatingDialogueFragment.class);
        dialog.rbUserRating.setRating(1);
        dialog.edtReviewDesc.setText("Too tannic for me.");
        dialog.btnSubmitRating.performClick();

        assertEquals("Thanks for your review!", successMessage(page, "fragment_edit_ratng"));
        JsonObject after = serverDetail(107);
        // One new rating from a new shopper raises the server's total by exactly one.
        assertEquals(before + 1, after.get("ReviewTotalCount").getAsInt());
        // The page is fetched again and shows the server's new average, the shopper's own review
        // and the one-star share in the rating summary.
        String average = String.valueOf(after.get("RatingAverage").getAsFloat());
        assertTrue(Screens.waitFor(() -> average.equals(page.tv_rating.getText().toString())));
        assertEquals(View.VISIBLE, page.user_rating_layout.getVisibility());
        assertEquals("Too tannic for me.", page.tv_user_rating_desc.getText().toString());
        assertTrue(page.progress_one_star.getProgress() > 0);
        // Only a one-star rating was added, so the five-star bar must stay empty; this assumes the
        // product had no five-star ratings before.
        assertEquals(0, page.progress_five_star.getProgress());
    }

    @Test
    public void aSecondRatingReplacesTheFirst() throws Exception {
        freshShopperAtStore1("rerating");
        ProductDetailActivity page = openProduct(111);
        // Read after the page opens but before any rating, so it is still the count without this
        // shopper.
        int before = serverDetail(111).get("ReviewTotalCount").getAsInt();
        page.tv_write_review.performClick();
        ProductRatingDialogueFragment dialog = shown(page, "fragment_edit_ratng", ProductRatingDialogueFragment.class);
        dialog.rbUserRating.setRating(5);
        dialog.btnSubmitRating.performClick();
        successMessage(page, "fragment_edit_ratng");
        assertTrue(Screens.waitFor(() -> page.user_rating_layout.getVisibility() == View.VISIBLE));

        // The edit icon opens the dialog with the rating given.
        page.img_edit_rating.performClick();
        dialog = shown(page, "fragment_edit_ratng", ProductRatingDialogueFragment.class);
        // The dialog is pre-filled from the shopper's earlier five-star rating, within a float
        // tolerance of 0.01.
        assertEquals(5f, dialog.rbUserRating.getRating(), 0.01);
        dialog.rbUserRating.setRating(1);
        dialog.btnSubmitRating.performClick();
        assertEquals("Your review has been updated.", successMessage(page, "fragment_edit_ratng"));
        JsonObject after = serverDetail(111);
        // Two submissions from one shopper add only one review: the second replaces the first, so
        // the total is before + 1, not before + 2.
        assertEquals(before + 1, after.get("ReviewTotalCount").getAsInt());
    }

    @Test
    public void aReportedReviewIsAcknowledged() throws Exception {
        freshShopperAtStore1("report");
        ProductDetailActivity page = openProduct(103);
        // Captured before reporting so the test can show the report leaves the displayed review in
        // place.
        String shownReviewer = page.tv_rated_user_name.getText().toString();
        page.tv_report.performClick();
        // The report dialog reuses the rating dialog's tag, so the type check is what tells the
        // two apart.
        ProductReportDialogueFragment dialog = shown(page, "fragment_edit_ratng", ProductReportDialogueFragment.class);
        assertEquals("Old Ridge Bourbon", dialog.tvProductName.getText().toString());
        // The dialog must quote the review text shown on the page.
        assertEquals(page.tv_rating_desc.getText().toString(), dialog.tvReviewDesc.getText().toString());
        dialog.edtReportReason.setText("Off topic");
        dialog.btnReport.performClick();
        // The acknowledgement is looked up under a different tag than the report dialog,
        // "report_abuce_review".
        String message = successMessage(page, "report_abuce_review");
        assertTrue(message, !message.isEmpty());
        // The server's recorded calls are joined into one string, so this only checks that a
        // report request was sent at least once.
        assertTrue(TestApp.server.calls().toString().contains("Product/ProductAbuseReport"));
        assertEquals(shownReviewer, page.tv_rated_user_name.getText().toString());
    }

    @Test
    public void seeAllListsEveryReview() throws Exception {
        freshShopperAtStore1("reviews");
        ProductDetailActivity page = openProduct(103);
        // The total the product page received is the number of rows the full list must load.
        int count = page.productResponse.getReviewTotalCount();
        assertEquals(View.VISIBLE, page.tv_see_all_reviews.getVisibility());
        page.tv_see_all_reviews.performClick();
        // The started intent is built into a real screen here, because Robolectric records the
        // start but does not launch it.
        Intent all = nextStartedOf(ProductReviewsActivity.class);
        assertNotNull(all);
        ActivityController<ProductReviewsActivity> controller = Robolectric.buildActivity(ProductReviewsActivity.class, all).setup();
        // Registered with opened so the reviews screen is closed with the others after the test.
        opened.add(controller);
        ProductReviewsActivity reviews = controller.get();
        assertTrue(Screens.waitFor(() -> reviews.reviewList.size() == count));
        assertEquals("Old Ridge Bourbon", reviews.tvToolbarTitle.getText().toString());
        // rowTexts reads the user-name views of the list's rows, which must include a reviewer
        // known from the server's data.
        assertTrue(rowTexts(reviews.reviewsRecyclerView, R.id.tv_user_name).contains("Dana K."));
    }

    @Test
    public void thePageShowsOnlyWhatItFillsAndCanBeRead() throws Exception {
        freshShopperAtStore1("badge");
        // The theme colour the home screen takes from the store.
        AppConstants.themeColor = RealmUitlity.getSavedStoreHomeResponse().getMainColor();
        ProductDetailActivity page = openProduct(103);
        assertEquals(View.VISIBLE, page.tv_top_seller.getVisibility());
        // Text against badge background must reach a contrast ratio of at least 3:1; the cast
        // means the background must be a plain ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(page.tv_top_seller.getCurrentTextColor(),
                ((ColorDrawable) page.tv_top_seller.getBackground()).getColor()) >= 3);
        // The average (4.5) is written beside a single star, which is filled.
        assertEquals(page.rtbProductRating.getMax(), page.rtbProductRating.getProgress());
        // No code answers the subscribe button or fills the not-available text.
        assertEquals(View.GONE, page.btn_subscribe.getVisibility());
        assertEquals(View.GONE, page.tv_no_product_text.getVisibility());

        // A sale's struck list price: the top margin the screen gives it lands on the category line.
        ProductDetailActivity sale = openProduct(105);
        // Window coordinates put both views on one axis even though they sit in different parents.
        int[] category = new int[2], listPrice = new int[2];
        sale.tvItemCategory.getLocationInWindow(category);
        sale.tv_retail_price_text.getLocationInWindow(listPrice);
        // Right edge of the category's first line is its left x plus left padding plus line width;
        // for example 40 + 0 + 120 = 160 means the list price must start past 160.
        assertTrue(category[0] + sale.tvItemCategory.getTotalPaddingLeft() + sale.tvItemCategory.getLayout().getLineWidth(0) < listPrice[0]);
    }

    @Test
    public void aPageKeepsItsProductWhenAnotherIsOpenedOverIt() throws Exception {
        freshShopperAtStore1("twopages");
        ProductDetailActivity first = openProduct(103);
        // The second page stays open over the first and is closed with it after the test.
        openProduct(105);
        shadowOf(Looper.getMainLooper()).idle();
        // The first page must still hold product 103 after the second page's reply has been
        // delivered on the main looper.
        assertEquals(103, first.productResponse.getProduct().getPid());
        assertEquals("Old Ridge Bourbon", first.tv_item_name.getText().toString());
    }

    @Test
    public void aReviewTheServerNoLongerListsIsNotShownFromTheSavedPage() throws Exception {
        freshShopperAtStore1("stale");
        // The page was saved while the product still had a review; the server now lists none.
        JsonObject saved = serverDetail(105);
        // Saves a copy of product 105 that carries another product's reviews and a count of 2,
        // standing for a page cached while reviews existed.
        saved.add("ProductReviewList", serverDetail(103).getAsJsonArray("ProductReviewList"));
        saved.addProperty("ReviewTotalCount", 2);
        // Stored under 105 so the screen finds this copy when it opens that product, before the
        // server's reply arrives.
        RealmUitlity.saveProductDetailToRealm(new Gson().fromJson(saved, ProductResponseModel.class), 105);
        ProductDetailActivity page = openProduct(105);
        // The later server reply, with no reviews, must replace the cached list rather than merge
        // with it.
        assertTrue(Screens.waitFor(() -> page.productResponse.getProductReviewList().isEmpty()));
        assertEquals(View.GONE, page.other_rating_layout.getVisibility());
    }

    @Test
    public void aGuestIsSentToSignInToReviewAndCannotReport() throws Exception {
        // Clearing the preferences leaves no signed-in user, so the page opens as a guest.
        SharedPrefencesSingleton.getInstance(app()).clear();
        BackendTestSupport.loadStoreHome(1);
        ProductDetailActivity page = openProduct(103);
        page.tv_write_review.performClick();
        // A guest's write-review tap starts the sign-in prompt instead of opening the rating
        // dialog.
        assertNotNull(nextStartedOf(SignInAskActivity.class));
        page.tv_report.performClick();
        assertEquals("Please login report", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Neither tap may leave a rating or report dialog behind under the shared tag.
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("fragment_edit_ratng"));
    }
}
