/*
 * Shows deal groups as buttons in a two-column grid, plus an "All Deals" button, all leading to
 * SearchResultActivity. onCreateView registers this fragment with the shared AbcDealsListObserver,
 * shows the dialog through Utility.showORHideDialog, and requests the deals list from
 * APICallSingleton. The response arrives later through update, which hides the dialog, sorts the
 * groups by priority and installs a fresh AbcTypeDealsAdapter. Registration lasts until onDestroy,
 * so each notification in between rebuilds the grid.
 */
package com.galnevel.cumming.AbcDeals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Observers.AbcDealsListObserver;
import com.galnevel.cumming.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.cumming.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.cumming.Search.SearchResultActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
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
    public static AbcDealsTypeFragment newInstance() {
        return new AbcDealsTypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_abcdeals_type, container, false);
        ButterKnife.bind(this, rootView);
        AppConstants.isReceipe = false;
        // Registering before the request is made lets even a quick response reach update.
        addObservers();
        Utility.setAppFont(rl_parent);

        Utility.customDialogConfig(getActivity());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetAbcDealsList(getActivity());

        btn_all_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Group id 0 with the name "All Deals" is sent under the same keys the per-group
                // buttons in AbcTypeDealsAdapter use for their own values.
                bundle.putInt("group_id", 0);
                bundle.putString("group_name", "All Deals");
                AppConstants.SCAN_RESULTS="";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class,false,bundle);
            }
        });

        return rootView;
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
        // Pairs with addObservers in onCreateView; without it the shared observer would keep
        // calling update on this destroyed fragment.
        deleteObservers();
        Utility.destroyPlugins();

    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            // Notifications from any other Observable are ignored, and the dialog stays up.
            if (o instanceof AbcDealsListObserver) {
                Utility.showORHideDialog(false,"");
                ABcTypeDealsResponse deals= (ABcTypeDealsResponse) arg;
                // Sorts the response's own list in place, ascending by priority; priorities 3, 1,
                // 2 end up as 1, 2, 3.
                Collections.sort(deals.getListDeals(), new Comparator<AbcTypeDealsList>() {
                    @Override
                    public int compare(AbcTypeDealsList t1, AbcTypeDealsList t2) {
                        return t1.getPriority()-t2.getPriority();
                    }
                });
                abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity() , deals.getListDeals(),false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                rv_deals.setLayoutManager(gridLayoutManager);
                rv_deals.setAdapter(abcTypeDealsAdapter);
                btn_all_deals.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any failure, such as arg not being an ABcTypeDealsResponse, is only printed, and the
            // grid and All Deals button stay as they were.
            e.printStackTrace();
        }
    }
}
