/*
 * Lists sort options as a single-choice RecyclerView, one sort_by_adapter_row per
 * StoreSortProducts. The chosen option is held as a single sort id, not as flags on the items: a
 * row is ticked when its sort id equals sortyId. A tap stores the new id, redraws every row so
 * that only one tick remains, and passes the id to the listener. Separators are drawn between rows
 * but not after the last one.
 */
package com.galnevel.shoreview.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    Context context;
    /**
     * Sort id of the ticked row; set first by the constructor and replaced on each tap. If no item
     * has this id, no row is ticked.
     */
    int sortyId;
    private ListAdapterListener catListener;

    public SortByAdapter(Context context, ListAdapterListener listener, List<StoreSortProducts> storeSortProductsList, int sortyId) {
        this.context = context;
        this.storeSortProductsList = storeSortProductsList;
        this.catListener = listener;
        this.sortyId = sortyId;
    }

    @Override
    public SortByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_adapter_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SortByAdapter.ViewHolder holder, int position) {
        StoreSortProducts storeSortProducts = storeSortProductsList.get(position);
        holder.tv_sort_by_name.setText(storeSortProducts.getSortBy());

        // Hides the separator on the last row only: with 4 options, position 3 equals 4 - 1, so
        // its separator becomes INVISIBLE while rows 0 to 2 show theirs.
        if (position == storeSortProductsList.size() - 1) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        } else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }

        // At most the rows whose sort id matches sortyId get the tick; both branches run on every
        // bind so recycled rows lose an old tick.
        if (storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        } else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortyId = storeSortProductsList.get(position).getSortId();
                // Rebinding every row is needed because the row ticked before this tap must be
                // cleared, not only the tapped one.
                notifyDataSetChanged();
                // The listener is called after the redraw is requested and gets only the sort id.
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }

        });
    }

    /**
     * Takes a boolean rather than an item because selection here comes from the sortyId
     * comparison, not from a flag on StoreSortProducts.
     */
    private void setTypeIsSelected(boolean isSelected, ImageView imageView, TextView textView) {
        if (isSelected) {
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The row root is cast to ViewGroup for the semi-bold font, so sort_by_adapter_row
            // must have a ViewGroup root.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Fills the three @BindView fields; parentView is assigned by hand above and receives
            // taps.
            ButterKnife.bind(this, parentView);
        }

    }


    public interface ListAdapterListener {
        void onSortByCLiscListtner(int sortId);
    }
}
