/*
 * Shows a list of sub-category types in a RecyclerView, one inflated row per entry, with the type
 * name as text and its small image loaded by Glide into the row's ImageView. Tapping a row reads
 * the Type at that position again and passes its id and name to the ListAdapterListener given at
 * construction. The constructor keeps the list reference it receives, so the row count is read
 * from that same list.
 */
package com.galnevel.diamonds.Search;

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

import com.bumptech.glide.Glide;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.Type;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {


    List<Type> typeFilterList = new ArrayList<>();
    Context context;
    private SubCategorySelectAdapter.ListAdapterListener catListener;

    public SubCategorySelectAdapter(Context context, SubCategorySelectAdapter.ListAdapterListener catListener, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        this.catListener = catListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row XML's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Type type = typeFilterList.get(position);
        holder.tvSubCategoryName.setText(type.getTypeName());

        // The Glide request is tied to the image view's context, so it follows that context's
        // lifecycle.
        Glide.with(holder.imgSelceted.getContext())
                .load(type.getSmallImage()).into(holder.imgSelceted);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up at click time, using the position captured when the row
                // was bound.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentView = itemView;
            // Fonts are applied to the whole row tree before ButterKnife fills the fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            // Fills tvSubCategoryName and imgSelceted through
            // SubCategorySelectAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        /**
         * Receives the chosen type's id and name.
         */
        void onSubCatSelectedListner(int id, String name);
    }

}
