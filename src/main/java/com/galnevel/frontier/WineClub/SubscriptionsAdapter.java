/*
 * Shows a list of cart items as subscription rows and keeps it in step with the shared cart
 * observable. The adapter registers itself with CartUpdateObserver when it is constructed, and
 * again each time its RecyclerView is attached to a window. It removes itself when the
 * RecyclerView detaches from the window or from the adapter. When a cart update arrives, update
 * hides the progress dialog and hands the response's item list to refreshData, which redraws every
 * row.
 */
package com.galnevel.frontier.WineClub;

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
import com.galnevel.frontier.Observers.CartUpdateObserver;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Cart.Item;
import com.galnevel.frontier.ShoppingCart.CartUpdateListner;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer {

    /**
     * Static, so every instance shares it, and each new adapter overwrites the context that
     * earlier ones use for image loading.
     */
    static Context context;
    /**
     * Holds only the most recently inflated row.
     */
    View view;
    /**
     * Overwritten on every bind, so it holds just the last bound item.
     */
    Item item;
    /**
     * The constructor replaces this empty default, so passing a null list makes getItemCount
     * throw.
     */
    List<Item> arrayList = new ArrayList<>();
    CartUpdateListner cartUpdateListner;
    CartResponse cartResponse;
    private PopupWindow pw;

    public SubscriptionsAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner updateListner) {
        SubscriptionsAdapter.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = updateListner;
        // Registers with the shared cart observer from the constructor; the adapter unsubscribes
        // when its list leaves the window and subscribes again when it returns.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriptions_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        item = arrayList.get(position);

        // Images load through the application context rather than the activity.
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        // Appending "" turns the price into a String, so setText never takes a numeric value as a
        // string resource id.
        holder.tvProductPrice.setText(item.getPriceDisplay()+"");

        Utility.customDialogConfig(context);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Registers the adapter for cart updates only while its RecyclerView is attached to a window.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            CartUpdateObserver.getSharedInstance().addObserver(SubscriptionsAdapter.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            CartUpdateObserver.getSharedInstance().deleteObserver(SubscriptionsAdapter.this);
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(attachListener);
        // A RecyclerView that is already on screen will not fire an attach callback for that
        // attachment, so the adapter registers itself here.
        if (recyclerView.isAttachedToWindow()) {
            CartUpdateObserver.getSharedInstance().addObserver(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Leaving the RecyclerView removes the window listener and the registration, so the shared
        // observable stops calling this adapter.
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {

        // Runs for every observable, not just the cart one, so any notification dismisses the
        // dialog.
        Utility.showORHideDialog(false, "");

        try {
            if (observable instanceof CartUpdateObserver) {
                // The cast happens before the null check. A payload that is not a CartResponse
                // throws ClassCastException, which the catch below swallows. A null payload casts
                // without error and is then skipped.
                CartResponse ds = (CartResponse) data;
                Utility.showORHideDialog(false, "");
                if (data != null) {
                    refreshData(ds.getListCartItem());
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Stores the caller's list itself rather than a copy, then redraws every row, because no item
     * ranges are reported.
     */
    public void refreshData(List<Item> list) {
        arrayList = list;
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        public ViewHolder(View v) {
            super(v);
            parentView = v;
            // The row root must be a ViewGroup for this cast. Fonts are applied to the whole row
            // before the views are bound.
            Utility.setAppFontWithType((ViewGroup) v, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }

        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_frequency_header)
        TextView tvFrequencyHeader;
    }
}
