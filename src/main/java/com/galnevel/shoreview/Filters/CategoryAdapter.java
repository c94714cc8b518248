/*
 * Shows a single-choice list of category labels in a RecyclerView, one row per string in types.
 * selectedPosition holds the highlighted row. onBindViewHolder paints that row with the theme
 * colour and a white background, and paints every other row transparent with black text. A tap
 * stores the tapped position, reports it to the ListAdapterListener, then redraws the whole list
 * so the old highlight is cleared.
 */
package com.galnevel.shoreview.Filters;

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

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {


    List<StoreFilter> storeFilters=new ArrayList<>();
    Context context;
    List<String> types;
    private CategoryAdapter.ListAdapterListener catListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition=0;


    public CategoryAdapter(Context mContext,  List<String> types, CategoryAdapter.ListAdapterListener listener) {

        this.context = mContext;
        this.types = types;
        storeFilters.clear();

        APICallSingleton.getInstance(context);
        storeFilters = APICallSingleton.getStoreGetHomeResponse().getStoreFilters();

        catListener = listener;
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_row, parent, false);
        return new CategoryAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {
        // Both branches set every coloured view, because a recycled holder may still carry the
        // highlight of the row it last showed.
        if (position==selectedPosition){
            holder.view_selected.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);
        }else {
            holder.view_selected.setBackgroundColor(Color.TRANSPARENT);
            holder.parentView.setBackgroundColor(Color.TRANSPARENT);
            holder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));
        }


        holder.tvCategoryName.setText(types.get(position));

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured at bind time. notifyDataSetChanged rebinds every row,
                // which gives each click handler its current position again.
                selectedPosition=position;
                catListener.onClickAtCategoryButton(position);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count comes from types alone, so an empty list shows no rows and no highlight.
        return types.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        @BindView(R.id.view_selected)
        View view_selected;


        View parentView;

        /**
         * parentView keeps the whole row so the adapter can colour its background and take its
         * clicks.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onClickAtCategoryButton(int position);
    }
}
