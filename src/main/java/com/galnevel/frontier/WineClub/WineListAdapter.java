/*
 * Shows wine products in a RecyclerView, one row per Product, using the offers row layout when
 * isHomeScreen is set and the list row layout otherwise. onBindViewHolder loads the image with
 * Glide and fills in the name and display price. Tapping a row opens ProductDetailActivity with
 * the product's image, pid and a wine-club flag. The productList passed to the constructor is kept
 * by reference and changed in place by the update and addMore methods, each of which ends with
 * notifyDataSetChanged.
 */
package com.galnevel.frontier.WineClub;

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
import com.galnevel.frontier.APIManager.RetrofitConfig.APIClient;
import com.galnevel.frontier.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.frontier.Product.ProductDetailActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * As an Observer, update only hides the shared progress dialog on the UI thread, and it casts
 * context to AppCompatActivity to do so.
 */
public class WineListAdapter  extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {

    Activity context;
    List<Product> productList = new ArrayList<>();
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    boolean isHomeScreen = false;
    boolean isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;
    /**
     * Callbacks for favourite, cart and product taps; the implementor receives a position and pid,
     * a cart quantity, or a product id.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int pId);

        void onClickAtCartButton(int cartQty);

        void onProductClick(int productId);
    }
    /**
     * Pass isFavorite as true when the list shows favourites, so that updateProductFavoriteSatus
     * removes unfavourited products from it.
     */
    public WineListAdapter(Activity context, List<Product> productList, boolean ishomeScreen, boolean isFavorite) {

        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = ishomeScreen;
        this.isFavorite = isFavorite;
    }
    @Override
    public void update(Observable o, final Object arg) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown while hiding the dialog are printed and swallowed, so a
                // notification cannot crash the UI thread.
                try {
                    Utility.showORHideDialog(false,"");
                }catch (Exception ex)
                {ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId = R.layout.wine_club_list_row;
        if (isHomeScreen) {
            layoutId = R.layout.wine_club_offers_row;
        }
        View sv = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(sv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = productList.get(position);
        String defaultImagepath = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(defaultImagepath).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest request = new ProductCartFavourStatusRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setDeviceType("A");
        request.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        request.setPID(productList.get(position).getPid());

        // The listener captures this row's product, so a recycled holder gets a new listener on
        // every bind and opens the product it now shows.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putBoolean("is_wine_club", true);
                Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
            }
        });
        // The price is made visible on every bind, so a recycled row never keeps a hidden price.
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Finds the first product with the given pid, sets its favourite flag and, in a favourites
     * list, removes it. The loop breaks right after the removal, so the for-each iterator is not
     * used again. An unknown pid changes nothing but still refreshes the whole list.
     */
    public void updateProductFavoriteSatus(int productId, boolean favouriteStatus) {
        int index = 0;
        for (Product product : productList
        ) {
            if (productId == product.getPid()) {
                productList.get(index).setIsFavorite(favouriteStatus);
                if (isFavorite) {
                    productList.remove(index);
                }
                break;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same linear pid search as above and sets the in-cart count on the first match only.
     */
    public void updateProductCartSatus(int productId, int inCart) {
        int index = 0;
        for (Product product : productList
        ) {
            if (productId == product.getPid()) {
                productList.get(index).setInCart(inCart);

                break;
            }
            index++;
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
     * Appends to the same list the caller passed to the constructor, so that caller's list grows
     * as well.
     */
    protected void addMore(List<Product> productList1) {
        productList.addAll(productList1);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;

        /**
         * Applies the semi-bold font to the row's views before the fields are bound; the cast
         * requires the inflated row root to be a ViewGroup.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ViewGroup mRoot = (ViewGroup) itemView;
            Utility.setAppFontWithType(mRoot, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, itemView);

        }
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
