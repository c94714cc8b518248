/*
 * Lists filter categories as rows that can each be selected or deselected independently.
 * onBindViewHolder sets the category name and uses setCategorySelected to match the row's look to
 * the model's selected flag. A tap inverts that flag on the stored FilterCateogoryModel and
 * restyles the same holder. It then reports the complete model list to ListAdapterListener, so the
 * caller can collect all selected categories.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Filters.FilterCateogoryModel;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {


    Context context;
    /**
     * Overwritten in the constructor by the list the caller supplies. Flag changes made here are
     * visible through the caller's own list.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    private ListAdapterListener catListener;

    public FilterCategoryModelAdapter(Context context, ListAdapterListener listener, List<FilterCateogoryModel> modelList) {
        this.context = context;
        this.filterCateogoryModelList = modelList;
        this.catListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
        holder.tvSubCategoryName.setText(filterCateogoryModel.getCategotyName());
        setCategorySelected(filterCateogoryModel,holder.imgSelected,holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped holder is restyled and no notify call is made. Each row's state
                // is independent of the others.
                FilterCateogoryModel filterCateogory = filterCateogoryModelList.get(position);
                filterCateogoryModelList.get(position).setSelected(!filterCateogory.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // The whole list goes to the listener, which can filter it for models whose
                // isSelected is true.
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });


    }

    /**
     * Used both when binding and after a tap, so both paths produce the same appearance for a
     * given flag.
     */
    private void setCategorySelected(FilterCateogoryModel filterCateogoryModel, ImageView imgSelected, TextView tvSubCategoryName) {

        if (filterCateogoryModel.isSelected()){
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        }else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE, not GONE, keeps the image's layout space so row text stays in place.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return filterCateogoryModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        /**
         * Semi-bold app font is applied to the row before ButterKnife binds the annotated views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterCategoryList);
    }

}
