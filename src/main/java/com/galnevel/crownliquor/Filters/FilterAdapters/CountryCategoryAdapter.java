/*
 * Lists countries as multi-select rows whose state lives in each Country's selected flag. Binding
 * draws the name and, through setCountryIsSelected, either a theme-colored label with a visible
 * check or a black label with a hidden check. A tap flips that flag in place, restyles only the
 * tapped row's views and hands the whole list to the listener, which can read every current
 * selection from it.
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

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Country;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {
    Context context;
    List<Country> countryFilterList = new ArrayList<>();

    private CountryCategoryAdapter.ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onCountryFilterClickListener(List<Country> countryFilterList);
    }


    public CountryCategoryAdapter(Context context, ListAdapterListener rListener, List<Country> filterList) {
        this.context = context;
        // Keeps the caller's list itself, so toggles made here are seen by whoever passed it in.
        this.countryFilterList = filterList;
        this.catListener = rListener;
    }

    @NonNull
    @Override
    public CountryCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new CountryCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryCategoryAdapter.ViewHolder holder, final int position) {
        Country country = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(country.getCountryName());
        // Styles the row from the stored flag on every bind, so a recycled holder does not keep a
        // previous row's look.
        setCountryIsSelected(country,holder.imgSelceted,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Country stateModel1 = countryFilterList.get(position);
                // Example: tapping an unselected country makes it selected, so the check shows and
                // the label turns to the theme color; a second tap reverts both. No notify call is
                // made, since the holder's views are updated directly.
                countryFilterList.get(position).setSelected(!stateModel1.isSelected());
                setCountryIsSelected(countryFilterList.get(position),holder.imgSelceted,holder.tvSubCategoryName);
                catListener.onCountryFilterClickListener(countryFilterList);
            }
        });

    }

    private void setCountryIsSelected(Country country, ImageView imgSelceted, TextView tvSubCategoryName) {
        if (country.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelceted.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the check's space, so names stay aligned whether or
            // not they are selected.
            imgSelceted.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return countryFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelceted;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
