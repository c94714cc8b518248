/*
 * Lists deal groups as a two-column grid of buttons. onCreateView registers the fragment with the
 * shared AbcDealsListObserver, shows a progress dialog and requests the deal list through
 * APICallSingleton. When the observer delivers the response, update hides the dialog, sorts the
 * groups by priority and installs an AbcTypeDealsAdapter. The All Deals button opens search with
 * group 0, and onDestroy unregisters the observer.
 */
package com.galnevel.crownliquor.AbcDeals;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Observers.AbcDealsListObserver;
import com.galnevel.crownliquor.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.crownliquor.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.crownliquor.Search.SearchResultActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

public class AbcDealsTypeFragment extends Fragment implements Observer {
    @BindView(R.id.btn_all_deals)
    Button btn_all_deals;

    AbcTypeDealsAdapter abcTypeDealsAdapter;

    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    public static AbcDealsTypeFragment newInstance() {

        return new AbcDealsTypeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_abcdeals_type, container, false);
        ButterKnife.bind(this, view);

        // The shared isReceipe flag is cleared each time this view is created.
        AppConstants.isReceipe = false;
        // Registration happens before the request is sent, so a response cannot arrive while
        // nothing is listening.
        addObservers();
        Utility.setAppFont(rl_parent);

        Utility.customDialogConfig(getActivity());
        Utility.showORHideDialog(true, "");
        // The returned instance is discarded; the call runs only for its effect with this
        // activity, before the static request below.
        APICallSingleton.getInstance(getActivity());
        APICallSingleton.makeGetAbcDealsList(getActivity());

        btn_all_deals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle searchBundle = new Bundle();
                // This button sends group id 0 with the name "All Deals", whereas each row in the
                // grid sends its own group id.
                searchBundle.putInt("group_id", 0);
                searchBundle.putString("group_name", "All Deals");
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, searchBundle);
            }
        });
        return view;
    }

    private void addObservers() {
        AbcDealsListObserver.getSharedInstance().addObserver(AbcDealsTypeFragment.this);
    }

    private void deleteObservers() {
        AbcDealsListObserver.getSharedInstance().deleteObserver(AbcDealsTypeFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed only here, so it stays registered across view recreation until
        // the fragment itself is destroyed.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void update(Observable o, Object arg) {
        try {

            // Updates from any other Observable are ignored.
            if (o instanceof AbcDealsListObserver) {

                Utility.showORHideDialog(false, "");
                ABcTypeDealsResponse aBcTypeDealsResponse = (ABcTypeDealsResponse) arg;

                // The response's own list is sorted in place, ascending by priority, so priorities
                // 3, 1, 2 come out as 1, 2, 3.
                Collections.sort(aBcTypeDealsResponse.getListDeals(), new Comparator<AbcTypeDealsList>(){
                   public int compare(AbcTypeDealsList o1, AbcTypeDealsList o2){
                      return o1.getPriority().intValue() - o2.getPriority().intValue();
                    }
                });

                // Each update sets a new adapter and layout manager, replacing any earlier ones.
                abcTypeDealsAdapter = new AbcTypeDealsAdapter(getActivity(), aBcTypeDealsResponse.getListDeals(), false);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                rv_deals.setLayoutManager(gridLayoutManager);
                rv_deals.setAdapter(abcTypeDealsAdapter);

                btn_all_deals.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            // Any failure here, such as a null priority or an argument of another type, is only
            // printed; the dialog is already hidden, but the grid and the button are left
            // unchanged.
            e.printStackTrace();
        }
    }
}
