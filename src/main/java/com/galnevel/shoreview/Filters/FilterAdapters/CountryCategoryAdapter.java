/*
 * Shows a multi-choice list of countries, where each row is a name with a check image. The
 * selection lives in each Country's selected flag inside countryFilterList, the same list object
 * passed to the constructor, so the caller sees toggles directly. A tap flips the flag, repaints
 * only that row through setCountryIsSelected, and hands the whole list to the listener.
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

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Country;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, which must be non-null for
     * getItemCount and binding.
     */
    List<Country> countryFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onCountryFilterClickListener(List<Country> object);
    }

    public CountryCategoryAdapter(Context mContext, ListAdapterListener listener, List<Country> countryFilterList) {
        this.context = mContext;
        this.countryFilterList = countryFilterList;
        catListener = listener;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        final Country countryModel = countryFilterList.get(position);

        holder.tvSubCategoryName.setText(countryModel.getCountryName());


        // The row's look is set from the stored flag at every bind, so a recycled holder never
        // keeps another country's check mark.
        setCountryIsSelected(countryModel, holder.imgSelceted, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle example: a row whose selected flag is false becomes true, its name takes
                // the theme colour and the check image shows. A second tap reverts both.
                boolean isSelected = countryFilterList.get(position).isSelected();
                countryFilterList.get(position).setSelected(!isSelected);

                setCountryIsSelected(countryFilterList.get(position), holder.imgSelceted, holder.tvSubCategoryName);


                // The listener gets the full list rather than the tapped item, so it must scan the
                // flags to find all chosen countries.
                catListener.onCountryFilterClickListener(countryFilterList);

            }
        });

    }


    /**
     * INVISIBLE rather than GONE keeps the check image's space, so the row layout does not shift
     * when the selection changes.
     */
    private void setCountryIsSelected(Country countryModel, ImageView imgSelceted, TextView tvName) {
        if (countryModel.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelceted.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

}
