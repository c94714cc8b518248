/*
 * Shows regions as rows that toggle a selected flag on tap. The adapter keeps the caller's list
 * object, so each tap flips isSelected on the shared Region and restyles that row at once. Unlike
 * the list-based filter adapters, it hands the listener only the Region that was tapped. The
 * caller can read its new flag from that Region to add it to or drop it from the selection. Each
 * bind restyles rows from their flags, so state holds across scrolling.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.StoreGetHome.Region;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {
    /**
     * The constructor swaps this empty list for the caller's list, which then holds both the rows
     * and their selection flags.
     */
    List<Region> regionFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        /**
         * Given the single Region that was tapped, already carrying its new selected value.
         */
        void onRegionFilterClickListener(Region region);
    }

    public RegionCategoryAdapter(Context context, ListAdapterListener listener, List<Region> regionFilterList) {
        this.context = context;
        this.regionFilterList = regionFilterList;
        this.catListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Region region = regionFilterList.get(position);
        holder.tvSubCategoryName.setText(region.getRegionName());
        // Applied on every bind, because a recycled holder keeps the look of the row it last
        // showed.
        setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Region region1 = regionFilterList.get(position);
                // Flips the tapped region's flag, so a first tap selects it and a second tap
                // deselects it.
                region1.setSelected(!region1.isSelected());
                // Restyles only this holder from the item's flag; the other rows do not change.
                setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
                catListener.onRegionFilterClickListener(region1);
            }
        });

    }

    /**
     * Selected regions show the theme text colour and a visible mark. Others show black text with
     * an INVISIBLE mark, which keeps its space so the row does not shift.
     */
    private void setRegionSeleted(Region region, ImageView imgSelected, TextView tvCategoryTitle) {
        if (region.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvCategoryTitle);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvCategoryTitle.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return regionFilterList.size();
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
            // The cast requires the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            // Sets the @BindView fields from this row.
            ButterKnife.bind(this, parentView);
        }
    }
}
