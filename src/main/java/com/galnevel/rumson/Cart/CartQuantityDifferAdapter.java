/*
 * Fills each row of the quantity-differ dialog from a List of Item with the product name, image,
 * ordered quantity and current quantity. The adapter keeps the caller's list and reads it on every
 * bind. Each MyViewHolder gets its views through ButterKnife when it is built, and
 * onBindViewHolder overwrites every shown field for its position.
 */
package com.galnevel.rumson.Cart;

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
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {
    /**
     * The list is held by reference, not copied; it must not be null, since getItemCount reads its
     * size directly.
     */
    private List<Item> cartItemsList;
    private Activity activity;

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

        // Applied on every bind, after the default font that the holder's constructor set, so the
        // medium type comes last.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // The empty-string prefix turns both quantity values into text before setText; the current
        // quantity goes to tvquantity on the next line.
        holder.tvquantityordered.setText("" + item.getQuantityOrdered());
        holder.tvquantity.setText("" + (item.getQuantity()));
        Glide.with(activity)
                .load(item.getProductImage())
                .into(holder.imgProduct);



    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return cartItemsList.size();
    }

    /**
     * Holds one row's views; the fields are package-private so that the binding class in the same
     * package can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_quantity)
        TextView tvquantity;
        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;
        @BindView(R.id.root_layout)
        CardView rootLayout;

        public MyViewHolder(View view) {
            super(view);
            // The root view must be a ViewGroup for this cast; the font is applied before the
            // fields are bound.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);


        }
    }
}
