/*
 * Shows the rewards challenges in a RecyclerView. onCreateView binds the views, reads two
 * serialized reward responses from the arguments and subscribes to the challenges and error
 * observers; every onResume shows the loading dialog and requests challenges and user rewards.
 * Results arrive through update, which moves to the UI thread, builds a fresh ChallengesAdapter
 * from a challenges response and hides the dialog for either observer. Observers stay registered
 * until onDestroy, so updates are received while paused too.
 */
package com.galnevel.eastside.Rewards;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentChallenges extends Fragment implements Observer {

    @BindView(R.id.challenges_list)
    RecyclerView challeges_recyler_view;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    ChallengesAdapter challengesAdapter;

    UserRewardsResponse userRewardsResponse;
    RewardsDashboardResponse reward_dashboard_response;
    /**
     * Returns a fragment with an empty argument bundle; onCreateView reads the two reward entries
     * from the arguments, so they must be added before the view is created.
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
        View mainView = inflater.inflate(R.layout.fragment_challenges, container, false);
        ButterKnife.bind(this, mainView);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        challeges_recyler_view.setLayoutManager(linearLayoutManager);
        Utility.customDialogConfig(getActivity());
        Bundle bundle = getArguments();
        // A missing key leaves the field null; update checks only the dashboard response for null
        // and passes the user rewards response to the adapter as it is.
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        reward_dashboard_response = (RewardsDashboardResponse) bundle.getSerializable("user_rewards_dashboard_response");
        Utility.setBlueconicPageViewValue(getActivity(),AppConstants.BL_REW_CHALLENGES_ID);
        // java.util.Observable does not register the same observer twice, so a second onCreateView
        // before onDestroy does not double the callbacks.
        addObservers();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the fragment comes back to
        // the foreground.
        makeApiCall();
    }

    private void makeApiCall() {
        // The dialog shown here is hidden at the end of update, for either observer.
        Utility.showORHideDialog(true, "");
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
    @Override
    public void update(Observable o, Object arg) {
        // update may be called on whatever thread notifies the observers, so all view changes are
        // posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (o instanceof RewardsChallengesObserver) {
                    RewardsChallengesResponse rewardsChallengesResponse = (RewardsChallengesResponse) arg;
                    List<ChallengesModel> modelList = rewardsChallengesResponse.getChallenges();

                    // Logged-in users with store credit get an extra empty row at the end of the list
                    if (SharedPrefencesSingleton.getInstance(getContext()).getUserLoggedIn()
                            && reward_dashboard_response != null
                            && reward_dashboard_response.getTotalStoreCredit().intValue() > 0){
                        // For example, a logged-in user with total store credit 5 and three
                        // challenges gets four rows, the last with a null icon, empty strings and
                        // not eligible; credit 0 or a null dashboard response leaves three rows.
                        // The row is added to the response's own list.
                        ChallengesModel dummyModel = new ChallengesModel();
                        dummyModel.setChallengeIcon(null);
                        dummyModel.setChallengeTitle("");
                        dummyModel.setPointsForDisplay("");
                        dummyModel.setPoints("");
                        dummyModel.setEligible(false);
                        modelList.add(dummyModel);
                    }

                    // A new adapter is built for every challenges response and replaces any
                    // previous one.
                    challengesAdapter = new ChallengesAdapter(modelList,getActivity(),userRewardsResponse,reward_dashboard_response);
                    challeges_recyler_view.setAdapter(challengesAdapter);
                }
                if (o instanceof ErrorObserver) {
                }
                // Runs for both observers, so an error response also clears the loading dialog.
                Utility.showORHideDialog(false, "");
            }
        });

    }
}
