/*
 * Lists items for the shipping dialog, one card row per Item, showing name, unit size and image.
 * onCreateViewHolder inflates the row, and the holder applies the default font and binds its
 * views. onBindViewHolder fills the row from the item at the position. The adapter keeps the
 * caller's list, and the item count always reflects that list's current size.
 */
package com.galnevel.frontier.Cart;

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
import com.galnevel.frontier.Pojo.Response.Cart.Item;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {

    private Activity activity;

    private List<Item> cartItemsList;

    boolean isBeerSHiiping, isLiquorShipping, isWineShiiping, isMixerMoreShipping;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.root_layout)
        CardView rootLayout;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;

        public MyViewHolder(View view) {
            super(view);
            // Applies the default font type once per holder, before ButterKnife fills the fields.
            // The cast requires the row's root view to be a ViewGroup.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }


    public CartShipDisbleItemsAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public CartShipDisbleItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_disable_ship_items_list_row, parent, false);

        return new CartShipDisbleItemsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartShipDisbleItemsAdapter.MyViewHolder holder, int position) {

        // Applied on every bind with the medium type, over the default type set when the holder
        // was created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item one = cartItemsList.get(position);
        holder.tvProductName.setText(one.getProductName());
        // Unlike the cart adapter, the size view is never hidden. A null or empty size leaves an
        // empty text in the row, and setText on each bind replaces the text from a recycled row.
        holder.tv_product_size.setText(one.getUnitSize());
        // Glide binds the load to the activity's lifecycle, and loading into the same ImageView
        // cancels the request a recycled row made earlier.
        Glide.with(activity).load(one.getProductImage()).into(holder.imgProduct);

    }

    @Override
    public int getItemCount() {
        // The size is read from the stored list on each call, so the row count always matches that
        // list's current contents.
        return cartItemsList.size();
    }
}
