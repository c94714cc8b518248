/*
 * Presents tags as selectable rows, each with a name and a check mark. The adapter holds the
 * caller's tag list. Binding paints a row from its Tag. A tap toggles that Tag's selected flag in
 * place, repaints the row through setCategorySelected, and reports the whole list to the
 * ListAdapterListener. Selection lives in the Tag objects shared with the caller.
 */
package com.galnevel.cumming.Receipe.Filters;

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

import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor always replaces this empty list with its argument, which must not be null
     * since getItemCount reads its size.
     */
    List<Tag> tagList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterTagsAdapter(Context context, ListAdapterListener listAdapterListener, List<Tag> tagList) {
        this.context = context;
        this.tagList = tagList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public FilterTagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);


        return new FilterTagsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Tag tag = tagList.get(position);
        holder.tvSubCategoryName.setText(tag.getTagName());
        setCategorySelected(tag, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag tag = tagList.get(position);
                // Example: an unselected tag becomes selected, so its name takes the theme color
                // and its check mark appears.
                tagList.get(position).setSelected(!tag.isSelected());
                setCategorySelected(tagList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The listener receives the entire list, so it can read all current selections at
                // once.
                listAdapterListener.onTagsClickListner(tagList);
            }
        });

    }

    private void setCategorySelected(Tag tag, ImageView imgSelected, TextView tvSubCategoryName) {
        if (tag.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            // INVISIBLE keeps the check mark's space, unlike GONE, so the row keeps its layout in
            // both states.
            imgSelected.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return tagList.size();
    }



    /*
     * Notified with the whole list whenever an item's selection is toggled
     * */
    public interface ListAdapterListener {
        void onTagsClickListner(List<Tag> baseLiquor);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelected;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The row's root view must be a ViewGroup for this cast to succeed.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            // Fills the annotated fields from the row; they stay null until this runs.
            ButterKnife.bind(this, parentView);
        }
    }
}
