/*
 * Shows the cart's items in a RecyclerView, one card row per Item, with name, price, quantity,
 * line total, image, an optional unit size and an optional no-shipping notice. The caller passes
 * the item list, an activity and an order type id. onCreateViewHolder inflates a row and the
 * holder binds its views. onBindViewHolder then fills those views from the item at the given
 * position. The constructor stores the caller's list itself, so item count and contents follow
 * that list.
 */
package com.galnevel.frontier.Cart;

import android.app.Activity;
import android.text.TextUtils;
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

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    private Activity activity;

    private List<Item> cartItemsList;

    /**
     * The cart's order type. onBindViewHolder compares it with 3 to decide whether a no-shipping
     * notice can appear on a row.
     */
    int orderTypeId;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.root_layout)
        CardView rootLayout;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        @BindView(R.id.tv_product_quantity)
        TextView tvProductQuantity;

        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;

        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;

        public MyViewHolder(View view) {
            super(view);
            // The font is applied to the whole inflated row once, before ButterKnife.bind fills
            // the annotated fields. The cast requires the row's root view to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }


    public CartItemsAdapter(List<Item> cartItemsList, Activity activity, int orderTypeId) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
        this.orderTypeId = orderTypeId;
    }

    @Override
    public CartItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_detail_item_row, parent, false);

        return new CartItemsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CartItemsAdapter.MyViewHolder holder, int position) {

        // Runs on every bind with the medium type for the views under the card, after the
        // semi-bold type applied once when the holder was created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);


        Item one = cartItemsList.get(position);
        holder.tvProductName.setText(one.getProductName());
        // Concatenating with an empty string hands setText a string, whatever type the display
        // getter returns. The line total below is set the same way.
        holder.tvProductPrice.setText("" + one.getPriceDisplay());
        holder.tvProductQuantity.setText("Quantity: " + one.getQuantity());
        holder.tvTotalPrice.setText("" + one.getItemTotalDisplay());
        // Glide ties the image request to the activity's lifecycle, and loading into the same
        // ImageView replaces the request a recycled row made earlier.
        Glide.with(activity).load(one.getProductImage()).into(holder.imgProduct);

        // Rows are recycled, so both branches set visibility. Without the VISIBLE branch, a row
        // that once hid its size would stay hidden for a later item that has one.
        // TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(one.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(one.getUnitSize());
        }

        // Order type 3 is shipping
        if (orderTypeId == 3 && one.isDisableShipping()) {
            // The category flag is checked before the size flag, so an item with both flags set
            // gets a category message. For example, categoryId 2 shows the liquor message, and an
            // unlisted id such as 7 falls to the generic product message.
            holder.tv_no_shipping.setVisibility(View.VISIBLE);
            if (one.isDisableShippingCateogory()) {

                if (one.getCategoryId() == 1) {
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                } else if (one.getCategoryId() == 2) {
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                } else if (one.getCategoryId() == 3) {
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                } else if (one.getCategoryId() == 4) {
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                } else {
                    holder.tv_no_shipping.setText("This product is not available for shipping.");
                }

            } else if (one.isDisableShippingSize()) {
                holder.tv_no_shipping.setText("This product size is not available for shipping.");

            }
        } else {
            // Hidden for any other order type, or when shipping is not disabled for the item. This
            // also clears a notice left behind by a recycled row.
            holder.tv_no_shipping.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }
}
