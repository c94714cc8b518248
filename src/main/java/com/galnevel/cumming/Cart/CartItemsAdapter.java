/*
 * Shows cart items in a RecyclerView, one card per Item, with name, price, quantity, line total,
 * image and an optional size. Rows are inflated from cart_detail_item_row and wrapped in
 * MyViewHolder, whose constructor applies the semi-bold font and then binds the widget fields.
 * onBindViewHolder switches the card to the medium font and writes the item's values. The
 * orderTypeId given at construction, together with the item's shipping flags, decides whether a
 * no-shipping notice appears in the row.
 */
package com.galnevel.cumming.Cart;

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
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {
    private Activity        activity;
    private List<Item> cartItemsList;
    /**
     * Order type from the caller. In onBindViewHolder only the value 3 lets the no-shipping notice
     * show.
     */
    int orderTypeId;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView  tvProductName;
        @BindView(R.id.tv_product_price)
        TextView  tvProductPrice;
        @BindView(R.id.tv_product_quantity)
        TextView  tvProductQuantity;
        @BindView(R.id.tv_total_price)
        TextView  tvTotalPrice;

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;

        public MyViewHolder(View view) {
            super(view);
            // The font is applied before the fields are bound. The cast requires the row's root
            // view to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps the caller's list by reference, so getItemCount and onBindViewHolder always read its
     * current contents.
     */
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
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Runs on every bind and overrides the semi-bold font set when the holder was created.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item CartItems = cartItemsList.get(position);
        holder.tvProductName.setText(CartItems.getProductName());
        // The "" prefix makes setText receive text whatever type the display getter returns. If
        // that type is an int, it is not read as a string resource id.
        holder.tvProductPrice.setText("" + CartItems.getPriceDisplay());
        holder.tvProductQuantity.setText("Quantity: " + CartItems.getQuantity());
        holder.tvTotalPrice.setText("" + CartItems.getItemTotalDisplay());
        Glide.with(activity).load(CartItems.getProductImage()).into(holder.imgProduct);
        // Hide the size label when the item has no unit size
        if (TextUtils.isEmpty(CartItems.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            // Visibility is set explicitly because a recycled holder may have been hidden for an
            // earlier item with no size.
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(CartItems.getUnitSize());
        }

        // The notice needs both orderTypeId 3 and the item's disable-shipping flag. The category
        // flag is checked before the size flag, so an item with both flags gets a category
        // message. For example, the category flag with categoryId 2 gives the liquor text, while
        // categoryId 7 falls through to the generic product text.
        if (orderTypeId == 3 && CartItems.isDisableShipping()) {
            holder.tv_no_shipping.setVisibility(View.VISIBLE);
            if (CartItems.isDisableShippingCateogory()) {
                if (CartItems.getCategoryId() == 1) {
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                } else if (CartItems.getCategoryId() == 2) {
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                } else if (CartItems.getCategoryId() == 3) {
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                } else if (CartItems.getCategoryId() == 4) {
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                } else {
                    holder.tv_no_shipping.setText("This product is not available for shipping.");
                }
            } else if (CartItems.isDisableShippingSize()) {
                holder.tv_no_shipping.setText("This product size is not available for shipping.");
            }
        } else {
            // Hiding explicitly matters because holders are recycled, and a row that showed the
            // notice for an earlier item would otherwise keep it.
            holder.tv_no_shipping.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Read each time RecyclerView asks, so the count follows the shared list's current size.
        return cartItemsList.size();
    }
}
