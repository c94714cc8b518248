/*
 * Shows recipes in pages and reloads them when filters change. loadRecipes marks a load as pending
 * and sends pageNumber with receipeRequest. update, run on the UI thread, replaces the list for
 * page 1 and appends for later pages. The scroll listener asks for the next page only when no load
 * is pending and totalCount says more remain. Observers are added in onCreateView, onResume and
 * after a filter result, and removed in onPause and onDestroy.
 */
package com.galnevel.gemcity.Receipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.ReceipeObserver;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.gemcity.Pojo.Response.Receipe.ListRecipe;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.gemcity.Receipe.Filters.RecipeFiltersActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The recipes tab: a two-column grid of recipes, ten per page, loading the next page while more
 * remain. The filter bar opens RecipeFiltersActivity with the current request as "FilterModel";
 * the filtered request that comes back reloads the list from page 1, and the bar shows how many
 * filters are set.
 */
public class FragmentReceipe extends Fragment implements Observer, View.OnClickListener {

    /**
     * The page size is set again after every filter result, so the request always carries it.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.tv_filter_count)
    TextView tvFilterCount;
    @BindView(R.id.receipe_recyclerview)
    RecyclerView receipeRecyclerView;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;

    ReceipeRequest receipeRequest;
    ReceipeAdapter receipeAdapter;
    GridLayoutManager gridLayoutManager;
    List<ListRecipe> recipeList = new ArrayList<>();
    /**
     * The next page is counted up before its load and counted back down if that load fails.
     */
    int pageNumber = 1;
    /**
     * totalCount stays 0 until the first reply, so scrolling cannot ask for pages before then.
     */
    int totalCount;
    /**
     * Set while a request is pending, so repeated scroll events cannot ask for the same page
     * twice.
     */
    boolean isLoading;

    public static FragmentReceipe newInstance() {
        return new FragmentReceipe();
    }

    public FragmentReceipe() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipe, container, false);
        ButterKnife.bind(this, view);
        addObservers();
        Utility.customDialogConfig(getActivity());
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        layoutFilter.setOnClickListener(this);

        receipeRequest = new ReceipeRequest();
        receipeRequest.setPageSize(PAGE_SIZE);

        // The adapter holds the same recipeList object, so clearing and adding items then
        // notifying refreshes the grid.
        receipeAdapter = new ReceipeAdapter(getActivity(), recipeList, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        receipeRecyclerView.setLayoutManager(gridLayoutManager);
        receipeRecyclerView.setAdapter(receipeAdapter);
        receipeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is asked for when the last tile shows and more recipes remain.
                if (!isLoading && recipeList.size() < totalCount
                        && gridLayoutManager.findLastVisibleItemPosition() >= recipeList.size() - 1) {
                    // For example, with 10 recipes loaded, a totalCount of 25 and the last visible
                    // position at 9, page 2 is requested.
                    pageNumber++;
                    loadRecipes();
                }
            }
        });
        setFilterCount();
        loadRecipes();
        return view;
    }

    /**
     * The observer is held while the tab is in front only, because the party planner shares
     * ReceipeObserver.
     */
    private void addObservers() {
        ReceipeObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ReceipeObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        addObservers();
    }

    @Override
    public void onPause() {
        super.onPause();
        deleteObservers();
    }

    private void loadRecipes() {
        isLoading = true;
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(getActivity()).makeGetReceipeList(getActivity(), pageNumber, receipeRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_filter: {
                Intent intent = new Intent(getActivity(), RecipeFiltersActivity.class);
                // The current request is passed along, so the filter screen opens with the current
                // choices ticked.
                intent.putExtra("FilterModel", new Gson().toJson(receipeRequest));
                startActivityForResult(intent, RecipeFiltersActivity.RECIPE_FILTER_REQUEST_CODE);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RecipeFiltersActivity.RECIPE_FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data != null && data.hasExtra("FilterModel")) {
            // The returned request replaces the old one. Setting pageNumber back to 1 makes the
            // reply replace the list instead of adding to it.
            receipeRequest = new Gson().fromJson(data.getStringExtra("FilterModel"), ReceipeRequest.class);
            receipeRequest.setPageSize(PAGE_SIZE);
            setFilterCount();
            pageNumber = 1;
            // onPause removed the observers while the filter screen was in front.
            // java.util.Observable ignores a second add of the same observer.
            addObservers();
            loadRecipes();
        }
    }

    /**
     * Counts the filter groups that are set: base liquors, brands, tags, rating and price.
     */
    private void setFilterCount() {
        // For example, brands "Gin" and a min price of "5" give 2. Price counts once even when
        // both bounds are set.
        int count = 0;
        if (!TextUtils.isEmpty(receipeRequest.getBaseLiquorIds())) count++;
        if (!TextUtils.isEmpty(receipeRequest.getBrands())) count++;
        if (!TextUtils.isEmpty(receipeRequest.getTags())) count++;
        if (receipeRequest.getReviewFilter() > 0) count++;
        if (!TextUtils.isEmpty(receipeRequest.getMinPrice()) || !TextUtils.isEmpty(receipeRequest.getMaxPrice())) count++;
        if (count > 0) {
            tvFilterCount.setText("" + count);
            tvFilterCount.setVisibility(View.VISIBLE);
        } else {
            tvFilterCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Without an attached activity there is nothing to post to, so the reply is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utility.showORHideDialog(false, "");
                // A failed page load is rolled back, so the next scroll asks for the same page
                // again. A failure on page 3 returns to 2, and the next scroll asks for 3 again.
                if (isLoading && observable instanceof ErrorObserver && pageNumber > 1) {
                    pageNumber--;
                }
                isLoading = false;
                if (observable instanceof ReceipeObserver && data != null) {
                    ReceipeResponse receipeResponse = (ReceipeResponse) data;
                    // Page 1 means a first load or a new filter, so the old tiles go.
                    if (pageNumber == 1) {
                        recipeList.clear();
                    }
                    if (receipeResponse.getListRecipe() != null) {
                        recipeList.addAll(receipeResponse.getListRecipe());
                    }
                    // Without a total, the loaded count is used as the total, which stops further
                    // paging.
                    totalCount = receipeResponse.getTotalCount() == null ? recipeList.size() : receipeResponse.getTotalCount();
                    receipeAdapter.notifyDataSetChanged();
                    // An empty list swaps the grid for the no-results layout.
                    layoutNoResults.setVisibility(recipeList.isEmpty() ? View.VISIBLE : View.GONE);
                    receipeRecyclerView.setVisibility(recipeList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observers are removed again here in case the fragment is destroyed without passing
        // through onPause.
        deleteObservers();
    }
}
