/*
 * Adapts a list of products to RecyclerView rows showing an image loaded with Glide, the name and
 * the display price. Tapping a row opens ProductDetailActivity with the product's image, id and a
 * wine-club flag. isHomeScreen picks which row layout is inflated. The adapter also acts as an
 * Observer that only hides the progress dialog when notified. Helper methods update favourite or
 * cart state by pid and refresh the list.
 */
package com.galnevel.eastside.WineClub;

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
import com.galnevel.eastside.APIManager.RetrofitConfig.APIClient;
import com.galnevel.eastside.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Product.ProductDetailActivity;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {
    /**
     * The constructor replaces this with the caller's list, so addMore and the update methods
     * change that caller's list itself.
     */
    List<Product> productList = new ArrayList<>();
    Activity context;
    private ListAdapterListener productListner;
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    /**
     * isHomeScreen selects the row layout; isFavorite makes updateProductFavoriteSatus drop the
     * matching product from the list.
     */
    boolean isHomeScreen = false;
    boolean isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;

    public WineListAdapter(Activity context, List<Product> list, boolean isHomeScreen, boolean isFavorite)
    {
        this.context = context;
        this.productList = list;
        this.productListner = productListner;
        this.favListener = favListener;
        this.cartListener = cartListener;
        Utility.customDialogConfig(this.context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;
    }
    @Override
    public void update(Observable o, Object arg) {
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


    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.txt_prod_name)
        TextView txt_prod_name;
        @BindView(R.id.txt_regular_price)
        TextView txt_regular_price;
        @BindView(R.id.layout_featured)
        RelativeLayout layoutFeatured;



        public ViewHolder(View itemView) {
            super(itemView);
            // The cast needs the row's root view to be a ViewGroup; fonts are applied before the
            // fields are bound.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public WineListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // true gives the offers row layout (used for the featured strip), false the list row
        // layout.
        int viewLayout = isHomeScreen ? R.layout.wine_club_offers_row : R.layout.wine_club_list_row;
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(viewLayout,parent,false);
        return new WineListAdapter.ViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Product product = productList.get(position);
        String imgUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());


        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatusRequest = new ProductCartFavourStatusRequest();
        productCartFavourStatusRequest.setAppId(AppConstants.APP_ID);
        productCartFavourStatusRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatusRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatusRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        productCartFavourStatusRequest.setDeviceType("A");
        productCartFavourStatusRequest.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatusRequest.setPID(productList.get(position).getPid());
        // Only the layoutFeatured area opens the product detail screen, with is_wine_club set to
        // true.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle =  new Bundle();
                bundle.putString("image",product.getProductImg());
                bundle.putInt("product_id",product.getPid());
                bundle.putBoolean("is_wine_club",true);
                Utility.gotoActivity(context, ProductDetailActivity.class,false ,bundle);
            }
        });



        holder.txt_regular_price.setVisibility(View.VISIBLE);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
    }
    /**
     * Updates the first product whose pid matches; for pids 7, 9, 4 and pid 9, position is 1.
     * Without a match nothing changes, but the list is still refreshed.
     */
    public void updateProductFavoriteSatus(int pid, boolean favorate) {
        int position = 0;
        for (Product item : productList) {
            if (pid == item.getPid()) {
                productList.get(position).setIsFavorite(favorate);
                if (isFavorite) {
                    // Breaking right after the removal is needed: continuing the for-each loop
                    // over a list just changed would throw ConcurrentModificationException.
                    productList.remove(position);
                }
                break;
            }
            position++;
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the cart quantity on the first product with a matching pid, then refreshes every row;
     * an unknown pid changes nothing.
     */
    public void updateProductCartSatus(int pid, int quanitiy) {
        int position = 0;
        for (Product item : productList) {
            if (pid == item.getPid()) {
                productList.get(position).setInCart(quanitiy);
                break;
            }
            position++;
        }
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        // With stable ids turned on, RecyclerView uses this pid to match rows across data changes.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
    /**
     * Appends to the list shared with the caller and redraws all rows.
     */
    protected void addMore(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();
    }

    public interface ListAdapterListener {
        void      onClickAtFavouriteButton(int index, int value);
        void      onProductClick(int index);
        void      onClickAtCartButton(int index);
    }


    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
