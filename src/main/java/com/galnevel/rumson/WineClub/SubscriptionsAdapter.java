/*
 * Shows cart items as rows with product image, name and price, and redraws them whenever the
 * shared cart observable publishes a new cart. The constructor stores the context, listener and
 * list, and registers the adapter with CartUpdateObserver's shared instance. From then on, update
 * receives each CartResponse, hides the progress dialog and passes the cart's item list to
 * refreshData. refreshData swaps the list that onBindViewHolder and getItemCount read by position.
 */
package com.galnevel.rumson.WineClub;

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
import com.galnevel.rumson.Observers.CartUpdateObserver;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.ShoppingCart.CartUpdateListner;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter  extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer {

    private PopupWindow pw;
    /**
     * Static, so every adapter instance shares whichever context the most recent constructor call
     * assigned.
     */
    static Context context;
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

        /**
         * parentView must be a ViewGroup, because it is cast before fonts are applied.
         * ButterKnife.bind then fills the four annotated fields with views found under it.
         */
        public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    List<Item>arrayList=new ArrayList<>();

     CartUpdateListner cartUpdateListner;

     View view;

     Item item;
    CartResponse cartResponse;
    // Provide a suitable constructor (depends on the kind of dataset)
    public SubscriptionsAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse=cartResponse;
        this.cartUpdateListner=cartUpdateListner;

        // After this registration, update runs on each cart the shared observable publishes.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList=arrayList;
    }

    @Override
    public SubscriptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscriptions_row, parent, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item is a field, so after binding it holds the last row bound, not a per-holder value.
        item= arrayList.get(position);

        // Loading through the application context keeps the Glide request from being tied to the
        // activity's lifecycle.
        Glide.with(context.getApplicationContext()).load(item.getProductImage())
                .into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        // The concatenation always hands setText text. A bare int would be taken as a string
        // resource id instead.
        holder.tvProductPrice.setText(item.getPriceDisplay()+"");

        Utility.customDialogConfig(context);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list, from the constructor or from refreshData, would make this throw.
        return arrayList.size();
    }




    // Called when the cart changes; reloads the rows from the updated cart.
    @Override
    public void update(Observable o, Object arg) {


        // Hiding the dialog before the type check means a notification from any observable
        // dismisses it.
        Utility.showORHideDialog(false,"");
        try {
            if (o instanceof CartUpdateObserver) {

                // A null arg casts without error and is skipped by the check below. An argument of
                // another type throws ClassCastException, which the catch swallows.
                CartResponse cartResponse=(CartResponse) arg;

                Utility.showORHideDialog(false,"");

                if (arg!=null){
                    refreshData(cartResponse.getListCartItem());
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns the given list reference instead of copying it, then redraws every row.
     */
    public void refreshData(List<Item> listOfProducts){
        arrayList=listOfProducts;
        notifyDataSetChanged();
    }


}
