/*
 * Shows Tag items as rows the user can select or deselect, each with the tag name and a check
 * image. The adapter works directly on the list it is given. Binding sets the name and style and
 * adds a click handler. That handler toggles the tag's selected flag, updates the row through
 * setCategorySelected, and sends the full list to the listener.
 */
package com.galnevel.eastside.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder> {

    /**
     * Overwritten by the constructor argument; a null postList would throw when getItemCount is
     * first called.
     */
    List<Tag> tagList = new ArrayList<>();
    Context context;

    public FilterTagsAdapter(Context context, ListAdapterListener listner, List<Tag> postList) {
        this.context = context;
        this.tagList = postList;
        this.listAdapterListener = listner;
    }

    private ListAdapterListener listAdapterListener;

    public interface ListAdapterListener {
        /**
         * Receives the whole list after each toggle, so the receiver works out the selected tags
         * by reading isSelected.
         */
        void onTagsClickListner(List<Tag> tagList);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The style is set on every bind because a recycled row may still show the previous tag's
        // check mark.
        final Tag tag = tagList.get(position);
        holder.tvSubCategoryName.setText(tag.getTagName());
        setCategorySelected(tag, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Tag tag = tagList.get(position);
                // One tap on an unselected tag sets it to selected, with themed text and a visible
                // check; the next tap clears it back to black text and a hidden check.
                tagList.get(position).setSelected(!tag.isSelected());
                setCategorySelected(tagList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onTagsClickListner(tagList);
            }
        });

    }




    private void setCategorySelected(Tag tag, ImageView imgSelected, TextView tvSubCategoryName){

        if (tag.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check image's space, so the name stays in the same place in both
            // states.
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgSelected.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // Requires the row's root to be a ViewGroup; the semi-bold font is set on the row
            // before ButterKnife binds the fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
