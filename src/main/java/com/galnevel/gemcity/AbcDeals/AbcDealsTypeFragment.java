/*
 * Displays deal groups as buttons in a two-column grid, plus an All Deals button that becomes
 * visible once data arrives. onCreateView binds the views, registers with the shared
 * AbcDealsListObserver, shows the loader and requests the deals list. When notified, update hides
 * the loader, sorts the reported deals by priority and builds a fresh AbcTypeDealsAdapter over the
 * sorted list. onDestroy unregisters and calls Utility.destroyPlugins.
 */
package com.galnevel.gemcity.AbcDeals;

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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.AbcDealsListObserver;
import com.galnevel.gemcity.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.gemcity.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class AbcDealsTypeFragment extends Fragment implements Observer
{
    @BindView(R.id.rl_parent)RelativeLayout rl_parent;
    @BindView(R.id.rv_deals)RecyclerView rv_deals;
    @BindView(R.id.btn_all_deals)Button btn_all_deals;


    AbcTypeDealsAdapter abcTypeDealsAdapter;

    public AbcDealsTypeFragment()
    {
        // Required empty public constructor
    }

    public static AbcDealsTypeFragment newInstance()
    {

        return new AbcDealsTypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_abcdeals_type, container, false);
        ButterKnife.bind(this, view);

        AppConstants.isReceipe=false;
        // Adding Observers
        addObservers();

        // Setting App Font
        Utility.setAppFont(rl_parent);

        // Showing Loader
        Utility.customDialogConfig(getActivity());
        // The loader is configured for the host activity and shown before the request; update
        // hides it when the response is reported.
        Utility.showORHideDialog(true, "");

        // Getting AbcDeals List
        APICallSingleton.getInstance(getActivity());
        // Requested only after addObservers has run, so this fragment is already registered when
        // the result arrives.
        APICallSingleton.makeGetAbcDealsList(getActivity());

        btn_all_deals.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                    Bundle bundle = new Bundle();
                    // Group id 0 with the label All Deals goes in the same bundle keys that
                    // AbcTypeDealsAdapter fills with a single group's id and name; SCAN_RESULTS is
                    // reset first, just as it is there.
                    bundle.putInt("group_id",0);
                    bundle.putString("group_name","All Deals");
                    AppConstants.SCAN_RESULTS ="";
                    Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
            }
        });


        return view;
    }


    private void addObservers()
    {
        AbcDealsListObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers()
    {
        AbcDealsListObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Unregistering stops the shared observer from calling update after this fragment is
        // destroyed.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void update(Observable o, Object arg)
    {
        // Any exception while handling the response, such as a failed cast of arg, is printed and
        // swallowed. In that case the loader is already hidden and the grid stays as it was.
        try
        {
            if (o instanceof AbcDealsListObserver)
            {
                // Hiding Loader
                Utility.showORHideDialog(false, "");

                ABcTypeDealsResponse abcDealsListResponse = (ABcTypeDealsResponse) arg;
                // Sorting deals by priority

                Collections.sort(abcDealsListResponse.getListDeals(), new Comparator<AbcTypeDealsList>()
                {
                    @Override
                    public int compare(AbcTypeDealsList o1, AbcTypeDealsList o2)
                    {
                        // Ascending by priority: for priorities 3 and 1 the result is 2, so the
                        // deal with priority 1 comes first. The sort works in place on the
                        // response's own list, which the adapter then uses directly.
                        return o1.getPriority() - (o2.getPriority());
                    }
                });


                // A new adapter is built on each notification, so every response replaces the
                // previous grid instead of adding to it.
                abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity(),abcDealsListResponse.getListDeals(),false);

                // Span count 2 lays out the deal buttons two per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
                rv_deals.setLayoutManager(gridLayoutManager);
                rv_deals.setAdapter(abcTypeDealsAdapter);

                btn_all_deals.setVisibility(View.VISIBLE);

            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

    }

}
