/*
 * Renders the shipping-disabled dialog's list, each row showing the product name, its unit size
 * and the product image loaded with Glide. The list is used as given, so its current size and
 * entries are read on each call. Rows come from their own layout, and the holder binds them after
 * applying the default font. Every bind then applies the medium font to the card.
 */
package com.galnevel.eastside.Cart;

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
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;
    boolean isBeerSHiiping;
    boolean isWineShiiping;
    boolean isLiquorShipping;
    boolean isMixerMoreShipping;

    /**
     * Takes the list and activity as given; the activity is what Glide ties image loads to.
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
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // Unit size is set on every bind without changing visibility; a TextView shows nothing for
        // null or empty text.
        holder.tv_product_size.setText(item.getUnitSize());
        Glide.with(activity).load(item.getProductImage()).into(holder.imgProduct);

        if (isBeerSHiiping && isLiquorShipping) {


        } else {


        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list at the moment RecyclerView asks.
        return cartItemsList.size();
    }

    /**
     * View holder class
     **/
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;

        /**
         * The row view is cast to ViewGroup for the font pass, so the row layout's root must be a
         * ViewGroup.
         */
        public MyViewHolder(View view) {
            super(view);
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }

}
