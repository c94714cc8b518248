/*
 * Shows products as rows of image, name and price, and opens the product detail screen when a row
 * is tapped. The list given to the constructor is kept by reference and read by getItemCount,
 * onBindViewHolder and getItemId; updateProductFavoriteSatus, updateProductCartSatus and addMore
 * change it in place and then redraw every row. isHomeScreen picks the row layout. The Observer
 * implementation only hides the loading dialog on the UI thread.
 */
package com.galnevel.gemcity.WineClub;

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
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {

    /**
     * Replaced by the caller's list in the constructor, so changes made here also show in that
     * list.
     */
    List<Product> productList = new ArrayList<>();
    boolean isHomeScreen = false;
    /**
     * When true, a product matched in updateProductFavoriteSatus is removed from the list instead
     * of staying.
     */
    boolean isFavorite = false;
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    Activity context;
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;

    public WineListAdapter(Activity context, List<Product> productList, boolean isHomeScreen, boolean isFromFavourite) {

        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFromFavourite;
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int view = R.layout.wine_club_list_row;
        // The offers row is used when isHomeScreen is true, as the wine club screen's featured
        // strip passes.
        if (isHomeScreen) {
            view = R.layout.wine_club_offers_row;
        }
        View vv = LayoutInflater.from(parent.getContext())
                .inflate(view, parent, false);


        return new ViewHolder(vv);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Product product = productList.get(position);
        String productImg = product.getProductImg();

        // Glide loads the image into the row's view using that view's own context.
        Glide.with(holder.img_product.getContext())
                .load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());

        holder.txt_regular_price.setText(product.getPriceDisplay());

        final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest productCartFavourStatus = new ProductCartFavourStatusRequest();
        productCartFavourStatus.setAppId(AppConstants.APP_ID);
        productCartFavourStatus.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productCartFavourStatus.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productCartFavourStatus.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());


        productCartFavourStatus.setDeviceType("A");
        productCartFavourStatus.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        productCartFavourStatus.setPID(productList.get(position).getPid());


        // Tapping a row opens ProductDetailActivity with the image string, the product id and
        // is_wine_club set to true.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id",product.getPid());
                bundle.putBoolean("is_wine_club",true);
                Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);

            }
        });

        holder.txt_regular_price.setVisibility(View.VISIBLE);

        Utility.setFont(this.context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(this.context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Finds the first product with the given pid and sets its favorite flag, removing it when the
     * adapter is in favorites mode. For pids 10, 20, 30 and product 20 in that mode, index 1 is
     * removed, leaving 10 and 30. The break right after removal keeps the for-each from advancing
     * its iterator over a changed list, which would throw. An unknown pid changes nothing but
     * still redraws.
     */
    public void updateProductFavoriteSatus(final int product, boolean isFavorite) {
        int count = 0;
        for (Product item : productList) {
            if (product == item.getPid()) {
                productList.get(count).setIsFavorite(isFavorite);
                if (this.isFavorite) {
                    productList.remove(count);
                }
                break;
            }
            count++;
        }
        notifyDataSetChanged();
    }

    /**
     * Same search by pid; the first match gets its in-cart quantity set, and with no match the
     * list is left as is apart from the redraw.
     */
    public void updateProductCartSatus(final int productId, int quantity) {
        int count = 0;
        for (Product item : productList) {
            if (productId == item.getPid()) {
                productList.get(count).setInCart(quantity);
                break;
            }
            count++;
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The pid serves as the item id; with stable ids on, as the wine club screen sets them,
        // pids must be unique within the list.
        return productList.get(position).getPid();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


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
            // Fonts are applied before binding; the cast needs the row's root view to be a
            // ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends to the shared list and redraws every row; nothing is deduplicated, so a repeated pid
     * would appear twice and break unique stable ids.
     */
    protected void addMore(List<Product> newProductList) {
        productList.addAll(newProductList);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    /**
     * Callbacks keyed by row position for favourite, cart and product taps, with a scroll
     * direction passed along on the favourite tap.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int scrollDir);

        void onClickAtCartButton(int position);

        void onProductClick(int position);
    }

}
