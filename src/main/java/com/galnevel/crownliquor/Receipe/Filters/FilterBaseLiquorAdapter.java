/*
 * Lists base liquors as rows that each have a name and a check image, and lets the user toggle
 * each one. The adapter keeps the caller's list rather than a copy, so a click flips the selected
 * flag in the caller's data. It then repaints that row through setCategorySelected and passes the
 * whole list to the listener.
 */
package com.galnevel.crownliquor.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder> {

    Context context;

    /**
     * The constructor replaces this with the caller's list; a null list would make getItemCount
     * throw.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public interface ListAdapterListener {
        /**
         * Receives the full list on every click, so the receiver reads the selected flags to learn
         * which items are chosen.
         */
        void onBaseLiquorClickListner(List<BaseLiquor> baseLiquorList);
    }

    public FilterBaseLiquorAdapter(final Context context, ListAdapterListener listAdapterListener, List<BaseLiquor> baseLiquorList) {
        this.context = context;
        this.baseLiquorList = baseLiquorList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public FilterBaseLiquorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is given so the row's layout params resolve, but attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterBaseLiquorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterBaseLiquorAdapter.ViewHolder holder, final int position) {
        final BaseLiquor baseLiquor = baseLiquorList.get(position);

        holder.tvSubCategoryName.setText(baseLiquor.getName());

        // Both branches reset color and visibility, because a recycled holder still shows the
        // state of the row it displayed before.
        setCategorySelected(baseLiquor, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLiquor stateObj = baseLiquorList.get(position);
                // Flips the stored flag. For example, an unselected item becomes selected, and the
                // next call shows the check and themes the text.
                baseLiquorList.get(position).setSelected(!stateObj.isSelected());

                setCategorySelected(baseLiquorList.get(position), holder.imgSelected, holder.tvSubCategoryName);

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
            // INVISIBLE keeps the image's space in the layout, so the row does not shift when
            // selection changes.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return baseLiquorList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @BindView(R.id.tv_sub_category_name) TextView tvSubCategoryName;
        @BindView(R.id.img_selected) ImageView imgSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target used in onBindViewHolder.
            parentView = itemView;

            // The cast requires the row layout's root to be a ViewGroup; the font is set on the
            // row's views before binding.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }
}
