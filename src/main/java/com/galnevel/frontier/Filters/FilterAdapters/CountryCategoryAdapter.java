/*
 * Shows a multi-select list of countries, each row giving the name and a check image. The adapter
 * works on the caller's own list: a tap flips that Country's selected flag in place, repaints only
 * the tapped row, and hands the whole list to ListAdapterListener so the host can read every
 * current selection. Binding and clicking both go through setCountryIsSelected, so a row's look
 * comes from its flag.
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

import com.galnevel.frontier.Pojo.Response.StoreGetHome.Country;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;

    List<Country> countryFilterList = new ArrayList<>();


    /**
     * Keeps the passed list itself, not a copy, so flag changes made here are seen by the caller
     * and the other way round.
     */
    public CountryCategoryAdapter(Context context, ListAdapterListener catListener, List<Country> countries) {
        this.context = context;
        this.countryFilterList = countries;
        this.catListener = catListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Country country = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(country.getCountryName());
        // Re-applied on every bind because a recycled holder still shows the previous row's check
        // state.
        setCountryIsSelected(country, holder.imgSelceted, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Country category = countryFilterList.get(position);
                // Example: an unselected country becomes selected on the first tap and unselected
                // on the second. No notify call is made, since the row is repainted directly.
                countryFilterList.get(position).setSelected(!category.isSelected());
                setCountryIsSelected(countryFilterList.get(position), holder.imgSelceted, holder.tvSubCategoryName);
                catListener.onCountryFilterClickListener(countryFilterList);
            }
        });


    }


    private void setCountryIsSelected(Country country, ImageView imgSelected, TextView tvSubCategoryName) {
        if (country.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the name does
            // not shift when the check appears.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return countryFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_selected)
        ImageView imgSelceted;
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
     * The list passed is the adapter's live list, not a filtered list of selected items.
     */
    public interface ListAdapterListener {

        void onCountryFilterClickListener(List<Country> appliedCountryList);
    }

}
