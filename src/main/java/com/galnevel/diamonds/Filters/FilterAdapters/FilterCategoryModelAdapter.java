/*
 * Shows FilterCateogoryModel entries as a multi-select RecyclerView that reuses the
 * filter_subcategory_row layout. The constructor keeps the caller's list reference, so each tap
 * flips the selected flag on the caller's own model object. The tapped row is repainted at once
 * through setCategorySelected, without notifying the adapter. The whole list then goes to
 * ListAdapterListener.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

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

import com.galnevel.diamonds.Filters.FilterCateogoryModel;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();


    public FilterCategoryModelAdapter(Context context, ListAdapterListener listener, List<FilterCateogoryModel> filterModelList) {
        this.context = context;
        this.filterCateogoryModelList = filterModelList;
        catListener = listener;
    }

    @NonNull
    @Override
    public FilterCategoryModelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final FilterCategoryModelAdapter.ViewHolder holder, final int position) {

        // The selected look is derived from the model on every bind, so recycled holders never
        // carry over another position's check mark.
        final FilterCateogoryModel filterModel = filterCateogoryModelList.get(position);
        holder.tvSubCategoryName.setText(filterModel.getCategotyName());
        setCategorySelected(filterModel, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XOR with true inverts the flag: true becomes false and false becomes true. The
                // position is the one captured when this row was bound.
                FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
                filterCateogoryModelList.get(position).setSelected(true ^ filterCateogoryModel.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener gets the complete list after the change, so it can read every
                // category's isSelected state, not only the tapped one.
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);
            }
        });
    }

    /**
     * Selected: theme text colour and a VISIBLE check image. Unselected: black text and an
     * INVISIBLE image, which still takes up its space so the text stays in place.
     */
    private void setCategorySelected(FilterCateogoryModel filterCateogoryModel, ImageView imgSelected, TextView tvCategoryName) {

        if (filterCateogoryModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvCategoryName);
            imgSelected.setVisibility(View.VISIBLE);

        } else {
            tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list on each call, so the row count follows that
        // list's current size.
        return filterCateogoryModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is set on all text in the row before ButterKnife.bind looks up the name and
            // image views. parentView is the row root used for clicks.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }

    }

    /**
     * Implemented by the owner and called with the full category list after each toggle.
     */
    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterModelList);
    }
}
