/*
 * Shows BaseLiquor items as rows, each with a name and a check image, and lets the user toggle
 * each one. The adapter keeps the list object that the caller passes in. onBindViewHolder draws a
 * row from that list and sets a click handler. The handler flips the item's selected flag in the
 * same list, restyles the row through setCategorySelected, then passes the whole list to the
 * listener.
 */
package com.galnevel.eastside.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with postList, so the caller and the adapter share
     * one list. A null postList fails at the first getItemCount.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    Context context;

    public FilterBaseLiquorAdapter(Context context, ListAdapterListener listner, List<BaseLiquor> postList) {
        this.context = context;
        this.baseLiquorList = postList;
        this.listAdapterListener = listner;
    }

    private ListAdapterListener listAdapterListener;

    public interface ListAdapterListener {
        /**
         * Receives the full list rather than the tapped item, so the receiver reads isSelected on
         * each entry to learn the current choice.
         */
        void onBaseLiquorClickListner(List<BaseLiquor> baseLiquorList);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so the style is set again on every bind. Without it, a reused row
        // could keep the check mark of the item it showed before.
        final BaseLiquor baseLiquor = baseLiquorList.get(position);
        holder.tvSubCategoryName.setText(baseLiquor.getName());
        setCategorySelected(baseLiquor, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BaseLiquor baseLiquor = baseLiquorList.get(position);
                // Flips the flag in place. An unselected item becomes selected, with
                // theme-coloured text and a visible check, and a second tap turns it back.
                baseLiquorList.get(position).setSelected(!baseLiquor.isSelected());
                setCategorySelected(baseLiquorList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onBaseLiquorClickListner(baseLiquorList);
            }
        });

    }




    /**
     * INVISIBLE rather than GONE keeps the check image's space, so the text does not move when the
     * selection changes.
     */
    private void setCategorySelected(BaseLiquor baseLiquor, ImageView imgSelected, TextView tvSubCategoryName){

        if (baseLiquor.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return baseLiquorList.size();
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
            // The cast needs the row's root to be a ViewGroup; the font is set before the view
            // fields are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
