/*
 * Fills the rows of the list in CartItemsQuantityDifferDialogue, showing each Item's name, its
 * getQuantityOrdered and getQuantity values, and its image. onCreateViewHolder inflates a row and
 * MyViewHolder binds its views, and onBindViewHolder writes one item into them by position.
 */
package com.galnevel.gemcity.Cart;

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
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

public class CartQuantityDifferAdapter extends RecyclerView.Adapter<CartQuantityDifferAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        CardView rootLayout;
        @BindView(R.id.tv_quantity_ordered)
        TextView tvquantityordered;
        @BindView(R.id.tv_quantity)
        TextView tvquantity;

        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;


        public MyViewHolder(View view) {
            super(view);
            // The default app font is applied to the whole row once, at creation; onBindViewHolder
            // later sets the medium font on the card view on every bind.
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }
    }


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
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);
        Item cartListDataModel = cartItemsList.get(position);


        holder.tvProductName.setText(cartListDataModel.getProductName());
        // Prefixing an empty string turns the value into text, so setText does not take an int as
        // a resource id.
        holder.tvquantityordered.setText("" + cartListDataModel.getQuantityOrdered());
        holder.tvquantity.setText("" + cartListDataModel.getQuantity());


        // Glide loads the image asynchronously into the row and follows the Activity's lifecycle.
        Glide.with(activity).load(cartListDataModel.getProductImage()).into(holder.imgProduct);


    }


    @Override
    public int getItemCount() {
        // The count comes from the shared list, which must not be null.
        return cartItemsList.size();
    }
}
