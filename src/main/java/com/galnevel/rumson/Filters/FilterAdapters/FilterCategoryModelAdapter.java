/*
 * Shows filter categories as multi-choice rows with a check image and sends every change to a
 * listener. The adapter holds the caller's list and toggles the selected flag on its
 * FilterCateogoryModel items in place, so that list always carries the current choices. A tap
 * repaints only its own row through setCategorySelected, which maps the flag to text color and
 * check visibility. The listener then receives the full list.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

import android.annotation.SuppressLint;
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

import com.galnevel.rumson.Filters.FilterCateogoryModel;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {



    /**
     * This empty list is overwritten by the constructor argument.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();

    Context context;
    private ListAdapterListener catListener;

    public FilterCategoryModelAdapter(Context context, ListAdapterListener catListener, List<FilterCateogoryModel> filterCateogoryModelList) {

        this.context = context;
        this.filterCateogoryModelList = filterCateogoryModelList;
        this.catListener = catListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final FilterCateogoryModel clickedFilterCateogoryModel = filterCateogoryModelList.get(position);
        holder.tvSubCategoryName.setText(clickedFilterCateogoryModel.getCategotyName());

        // The row is painted from the model's flag on every bind, so recycled holders do not keep
        // the state of the row they showed before.
        setCategorySelected(clickedFilterCateogoryModel, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterCateogoryModel clickedFilterCateogoryModel = filterCateogoryModelList.get(position);
                // Example: a category with isSelected false turns true on one tap and back to
                // false on the next, and setCategorySelected then shows or hides the check image.
                filterCateogoryModelList.get(position).setSelected(!clickedFilterCateogoryModel.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The whole list is passed, including unselected items, so the receiver must
                // filter on isSelected itself to find the chosen categories.
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });

    }

    private void setCategorySelected(FilterCateogoryModel clickedFiterModel, ImageView imgSelected, TextView tvSubcategoryName) {
        if (clickedFiterModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubcategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubcategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the image's space, so the category name stays in
            // place as the check toggles.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return filterCateogoryModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @BindView(R.id.img_selected)
        ImageView imgSelected;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            // This cast needs the row root to be a ViewGroup. The font is applied before the
            // fields are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {

        /**
         * Receives the adapter's own list after the tapped item's flag has changed.
         */
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> selectedfilterCateogoryModel);

    }
}
