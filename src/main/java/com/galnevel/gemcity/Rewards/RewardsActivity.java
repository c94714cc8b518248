/*
 * Hosts the rewards tabs and watches three shared observers: user rewards, rewards dashboard and
 * errors. Their answers arrive through update, on whatever thread reports them. Each tab switch
 * builds a new fragment that is given the responses held at that moment, so data that arrives
 * later reaches a fragment only when its tab is rebuilt. isTabShown makes sure only the first
 * answer or error opens a tab. The observers are removed when the activity closes or is destroyed.
 */
package com.galnevel.gemcity.Rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.Rewards.RewardsDashboardObserver;
import com.galnevel.gemcity.Observers.Rewards.UserRewardsObserver;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

/**
 * The rewards screen: a Points tab (FragmentPoints) and a Challenges tab (FragmentChallenges)
 * under the toolbar, whose FAQ icon opens FAQ_activity. For a signed-in user it first fetches the
 * user's rewards and the rewards dashboard, which the tabs get as "user_rewards_response" and
 * "user_rewards_dashboard_response"; the Points tab opens when the user's rewards arrive. A
 * signed-out user gets the Points tab at once, which asks to sign in.
 */
public class RewardsActivity extends AppCompatActivity implements View.OnClickListener, Observer {

    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_faq)
    ImageView imgFaq;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.tv_points_tab)
    TextView tvPointsTab;
    @BindView(R.id.view_points_tab)
    View viewPointsTab;
    @BindView(R.id.tv_challenges_tab)
    TextView tvChallengesTab;
    @BindView(R.id.view_challenges_tab)
    View viewChallengesTab;
    @BindView(R.id.frame_rewards)
    FrameLayout frameRewards;

    UserRewardsResponse userRewardsResponse;
    RewardsDashboardResponse rewardsDashboardResponse;
    /**
     * Becomes true the first time any tab is shown, whether that happens by a click, a reply or an
     * error. After that, replies only update the stored data.
     */
    boolean isTabShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        ButterKnife.bind(this);
        activityContext = this;
        // Registering before the requests are sent means a fast reply can't arrive with no
        // listener in place.
        addObservers();
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        tvToolbarTitle.setText("Rewards");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        imgFaq.setOnClickListener(this);
        tvPointsTab.setOnClickListener(this);
        tvChallengesTab.setOnClickListener(this);

        // Both requests go out together, and their replies may come back in either order.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            // The loading dialog stays up until update opens the first tab, either from a rewards
            // reply or from an error.
            Utility.showORHideDialog(true, "");
            APICallSingleton.getInstance(activityContext).makeUserRewardsRequest(activityContext);
            APICallSingleton.getInstance(activityContext).makeRewardsDashboardRequest(activityContext);
        } else {
            showPointsTab();
        }
    }

    /**
     * The observers are shared singletons, so this activity stays registered with them, and
     * reachable from them, until deleteObservers runs.
     */
    private void addObservers() {
        UserRewardsObserver.getSharedInstance().addObserver(this);
        RewardsDashboardObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        UserRewardsObserver.getSharedInstance().deleteObserver(this);
        RewardsDashboardObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_faq:
                Utility.gotoActivity(activityContext, FAQ_activity.class, false, new Bundle());
                break;
            case R.id.tv_points_tab:
                showPointsTab();
                break;
            case R.id.tv_challenges_tab:
                showChallengesTab();
                break;
        }
    }

    private void showPointsTab() {
        isTabShown = true;
        setTabSelected(true);
        FragmentPoints fragmentPoints = FragmentPoints.newInstance("", "");
        // This depends on newInstance having set an arguments bundle. The response is null for a
        // signed-out user, or when an error came before the data.
        fragmentPoints.getArguments().putSerializable("user_rewards_response", userRewardsResponse);
        showFragment(fragmentPoints);
    }

    private void showChallengesTab() {
        isTabShown = true;
        setTabSelected(false);
        FragmentChallenges fragmentChallenges = FragmentChallenges.newInstance("", "");
        fragmentChallenges.getArguments().putSerializable("user_rewards_response", userRewardsResponse);
        // The dashboard response may still be null if its reply hasn't arrived, and in that case
        // the adapter never draws the Store Credit row.
        fragmentChallenges.getArguments().putSerializable("user_rewards_dashboard_response", rewardsDashboardResponse);
        showFragment(fragmentChallenges);
    }

    /**
     * Only one underline is visible at a time. The selected label takes the theme colour and the
     * other is reset to black.
     */
    private void setTabSelected(boolean isPoints) {
        viewPointsTab.setVisibility(isPoints ? View.VISIBLE : View.INVISIBLE);
        viewChallengesTab.setVisibility(isPoints ? View.INVISIBLE : View.VISIBLE);
        if (isPoints) {
            Utility.setTextViewTextColorToTheme(tvPointsTab);
            tvChallengesTab.setTextColor(getResources().getColor(R.color.black));
        } else {
            Utility.setTextViewTextColorToTheme(tvChallengesTab);
            tvPointsTab.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void showFragment(Fragment fragment) {
        // Replacing the fragment means only one tab lives in the frame at a time. Allowing state
        // loss lets a reply that lands after the state is saved still switch tabs without
        // throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_rewards, fragment).commitAllowingStateLoss();
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // The UI work is moved to the main thread, because the observers may notify from the
        // thread that finished the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof UserRewardsObserver && data != null) {
                    userRewardsResponse = (UserRewardsResponse) data;
                    // FragmentChallenges asks for the user's rewards again on every resume; only
                    // the first answer opens a tab.
                    if (!isTabShown) {
                        Utility.showORHideDialog(false, "");
                        showPointsTab();
                    }
                }
                if (observable instanceof RewardsDashboardObserver && data != null) {
                    rewardsDashboardResponse = (RewardsDashboardResponse) data;
                }
                // Any error before the first tab closes the loading dialog and opens Points, which
                // then works with whatever data has arrived so far.
                if (observable instanceof ErrorObserver && !isTabShown) {
                    Utility.showORHideDialog(false, "");
                    showPointsTab();
                }
            }
        });
    }

    private void closeActivity() {
        // Removing the observers before finish stops replies from reaching a closing screen. The
        // later call in onDestroy does nothing, because java.util.Observable ignores observers
        // that aren't registered.
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also covers screens closed by the system, which never go through closeActivity.
        deleteObservers();
    }
}
