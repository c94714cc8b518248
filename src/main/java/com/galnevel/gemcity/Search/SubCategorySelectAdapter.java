/*
 * Shows a list of Type entries as rows, each with the type name and an image loaded with Glide. A
 * tapped row's type id and name go to the ListAdapterListener given at construction. The adapter
 * keeps the caller's list reference rather than a copy. getItemCount and every bind and tap
 * therefore read whatever that list holds at the time.
 */
package com.galnevel.gemcity.Search;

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
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {
    Context context;
    private ListAdapterListener catListener;
    /**
     * The empty default is replaced by the constructor argument, so a null argument makes
     * getItemCount throw.
     */
    List<Type> typeFilterList = new ArrayList<>();

    public SubCategorySelectAdapter(Context context, ListAdapterListener catListener, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        this.catListener = catListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_subcategory_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Type type = typeFilterList.get(position);

        holder.tvSubCategoryName.setText(type.getTypeName());

        // Glide takes the image view's own context, so loading follows that view's lifecycle.
        Glide.with(holder.imgSelceted.getContext()).load(type.getSmallImage()).into(holder.imgSelceted);

        // The listener reads the list again at the position captured when the row was bound. After
        // the list changes, a tap reports the entry now at that index until the row is rebound.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Type typeModel =  typeFilterList.get(position);
                catListener.onSubCatSelectedListner(typeModel.getTypeId(),typeModel.getTypeName());
            }

        });
    }

    @Override
    public int getItemCount() {
        return typeFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelceted;

        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The row root is cast to ViewGroup so the font can be applied to all its children
            // before the fields are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }

    }
    /**
     * Callback for a chosen sub-category, given its numeric id and display name.
     */
    public interface ListAdapterListener {
        void onSubCatSelectedListner(int typeId,String typeName);
    }

}
