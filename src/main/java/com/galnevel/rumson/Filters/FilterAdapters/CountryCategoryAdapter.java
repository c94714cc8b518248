/*
 * Shows countries as multi-choice rows with a check image and reports every change to a listener.
 * The adapter keeps the list the caller passes in and flips each Country's selected flag in place.
 * As a result the caller sees the new flags through its own list as well as through the callback.
 * Only the tapped row is repainted, and setCountryIsSelected is the one place that turns a flag
 * into text color and check visibility.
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

import com.galnevel.rumson.Pojo.Response.StoreGetHome.Country;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {



    /**
     * This empty list is replaced by the constructor argument.
     */
    List<Country> countryFilterList = new ArrayList<>();

    Context context;
    private ListAdapterListener catListener;

    public CountryCategoryAdapter(Context context, ListAdapterListener catListener,List<Country> countryFilterList) {

        this.context = context;
        this.countryFilterList = countryFilterList;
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

        final Country filterCateogoryModel = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(filterCateogoryModel.getCountryName());

        // Repaints from the stored flag on every bind, so a recycled holder never keeps another
        // country's check mark.
        setCountryIsSelected(filterCateogoryModel, holder.imgSelceted, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Country clickedFilterCateogoryModel = countryFilterList.get(position);
                // Example: a country with isSelected false becomes true on the first tap and false
                // on the second, and the row shows or hides the check image to match.
                countryFilterList.get(position).setSelected(!clickedFilterCateogoryModel.isSelected());
                setCountryIsSelected(countryFilterList.get(position), holder.imgSelceted, holder.tvSubCategoryName);
                // The listener gets the whole list, with selected and unselected countries alike,
                // not just the tapped one.
                catListener.onCountryFilterClickListener(countryFilterList);
            }
        });

    }

    private void setCountryIsSelected(Country filterCateogoryModel, ImageView imgSelected, TextView tvSubCategoryName) {
        if (filterCateogoryModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's space in the layout, so the name does not shift when the
            // check mark toggles.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return countryFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @BindView(R.id.img_selected)
        ImageView imgSelceted;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The row root must be a ViewGroup for this cast. The font is set before the fields
            // are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {

        void onCountryFilterClickListener(List<Country> countryFilterList);

    }
}
