/*
 * Lists sizes as rows that toggle a selected flag on tap. The adapter stores the caller's list
 * object itself, so a tap flips isSelected on the shared Size item, restyles that row, and passes
 * the whole list to the listener. The caller can then read all currently selected sizes at once.
 * Every bind restyles a row from its item's flag, which keeps selection right when holders are
 * recycled.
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

import com.galnevel.frontier.Pojo.Response.StoreGetHome.Size;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {
    /**
     * Replaced in the constructor by the caller's list, the single place where rows and selection
     * flags live.
     */
    List<Size> sizeFilterList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        /**
         * Receives the full list after each tap, not only the size that changed.
         */
        void onSizeFilterClickListener(List<Size> sizeList);
    }

    public SizeCategoryAdapter(Context context, ListAdapterListener listener, List<Size> filterSubCategoryList) {
        this.context = context;
        this.sizeFilterList = filterSubCategoryList;
        this.catListener = listener;
    }

    @Override
    public SizeCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new SizeCategoryAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SizeCategoryAdapter.ViewHolder holder, final int position) {
        final Size filterSubCategory = sizeFilterList.get(position);
        // The row label is the size's unit size text.
        holder.tvSubCategoryName.setText(filterSubCategory.getUnitSize());
        // Restyled on every bind because a reused holder keeps the look of its previous row.
        setSizeIsSelected(filterSubCategory, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Size size = sizeFilterList.get(position);
                // Flips the flag of the size at the bound position: unselected becomes selected,
                // and the next tap clears it.
                sizeFilterList.get(position).setSelected(!size.isSelected());
                // Only this row's views are updated; its item is the same, so no notify call is
                // needed.
                setSizeIsSelected(sizeFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });

    }

    /**
     * Selected sizes get the theme text colour and a visible mark. Others get black text and an
     * INVISIBLE mark, which keeps the row layout fixed when toggled.
     */
    private void setSizeIsSelected(Size sizeFilter, ImageView imgSelected, TextView tvCategoryTitle) {
        if (sizeFilter.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvCategoryTitle);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvCategoryTitle.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sizeFilterList.size();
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
            // The cast requires the row layout root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            // Fills the @BindView fields from this row; they stay null until then.
            ButterKnife.bind(this, parentView);
        }
    }
}
