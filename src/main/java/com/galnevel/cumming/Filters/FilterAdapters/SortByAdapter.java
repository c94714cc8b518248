/*
 * Shows sort options as a single-choice list. Whichever option's id equals the stored sortyId is
 * highlighted, and if no option matches, none is highlighted. Tapping a row stores that option's
 * id, redraws every row so that only the new choice stays highlighted, and then reports the id to
 * the listener. The separator line is hidden on the last row only.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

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

import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreSortProducts;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.ViewHolder> {

    Context context;
    List<StoreSortProducts> storeSortProductsList=new ArrayList<>();
    /**
     * This id, not a per-item flag, decides which row is highlighted. It starts as the constructor
     * argument and changes on each tap.
     */
    int sortyId;
    private ListAdapterListener catListener;

    public SortByAdapter(Context context, ListAdapterListener listAdapterListener, List<StoreSortProducts> storeSortProductsList, int sortyId) {
        this.context=context;
        this.storeSortProductsList=storeSortProductsList;
        this.catListener=listAdapterListener;
        this.sortyId=sortyId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_by_adapter_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final StoreSortProducts rowItem=storeSortProductsList.get(position);

        holder.tv_sort_by_name.setText(rowItem.getSortBy());

        // For example, with 4 options, position 3 equals size minus 1, so its separator is made
        // invisible; positions 0 to 2 show theirs.
        if(position == storeSortProductsList.size()-1){
            holder.view_seperator.setVisibility(View.INVISIBLE);
        }
        else {
            holder.view_seperator.setVisibility(View.VISIBLE);
        }

        // Both branches are needed because holders are reused, so a row that was highlighted
        // before must be reset explicitly.
        if (storeSortProductsList.get(position).getSortId()==sortyId){
            setTypeIsSelected(true,holder.img_selected,holder.tv_sort_by_name);
        }
        else {
            setTypeIsSelected(false,holder.img_selected,holder.tv_sort_by_name);

        }

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortyId=storeSortProductsList.get(position).getSortId();
                // Redrawing every row is what removes the highlight from the previous choice;
                // otherwise only the tapped row would change.
                notifyDataSetChanged();
                catListener.onSortByCLiscListtner(storeSortProductsList.get(position).getSortId());
            }
        });
    }

    /**
     * If b is true, the row gets the theme text colour and a visible check mark. If false, the
     * text is black and the check mark is INVISIBLE, which keeps the row width stable.
     */
    private void setTypeIsSelected(boolean b, ImageView img_selected, TextView tv_sort_by_name) {
        if(b){
            Utility.setTextViewTextColorToTheme(tv_sort_by_name);
            img_selected.setVisibility(View.VISIBLE);
        }
        else {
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
         * The font helper needs the row root to be a ViewGroup, and binding then fills the three
         * annotated views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView=itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }

    public interface ListAdapterListener {
        void onSortByCLiscListtner(int sortId);
    }
}
