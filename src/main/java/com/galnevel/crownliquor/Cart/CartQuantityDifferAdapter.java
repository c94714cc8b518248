/*
 * Lists cart items in a RecyclerView, each row showing the product name, image and the values of
 * getQuantityOrdered and getQuantity side by side. onCreateViewHolder inflates a row and its
 * holder binds the views; onBindViewHolder fills them from the list entry at that position. The
 * list is kept by reference, so rows match it only while its owner tells the adapter about
 * changes.
 */
package com.galnevel.crownliquor.Cart;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;

    public CartQuantityDifferAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_quantity_differ_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // Concatenation passes setText a string; a bare int would be read as a resource id.
        holder.tvquantityordered.setText(item.getQuantityOrdered()+"");
        holder.tvquantity.setText(item.getQuantity()+"");
        // Glide ties the load to the activity's lifecycle and replaces any image left in a
        // recycled row.
        Glide.with(activity).load(item.getProductImage()).into(holder.imgProduct);

    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;
        @BindView(R.id.tv_quantity)
        TextView tvquantity;
        @BindView(R.id.root_layout)
        CardView rootLayout;



        public MyViewHolder(View view) {
            super(view);
            // Applies the default app font to the whole row before binding; each bind then applies
            // the medium type to the card.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }

    }
}
