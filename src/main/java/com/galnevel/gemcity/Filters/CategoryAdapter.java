/*
 * Shows the strings in types as a single-choice list, one row per string, and highlights the row
 * at selectedPosition with a theme-coloured marker, white background and theme text colour. A tap
 * stores the tapped position as the new selection, reports it to the ListAdapterListener and
 * redraws every row, which moves the highlight. The constructor also reads the store filters from
 * the home response held by APICallSingleton.
 */
package com.galnevel.gemcity.Filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    List<String> types;
    private ListAdapterListener catListener;
    List<StoreFilter> storeFilters=new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first category shows as selected before
     * any tap.
     */
    int selectedPosition=0;

    public CategoryAdapter(Context context, List<String> types, ListAdapterListener catListener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        // The singleton is set up with the context before its stored home response is read on the
        // next line.
        APICallSingleton.getInstance(context);
        storeFilters=APICallSingleton.getStoreGetHomeResponse().getStoreFilters();
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Both branches set the marker, background and text colour, so a recycled holder never
        // keeps another row's highlight.
        if (position==selectedPosition){
            holder.view_selected.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);
        }
        else{
            holder.view_selected.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.parentView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvCategoryName.setText(types.get(position));

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is stored before the listener call and the full redraw, e.g. going
                // from row 0 to row 2 rebinds row 0 as plain and row 2 as highlighted.
                selectedPosition=position;
                catListener.onClickAtCategoryButton(position);
                notifyDataSetChanged();


            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per entry of the types list, which is kept by reference from the constructor.
        return types.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.view_selected)
        View view_selected;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The font is applied to the row's child views before ButterKnife binds the marker and
            // name fields; the cast requires the row layout's root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(ViewHolder.this, parentView);

        }
    }

    /**
     * Receives the index of the tapped category row.
     */
    public interface ListAdapterListener {
        void onClickAtCategoryButton(int cat_type);
    }
}
