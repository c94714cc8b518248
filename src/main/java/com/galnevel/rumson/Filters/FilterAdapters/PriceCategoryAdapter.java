/*
 * Shows price ranges as tappable filter rows, each with a name and a check image. The adapter
 * keeps the caller's list of Price objects, so a tap writes the selected flag straight into those
 * objects. It then redraws only that row and hands the whole list to the listener. Selected rows
 * show the theme text colour and the image. Unselected rows show black text and hide the image but
 * keep its space.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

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

import com.galnevel.rumson.Pojo.Response.StoreGetHome.Price;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {

    int position;
    List<Price> priceFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public PriceCategoryAdapter(Context context, ListAdapterListener listener, List<Price> list) {
        this.context = context;
        // Keeps a reference to the given list, not a copy, so the caller and this adapter share
        // the same Price objects. The empty list from the field initializer is replaced here.
        this.priceFilterList = list;
        this.catListener = listener;
    }

    @Override
    public PriceCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Price price = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(price.getPriceRangeName());
        // Rows are recycled, so both looks must be set on every bind, or a reused row would keep
        // the previous item's check.
        setPriceIsSelected(price, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position given to this bind call. The flag is flipped on the list
                // element, e.g. false becomes true, and only this row is restyled, with no notify
                // call.
                Price price = priceFilterList.get(position);
                priceFilterList.get(position).setSelected(!price.isSelected());
                setPriceIsSelected(priceFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener gets the full list, so it can read every selected range, not just
                // the tapped one; several ranges can be selected at once.
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });
    }

    private void setPriceIsSelected(Price price, ImageView imgSelected, TextView tvName) {
        if (price.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's layout space, so the name does not shift when the
            // selection changes.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return priceFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        View parentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // Sets the font on the whole row before ButterKnife fills the two fields; the cast
            // expects the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    /**
     * Called after every toggle with the same shared list the adapter holds.
     */
    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceFilterList);
    }
}
