/*
 * Shows a list of category labels as single-choice rows and reports taps to a listener. The row at
 * selectedPosition gets the theme color and a white background, and every other row is transparent
 * with black text. A tap moves selectedPosition, passes the tapped position to the
 * ListAdapterListener, and then redraws all rows. The constructor also reads the store filters
 * from APICallSingleton's home response.
 */
package com.galnevel.rumson.Filters;

import android.annotation.SuppressLint;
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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private ListAdapterListener catListener;

    List<String> types;
    Context context;
    List<StoreFilter> storeFilters = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    int selectedPosition = 0;

    public CategoryAdapter(Context context, List<String> types, ListAdapterListener catListener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        // Runs before the static getStoreGetHomeResponse call, and its return value is not kept.
        APICallSingleton.getInstance(context);
        storeFilters = APICallSingleton.getStoreGetHomeResponse().getStoreFilters();
        this.catListener = catListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_category_row, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set all three views because a recycled holder keeps the colors of the row
        // it showed before.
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
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with row 0 selected, tapping row 2 sets selectedPosition to 2 and
                // passes 2 to the listener. The full refresh then repaints row 0 plain and row 2
                // highlighted.
                selectedPosition = position;
                catListener.onClickAtCategoryButton(position);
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

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The row root must be a ViewGroup or this cast throws. The font is applied before
            // ButterKnife binds the fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

    public interface ListAdapterListener {

        /**
         * Receives the adapter position of the tapped row.
         */
        void onClickAtCategoryButton(int position);

    }
}
