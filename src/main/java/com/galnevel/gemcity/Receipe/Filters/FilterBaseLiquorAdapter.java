/*
 * Shows base liquors as rows that each toggle on and off, and reports every toggle to a listener.
 * Each row reuses one shared layout, and its text colour and check image follow the item's
 * selected flag. A click flips the flag on the item in the caller's list, repaints that row
 * through setCategorySelected, and then passes the whole list to the listener, so it can read
 * every selection at once.
 */
package com.galnevel.gemcity.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with its argument and keeps that same list object,
     * so the caller sees each flag change made here.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterBaseLiquorAdapter(Context context, ListAdapterListener listAdapterListener, List<BaseLiquor> baseLiquorList) {
        this.context = context;
        this.baseLiquorList = baseLiquorList;
        this.listAdapterListener = listAdapterListener;
    }


    public interface ListAdapterListener {
        /**
         * Receives the full list after each toggle, not just the item that was clicked.
         */
        void onBaseLiquorClickListner(List<BaseLiquor> subCategory);
    }

    @Override
    public FilterBaseLiquorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterBaseLiquorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterBaseLiquorAdapter.ViewHolder holder, final int position) {
        BaseLiquor baseLiquor = baseLiquorList.get(position);
        holder.tvSubCategoryName.setText(baseLiquor.getName());
        // The state is painted on every bind because a recycled holder still shows the colour and
        // image of the row it held before.
        setCategorySelected(baseLiquor, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseLiquor subCategory = baseLiquorList.get(position);
                // Flips the flag, so an unselected item becomes selected: the check image shows
                // and the name takes the theme colour. A second click on it restores black text
                // and hides the image.
                baseLiquorList.get(position).setSelected(!subCategory.isSelected());

                setCategorySelected(baseLiquorList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onBaseLiquorClickListner(baseLiquorList);
            }
        });
    }

    private void setCategorySelected(BaseLiquor baseLiquor, ImageView selectedImage, TextView nameView) {
        if (baseLiquor.isSelected()) {
            Utility.setTextViewTextColorToTheme(nameView);
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            nameView.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's space in the layout, so the name does not move when
            // selection changes.
            selectedImage.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return baseLiquorList.size();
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
            // The font is applied to the whole row before binding, and the cast requires the root
            // of the row layout to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
