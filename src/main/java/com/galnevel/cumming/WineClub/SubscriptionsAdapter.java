/*
 * Shows a list of cart items as subscription rows in a RecyclerView and keeps that list in step
 * with cart changes. The constructor registers the adapter with the shared CartUpdateObserver. Its
 * notifications reach update, which swaps in the new cart's item list through refreshData and
 * redraws every row. onBindViewHolder fills each row's image, name and price from the item at its
 * position, and ViewHolder applies the app font before binding its views.
 */
package com.galnevel.cumming.WineClub;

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
import com.galnevel.cumming.Observers.CartUpdateObserver;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.ShoppingCart.CartUpdateListner;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer {

    /**
     * This field is static, so every adapter instance shares the context passed most recently;
     * onBindViewHolder uses it to load images.
     */
    static Context context;


    CartUpdateListner cartUpdateListner;

    List<Item> arrayList = new ArrayList<>();

    CartResponse cartResponse;
    View view;
    Item item;


    private PopupWindow pw;


    public SubscriptionsAdapter(Context context, List<Item> arrayList
            , CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;

        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        CartUpdateObserver.getSharedInstance().addObserver(this);


        this.arrayList = arrayList;
    }


    @Override
    public SubscriptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriptions_row, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The item is kept in a field, so it always refers to the row that was bound last.
        item = arrayList.get(position);
        // Glide is given the application context, so the image request is tied to the application
        // rather than to one screen's lifecycle.
        Glide.with(context.getApplicationContext())
                .load(item.getProductImage())
                .into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        // Concatenating with an empty string turns whatever getPriceDisplay returns into a String
        // for setText.
        holder.tvProductPrice.setText((item.getPriceDisplay()) + "");

        Utility.customDialogConfig(context);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public void update(Observable o, Object arg) {
        Utility.showORHideDialog(false, "");
        try {

            if (o instanceof CartUpdateObserver) {
                // Casting a null arg yields null without error; the check below then keeps the
                // current list when no response came.
                CartResponse cartResponseNew = (CartResponse) arg;

                Utility.showORHideDialog(false, "");

                if (arg != null) {
                    refreshData(cartResponseNew.getListCartItem());


                }
            }


        } catch (Exception e) {

            // Any failure, such as an arg of another type, is printed and the current rows are
            // kept.
            e.printStackTrace();
        }
    }




    public void refreshData(List<Item> cartResponseNew){
        // The passed list itself becomes the backing list, and notifyDataSetChanged redraws all
        // rows because no per-item difference is computed.
        arrayList = cartResponseNew;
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
        TextView tvFrequencyHeader;


        public ViewHolder(View view) {

            super(view);
            parentView = view;

            // The cast requires the row layout's root to be a ViewGroup; fonts are set before
            // ButterKnife fills the fields.
            Utility.setAppFontWithType(((ViewGroup) view), AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }




}
