/*
 * Shows cart items as rows in a RecyclerView, each with a product image, name and price. The
 * adapter registers with the shared CartUpdateObserver when it is built. When that subject
 * notifies with a CartResponse, update hides the progress dialog, swaps in the response's item
 * list and redraws every row. ViewHolder applies the semi-bold font to the inflated row before
 * ButterKnife fills its fields.
 */
package com.galnevel.shoreview.WineClub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.shoreview.Observers.CartUpdateObserver;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.ShoppingCart.CartUpdateListner;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer {
    /**
     * Static, so every adapter instance shares one context, and each new adapter replaces the one
     * used by the others.
     */
    static Context context;
    private PopupWindow pw;
    /**
     * Holds the item of the most recently bound row; each bind overwrites it.
     */
    Item item;
    List<Item> arrayList = new ArrayList<>();
    CartResponse cartResponse;
    CartUpdateListner cartUpdateListner;
    View view;

    public SubscriptionsAdapter(Context context, List<Item> arrayList, CartResponse cartResponse,CartUpdateListner cartUpdateListner) {
        this.context = context;

        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // Registering here means cart changes from any screen reach update for as long as the
        // adapter stays registered.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        // Keeps the caller's list by reference, so the rows reflect that same list object until
        // refreshData replaces it.
        this.arrayList = arrayList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriptions_row, parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint({"RecyclerView", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        item = arrayList.get(position);
        Glide.with(context.getApplicationContext())
                .load(item.getProductImage())
                .into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        // Prefixing "" turns whatever getPriceDisplay returns into a String, so setText always
        // treats it as text.
        holder.tvProductPrice.setText(""+item.getPriceDisplay());





        Utility.customDialogConfig(context);

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void update(Observable o, Object arg) {
        Utility.showORHideDialog(false,"");

        try {

            if (o instanceof CartUpdateObserver) {

                // The cast runs before the null check; a null arg passes the cast and is then
                // skipped, while an arg of another type throws and ends up in the catch below.
                CartResponse cartResponse = (CartResponse) arg;
                Utility.showORHideDialog(false,"");
                if(arg != null)
                    refreshData(cartResponse.getListCartItem());

            }



        } catch (Exception e) {
            // Exceptions from a notification are printed and swallowed, so a bad cart update
            // leaves the old rows on screen instead of crashing.
            e.printStackTrace();
        }
    }


    /**
     * Replaces the list reference, not its contents, then redraws all rows, since the old and new
     * lists are not compared.
     */
    public void refreshData(List<Item> items)
    {
        arrayList =items;
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_frequency_header)
        TextView tvFrequencyHeader;
        View parentView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The row's root is cast to ViewGroup so the font can be applied to its children, so
            // the row layout's root must be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }


}
