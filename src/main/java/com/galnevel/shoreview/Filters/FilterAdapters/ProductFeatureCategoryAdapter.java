/*
 * Lists product features as a multi-select RecyclerView, inflating one filter_subcategory_row per
 * ProductFeature. onBindViewHolder writes the feature name and paints the row from the item's
 * selected flag. A tap toggles that flag on the shared ProductFeature, repaints the same row
 * through setPriceIsSelected and reports the whole list to the listener. The selection lives only
 * in the items' flags; the adapter keeps no set of chosen features.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    /**
     * Keeps the caller's list by reference, so flags changed on tap are visible to whoever passed
     * the list in.
     */
    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener listener, List<ProductFeature> productFeaturesList) {
        this.context = context;
        this.productFeaturesList = productFeaturesList;
        this.catListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductFeature subCategory = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(subCategory.getFeatureName());
        // Called on every bind, because a reused holder would otherwise keep the look of the
        // feature it showed before.
        setPriceIsSelected(subCategory, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negates the current flag: selected becomes unselected and the reverse.
                productFeaturesList.get(position).setSelected(!productFeaturesList.get(position).isSelected());
                setPriceIsSelected(productFeaturesList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The whole list is reported after the repaint, so the listener can collect every
                // selected feature.
                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }

        });
    }

    /**
     * Selected rows take the theme text colour with the tick shown; unselected rows turn black and
     * the tick is made INVISIBLE, which keeps its layout space.
     */
    private void setPriceIsSelected(ProductFeature subCategory, ImageView imageView, TextView textView) {
        if (subCategory.isSelected()) {
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // Casts the row to ViewGroup to set the semi-bold font across it, so the row layout's
            // root must be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Binds the annotated text and image fields; parentView is assigned by hand above and
            // receives the click listener.
            ButterKnife.bind(this, parentView);
        }

    }


    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> productFeaturesList);
    }
}
