/*
 * Shows a list of sub-category types, each row with a name and a small image loaded by Glide, and
 * reports the tapped row's type id and name to a ListAdapterListener. The list given to the
 * constructor is used as passed, not copied, so getItemCount and the click lookup both read that
 * same list. Each ViewHolder applies the semi-bold app font to its row before ButterKnife fills
 * its annotated view fields.
 */
package com.galnevel.eastside.Search;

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
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Type;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder>{

    Context context;
    List<Type> typeFilterList =new ArrayList<>();

    private SubCategorySelectAdapter.ListAdapterListener catListener;


    /**
     * typeList must be non-null, because getItemCount calls size on it directly.
     */
    public SubCategorySelectAdapter(Context context, ListAdapterListener listner, List<Type> typeList) {
        this.context = context;
        this.typeFilterList = typeList;
        this.catListener = listner;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {

        final Type type = typeFilterList.get(position);

        holder.tvSubCategoryName.setText(type.getTypeName());

        // Glide is tied to the image view's own context, so the load follows that view's
        // lifecycle.
        Glide.with(holder.imgSelceted.getContext())
                .load(type.getSmallImage())
                .into(holder.imgSelceted);

        // The listener sits on the whole row view, so a tap anywhere in the row selects it.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is read from the list again when the row is tapped, using the position
                // captured when the row was bound.
                Type type = typeFilterList.get(position);
                catListener.onSubCatSelectedListner(type.getTypeId(),type.getTypeName());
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

        /**
         * parentView keeps the full row so onBindViewHolder can attach the row-wide click
         * listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The font is applied across the row's view tree before ButterKnife.bind assigns the
            // tvSubCategoryName and imgSelceted fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Callback that receives the id and display name of the tapped type.
     */
    public interface ListAdapterListener {
        void onSubCatSelectedListner(int id, String name);
    }
}
