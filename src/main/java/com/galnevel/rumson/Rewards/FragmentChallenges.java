/*
 * Lists the rewards challenges in a RecyclerView. onCreateView binds the views, reads the user
 * rewards and dashboard responses from the fragment arguments, and subscribes to two shared
 * observables. Every onResume shows the progress dialog and sends the challenges and user rewards
 * requests. Results arrive in update, which builds a new ChallengesAdapter on the UI thread and
 * hides the dialog; onDestroy unsubscribes.
 */
package com.galnevel.rumson.Rewards;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentChallenges extends Fragment implements Observer {

    @BindView(R.id.challenges_list)
    RecyclerView challeges_recyler_view;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * Replaced with a new instance on every challenges result rather than updated in place.
     */
    ChallengesAdapter challengesAdapter;
    UserRewardsResponse userRewardsResponse;
    /**
     * Taken from the arguments with userRewardsResponse and passed unchanged to the adapter; when
     * it is null, update adds no extra row.
     */
    RewardsDashboardResponse reward_dashboard_response;

    public FragmentChallenges() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and the bundle starts empty, but onCreateView reads two
     * serialized responses from it, so they have to be added to these arguments before the view is
     * created.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_challenges, container, false);
        ButterKnife.bind(this , view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        challeges_recyler_view.setLayoutManager(layoutManager);
        // Prepares the shared progress dialog that makeApiCall shows and update hides.
        Utility.customDialogConfig(getActivity());

        Bundle bundle = getArguments();
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        reward_dashboard_response = (RewardsDashboardResponse) bundle.getSerializable("user_rewards_dashboard_response");

        Utility.setBlueconicPageViewValue(getActivity() , AppConstants.BL_REW_CHALLENGES_ID);
        // Subscribing here, before onResume sends the first requests, means the first response
        // cannot arrive before this fragment is listening.
        addObservers();
        return view;
    }

    /* Requests the challenges list and user rewards from the server each time the fragment resumes */
    @Override
    public void onResume() {
        super.onResume();
        makeApiCall();
    }

    /**
     * A single dialog covers both requests, and it is hidden by the first update that arrives,
     * whether that is a challenges result or an error.
     */
    private void makeApiCall() {
        Utility.showORHideDialog(true , "");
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
        // Without this step the shared observables would keep holding this fragment and would keep
        // calling update after it is gone.
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * java.util.Observable notifies on whatever thread called notifyObservers, so all view work is
     * posted through runOnUiThread.
     */
    @Override
    public void update(Observable observable, final Object o) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The observable's type decides how o is read; only a challenges result rebuilds
                // the list.
                if (observable instanceof RewardsChallengesObserver){
                    RewardsChallengesResponse challengesResponse = (RewardsChallengesResponse) o;
                    List<ChallengesModel> challengesModelList = challengesResponse.getChallenges();
                    // A blank, non-eligible row is appended only for a logged-in user whose
                    // dashboard shows store credit above zero. For example, five challenges with a
                    // credit of 3 give six rows, while a credit of 0 leaves five.
                    if (SharedPrefencesSingleton.getInstance(getContext()).getUserLoggedIn() && reward_dashboard_response != null){
                        if (reward_dashboard_response.getTotalStoreCredit().intValue() > 0) {
                            ChallengesModel incusiveModel = new ChallengesModel();
                            incusiveModel.setChallengeIcon(null);
                            incusiveModel.setChallengeTitle("");
                            incusiveModel.setPointsForDisplay("");
                            incusiveModel.setPoints("");
                            incusiveModel.setEligible(false);
                            challengesModelList.add(incusiveModel);
                        }
                    }
                    challengesAdapter = new ChallengesAdapter(challengesModelList, getActivity(), userRewardsResponse, reward_dashboard_response);
                    challeges_recyler_view.setAdapter(challengesAdapter);
                }else if (observable instanceof ErrorObserver){

                }
                // Runs after either branch, so the dialog shown in makeApiCall is dismissed for
                // errors too.
                Utility.showORHideDialog(false ,"");
            }
        });
    }
}
