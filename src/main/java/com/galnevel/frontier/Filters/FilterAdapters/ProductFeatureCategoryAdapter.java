/*
 * Lists product features as rows that toggle a selected flag on tap. The adapter holds the
 * caller's list object, not a copy, so a tap changes isSelected on the shared ProductFeature and
 * the caller sees the change. That row is restyled at once, and then the full list goes to the
 * listener. Because every bind restyles a row from its item's flag, selections stay correct when
 * rows scroll and holders are reused.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor; that list holds both the rows shown and
     * their selection flags.
     */
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    /**
     * Receives the whole list after each tap, so the caller can gather all selected features in
     * one pass.
     */
    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> productFeatureList);
    }

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener listener, List<ProductFeature> productFeaturesList) {
        this.context = context;
        this.productFeaturesList = productFeaturesList;
        this.catListener = listener;
    }

    @Override
    public ProductFeatureCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ProductFeatureCategoryAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ProductFeatureCategoryAdapter.ViewHolder holder, final int position) {
        final ProductFeature rangeFilterSubCategory = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(rangeFilterSubCategory.getFeatureName());
        // Done on each bind, since a reused holder keeps the colour and mark of the row it showed
        // before.
        setPriceIsSelected(rangeFilterSubCategory, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductFeature productFeature = productFeaturesList.get(position);
                // Inverts the flag on the item at the bound position: a feature that was not
                // selected becomes selected, and a second tap clears it.
                productFeaturesList.get(position).setSelected(!productFeature.isSelected());
                // Restyles only this holder; the item it shows is unchanged, so no notify call is
                // made.
                setPriceIsSelected(productFeaturesList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });
    }

    /**
     * Selected items get the theme text colour and a visible mark. The rest get black text and an
     * INVISIBLE mark, which still takes up layout space so the row layout stays fixed when the
     * state changes.
     */
    private void setPriceIsSelected(ProductFeature productFeature, ImageView imgSelected, TextView tvCategoryTitle) {
        if (productFeature.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvCategoryTitle);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvCategoryTitle.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return productFeaturesList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The cast needs the inflated row root to be a ViewGroup so the font can be set on its
            // child views.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            // Assigns the @BindView fields from the row; before this call they are null.
            ButterKnife.bind(this, parentView);
        }
    }
}
