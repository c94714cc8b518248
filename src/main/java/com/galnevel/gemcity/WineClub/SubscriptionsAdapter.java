/*
 * Shows a list of cart Item objects as subscription rows, each with an image, a name and a
 * displayed price, in a RecyclerView. The list is swapped for a new one whenever the shared
 * CartUpdateObserver publishes a CartResponse. update hides the progress dialog, takes the
 * response's item list and passes it to refreshData, which replaces arrayList and redraws every
 * row. ViewHolder applies the semi-bold app font to the row before ButterKnife binds its views.
 */
package com.galnevel.gemcity.WineClub;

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
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.ShoppingCart.CartUpdateListner;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> implements Observer
{

    private PopupWindow pw;
    View view;
    /**
     * This field is static, so one Context is shared by every instance, and constructing a second
     * adapter replaces the context the first one uses in onBindViewHolder.
     */
    static Context context;
    /**
     * The empty list is replaced in the constructor by the caller's list, which is held as is, not
     * copied.
     */
    List<Item> arrayList=new ArrayList<>();
    CartResponse cartResponse;
    CartUpdateListner cartUpdateListner;
    /**
     * Overwritten on every bind, so it holds only the most recently bound row's Item.
     */
    Item item;

    public SubscriptionsAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse=cartResponse;
        this.cartUpdateListner=cartUpdateListner;
        // Registered in the constructor; the adapter unsubscribes when its list leaves the window
        // and subscribes again when it returns.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and the view field
        // keeps only the latest inflated row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscriptions_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position is always below arrayList.size(), since getItemCount reports that size.
        item = arrayList.get(position);


        // Using the application context keeps the image load from being tied to an activity's
        // lifecycle.
        Glide.with(context.getApplicationContext())
                .load(item.getProductImage())
                .into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        // The empty-string concatenation turns the value into a String, so setText never reads a
        // number as a resource id, and a null price shows as the text "null".
        holder.tvProductPrice.setText(""+item.getPriceDisplay());

        Utility.customDialogConfig(context);
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Added in onAttachedToRecyclerView, this listener keeps the subscription in step with the
     * RecyclerView's window. Repeated addObserver calls are harmless because java.util.Observable
     * ignores an observer it already holds.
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
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(attachListener);
        // No attach callback comes for a window attachment that has already happened, so the
        // adapter subscribes here directly.
        if (recyclerView.isAttachedToWindow()) {
            CartUpdateObserver.getSharedInstance().addObserver(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // The adapter unsubscribes here even if the RecyclerView is still in a window, since the
        // listener that would do it later is gone.
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        Utility.showORHideDialog(false,"");
        try {


            if (observable instanceof CartUpdateObserver) {
                // Inside the try, an argument that is not a CartResponse throws
                // ClassCastException, which is printed. Casting null succeeds, which is why null
                // is checked only after the cast.
                CartResponse cartResponse = (CartResponse) o;
                Utility.showORHideDialog(false,"");
                if(o!=null){
                    refreshData(cartResponse.getListCartItem());
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The given list is held without copying, and notifyDataSetChanged rebinds every row rather
     * than diffing positions.
     */
    public void refreshData(List<Item> arrayList){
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
        View parentView;

        @BindView(R.id.tv_frequency_header)
        TextView tvFrequencyHeader;

        public ViewHolder(View v) {
            super(v);
            parentView=v;
            // The cast requires the row's root view to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);



        }
    }
}
