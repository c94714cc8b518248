/*
 * Shows sort options as a single-choice list. Each row's name comes from StoreSortProducts, and a
 * tick marks the option whose sort id equals sortyId. A tap stores the tapped option's id in
 * sortyId and rebinds all rows with notifyDataSetChanged, which moves the tick. It then reports
 * the id to the ListAdapterListener. Unlike the filter adapters, selection lives in this adapter's
 * sortyId field, not in the items.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    Context context;
    /**
     * Id of the currently chosen sort option. It starts from the constructor argument, and clicks
     * replace it. If it matches no item, no row shows a tick. If several items share it, every one
     * of them is ticked.
     */
    int sortyId;
    private ListAdapterListener catListener;

    public SortByAdapter(Context context, ListAdapterListener ITEM_class, List<StoreSortProducts> storeSortProductsList, int sortyId) {
        this.context = context;
        this.storeSortProductsList = storeSortProductsList;
        this.catListener = ITEM_class;
        this.sortyId = sortyId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_adapter_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        StoreSortProducts storeSortProducts = storeSortProductsList.get(position);
        holder.tv_sort_by_name.setText(storeSortProducts.getSortBy());
        // The separator is hidden only under the last row. With three options, position 2 equals
        // size - 1, so only that row hides it. INVISIBLE keeps the row height unchanged.
        if (position == storeSortProductsList.size() - 1) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        } else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }


        // Each bind compares the item's id with sortyId. Both branches must run so a recycled
        // holder loses a tick left over from an earlier item.
        if (storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        } else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sortyId is updated before notifyDataSetChanged. The full rebind then re-runs the
                // id comparison on every row, ticking the new choice and clearing the old one in
                // the same pass.
                sortyId = storeSortProductsList.get(position).getSortId();
                notifyDataSetChanged();
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });

    }

    /**
     * A selected option gets the theme text colour and a visible tick. Others get black text and
     * an INVISIBLE tick.
     */
    private void setTypeIsSelected(boolean selectd, ImageView img_selected, TextView tv_type_name) {
        if (selectd) {
            Utility.setTextViewTextColorToTheme(tv_type_name);
            img_selected.setVisibility(View.VISIBLE);
        } else {
            tv_type_name.setTextColor(context.getResources().getColor(R.color.black));
            img_selected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return storeSortProductsList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @BindView(R.id.view_seperator)
        View view_seperator;

        @BindView(R.id.tv_sort_by_name)
        TextView tv_sort_by_name;
        @BindView(R.id.img_selected)
        ImageView img_selected;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is applied to the row before binding. The cast requires the
            // sort_by_adapter_row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onSortByCLiscListtner(int sortId);
    }

}
