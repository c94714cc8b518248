/*
 * Lists regions for multi-selection. Each row shows a region name and a check mark, and a tap
 * flips that Region's selected flag inside the caller's own list. Unlike the price and size
 * adapters, this one tells its listener only about the single Region that was tapped, not the
 * whole list. The same styling helper runs both when a row is bound and after a tap, so both show
 * the same state.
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

import com.galnevel.cumming.Pojo.Response.StoreGetHome.Region;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor always overwrites this with the caller's list. That list must be non-null
     * because its size is read for the item count.
     */
    List<Region> regionFilterList=new ArrayList<>();

    private ListAdapterListener catListener;

    public RegionCategoryAdapter(Context context, ListAdapterListener listAdapterListener, List<Region> regionFilterList) {
        this.context=context;
        this.regionFilterList=regionFilterList;
        this.catListener=listAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Region rowItem=regionFilterList.get(position);

        holder.tvSubCategoryName.setText(rowItem.getRegionName());

        setRegionSeleted(rowItem,holder.imgSelected,holder.tvSubCategoryName);

        // A new listener is attached on every bind, so a recycled holder uses the position from
        // its most recent bind.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Region clickedItem=regionFilterList.get(position);
                boolean isSelected=clickedItem.isSelected();
                clickedItem.setSelected(!isSelected);
                // Only this row is restyled; no notify call follows, so the other rows stay as
                // they are.
                setRegionSeleted(rowItem,holder.imgSelected,holder.tvSubCategoryName);
                // For example, tapping an unselected region at index 1 sets its flag, shows its
                // check mark, and then passes just that Region object to the listener.
                catListener.onRegionFilterClickListener(clickedItem);
            }
        });
    }

    /**
     * A selected region gets the theme text colour and a visible check mark. Otherwise the text is
     * black and the check mark is INVISIBLE, which still reserves its space so the layout stays
     * steady.
     */
    private void setRegionSeleted(Region rowItem, ImageView imgSelected, TextView tvSubCategoryName) {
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
        return regionFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        View parentView;

        /**
         * The font helper casts itemView to ViewGroup, so the row root must be one. Binding then
         * fills the two annotated views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView=itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }

    public interface ListAdapterListener {
        void onRegionFilterClickListener(Region region);
    }
}
