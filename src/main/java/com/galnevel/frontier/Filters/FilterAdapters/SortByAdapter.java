/*
 * Shows sort options where exactly one is marked: the one whose sort id equals sortyId. A tap
 * stores the tapped option's id, rebinds every row so the old mark clears and the new one appears,
 * then reports the id to the listener. The selection lives in the adapter as an id, not as a flag
 * on the items.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    Context context;
    /**
     * Sort id of the marked option, first taken from the constructor and then replaced on each
     * tap. If no option has this id, no row is marked.
     */
    int sortyId;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        /**
         * Receives the sort id of the option just tapped.
         */
        void onSortByCLiscListtner(int sortById);
    }

    public SortByAdapter(Context context, ListAdapterListener listener, List<StoreSortProducts> storeSortProductsList, int sortyId) {
        this.context = context;
        this.storeSortProductsList = storeSortProductsList;
        this.catListener = listener;
        this.sortyId = sortyId;
    }

    @Override
    public SortByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_adapter_row, parent, false);
        return new SortByAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SortByAdapter.ViewHolder holder, final int position) {
        final StoreSortProducts storeSortProducts = storeSortProductsList.get(position);
        holder.tv_sort_by_name.setText(storeSortProducts.getSortBy());
        // Hides the separator under the last row. With three options, only position 2 hides it,
        // since 2 equals size minus one.
        if (position == (storeSortProductsList.size() - 1)) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        } else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }
        // Compares ids rather than positions, so the mark follows the option wherever it sits in
        // the list.
        if (storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        } else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortyId = storeSortProductsList.get(position).getSortId();
                // Every row must be rebound, because the row that held the old mark also changes,
                // not just the tapped one.
                notifyDataSetChanged();
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });

    }

    /**
     * The chosen row gets the theme text colour and a visible mark. Others get black text and an
     * INVISIBLE mark, which keeps its space so labels do not shift.
     */
    private void setTypeIsSelected(boolean isSelected, ImageView imgSelected, TextView tvCategoryTitle) {
        if (isSelected) {
            Utility.setTextViewTextColorToTheme(tvCategoryTitle);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvCategoryTitle.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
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
            // The cast requires the row layout root to be a ViewGroup so its child views can take
            // the font.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            // Fills the three @BindView fields from this row.
            ButterKnife.bind(this, parentView);
        }
    }
}
