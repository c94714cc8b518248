/*
 * Lists product-feature filter options as rows that the user can toggle on and off independently.
 * Each tap flips the ProductFeature's selected flag inside the caller's list and immediately
 * restyles that row with setPriceIsSelected. The tap then passes the entire list to the listener.
 * The selection state lives only in the ProductFeature objects, so rebinding after scrolling
 * restores each row's tick from them.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {
    Context context;
    /**
     * Overwritten by the constructor with the caller's list, so both sides share the same
     * ProductFeature objects and their selected flags.
     */
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    int position;
    private ListAdapterListener catListener;
    public interface ListAdapterListener {
        /**
         * Receives the full list after each tap. Callers work out the active features by checking
         * isSelected on every entry.
         */
        public void onProductFeatureFilterClickListener(List<ProductFeature> productFeatures);
    }

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener catListener, List<ProductFeature> productFeaturesList) {
        this.context = context;
        this.productFeaturesList = productFeaturesList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ProductFeature productFeature = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(productFeature.getFeatureName());
        setPriceIsSelected(productFeature,holder.imgSelected,holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A flag of true becomes false, the tick turns invisible, and the text goes back
                // to black before the listener is notified.
                ProductFeature temprice = productFeaturesList.get(position);
                productFeaturesList.get(position).setSelected(!temprice.isSelected());
                setPriceIsSelected(productFeaturesList.get(position),holder.imgSelected,holder.tvSubCategoryName);


                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });
    }

    /**
     * Despite its name, this styles feature rows: a themed text colour with a visible tick when
     * the feature is selected, and black text with a hidden tick when it is not.
     */
    private void setPriceIsSelected(ProductFeature productFeature, ImageView imgSelected, TextView tvSubCategoryName) {
        if(productFeature.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        }
        else
        {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // Item count follows the shared list directly, so a caller that changes the list must
        // notify the adapter itself.
        return productFeaturesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        /**
         * The row view is kept as parentView because the adapter sets the click listener on the
         * whole row, not only on the text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
