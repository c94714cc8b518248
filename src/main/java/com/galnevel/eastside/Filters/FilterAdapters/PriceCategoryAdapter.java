/*
 * Shows price ranges as tappable rows, each with a name and a check image that is visible only
 * while that range is selected. onBindViewHolder fills a recycled row from the Price at its
 * position and attaches a click handler. A tap flips that Price's selected flag, repaints the row
 * through setPriceIsSelected and passes the whole list to the listener. The constructor keeps a
 * reference to the caller's list, so the caller sees every flag change.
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

import com.galnevel.eastside.Pojo.Response.StoreGetHome.Price;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {

    /**
     * The constructor replaces this list, so the empty default only matters before construction
     * finishes.
     */
    List<Price> priceFilterList = new ArrayList<>();
    private ListAdapterListener catListener;
    int position;
    Context context;

    public PriceCategoryAdapter(Context context, ListAdapterListener itemListener, List<Price> priceFilterList) {
           this.context = context;
           this.priceFilterList = priceFilterList;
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
        Price price = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(price.getPriceRangeName());
        setPriceIsSelected(price, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Price price = priceFilterList.get(position);
                // The flag changes on the Price object itself, not in any state the adapter keeps.
                // An unselected range becomes selected on the first tap and unselected again on
                // the second.
                priceFilterList.get(position).setSelected(!price.isSelected());
                setPriceIsSelected(priceFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener gets the full list rather than the tapped item, so it can read
                // every range's current flag in one place.
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });

    }

    /**
     * Both branches set both the text colour and the check image. This matters because a recycled
     * row must never keep the look of the item it showed before.
     */
    private void setPriceIsSelected(Price price, ImageView imageView, TextView subCatText) {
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
        return priceFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The app font is applied to the whole row first. ButterKnife.bind then fills the
            // annotated fields from the same row view.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceFilterList);
    }
}
