/*
 * Shows a list of ProductFeature entries as multi-select rows in a RecyclerView, each inflated
 * from filter_subcategory_row. onBindViewHolder writes the feature name and paints the tick and
 * text color from the item's selected flag. A click flips the flag on the caller's list, repaints
 * that row, and reports the whole list to the ListAdapterListener. The listener therefore always
 * sees the current flag of every feature. The adapter and its caller share the list object, so the
 * flags live in that list and not in the adapter.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {
    Context context;
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    int position;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> productFeaturesList);
    }

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener catListener, List<ProductFeature> productFeaturesList) {
        this.context = context;
        // Held by reference, so toggles made here change the caller's ProductFeature objects
        // directly.
        this.productFeaturesList = productFeaturesList;
        this.catListener = catListener;

    }


    @Override
    public ProductFeatureCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);

        return new ProductFeatureCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductFeatureCategoryAdapter.ViewHolder holder, final int position) {

        final ProductFeature productFeature = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(productFeature.getFeatureName());

        // Recycled holders may carry a previous item's tick or color, so the paint step runs on
        // every bind, selected or not.
        setPriceIsSelected(productFeature, holder.imgSelected, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductFeature productFeature = productFeaturesList.get(position);
                // Toggles the stored flag in place. For example, an unselected feature becomes
                // selected here and is painted as selected on the next line.
                productFeaturesList.get(position).setSelected(!productFeature.isSelected());
                setPriceIsSelected(productFeaturesList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The entire list is reported, not just the clicked item, so the receiver can
                // rebuild its filter from all selected features.
                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });
    }


    /**
     * Shared painter for bind and click. When selected, it applies the theme text color and a
     * visible tick. When unselected, it applies black text and an INVISIBLE tick that still takes
     * up layout space.
     */
    private void setPriceIsSelected(ProductFeature productFeature, ImageView imgSelected, TextView tvSubCategoryName) {

        if (productFeature.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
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
            // The font is set on the row before ButterKnife binds the fields. The cast requires
            // the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }
}
