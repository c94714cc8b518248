/*
 * Shows a list of Price entries as selectable rows in a RecyclerView and lets the user toggle any
 * number of them. Each row is inflated from filter_subcategory_row. The holder binds the name text
 * and tick image, and onBindViewHolder paints the row from the Price's selected flag. A click
 * flips that flag on the caller's list, repaints the row, and hands the whole list to the
 * ListAdapterListener. The caller therefore sees every row's selection state, not only the clicked
 * one.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Price;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {
    Context context;
    List<Price> priceFilterList = new ArrayList<>();
    int position;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceFilterList);
    }

    public PriceCategoryAdapter(Context context, ListAdapterListener catListener, List<Price> priceFilterList) {
        this.context = context;
        // The caller's list is held by reference, so selection flags changed here show up in the
        // caller's own list.
        this.priceFilterList = priceFilterList;
        this.catListener = catListener;

    }


    @Override
    public PriceCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);

        return new PriceCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PriceCategoryAdapter.ViewHolder holder, final int position) {

        final Price price = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(price.getPriceRangeName());

        // Holders are recycled, so one of the two paint branches must run on every bind to
        // overwrite what the previous item left.
        setPriceIsSelected(price, holder.imgSelected, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Price price = priceFilterList.get(position);
                // The flag is changed on the list element itself, and the row is repainted by hand
                // on the next line instead of through a rebind.
                priceFilterList.get(position).setSelected(!price.isSelected());
                setPriceIsSelected(priceFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener gets the full list after each toggle. For example, with three
                // prices where only the second is selected, clicking the first passes a list with
                // the first and second both selected.
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });
    }


    /**
     * Selected rows take the theme text color and show the tick. Unselected rows turn black and
     * hide the tick with INVISIBLE, which keeps its space so the text does not shift.
     */
    private void setPriceIsSelected(Price price, ImageView imgSelected, TextView tvSubCategoryName) {

        if (price.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return priceFilterList.size();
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
            // The font is applied to the row before ButterKnife binds the fields. The cast needs
            // the row root to be a ViewGroup, or it throws ClassCastException.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }
}
