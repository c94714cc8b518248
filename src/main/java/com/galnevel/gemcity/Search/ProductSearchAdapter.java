/*
 * Feeds an autocomplete drop-down from a list of search hits the caller already holds. The same
 * list instance backs the ArrayAdapter and both overrides, so the caller changes the rows by
 * changing that list, and the filter's publish step then calls notifyDataSetChanged to redraw.
 * Each row takes its name, price and image from the hit's first store product. Tapping a row hides
 * the keyboard and opens the product detail screen.
 */
package com.galnevel.gemcity.Search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Hit;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of a search box for the product hits of a predictive search. Each row shows the first
 * store product of the hit (the screens have already put the current store's one first) and
 * opens its detail screen. The server has already matched the text, so the filter the box runs
 * on each edit passes every hit through.
 */
public class ProductSearchAdapter extends ArrayAdapter<Hit> {

    /**
     * Must be an Activity, because the row click casts it to hide the keyboard.
     */
    Context context;
    /**
     * The same instance is handed to the superclass, so its count and items match what
     * ArrayAdapter holds.
     */
    List<Hit> hitList = new ArrayList<>();

    public ProductSearchAdapter(Context context, List<Hit> hitList) {
        super(context, R.layout.product_search_row, hitList);
        this.context = context;
        this.hitList = hitList;
    }

    @Override
    public int getCount() {
        // Counts the caller's list directly, so a change to it shows on the next redraw without
        // being added again.
        return hitList.size();
    }

    @Override
    public Hit getItem(int position) {
        return hitList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a freshly inflated row gets the font; a recycled one already has it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.product_search_row, parent, false);
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
        }
        ImageView imgProduct = view.findViewById(R.id.img_product);
        TextView tvProductName = view.findViewById(R.id.tv_product_name);
        TextView tvProductPrice = view.findViewById(R.id.tv_product_price);

        // A hit must carry at least one store product, since an empty list throws here. Only the
        // first is shown: with two store products the row shows the one at index 0.
        final Sproduct sproduct = hitList.get(position).getFields().getSproduct().get(0);
        tvProductName.setText(sproduct.getSpname());
        // Prices always show two decimals: 4.5 becomes $4.50 and 12 becomes $12.00.
        tvProductPrice.setText("$" + new DecimalFormat("0.00").format(sproduct.getSpprice()));
        // Loading with the application context ties the request to the app's lifetime instead of
        // the screen's. The placeholder shows until the image arrives.
        Glide.with(context.getApplicationContext()).load(sproduct.getSpimage())
                .placeholder(R.drawable.product_placeholder).into(imgProduct);
        // The listener is set again on every bind, so a recycled row opens the product it now
        // shows, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.HideKeyboard((Activity) context);
                Bundle bundle = new Bundle();
                // The product id travels under the key product_id, with the section name set to
                // Search.
                bundle.putInt("product_id", sproduct.getSpid());
                bundle.putString(ProductDetailActivity.SECTION_NAME, "Search");
                Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = hitList;
                results.count = hitList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
