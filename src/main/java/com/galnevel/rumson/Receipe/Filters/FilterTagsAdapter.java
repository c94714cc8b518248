/*
 * Displays tag filter options whose rows flip a selected flag on each tap. On bind, the tag name
 * is set and setCategorySelected styles the text and mark from the flag. A tap updates the flag
 * inside the list the caller supplied, restyles the same row, and hands that whole list to the
 * ListAdapterListener. No copy is made, so the caller's list holds the current selection at all
 * times.
 */
package com.galnevel.rumson.Receipe.Filters;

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

import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeFilter.Tag;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.ViewHolder> {

    Context context;
    /**
     * This default is always replaced by the constructor argument.
     */
    List<Tag> tagList=new ArrayList<>();
    private FilterTagsAdapter.ListAdapterListener listAdapterListener;
    public FilterTagsAdapter(Context context, FilterTagsAdapter.ListAdapterListener listAdapterListener,List<Tag> tagList) {
        this.context=context;
        this.tagList=tagList;
        this.listAdapterListener=listAdapterListener;
    }

    /**
     * Called after each tap with the list already updated.
     */
    public interface ListAdapterListener{
        void onTagsClickListner(List<Tag> tagList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // RecyclerView attaches the row on its own, so attachToRoot is false. The parent is given
        // only for layout params.
        View view = layoutInflater.inflate(R.layout.filter_subcategory_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Tag tag=tagList.get(position);

        holder.tvSubCategoryName.setText(tag.getTagName());

        // Recycled holders are restyled here so that no earlier tag's selection remains.
        setCategorySelected(tag,holder.imgSelected,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag tagLast=tagList.get(position);
                // Negates the flag: an unselected tag becomes selected on the first tap and
                // unselected on the next.
                tagList.get(position).setSelected(tagLast.isSelected()? false : true);
                setCategorySelected(tagList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // The whole tag list goes to the listener, which finds the selected tags from
                // their flags.
                listAdapterListener.onTagsClickListner(tagList);
            }
        });


    }

    /**
     * A true flag gives the theme text color and a shown mark. A false flag gives black text and
     * an INVISIBLE mark, which keeps its space in the layout.
     */
    private void setCategorySelected(Tag tag, ImageView imageView, TextView textView){
        if(tag.isSelected()){
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = itemView;
            // The font is applied to the row before the fields are bound, and the cast requires a
            // ViewGroup root in the row layout.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
