/*
 * Shows the region filter options as toggleable rows. Each row's tick and text colour mirror the
 * Region's selected flag. A tap flips that flag in the caller's list, restyles the row, and
 * reports only the tapped Region to the listener. The caller must therefore track changes one
 * region at a time instead of rereading the whole list.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Region;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {
    Context context;
    List<Region> regionFilterList = new ArrayList<>();


    private ListAdapterListener catListener;
    public interface ListAdapterListener {
        /**
         * Unlike the other filter adapters, this passes the single toggled Region, which already
         * carries its new selected value.
         */
        public void onRegionFilterClickListener(Region region);
    }

    public RegionCategoryAdapter(Context context, ListAdapterListener catListener, List<Region> regionFilterList) {
        this.context = context;
        this.regionFilterList = regionFilterList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Region region = regionFilterList.get(position);
        holder.tvSubCategoryName.setText(region.getRegionName());
        setRegionSeleted(region,holder.imgSelected,holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Region tempRegion =regionFilterList.get(position);
                // Flips the flag on the list's own object. For example, a selected region becomes
                // unselected, and its tick is hidden in the call that follows.
                tempRegion.setSelected(!tempRegion.isSelected());
                // region was fetched at bind time from the same list position as tempRegion, so
                // the restyle reflects the flag just flipped.
                setRegionSeleted(region,holder.imgSelected,holder.tvSubCategoryName);
                catListener.onRegionFilterClickListener(tempRegion);
            }
        });
    }

    /**
     * Selected rows use the theme text colour and show the tick. Unselected rows use black text
     * and an invisible tick, which keeps the row layout unchanged.
     */
    private void setRegionSeleted(Region region, ImageView img_selected,TextView tv_sub_category_name) {
        if(region.isSelected()) {
            Utility.setTextViewTextColorToTheme(tv_sub_category_name);
            img_selected.setVisibility(View.VISIBLE);
        }
        else {
            tv_sub_category_name.setTextColor(context.getResources().getColor(R.color.black));
            img_selected.setVisibility(View.INVISIBLE);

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

        /**
         * The font is set on the whole row, then the annotated fields are bound from that same
         * view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
