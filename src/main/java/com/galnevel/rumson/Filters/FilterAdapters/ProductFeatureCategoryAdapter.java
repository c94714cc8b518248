/*
 * Shows product features as multi-select filter rows, each with a name and a check image. The
 * adapter holds the caller's list of ProductFeature objects, so a tap flips the selected flag on
 * the shared object itself. It then restyles just that row and passes the whole list to the
 * listener. Selected rows use the theme text colour and a visible image. Unselected rows use black
 * text and an invisible image that still takes its space.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.rumson.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {

    List<ProductFeature> productFeaturesList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener listener, List<ProductFeature> list) {
        this.context = context;
        // Keeps the caller's list reference rather than a copy. Selection flags set here are
        // therefore seen by whoever built the list, and the empty list from the initializer is
        // dropped.
        this.productFeaturesList = list;
        this.catListener = listener;
    }

    @Override
    public ProductFeatureCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductFeature productFeature = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(productFeature.getFeatureName());
        // Both branches of the styling run on each bind, because a recycled row may still carry
        // the look of a previously shown feature.
        setPriceIsSelected(productFeature, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the element at the position given to this bind and inverts its flag, e.g.
                // true becomes false. Only this row is redrawn; the adapter is not notified.
                ProductFeature productFeature = productFeaturesList.get(position);
                productFeaturesList.get(position).setSelected(!productFeature.isSelected());
                setPriceIsSelected(productFeaturesList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // Sends the entire list, so the listener can collect every selected feature;
                // several may be selected at the same time.
                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });
    }

    /**
     * Applies a feature's selected state to one row; it reads only the flag, never the name.
     */
    private void setPriceIsSelected(ProductFeature productFeature, ImageView imgSelected, TextView tvName) {
        if (productFeature.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the image's width, so the text does not move when
            // toggled.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The app font is set on every child of the row before ButterKnife binds; the cast
            // expects the inflated root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    /**
     * Called once per tap, after the flag flip and the redraw.
     */
    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> productFeatureList);
    }
}
