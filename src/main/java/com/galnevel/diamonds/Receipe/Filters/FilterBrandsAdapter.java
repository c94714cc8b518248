/*
 * Lists the brands of a recipe filter as toggleable rows and reports each change. Every row shows
 * a brand name and a check image. Binding paints the row from the Brand's selected flag. A click
 * inverts that flag in the list, repaints the row and hands the full brand list to the listener.
 * The adapter holds no selection state of its own; it lives only in the Brand objects of the list
 * it was given.
 */
package com.galnevel.diamonds.Receipe.Filters;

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

import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder> {

    Context context;
    List<Brand> brandList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterBrandsAdapter(Context context, ListAdapterListener listAdapterListener, List<Brand> brandList) {
        this.context = context;
        this.brandList = brandList;
        this.listAdapterListener = listAdapterListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_subcategory_row, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterBrandsAdapter.ViewHolder holder, final int position) {
        final Brand brand = brandList.get(position);
        // The row text comes from getBrandName, while the layout and the styling match the other
        // filter adapters.
        holder.tvSubCategoryName.setText(brand.getBrandName());

        setCategorySelected(brand, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click reads the item again from the list by the position captured at bind
                // time, flips its flag and repaints the same holder's views.
                Brand brand = brandList.get(position);
                brandList.get(position).setSelected(!brand.isSelected());

                setCategorySelected(brandList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                // The listener gets the list after the flag has changed, so it sees the new state.
                listAdapterListener.onBrandClickListner(brandList);
            }
        });
    }


    private void setCategorySelected(Brand brand, ImageView imgSelected, TextView tvSubCategoryName) {
        if (brand.isSelected()) {
            // A selected brand gets the theme text color and a visible check. An unselected one
            // gets black text and a hidden check that still takes up its space.
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);

        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        View parentView;
        @BindView(R.id.img_selected)
        ImageView imgSelected;


        public ViewHolder(View mView) {
            super(mView);
            this.parentView = mView;
            // The cast needs the inflated root to be a ViewGroup. The font is set before
            // ButterKnife.bind fills the annotated fields, and parentView is set by hand because
            // it has no binding.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

    public interface ListAdapterListener {
        public void onBrandClickListner(List<Brand> brandList);

    }
}
