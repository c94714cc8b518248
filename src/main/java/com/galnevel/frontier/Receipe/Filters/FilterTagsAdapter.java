/*
 * Presents tags as selectable filter rows and notifies a listener on every tap. Each row is
 * inflated from the shared subcategory layout, with fonts applied and views bound when its holder
 * is built. Binding sets the tag name and the selection look; tapping flips the tag's selected
 * flag, repaints that row and sends the full list to the listener. The list is the caller's own
 * instance, so selection state is shared with the caller.
 */
package com.galnevel.frontier.Receipe.Filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder>{

    /**
     * Replaced by the constructor argument, which must not be null because getItemCount reads its
     * size.
     */
    List<Tag> tagList = new ArrayList<>();
    Context context;

    private FilterTagsAdapter.ListAdapterListener listAdapterListener;

    public FilterTagsAdapter(Context mContext, ListAdapterListener listAdapterListener, List<Tag> tagList) {
        this.context = mContext;
        this.tagList = tagList;
        this.listAdapterListener = listAdapterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the row itself.
        View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Tag tag = tagList.get(position);
        holder.tvSubCategoryName.setText(tag.getTagName());
        setCategorySelected(tag, holder.imgSelected, holder.tvSubCategoryName);

        // The handler reads the position captured at bind time. Tapping an unselected tag, for
        // example, sets it selected, shows the check image, applies the theme text colour and
        // reports the entire list.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag tag = tagList.get(position);
                tagList.get(position).setSelected(! tag.isSelected());
                setCategorySelected(tagList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                listAdapterListener.onTagsClickListner(tagList);
            }
        });
    }

    /**
     * INVISIBLE keeps the image's space, so the tag name does not move when toggled.
     */
    private void setCategorySelected(Tag tag, ImageView img_selected, TextView tvSubCategoryName) {

        if(tag.isSelected())
        {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            img_selected.setVisibility(View.VISIBLE);
        }
        else {
            tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            img_selected.setVisibility(View.INVISIBLE);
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

        public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, this.parentView);
        }
    }

    public interface ListAdapterListener {
        void onTagsClickListner(List<Tag> tagList);
    }


}
