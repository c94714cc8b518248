/*
 * Lists reward challenges in a RecyclerView. onCreateView binds the views and reads two serialized
 * responses from the arguments. It also registers the fragment with two shared observables. Each
 * onResume shows a progress dialog and fires the challenges and user-rewards requests. The
 * challenges response comes back through update, which hops to the UI thread, may append a
 * store-credit entry, installs a new adapter and hides the dialog. The fragment unregisters from
 * the observables in onDestroy.
 */
package com.galnevel.frontier.Rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements java.util.Observer so the shared observer singletons can deliver challenge and error
 * results to update.
 */
public class FragmentChallenges extends Fragment implements Observer {
    @BindView(R.id.challenges_list)
    RecyclerView challeges_recyler_view;

    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * These come from the arguments bundle and may be null if their keys were not supplied. Both
     * are passed through to the adapter.
     */
    UserRewardsResponse userRewardsResponse;
    ChallengesAdapter challengesAdapter;
    /**
     * Decides whether the store-credit entry is added, and is also handed to the adapter.
     */
    RewardsDashboardResponse reward_dashboard_response;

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);
        // Binding must follow inflation, since the views are found in the freshly inflated tree.
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        challeges_recyler_view.setLayoutManager(linearLayoutManager);
        Utility.customDialogConfig(getActivity());
        // getArguments() is dereferenced without a check, so the fragment needs an arguments
        // bundle. Missing keys simply leave the two fields null.
        Bundle bundle = getArguments();
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        reward_dashboard_response = (RewardsDashboardResponse) bundle.getSerializable("user_rewards_dashboard_response");
        Utility.setBlueconicPageViewValue(getActivity(),AppConstants.BL_REW_CHALLENGES_ID);
        // Registration happens before onResume sends the requests, so no response arrives while
        // nobody is listening.
        addObservers();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment refetches the challenges and
        // rebuilds the list.
        makeApiCall();
    }

    private void makeApiCall() {
        // Send get request for challeges
        Utility.showORHideDialog(true, "");
        // The dialog shown just above is hidden in update once a challenge or error result
        // arrives.
        APICallSingleton.getInstance(getActivity()).makeRewardsChallengesRequest(getActivity());

        // Send get request for User Response
        APICallSingleton.getInstance(getActivity()).makeUserRewardsRequest(getActivity());
    }

    private void addObservers() {
        RewardsChallengesObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * The observables are shared singletons that outlive the fragment. Without removal they would
     * keep a reference to it and call update after it is destroyed.
     */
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
     * Results may arrive off the main thread, so all view work is posted to the activity's UI
     * thread. getActivity() must still be non-null at that point.
     */
    @Override
    public void update(Observable observable, Object object) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof RewardsChallengesObserver) {
                    RewardsChallengesResponse challengesResponse = (RewardsChallengesResponse) object;
                    List<ChallengesModel> challengesList = challengesResponse.getChallenges();

                    // add Store credit model in Challenges Array
                    if (SharedPrefencesSingleton.getInstance(getContext()).getUserLoggedIn() && reward_dashboard_response != null) {
                        if (reward_dashboard_response.getTotalStoreCredit().intValue() > 0) {
                            ChallengesModel challengeModel = new ChallengesModel();
                            challengeModel.setChallengeIcon(null);
                            challengeModel.setChallengeTitle("");
                            challengeModel.setPointsForDisplay("");
                            challengeModel.setPoints("");
                            challengeModel.setEligible(false);
                            // Appends to the list returned by the response in place, so that list
                            // must be mutable.
                            challengesList.add(challengeModel);
                        }
                    }
                    // A fresh adapter is built for every response, replacing the previous list.
                    challengesAdapter = new ChallengesAdapter(challengesList, getActivity(), userRewardsResponse, reward_dashboard_response);
                    challeges_recyler_view.setAdapter(challengesAdapter);
                } else if (observable instanceof ErrorObserver) {
                }
                // Runs for both branches, so the progress dialog is cleared on an error as well as
                // on success.
                Utility.showORHideDialog(false, "");
            }
        });
    }
}
