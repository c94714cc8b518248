/*
 * Presents the unit-size filter options as rows that can each be switched on and off
 * independently. Tapping a row inverts that Size's selected flag in the shared list and repaints
 * the row through setSizeIsSelected. It then sends the complete list to the listener, so the
 * selection state lives only in the Size objects that the caller supplied.
 */
package com.galnevel.crownliquor.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Size;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor swaps this default for the caller's list, so both sides read and write the
     * same selected flags.
     */
    List<Size> sizeFilterList = new ArrayList<>();
    int position;
    private ListAdapterListener catListener;
    public interface ListAdapterListener {
        /**
         * Invoked once per tap with every Size, selected or not. The receiver filters by
         * isSelected.
         */
        public void onSizeFilterClickListener(List<Size> sizeList);
    }

    public SizeCategoryAdapter(Context context, ListAdapterListener catListener, List<Size> sizeFilterList) {
        this.context = context;
        this.sizeFilterList = sizeFilterList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Size size = sizeFilterList.get(position);
        // The row shows the size's unit-size text, and its styling is derived solely from
        // isSelected, so reused holders are restyled on every bind.
        holder.tvSubCategoryName.setText(size.getUnitSize());
        setSizeIsSelected(size,holder.imgSelected,holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Size tempSize = sizeFilterList.get(position);
                // Flip in place. For example, an unselected size becomes selected, gets the tick
                // and the theme colour, and the updated list goes to the listener.
                sizeFilterList.get(position).setSelected(!tempSize.isSelected());
                setSizeIsSelected(sizeFilterList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });
    }

    /**
     * The tick is hidden with INVISIBLE, not GONE, so it keeps its space and the text does not
     * shift when the selection changes.
     */
    private void setSizeIsSelected(Size size, ImageView imgSelected, TextView tvSubCategoryName) {
        if(size.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        }
        else
        {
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

        /**
         * parentView holds the whole row, which is the click target set in onBindViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
