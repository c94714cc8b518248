/*
 * Shows countries as a multi-select RecyclerView in which each tap toggles one Country's selected
 * flag. The constructor stores the caller's list reference, so toggles change the caller's Country
 * objects. After a toggle, setCountryIsSelected repaints only the tapped row's views, with no
 * notify call. The whole list is then handed to ListAdapterListener.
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

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Country;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;
    List<Country> countryFilterList = new ArrayList<>();


    public CountryCategoryAdapter(Context context, ListAdapterListener listener, List<Country> countryList) {
        this.context = context;
        this.countryFilterList = countryList;
        catListener = listener;
    }

    @NonNull
    @Override
    public CountryCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CountryCategoryAdapter.ViewHolder holder, final int position) {

        // Selection state lives in the Country model, not in the holder, so a recycled holder
        // shows the right state for whatever position it is bound to.
        final Country countryFilter = countryFilterList.get(position);
        holder.tvSubCategoryName.setText(countryFilter.getCountryName());
        setCountryIsSelected(countryFilter, holder.imgSelceted, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped by XOR with true: a selected country becomes unselected and
                // an unselected one becomes selected. The item is looked up again by the position
                // captured at bind time.
                Country countryFilter1 = countryFilterList.get(position);
                countryFilterList.get(position).setSelected(true ^ countryFilter1.isSelected());
                setCountryIsSelected(countryFilterList.get(position), holder.imgSelceted, holder.tvSubCategoryName);
                // The listener receives the full list, with the new flag already set, rather than
                // only the tapped item, so it sees every country's current state at once.
                catListener.onCountryFilterClickListener(countryFilterList);

            }
        });
    }


    /**
     * A selected country gets theme-coloured text and a visible check image. Otherwise the text is
     * black and the image is INVISIBLE, which keeps its space so the row layout does not shift.
     */
    private void setCountryIsSelected(Country countryFilterModel, ImageView imgSelected, TextView tvCategoryName) {

        if (countryFilterModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvCategoryName);
            imgSelected.setVisibility(View.VISIBLE);

        } else {
            tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the stored list, so changes the caller makes to that list show up only
        // after the RecyclerView is told to rebind.
        return countryFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelceted;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is applied to the row before binding. parentView, the row root, takes the
            // clicks.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }

    }

    /**
     * Implemented by the owner. It is called after every toggle with the whole country list.
     */
    public interface ListAdapterListener {

        void onCountryFilterClickListener(List<Country> filterModelList);
    }
}
