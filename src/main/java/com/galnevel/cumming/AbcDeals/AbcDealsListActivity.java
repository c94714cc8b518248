/*
 * Shows a screen titled "Deals" with a one-column grid backed by AbcDealsAdapter, a toolbar back
 * button, and a cart icon with a count badge. onCreate sets the content view before binding the
 * annotated fields, then fills the badge from RealmUitlity.getSavedStoreHomeResponse(). Tapping
 * back closes the screen. Tapping the cart icon or its count opens ShoppingCartActivity.
 */
package com.galnevel.cumming.AbcDeals;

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

import com.galnevel.cumming.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    AbcDealsAdapter abcDealsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abc_deals_list);
        // Must follow setContentView, because binding looks up each @BindView id in the inflated
        // layout. The font, toolbar and listener calls below all use those fields.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(AbcDealsListActivity.this);
        Utility.setToolbarColor(toolbarLayout);

        title.setText("Deals");
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        ArrayList<AbcTypeDealsList> arrayList = new ArrayList<>();

        abcDealsAdapter = new AbcDealsAdapter(AbcDealsListActivity.this, arrayList, false);
        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AbcDealsListActivity.this, 1);
        rv_deals.setLayoutManager(gridLayoutManager);
        rv_deals.setAdapter(abcDealsAdapter);

        // The badge is only changed when both the saved response and its customer info exist;
        // otherwise it keeps its layout state.
        if(RealmUitlity.getSavedStoreHomeResponse()!=null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo()!=null) {
            if(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount()!=0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                // With items in the cart, the count stays hidden when AppConstants.InStoreOnly is
                // set, but the content description still announces it.
                if (AppConstants.InStoreOnly)
                    tvCartCount.setVisibility(View.GONE);
                else
                    tvCartCount.setVisibility(View.VISIBLE);
                // For a count of 3 this reads "Cart with 3 items".
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");

            }else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                // The cart icon and its count share one handler, and both pass the same empty
                // Bundle and true to Utility.gotoActivity.
                Utility.gotoActivity(AbcDealsListActivity.this, ShoppingCartActivity.class, true, new Bundle());
                break;
        }
    }



}
