/*
 * Lists cart items in a RecyclerView, each row showing product name, unit size and image.
 * onCreateViewHolder inflates a row and its holder binds the views; onBindViewHolder fills them
 * from the list entry at that position. The list is kept by reference, so the rows match it only
 * while its owner tells the adapter about changes.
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

public class CartShipDisbleItemsAdapter extends RecyclerView.Adapter<CartShipDisbleItemsAdapter.MyViewHolder> {

    private List<Item> cartItemsList;
    private Activity activity;
    boolean isBeerSHiiping, isLiquorShipping, isWineShiiping, isMixerMoreShipping;

    public CartShipDisbleItemsAdapter(List<Item> cartItemsList, Activity activity) {
        this.activity = activity;
        this.cartItemsList = cartItemsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_disable_ship_items_list_row, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Applies the medium type to the card on every bind, after the constructor has applied the
        // default app font to the row.
        Utility.setAppFontWithType(holder.rootLayout, AppConstants.AppFont_Medium);

        Item item = cartItemsList.get(position);
        holder.tvProductName.setText(item.getProductName());
        // Set on every bind; unlike the cart list, the size label is never hidden here.
        holder.tv_product_size.setText(item.getUnitSize());
        // Glide ties the load to the activity and replaces the image of a recycled row.
        Glide.with(activity).load(item.getProductImage()).into(holder.imgProduct);
        if (isBeerSHiiping)
            if (isLiquorShipping) {

            }


    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }

    /**
     * Views of one row; they are package-private so the binding class in this package can assign
     * them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_size)
        TextView tv_product_size;
        @BindView(R.id.tv_shipping_notes)
        TextView tv_shipping_notes;
        @BindView(R.id.root_layout)
        CardView rootLayout;


        public MyViewHolder(View view) {
            super(view);
            Utility.setAppFont((ViewGroup) view);
            ButterKnife.bind(this, view);
        }

    }
}
