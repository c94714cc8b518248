/*
 * Shows a list of category labels where only one can be chosen. The row at selectedPosition gets a
 * theme-colored marker, a white background and theme-colored text. Every other row is transparent
 * with black text. Tapping a row stores its position, reports it to the listener and redraws the
 * whole list, so the row chosen before loses its highlight.
 */
package com.galnevel.eastside.Filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    List<String> types;
    List<StoreFilter> storeFilters=new ArrayList<>();
    private ListAdapterListener catListener;
    /**
     * Index into types of the highlighted row. It starts at 0, so the first label shows as chosen
     * before any tap.
     */
    int selectedPosition=0;

    public CategoryAdapter(Context context, List<String> types, ListAdapterListener listener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        storeFilters=APICallSingleton.getInstance(context).getStoreGetHomeResponse().getStoreFilters();
        this.catListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        @BindView(R.id.view_selected)
        View view_selected;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);

            this.parentView = itemView;
            // Applies the semi-bold app font to the row before binding. Because of the cast, the
            // row's root view must be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }


    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_category_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, final int position) {
        // Both branches set every color because holders are recycled. A holder last bound to the
        // selected position would otherwise keep its highlight.
        if(position==selectedPosition) {
            holder.view_selected.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);
        } else {
            holder.view_selected.setBackgroundColor(Color.TRANSPARENT);
            holder.parentView.setBackgroundColor(Color.TRANSPARENT);
            holder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvCategoryName.setText(types.get(position));


        // Example: with row 0 selected, tapping row 2 sets selectedPosition to 2 and passes 2 to
        // the listener. The full refresh then repaints row 0 plain and row 2 highlighted. The
        // refresh rebinds every row, so each one gets a listener holding its current position.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition=position;
                catListener.onClickAtCategoryButton(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Receives the index of the tapped category. It is called before the list is redrawn.
     */
    public interface ListAdapterListener {
        void onClickAtCategoryButton(int position);
    }
}
