/*
 * Lists product features as rows with a name and a check image that shows whether each feature is
 * selected. Each bind reads the ProductFeature at the row's position, sets the label from its
 * feature name and paints the selected state. It also installs a click handler that toggles the
 * feature's flag, repaints the row and reports the whole list to the listener. The list is shared
 * with the caller, so the caller sees selection changes without any copy being returned.
 */
package com.galnevel.eastside.Filters.FilterAdapters;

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

import com.galnevel.eastside.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {

    /**
     * The empty default is overwritten by the constructor with the caller's list.
     */
    List<ProductFeature> productFeaturesList = new ArrayList<>();
    private ListAdapterListener catListener;
    int position;
    Context context;

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener itemListener, List<ProductFeature> productFeaturesList) {
           this.context = context;
           this.productFeaturesList = productFeaturesList;
           this.catListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int return_category_id) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_subcategory_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductFeature productFeature = productFeaturesList.get(position);
        holder.tvSubCategoryName.setText(productFeature.getFeatureName());
        setPriceIsSelected(productFeature, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductFeature productFeatureList = productFeaturesList.get(position);
                // The toggle is stored on the feature object in the shared list. A feature whose
                // flag is true becomes false, and the other way round.
                productFeaturesList.get(position).setSelected(!productFeatureList.isSelected());
                setPriceIsSelected(productFeaturesList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener is sent the whole feature list after every tap, so it can rebuild
                // its filter from all current flags.
                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });

    }

    /**
     * This method is used for features even though its name says price. The bind path and the
     * click path both call it, so the two always paint a row the same way for a given flag.
     */
    private void setPriceIsSelected(ProductFeature price, ImageView imageView, TextView subCatText) {
        if(price.isSelected()) {
            Utility.setTextViewTextColorToTheme(subCatText);
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            subCatText.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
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

        /**
         * The row view is kept as parentView because the adapter attaches its click handler to the
         * whole row, not only to the text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> productFeaturesList);
    }
}
