/*
 * Shows brand filter options as rows that toggle a selected flag when tapped. Binding sets the
 * brand name and calls setCategorySelected to show or hide the mark and recolor the text. The
 * click handler mutates the item in the caller's list, refreshes only that row's views, and then
 * reports the entire list to the ListAdapterListener. Because the list is held by reference, the
 * caller's list and this adapter always agree on the flags.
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

import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeFilter.Brand;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBrandsAdapter extends RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder> {

    Context context;
    /**
     * The initial empty list is discarded, since the constructor assigns the caller's list.
     */
    List<Brand> brandList=new ArrayList<>();
    private FilterBrandsAdapter.ListAdapterListener listAdapterListener;
    public FilterBrandsAdapter(Context context, FilterBrandsAdapter.ListAdapterListener listAdapterListener,List<Brand> brandList) {
        this.context=context;
        this.brandList=brandList;
        this.listAdapterListener=listAdapterListener;
    }

    /**
     * Invoked once per tap, after the tapped brand's flag has been flipped.
     */
    public interface ListAdapterListener{
        void onBrandClickListner(List<Brand> brandList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent supplies the layout params, but attachToRoot stays false since RecyclerView
        // adds the row to the parent itself.
        View view = layoutInflater.inflate(R.layout.filter_subcategory_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Brand brand=brandList.get(position);

        holder.tvSubCategoryName.setText(brand.getBrandName());

        // Reused holders may carry another brand's colors, so the state is set again on every
        // bind.
        setCategorySelected(brand,holder.imgSelected,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Brand brandLast=brandList.get(position);
                // Inverts the current flag, for example true becomes false when a selected brand
                // is tapped.
                brandList.get(position).setSelected(brandLast.isSelected()? false : true);
                setCategorySelected(brandList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // The listener gets every brand, not just the tapped one, and must read the flags
                // to see the selection.
                listAdapterListener.onBrandClickListner(brandList);
            }
        });


    }

    /**
     * Selected brands show the theme-colored name and a visible mark. Unselected brands show black
     * text and an INVISIBLE mark, which still takes up layout space.
     */
    private void setCategorySelected(Brand brand, ImageView imageView, TextView textView){
        if(brand.isSelected()){
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return brandList.size();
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
            // The semi-bold font is set on the row before its fields are bound, and the row root
            // must be a ViewGroup for this cast.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
