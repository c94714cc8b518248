/*
 * Shows regions as tappable filter rows, each with a name and a check image. It keeps the caller's
 * list of Region objects, and a tap flips the tapped region's selected flag in place. It then
 * redraws that row and reports only that region to the listener. Selected rows use the theme text
 * colour and a visible image. Unselected rows use black text and an invisible image.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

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

import com.galnevel.rumson.Pojo.Response.StoreGetHome.Region;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {

    List<Region> regionFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public RegionCategoryAdapter(Context context, ListAdapterListener listener, List<Region> list) {
        this.context = context;
        // Stores the caller's list itself, so flag changes made on tap are visible to the caller
        // through the same Region objects.
        this.regionFilterList = list;
        this.catListener = listener;
    }

    @Override
    public RegionCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Region region = regionFilterList.get(position);
        holder.tvSubCategoryName.setText(region.getRegionName());
        // Styles both states on every bind, because recycled rows otherwise keep the previous
        // region's look.
        setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Region clickedRegion = regionFilterList.get(position);
                // Inverts the flag on the element at the position given to this bind, e.g. false
                // becomes true; no notify call follows.
                clickedRegion.setSelected(!clickedRegion.isSelected());
                setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
                // Unlike the price, feature and size adapters, the listener receives only the
                // tapped region with its new flag, not the whole list.
                catListener.onRegionFilterClickListener(clickedRegion);
            }
        });
    }

    /**
     * Applies one region's selected state to a row: theme colour and a visible image when
     * selected, black text and an invisible image otherwise.
     */
    private void setRegionSeleted(Region region, ImageView imgSelected, TextView tvName) {
        if (region.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's space, so the name stays in place when the selection
            // changes.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The font is applied across the row's children before ButterKnife binds; the cast
            // expects the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    /**
     * Called once per tap, after the region's flag has been flipped.
     */
    public interface ListAdapterListener {
        void onRegionFilterClickListener(Region region);
    }
}
