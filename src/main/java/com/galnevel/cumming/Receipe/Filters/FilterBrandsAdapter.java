/*
 * Lists brands as rows with a name and a check mark that the user taps to toggle. The adapter
 * works on the caller's own list. Binding a row paints it from its Brand. A tap inverts that
 * Brand's selected flag, repaints the row with setCategorySelected, and passes the whole list to
 * the ListAdapterListener. Selection is kept in the Brand objects, not in the views.
 */
package com.galnevel.cumming.Receipe.Filters;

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

import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor always overwrites this empty list with the given one, which must be non-null
     * for getItemCount.
     */
    List<Brand> brandList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterBrandsAdapter(Context context, ListAdapterListener listAdapterListener, List<Brand> brandList) {
        this.context = context;
        this.brandList = brandList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public FilterBrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);


        return new FilterBrandsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Brand brand = brandList.get(position);
        holder.tvSubCategoryName.setText(brand.getBrandName());
        setCategorySelected(brand, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Brand brand = brandList.get(position);
                // Example: a selected brand becomes unselected, so its name turns black and its
                // check mark hides.
                brandList.get(position).setSelected(!brand.isSelected());
                setCategorySelected(brandList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener receives the full list, not just the tapped brand, so it sees every
                // current choice.
                listAdapterListener.onBrandClickListner(brandList);
            }
        });

    }

    private void setCategorySelected(Brand brand, ImageView imgSelected, TextView tvSubCategoryName) {
        if (brand.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE instead of GONE keeps the check mark's space, so the name does not move
            // when selection changes.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return brandList.size();
    }



    /*
     * Notified with the whole list whenever an item's selection is toggled
     * */
    public interface ListAdapterListener {
        void onBrandClickListner(List<Brand> baseLiquor);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The cast needs a ViewGroup root in the row layout, or it throws.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Binding fills the annotated fields from the row; before it they are null.
            ButterKnife.bind(this, parentView);
        }
    }
}
