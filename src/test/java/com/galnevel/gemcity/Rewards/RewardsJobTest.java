/*
 * Checks the rewards screen against the server's own answers. Each test fetches the user's detail
 * and challenge list through ask, then opens RewardsActivity and compares its fragments' texts
 * with them. shown reads whichever fragment sits in the rewards frame, so each tab change is
 * followed by polling it rather than by a fixed wait. The signed-out test clears the stored user
 * first, which makes the points fragment show its sign-in prompt and start IntroScreenActivity
 * when tapped.
 */
package com.galnevel.gemcity.Rewards;

import static com.galnevel.gemcity.AccountTestSupport.ask;
import static com.galnevel.gemcity.ShopperTestSupport.row;
import static com.galnevel.gemcity.AccountTestSupport.signedInUser;
import static com.galnevel.gemcity.AccountTestSupport.waitFor;
import static com.galnevel.gemcity.BackendTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rewards screen's points and challenges tabs and its FAQ, and what a signed-out user
 * gets, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    /**
     * Null until a fragment is committed to frame_rewards, so callers poll it with waitFor or idle
     * the main looper before casting.
     */
    private static Fragment shown(RewardsActivity rewards) {
        return rewards.getSupportFragmentManager().findFragmentById(R.id.frame_rewards);
    }

    @Test
    public void aUserSeesPointsThenChallengesThenTheFaq() throws Exception {
        signedInUser("points");
        JsonObject mine = ask("Reward/RewardUserGetDetail");
        JsonArray challenges = ask("Reward/RewardChallengeGetList").getAsJsonArray("Challenges");
        try (ActivityController<RewardsActivity> controller = Robolectric.buildActivity(RewardsActivity.class).setup()) {
            RewardsActivity rewards = controller.get();
            // The tab opens on the user's rewards; the challenges tab also takes the dashboard, a reply of its own.
            waitFor("the points", () -> shown(rewards) instanceof FragmentPoints && rewards.rewardsDashboardResponse != null);
            FragmentPoints points = (FragmentPoints) shown(rewards);
            assertEquals(mine.get("TotalPointsDisplay").getAsString(), points.tv_total_points.getText().toString());
            assertEquals(mine.get("CurrentClubName").getAsString(), points.tv_current_club.getText().toString());
            // The label is "more for " plus NextClubName; for example, a NextClubName of "Gold"
            // reads "more for Gold".
            assertEquals("more for " + mine.get("NextClubName").getAsString(), points.tv_next_club_name.getText().toString());
            assertEquals(View.GONE, points.askSignInLayout.getVisibility());

            // The click swaps the fragment in the frame, and its adapter is set only once the
            // challenge reply is handled, hence the second condition in the wait.
            rewards.tvChallengesTab.performClick();
            waitFor("the challenges", () -> shown(rewards) instanceof FragmentChallenges
                    && ((FragmentChallenges) shown(rewards)).challeges_recyler_view.getAdapter() != null);
            FragmentChallenges tab = (FragmentChallenges) shown(rewards);
            // A user without store credit gets no store credit row.
            assertEquals(challenges.size(), tab.challeges_recyler_view.getAdapter().getItemCount());
            // get(0) needs the server to list at least one challenge. row finds that challenge by
            // its title, so the check holds wherever its row sits in the list.
            JsonObject first = challenges.get(0).getAsJsonObject();
            View firstRow = row(tab.challeges_recyler_view, R.id.tv_challenge_title, first.get("ChallengeTitle").getAsString());
            assertEquals(first.get("PointsForDisplay").getAsString(),
                    ((android.widget.TextView) firstRow.findViewById(R.id.tv_challenge_points)).getText().toString());
            // Each tab has an underline view: the chosen tab's is VISIBLE and the other's is
            // INVISIBLE, not GONE.
            assertEquals(View.VISIBLE, rewards.viewChallengesTab.getVisibility());
            assertEquals(View.INVISIBLE, rewards.viewPointsTab.getVisibility());

            rewards.imgFaq.performClick();
            Intent faq = shadowOf(rewards).getNextStartedActivity();
            assertEquals(FAQ_activity.class.getName(), faq.getComponent().getClassName());
            // The FAQ intent is replayed into FAQ_activity in a nested try, so it closes before
            // the rewards screen. Its web view must have been told to load a page ending in
            // /faq.html.
            try (ActivityController<FAQ_activity> faqController = Robolectric.buildActivity(FAQ_activity.class, faq).setup()) {
                assertEquals("FAQ", faqController.get().tvToolbarTitle.getText().toString());
                assertTrue(shadowOf(faqController.get().webViewTermsCond).getLastLoadedUrl().endsWith("/faq.html"));
            }
        }
    }

    @Test
    public void aSignedOutUserIsAskedToSignIn() {
        // Clearing the stored user data makes the screen treat the user as signed out; app()
        // supplies the context the singleton needs.
        SharedPrefencesSingleton.getInstance(app()).clearUserData();
        try (ActivityController<RewardsActivity> controller = Robolectric.buildActivity(RewardsActivity.class).setup()) {
            RewardsActivity rewards = controller.get();
            // Idling commits the fragment transaction, so shown returns the points fragment rather
            // than null.
            shadowOf(Looper.getMainLooper()).idle();
            FragmentPoints points = (FragmentPoints) shown(rewards);
            assertEquals(View.VISIBLE, points.askSignInLayout.getVisibility());
            assertEquals(View.GONE, points.profile_layout.getVisibility());
            points.askSignInLayout.performClick();
            assertEquals(IntroScreenActivity.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
