/*
 * Presents varietal filter options as toggleable rows, using the same row layout as the type list.
 * Selection is kept on each Varietal in the list the owner supplies. Binding draws from that flag.
 * A click flips it, redraws only the clicked row and passes that single object on. The owner's
 * list and this adapter therefore always agree on what is selected.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the varietal filter list. Like the region list, its listener gets only the clicked
 * varietal, not the whole list.
 */
public class VarietalCategoryAdapter extends RecyclerView.Adapter<VarietalCategoryAdapter.ViewHolder> {

    /**
     * The constructor stores the owner's list itself, so toggles here change the owner's Varietal
     * objects.
     */
    List<Varietal> varietalFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;


    /**
     * The listener is stored as given and is called on every click without a null check.
     */
    public VarietalCategoryAdapter(Context context, ListAdapterListener ITEM_class, List<Varietal> varietalList) {
        this.context = context;
        this.varietalFilterList = varietalList;
        this.catListener = ITEM_class;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout as the type list, so both holders bind the same two ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every bind restyles from the model, because the holder may have shown another varietal
        // before.
        Varietal varietal = varietalFilterList.get(position);
        holder.tvSubCategoryName.setText(varietal.getVarietalName());
        setVarietalSelected(varietal, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time and read from the list when the click
                // happens.
                Varietal varietal = varietalFilterList.get(position);
                // Toggles on the Varietal object, so the state persists across rebinding and is
                // shared with the list's owner.
                varietal.setSelected(!varietal.isSelected());
                // Redraws just this row; the adapter is not notified, because only this item's
                // flag changed.
                setVarietalSelected(varietal, holder.imgSelected, holder.tvSubCategoryName);

                // Only the toggled varietal is reported. The listener must track the other
                // selections itself.
                catListener.onVarietalFilterClickListener(varietal);
            }
        });

    }


    /**
     * Sets both colour and tick in either branch to clear any state left on a recycled row.
     */
    private void setVarietalSelected(Varietal varietalFilter, ImageView imgSelect, TextView tvSubCategoryName) {
        if (varietalFilter.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            // The theme text colour and the visible tick together mark the selected state.
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the tick's width, so names stay aligned across selected and
            // unselected rows.
            imgSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reflects the owner's list size at the time of asking.
        return varietalFilterList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // Requires the row root to be a ViewGroup, or the cast throws during holder creation.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            // Runs in the constructor, so both fields are set before the first bind.
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Called with the varietal just toggled, whose isSelected already holds the new value.
     */
    public interface ListAdapterListener {
        void onVarietalFilterClickListener(Varietal varietalFilter);
    }

}
