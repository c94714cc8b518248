/*
 * Shows deal groups as a two-column grid of buttons loaded through an asynchronous request.
 * onCreateView inflates and binds the layout, registers with the shared AbcDealsListObserver,
 * shows a loading dialog, and requests the list through APICallSingleton. When the observer
 * notifies, update hides the dialog, sorts the groups by priority, installs an AbcTypeDealsAdapter
 * and reveals the All Deals button. onDestroy unregisters, so no further notifications reach the
 * fragment.
 */
package com.galnevel.rumson.AbcDeals;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Observers.AbcDealsListObserver;
import com.galnevel.rumson.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.rumson.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.rumson.Search.SearchResultActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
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

    /**
     * Takes no arguments, so the fragment needs no Bundle.
     */
    public static AbcDealsTypeFragment newInstance() {
        return new AbcDealsTypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_abcdeals_type, container, false);
        ButterKnife.bind(this, view);
        // Resets the shared AppConstants.isReceipe flag each time the view is created.
        AppConstants.isReceipe = false;
        // Registered before the request below is started, so the notification that carries the
        // response reaches this fragment.
        addObservers();
        Utility.setAppFont(rl_parent);
        // The dialog is configured with the activity before it is shown on the next line.
        Utility.customDialogConfig(getActivity());
        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetAbcDealsList(getActivity());

        btn_all_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Group id 0 with the name "All Deals", using the same keys that
                // AbcTypeDealsAdapter uses to pass a single group's id and name.
                bundle.putInt("group_id", 0);
                bundle.putString("group_name", "All Deals");
                // SCAN_RESULTS is cleared before navigating, as the per-group buttons also do.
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
        // Unregistering stops the shared observer from holding this fragment and calling update
        // after it is destroyed.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            // Only AbcDealsListObserver notifications are handled, and their argument is cast to
            // ABcTypeDealsResponse.
            if (o instanceof AbcDealsListObserver) {
                Utility.showORHideDialog(false, "");
                ABcTypeDealsResponse abcTypeDealsResponse = (ABcTypeDealsResponse) arg;
                // Sorts the response's list in place by ascending priority, so priorities 3, 1, 2
                // end up in the order 1, 2, 3 and the grid shows them that way.
                Collections.sort(abcTypeDealsResponse.getListDeals(), new Comparator<AbcTypeDealsList>() {
                    @Override
                    public int compare(AbcTypeDealsList o1, AbcTypeDealsList o2) {
                        return o1.getPriority() - o2.getPriority();
                    }
                });

                 // Each notification builds a new adapter and layout manager, replacing any shown
                 // before.
                 abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity(), abcTypeDealsResponse.getListDeals(), false);
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                rv_deals.setLayoutManager(mLayoutManager);
                rv_deals.setAdapter(abcTypeDealsAdapter);
                // The All Deals button appears only after a response has been handled.
                btn_all_deals.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
