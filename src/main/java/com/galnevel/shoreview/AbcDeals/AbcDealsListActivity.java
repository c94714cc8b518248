/*
 * Screen that shows a deals list in a single-column grid under a toolbar with back and cart
 * controls. onCreate binds the views, applies font, status bar and toolbar styling, and attaches
 * an adapter over a new empty list. It then fills the cart badge from the saved store home
 * response, when one with customer info exists. A tap on the back arrow closes the screen, and a
 * tap on either the cart icon or its count opens the shopping cart.
 */
package com.galnevel.shoreview.AbcDeals;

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

import com.galnevel.shoreview.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;

import java.util.ArrayList;
import java.util.List;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.tv_toolbar_title)
    TextView title;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.img_nav_back)
    ImageView btn_back;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    AbcDealsAdapter abcDealsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_deals_list);
        // Must run after setContentView, since binding looks the annotated views up in the
        // inflated layout; every later use of these fields depends on it.
        ButterKnife.bind(this);

        Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        title.setText("Deals");

        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);


        List<AbcTypeDealsList> abcTypeDealsResponseList = new ArrayList<>();
        abcDealsAdapter = new AbcDealsAdapter(this, abcTypeDealsResponseList, false);
        // A span count of 1 makes the grid lay its rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv_deals.setLayoutManager(gridLayoutManager);
        rv_deals.setAdapter(abcDealsAdapter);

        // Both checks guard the chained calls below; with no saved response or no customer info,
        // the badge and its description keep what the layout defines.
        if(RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() + "");
                // With a nonzero count such as 3, the badge text becomes "3" and the description
                // "Cart with 3 items"; in in-store-only mode the badge stays hidden while the
                // description still carries the count.
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                imgCart.setContentDescription("Cart with "+tvCartCount.getText().toString()+" items");
            }else{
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
            case R.id.tv_cart_count:
            // The cart icon and its count badge share this case, so tapping either opens the cart
            // with an empty bundle.
            case R.id.img_cart:
                Bundle bundle = new Bundle();
                Utility.gotoActivity(this, ShoppingCartActivity.class, true, bundle);
                break;
        }
    }
}
