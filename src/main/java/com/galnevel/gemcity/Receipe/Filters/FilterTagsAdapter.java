/*
 * Presents tags as rows that toggle on and off, following the same pattern as the brand and
 * base-liquor adapters. Each click flips the tag's selected flag inside the list given by the
 * caller, repaints the clicked row, and passes the whole list to the listener. The list is shared,
 * so the selections persist after this adapter is gone.
 */
package com.galnevel.gemcity.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder> {
    Context context;
    /**
     * Replaced by the constructor's argument, and that list is kept by reference, so the caller
     * sees every flag change.
     */
    List<Tag> tagList = new ArrayList<>();
    private FilterTagsAdapter.ListAdapterListener listAdapterListener;

    public FilterTagsAdapter(Context context, FilterTagsAdapter.ListAdapterListener listAdapterListener, List<Tag> tagList) {
        this.context = context;
        this.tagList = tagList;
        this.listAdapterListener = listAdapterListener;
    }


    public interface ListAdapterListener {
        void onTagsClickListner(List<Tag> tagList);
    }

    @Override
    public FilterTagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new FilterTagsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterTagsAdapter.ViewHolder holder, final int position) {
        Tag tag = tagList.get(position);
        holder.tvSubCategoryName.setText(tag.getTagName());
        // Painting the state on each bind overrides whatever state a recycled holder last
        // displayed.
        setCategorySelected(tag, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tag tag = tagList.get(position);
                // Inverts the flag: selected becomes unselected, which turns the text black and
                // hides the check image, and unselected becomes selected, which uses the theme
                // colour and a visible image.
                tagList.get(position).setSelected(!tag.isSelected());

                setCategorySelected(tagList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onTagsClickListner(tagList);


            }
        });
    }

    private void setCategorySelected(Tag subCategory, ImageView selectedImage, TextView nameView) {
        if (subCategory.isSelected()) {
            Utility.setTextViewTextColorToTheme(nameView);
            selectedImage.setVisibility(View.VISIBLE);
        } else {
            nameView.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the image's space in the row so the text does not shift.
            selectedImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The font is applied before binding, and the row layout's root must be a ViewGroup or
            // this cast throws.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
