/*
 * Shows a single-choice list of category labels taken from the types list. The chosen row gets a
 * white background, a theme-colored indicator and theme text, while the others stay transparent
 * with black text. A tap stores the tapped position, reports it through ListAdapterListener, then
 * rebinds every row so the old highlight is cleared. The nested holder binds its label and
 * indicator through ButterKnife.
 */
package com.galnevel.frontier.Filters;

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

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    List<String> types;
    Context context;
    List<StoreFilter> storeFilters = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition = 0;
    private ListAdapterListener catListener;


    public CategoryAdapter(Context context, List<String> types, ListAdapterListener catListener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        storeFilters = APICallSingleton.getInstance(context).getStoreGetHomeResponse().getStoreFilters();
        this.catListener = catListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_category_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Both branches set every color, since recycled holders keep the look of whatever row they
        // showed last.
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
            public void onClick(View v) {

                // Example: with row 0 selected, tapping row 2 sets this to 2 and tells the
                // listener 2. notifyDataSetChanged then repaints row 0 as unselected and row 2 as
                // selected.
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
        TextView tvCategoryName;@BindView(R.id.view_selected)
        View view_selected;


        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The cast requires the inflated row root to be a ViewGroup, or it throws
            // ClassCastException.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
    /**
     * Callback the host implements to learn the tapped row index.
     */
    public interface ListAdapterListener {
        void onClickAtCategoryButton(int position);
    }


}
