/*
 * Shows FilterCateogoryModel entries as multi-select rows in the filter_subcategory_row layout,
 * with the category name plus a tick and theme-coloured text when the model is selected. Tapping a
 * row flips that model's selected flag, restyles that row at once and passes the whole list to the
 * listener. The selection state is kept in the model objects of the list given to the constructor,
 * so the caller reads it from that same list.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Filters.FilterCateogoryModel;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryModelAdapter extends RecyclerView.Adapter<FilterCategoryModelAdapter.ViewHolder> {
    Context context;
    List<FilterCateogoryModel> filterCateogoryModelList = new ArrayList<>();
    private ListAdapterListener catListener;

    public FilterCategoryModelAdapter(Context context, ListAdapterListener catListener, List<FilterCateogoryModel> filterCateogoryModelList) {
        this.context = context;
        // Stored by reference; selection flags set by taps land in the caller's list.
        this.filterCateogoryModelList = filterCateogoryModelList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
        holder.tvSubCategoryName.setText(filterCateogoryModel.getCategotyName());
        // Styling from the model on every bind resets recycled rows, e.g. a reused row that showed
        // a ticked category turns black and unticked if the new one is not selected.
        setCategorySelected(filterCateogoryModel, holder.imgSelected, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag flips in place, e.g. false becomes true, and the row is restyled
                // directly instead of calling notifyDataSetChanged.
                FilterCateogoryModel filterCateogoryModel = filterCateogoryModelList.get(position);
                filterCateogoryModelList.get(position).setSelected(!filterCateogoryModel.isSelected());
                setCategorySelected(filterCateogoryModelList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                catListener.onCateoforyFilterClickListner(filterCateogoryModelList);

            }
        });


    }

    /**
     * INVISIBLE rather than GONE keeps the tick's space in the layout when it is hidden.
     */
    private void setCategorySelected(FilterCateogoryModel model, ImageView imgSelected, TextView tvSubCategoryName) {
        if (model.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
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
            parentView = view;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(ViewHolder.this, parentView);

        }
    }

    /**
     * Gets the full category list after every toggle.
     */
    public interface ListAdapterListener {
        void onCateoforyFilterClickListner(List<FilterCateogoryModel> filterCateogoryModelList);
    }
}
