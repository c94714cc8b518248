/*
 * Lists cart items as cards showing each item's name, unit size and image. The list is taken by
 * reference from the constructor. onCreateViewHolder inflates a row and binds its views once
 * through the holder. onBindViewHolder fills the name, size and image from the item at each
 * position.
 */
package com.galnevel.diamonds.Cart;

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
import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {

    /**
     * The caller owns this list; it must not be null, because getItemCount reads its size.
     */
    private List<Item> cartItemsList;
    private Activity activity;

    boolean isWineShiiping,isBeerSHiiping,isLiquorShipping,isMixerMoreShipping;

    public CartShipDisbleItemsAdapter(List<Item> deliveryItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = deliveryItemsList;
    }

    @Override
    public CartShipDisbleItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_disable_ship_items_list_row, parent, false);


        return new CartShipDisbleItemsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartShipDisbleItemsAdapter.MyViewHolder holder, int position) {

        // The medium font is reapplied to the card on each bind.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item cartItems = cartItemsList.get(position);

        holder.tvProductName.setText(cartItems.getProductName());
        // The size is set without checking for emptiness. A null size gives an empty label,
        // whereas CartItemsAdapter hides the label in that case.
        holder.tv_product_size.setText(cartItems.getUnitSize());
        // Glide loads the image asynchronously into the row's ImageView.
        Glide.with(activity).load(cartItems.getProductImage()).into(holder.imgProduct);


        if (isBeerSHiiping){

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the live size of the list.
        return cartItemsList.size();
    }

    /**
     * Holds one row's five views, filled by ButterKnife from the row layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        CardView rootLayout;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The cast requires the row root to be a ViewGroup, and the font is applied before
            // binding.
            Utility.setAppFont((ViewGroup) itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
