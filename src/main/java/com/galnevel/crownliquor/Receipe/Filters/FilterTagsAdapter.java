/*
 * Renders tags as a list of selectable rows. Each row has a tag name and a check image. Selection
 * lives in each Tag's flag inside the list supplied by the caller. A click toggles that flag,
 * redraws the clicked row with setCategorySelected, and reports the whole list to
 * ListAdapterListener.
 */
package com.galnevel.crownliquor.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder> {

    Context context;

    /**
     * Replaced in the constructor by the caller's list, which this adapter then reads and mutates
     * directly.
     */
    List<Tag> tagList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public interface ListAdapterListener {
        /**
         * Given every tag on each click, not only the one that changed.
         */
        void onTagsClickListner(List<Tag> tagList);
    }

    public FilterTagsAdapter(final Context context, ListAdapterListener listAdapterListener, List<Tag> tagList) {
        this.context = context;
        this.tagList = tagList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public FilterTagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterTagsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterTagsAdapter.ViewHolder holder, final int position) {
        // Bound from scratch on each call, because a recycled holder may still show another tag's
        // name and state.
        final Tag tag = tagList.get(position);

        holder.tvSubCategoryName.setText(tag.getTagName());

        setCategorySelected(tag, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag stateObj = tagList.get(position);
                // Inverts the flag in place. For example, a tag that was selected becomes
                // unselected before the row is redrawn.
                tagList.get(position).setSelected(!stateObj.isSelected());

                setCategorySelected(tagList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                // The listener sees the same list object the adapter keeps, after the change.
                listAdapterListener.onTagsClickListner(tagList);
            }
        });
    }

    /**
     * The selected style uses the app theme color for the text and a VISIBLE check. The unselected
     * style uses black text and an INVISIBLE check.
     */
    private void setCategorySelected(Tag tag, ImageView imgSelected, TextView tvSubCategoryName) {
        if (tag.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so the caller must notify the adapter when it
        // adds or removes tags.
        return tagList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;

        @BindView(R.id.tv_sub_category_name) TextView tvSubCategoryName;
        @BindView(R.id.img_selected) ImageView imgSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;

            // This needs the row's root view to be a ViewGroup. Otherwise the cast throws before
            // binding.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }
}
