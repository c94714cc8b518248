/*
 * Lists category names as a single-choice RecyclerView, with one row at a time highlighted in the
 * theme colour. The constructor keeps the caller's list of names and a listener.
 * onCreateViewHolder inflates filter_category_row. onBindViewHolder colours each row by comparing
 * its position with selectedPosition. A tap updates selectedPosition, reports the index through
 * ListAdapterListener and rebinds every row.
 */
package com.galnevel.diamonds.Filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;
    List<String> types;
    List<StoreFilter> storeFilters = new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first name is highlighted before any
     * tap.
     */
    int selectedPosition = 0;

    public CategoryAdapter(Context context, List<String> types, ListAdapterListener listener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        APICallSingleton.getInstance(context);
        storeFilters = APICallSingleton.getStoreGetHomeResponse().getStoreFilters();
        catListener = listener;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_category_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Both branches set every colour because holders are recycled: a holder that last showed
        // the selected row must be reset to transparent and black when it is reused for another
        // position.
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

        // The listener captures this bind's position. Tapping row 2 while row 0 is selected sets
        // selectedPosition to 2 and notifies the listener with 2. notifyDataSetChanged then
        // rebinds every row, repainting row 0 transparent and row 2 themed.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                catListener.onClickAtCategoryButton(position);
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from types alone, matching types.get(position) in onBindViewHolder.
        return types.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_selected)
        View view_selected;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is set on the whole row before ButterKnife.bind fills tvCategoryName and
            // view_selected. parentView is the row root itself and serves as both the click target
            // and the background.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }

    }

    /**
     * Implemented by the owner to react to a category tap; it receives the tapped row index.
     */
    public interface ListAdapterListener {
        void onClickAtCategoryButton(int position);
    }
}
