/*
 * Shows a list of sub-category types as rows, each with the type name and a small image loaded
 * through Glide. A tapped row is reported to a listener as that type's id and name. The list
 * passed to the constructor is used directly as the backing data. Each row holder applies the
 * semi-bold app font to its views before binding them.
 */
package com.galnevel.cumming.Search;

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
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Type;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty list with its argument, so a null argument makes
     * getItemCount throw.
     */
    List<Type> typeFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    public SubCategorySelectAdapter(Context context, ListAdapterListener catListener, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        this.catListener = catListener;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);
        viewHolder = new ViewHolder(view);

        return (ViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Type type = typeFilterList.get(position);
        holder.tvSubCategoryName.setText(type.getTypeName());
        Glide.with(holder.imgSelceted.getContext())
                .load(type.getSmallImage())
                .into(holder.imgSelceted);

        // The click handler looks the type up again by the position captured at bind time, so it
        // reports whatever entry sits at that index when tapped.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Type type = typeFilterList.get(position);
                catListener.onSubCatSelectedListner(type.getTypeId(), type.getTypeName());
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
            this.parentView = view;
            // The font is applied to the whole row before ButterKnife binds the fields, and the
            // cast requires the row layout's root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }

    }

    /**
     * Receives the chosen type's id and name; the parameter names say category, but the adapter
     * passes the type's values.
     */
    public interface ListAdapterListener {
        void onSubCatSelectedListner(int categoryId, String categoryName);
    }
}
