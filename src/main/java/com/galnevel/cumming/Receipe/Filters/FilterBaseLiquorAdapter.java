/*
 * Shows base liquors as rows with a name and a check mark, and lets the user toggle each one's
 * selection. The adapter keeps the list it is given. onBindViewHolder draws a row from its item. A
 * tap flips that item's selected flag in place, redraws the row through setCategorySelected, then
 * hands the whole list to the ListAdapterListener. The selection state therefore lives in the
 * BaseLiquor objects shared with the caller.
 */
package com.galnevel.cumming.Receipe.Filters;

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

import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor always replaces this empty list with its argument, which must not be null
     * because getItemCount reads its size.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterBaseLiquorAdapter(Context context, ListAdapterListener listAdapterListener, List<BaseLiquor> baseLiquorList) {
        this.context = context;
        this.baseLiquorList = baseLiquorList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public FilterBaseLiquorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);


        return new FilterBaseLiquorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final BaseLiquor baseLiquor = baseLiquorList.get(position);
        holder.tvSubCategoryName.setText(baseLiquor.getName());
        setCategorySelected(baseLiquor, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLiquor baseLiquor = baseLiquorList.get(position);
                // Example: an unselected item becomes selected, so its name takes the theme color
                // and its check mark shows; a second tap reverses both.
                baseLiquorList.get(position).setSelected(!baseLiquor.isSelected());
                setCategorySelected(baseLiquorList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener gets the full list rather than the tapped item, so it can read
                // every current selection at once.
                listAdapterListener.onBaseLiquorClickListner(baseLiquorList);
            }
        });

    }

    private void setCategorySelected(BaseLiquor baseLiquor, ImageView imgSelected, TextView tvSubCategoryName) {
        if (baseLiquor.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the check mark's space, so the row's layout does
            // not shift between the two states.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return baseLiquorList.size();
    }



    /*
     * Notified with the whole list whenever an item's selection is toggled
     * */
    public interface ListAdapterListener {
        void onBaseLiquorClickListner(List<BaseLiquor> baseLiquor);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The row's root view must be a ViewGroup, or this cast fails.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Fills the @BindView fields from the row, so they are null until this call runs.
            ButterKnife.bind(this, parentView);
        }
    }
}
