/*
 * Shows category names as tappable rows, with a single row highlighted at a time. onBindViewHolder
 * compares each position with selectedPosition. The matching row gets a theme-colored marker, a
 * white background and theme text; every other row is transparent with black text. A tap records
 * the row's position, reports it through ListAdapterListener and rebinds every row so the
 * highlight moves to the tapped one.
 */
package com.galnevel.cumming.Filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    List<String> types;
    List<StoreFilter> storeFilters = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition = 0;
    private ListAdapterListener catListener;

    public CategoryAdapter(Context context, List<String> types, ListAdapterListener listener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        // The singleton is obtained with the context before its stored home response is read.
        APICallSingleton.getInstance(context);
        storeFilters = APICallSingleton.getStoreGetHomeResponse().getStoreFilters();
        this.catListener = listener;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_row, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, final int position) {
        // Both branches set every styled property, so a recycled holder never keeps the look of
        // the row it showed before.
        if (position == selectedPosition) {
            holder.view_selected.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);
        } else {
            holder.view_selected.setBackgroundColor(Color.TRANSPARENT);
            holder.parentView.setBackgroundColor(Color.TRANSPARENT);
            holder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));

        }
        holder.tvCategoryName.setText(types.get(position));
        // position is captured when the row is bound. A tap reports that position, not a live
        // lookup.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                catListener.onClickAtCategoryButton(position);
                // All rows are rebound, not just the tapped one. The row that lost the selection
                // must also repaint; for example, tapping row 2 while row 0 is selected repaints
                // both.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_selected)
        View view_selected;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The app font is applied to the whole row tree before ButterKnife fills the annotated
            // fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);


        }
    }

    /**
     * Receives the position of the tapped category row.
     */
    public interface ListAdapterListener {
        void onClickAtCategoryButton(int position);
    }



}
