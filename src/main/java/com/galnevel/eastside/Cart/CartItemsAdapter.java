/*
 * Renders the cart's items as card rows in a RecyclerView, each showing name, unit price,
 * quantity, line total, the product image and, when present, the unit size. A shipping notice
 * appears only when the adapter was built with order type 3 and the item has shipping disabled,
 * worded by category or by size. The list is kept by reference, so its current size and entries
 * are read at every call.
 */
package com.galnevel.eastside.Cart;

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
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;
    /**
     * Only the value 3 changes rendering: it turns on the per-item shipping notice.
     */
    int orderTypeId;

    public CartItemsAdapter(List<Item> cartItemsList, Activity activity, int orderTypeId) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
        this.orderTypeId = orderTypeId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_detail_item_row, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Runs on every bind, after the holder constructor already applied the semi-bold font to
        // the whole row.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // Concatenating with an empty string hands setText a String whatever type the getter
        // returns.
        holder.tvProductPrice.setText("" + item.getPriceDisplay());
        holder.tvProductQuantity.setText("Quantity: " + item.getQuantity());
        holder.tvTotalPrice.setText("" + item.getItemTotalDisplay());
        // Glide loads the image asynchronously and ties the request to the activity's lifecycle.
        Glide.with(activity).load(item.getProductImage()).into(holder.imgProduct);

        // TextUtils.isEmpty is true for both null and an empty string. Both branches set
        // visibility because recycled holders keep the state of the row they showed before.
        if (TextUtils.isEmpty(item.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);

        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());

        }


        if (orderTypeId == 3 && item.isDisableShipping()) {


            holder.tv_no_shipping.setVisibility(View.VISIBLE);

            // The category message wins over the size message: an item flagged both ways with
            // category 2 gets the liquor text. Category ids outside 1 to 4 fall back to a generic
            // line.
            if (item.isDisableShippingCateogory()) {
                if (item.getCategoryId() == 1) {
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");

                } else if (item.getCategoryId() == 2) {
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");

                } else if (item.getCategoryId() == 3) {
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");

                } else if (item.getCategoryId() == 4) {
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");

                } else {
                    holder.tv_no_shipping.setText("This product is not available for shipping.");
                }
            } else if (item.isDisableShippingSize()) {

                holder.tv_no_shipping.setText("This product size is not available for shipping.");
            }

        } else {
            // Hidden explicitly in every other case so a recycled row does not keep a notice from
            // an earlier item.
            holder.tv_no_shipping.setVisibility(View.GONE);


        }

    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }

    /**
     * View holder class
     **/
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are package-private so the binding class in the same package can assign them
         * directly.
         */
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_quantity)
        TextView tvProductQuantity;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;

        public MyViewHolder(View view) {
            super(view);
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }

}
