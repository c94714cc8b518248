/*
 * Lists the items shown in the quantity dialog, each with name, image, ordered quantity and
 * current quantity. Rows are inflated from cart_quantity_differ_list_row. The holder applies the
 * default app font and binds its fields, then each bind switches the card to the medium font and
 * writes the item's values. Glide loads each image with the activity given at construction as its
 * lifecycle owner.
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

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {
    private Activity        activity;
    private List<Item> cartItemsList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView  tvProductName;
        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;
        @BindView(R.id.tv_quantity)
        TextView  tvquantity;

        public MyViewHolder(View view) {
            super(view);
            // The default font is set before the fields are bound. The cast requires the row's
            // root view to be a ViewGroup.
            Utility.setAppFont((ViewGroup) view);

            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps the caller's list by reference, and getItemCount reads its current size.
     */
    public CartQuantityDifferAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_quantity_differ_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Applied on every bind, replacing the default font set when the holder was created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item CartItems = cartItemsList.get(position);
        holder.tvProductName.setText(CartItems.getProductName());
        // The "" prefix makes setText receive text. If the getter returns an int, it is not read
        // as a resource id, so an ordered quantity of 3 shows as "3".
        holder.tvquantityordered.setText(""+CartItems.getQuantityOrdered());
        holder.tvquantity.setText(""+CartItems.getQuantity());
        Glide.with(activity).load(CartItems.getProductImage()).into(holder.imgProduct);



    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }
}
