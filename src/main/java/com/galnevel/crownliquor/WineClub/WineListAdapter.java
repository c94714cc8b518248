/*
 * Shows products as rows with an image, a name and a price string, and tapping a row opens the
 * product detail screen flagged as wine club. The list passed to the constructor is kept by
 * reference, so addMore appends to the caller's own list. isForHome chooses between two row
 * layouts, and isFavorite makes updateProductFavoriteSatus remove the matched product instead of
 * only flagging it. Item ids are the product pids, which lets the activity turn on stable ids. The
 * Observer callback only hides the progress dialog on the UI thread.
 */
package com.galnevel.crownliquor.WineClub;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIClient;
import com.galnevel.crownliquor.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Product.ProductDetailActivity;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {

    Activity context;
    List<Product> productList = new ArrayList<>();
    private ListAdapterListener favListener, cartListener, productListner;
    boolean isHomeScreen = false, isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;

    /***********************************************************************************************
     * Constructor and Overrided Methods
     ***********************************************************************************************/
    public WineListAdapter(Activity context, List<Product> productList,
                           boolean isForHome, boolean isFavorite) {
        // isForHome picks the offers-row layout in onCreateViewHolder; isFavorite switches
        // updateProductFavoriteSatus to removing matched products.
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isForHome;
        this.isFavorite = isFavorite;
    }

    /**
     * Casts the stored Activity to AppCompatActivity, so the adapter must be built with one or
     * this throws ClassCastException; any exception from hiding the dialog is caught and printed.
     */
    @Override
    public void update(Observable o, Object ojData) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // true uses the offers-row layout, false the list-row layout; both must hold the ids the
        // ViewHolder binds.
        int res = isHomeScreen == true ? R.layout.wine_club_offers_row : R.layout.wine_club_list_row;

        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new WineListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WineListAdapter.ViewHolder holder, final int position) {
        final Product product = productList.get(position);

        product.getProductImg();
        // Glide loads the image asynchronously, and a new into() call on a recycled view replaces
        // that view's earlier pending load.
        Glide.with(holder.img_product.getContext())
                .load(product.getProductImg())
                .into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        final ProductCartFavourStatusRequest favourStatusRequest = new ProductCartFavourStatusRequest();
        favourStatusRequest.setAppId(AppConstants.APP_ID);
        favourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        favourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        favourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        favourStatusRequest.setDeviceType("A");
        favourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        favourStatusRequest.setPID(productList.get(position).getPid());

        // The listener captures this bind's product, so the pid and image sent in the bundle match
        // the row as it was bound.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putBoolean("is_wine_club",true);
                Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
            }
        });


        // Set on every bind so a recycled row always shows its price.
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * The first argument is compared with each product's pid, not used as a list index; only the
     * first match changes. With pids [10, 20, 30], a call with 20 while isFavorite is true removes
     * index 1, leaving [10, 30]. Removal is followed at once by break, so the loop does not
     * continue over the changed list; with no match the list is unchanged, but the refresh still
     * happens.
     */
    public void updateProductFavoriteSatus(int adapterPosition, boolean isFavorite) {
        int i = 0;
        for (final Product product : productList) {
            if (adapterPosition == product.getPid()) {
                productList.get(i).setIsFavorite(isFavorite);
                if (this.isFavorite) {
                    productList.remove(i);
                }
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by pid in the same way and sets the in-cart value on the first match only, without
     * removing anything.
     */
    public void updateProductCartSatus(int adapterPosition, int inCart) {
        int i = 0;
        for (final Product product : productList) {
            if (adapterPosition == product.getPid()) {
                productList.get(i).setInCart(inCart);
                break;
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * With stable ids turned on, each pid must be unique in the list, because RecyclerView treats
     * equal ids as the same item.
     */
    @Override
    public long getItemId(int position) {
        return productList.get(position).getPid();
    }


    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends to the same list object that the constructor received, then refreshes every row.
     */
    protected void addMore(List<Product> productList) {
        this.productList.addAll(productList);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /***********************************************************************************************
     * Connection between Adapter and its Views
     ***********************************************************************************************/
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        /**
         * The row's root view is cast to ViewGroup, so both row layouts need a ViewGroup root; the
         * font is applied before the fields are bound.
         */
        public ViewHolder(View view) {
            super(view);
            ViewGroup layout = (ViewGroup) view;
            Utility.setAppFontWithType(layout, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }

    /***********************************************************************************************
     * Interface listners
     ***********************************************************************************************/

    public interface ListAdapterListener {
        public void onClickAtFavouriteButton(int adapterPosition, int isFavourite);

        public void onClickAtCartButton(int adapterPosition);

        public void onProductClick(int adapterPosition);
    }

}
