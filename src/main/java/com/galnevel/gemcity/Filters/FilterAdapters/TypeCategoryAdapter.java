/*
 * Shows the type filter options as rows with a name and a tick, each toggled on its own. Binding
 * draws from the selected flag on each Type. A click flips that flag, restyles only that row and
 * then hands the whole list to the listener. Nothing is notified, so the owner must notify the
 * adapter after changing the list itself.
 */
package com.galnevel.gemcity.Filters.FilterAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the type filter list. It toggles selection on the caller's Type objects in place.
 */
public class TypeCategoryAdapter extends RecyclerView.Adapter<TypeCategoryAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter and its owner share the
     * same Type objects.
     */
    List<Type> typeFilterList = new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public TypeCategoryAdapter(Context context, ListAdapterListener ITEM_class, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        // The listener is called on every click without a null check.
        this.catListener = ITEM_class;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same filter_subcategory_row layout as the varietal list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Row text comes from getTypeName, and styling is rebuilt from the model on every bind.
        Type typeFilter = typeFilterList.get(position);
        holder.tvSubCategoryName.setText(typeFilter.getTypeName());
        setTypeIsSelected(typeFilter, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the captured bind position, which is stale if the list changed
                // without a rebind.
                Type typeFilter = typeFilterList.get(position);
                // Stores the flipped selection on the model, so it survives scrolling and is
                // visible to the listener.
                typeFilterList.get(position).setSelected(!typeFilter.isSelected());
                // Only this row is restyled and no notify call is made, since no other row's state
                // changed.
                setTypeIsSelected(typeFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                // Sends the whole type list so every selected type can be gathered after this
                // click.
                catListener.onTypeFilterClickListener(typeFilterList);
            }
        });

    }


    /**
     * Both visual properties are set in each branch, so a recycled row cannot keep the previous
     * type's state.
     */
    private void setTypeIsSelected(Type typeFilter, ImageView imgSelect, TextView tvSubCategoryName) {
        if (typeFilter.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            // Unselected text goes back to black, while the theme colour marks selected rows.
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the tick's space, so names do not shift when
            // toggled.
            imgSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size at the moment of asking.
        return typeFilterList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The cast requires the inflated row's root to be a ViewGroup; otherwise holder
            // creation throws a ClassCastException.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            // Fills tvSubCategoryName and imgSelected from the row; both views are required.
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Receives the full type list after the toggle has been applied.
     */
    public interface ListAdapterListener {
        void onTypeFilterClickListener(List<Type> typeList);
    }

}
