/*
 * Displays sizes as selectable rows, each labelled with its unit size and marked with a check
 * image while selected. onBindViewHolder reads the Size at the row's position, paints it and
 * installs a click handler. The handler flips that Size's selected flag, repaints the row and
 * sends the whole size list to the listener. Because the constructor stores the caller's list, the
 * caller and the adapter work on the same Size objects.
 */
package com.galnevel.eastside.Filters.FilterAdapters;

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

import com.galnevel.eastside.Pojo.Response.StoreGetHome.Size;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {

    /**
     * This is replaced by the constructor's list, so the empty default is never what getItemCount
     * counts after construction.
     */
    List<Size> sizeFilterList = new ArrayList<>();
    private ListAdapterListener catListener;
    int position;
    Context context;

    public SizeCategoryAdapter(Context context, ListAdapterListener itemListener, List<Size> sizeFilterList) {
           this.context = context;
           this.sizeFilterList = sizeFilterList;
           this.catListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int return_category_id) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_subcategory_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Size size = sizeFilterList.get(position);
        holder.tvSubCategoryName.setText(size.getUnitSize());
        setSizeIsSelected(size, holder.imgSelected, holder.tvSubCategoryName);
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Size sizeSelected = sizeFilterList.get(position);
                // The flag is toggled in place on the shared Size. Tapping a size twice returns it
                // to the state it had before.
                sizeFilterList.get(position).setSelected(!sizeSelected.isSelected());
                setSizeIsSelected(sizeFilterList.get(position), holder.imgSelected, holder.tvSubCategoryName);
                // The whole list goes to the listener so it can collect every selected size after
                // each change.
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });

    }

    /**
     * Both branches set both the colour and the visibility, which keeps recycled rows from showing
     * the state of a previous size.
     */
    private void setSizeIsSelected(Size size, ImageView imageView, TextView subCatText) {
        if(size.isSelected()) {
            Utility.setTextViewTextColorToTheme(subCatText);
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            subCatText.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return sizeFilterList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;

        @BindView(R.id.img_selected)
        ImageView imgSelected;

        /**
         * ButterKnife.bind fills tvSubCategoryName and imgSelected from the row. The code above it
         * can use only itemView, because those fields are not set yet.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    public interface ListAdapterListener {
        void onSizeFilterClickListener(List<Size> sizeFilterList);
    }
}
