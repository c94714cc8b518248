/*
 * Shows a multi-select list of FilterCateogoryModel entries, each row giving the name from
 * getCategotyName and a check image. It shares the caller's list: a tap flips that entry's
 * selected flag in place, repaints just that row through setCategorySelected, and passes the full
 * list to ListAdapterListener. The host can scan that list for entries with isSelected true. Rows
 * use the same layout and view ids as the country filter list.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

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

import com.galnevel.frontier.Filters.FilterCateogoryModel;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();

    /**
     * Stores the given list by reference, so selections made here are visible to whoever built the
     * list.
     */
    public FilterCategoryModelAdapter(Context context, ListAdapterListener catListener, List<FilterCateogoryModel> filterCateogoryModelList) {
        this.context = context;
        this.filterCateogoryModelList = filterCateogoryModelList;
        this.catListener = catListener;
    }

    @NonNull
    @Override
    public FilterCategoryModelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterCategoryModelAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final FilterCategoryModelAdapter.ViewHolder holder, final int position) {
        FilterCateogoryModel category = filterCateogoryModelList.get(position);

        holder.tvSubCategoryName.setText(category.getCategotyName());
        // Applied on every bind so recycled rows drop the check and theme color of the item they
        // showed before.
        setCategorySelected(category, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item again at tap time, using the position captured at bind. Example:
                // an entry with isSelected false turns true, its check becomes visible and its
                // text takes the theme color, then the listener gets the list.
                FilterCateogoryModel category = filterCateogoryModelList.get(position);
                filterCateogoryModelList.get(position).setSelected(!category.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });

    }

    private void setCategorySelected(FilterCateogoryModel category, ImageView imgSelected, TextView tvSubCategoryName) {
        if (category.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's space, so the label stays in place when the check
            // toggles.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return filterCateogoryModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_selected)
        ImageView imgSelected;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

    /**
     * Receives the adapter's live list after each toggle, not only the selected entries.
     */
    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> appliedFilterModel);
    }

}
