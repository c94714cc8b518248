/*
 * Lists FilterCateogoryModel entries as multi-select rows, each drawn with its name and a
 * selection check. The selected flag on each model is the only selection state: binding reads it,
 * and a tap flips it in place, restyles that one row through setCategorySelected and passes the
 * full list to ListAdapterListener. It shares the row layout with the country list, so both lists
 * look alike.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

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

import com.galnevel.crownliquor.Filters.FilterCateogoryModel;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {
    Context context;
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();

    private FilterCategoryModelAdapter.ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterList);
    }


    public FilterCategoryModelAdapter(Context context, ListAdapterListener rListener, List<FilterCateogoryModel> filterList) {
        this.context = context;
        // The field refers to the caller's list, replacing the empty default; a null list here
        // would fail in getItemCount.
        this.filterCateogoryModelList = filterList;
        this.catListener = rListener;
    }

    @NonNull
    @Override
    public FilterCategoryModelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterCategoryModelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterCategoryModelAdapter.ViewHolder holder, final int position) {
        FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
        holder.tvSubCategoryName.setText(filterCateogoryModel.getCategotyName());
        // Restyling on every bind matters because holders are reused: a holder last used for a
        // selected entry would otherwise keep its check.
        setCategorySelected(filterCateogoryModel,holder.imgSelected,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterCateogoryModel stateModel1 = filterCateogoryModelList.get(position);
                // Example: with three categories and only the second selected, tapping the third
                // leaves two selected, and the listener receives all three models with both of
                // those flags true.
                filterCateogoryModelList.get(position).setSelected(!stateModel1.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });

    }

    /**
     * Selected rows get the theme text color and a visible check; others get black text and an
     * invisible check that still takes its space.
     */
    private void setCategorySelected(FilterCateogoryModel filterCateogoryModel, ImageView imgSelected, TextView tvSubCategoryName) {
        if (filterCateogoryModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // One row per model; an empty list shows nothing.
        return filterCateogoryModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
