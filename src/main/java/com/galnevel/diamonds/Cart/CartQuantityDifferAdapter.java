/*
 * Lists cart items as cards that show each item's name, image, ordered quantity and current
 * quantity side by side. The list is kept by reference from the constructor. onCreateViewHolder
 * inflates a row and binds its five views once. onBindViewHolder fills them from the item at each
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

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {

    /**
     * The list shares the caller's reference and must not be null, since getItemCount reads its
     * size.
     */
    private List<Item> cartItemsList;
    private Activity activity;

    public CartQuantityDifferAdapter(List<Item> deliveryItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = deliveryItemsList;
    }

    @Override
    public CartQuantityDifferAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_quantity_differ_list_row, parent, false);


        return new CartQuantityDifferAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartQuantityDifferAdapter.MyViewHolder holder, int position) {

        // The medium font is applied to the card on each bind, over the plain font set when the
        // holder was built.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item cartItems = cartItemsList.get(position);

        holder.tvProductName.setText(cartItems.getProductName());
        // Both quantities are turned into text with +"", so numbers are shown as values and not
        // looked up as resource ids.
        holder.tvquantityordered.setText(cartItems.getQuantityOrdered()+"");
        holder.tvquantity.setText(cartItems.getQuantity()+"");

        // Glide loads the image asynchronously. A new load into the same view replaces any request
        // from a recycled row.
        Glide.with(activity).load(cartItems.getProductImage()).into(holder.imgProduct);


    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }

    /**
     * Holds one row's views. The constructor casts itemView to ViewGroup, so the row root must be
     * a layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        CardView rootLayout;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;

        @BindView(R.id.tv_quantity)
        TextView tvquantity;


        public MyViewHolder(View itemView) {
            super(itemView);

            // The font is set on the whole row before the fields are bound.
            Utility.setAppFont((ViewGroup) itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
