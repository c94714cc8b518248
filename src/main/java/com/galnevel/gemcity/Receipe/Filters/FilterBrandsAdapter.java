/*
 * Lists brands as rows that can be toggled, using the same row layout as the other filter
 * adapters. Binding writes each brand's name and paints its selected state. A click flips that
 * brand's flag inside the caller's own list, repaints the row, and then hands the entire list to
 * the listener.
 */
package com.galnevel.gemcity.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder> {
    Context context;
    /**
     * This placeholder is overwritten in the constructor, which keeps the caller's list object
     * rather than a copy of it.
     */
    List<Brand> brandList = new ArrayList<>();
    private FilterBrandsAdapter.ListAdapterListener listAdapterListener;

    public FilterBrandsAdapter(Context context, FilterBrandsAdapter.ListAdapterListener listAdapterListener, List<Brand> brandList) {
        this.context = context;
        this.brandList = brandList;
        this.listAdapterListener = listAdapterListener;
    }


    public interface ListAdapterListener {
        void onBrandClickListner(List<Brand> brandList);
    }

    @Override
    public FilterBrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterBrandsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterBrandsAdapter.ViewHolder holder, final int position) {
        Brand brand = brandList.get(position);
        holder.tvSubCategoryName.setText(brand.getBrandName());
        // The state is repainted here because recycled holders keep the look of their previous
        // row.
        setCategorySelected(brand, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Brand brand = brandList.get(position);
                // Flips the selection: for example, a brand that starts unselected becomes
                // selected on the first click, which shows the check image in the theme colour,
                // and it reverts on the next click.
                brandList.get(position).setSelected(!brand.isSelected());

                setCategorySelected(brandList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener always gets the full brand list, so it must scan the flags itself
                // to find which brands are chosen.
                listAdapterListener.onBrandClickListner(brandList);


            }
        });
    }

    private void setCategorySelected(Brand subCategory, ImageView selectedImage, TextView nameView) {
        if (subCategory.isSelected()) {
            Utility.setTextViewTextColorToTheme(nameView);
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            nameView.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the row width stable as selection changes.
            selectedImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return brandList.size();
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
            // The cast to ViewGroup fails unless the root of the inflated row is a ViewGroup, and
            // the font is applied before the fields are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
