/*
 * Shows a deals screen with a styled toolbar, a one-column RecyclerView and a cart badge. onCreate
 * binds the views, applies the font, status bar and toolbar colour, and attaches an
 * AbcDealsAdapter over a new list, so the list starts with zero rows. The badge text and the cart
 * icon's accessibility description come from the store home response saved through RealmUitlity.
 * Tapping the cart icon or the badge opens ShoppingCartActivity, and the back arrow finishes the
 * activity.
 */
package com.galnevel.frontier.AbcDeals;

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

import com.galnevel.frontier.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener {

    AbcDealsAdapter abcDealsAdapter;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_deals_list);
        // ButterKnife.bind must run after setContentView and before any @BindView field is used,
        // or those fields are still null.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        title.setText("Deals");
        // The activity is the single listener for all three views, and onClick tells them apart by
        // view id.
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        List<AbcTypeDealsList> arrayList = new ArrayList<>();

        abcDealsAdapter = new AbcDealsAdapter(this, arrayList, false);
        // A span count of 1 makes the grid a single column, so rows stack like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rv_deals.setLayoutManager(manager);
        rv_deals.setAdapter(abcDealsAdapter);


        // Both null checks guard the chained getCustomerInfo calls; with no saved response the
        // badge and description keep their layout values.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {

            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount()!= 0) {
                // Appending an empty string turns the int count into text; for a count of 3 the
                // badge reads "3" and the description becomes "Cart with 3 items".
                tvCartCount.setText(RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount()+"");
                // With AppConstants.InStoreOnly set, the badge stays hidden even when the cart has
                // items, while the description still carries the count.
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
                imgCart.setContentDescription("Cart with " + tvCartCount.getText().toString() + " items");

            } else {
                // A zero count hides the badge instead of showing 0.
                tvCartCount.setVisibility(View.GONE);
                imgCart.setContentDescription("Cart with 0 items");

            }

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The cart icon and the count badge share one case, so both open ShoppingCartActivity
            // with an empty bundle.
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Bundle bundle = new Bundle();
                Utility.gotoActivity(AbcDealsListActivity.this, ShoppingCartActivity.class, true, bundle);
                break;

            case R.id.img_nav_back:
                // finish() closes this screen and returns to the one below it in the back stack.
                finish();
                break;
            default:
                break;
        }
    }
}
