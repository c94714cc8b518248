/*
 * Fragment that lists deal groups as buttons in a two-column grid, filled from a server response
 * delivered through a shared observer. onCreateView binds the views, registers this fragment with
 * AbcDealsListObserver, shows the progress dialog and requests the deals list. update later hides
 * the dialog, sorts the groups by priority and installs the adapter. The fragment stays registered
 * until onDestroy, and a separate button opens search results for all deals.
 */
package com.galnevel.shoreview.AbcDeals;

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

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Observers.AbcDealsListObserver;
import com.galnevel.shoreview.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.shoreview.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Search.SearchResultActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_abcdeals_type, container, false);
        ButterKnife.bind(this,view);
        // Resets the shared isReceipe flag in AppConstants; being static, it keeps whatever value
        // another screen last set until it is cleared here.
        AppConstants.isReceipe = false;
        // Registering before the request below means the fragment is already listening when the
        // response is published.
        addObservers();


        Utility.setAppFont(rl_parent);
        Utility.customDialogConfig(getActivity());
        // The dialog configured for this activity stays shown until update handles a response.
        Utility.showORHideDialog(true,"");


        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetAbcDealsList(getActivity());

        btn_all_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes group id 0 with the label "All Deals", and empties the shared
                // SCAN_RESULTS value first so no earlier scan carries over into the search screen.
                bundle.putInt("group_id",0);
                bundle.putString("group_name", "All Deals");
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
        // Removes this fragment from the shared observer so it receives no further notifications
        // after it is destroyed.
        deleteObservers();
        Utility.destroyPlugins();
    }


    @Override
    public void update(Observable o, Object arg) {
        try {
            // Only notifications from AbcDealsListObserver are handled; any other source is
            // ignored.
            if (o instanceof AbcDealsListObserver) {

                Utility.showORHideDialog(false, "");
                ABcTypeDealsResponse tempData = (ABcTypeDealsResponse) arg;

                // Sorts the response's own list in place by ascending priority, so priorities 3,
                // 1, 2 become 1, 2, 3 with the lowest value first; the adapter is then given that
                // same list.
                Collections.sort(tempData.getListDeals(), new Comparator<AbcTypeDealsList>() {
                    public int compare(AbcTypeDealsList p1, AbcTypeDealsList p2) {
                        return p1.getPriority() - p2.getPriority();
                    }
                });

                abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity(), tempData.getListDeals(), false);
                // Two columns, so the groups fill the grid left to right, two per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                rv_deals.setLayoutManager(gridLayoutManager);
                rv_deals.setAdapter(abcTypeDealsAdapter);

                // The all deals button is shown only after a response has been handled.
                btn_all_deals.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
