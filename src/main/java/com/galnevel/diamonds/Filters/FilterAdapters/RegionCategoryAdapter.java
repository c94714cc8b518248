/*
 * Lists Region entries as toggleable rows in a RecyclerView, each inflated from
 * filter_subcategory_row. onBindViewHolder shows the region name and paints the tick and text
 * color from the region's selected flag. A click flips that flag on the caller's list and repaints
 * the row. Unlike the sibling adapters, it then passes only the clicked Region to the
 * ListAdapterListener, so the receiver must track the other regions' states itself.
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

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Region;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {
    Context context;
    List<Region> regionFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onRegionFilterClickListener(Region region);
    }

    public RegionCategoryAdapter(Context context, ListAdapterListener catListener, List<Region> regionFilterList) {
        this.context = context;
        // Kept by reference, so the selected flags flipped here are the caller's own Region
        // objects.
        this.regionFilterList = regionFilterList;
        this.catListener = catListener;

    }


    @Override
    public RegionCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);

        return new RegionCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RegionCategoryAdapter.ViewHolder holder, final int position) {

        final Region region = regionFilterList.get(position);
        holder.tvSubCategoryName.setText(region.getRegionName());

        // Runs on every bind so that a recycled holder loses the tick and color of the region it
        // showed before.
        setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Region region = regionFilterList.get(position);

                // region and regionFilterList.get(position) are the same object, so repainting
                // with region on the next line reflects the new flag.
                regionFilterList.get(position).setSelected(!region.isSelected());
                setRegionSeleted(region, holder.imgSelected, holder.tvSubCategoryName);
                // Only the clicked Region goes out, carrying its new flag. For example, clicking
                // an unselected region reports that region with isSelected() true.
                catListener.onRegionFilterClickListener(region);
            }
        });
    }


    /**
     * Selected means theme text color and a visible tick. Otherwise the text is black and the tick
     * is INVISIBLE, which keeps its space in the row.
     */
    private void setRegionSeleted(Region region, ImageView imgSelected, TextView tvSubCategoryName) {

        if (region.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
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
            // The font is applied to the row before ButterKnife binds the fields. The cast
            // requires the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }
}
