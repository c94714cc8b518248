/*
 * Feeds an autocomplete drop-down from suggestion options the caller already holds, sharing that
 * list instance with the ArrayAdapter. Rows reuse the product row layout but hide the image and
 * show the option text. A price is added only when the first store product is flagged as matched
 * to the store. A tap builds a keyword search model, serialises it with Gson into the bundle,
 * stores the text in AppConstants.SCAN_RESULTS and opens the search results screen.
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

import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Option;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of a search box for the fuzzy suggestions of a predictive search. A row shows the
 * suggested text, with the price when the screen found the suggestion's product in the current
 * store. A tap searches that text as a keyword, the way the search box's own search action does.
 * The server has already matched the text, so the filter passes every option through.
 */
public class ProductSearchSugessionAdapter extends ArrayAdapter<Option> {

    /**
     * Must be an Activity, because the row click casts it to hide the keyboard.
     */
    Context context;
    /**
     * The same instance the superclass holds, so the caller updates the drop-down by changing this
     * list.
     */
    List<Option> optionList = new ArrayList<>();

    public ProductSearchSugessionAdapter(Context context, List<Option> optionList) {
        super(context, R.layout.product_search_row, optionList);
        this.context = context;
        this.optionList = optionList;
    }

    @Override
    public int getCount() {
        return optionList.size();
    }

    @Override
    public Option getItem(int position) {
        return optionList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.product_search_row, parent, false);
            // The font is set only once per inflated row.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
        }
        ImageView imgProduct = view.findViewById(R.id.img_product);
        TextView tvProductName = view.findViewById(R.id.tv_product_name);
        TextView tvProductPrice = view.findViewById(R.id.tv_product_price);

        final Option option = optionList.get(position);
        // The image view is hidden in every row, and nothing here loads an image.
        imgProduct.setVisibility(View.GONE);
        tvProductName.setText(option.getText());
        // Only a product the screen matched to the current store carries a price for it.
        tvProductPrice.setVisibility(View.GONE);
        // Each guard covers a missing part of the option: no fields, no product list or an empty
        // one all leave the price hidden.
        if (option.getFields() != null && option.getFields().getSproduct() != null
                && option.getFields().getSproduct().size() > 0) {
            Sproduct sproduct = option.getFields().getSproduct().get(0);
            if (sproduct.isStorePriceMatched()) {
                // Two decimals, so a price of 3 shows as $3.00.
                tvProductPrice.setText("$" + new DecimalFormat("0.00").format(sproduct.getSpprice()));
                tvProductPrice.setVisibility(View.VISIBLE);
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSearchModel productSearchModel = new ProductSearchModel();
                productSearchModel.setKeyWord(option.getText());
                // An empty category id, together with SelectedCategory -1 below, marks a
                // keyword-only search, and the stock flag is set true.
                productSearchModel.setCategoryId("");
                productSearchModel.setIsStock(true);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", -1);
                // The model goes as a Gson JSON string under FilterModel, so the receiving side
                // must parse it back into ProductSearchModel.
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                // The text is also stored in AppConstants.SCAN_RESULTS, the shared slot the
                // scanner screen fills; isScanner is not touched here.
                AppConstants.SCAN_RESULTS = option.getText();
                Utility.HideKeyboard((Activity) context);
                Utility.gotoActivity(context, SearchResultActivity.class, false, bundle);
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Every option passes, whatever was typed, and publishResults then redraws on the
                // main thread.
                FilterResults results = new FilterResults();
                results.values = optionList;
                results.count = optionList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
