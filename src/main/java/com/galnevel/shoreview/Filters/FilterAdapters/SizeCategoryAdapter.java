/*
 * Shows product sizes as a multi-select RecyclerView list, one filter_subcategory_row per Size,
 * labelled with its unit size. Binding paints each row from the item's selected flag. A tap flips
 * that flag on the shared Size object, repaints the row and hands the whole list to the listener.
 * The selection state is kept only in the Size objects the caller supplied.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Size;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {
    List<Size> sizeFilterList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    /**
     * The list is kept by reference, so taps change the caller's Size items directly.
     */
    public SizeCategoryAdapter(Context context, ListAdapterListener listener, List<Size> sizeFilterList) {
        this.context = context;
        this.sizeFilterList = sizeFilterList;
        this.catListener = listener;
    }

    @Override
    public SizeCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SizeCategoryAdapter.ViewHolder holder, int position) {
        Size subCategory = sizeFilterList.get(position);
        holder.tvSubCategoryName.setText(subCategory.getUnitSize());
        // Applied on every bind because a recycled holder keeps whatever colour and tick it last
        // showed.
        setSizeIsSelected(subCategory, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the stored flag, so tapping twice returns the size to its earlier state.
                sizeFilterList.get(position).setSelected(!sizeFilterList.get(position).isSelected());
                setSizeIsSelected(sizeFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // Sends the full list after the repaint, letting the listener gather all chosen
                // sizes.
                catListener.onSizeFilterClickListener(sizeFilterList);
            }

        });
    }


    /**
     * Selected uses the theme text colour and a visible tick; unselected uses black and an
     * INVISIBLE tick, which still keeps its space.
     */
    private void setSizeIsSelected(Size subCategory, ImageView imageView, TextView textView) {
        if (subCategory.isSelected()) {
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The semi-bold font is applied through a ViewGroup cast, so the row layout's root has
            // to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Binds the annotated text and image; parentView, set above by hand, gets the tap
            // listener.
            ButterKnife.bind(this, parentView);
        }

    }

    public interface ListAdapterListener {
        void onSizeFilterClickListener(List<Size> sizeFilterList);
    }
}
