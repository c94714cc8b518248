/*
 * Displays a list of Size entries as multi-select rows in a RecyclerView, each inflated from
 * filter_subcategory_row and labelled with the unit size. onBindViewHolder paints the tick and
 * text color from each Size's selected flag. A click toggles that flag on the caller's list,
 * repaints the row, and sends the whole list to the ListAdapterListener. Selection state is stored
 * only in the shared Size objects, so the caller reads it from the same list it passed in.
 */
package com.galnevel.diamonds.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Size;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {
    Context context;
    List<Size> sizeFilterList = new ArrayList<>();
    int position;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        void onSizeFilterClickListener(List<Size> sizeFilterList);
    }

    public SizeCategoryAdapter(Context context, ListAdapterListener catListener, List<Size> sizeFilterList) {
        this.context = context;
        // Stored by reference, so toggles made by this adapter appear in the caller's list.
        this.sizeFilterList = sizeFilterList;
        this.catListener = catListener;

    }


    @Override
    public SizeCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);

        return new SizeCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SizeCategoryAdapter.ViewHolder holder, final int position) {

        final Size size = sizeFilterList.get(position);
        holder.tvSubCategoryName.setText(size.getUnitSize());

        // Both paint branches must be able to run on every bind, because a recycled holder may
        // still show the previous size's tick.
        setSizeIsSelected(size, holder.imgSelected, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Size size = sizeFilterList.get(position);
                // The stored flag is inverted in place. For example, a selected size becomes
                // unselected, and the next line hides its tick and turns its text black.
                sizeFilterList.get(position).setSelected(!size.isSelected());
                setSizeIsSelected(sizeFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The full list is reported after every toggle, so the receiver sees all selected
                // sizes at once.
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });
    }


    /**
     * Selected rows get the theme text color and a visible tick. Unselected rows get black text
     * and an INVISIBLE tick, which preserves the row layout.
     */
    private void setSizeIsSelected(Size size, ImageView imgSelected, TextView tvSubCategoryName) {

        if (size.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sizeFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        View parentView;


        public ViewHolder(View itemView) {
            super(itemView);

            parentView = itemView;
            // The font is set on the row before ButterKnife binds the fields. The cast assumes the
            // row root is a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }
}
