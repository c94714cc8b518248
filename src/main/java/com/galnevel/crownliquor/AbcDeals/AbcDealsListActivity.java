/*
 * Shows a deals screen with a toolbar, a one-column list and a cart badge. onCreate binds the
 * views, styles the toolbar and status bar, sends the back, cart and badge clicks to onClick, and
 * attaches an AbcDealsAdapter. It then fills the badge from the store-home response saved through
 * RealmUitlity. onClick either opens the shopping cart or finishes the screen.
 */
package com.galnevel.crownliquor.AbcDeals;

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

import com.galnevel.crownliquor.Pojo.Response.AbcDeals.AbcTypeDealsList;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.ArrayList;

public class AbcDealsListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rv_deals)
    RecyclerView rv_deals;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    AbcDealsAdapter abcDealsAdapter;

    /* Bind Screen Components */
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.img_nav_back)
    ImageView btn_back;

    @BindView(R.id.tv_toolbar_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_deals_list);
        // Binding must come before any use of the annotated fields below, which stay null until
        // then.
        ButterKnife.bind(this);

        Utility.setAppFontWithType(ll_parent, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        title.setText("Deals");
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);

        // The adapter keeps this same list, which starts empty, so rows appear only once items are
        // added to it and the adapter is told.
        ArrayList<AbcTypeDealsList> arrayList = new ArrayList<>();
        abcDealsAdapter = new AbcDealsAdapter(AbcDealsListActivity.this, arrayList, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rv_deals.setLayoutManager(gridLayoutManager);
        rv_deals.setAdapter(abcDealsAdapter);

        // If there is no saved response, or it has no customer info, the badge is left as the
        // layout defined it.
        if (RealmUitlity.getSavedStoreHomeResponse() != null && RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo() != null) {
            if (RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount() != 0) {
                // Prefixing "" converts the int count to text, so a count of 5 shows "5" and the
                // cart image is described as "Cart with 5 items".
                tvCartCount.setText("" + RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo().getCartItemCount());
                // In store-only mode the badge stays hidden even when the count is non-zero, but
                // the description still states the count.
                if(AppConstants.InStoreOnly){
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
            // The badge case falls through to the cart icon's case, so tapping either one opens
            // ShoppingCartActivity.
            case R.id.tv_cart_count:
                Utility.gotoActivity(AbcDealsListActivity.this, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.img_nav_back:
                finish();
                break;
        }

    }
}
