/*
 * Lists sub-category types as rows that show each name and small image, and reports a tapped row's
 * type id and name to a ListAdapterListener. Rows come from the list passed to the constructor,
 * and each ViewHolder gets the app font before ButterKnife fills its fields.
 */
package com.galnevel.crownliquor.Search;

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
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Type;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used for SubCategories Products along with filter.
 */
public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {
    List<Type> typeFilterList = new ArrayList<>();
    Context context;
    private SubCategorySelectAdapter.ListAdapterListener catListener;


    /**
     * Constructor.
     */
    public SubCategorySelectAdapter(Context context, ListAdapterListener listAdapterListener, List<Type> typeList) {
        this.context = context;
        // Keeps the caller's list reference rather than a copy, so that list's size and contents
        // drive getItemCount and binding.
        this.typeFilterList = typeList;
        this.catListener = listAdapterListener;

    }

    @Override
    public SubCategorySelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);
        return new SubCategorySelectAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubCategorySelectAdapter.ViewHolder holder, final int position) {
        final Type typeList = typeFilterList.get(position);
        holder.tvSubCategoryName.setText(typeList.getTypeName());
        // Glide loads the small image into the img_selected view, using that view's own context.
        Glide.with((holder.imgSelceted.getContext())).load(typeList.getSmallImage()).into(holder.imgSelceted);
        // The whole row is the tap target.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again by the position captured when the row was bound, then
                // passes its id and name.
                Type catr1 = typeFilterList.get(position);
                catListener.onSubCatSelectedListner(catr1.getTypeId(), catr1.getTypeName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeFilterList.size();
    }


    /**
     * Adapter Callbacks
     */

    public interface ListAdapterListener {
        /**
         * Called with the tapped type's id and name, here named as a category.
         */
        void onSubCatSelectedListner(int categoryID, String categoryName);
    }


    /**
     * View Holder of View *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_selected)
        ImageView imgSelceted;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The font is applied to the whole row before ButterKnife binds the annotated fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
