/*
 * Shows the base liquor options of a recipe filter as rows, each with a name and a check image,
 * and lets the user toggle them. onCreateViewHolder inflates a row and the ViewHolder binds its
 * views. onBindViewHolder fills in the name, paints the selected state and sets a click handler. A
 * click flips the item's flag in the shared list, repaints that row at once and passes the whole
 * list to the ListAdapterListener.
 */
package com.galnevel.diamonds.Receipe.Filters;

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

import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter  extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so flags set here
     * land on the caller's own BaseLiquor objects. It must not be null, since getItemCount reads
     * its size.
     */
    List<BaseLiquor> baseLiquorList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterBaseLiquorAdapter(Context context, ListAdapterListener listAdapterListener, List<BaseLiquor> baseLiquorList) {
        this.context = context;
        this.baseLiquorList = baseLiquorList;
        this.listAdapterListener = listAdapterListener;
    }


    @Override
    public FilterBaseLiquorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_subcategory_row, viewGroup, false);
        return new FilterBaseLiquorAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterBaseLiquorAdapter.ViewHolder holder, final int position) {
        final BaseLiquor baseLiquor = baseLiquorList.get(position);
        holder.tvSubCategoryName.setText(baseLiquor.getName());

        // Both branches of setCategorySelected set the color and the icon, so a recycled row never
        // keeps the look of the item it showed before.
        setCategorySelected(baseLiquor, holder.imgSelected, holder.tvSubCategoryName);


        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: for an unselected item, one click sets the flag to true, shows the
                // check and gives the name the theme color, and a second click undoes it. The row
                // is repainted directly, with no notify call to the adapter.
                BaseLiquor baseLiquor = baseLiquorList.get(position);
                baseLiquorList.get(position).setSelected(!baseLiquor.isSelected());

                setCategorySelected(baseLiquorList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                listAdapterListener.onBaseLiquorClickListner(baseLiquorList);
            }
        });


    }

    private void setCategorySelected(BaseLiquor baseLiquor, ImageView imgSelected, TextView tvSubCategoryName) {
        if (baseLiquor.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);

        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout stays the
            // same either way.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return baseLiquorList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        View parentView;
        @BindView(R.id.img_selected)
        ImageView imgSelected;


        public ViewHolder(View mView) {
            super(mView);
            this.parentView = mView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }

    }

    /**
     * Called after every toggle with the full list, not only the clicked item, so the receiver
     * must scan it for the selected flags.
     */
    public interface ListAdapterListener {

        public void onBaseLiquorClickListner(List<BaseLiquor> baseLiquorList);

    }
}
