/*
 * Shows recipe filter tags as rows that can each be switched on or off. The caller supplies the
 * Tag list and a listener. Rows are inflated from the shared subcategory layout, given the
 * semi-bold app font and bound to their views. Binding and clicks both paint the row through
 * setCategorySelected, using each Tag's selected flag. After each click the listener receives the
 * whole tag list.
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

import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder> {

    Context context;
    List<Tag> tagList = new ArrayList<>();
    private ListAdapterListener listAdapterListener;

    public FilterTagsAdapter(Context context, ListAdapterListener listAdapterListener, List<Tag> tagList) {
        this.context = context;
        // The caller's list is kept by reference and the elements are toggled in place, so the
        // caller and this adapter always share one selection state.
        this.tagList = tagList;
        this.listAdapterListener = listAdapterListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_subcategory_row, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterTagsAdapter.ViewHolder holder, final int position) {
        final Tag tag = tagList.get(position);
        holder.tvSubCategoryName.setText(tag.getTagName());

        // The row's look is set here on every bind, not only at creation, because holders are
        // reused for other positions.
        setCategorySelected(tag, holder.imgSelected, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tag tag = tagList.get(position);
                // Example: a Tag with selected false becomes true, its check turns visible and its
                // name takes the theme color, and then onTagsClickListner fires with tagList.
                tagList.get(position).setSelected(!tag.isSelected());

                setCategorySelected(tagList.get(position), holder.imgSelected, holder.tvSubCategoryName);

                listAdapterListener.onTagsClickListner(tagList);
            }
        });
    }

    private void setCategorySelected(Tag tag, ImageView imgSelected, TextView tvSubCategoryName) {
        if (tag.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvSubCategoryName);
            imgSelected.setVisibility(View.VISIBLE);

        } else {
            // Unselected rows reset the text to the black color resource, undoing any theme color
            // from an earlier selected bind.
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

    public interface ListAdapterListener {

        /**
         * The parameter is the adapter's own tagList, passed after each toggle.
         */
        public void onTagsClickListner(List<Tag> categoriesList);

    }
}
