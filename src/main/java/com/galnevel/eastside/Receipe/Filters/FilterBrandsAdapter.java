/*
 * Lists Brand items as rows that can be toggled, each showing the brand name and a check image
 * when selected. The adapter holds the caller's list object itself. Each tap flips that item's
 * selected flag in the list, restyles the row, and hands the whole list to the listener. Binding
 * always restyles from the current flag, so recycled rows show the right state.
 */
package com.galnevel.eastside.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's postList, so selection changes made here are visible in the
     * caller's list.
     */
    List<Brand> brandList = new ArrayList<>();
    Context context;

    public FilterBrandsAdapter(Context context, ListAdapterListener listner, List<Brand> postList) {
        this.context = context;
        this.brandList = postList;
        this.listAdapterListener = listner;
    }

    private ListAdapterListener listAdapterListener;

    public interface ListAdapterListener {
        /**
         * Called after every tap with the whole list; the receiver finds the chosen brands by
         * checking isSelected.
         */
        void onBrandClickListner(List<Brand> brandList);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Brand brand = brandList.get(position);
        holder.tvSubCategoryName.setText(brand.getBrandName());
        setCategorySelected(brand, holder.imgSelected, holder.tvSubCategoryName);

        // Each bind sets a new listener on the row, replacing the one left from the item this
        // recycled view showed before.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Brand brand = brandList.get(position);
                brandList.get(position).setSelected(!brand.isSelected());
                setCategorySelected(brandList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener is called only after the row has been restyled, so the screen
                // already matches the list it receives.
                listAdapterListener.onBrandClickListner(brandList);
            }
        });

    }




    /**
     * A selected brand gets the theme text colour and a visible check. Otherwise the text turns
     * black and the check becomes INVISIBLE, which keeps its space in the row.
     */
    private void setCategorySelected(Brand subCategory, ImageView imgSelected, TextView tvSubCategoryName){

        if (subCategory.isSelected()) {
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

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            // Fills the @BindView fields from the inflated row; it runs after the font has been
            // applied to the whole row.
            ButterKnife.bind(this, parentView);
        }
    }
}
