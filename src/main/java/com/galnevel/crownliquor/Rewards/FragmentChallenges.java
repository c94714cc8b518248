/*
 * Shows the rewards challenges list. onCreateView binds the views, sets the font, reads two
 * serialized rewards responses from the arguments and registers this fragment with two shared
 * observables. Each onResume shows a progress dialog and starts the challenges and user-rewards
 * requests. Results come back through update, which switches to the UI thread, builds the adapter
 * from the challenges response and hides the dialog. The observer registrations are removed in
 * onDestroy.
 */
package com.galnevel.crownliquor.Rewards;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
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
     * A new adapter is built for every challenges response instead of updating the existing one.
     */
    ChallengesAdapter challengesAdapter;

    UserRewardsResponse userRewardsResponse;
    RewardsDashboardResponse reward_dashboard_response;

    /**
     * Both parameters are ignored and the bundle stays empty, so onCreateView reads null for both
     * responses unless the caller adds them under the keys it expects.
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
        View view = inflater.inflate(R.layout.fragment_challenges,container, false);
        ButterKnife.bind(this,view);
        Utility.setAppFontWithType(root_layout,AppConstants.AppFont_Semi_Bold);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        challeges_recyler_view.setLayoutManager(mLayoutManager);
        Utility.customDialogConfig(getActivity());
        Bundle bundle = getArguments();
        // getArguments() must not be null here. A missing key gives null, and the update step
        // checks for null only on the dashboard response.
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        reward_dashboard_response = (RewardsDashboardResponse)bundle.getSerializable("user_rewards_dashboard_response");
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_CHALLENGES_ID);
        // Observers are added on every view creation but removed only in onDestroy.
        // Observable.addObserver ignores an observer that is already registered, so repeated views
        // do not create duplicates.
        addObservers();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back to the screen fetches both lists again
        // and shows the dialog until a notification hides it.
        makeApiCall();
    }

    private void makeApiCall(){
        Utility.showORHideDialog(true,"");
        APICallSingleton.getInstance(getActivity()).makeRewardsChallengesRequest(getActivity());
        APICallSingleton.getInstance(getActivity()).makeUserRewardsRequest(getActivity());
    }

    private void addObservers(){
        RewardsChallengesObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers(){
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
    public void update(Observable observable, Object o) {
        // Posts the view work to the UI thread, and getActivity() must not be null when a
        // notification arrives.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof RewardsChallengesObserver) {
                    List<ChallengesModel> challeges_List;
                    RewardsChallengesResponse response = (RewardsChallengesResponse)o;
                    challeges_List = response.getChallenges();
                    // Logged-in users with store credit get an extra blank row at the end of the list
                    if(SharedPrefencesSingleton.getInstance(getContext()).getUserLoggedIn() && reward_dashboard_response != null && reward_dashboard_response.getTotalStoreCredit().intValue()>0) {
                        // The placeholder has a null icon, empty strings and is not eligible. For
                        // example, three challenges with a store credit of 5 show as four rows. A
                        // credit of 0.5 truncates to 0 through intValue() and adds no row.
                        ChallengesModel model = new ChallengesModel();
                        model.setChallengeIcon(null);
                        model.setChallengeTitle("");
                        model.setPointsForDisplay("");
                        model.setPoints("");
                        model.setEligible(false);
                        // This adds to the list the response returns, so that list must be
                        // mutable, and the response itself then also holds the extra row.
                        challeges_List.add(model);
                    }
                    challengesAdapter = new ChallengesAdapter(challeges_List,getActivity(),userRewardsResponse,reward_dashboard_response);
                    challeges_recyler_view.setAdapter(challengesAdapter);
                }

                if (observable instanceof ErrorObserver) {
                }

                // Runs after both kinds of notification, so an error also closes the dialog even
                // though it changes nothing else.
                Utility.showORHideDialog(false,"");
            }
        });
    }
}
