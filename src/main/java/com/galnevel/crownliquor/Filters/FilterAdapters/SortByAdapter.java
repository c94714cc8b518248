/*
 * Lists sort options with single selection, which is tracked by one sort id rather than by flags
 * on the items. Binding ticks the row whose sort id equals sortyId and hides the separator under
 * the last row. A tap stores the tapped id, rebinds every row so that only the new choice shows
 * the tick, and reports the id to the listener.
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

import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {
    Context context;
    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    /**
     * The currently chosen sort id. If no option carries the id passed to the constructor, no row
     * is ticked until the user taps one.
     */
    int sortyId;
    private ListAdapterListener catListener;

    public interface ListAdapterListener {
        /**
         * Receives only the chosen sort id, not the StoreSortProducts object.
         */
        public void onSortByCLiscListtner(int sortyId);
    }

    public SortByAdapter(Context context, ListAdapterListener catListener, List<StoreSortProducts> storeSortProductsList, int sortyId) {
        this.context = context;
        this.storeSortProductsList = storeSortProductsList;
        this.catListener = catListener;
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

        // With three options, only position 2 hides its separator, so no line is drawn under the
        // final row.
        if (position == storeSortProductsList.size() - 1) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        } else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }

        // With options whose ids are 1, 2 and 3 and a sortyId of 2, only the second row gets the
        // tick and the theme colour.
        if (storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        } else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Saves the new choice before rebinding, so the comparison at bind time ticks the
                // tapped row and clears the previous one.
                sortyId = storeSortProductsList.get(position).getSortId();
                // A full rebind is needed because the old selection may be on any other row, and
                // only rebinding can repaint it as unselected.
                notifyDataSetChanged();
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });
    }

    /**
     * The boolean decides the style: themed text with a visible tick, or black text with an
     * invisible tick that keeps its space.
     */
    private void setTypeIsSelected(boolean storeSortProducts, ImageView img_selected, TextView tv_sort_by_name) {
        if (storeSortProducts) {
            Utility.setTextViewTextColorToTheme(tv_sort_by_name);
            img_selected.setVisibility(View.VISIBLE);
        } else {
            tv_sort_by_name.setTextColor(context.getResources().getColor(R.color.black));
            img_selected.setVisibility(View.INVISIBLE);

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

        /**
         * The font is applied to the row before binding, and the row itself is kept as the click
         * target.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
