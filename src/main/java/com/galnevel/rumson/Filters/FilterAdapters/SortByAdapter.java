/*
 * Shows sort options as a single-choice list. sortyId holds the chosen option's id, and a row
 * shows as selected when its option's id equals it. A tap stores the tapped option's id, redraws
 * every row through notifyDataSetChanged and passes the new id to the listener. The last row hides
 * its separator, and all other rows show it.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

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

import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {

    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    Context context;
    /**
     * Starts as the sortId given to the constructor and changes on each tap. If no option has this
     * id, no row looks selected; if two options share it, both do.
     */
    int sortyId;
    private ListAdapterListener catListener;

    public SortByAdapter(Context context, ListAdapterListener listener, List<StoreSortProducts> list, int sortId) {
        this.context = context;
        this.storeSortProductsList = list;
        this.catListener = listener;
        this.sortyId = sortId;
    }

    @Override
    public SortByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_adapter_row, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreSortProducts type = storeSortProductsList.get(position);
        holder.tv_sort_by_name.setText(type.getSortBy());
        // The last row, e.g. position 2 of three options, hides its separator. Every other row
        // must set it back to VISIBLE, because recycled rows keep their earlier visibility.
        if (position == storeSortProductsList.size() - 1) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        }
        else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }
        // Example: with sortyId 2 and option ids 1, 2 and 3, only the second row gets the theme
        // colour and the check.
        if (storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        } else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the shared choice before the full refresh, so the rebind of every row
                // moves the check from the old row to the tapped one.
                sortyId = storeSortProductsList.get(position).getSortId();
                notifyDataSetChanged();
                // The listener gets only the new sort id, read from the option at the position
                // given to this bind.
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });
    }

    private void setTypeIsSelected(boolean isSelected, ImageView imgSelected, TextView tvName) {
        if (isSelected) {
            Utility.setTextViewTextColorToTheme(tvName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's space, so the name does not shift when another option is
            // chosen.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The font is applied to the row's children before ButterKnife binds the three fields;
            // the cast expects the row root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    public interface ListAdapterListener {
        /**
         * Called after each tap, once the rows have been told to redraw.
         */
        void onSortByCLiscListtner(int sortId);
    }
}
