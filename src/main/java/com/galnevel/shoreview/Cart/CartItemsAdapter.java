/*
 * Shows the items of a cart as a scrolling list of cards. The adapter holds the item list, the
 * activity used for image loading and an order type id given at construction. RecyclerView calls
 * onCreateViewHolder to inflate a row, whose holder applies the semi-bold font and binds its
 * views. It then calls onBindViewHolder to fill the row from one item: name, prices, quantity,
 * image, optional size and a shipping notice. The list is read but not changed here.
 */
package com.galnevel.shoreview.Cart;

import android.app.Activity;
import android.text.TextUtils;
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

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {


    private List<Item> cartItemsList;
    private Activity activity;

    /**
     * Controls whether shipping notices can appear at all. Only the value 3 enables them.
     */
    int orderTypeId;

    public CartItemsAdapter(List<Item> cartItemsList, Activity mActivity,int mOrderTypeId) {
        this.activity = mActivity;
        this.cartItemsList = cartItemsList;
        this.orderTypeId = mOrderTypeId;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_detail_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Runs on every bind and puts the medium font on the card, over the semi-bold font the
        // holder constructor applied to the whole row.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item cartItems = cartItemsList.get(position);
        holder.tvProductName.setText(cartItems.getProductName());
        // Concatenating with an empty string turns the display value into text whatever its type.
        holder.tvProductPrice.setText("" + cartItems.getPriceDisplay());
        holder.tvProductQuantity.setText("Quantity: " + cartItems.getQuantity());
        holder.tvTotalPrice.setText("" + cartItems.getItemTotalDisplay());

        Glide.with(activity)
                .load(cartItems.getProductImage())

                .into(holder.imgProduct);

        // Visibility is set in both branches because holders are reused. Without this, an item
        // without a size would show the size label left over from an earlier row.
        if (TextUtils.isEmpty(cartItems.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(cartItems.getUnitSize());
        }
        // The notice shows only when orderTypeId is 3 and the item has shipping disabled. The
        // category flag is checked before the size flag. For example, an item with the category
        // flag set and category id 2 gets the liquor message, while category id 7 falls through to
        // the generic product message.
        if (orderTypeId == 3 && cartItems.isDisableShipping()){
            holder.tv_no_shipping.setVisibility(View.VISIBLE);
            if (cartItems.isDisableShippingCateogory()) {
                if (cartItems.getCategoryId() == 1) {
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                } else if (cartItems.getCategoryId() == 2) {
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                } else if (cartItems.getCategoryId() == 3) {
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                }else if (cartItems.getCategoryId() == 4) {
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                } else {
                    holder.tv_no_shipping.setText("This product is not available for shipping.");
                }
            }else if(cartItems.isDisableShippingSize()) {
                holder.tv_no_shipping.setText("This product size is not available for shipping.");
            }
        }else {
            // Hidden in every other case, so a reused holder drops a notice left from a previous
            // item.
            holder.tv_no_shipping.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_product_quantity)
        TextView tvProductQuantity;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;@BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast requires the row layout's root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, itemView);

        }
    }


}
