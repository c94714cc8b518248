/*
 * Shows a deals screen with a toolbar, a one-column grid of deals and a cart badge, and routes
 * toolbar taps. onCreate binds the views before any field is used, styles the screen, attaches
 * AbcDealsAdapter over a list that starts empty, and fills the cart badge from the saved store
 * home response. onClick sends the cart icon and the badge to ShoppingCartActivity, and the back
 * arrow closes the screen.
 */
package com.galnevel.diamonds.AbcDeals;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener {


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

    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    AbcDealsAdapter abcDealsAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abc_deals_list);
        // Fills every @BindView field from the inflated layout; it must follow setContentView, and
        // any use of those fields before this line would hit null.
        ButterKnife.bind(this);

        Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);


        title.setText("Deals");
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        List<AbcTypeDealsList> arrayList = new ArrayList<>();

        abcDealsAdapter = new AbcDealsAdapter(AbcDealsListActivity.this, arrayList, false);
        // A span count of 1 makes the grid lay rows out like a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AbcDealsListActivity.this, 1);
        rv_deals.setLayoutManager(gridLayoutManager);
        rv_deals.setAdapter(abcDealsAdapter);

        // If the saved response or its customer info is null, the badge and the cart description
        // keep what the layout gives them.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {

                // Prefixing an empty string turns the int into text: for a count of 3 the badge
                // reads "3" and the description below becomes "Cart with 3 items".
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                // In store-only mode the badge stays hidden even with items in the cart, while the
                // spoken description still carries the count.
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");
            } else {
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cart:
            case R.id.tv_cart_count:

                Bundle bundle = new Bundle();
                Utility.gotoActivity(AbcDealsListActivity.this, ShoppingCartActivity.class, true, bundle);

                break;
            case R.id.img_nav_back:
                finish();
                break;
        }
    }
}
