/*
 * Lists countries as rows that each toggle independently, so several can be selected at once.
 * onBindViewHolder writes the country name and calls setCountryIsSelected to paint the row from
 * the Country's selected flag. A tap flips that flag on the stored Country object and repaints
 * only that holder. It then hands the whole list to ListAdapterListener so the caller can read
 * every current selection.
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

import com.galnevel.cumming.Pojo.Response.StoreGetHome.Country;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {


    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference. Toggles therefore
     * change the Country objects the caller holds.
     */
    List<Country> countryFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    public CountryCategoryAdapter(Context context, ListAdapterListener listener, List<Country> countryList) {
        this.context = context;
        this.countryFilterList = countryList;
        this.catListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Country country = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(country.getCountryName());
        setCountryIsSelected(country, holder.imgSelceted, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and repaints this holder directly, without a notify call. Only
                // the tapped row changes, since selections do not exclude each other.
                Country country1 = countryFilterList.get(position);
                countryFilterList.get(position).setSelected(!country1.isSelected());
                setCountryIsSelected(countryFilterList.get(position), holder.imgSelceted, holder.tvSubCategoryName);
                // The full list is passed, not just the tapped item, so the listener sees every
                // selected country after each tap.
                catListener.onCountryFilterClickListener(countryFilterList);

            }
        });


    }

    /**
     * Shared by binding and tapping, so a row looks the same whether it was just bound or just
     * toggled.
     */
    private void setCountryIsSelected(Country country, ImageView imgSelceted, TextView tvSubCategoryName) {
        if (country.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelceted.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the check image's space, so the name text does not shift when
            // selection changes.
            imgSelceted.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return countryFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelceted;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

    public interface ListAdapterListener {
        void onCountryFilterClickListener(List<Country> countries);
    }

}
