/*
 * Shows the deal groups as buttons in a two-column grid, loaded asynchronously. onCreateView binds
 * views, registers the fragment with the shared AbcDealsListObserver, shows a progress dialog and
 * starts the deals request; when the observer notifies, update hides the dialog, sorts the groups
 * by ascending priority, builds an AbcTypeDealsAdapter and reveals the All Deals button. The
 * registration is removed in onDestroy so the shared observer stops calling this fragment.
 */
package com.galnevel.diamonds.AbcDeals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Observers.AbcDealsListObserver;
import com.galnevel.diamonds.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.diamonds.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.diamonds.Search.SearchResultActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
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

    AbcTypeDealsAdapter abcTypeDealsAdapter;

    @BindView(R.id.btn_all_deals)
    Button btn_all_deals;


    public static AbcDealsTypeFragment newInstance() {
        return new AbcDealsTypeFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_abcdeals_type, container, false);

        // binding view from xml
        ButterKnife.bind(this, view);

        AppConstants.isReceipe = false;

        // Registering before the request starts means a response that arrives quickly is not
        // missed.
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
                // Group id 0 and the name "All Deals" go to the search screen in place of a real
                // group's id and name; SCAN_RESULTS is emptied first so an earlier scan value is
                // not left in the shared constant.
                bundle.putInt("group_id", 0);
                bundle.putString("group_name", "All Deals");
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(),SearchResultActivity.class,false,bundle);

            }
        });

        return view;
    }

    /**
     * this is just to add the observers
     */
    private void addObservers() {
        AbcDealsListObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        AbcDealsListObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observable.addObserver skips a fragment already registered, so a view created again does
        // not double the updates, and this single removal clears it.
        deleteObservers();
        Utility.destroyPlugins();
    }


    @Override
    public void update(Observable observable, Object o) {

        try {
            // Only AbcDealsListObserver notifications are handled; a payload of the wrong type or
            // a null list ends in the catch, which only logs, leaving the dialog hidden and the
            // button not shown.
            if (observable instanceof AbcDealsListObserver) {

                Utility.showORHideDialog(false, "");

                ABcTypeDealsResponse abcDealsResponse= (ABcTypeDealsResponse) o;

                // Sorts the response's list in place by priority, lowest first: priorities 3, 1, 2
                // end up in the order 1, 2, 3.
                Collections.sort(abcDealsResponse.getListDeals(), new Comparator<AbcTypeDealsList>() {
                    @Override
                    public int compare(AbcTypeDealsList chapterModelA, AbcTypeDealsList chapterModelB) {
                        return chapterModelA.getPriority() - chapterModelB.getPriority();
                    }
                });

                // A new adapter is made on each notification, so a repeated response replaces the
                // whole grid instead of adding to it.
                abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity(), abcDealsResponse.getListDeals(), false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                rv_deals.setLayoutManager(gridLayoutManager);
                rv_deals.setAdapter(abcTypeDealsAdapter);

                btn_all_deals.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
