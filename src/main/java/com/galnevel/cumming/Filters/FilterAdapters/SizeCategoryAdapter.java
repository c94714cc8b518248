/*
 * Lets the user pick any number of unit sizes from a list. Each row shows a size and a check mark,
 * and a tap flips that Size's selected flag in the list the caller supplied. The list is shared by
 * reference, not copied, and the listener receives the whole list after each tap. One helper sets
 * a row's look both on bind and on tap, so those two paths always agree.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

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

import com.galnevel.cumming.Pojo.Response.StoreGetHome.Size;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor always replaces this with the caller's list, which must not be null since
     * getItemCount reads its size.
     */
    List<Size> sizeFilterList=new ArrayList<>();
    int position;
    private ListAdapterListener catListener;

    public SizeCategoryAdapter(Context context, ListAdapterListener listAdapterListener, List<Size> sizeFilterList) {
        this.context=context;
        this.sizeFilterList=sizeFilterList;
        this.catListener=listAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        final Size rowItem=sizeFilterList.get(position);

        holder.tvSubCategoryName.setText(rowItem.getUnitSize());

        setSizeIsSelected(rowItem,holder.imgSelected,holder.tvSubCategoryName);

        // The listener is rebuilt on each bind, so a recycled holder acts on the position of its
        // latest bind.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelected=sizeFilterList.get(position).isSelected();
                sizeFilterList.get(position).setSelected(!isSelected);
                // Only this row's views change; without a notify call, the rest of the list is not
                // redrawn.
                setSizeIsSelected(sizeFilterList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // For example, tapping an unselected size at index 3 marks it selected, shows its
                // check mark, and then hands the entire list to the listener.
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });
    }

    /**
     * A selected size gets the theme text colour and a visible check mark. An unselected one gets
     * black text and an INVISIBLE check mark that keeps its space.
     */
    private void setSizeIsSelected(Size rowItem, ImageView imgSelected, TextView tvSubCategoryName) {
        if(rowItem.isSelected()){
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        }
        else {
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
         * Because the font helper casts itemView to ViewGroup, the row root must be a ViewGroup.
         * Binding then fills the annotated fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView=itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }

    public interface ListAdapterListener {
        void onSizeFilterClickListener(List<Size> sizeFilterList);
    }
}
