/*
 * Shows unit sizes as multi-select filter rows, each with a label and a check image. The adapter
 * holds the caller's list of Size objects, and a tap flips the selected flag on the shared object.
 * It then restyles that row alone and gives the listener the whole list. Selected rows use the
 * theme text colour and a visible image. Unselected rows use black text and an invisible image.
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

import com.galnevel.rumson.Pojo.Response.StoreGetHome.Size;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {

    List<Size> sizeFilterList = new ArrayList<>();
    Context context;
    int position;
    private ListAdapterListener catListener;

    public SizeCategoryAdapter(Context context, ListAdapterListener listener, List<Size> list) {
        this.context = context;
        // Keeps the caller's list reference rather than a copy, so the selection flags set on tap
        // live in the caller's Size objects.
        this.sizeFilterList = list;
        this.catListener = listener;
    }

    @Override
    public SizeCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Size size = sizeFilterList.get(position);
        // The label is the size's unit text; the flag then decides the colour and the check.
        holder.tvSubCategoryName.setText(size.getUnitSize());
        // Sets both looks on every bind, because a recycled row may show the check left from
        // another size.
        setSizeIsSelected(size, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position given to this bind and inverts that element's flag, e.g. true
                // becomes false. Only this row is redrawn; the adapter is not notified.
                Size size = sizeFilterList.get(position);
                sizeFilterList.get(position).setSelected(!size.isSelected());
                setSizeIsSelected(sizeFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The full list goes to the listener, so every selected size can be read; more
                // than one can be selected at once.
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });
    }

    private void setSizeIsSelected(Size size, ImageView imgSelected, TextView tvName) {
        if (size.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's width, so the label does not move when toggled.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The font is set across the row before ButterKnife binds its fields; the cast expects
            // the inflated root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    /**
     * Called after each toggle with the shared list.
     */
    public interface ListAdapterListener {
        void onSizeFilterClickListener(List<Size> sizeFilterList);
    }
}
