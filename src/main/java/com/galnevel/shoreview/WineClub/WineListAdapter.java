/*
 * A RecyclerView adapter that shows products as rows with an image, name and price, and opens the
 * product detail screen when a row is tapped. The isHomeScreen flag chooses between two row
 * layouts. The adapter keeps the list it is given without copying it, and the update methods
 * change that list in place before refreshing every row. It is also an Observer, whose update only
 * hides the progress dialog on the UI thread.
 */
package com.galnevel.shoreview.WineClub;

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
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIClient;
import com.galnevel.shoreview.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.Product.ProductDetailActivity;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {
    /**
     * After construction this holds the caller's own list, so changes made here are visible to the
     * caller and the other way round.
     */
    List<Product> productList = new ArrayList<>();
    Activity context;
    private ListAdapterListener favListener;
    private ListAdapterListener cartListener;
    private ListAdapterListener productListner;
    /**
     * true inflates the offers row layout; false inflates the plain list row.
     */
    boolean isHomeScreen = false;
    /**
     * When true, a favorite status update removes the matching product instead of only flagging
     * it.
     */
    boolean isFavorite = false;
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;

    /**
     * context must be an AppCompatActivity, because update() casts it in order to post to the UI
     * thread.
     */
    public WineListAdapter(Activity context, List<Product> productList, boolean isHomeScreen, boolean isFavorite) {


        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavorite;

    }

    @Override
    public void update(Observable o, final Object arg) {

        ((AppCompatActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Any exception while hiding the dialog is printed and ignored, so a notification
                // never crashes the adapter.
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
        View view = null;
        if (isHomeScreen) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.wine_club_offers_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.wine_club_list_row, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are filled in full on every bind because holders are reused across positions.
        final Product product = productList.get(position);
        String imgUrl = product.getProductImg();
        Glide.with(holder.img_product.getContext()).load(product.getProductImg()).into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        ProductCartFavourStatusRequest obj = new ProductCartFavourStatusRequest();
        obj.setAppId(10412);
        obj.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        obj.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        obj.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        obj.setDeviceType("A");
        obj.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        obj.setPID(productList.get(position).getPid());

        // The detail screen receives the image URL, the pid and the is_wine_club flag set to true.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle objBundle = new Bundle();
                objBundle.putString("image", product.getProductImg());
                objBundle.putInt("product_id", product.getPid());
                objBundle.putBoolean("is_wine_club", true);
                Utility.gotoActivity(context, ProductDetailActivity.class, false, objBundle);
            }
        });
        // The price is made visible on every bind, so a reused row always shows it.
        holder.txt_regular_price.setVisibility(View.VISIBLE);

        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Despite its name, position is compared with each product's pid, not with a list index. The
     * first product with that pid is updated and, when isFavorite is set, removed. The loop stops
     * right after the change, so removing an item does not disturb the ongoing iteration. For
     * example, pids [5, 9, 12] and a call with 9 become [5, 12]. If nothing matches, the rows are
     * only refreshed.
     */
    public void updateProductFavoriteSatus(int position, boolean isFavoriteStatus) {
        int count = 0;
        for (Product obj : productList) {
            if (position == obj.getPid()) {
                productList.get(count).setIsFavorite(isFavoriteStatus);
                if (isFavorite)
                    productList.remove(count);
                break;
            }
            count++;
        }
        notifyDataSetChanged();
    }

    /**
     * Like the favorite update, it matches position against pid, sets the cart value on the first
     * match only, and never removes a row.
     */
    public void updateProductCartSatus(int position, int isCart) {
        int count = 0;
        for (Product obj : productList) {
            if (position == obj.getPid()) {
                productList.get(count).setInCart(isCart);
                break;
            }
            count++;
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
     * Appends to the shared list and refreshes every row, not just the added range.
     */
    protected void addMore(List<Product> prods) {
        productList.addAll(prods);

        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * The row's font is set on the whole view tree before the fields are bound. The row view must
     * be a ViewGroup for the cast to succeed.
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

        public ViewHolder(View convertView) {
            super(convertView);
            Utility.setAppFontWithType((ViewGroup) convertView,AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, convertView);
        }
    }

    public interface ListAdapterListener {

        public void onClickAtFavouriteButton(int position, int inCartvalue);

        public void onClickAtCartButton(int position);

        public void onProductClick(int position);

    }
}
