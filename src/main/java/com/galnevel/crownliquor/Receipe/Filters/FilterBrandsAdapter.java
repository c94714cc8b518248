/*
 * Shows the brands as a list of toggleable rows. Each row shows a brand name, plus a check image
 * when that brand is selected. Clicking a row flips the selected flag on the Brand object in the
 * caller's own list and repaints that row. It then hands the entire list to ListAdapterListener.
 * The other rows are not refreshed by the adapter.
 */
package com.galnevel.crownliquor.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder> {

    Context context;

    /**
     * The constructor overwrites this with the list it is given, so edits made here are visible to
     * whoever created the adapter.
     */
    List<Brand> brandList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public interface ListAdapterListener {
        /**
         * The argument is the adapter's whole list, both selected and unselected brands.
         */
        void onBrandClickListner(List<Brand> brandList);
    }

    public FilterBrandsAdapter(final Context context, ListAdapterListener listAdapterListener, List<Brand> brandList) {
        this.context = context;
        this.brandList = brandList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public FilterBrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterBrandsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterBrandsAdapter.ViewHolder holder, final int position) {
        // The brand's current selected flag decides how the row is painted below. The flag is kept
        // on the Brand object, so it survives scrolling and recycling.
        final Brand brand = brandList.get(position);

        holder.tvSubCategoryName.setText(brand.getBrandName());

        setCategorySelected(brand, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Brand stateObj = brandList.get(position);
                // The position captured at bind time picks the item. A selected brand becomes
                // unselected, so its check hides and its text turns black.
                brandList.get(position).setSelected(!stateObj.isSelected());

                setCategorySelected(brandList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                // Notified after the flip, so the list it receives already holds the new state.
                listAdapterListener.onBrandClickListner(brandList);
            }
        });
    }

    /**
     * Repaints only the views passed in. Unselected brands use black text and an INVISIBLE check,
     * so the row keeps its layout space.
     */
    private void setCategorySelected(Brand brand, ImageView imgSelected, TextView tvSubCategoryName) {
        if (brand.isSelected()) {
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

        View parentView;

        @BindView(R.id.tv_sub_category_name) TextView tvSubCategoryName;
        @BindView(R.id.img_selected) ImageView imgSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;

            // The font is applied to the inflated row before ButterKnife fills the fields.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }
}
