/*
 * Shows a list of base liquors as selectable filter rows and reports each selection change to a
 * listener. Every row is inflated from a shared layout, and its holder sets fonts and binds its
 * views when created. onBindViewHolder writes the name and paints the selected or unselected look;
 * a tap flips the item's selected flag, repaints that row and hands the whole list to the
 * listener. The adapter keeps the caller's own list, not a copy, so the flags it toggles are the
 * ones the caller sees.
 */
package com.galnevel.frontier.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder>{

    /**
     * Replaced by the constructor's list, which must not be null because getItemCount reads its
     * size.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    Context context;

    private FilterBaseLiquorAdapter.ListAdapterListener listAdapterListener;

    public FilterBaseLiquorAdapter(Context mContext, ListAdapterListener listAdapterListener, List<BaseLiquor> baseLiquorList) {
        this.context = mContext;
        this.baseLiquorList = baseLiquorList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        BaseLiquor baseLiquor = baseLiquorList.get(position);
        holder.tvSubCategoryName.setText(baseLiquor.getName());
        setCategorySelected(baseLiquor, holder.imgSelected, holder.tvSubCategoryName);

        // The tap acts on the position captured at bind time. For example, tapping an unselected
        // row sets its flag to true, shows the check image, themes the text and sends the full
        // list, not just the changed item.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLiquor baseLiquor = baseLiquorList.get(position);
                baseLiquorList.get(position).setSelected(! baseLiquor.isSelected());
                setCategorySelected(baseLiquorList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onBaseLiquorClickListner(baseLiquorList);
            }
        });
    }

    /**
     * INVISIBLE keeps the image's space, so the name does not shift when the selection changes.
     */
    private void setCategorySelected(BaseLiquor baseLiquor, ImageView img_selected, TextView tvSubCategoryName) {

        if(baseLiquor.isSelected())
        {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            img_selected.setVisibility(View.VISIBLE);
        }
        else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            img_selected.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    public interface ListAdapterListener {
        void onBaseLiquorClickListner(List<BaseLiquor> baseLiquorList);
    }

}
