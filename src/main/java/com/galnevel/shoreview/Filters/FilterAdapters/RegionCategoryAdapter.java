/*
 * Shows regions as a selectable RecyclerView list, one filter_subcategory_row per Region. Binding
 * writes the region name and paints the row from the item's selected flag. A tap flips the flag on
 * that Region, repaints the row and reports only the tapped Region to the listener, not the whole
 * list as the other filter adapters do. The flags stay on the caller's Region objects, which this
 * adapter holds by reference.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Region;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {
    List<Region> regionFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public RegionCategoryAdapter(Context context, ListAdapterListener listener, List<Region> regionFilterList) {
        this.context = context;
        this.regionFilterList = regionFilterList;
        this.catListener = listener;
    }

    @Override
    public RegionCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionCategoryAdapter.ViewHolder holder, int position) {
        Region subCategory = regionFilterList.get(position);
        holder.tvSubCategoryName.setText(subCategory.getRegionName());
        // Sets both the selected and the unselected look each time, since recycled holders carry
        // over the previous row's colour and tick.
        setRegionSeleted(subCategory, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag on the Region stored at this position in the list.
                regionFilterList.get(position).setSelected(!regionFilterList.get(position).isSelected());
                // Repaints from subCategory, the Region read for this row when it was bound.
                setRegionSeleted(subCategory, holder.imgSelected, holder.tvSubCategoryName);
                // The listener receives one Region, so it must track the other selections itself
                // or read them from the shared list.
                catListener.onRegionFilterClickListener(regionFilterList.get(position));
            }

        });
    }

    /**
     * Selected means theme-coloured text and a visible tick; otherwise the text is black and the
     * tick is INVISIBLE, which keeps the row's layout steady.
     */
    private void setRegionSeleted(Region subCategory, ImageView imageView, TextView textView) {
        if (subCategory.isSelected()) {
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The row root is cast to ViewGroup to apply the semi-bold font, so inflating a layout
            // whose root is not a ViewGroup would throw.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Fills the @BindView fields; parentView is set by hand above and carries the click
            // handler.
            ButterKnife.bind(this, parentView);
        }

    }


    public interface ListAdapterListener {
        void onRegionFilterClickListener(Region regionFilterList);
    }
}
