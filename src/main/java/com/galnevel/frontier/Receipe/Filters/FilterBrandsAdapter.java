/*
 * Lists brands as selectable filter rows and tells a listener about every tap. Rows come from the
 * shared subcategory layout, and each holder applies the semi-bold font and binds its views on
 * creation. Binding writes the brand name and draws the current selection; a tap toggles the
 * brand's selected flag, redraws that row and passes the complete list to the listener. Because
 * the caller's list is stored as is, the toggled flags live on the caller's Brand objects.
 */
package com.galnevel.frontier.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder>{

    /**
     * Overwritten by the constructor's list, which must be non-null since getItemCount calls size
     * on it.
     */
    List<Brand> brandList = new ArrayList<>();
    Context context;

    private FilterBrandsAdapter.ListAdapterListener listAdapterListener;

    public FilterBrandsAdapter(Context mContext, ListAdapterListener listAdapterListener, List<Brand> brandList) {
        this.context = mContext;
        this.brandList = brandList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Brand brand = brandList.get(position);
        holder.tvSubCategoryName.setText(brand.getBrandName());
        setCategorySelected(brand, holder.imgSelected, holder.tvSubCategoryName);

        // The click uses the position fixed when this row was bound. Example: a selected brand
        // tapped becomes unselected, its check image goes invisible, its text turns black, and the
        // listener gets the whole list.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Brand brand = brandList.get(position);
                brandList.get(position).setSelected(! brand.isSelected());
                setCategorySelected(brandList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onBrandClickListner(brandList);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the image's space, so the row layout stays the same in both
     * states.
     */
    private void setCategorySelected(Brand brand, ImageView img_selected, TextView tvSubCategoryName) {

        if(brand.isSelected())
        {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            img_selected.setVisibility(View.VISIBLE);
        }
        else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            img_selected.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    public interface ListAdapterListener {
        void onBrandClickListner(List<Brand> brandList);
    }


}
