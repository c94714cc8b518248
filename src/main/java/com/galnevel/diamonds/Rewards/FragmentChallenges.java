/*
 * Shows the rewards challenges list. onCreateView binds the views, reads two serialized responses
 * from the arguments and registers the fragment with two shared observables. Each onResume opens a
 * loading dialog and requests both the challenges and the user rewards. update() then runs on the
 * UI thread, builds the adapter from the challenges response and closes the dialog. The observers
 * stay registered from view creation until onDestroy.
 */
package com.galnevel.diamonds.Rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentChallenges extends Fragment implements Observer{

    ChallengesAdapter challengesAdapter;
    @BindView(R.id.challenges_list)RecyclerView challeges_recyler_view;
    RewardsDashboardResponse reward_dashboard_response;
    UserRewardsResponse userRewardsResponse;
    @BindView(R.id.root_layout)LinearLayout root_layout;

    /**
     * Both parameters are unused and the bundle starts empty. The two responses read in
     * onCreateView stay null unless entries are added to the arguments afterwards.
     */
    public static FragmentChallenges newInstance(String param1, String param2) {
        FragmentChallenges fragment = new FragmentChallenges();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);
        ButterKnife.bind(this,view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        challeges_recyler_view.setLayoutManager(mLayoutManager);
        Utility.customDialogConfig(getActivity());
        Bundle mainActivityData = getArguments();
        // A missing entry yields null. A null dashboard response turns off the extra row added in
        // update().
        userRewardsResponse = (UserRewardsResponse) mainActivityData.getSerializable("user_rewards_response");
        reward_dashboard_response = (RewardsDashboardResponse) mainActivityData.getSerializable("user_rewards_dashboard_response");
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_CHALLENGES_ID);
        // Removed only in onDestroy, so either shared observable can call update() while this
        // fragment exists.
        addObservers();
        return view;
    }

    /**
     * The requests repeat on every resume, so coming back to the fragment refreshes the list and
     * replaces the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        makeApiCall();
    }

    private void makeApiCall() {
        // The dialog opened here is closed at the end of update(), after either observable
        // notifies.
        Utility.showORHideDialog(true,"");
        APICallSingleton.getInstance(getActivity()).makeRewardsChallengesRequest(getActivity());
        APICallSingleton.getInstance(getActivity()).makeUserRewardsRequest(getActivity());
    }

    private void addObservers() {
        RewardsChallengesObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        RewardsChallengesObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * The work is posted to the UI thread, so views are touched there whichever thread sends the
     * notification.
     */
    @Override
    public void update(Observable o, Object arg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(o instanceof RewardsChallengesObserver) {
                    RewardsChallengesResponse rewardsChallengesResponse = (RewardsChallengesResponse)arg;
                    List<ChallengesModel> challengesModelList = rewardsChallengesResponse.getChallenges();
                    // Appends one placeholder model, with no icon, empty texts and eligible false,
                    // as the last row only when the user is logged in and the dashboard's total
                    // store credit is above zero. For example, 4 challenges with a credit of 10
                    // give 5 rows. The list from the response is changed in place.
                    if(SharedPrefencesSingleton.getInstance(getContext()).getUserLoggedIn() && reward_dashboard_response!=null && reward_dashboard_response.getTotalStoreCredit().intValue()>0) {
                        ChallengesModel mChallengesModel = new ChallengesModel();
                        mChallengesModel.setChallengeIcon(null);
                        mChallengesModel.setChallengeTitle("");
                        mChallengesModel.setPointsForDisplay("");
                        mChallengesModel.setPoints("");
                        mChallengesModel.setEligible(false);
                        challengesModelList.add(mChallengesModel);
                    }
                    challengesAdapter = new ChallengesAdapter(challengesModelList,getActivity(),userRewardsResponse,reward_dashboard_response);
                    challeges_recyler_view.setAdapter(challengesAdapter);
                }
                else if(o instanceof ErrorObserver) {

                }
                // Runs for both observable types, so an error notification also closes the loading
                // dialog.
                Utility.showORHideDialog(false,"");
            }
        });

    }
}
