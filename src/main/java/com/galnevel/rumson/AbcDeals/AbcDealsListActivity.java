/*
 * Shows a one-column deals screen with a toolbar back button and a cart badge. onCreate binds the
 * views through ButterKnife, styles them, routes clicks to this activity, attaches an adapter over
 * a new list, and then sets the cart badge and its accessibility text from the saved store home
 * response. onClick sends the cart icon and badge to the shopping cart and the back button to
 * finish.
 */
package com.galnevel.rumson.AbcDeals;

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

import com.galnevel.rumson.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;

    AbcDealsAdapter abcDealsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_deals_list);
        // Must follow setContentView, because the lookups search the inflated layout, and it must
        // precede the styling calls, which use the bound fields.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(AbcDealsListActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        title.setText("Deals");
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        // The list starts empty and nothing in this activity adds to it, so the adapter reports
        // zero rows.
        ArrayList<AbcTypeDealsList> arrCate = new ArrayList<>();
        abcDealsAdapter = new AbcDealsAdapter(AbcDealsListActivity.this, arrCate, false);
        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rv_deals.setLayoutManager(mLayoutManager);
        rv_deals.setAdapter(abcDealsAdapter);


        // If the saved response or its customer info is missing, the badge and the cart
        // description stay as the layout defines them.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            // For example, a count of 3 sets the badge text to "3" and the description to "Cart
            // with 3 items", while 0 hides the badge.
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                // In store-only mode the badge is hidden even when the count is nonzero, but the
                // description still gives the count.
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                // The description is read back from the badge text, so it matches the number set
                // just above.
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cart icon and the badge share a case, so tapping either opens the cart.
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(AbcDealsListActivity.this, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.img_nav_back:
                // Closes this screen and returns to the previous one.
                finish();
                break;

        }
    }


}
