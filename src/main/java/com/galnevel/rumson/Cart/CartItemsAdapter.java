/*
 * Fills each row of a cart list from a List of Item with the name, price, quantity, total, product
 * image and an optional size, plus a notice when an item can't be shipped on a shipping order. The
 * adapter keeps the caller's list and reads it on every bind, so changes to that list appear only
 * after the RecyclerView is told to refresh. MyViewHolder gets its views through ButterKnife when
 * it is built. onBindViewHolder then writes one position, and because holders are reused it sets
 * both the shown and the hidden state of the optional views.
 */
package com.galnevel.rumson.Cart;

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
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {
    private List<Item> cartItemsList;
    private Activity activity;
    /**
     * Order type of the whole cart, the same for every row; only the value 3 can show the
     * not-for-shipping notice.
     */
    int orderTypeId;

    /**
     * The list is kept by reference and not copied; getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // This runs on every bind, after the semi-bold call in the holder's constructor, so the
        // medium type is the later of the two applied to the card.
        Utility.setAppFontWithType(holder.rootLayout,AppConstants.AppFont_Medium);
        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // Concatenating with an empty string turns whatever getPriceDisplay returns into a String
        // before setText is called; the total below is handled the same way.
        holder.tvProductPrice.setText(""+item.getPriceDisplay());
        holder.tvProductQuantity.setText("Quantity: "+item.getQuantity());
        holder.tvTotalPrice.setText(""+item.getItemTotalDisplay());
        // Glide ties the load to the activity's lifecycle and, when loading into a reused
        // ImageView, replaces any earlier request for that view.
        Glide.with(activity)
                .load(item.getProductImage())
                .into(holder.imgProduct);

        // TextUtils.isEmpty is true for both null and "", so either one hides the size line; the
        // else branch must set VISIBLE again because a recycled holder may have been hidden for an
        // earlier item.
        if(TextUtils.isEmpty(item.getUnitSize()))
            holder.tv_product_size.setVisibility(View.GONE);
        else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }

        // order type 3 is the shipping order type
        if(orderTypeId == 3 && item.isDisableShipping())
        {
            // The notice is shown only when the order is for shipping and the item has its
            // shipping-disabled flag; the text chosen below depends on the reason.
            holder.tv_no_shipping.setVisibility(View.VISIBLE);
            // A category block takes priority over a size block. Category ids 1 to 4 each get
            // their own message and any other id gets the generic one; for example, category 3
            // gives the wine message.
            if(item.isDisableShippingCateogory()){
                if(item.getCategoryId() == 1){
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                }else if(item.getCategoryId() == 2){
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                }else if(item.getCategoryId() == 3){
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                }else if(item.getCategoryId() == 4){
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                }else{
                    holder.tv_no_shipping.setText("This product is not available for shipping.");
                }
            }else if(item.isDisableShippingSize()){
                // This branch is reached only when the category flag is false and the size flag is
                // true.
                holder.tv_no_shipping.setText("This product size is not available for shipping.");
            }
        }else{
            // Every other case is hidden here, including orders that aren't of the shipping type,
            // so a recycled row doesn't keep a notice from an earlier item.
            holder.tv_no_shipping.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return cartItemsList.size();
    }


    /**
     * Holds the views of one cart_detail_item_row; the fields are package-private so that the
     * binding class in the same package can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;

        public MyViewHolder(View view) {
            super(view);
            // The root view is cast to ViewGroup, so the row layout's root must be one; the font
            // is applied before ButterKnife fills the fields.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }
}
