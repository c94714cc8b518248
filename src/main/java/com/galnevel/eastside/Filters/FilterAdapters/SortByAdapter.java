/*
 * Shows sort options as a single-choice list in which exactly the rows whose sort id equals
 * sortyId show the check image. A tap stores that row's id in sortyId and calls
 * notifyDataSetChanged, so every row is rebound and the old check disappears while the new one
 * appears. The chosen id is then passed to the listener. Every row except the last also shows a
 * separator line.
 */
package com.galnevel.eastside.Filters.FilterAdapters;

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

import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {

    List<StoreSortProducts> storeSortProductsList = new ArrayList<>();
    private ListAdapterListener catListener;
    Context context;
    /**
     * This holds the currently chosen sort id. It starts from the constructor's value and changes
     * on each tap. It is the only selection state, because no flag is kept on the
     * StoreSortProducts items.
     */
    int sortyId;


    public SortByAdapter(Context context, ListAdapterListener itemListener, List<StoreSortProducts>storeSortProducts, int sortId) {
           this.context = context;
           this.storeSortProductsList = storeSortProducts;
           this.catListener = itemListener;
           this.sortyId = sortId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int return_category_id) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sort_by_adapter_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StoreSortProducts storeSortProducts = storeSortProductsList.get(position);
        holder.tv_sort_by_name.setText(storeSortProducts.getSortBy());

        // Only the last row hides its separator. With four options, positions 0 to 2 show it and
        // position 3 hides it. Both branches set the visibility because rows are recycled.
        if(position == storeSortProductsList.size()-1) {
            holder.view_seperator.setVisibility(View.INVISIBLE);
        }else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }
        // Selection is worked out by comparing ids, not by position. If sortyId is 2 and the rows
        // carry ids 1, 2 and 3, only the second row is checked.
        if(storeSortProductsList.get(position).getSortId() == sortyId) {
            setTypeIsSelected(true, holder.img_selected, holder.tv_sort_by_name);
        }
        else {
            setTypeIsSelected(false, holder.img_selected, holder.tv_sort_by_name);
        }
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Continuing that example, tapping the row with id 3 sets sortyId to 3. The rebind
               // that follows checks only that row and clears the row with id 2.
               sortyId = storeSortProductsList.get(position).getSortId();
                // A full refresh is needed because the row that was checked before can be anywhere
                // in the list, and only a rebind repaints it as unselected.
                notifyDataSetChanged();
                // The listener is called after sortyId is updated, so any callback into this
                // adapter already sees the new choice.
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });

    }

    /**
     * This takes a plain boolean because the choice is decided by the id comparison in
     * onBindViewHolder, not by a flag on the item.
     */
    private void setTypeIsSelected(boolean type, ImageView imageView, TextView subCatText) {
        if(type) {
            Utility.setTextViewTextColorToTheme(subCatText);
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            subCatText.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return storeSortProductsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @BindView(R.id.tv_sort_by_name)
        TextView tv_sort_by_name;

        @BindView(R.id.img_selected)
        ImageView img_selected;

        @BindView(R.id.view_seperator)
        View view_seperator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onSortByCLiscListtner(int sortId);
    }
}
