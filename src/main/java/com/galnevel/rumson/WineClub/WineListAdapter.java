/*
 * A RecyclerView adapter that lists products, showing each one's image through Glide, its name and
 * its price display. Tapping a row opens ProductDetailActivity with the product's image, pid and a
 * wine club flag. The row layout depends on isHomeScreen, and item ids are product pids. The
 * update methods change a product matched by pid and refresh the whole list. The Observer callback
 * only hides the progress dialog.
 */
package com.galnevel.rumson.WineClub;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.rumson.APIManager.RetrofitConfig.APIClient;
import com.galnevel.rumson.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Product.ProductDetailActivity;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {

    Activity context;
    /**
     * Replaced in the constructor by the caller's list itself, so addMore and the update methods
     * also change the caller's list.
     */
    List<Product> productList = new ArrayList<>();

    private ListAdapterListener favListener;
    private ListAdapterListener cartListener, productListner;
    boolean isHomeScreen = false;
    /**
     * When true, marking a product's favorite status also removes it from the list.
     */
    boolean isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;

    public WineListAdapter(Activity context, List<Product> productList, boolean isHomeScreen, boolean isFavorite) {
        this.context = context;
        this.productList = productList;
        favListener = favListener;
        cartListener = cartListener;
        productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
    }


    /**
     * context must be an AppCompatActivity, or this cast throws; any exception from hiding the
     * dialog is caught and printed.
     */
    @Override
    public void update(Observable observable, Object o) {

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

    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int productFavUnfavId);

        void onClickAtCartButton(int position);

        public void onProductClick(int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isHomeScreen true uses the offers row layout, false the list row layout; both are bound
        // by the same ViewHolder.
        int layoutId = (isHomeScreen) ? R.layout.wine_club_offers_row : R.layout.wine_club_list_row;
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held in a final local so the click listener below opens the product this row was bound
        // to.
        final Product product;
        product = productList.get(position);
        String imgUrl = product.getProductImg();

        Glide.with(holder.img_product.getContext())
                .load(imgUrl)
                .into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());


        APIInterface apii = APIClient.getClient()
                .create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);

        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());

        // The listener is replaced on every bind, so a recycled row always opens its current
        // product.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // Passes the product image, its pid under "product_id", and is_wine_club set to
                // true.
                b.putString("image", product.getProductImg());
                b.putInt("product_id", product.getPid());
                b.putBoolean("is_wine_club", true);
                Utility.gotoActivity(context, ProductDetailActivity.class, false, b);
            }
        });

        // Set on every bind, so a recycled row never keeps an earlier visibility.
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);

    }


    /**
     * Example: with pids 7, 9, 12 and a call for pid 9, only the second product's flag changes,
     * and in favorites mode it is then removed. Only the first product whose pid matches is
     * changed. The loop breaks right after the removal, because advancing the for-each iterator
     * after a structural change would throw. With no match, nothing changes but the list still
     * refreshes.
     */
    public void updateProductFavoriteSatus(int product_id, boolean isFavorite) {
        int pos = 0;
        for (Product product : productList) {
            if (product_id == product.getPid()) {
                productList.get(pos).setIsFavorite(isFavorite);
                if (this.isFavorite)
                    productList.remove(pos);
                break;
            }
            pos++;
        }
        notifyDataSetChanged();
    }

    /**
     * The given id is compared with each product's pid, and the first match gets the quantity as
     * its in-cart value.
     */
    public void updateProductCartSatus(int cartItemID, int quantity) {
        int pos = 0;
        for (Product product : productList) {
            if (cartItemID == product.getPid()) {
                productList.get(pos).setInCart(quantity);
                break;
            }
            pos++;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends to the shared list and refreshes all rows.
     */
    protected void addMore(List<Product> wineList) {
        productList.addAll(wineList);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * Holds one row's views; the constructor applies the semi-bold font to the whole row and then
     * binds the fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        public ViewHolder(View view) {
            super(view);

            // The row root is cast to ViewGroup, so both row layouts must have a ViewGroup as
            // their root.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);

        }

    }

}
