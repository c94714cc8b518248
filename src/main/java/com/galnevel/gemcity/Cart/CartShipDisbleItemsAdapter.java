/*
 * Fills the rows of the list in CartItemsShippingDisabledItems, showing each Item's product name,
 * unit size and image. onCreateViewHolder inflates a row and MyViewHolder binds its views, and
 * onBindViewHolder writes one item into those views by position, including when a holder is
 * reused.
 */
package com.galnevel.gemcity.Cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {

    /**
     * Kept by reference, so the rows show whatever the caller's list holds at bind time.
     */
    private List<Item> cartItemsList;
    private Activity activity;
    boolean isBeerSHiiping, isWineShiiping, isLiquorShipping, isMixerMoreShipping;


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;


        public MyViewHolder(View view) {
            super(view);
            // The default app font is set on the whole row here, and onBindViewHolder then applies
            // the medium font to the card view on each bind.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }


    public CartShipDisbleItemsAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_disable_ship_items_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item cartListDataModel = cartItemsList.get(position);


        holder.tvProductName.setText(cartListDataModel.getProductName());
        // The size is written directly with no visibility change, so unlike CartItemsAdapter an
        // empty size leaves a blank line rather than hiding it.
        holder.tv_product_size.setText(cartListDataModel.getUnitSize());

        if (isBeerSHiiping || isLiquorShipping) {

        } else {

        }

        // Glide loads the product image asynchronously and ties the request to the Activity's
        // lifecycle.
        Glide.with(activity).load(cartListDataModel.getProductImage()).into(holder.imgProduct);


    }


    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so changes to it show only after this
        // adapter is notified.
        return cartItemsList.size();
    }
}
