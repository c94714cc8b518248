/*
 * Shows the items of a cart as a scrolling list of cards, one for each Item in the list passed in.
 * The constructor keeps that list by reference, so later changes to it appear only after the
 * adapter is told to refresh. onCreateViewHolder inflates a row and binds its views once through
 * the holder. onBindViewHolder then fills the holder from the item at its position: name, price,
 * quantity, total, image and optional size. When the order type is 3, it also adds a note
 * explaining why an item cannot be shipped.
 */
package com.galnevel.diamonds.Cart;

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
import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;
    /**
     * The caller sets the order type; only the value 3 turns on the no-shipping note in
     * onBindViewHolder.
     */
    int orderTypeId;

    public CartItemsAdapter(List<Item> deliveryItemsList, Activity activity, int orderTypeId) {
        this.activity = activity;
        this.cartItemsList = deliveryItemsList;
        this.orderTypeId=orderTypeId;
    }

    @Override
    public CartItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_detail_item_row, parent, false);


        return new CartItemsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartItemsAdapter.MyViewHolder holder, int position) {

        // The font is reapplied to the card on every bind in medium weight, on top of the
        // semi-bold font set when the holder was built.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item cartItems = cartItemsList.get(position);

        holder.tvProductName.setText(cartItems.getProductName());

        // Appending an empty string turns the display value into text of any type, and keeps a
        // number from going to setText(int) as a resource id.
        holder.tvProductPrice.setText(cartItems.getPriceDisplay()+"");

        // For example, a quantity of 2 shows as "Quantity: 2".
        holder.tvProductQuantity.setText("Quantity: "+cartItems.getQuantity());

        holder.tvTotalPrice.setText(cartItems.getItemTotalDisplay()+"");

        // Glide loads the image asynchronously and ties the request to the activity. A new load
        // into the same ImageView replaces the request left from a recycled row.
        Glide.with(activity).load(cartItems.getProductImage()).into(holder.imgProduct);

        // TextUtils.isEmpty treats null and "" alike, so a missing size hides the label. Both
        // branches set visibility because holders are reused and may still show another row's
        // state.
        if (TextUtils.isEmpty(cartItems.getUnitSize())){
            holder.tv_product_size.setVisibility(View.GONE);

        }
        else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(cartItems.getUnitSize());
        }

        // order type 3: explain why an item cannot be shipped
        if(orderTypeId==3 && cartItems.isDisableShipping()){
            // The note only appears for order type 3 when the item reports that shipping is
            // disabled.
            holder.tv_no_shipping.setVisibility(View.VISIBLE);

            // The category reason takes precedence: when both the category flag and the size flag
            // are true, only the category message is shown.
            if(cartItems.isDisableShippingCateogory()){

                // Category ids 1 to 4 each pick a named message, and any other id gets the generic
                // one. For example, id 2 shows the liquor message.
                if(cartItems.getCategoryId() == 1){
                    holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                }else if(cartItems.getCategoryId() == 2){
                    holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                }else if(cartItems.getCategoryId() ==3){
                    holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                }else if(cartItems.getCategoryId() == 4){
                    holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                }else {
                    holder.tv_no_shipping.setText("This product is not available for shipping.");
                }
            }else if(cartItems.isDisableShippingSize()){
                // If shipping is disabled but neither flag is set, the note stays visible with the
                // text it last had.
                holder.tv_no_shipping.setText("This product size is not available for shipping.");
            }
        }else {
            // Hiding the note for every other case also clears a note left over from a recycled
            // row.
            holder.tv_no_shipping.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count reads the live list size, so the list passed to the constructor must not be
        // null.
        return cartItemsList.size();
    }

    /**
     * Holds the eight views of one row; ButterKnife fills the annotated fields from the row
     * layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        CardView rootLayout;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.img_product)
        ImageView imgProduct;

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


        public MyViewHolder(View itemView) {
            super(itemView);

            // The cast requires the row's root view to be a ViewGroup. The font is applied before
            // binding because it works on itemView itself, not on the bound fields.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, itemView);
        }
    }
}
