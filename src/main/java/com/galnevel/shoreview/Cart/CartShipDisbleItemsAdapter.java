/*
 * Lists cart items by product name, unit size and image, and is the adapter behind the
 * CartItemsShippingDisabledItems dialog. onCreateViewHolder inflates a row whose holder sets the
 * app font and binds five views. onBindViewHolder fills the name, size and image from the item at
 * that position. The list is kept by reference and is not changed here.
 */
package com.galnevel.shoreview.Cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.List;

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {


    private List<Item> cartItemsList;
    private Activity activity;
    boolean isBeerSHiiping , isWineShiiping , isLiquorShipping , isMixerMoreShipping;

    public CartShipDisbleItemsAdapter(List<Item> cartItemsList, Activity mActivity) {
        this.activity = mActivity;
        this.cartItemsList = cartItemsList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_disable_ship_items_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each bind reapplies the medium font over the font set once in the holder constructor.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item cartItems = cartItemsList.get(position);
        holder.tvProductName.setText(cartItems.getProductName());
        // The size is written without an emptiness check, so a null or empty size just leaves the
        // label blank.
        holder.tv_product_size.setText(cartItems.getUnitSize());

        // Glide, bound to the activity, loads the product image into this row's view and cancels
        // any earlier load into the same view.
        Glide.with(activity)
                .load(cartItems.getProductImage())
                .into(holder.imgProduct);

        if (isBeerSHiiping && isLiquorShipping) {

        }

    }

    @Override
    public int getItemCount() {
        // The row count is the list size at the moment RecyclerView asks.
        return cartItemsList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The font is set on the whole row before ButterKnife binds the annotated fields. The
            // cast requires the row's root to be a ViewGroup.
            Utility.setAppFont((ViewGroup) itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
