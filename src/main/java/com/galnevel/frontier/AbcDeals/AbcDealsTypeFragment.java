/*
 * Shows deal groups as buttons in a two-column grid, plus a button that opens all deals.
 * onCreateView binds the views, registers the fragment with AbcDealsListObserver, shows a loading
 * dialog and asks APICallSingleton for the deal list. The result arrives later through update,
 * which hides the dialog, sorts the groups by ascending priority, builds an AbcTypeDealsAdapter
 * and shows the all-deals button. Registration lasts until onDestroy removes it.
 */
package com.galnevel.frontier.AbcDeals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Observers.AbcDealsListObserver;
import com.galnevel.frontier.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.frontier.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.frontier.Search.SearchResultActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class AbcDealsTypeFragment extends Fragment implements Observer {

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;

    @BindView(R.id.btn_all_deals)
    Button btn_all_deals;

    AbcTypeDealsAdapter abcTypeDealsAdapter;

    public AbcDealsTypeFragment() {
        // Required empty public constructor
    }

    public static AbcDealsTypeFragment newInstance() {
        return new AbcDealsTypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_abcdeals_type, container, false);
        ButterKnife.bind(this, view);
        // AppConstants.isReceipe is shared static state, and this screen sets it to false each
        // time its view is created.
        AppConstants.isReceipe = false;
        // The observer is registered before the request below is made, so it is already listening
        // when the response is published.
        addObservers();
        Utility.setAppFont(rl_parent);
        Utility.customDialogConfig(getActivity());


        Utility.showORHideDialog(true, "");
        // The returned instance is not kept; the call only runs before the static
        // makeGetAbcDealsList request with the same activity.
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetAbcDealsList(getActivity());


        btn_all_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Group id 0 with the name "All Deals" is what this button sends, while each grid
                // button sends its own group's id and name under the same keys.
                bundle.putInt("group_id", 0);
                bundle.putString("group_name", "All Deals");
                // SCAN_RESULTS is shared static state and is reset here before every move to
                // SearchResultActivity, as the grid buttons also do.
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);

            }
        });

        return view;
    }


    private void addObservers() {
        AbcDealsListObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        AbcDealsListObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the observer stops the shared AbcDealsListObserver from holding and notifying
        // this fragment once it is destroyed.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            // Only notifications from AbcDealsListObserver are handled; any exception here, such
            // as a failed cast or a null list, is caught and printed.
            if (observable instanceof AbcDealsListObserver) {
                Utility.showORHideDialog(false, "");

                ABcTypeDealsResponse response = ((ABcTypeDealsResponse) data);


                // The response's list is sorted in place by ascending priority, so priorities 3,
                // 1, 2 come out as 1, 2, 3, and Collections.sort keeps equal priorities in their
                // received order.
                Collections.sort(response.getListDeals(), new Comparator<AbcTypeDealsList>() {
                    @Override
                    public int compare(AbcTypeDealsList o1, AbcTypeDealsList o2) {
                        return o1.getPriority() - o2.getPriority();
                    }
                });



                // Each update builds a new adapter and a two-column layout manager, replacing
                // whatever the RecyclerView showed before.
                abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity(), response.getListDeals(), false);
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                rv_deals.setLayoutManager(manager);
                rv_deals.setAdapter(abcTypeDealsAdapter);
                // The all-deals button is made visible only once a response has been handled.
                btn_all_deals.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
