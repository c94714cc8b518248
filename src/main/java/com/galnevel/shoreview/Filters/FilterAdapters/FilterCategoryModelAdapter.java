/*
 * Shows a multi-choice list of FilterCateogoryModel entries, where each row is a category name
 * with a check image. Selection is kept in each model's isSelected flag inside the list passed to
 * the constructor, which the adapter holds by reference. A tap flips that flag, repaints the
 * tapped row through setCategorySelected, and passes the whole list to the listener, so no notify
 * call is needed.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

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

import com.galnevel.shoreview.Filters.FilterCateogoryModel;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {


    Context context;
    /**
     * The constructor replaces this list with its argument, and both the row count and every bind
     * read from it.
     */
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();

    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> object);
    }

    private ListAdapterListener catListener;

    public FilterCategoryModelAdapter(Context context, ListAdapterListener catListener,List<FilterCateogoryModel> filterCateogoryModelList) {
        this.context = context;
        this.filterCateogoryModelList = filterCateogoryModelList;
        this.catListener = catListener;
    }

    @NonNull
    @Override
    public FilterCategoryModelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterCategoryModelAdapter.ViewHolder holder, int position) {
        final FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);

        holder.tvSubCategoryName.setText(filterCateogoryModel.getCategotyName());
        // Paints from the model on every bind, which resets recycled holders that last showed a
        // different category.
        setCategorySelected(filterCateogoryModel,holder.imgSelected,holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: an unselected category tapped once becomes selected, themed and
                // checked. Tapped again, it returns to black text and a hidden check.
                boolean isSelected = filterCateogoryModelList.get(position).isSelected();
                filterCateogoryModelList.get(position).setSelected(!isSelected);
                setCategorySelected(filterCateogoryModelList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // Called after the repaint with the entire list, so the receiver reads every
                // isSelected flag to build its category selection.
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });

    }

    /**
     * Sets both the text colour and the check visibility in each branch, because holders are
     * reused across positions.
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
        // An empty list yields no rows.
        return filterCateogoryModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        View parentView;

        /**
         * parentView keeps the row root so the adapter can attach one click handler for the whole
         * row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

}
