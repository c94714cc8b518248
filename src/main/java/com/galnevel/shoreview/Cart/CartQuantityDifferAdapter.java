/*
 * Lists cart items with each product's name, image, ordered quantity and current quantity.
 * RecyclerView inflates a row through onCreateViewHolder, whose holder applies the app font and
 * binds five views. onBindViewHolder then fills the row from the item at that position. The list
 * passed to the constructor is stored as given and read on each bind.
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

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {


    private List<Item> cartItemsList;
    /**
     * Context for Glide, which ties image loads to this activity's lifecycle.
     */
    private Activity activity;

    public CartQuantityDifferAdapter(List<Item> cartItemsList, Activity mActivity) {
        this.activity = mActivity;
        this.cartItemsList = cartItemsList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_quantity_differ_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Reapplied on each bind so the card uses the medium font.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item cartItems = cartItemsList.get(position);
        holder.tvProductName.setText(cartItems.getProductName());
        // Concatenating with an empty string turns each quantity into text, so a numeric value is
        // not passed to the setText overload that takes a resource id.
        holder.tvquantityordered.setText("" + cartItems.getQuantityOrdered());
        holder.tvquantity.setText("" + cartItems.getQuantity());


        // Loads whatever getProductImage returns into the row's image view.
        Glide.with(activity)
                .load(cartItems.getProductImage())

                .into(holder.imgProduct);

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return cartItemsList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;
        @BindView(R.id.tv_quantity)
        TextView tvquantity;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast requires the row layout's root to be a ViewGroup.
            Utility.setAppFont((ViewGroup) itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
