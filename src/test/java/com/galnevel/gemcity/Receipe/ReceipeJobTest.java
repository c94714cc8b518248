/*
 * Drives the recipes tab, the recipe detail screen and the recipe filter screen through
 * Robolectric, checking likes against the server's own count. openRecipesTab switches the home
 * screen to the recipes fragment and waits for its list; titles reads the laid-out rows.
 * openRecipe builds the detail screen from an intent and waits for the recipe's own title, so its
 * reply is in place before a test acts. serverLikes asks the server for a recipe's like count,
 * giving the number before and after each like or unlike.
 */
package com.galnevel.gemcity.Receipe;

import static com.galnevel.gemcity.MenuScreensTestSupport.signInNewUser;
import static com.galnevel.gemcity.MenuScreensTestSupport.text;
import static com.galnevel.gemcity.BackendTestSupport.app;
import static com.galnevel.gemcity.BackendTestSupport.layOut;
import static com.galnevel.gemcity.BackendTestSupport.post;
import static com.galnevel.gemcity.BackendTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.Receipe.Filters.RecipeFiltersActivity;
import com.galnevel.gemcity.Screens;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.TestApp;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.shoreview.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The recipes tab lists the store's recipes, a tile opens the recipe, a like is counted by
 * the server, and the filter screen narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceipeJobTest {

    /**
     * These flags are static app state; resetting them before each test gives every test the same
     * starting state.
     */
    @Before
    public void setUp() {
        AppConstants.isReceipe = false;
        AppConstants.isAbcDeals = false;
    }

    /**
     * Carries only the recipe id, so the count is the server's total and not tied to the signed-in
     * user.
     */
    private static int serverLikes(int recipeId) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("RecipeId", recipeId);
        return post(TestApp.server, "Recipe/RecipeGetDetail", body).getAsJsonObject("RecipeDetail").get("LikesCount").getAsInt();
    }

    private static List<String> titles(RecyclerView list) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i).findViewById(R.id.tv_receipe_title)));
        }
        return out;
    }

    private static FragmentReceipe openRecipesTab(HomeActivity home) {
        home.findViewById(R.id.layout_recipes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is found as the fragment now in the home screen's frame, which the idle above
        // has let commit.
        FragmentReceipe tab = (FragmentReceipe) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor("the recipes", () -> tab.receipeRecyclerView.getAdapter().getItemCount() > 0);
        return tab;
    }

    private static ActivityController<ReceipeDetailActivity> openRecipe(String recipeId, String title) {
        Intent intent = new Intent(app(), ReceipeDetailActivity.class);
        intent.putExtra("ReceipeID", recipeId);
        return openRecipe(intent, title);
    }

    /** Opens the recipe and waits for its own title from the detail reply (the layout's is "Recipe"). */
    private static ActivityController<ReceipeDetailActivity> openRecipe(Intent intent, String title) {
        // setup() runs create, start and resume, so the detail request has already been sent when
        // the wait begins.
        ActivityController<ReceipeDetailActivity> controller = Robolectric.buildActivity(ReceipeDetailActivity.class, intent).setup();
        waitFor("the recipe", () -> title.equals(text(controller.get().tvReceipeTitle)));
        return controller;
    }

    @Test
    public void aRecipeFromTheTabOpensAndTakesALike() throws Exception {
        signInNewUser("recipes");
        int likesBefore = serverLikes(1);
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            FragmentReceipe tab = openRecipesTab(controller.get());
            List<String> shown = titles(tab.receipeRecyclerView);
            // The store's recipe list holds three recipes, and all three rows are laid out here.
            assertEquals(3, shown.size());
            // Row order in shown matches child order, so the title's index picks that recipe's
            // tile.
            tab.receipeRecyclerView.getChildAt(shown.indexOf("Old Ridge Old Fashioned")).performClick();
            Intent next = Screens.nextStarted();
            assertEquals(ReceipeDetailActivity.class.getName(), next.getComponent().getClassName());
            // The recipe id travels as a string extra; "1" is the recipe serverLikes(1) reads.
            assertEquals("1", next.getStringExtra("ReceipeID"));

            try (ActivityController<ReceipeDetailActivity> opened = openRecipe(next, "Old Ridge Old Fashioned")) {
                ReceipeDetailActivity detail = opened.get();
                assertEquals("Old Ridge Old Fashioned", text(detail.tvReceipeTitle));
                assertTrue(text(detail.tvReceipeIng).contains("2 oz Old Ridge Bourbon"));
                assertEquals("" + likesBefore, text(detail.like_count));
                // The shop list's rating is one star beside the average, and it is filled.
                waitFor("the shop list", () -> detail.rv_shopOnlist.getAdapter() != null);
                layOut(detail.rv_shopOnlist);
                // Only the first shop-list row is checked; its single star stands for the average
                // and must be full.
                RatingBar star = detail.rv_shopOnlist.getChildAt(0).findViewById(R.id.rtbProductRating);
                assertEquals(star.getMax(), star.getProgress());

                detail.ll_like.performClick();
                // Waits for the screen's own copy of the recipe to flip to liked, which follows
                // the server's reply.
                waitFor("the like", () -> detail.receipeDetailResponse.getRecipeDetail().isLike());
                // One like adds exactly one to the server's count, and the label shows the same
                // number.
                assertEquals(likesBefore + 1, serverLikes(1));
                assertEquals("" + (likesBefore + 1), text(detail.like_count));

                detail.ll_like.performClick();
                waitFor("the unlike", () -> !detail.receipeDetailResponse.getRecipeDetail().isLike());
                // Unliking takes the count back to where it started, both on the server and on
                // screen.
                assertEquals(likesBefore, serverLikes(1));
                assertEquals("" + likesBefore, text(detail.like_count));
            }
        }
    }

    @Test
    public void aTagPickedInTheFiltersNarrowsTheList() throws Exception {
        signInNewUser("recipefilter");
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            FragmentReceipe tab = openRecipesTab(home);
            // With no filters chosen the count badge stays hidden.
            assertEquals(View.GONE, tab.tvFilterCount.getVisibility());
            tab.layoutFilter.performClick();
            Intent asked = Screens.nextStarted();
            assertEquals(RecipeFiltersActivity.class.getName(), asked.getComponent().getClassName());

            RecipeFiltersActivity filters = Robolectric.buildActivity(RecipeFiltersActivity.class, asked).setup().get();
            RecyclerView menu = filters.findViewById(R.id.typeRecyclerView);
            RecyclerView values = filters.findViewById(R.id.categoryRecyclerView);
            waitFor("the filters", () -> menu.getAdapter() != null);
            layOut(menu);
            // The menu: Base Liquor, Brands, Tags, Price, Reviews.
            menu.getChildAt(2).performClick();
            layOut(values);
            // Only the row reading "Summer" is clicked, so exactly one tag is chosen.
            for (int i = 0; i < values.getChildCount(); i++) {
                View row = values.getChildAt(i);
                if ("Summer".equals(text(row.findViewById(R.id.tv_sub_category_name)))) {
                    row.performClick();
                }
            }
            filters.findViewById(R.id.img_apply_filter).performClick();
            assertTrue(filters.isFinishing());

            // Robolectric does not pass results between screens built separately, so the filter's
            // result is handed to the home screen by hand.
            shadowOf(home).receiveResult(asked, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
            // Filtering on the one tag leaves two of the three recipes, and the badge counts one
            // chosen filter.
            waitFor("the filtered recipes", () -> tab.receipeRecyclerView.getAdapter().getItemCount() == 2);
            List<String> shown = titles(tab.receipeRecyclerView);
            assertTrue(shown.contains("Garden Gin & Tonic"));
            assertTrue(shown.contains("Sunvale Sangria"));
            assertEquals("1", text(tab.tvFilterCount));
        }
    }

    @Test
    public void aRecipeLeftThroughTheCartNoLongerCountsTheNextRecipesLikes() throws Exception {
        signInNewUser("recipecart");
        try (ActivityController<ReceipeDetailActivity> first = openRecipe("3", "Sunvale Sangria")) {
            // Opening the cart from the detail screen also finishes it.
            first.get().imgCart.performClick();
            assertEquals(ShoppingCartActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
            assertTrue(first.get().isFinishing());
            // What the system does with a finished screen.
            first.pause().stop().destroy();
        }
        // Read only after the first screen is destroyed, so it holds nothing the first screen did.
        int likesBefore = serverLikes(3);
        try (ActivityController<ReceipeDetailActivity> controller = openRecipe("3", "Sunvale Sangria")) {
            ReceipeDetailActivity detail = controller.get();
            detail.ll_like.performClick();
            waitFor("the like", () -> detail.receipeDetailResponse.getRecipeDetail().isLike());
            detail.ll_like.performClick();
            waitFor("the unlike", () -> !detail.receipeDetailResponse.getRecipeDetail().isLike());
            // Like then unlike must leave the count exactly where it was; if the destroyed screen
            // also reacted, the server and label would drift from likesBefore.
            assertEquals(likesBefore, serverLikes(3));
            assertEquals("" + likesBefore, text(detail.like_count));
        }
    }
}
