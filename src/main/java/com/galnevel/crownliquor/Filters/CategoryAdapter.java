/*
 * Lists category names as single-choice rows. The row at selectedPosition gets a theme-colored
 * marker, a white background and theme-colored text, and every other row is drawn plain. A tap
 * stores the new position, reports it through ListAdapterListener and rebinds every row so that
 * the old highlight is cleared. The row count and the labels come only from the types list.
 */
package com.galnevel.crownliquor.Filters;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition = 0;
    List<String> types;
    List<StoreFilter> storeFilters = new ArrayList<>();

    public interface ListAdapterListener {
        void onClickAtCategoryButton(int position);
    }

    private ListAdapterListener catListener;

    public CategoryAdapter(Context context, List<String> types, ListAdapterListener rListener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        // Replaces the empty list with the store filters held by the API singleton; the home
        // response must already be loaded there, since getStoreFilters is called on it directly.
        storeFilters = APICallSingleton.getInstance(context).getStoreGetHomeResponse().getStoreFilters();
        this.catListener = rListener;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_row, parent, false);
        return new CategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, final int position) {
        if (position == selectedPosition) {
            holder.view_selected.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);
        } else {
            holder.view_selected.setBackgroundColor(Color.TRANSPARENT);
            // 0 is a fully transparent color int, so the parent's background shows through.
            holder.parentView.setBackgroundColor(0);
            holder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvCategoryName.setText(types.get(position));
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, tapping row 2 sets this to 2, and the full refresh
                // below then rebinds row 0 in black and row 2 in the theme color. The listener is
                // told before that redraw.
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
        View parentView;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_selected)
        View view_selected;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The cast requires the inflated row root to be a ViewGroup, or a ClassCastException
            // is thrown.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
