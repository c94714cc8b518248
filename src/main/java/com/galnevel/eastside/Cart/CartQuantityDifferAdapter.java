/*
 * Renders the quantity-difference dialog's list, each row showing the product name, the quantity
 * ordered beside the current quantity, and the product image. The list is read directly with no
 * copy, so getItemCount and onBindViewHolder see later changes to it. The holder applies the
 * default app font and binds its views; each bind then sets the medium font on the card.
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

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;

    public CartQuantityDifferAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_quantity_differ_list_row, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Re-applied on every bind, after the holder constructor set the default font across the
        // whole row.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item cartResponseModel = cartItemsList.get(position);
        holder.tvProductName.setText(cartResponseModel.getProductName());
        // Both quantities go through empty-string concatenation, so setText always receives a
        // String whatever type the getters return.
        holder.tvquantityordered.setText("" + cartResponseModel.getQuantityOrdered());
        holder.tvquantity.setText("" + cartResponseModel.getQuantity());
        // The image loads asynchronously through Glide, scoped to the activity passed in.
        Glide.with(activity).load(cartResponseModel.getProductImage()).into(holder.imgProduct);

    }

    @Override
    public int getItemCount() {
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
        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;
        @BindView(R.id.tv_quantity)
        TextView tvquantity;

        public MyViewHolder(View view) {
            super(view);
            // Casts the row view to ViewGroup, so the row layout's root must be a ViewGroup or
            // this throws.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }

}
