/*
 * Shows a one-column list of deals under a toolbar with back and cart controls. onCreate binds the
 * views, wires the clicks and attaches an adapter over an empty list. It then registers with the
 * shared AbcDealsListObserver and only afterwards asks APICallSingleton for the deals, so the
 * screen is already listening when the response is reported. On each notification, update appends
 * the reported deals to the adapter's list and refreshes it, and onDestroy unregisters. The cart
 * badge is filled once, from the store home response saved through RealmUitlity.
 */
package com.galnevel.gemcity.AbcDeals;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.AbcDealsListObserver;
import com.galnevel.gemcity.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.gemcity.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener, Observer
{
    @BindView(R.id.ll_parent)LinearLayout ll_parent;
    @BindView(R.id.rv_deals)RecyclerView rv_deals;
    @BindView(R.id.tv_toolbar_title)TextView title;
    @BindView(R.id.layout_toolbar)RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)ImageView imgCart;
    @BindView(R.id.img_nav_back)ImageView btn_back;
    @BindView(R.id.tv_cart_count)TextView tvCartCount;



    AbcDealsAdapter abcDealsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_deals_list);

         // ButterKnife.bind must run before any @BindView field below is read; until then those
         // fields are null.
         ButterKnife.bind(AbcDealsListActivity.this);

        // Setting App Font
         Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
         Utility.setStatusbar(AbcDealsListActivity.this);
         Utility.setToolbarColor(toolbarLayout);
        // Updating Title
          title.setText("Deals");

        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        // Creating Instance
        ArrayList<AbcTypeDealsList> abcTypeDealsListList = new ArrayList<>();
        // The list starts empty; update fills it when the deals list observer reports.
        abcDealsAdapter = new AbcDealsAdapter(AbcDealsListActivity.this,abcTypeDealsListList,false);

        // A span count of 1 makes the grid behave as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AbcDealsListActivity.this,1);
        rv_deals.setLayoutManager(gridLayoutManager);
        rv_deals.setAdapter(abcDealsAdapter);

        // Registering before the request ensures this activity receives the deals response
        // whenever it is reported.
        AbcDealsListObserver.getSharedInstance().addObserver(this);
        APICallSingleton.makeGetAbcDealsList(AbcDealsListActivity.this);



        // cart item count
        if(RealmUitlity.getSavedStoreHomeResponse() !=null)
        {
            // Each level is null-checked before the next call; if the saved response or its
            // customer info is missing, the badge and the cart's content description keep their
            // layout defaults.
            if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() !=null)
            {
                // A count of 0 hides the badge and describes the cart as empty; any other count,
                // e.g. 3, sets the badge text to "3" and the description to "Cart with 3 items".
                if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount()!=0)
                {
                    tvCartCount.setText(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount()+"");
                    // With AppConstants.InStoreOnly set, the badge stays hidden even when the cart
                    // has items, though the content description still reports the count.
                    if(AppConstants.InStoreOnly == true)
                    {
                        tvCartCount.setVisibility(View.GONE);
                    }
                    else
                    {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }


                    imgCart.setContentDescription("Cart with "+tvCartCount.getText().toString()+" items");

                }
                else
                {
                    tvCartCount.setVisibility(View.GONE);
                    imgCart.setContentDescription("Cart with 0 items");
                }
            }
        }


    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle;
        switch (v.getId())
        {
            case R.id.img_nav_back:
                finish();
                break;

            // No break: a tap on the cart icon falls through to the badge's branch, so both open
            // ShoppingCartActivity with an empty bundle.
            case R.id.img_cart:

            case R.id.tv_cart_count:

                bundle = new Bundle();
                Utility.gotoActivity(AbcDealsListActivity.this, ShoppingCartActivity.class, true, bundle);
                break;
            default:break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering keeps the shared observer from calling update on this destroyed activity
        // and from holding a reference to it.
        AbcDealsListObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg)
    {
        if (o instanceof AbcDealsListObserver)
        {
            // Appends rather than replaces, so each notification adds the reported deals after the
            // rows already shown; arg must be an ABcTypeDealsResponse for the cast to succeed.
            abcDealsAdapter.arrayList.addAll(((ABcTypeDealsResponse) arg).getListDeals());
            abcDealsAdapter.notifyDataSetChanged();
        }
    }

}
