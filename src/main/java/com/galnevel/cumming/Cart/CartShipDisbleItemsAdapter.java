/*
 * Lists the cart items whose shipping is disabled, for the CartItemsShippingDisabledItems dialog,
 * one card per Item with name, unit size and image. Rows come from
 * cart_disable_ship_items_list_row. The holder sets the default font and binds its fields, and
 * each bind switches the card to the medium font before writing the item's values. Images load
 * through Glide, tied to the activity given at construction.
 */
package com.galnevel.cumming.Cart;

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
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {
    boolean isLiquorShipping;
    boolean isBeerSHiiping;
    boolean isWineShiiping;
    boolean isMixerMoreShipping ;
    private Activity        activity;
    private List<Item> cartItemsList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView  tvProductName;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_shipping_notes)
        TextView  tv_shipping_notes;

        public MyViewHolder(View view) {
            super(view);
            // The default font is applied before the fields are bound. The cast requires the row's
            // root view to be a ViewGroup.
            Utility.setAppFont((ViewGroup) view);

            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps the caller's list by reference, so the row count follows its current size.
     */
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
        // Runs on every bind and overrides the default font chosen when the holder was created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item CartItems = cartItemsList.get(position);
        holder.tvProductName.setText(CartItems.getProductName());
        // The size text is written as given. Unlike the main cart row, the label is not hidden
        // when the size is empty.
        holder.tv_product_size.setText(CartItems.getUnitSize());
        // Glide.with(activity) ties the load to that activity's lifecycle, so pending requests are
        // cleared when the activity is destroyed.
        Glide.with(activity).load(CartItems.getProductImage()).into(holder.imgProduct);
    if (isBeerSHiiping && isLiquorShipping){
    }





    }

    @Override
    public int getItemCount() {
        // Read each time RecyclerView asks, so it reflects the shared list's current length.
        return cartItemsList.size();
    }
}
