/*
 * Presents product features as a list where several can be selected at once. Each row shows a
 * feature name and a check mark, and a tap toggles that ProductFeature's selected flag directly in
 * the list the caller supplied. The adapter stores that list by reference, so the caller's objects
 * change too, and the full list is passed to the listener after every tap. Bind-time styling and
 * tap-time styling go through the same helper, so they cannot drift apart.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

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

import com.galnevel.cumming.Pojo.Response.StoreGetHome.ProductFeature;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFeatureCategoryAdapter extends RecyclerView.Adapter<ProductFeatureCategoryAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor always swaps in the caller's list, which must not be null since getItemCount
     * asks for its size.
     */
    List<ProductFeature> productFeaturesList=new ArrayList<>();
    int position;
    private ListAdapterListener catListener;

    public ProductFeatureCategoryAdapter(Context context, ListAdapterListener listAdapterListener, List<ProductFeature> productFeaturesList) {
        this.context=context;
        this.productFeaturesList=productFeaturesList;
        this.catListener=listAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        final ProductFeature rowItem=productFeaturesList.get(position);

        holder.tvSubCategoryName.setText(rowItem.getFeatureName());

        setPriceIsSelected(rowItem,holder.imgSelected,holder.tvSubCategoryName);

        // The listener is reassigned on each bind, so a reused holder toggles the item at the
        // position it was most recently bound to.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected=productFeaturesList.get(position).isSelected();
                productFeaturesList.get(position).setSelected(!isSelected);
                // Only this holder's views are updated, and nothing is notified, so the other rows
                // are not redrawn.
                setPriceIsSelected(productFeaturesList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // For example, tapping a selected feature at index 0 clears its flag, hides its
                // check mark and turns its text black, and then the whole list goes to the
                // listener.
                catListener.onProductFeatureFilterClickListener(productFeaturesList);
            }
        });
    }

    /**
     * Selected features get the theme colour and a visible check mark. Unselected ones get black
     * text and an INVISIBLE check mark that keeps its space, so the text does not shift.
     */
    private void setPriceIsSelected(ProductFeature rowItem, ImageView imgSelected, TextView tvSubCategoryName) {
        if(rowItem.isSelected()){
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        }
        else {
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

        /**
         * itemView is cast to ViewGroup for the font helper, so the row root must be one. bind
         * then fills the annotated fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView=itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }

    public interface ListAdapterListener {
        void onProductFeatureFilterClickListener(List<ProductFeature> productFeaturesList);
    }
}
