/*
 * Lists items for the quantity dialog, one card row per Item, showing name, ordered quantity,
 * current quantity and product image. onCreateViewHolder inflates the row, and the holder applies
 * the default font before binding its five views. onBindViewHolder sets every text on each bind
 * from the item at the position. No views are hidden or shown, so recycled rows need no reset. The
 * adapter keeps the list it was given, and getItemCount reads its size on each call.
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

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {

    private Activity activity;

    private List<Item> cartItemsList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.root_layout)
        CardView rootLayout;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;

        @BindView(R.id.tv_quantity)
        TextView tvquantity;

        public MyViewHolder(View view) {
            super(view);
            // Applies the default font type once per holder, before the fields are bound. The cast
            // requires the row's root view to be a ViewGroup.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }


    public CartQuantityDifferAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public CartQuantityDifferAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_quantity_differ_list_row, parent, false);

        return new CartQuantityDifferAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartQuantityDifferAdapter.MyViewHolder holder, int position) {

        // Re-applies the font with the medium type on every bind, for the views under the card.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);


        Item one = cartItemsList.get(position);
        holder.tvProductName.setText(one.getProductName());
        // Concatenation hands setText a string whatever the getters return. For example, values 5
        // and 3 show as "5" and "3".
        holder.tvquantityordered.setText(one.getQuantityOrdered() + "");
        holder.tvquantity.setText("" + one.getQuantity());
        // The image request follows the activity's lifecycle, and a new load into a recycled
        // ImageView replaces the earlier request.
        Glide.with(activity).load(one.getProductImage()).into(holder.imgProduct);


    }

    @Override
    public int getItemCount() {
        // The count follows the stored list directly, so rows appear only for items present in
        // that list when the RecyclerView queries it.
        return cartItemsList.size();
    }
}
