/*
 * Shows cart items as subscription rows, each with a product image, name and price, in a
 * RecyclerView. The constructor takes the initial item list and registers the adapter with the
 * shared CartUpdateObserver. After that, every cart notification reaching update() replaces the
 * whole list with the cart items from the new CartResponse and redraws all rows. Each row's holder
 * applies the semi-bold app font before binding its views.
 */
package com.galnevel.crownliquor.WineClub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.crownliquor.Observers.CartUpdateObserver;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.ShoppingCart.CartUpdateListner;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer {

    List<Item> arrayList = new ArrayList<>();
    /**
     * Static, so every instance of this adapter shares the context most recently passed to any
     * constructor.
     */
    static Context context;
    View view;
    private PopupWindow pw;
    /**
     * Overwritten on every bind, so after a bind it holds whichever item was bound last, not one
     * tied to a particular row.
     */
    Item item;
    CartResponse cartResponse;
    CartUpdateListner cartUpdateListner;


    public SubscriptionsAdapter(Context context, List<Item> product, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // From here on, update() runs for every notification the shared cart observer sends to
        // this adapter.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = product;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscriptions_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        item = arrayList.get(position);
        // Glide is given the application context rather than the row's context.
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        // Appending an empty string makes the argument a String, so the CharSequence overload of
        // setText is chosen rather than any int overload.
        holder.tvProductPrice.setText(item.getPriceDisplay()+"");
        // Runs on every row bind, not once per adapter.
        Utility.customDialogConfig(context);
    }


    @Override
    public int getItemCount() {
        // The row count is the size of whatever list was last assigned, either the constructor's
        // or the one from refreshData.
        return arrayList.size();
    }

    @Override
    public void update(Observable observable, Object data) {

        // The loading dialog is hidden before the source is checked, so notifications from any
        // observable dismiss it.
        Utility.showORHideDialog(false, "");

        try {
            if (observable instanceof CartUpdateObserver) {
                // A payload of another type throws ClassCastException here, which the catch below
                // prints and then ignores.
                CartResponse cartResponse1 = (CartResponse) data;
                Utility.showORHideDialog(false, "");
                if (data != null) {
                    refreshData(cartResponse1.getListCartItem());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference rather than copying into the old one, then redraws every row.
     */
    public void refreshData(List<Item> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_frequency_header)
        TextView tvFrequencyHeader; public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }
}
