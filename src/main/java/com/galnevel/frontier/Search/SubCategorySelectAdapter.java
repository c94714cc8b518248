/*
 * Shows a list of subcategory types in a RecyclerView and reports which one the user taps. Each
 * row shows the type's name and its small image, which Glide loads. A tap sends that type's id and
 * name to the ListAdapterListener. The constructor keeps the caller's list as it is, and every
 * bind and click reads it by position, so the caller owns that list. Changes to the list show only
 * after a notify call on this adapter. Each ViewHolder applies the semi-bold app font and binds
 * its views through ButterKnife as it is created.
 */
package com.galnevel.frontier.Search;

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
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Type;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {

    /**
     * Called on every row click without a null check, so the constructor must receive a non-null
     * listener.
     */
    private SubCategorySelectAdapter.ListAdapterListener catListener;

    Context context;

    /**
     * The constructor replaces this empty list with the caller's list, so a null argument fails on
     * the first getItemCount.
     */
    List<Type> typeFilterList = new ArrayList<>();

    public interface ListAdapterListener {
        void onSubCatSelectedListner(int categotyId, String categoryName);
    }


    public SubCategorySelectAdapter(Context context, ListAdapterListener catListener, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        this.catListener = catListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Type type = typeFilterList.get(position);

        holder.tvSubCategoryName.setText(type.getTypeName());
        // to set categort img
        Glide.with(holder.imgSelceted.getContext())
                .load(type.getSmallImage())
                .into(holder.imgSelceted);


        // The whole row is the click target. The listener is set again on every bind, so a
        // recycled holder always reports its current position.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read again when the click happens, using the position captured at
                // bind time, so the reported item is whatever sits at that index at that moment.
                final Type type = typeFilterList.get(position);
                catListener.onSubCatSelectedListner(type.getTypeId(), type.getTypeName());
            }
        });

    }


    @Override
    public int getItemCount() {
        return typeFilterList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelceted;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The cast needs the row's root view to be a ViewGroup. The font is applied before
            // ButterKnife binds the child views.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

}
