/*
 * Shows cart items as rows with a product image, name and price, and refreshes them whenever the
 * shared cart observer reports a new cart. The constructor registers the adapter with
 * CartUpdateObserver. From then on, update receives each CartResponse and passes its item list to
 * refreshData, which swaps the list and redraws every row. The context sits in a static field
 * shared by all instances, so the most recently constructed adapter's context is the one used for
 * loading images and configuring the dialog.
 */
package com.galnevel.eastside.WineClub;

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
import com.galnevel.eastside.Observers.CartUpdateObserver;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.ShoppingCart.CartUpdateListner;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer {

    List<Item> arrayList = new ArrayList<Item>();
    CartResponse cartResponse;
    Item item;
    CartUpdateListner cartUpdateListner;
    /**
     * Static, so it is overwritten by every new adapter and outlives any single instance.
     */
    static Context context;
    View view;
    private PopupWindow pw;


    public SubscriptionsAdapter(Context mContext, List<Item> arrayList, CartResponse cartResponse,
                                CartUpdateListner cartUpdateListner) {
        SubscriptionsAdapter.context = mContext;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // From here on, update is called for every cart notification, including ones sent while
        // this adapter's list is not on screen.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subscriptions_row, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        item = arrayList.get(i);
        // Glide is given the application context, so the image request follows the app's lifetime
        // rather than the activity's.
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(viewHolder.imgProduct);
        viewHolder.tvProductName.setText(item.getProductName());
        // Appending an empty string turns the price into a String whatever its type, so setText
        // shows it as text.
        viewHolder.tvProductPrice.setText(item.getPriceDisplay() + "");
        Utility.customDialogConfig(context);


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The dialog is hidden before anything can throw, so it closes even when the cast below
        // fails.
        Utility.showORHideDialog(false, "");
        try {
            if (observable instanceof CartUpdateObserver) {
                // Casting null does not throw, which is why the null check can come after the
                // cast.
                CartResponse cartResponse = (CartResponse) o;
                Utility.showORHideDialog(false, "");
                if (o != null) {
                    refreshData(cartResponse.getListCartItem());
                }
            }
        } catch (Exception e) {
            // Any failure, such as a payload that is not a CartResponse, is printed and ignored,
            // and the old rows stay shown.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's list reference without copying it. notifyDataSetChanged then rebinds
     * every visible row, because no item-level changes are reported.
     */
    public void refreshData(List<Item> arrayList) {
        this.arrayList = arrayList;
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

        public ViewHolder(View rowView) {
            super(rowView);
            this.parentView = rowView;
            // The row's root view is cast to ViewGroup, so the row layout must have a ViewGroup at
            // its root. The font is applied before the fields are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }


    }


}
