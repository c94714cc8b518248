/*
 * Shows price ranges as a multi-select list. Each row shows a range name and a check mark, and
 * tapping a row flips that Price's selected flag in place. The adapter keeps the caller's own list
 * rather than a copy, so the caller sees the changed flags, and the whole list is also passed to
 * the listener after each tap. One helper styles a row both when it is bound and after a tap, so
 * the two paths always match.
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

import com.galnevel.cumming.Pojo.Response.StoreGetHome.Price;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor always replaces this empty list with the caller's list, which must not be
     * null because getItemCount reads its size.
     */
    List<Price> priceFilterList=new ArrayList<>();
    int position;
    private ListAdapterListener catListener;

    public PriceCategoryAdapter(Context context, ListAdapterListener listAdapterListener, List<Price> priceFilterList) {
        this.context=context;
        this.priceFilterList=priceFilterList;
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
        final Price rowItem=priceFilterList.get(position);

        holder.tvSubCategoryName.setText(rowItem.getPriceRangeName());

        setPriceIsSelected(rowItem,holder.imgSelected,holder.tvSubCategoryName);

        // The click listener is set again on every bind, so a recycled holder always acts on its
        // newest row, at the position captured at bind time.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected=priceFilterList.get(position).isSelected();
                priceFilterList.get(position).setSelected(!isSelected);
                // Only this row's views are restyled, and no notify call is made, so the other
                // rows keep their current look.
                setPriceIsSelected(priceFilterList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // For example, tapping an unselected row at index 2 sets its flag to true, shows
                // its check mark, and then hands the full list, including that change, to the
                // listener.
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });
    }

    /**
     * A selected row gets the theme text colour and a visible check mark. An unselected row gets
     * black text and an INVISIBLE check mark, which still takes up space, so the names stay
     * aligned.
     */
    private void setPriceIsSelected(Price rowItem, ImageView imgSelected, TextView tvSubCategoryName) {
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
            this.parentView=itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }

    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceFilterList);
    }
}
