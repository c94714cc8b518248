/*
 * Renders sort options as a single-choice list in a RecyclerView, each row inflated from
 * sort_by_adapter_row. The adapter holds the chosen sort id in sortyId, and a row is ticked when
 * its item's sort id equals it. A click stores the clicked row's sort id, calls
 * notifyDataSetChanged so every row repaints against the new id, and reports that id to the
 * ListAdapterListener. Unlike the multi-select filter adapters, no flag on the items is changed.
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

import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    Context context;
    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    private ListAdapterListener catListener;
    int sortyId;


    public interface ListAdapterListener {
        void onSortByCLiscListtner(int sortId);
    }

    /**
     * sortyId is the initially chosen sort id. If no item has that id, no row starts ticked.
     */
    public SortByAdapter(Context context, ListAdapterListener catListener, List<StoreSortProducts> storeSortProductsList, int sortyId) {
        this.context = context;
        this.storeSortProductsList = storeSortProductsList;
        this.catListener = catListener;
        this.sortyId = sortyId;
    }


    @Override
    public SortByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_adapter_row, parent, false);
        return new SortByAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SortByAdapter.ViewHolder holder, final int position) {

        final StoreSortProducts StoreSortProducts = storeSortProductsList.get(position);
        holder.tv_sort_by_name.setText(StoreSortProducts.getSortBy());

        // The separator is hidden only on the last row. For example, with four options only
        // position 3 hides it.
        if (position == storeSortProductsList.size() - 1) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        } else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }

        // Comparing against sortyId gives at most one ticked row whenever sort ids are distinct.
        // With ids 1, 2 and 3 and sortyId 2, only the middle row is ticked.
        if (storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        } else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sortyId changes before notifyDataSetChanged, so the rebind reads the new id.
                // This is how the previously ticked row loses its tick without being touched
                // directly.
                sortyId = storeSortProductsList.get(position).getSortId();
                notifyDataSetChanged();

                // The clicked row's sort id is reported. For example, clicking the row whose id is
                // 3 calls the listener with 3.
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });
    }


    /**
     * Selected rows get the theme text color and a visible tick. Others get black text and an
     * INVISIBLE tick, which keeps its space.
     */
    private void setTypeIsSelected(boolean typeMetalSeleted, ImageView img_type_gold, TextView tv_metal_type) {

        if (typeMetalSeleted) {
            Utility.setTextViewTextColorToTheme(tv_metal_type);
            img_type_gold.setVisibility(View.VISIBLE);
        } else {
            tv_metal_type.setTextColor(context.getResources().getColor(R.color.black));
            img_type_gold.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return storeSortProductsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort_by_name)
        TextView tv_sort_by_name;

        @BindView(R.id.img_selected)
        ImageView img_selected;

        @BindView(R.id.view_seperator)
        View view_seperator;

        View parentView;


        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The font is applied to the row before ButterKnife binds the three fields. The cast
            // needs the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }
}
