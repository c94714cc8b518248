/*
 * Shows filter categories as rows that can each be chosen independently. Each
 * FilterCateogoryModel's selected flag decides whether its name takes the theme color and whether
 * the check image shows. A tap flips the flag on the model in the shared list and repaints only
 * that row. It then passes the whole list to the listener, so the caller reads the selection from
 * the same objects it handed in.
 */
package com.galnevel.eastside.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Filters.FilterCateogoryModel;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {
    Context context;
    List<FilterCateogoryModel> filterCateogoryModelList=new ArrayList<>();
    private FilterCategoryModelAdapter.ListAdapterListener catListener;


    public FilterCategoryModelAdapter(Context context, ListAdapterListener listener, List<FilterCateogoryModel> filterCateogoryModels) {
        this.context = context;
        // The list is kept by reference, so toggles here change the caller's model objects.
        this.filterCateogoryModelList = filterCateogoryModels;
        this.catListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView((R.id.img_selected))
        ImageView imgSelected;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }



    @Override
    public FilterCategoryModelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);

        return new FilterCategoryModelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterCategoryModelAdapter.ViewHolder holder, final int position) {
        final FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
        holder.tvSubCategoryName.setText(filterCateogoryModel.getCategotyName());

        // Sets both looks on every bind, because holders are reused across positions and would
        // otherwise show a stale check.
        setCategorySelected(filterCateogoryModel,holder.imgSelected,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a category with selected true becomes false, so the check goes
                // INVISIBLE and the name turns black. No adapter notify is issued, because only
                // the tapped row's views change.
                FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
                filterCateogoryModelList.get(position).setSelected(!filterCateogoryModel.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // Hands over the whole list so the listener sees every category's current flag,
                // not just the one tapped.
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });
    }

    /**
     * INVISIBLE keeps the check's space in the row, so the text does not shift when the selection
     * changes.
     */
    private void setCategorySelected(FilterCateogoryModel filterCateogoryModel, ImageView imgSelected, TextView tvName){
        if (filterCateogoryModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return filterCateogoryModelList.size();
    }

    /**
     * Receives the full category list after a toggle has already been applied.
     */
    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> list);
    }

}
