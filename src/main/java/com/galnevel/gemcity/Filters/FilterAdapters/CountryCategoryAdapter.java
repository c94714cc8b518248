/*
 * Lists Country objects as multi-select rows showing the country name, with a visible tick and
 * theme-coloured text when that Country is marked selected. A tap flips the selected flag on the
 * Country in the list, restyles only that row through its holder and hands the whole list to the
 * listener, so the listener sees every country's current state. The selection state lives in the
 * Country objects of the list passed to the constructor.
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

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Country;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {
    Context context;
    List<Country> countryFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    public CountryCategoryAdapter(Context context, ListAdapterListener catListener, List<Country> countryFilterList) {
        this.context = context;
        // Held by reference, so flags changed by taps are visible to the code that supplied the
        // list.
        this.countryFilterList = countryFilterList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Country country = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(country.getCountryName());
        // The style is taken from the model on every bind, so a recycled row never keeps the
        // previous country's tick.
        setCountryIsSelected(country, holder.imgSelceted, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped in place, e.g. false becomes true, and the row is restyled
                // directly through the holder's views; no notify call is made, so other rows are
                // left untouched.
                Country countryFilterModel = countryFilterList.get(position);
                countryFilterList.get(position).setSelected(!countryFilterModel.isSelected());
                setCountryIsSelected(countryFilterList.get(position), holder.imgSelceted, holder.tvSubCategoryName);
                catListener.onCountryFilterClickListener(countryFilterList);

            }
        });


    }

    /**
     * Selected gives theme text colour and a visible tick; not selected gives black text and an
     * INVISIBLE tick, which keeps its space in the layout.
     */
    private void setCountryIsSelected(Country model, ImageView imgSelected, TextView tvSubCategoryName) {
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
            parentView = view;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(ViewHolder.this, parentView);

        }
    }

    /**
     * Called after each toggle with the full country list, not just the tapped entry.
     */
    public interface ListAdapterListener {
        void onCountryFilterClickListener(List<Country> countryList);
    }
}
