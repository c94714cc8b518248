/*
 * Shows countries as rows that can each be chosen independently. Each country's own selected flag
 * decides whether its name takes the theme color and whether the check image shows. A tap flips
 * that country's flag in the list, repaints only the tapped row and hands the whole list to the
 * listener. The selection state therefore lives in the Country objects shared with the caller, not
 * in the adapter.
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

import com.galnevel.eastside.Pojo.Response.StoreGetHome.Country;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {
    Context context;
    List<Country> countryFilterList=new ArrayList<>();
    private CountryCategoryAdapter.ListAdapterListener catListener;


    public CountryCategoryAdapter(Context context,ListAdapterListener listener, List<Country> filterCountries) {
        this.context = context;
        // The caller's list is kept by reference, so flag changes made here are visible to whoever
        // passed the list in.
        this.countryFilterList = filterCountries;
        this.catListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView((R.id.img_selected))
        ImageView imgSelceted;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }



    @Override
    public CountryCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);

        return new CountryCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryCategoryAdapter.ViewHolder holder, final int position) {
        final Country subCategoryModel = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(subCategoryModel.getCountryName());

        // Called on every bind, and it sets both the selected and the unselected look, so a reused
        // holder never keeps another country's state.
        setCountryIsSelected(subCategoryModel,holder.imgSelceted,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a country with selected false becomes true, and its name turns
                // theme-colored with the check showing at once. This updates the views directly,
                // without notifying the adapter.
                Country subCatModel = countryFilterList.get(position);
                countryFilterList.get(position).setSelected(!subCatModel.isSelected());
                setCountryIsSelected(countryFilterList.get(position),holder.imgSelceted,holder.tvSubCategoryName);
                // Sends the full list rather than the tapped entry, so the listener can read every
                // current flag in one call.
                catListener.onCountryFilterClickListener(countryFilterList);
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE for the check, so the row keeps the same width whether or
     * not it is chosen.
     */
    private void setCountryIsSelected(Country country,ImageView imgSelected,TextView tvName){
        if (country.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return countryFilterList.size();
    }

    /**
     * Called after each toggle, with the flag already updated.
     */
    public interface ListAdapterListener {
        void onCountryFilterClickListener(List<Country> countries);
    }

}
