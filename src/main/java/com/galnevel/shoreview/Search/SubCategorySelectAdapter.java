/*
 * Shows sub-category types as rows, each with a name and a small image, and reports the type id
 * and name of a tapped row to the listener given at construction. Each row is inflated from
 * select_subcategory_row. Its holder sets the semi-bold font on the row before binding its two
 * views, and onBindViewHolder fills them from the list entry at that position.
 */
package com.galnevel.shoreview.Search;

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
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Type;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SubCategorySelectAdapter
        extends RecyclerView.Adapter<SubCategorySelectAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the list it is given, keeping it by reference; a null
     * list makes getItemCount throw.
     */
    List<Type> typeFilterList=new ArrayList<>();
    Context context;
    private ListAdapterListener catListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelceted;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onSubCatSelectedListner(int typeId,String typeName);
    }

    public SubCategorySelectAdapter(Context context, ListAdapterListener catListener,List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        this.catListener=catListener;
    }

    @Override
    public SubCategorySelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subcategory_row, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final SubCategorySelectAdapter.ViewHolder holder, final int position) {
        final Type dataObject = typeFilterList.get(position);
        holder.tvSubCategoryName.setText(dataObject.getTypeName());
        // Glide loads the type's small image into the selection image view, using that view's
        // context.
        Glide.with(holder.imgSelceted.getContext()).load(dataObject.getSmallImage()).into(holder.imgSelceted);
        // The click handler keeps the position from bind time and looks the entry up again when
        // tapped, so it reports whatever the list holds at that index at that moment.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Type data=typeFilterList.get(position);
                catListener.onSubCatSelectedListner(data.getTypeId(),data.getTypeName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeFilterList.size();
    }
}
