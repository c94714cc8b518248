/*
 * Feeds cart lines into a RecyclerView, one card per Item, showing name, unit price, quantity,
 * line total, image, an optional unit size and a shipping warning. onCreateViewHolder inflates a
 * row and its holder binds the views; onBindViewHolder then fills them from the list entry at that
 * position. The list is kept by reference, so the rows match it only as long as its owner tells
 * the adapter about changes. The order type given at construction decides whether warnings can
 * show at all.
 */
package com.galnevel.crownliquor.Cart;

import android.annotation.SuppressLint;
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
import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;
    /**
     * Fixed at construction; only the value 3 lets onBindViewHolder show a shipping warning.
     */
    int orderTypeId;

    public CartItemsAdapter(List<Item> cartItemsList, Activity activity, int orderTypeId) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
        this.orderTypeId=orderTypeId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_detail_item_row, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Runs on every bind, after the holder's constructor has already given the whole row the
        // semi-bold type.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // Concatenating with an empty string passes setText text rather than a bare int, which
        // Android would read as a resource id.
        holder.tvProductPrice.setText(item.getPriceDisplay() + "");
        holder.tvProductQuantity.setText("Quantity: " + item.getQuantity());
        holder.tvTotalPrice.setText(item.getItemTotalDisplay() + "");
        // Glide ties the load to the activity's lifecycle and replaces any image left in a
        // recycled row.
        Glide.with(activity).load(item.getProductImage()).into(holder.imgProduct);
        // Visibility is set in both branches because holders are recycled: an item without a size
        // must hide a label that an earlier item made visible.
        if(TextUtils.isEmpty(item.getUnitSize())){
            holder.tv_product_size.setVisibility(View.GONE);
        }else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }

        // Example: order type 3, shipping disabled, category flag set and category id 2 gives the
        // liquor message, while an id outside 1 to 4 gives the general one. Any other order type,
        // or an item whose shipping is not disabled, hides the label.
        if(orderTypeId == 3){
            if(item.isDisableShipping()){
                holder.tv_no_shipping.setVisibility(View.VISIBLE);
                if(item.isDisableShippingCateogory()){
                    if(item.getCategoryId() == 1){
                        //beer
                        holder.tv_no_shipping.setText("Beer products are not available for shipping.");
                    }else if(item.getCategoryId() == 2){
                        //liquor
                        holder.tv_no_shipping.setText("Liquor products are not available for shipping.");
                    }else if(item.getCategoryId() == 3){
                        //wine
                        holder.tv_no_shipping.setText("Wine products are not available for shipping.");
                    }else if(item.getCategoryId() == 4){
                        //mixer & more
                        holder.tv_no_shipping.setText("Mixer & More products are not available for shipping.");
                    }else {
                        holder.tv_no_shipping.setText("This product is not available for shipping.");
                    }
                }else if(item.isDisableShippingSize()){
                    holder.tv_no_shipping.setText("This product size is not available for shipping.");
                }
            }else {
                holder.tv_no_shipping.setVisibility(View.GONE);
            }
        }else {
            holder.tv_no_shipping.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }

    /**
     * Views of one cart row; they are package-private so the binding class in this package can
     * assign them.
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
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;


        public MyViewHolder(View view) {
            super(view);
            ViewGroup v = (ViewGroup) view;
            Utility.setAppFontWithType(v, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }

    }
}
