/*
 * Presents regions as selectable rows, showing each region's name and a check image while it is
 * selected. Binding reads the Region at the row's position, sets its label and paints its state
 * through setRegionSeleted. A tap toggles that region's selected flag and repaints the row. Unlike
 * the sibling filter adapters, it reports only the tapped Region to the listener, not the whole
 * list.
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

import com.galnevel.eastside.Pojo.Response.StoreGetHome.Region;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {

    /**
     * The constructor overwrites this default with the caller's list, so the caller's Region
     * objects are the ones toggled.
     */
    List<Region> regionFilterList = new ArrayList<>();
    private ListAdapterListener catListener;
    Context context;

    public RegionCategoryAdapter(Context context, ListAdapterListener itemListener, List<Region> regionFilterList) {
           this.context = context;
           this.regionFilterList = regionFilterList;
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
        Region region = regionFilterList.get(position);
        holder.tvSubCategoryName.setText(region.getRegionName());
        setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Region regionModel = regionFilterList.get(position);
                // The flag is flipped on the Region object at this position. A selected region
                // becomes unselected after one tap.
                regionModel.setSelected(!regionModel.isSelected());
               setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
                // The listener receives the single Region whose flag just changed, so it must look
                // at isSelected to know whether the region was added or removed.
                catListener.onRegionFilterClickListener(regionModel);
            }
        });

    }

    /**
     * Selected rows get the theme text colour and a visible check, and unselected rows get black
     * text and an invisible check. INVISIBLE keeps the image's space, so the row layout does not
     * shift when the state changes.
     */
    private void setRegionSeleted(Region regionSeleted, ImageView imageView, TextView subCatText) {
        if(regionSeleted.isSelected()) {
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
        return regionFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        /**
         * The font is applied before binding. The cast to ViewGroup requires the row layout's root
         * to be a ViewGroup.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onRegionFilterClickListener(Region region);
    }
}
