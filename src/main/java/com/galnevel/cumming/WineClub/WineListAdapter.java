/*
 * Shows products as rows with an image, a name and a display price; tapping a row opens the
 * product detail screen with the wine club flag set. isHomeScreen picks one of two row layouts for
 * the whole adapter, and ViewHolder gets its views from ButterKnife binding. Item ids are product
 * pids. updateProductFavoriteSatus and updateProductCartSatus change one product found by pid and
 * refresh the whole list, and addMore appends products. All three work on the same list the caller
 * passed in.
 */
package com.galnevel.cumming.WineClub;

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
import com.galnevel.cumming.APIManager.RetrofitConfig.APIClient;
import com.galnevel.cumming.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Product.ProductDetailActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acting as an Observer, it only hides the loading dialog, whatever the notification is.
 */
public class WineListAdapter extends RecyclerView.Adapter<WineListAdapter.ViewHolder> implements Observer {

    Activity context;
    /**
     * The constructor replaces this list with the caller's list by reference, so changes made by
     * either side show up in the other.
     */
    List<Product> productList = new ArrayList<>();
    private ListAdapterListener favListener, cartListener, productListner;
    boolean isHomeScreen = false;
    /**
     * When true, a favorite update removes the matching product from the list.
     */
    boolean isFavorite = false;


    public WineListAdapter(Activity context, List<Product> productList, boolean isHomeScreen, boolean isFavroite) {
        this.context = context;
        this.productList = productList;
        this.favListener = favListener;
        this.cartListener = cartListener;
        this.productListner = productListner;
        Utility.customDialogConfig(context);
        this.isHomeScreen = isHomeScreen;
        this.isFavorite = isFavroite;
    }

    @Override
    public void update(final Observable observable, final Object o) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exception thrown while hiding the dialog is printed and then ignored.
                try {
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final int layoutId;
        // The layout is chosen per adapter, not per row; viewType is not used.
        if (isHomeScreen) {
            layoutId = R.layout.wine_club_offers_row;
        } else {
            layoutId = R.layout.wine_club_list_row;
        }

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Product product = productList.get(position);
        String imgUrl = product.getProductImg();
        // Glide loads the image asynchronously and drops any earlier load into the same recycled
        // ImageView.
        Glide.with(holder.img_product.getContext())
                .load(product.getProductImg())
                .into(holder.img_product);
        holder.txt_prod_name.setText(product.getProductName());
        holder.txt_regular_price.setText(product.getPriceDisplay());
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        final ProductCartFavourStatusRequest requestModel = new ProductCartFavourStatusRequest();
        requestModel.setAppId(AppConstants.APP_ID);
        requestModel.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        requestModel.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        requestModel.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        requestModel.setDeviceType("A");
        requestModel.setDeviceId(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        requestModel.setPID(productList.get(position).getPid());
        // A new listener is set on every bind, so a tap opens the product this row shows now. It
        // passes the image URL, the pid and an is_wine_club flag of true.
        holder.layoutFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("image", product.getProductImg());
                bundle.putInt("product_id", product.getPid());
                bundle.putBoolean("is_wine_club", true);
                Utility.gotoActivity(WineListAdapter.this.context, ProductDetailActivity.class, false, bundle);
            }
        });

        // Visibility is reset on every bind, so a recycled row always shows its price.
        holder.txt_regular_price.setVisibility(View.VISIBLE);
        Utility.setFont(context, holder.txt_prod_name, null, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(context, holder.txt_regular_price, null, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Finds the first product with a matching pid, counting pos alongside the loop. In favorites
     * mode it removes that product, and the break right after stops the for-each from moving on
     * over the changed list. For example, pids [7, 9] with pid 9 and isFavorite true remove index
     * 1, leaving [7]. If nothing matches, nothing changes, but the list still refreshes.
     */
    public void updateProductFavoriteSatus(int pid, boolean isAdded) {
        int pos = 0;
        for (Product item : productList) {
            if (pid == item.getPid()) {
                productList.get(pos).setIsFavorite(isAdded);
                if (isFavorite) {
                    productList.remove(pos);
                }
                break;
            }
            pos++;
        }
        notifyDataSetChanged();
    }

    /**
     * Same pid search as above; qty becomes the in-cart value of the first matching product only.
     */
    public void updateProductCartSatus(int pid, int qty) {
        int pos = 0;
        for (Product item : productList) {
            if (pid == item.getPid()) {
                productList.get(pos).setInCart(qty);
                break;
            }
            pos++;
        }
        notifyDataSetChanged();
    }

    /**
     * With stable ids on, the pids must be unique within the list, since each one serves as a
     * row's id.
     */
    @Override
    public long getItemId(int position) {
        return productList.get(position).getPid();
    }


    @Override
    public int getItemCount() {
        return this.productList.size();
    }

    /**
     * Appends to the shared list in place, so the caller's list grows as well.
     */
    protected void addMore(List<Product> prod) {
        this.productList.addAll(prod);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * setAppFontWithType runs on the row view before ButterKnife fills the fields; casting v to
     * ViewGroup requires both row layouts to have a ViewGroup root.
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

        public ViewHolder(View v) {
            super(v);
            Utility.setAppFontWithType((ViewGroup) v, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, v);
        }
    }


    /**
     * Callbacks for taps on the favorite button, the cart button and the row, each given a
     * position.
     */
    public interface ListAdapterListener {
        void onClickAtFavouriteButton(int position, int pid);

        void onClickAtCartButton(int position);

        void onProductClick(int position);
    }

    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CustomerInfo customerInfo = new CustomerInfo();
    int inCart = 0;
}
