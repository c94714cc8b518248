/*
 * Lists reward challenges in a RecyclerView. onCreateView binds views, reads two serialized
 * responses from the arguments and registers the fragment with the shared challenges and error
 * observables. Each onResume shows a progress dialog and requests challenges and user rewards
 * through APICallSingleton. Replies arrive in update, which moves to the UI thread, may append a
 * blank store-credit row, builds a new ChallengesAdapter and hides the dialog; onDestroy
 * unregisters from both observables.
 */
package com.galnevel.gemcity.Rewards;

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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentChallenges extends Fragment implements Observer {

    UserRewardsResponse userRewardsResponse;

    @BindView(R.id.challenges_list)
    RecyclerView challeges_recyler_view;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_challenges, container, false);
        ButterKnife.bind(this,v);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        challeges_recyler_view.setLayoutManager(layoutManager);
        Utility.customDialogConfig(getActivity());
        Bundle bundle = getArguments();
        // Both responses are read only from the arguments bundle; a missing key leaves the field
        // null, and a null dashboard response means the store-credit row is never added.
        userRewardsResponse = (UserRewardsResponse)bundle.getSerializable("user_rewards_response");
        reward_dashboard_response = (RewardsDashboardResponse)bundle.getSerializable("user_rewards_dashboard_response");
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_CHALLENGES_ID);
        addObservers();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to this screen refetches the
        // data and rebuilds the list.
        makeApiCall();
    }


    private void makeApiCall(){
        Utility.showORHideDialog(true,"");
        // Both requests start together, but this fragment listens only to
        // RewardsChallengesObserver and ErrorObserver, so only those notifications reach update.
        APICallSingleton.getInstance(getActivity()).makeRewardsChallengesRequest(getActivity());
        APICallSingleton.getInstance(getActivity()).makeUserRewardsRequest(getActivity());
    }

    //------obsevers-------//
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
        // The observables are shared singletons; if the fragment stayed registered they would keep
        // calling update on a destroyed fragment whose getActivity() can be null.
        deleteObservers();
        Utility.destroyPlugins();
    }

    ChallengesAdapter challengesAdapter;

    @Override
    public void update(Observable o, Object arg) {
        // A notification may arrive off the main thread, so all view work is posted to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof RewardsChallengesObserver) {
                    RewardsChallengesResponse tempResponse = (RewardsChallengesResponse) arg;
                    List<ChallengesModel> challengesModelList = tempResponse.getChallenges();
                    // The extra row is added only for a logged-in user with a dashboard response
                    // whose total store credit is above zero; a credit of 5 appends one row, a
                    // credit of 0 appends none.
                    if(SharedPrefencesSingleton.getInstance(getContext()).getUserLoggedIn() && (reward_dashboard_response!=null)) {
                        if ((reward_dashboard_response.getTotalStoreCredit().intValue() > 0)) {

                            // Placeholder row appended for the store credit entry
                            ChallengesModel tempChallengeModel = new ChallengesModel();
                            tempChallengeModel.setChallengeIcon(null);
                            tempChallengeModel.setChallengeTitle("");
                            tempChallengeModel.setPointsForDisplay("");
                            tempChallengeModel.setPoints("");
                            tempChallengeModel.setEligible(false);
                            // The blank row goes last, after every challenge from the response.
                            challengesModelList.add(tempChallengeModel);
                        }
                    }

                    // A fresh adapter replaces the old one on each reply instead of updating the
                    // existing one in place.
                    challengesAdapter = new ChallengesAdapter(challengesModelList, getActivity(),userRewardsResponse,reward_dashboard_response);
                    challeges_recyler_view.setAdapter(challengesAdapter);
                }
                if (o instanceof ErrorObserver) {

                }
                // Runs for both challenge and error notifications, so the dialog opened in
                // makeApiCall is dismissed either way.
                Utility.showORHideDialog(false,"");
            }
        });

    }
}
