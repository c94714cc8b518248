/*
 * Fills cart rows from a list of Item objects, showing the name, price, quantity, line total and
 * image, plus an optional size line and, for one order type, a notice that the item cannot be
 * shipped. onCreateViewHolder inflates a row and MyViewHolder binds its views. onBindViewHolder
 * then writes one item's values into those views each time a row is shown or reused. The list and
 * the Activity are kept by reference from the constructor.
 */
package com.galnevel.gemcity.Cart;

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
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;
    /**
     * Compared with 3 in onBindViewHolder; only that value lets the no-shipping notice appear.
     */
    int orderTypeId;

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
        TextView tv_product_size;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;


        public MyViewHolder(View view) {
            super(view);
            // The semi-bold font is applied to the whole row once, when the holder is created, and
            // onBindViewHolder then sets the medium font on the card view on every bind.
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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_detail_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item cartListDataModel = cartItemsList.get(position);


        holder.tvProductName.setText(cartListDataModel.getProductName());
        // Concatenating with an empty string hands setText text rather than a raw value; a null
        // reference would show as the word null.
        holder.tvProductPrice.setText("" + cartListDataModel.getPriceDisplay());
        holder.tvProductQuantity.setText("Quantity: " + cartListDataModel.getQuantity());
        holder.tvTotalPrice.setText("" + cartListDataModel.getItemTotalDisplay());
        Glide.with(activity).load(cartListDataModel.getProductImage()).into(holder.imgProduct);

        // isEmpty is true for both null and "", so a missing size hides the line. Both branches
        // set the visibility because holders are reused and may still carry an earlier item's
        // state.
        if (TextUtils.isEmpty(cartListDataModel.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(cartListDataModel.getUnitSize());
        }

        // For example, orderTypeId 3 with an item whose shipping is disabled shows the notice,
        // while any other order type, or an item that ships, takes the else branch and hides it.
        if (orderTypeId == 3 && cartListDataModel.isDisableShipping()) {

            holder.tv_no_shipping.setVisibility(View.VISIBLE);
            // The category flag is checked before the size flag, so an item with both set gets the
            // category message. Category ids 1 to 4 each pick a named message and any other id
            // gets the generic one; id 2, for example, gives the liquor text.
            if (cartListDataModel.isDisableShippingCateogory()) {
                if (cartListDataModel.getCategoryId() == 1)
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                else if (cartListDataModel.getCategoryId() == 2)
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                else if (cartListDataModel.getCategoryId() == 3)
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                else if (cartListDataModel.getCategoryId() == 4)
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                else
                    holder.tv_no_shipping.setText("This product is not available for shipping.");

            } else if (cartListDataModel.isDisableShippingSize()) {
                holder.tv_no_shipping.setText("This product size is not available for shipping.");

            }
        } else {
            holder.tv_no_shipping.setVisibility(View.GONE);

        }


    }


    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so rows reflect changes to it only
        // after this adapter is notified.
        return cartItemsList.size();
    }
}
