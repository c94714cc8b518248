/*
 * Lists ProductFeature filter options as toggleable rows that share the filter_subcategory_row
 * layout. onBindViewHolder shows a feature's name and its selection state. A tap flips that
 * feature's flag, repaints the row with setPriceIsSelected, and reports the whole list to the
 * ListAdapterListener. The adapter holds the caller's list reference, not a copy, so the caller
 * sees each toggle directly in its own ProductFeature objects.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {
    int position;
    /**
     * The constructor overwrites this with the caller's list. The initial empty ArrayList is used
     * only before that.
     */
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener ITEM_class, List<ProductFeature> productFeaturesList) {
        this.context = context;
        this.productFeaturesList = productFeaturesList;
        this.catListener = ITEM_class;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both the name and the tick state come from the item, so reused holders show the right
        // state for whichever feature they now display.
        ProductFeature productFeatureFilter = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(productFeatureFilter.getFeatureName());
        setPriceIsSelected(productFeatureFilter, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed on the shared object, and then the row is repainted from it.
                // The listener receives the complete list so it can collect every selected
                // feature.
                ProductFeature productFeatureFilter = productFeaturesList.get(position);
                productFeaturesList.get(position).setSelected(!productFeatureFilter.isSelected());
                setPriceIsSelected(productFeaturesList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });

    }


    /**
     * The selected state uses the theme colour with a visible tick. The unselected state uses
     * black with an INVISIBLE tick, so the tick keeps its space in the row.
     */
    private void setPriceIsSelected(ProductFeature productFeatureFilter, ImageView imgSelect, TextView tvSubCategoryName) {
        if (productFeatureFilter.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return productFeaturesList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is set across the row before ButterKnife binds. The cast only works if the
            // row root is a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> categoryFilters);
    }

}
