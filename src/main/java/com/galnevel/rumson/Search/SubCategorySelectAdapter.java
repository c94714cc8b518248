/*
 * Shows a list of Type entries as tappable rows in a RecyclerView, each with the entry's name and
 * its small image loaded through Glide. onCreateViewHolder inflates a row, and the ViewHolder
 * applies the font and binds the row's views. onBindViewHolder fills those views from the entry at
 * that position. It also sets a click handler that reports the entry's id and name to the listener
 * given to the constructor. The adapter keeps the caller's list itself, not a copy, so the
 * caller's later changes appear after a notify call.
 */
package com.galnevel.rumson.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Type;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {

    Context context;
    /**
     * This empty list is always replaced by the constructor's argument.
     */
    List<Type> typeFilterList = new ArrayList<>();
    private SubCategorySelectAdapter.ListAdapterListener catListener;

    public SubCategorySelectAdapter(Context context, SubCategorySelectAdapter.ListAdapterListener catListener, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        this.catListener = catListener;

    }

    @Override
    public SubCategorySelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);
        return new SubCategorySelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubCategorySelectAdapter.ViewHolder holder, int position) {

        final Type typefilter = typeFilterList.get(position);

        holder.tvSubCategoryName.setText(typefilter.getTypeName());
        Glide.with(holder.imgSelceted.getContext()).load(typefilter.getSmallImage()).into(holder.imgSelceted);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again when tapped, using the position captured at bind time, so
                // the reported entry is whatever sits at that index at click time.
                Type typefilter = SubCategorySelectAdapter.this.typeFilterList.get(position);
                catListener.onSubCatSelectedListner(typefilter.getTypeId(), typefilter.getTypeName());
            }
        });


    }

    /**
     * Callback for sub-category selection
     */
    public interface ListAdapterListener {
        /**
         * Listner to get category Item of selected position
         *
         * @param catID
         */
        void onSubCatSelectedListner(int catID, String catName);
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly, so it matches whatever the caller's list
        // holds now.
        return typeFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelceted;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The cast requires the row root to be a ViewGroup. Fonts are applied to the whole row
            // before ButterKnife fills the annotated fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);

            ButterKnife.bind(this, parentView);

        }
    }
}
