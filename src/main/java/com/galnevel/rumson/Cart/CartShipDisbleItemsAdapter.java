/*
 * Fills each row of the shipping-disabled dialog from a List of Item with the product name, unit
 * size and product image. The adapter keeps the caller's list and reads it on every bind. Each
 * MyViewHolder gets its views through ButterKnife when it is built, and onBindViewHolder writes
 * the name, the size and the image for one position.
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

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {
    private List<Item> cartItemsList;
    private Activity activity;
    /**
     * Package-private flags that default to false; within this class they are only read in
     * onBindViewHolder.
     */
    boolean isBeerSHiiping, isLiquorShipping, isMixerMoreShipping, isWineShiiping;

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

        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // The size is set as given and its line is never hidden, so an item with no size shows an
        // empty line here rather than collapsing it as CartItemsAdapter does.
        holder.tv_product_size.setText(item.getUnitSize());
        Glide.with(activity)
                .load(item.getProductImage())
                .into(holder.imgProduct);

        if (isBeerSHiiping || isLiquorShipping || isMixerMoreShipping || isWineShiiping) {

        }


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; the list must not be null.
        return cartItemsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;
        @BindView(R.id.root_layout)
        CardView rootLayout;

        public MyViewHolder(View view) {
            super(view);
            // The root view must be a ViewGroup for this cast; the default app font is applied
            // before ButterKnife fills the fields.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);


        }
    }
}
