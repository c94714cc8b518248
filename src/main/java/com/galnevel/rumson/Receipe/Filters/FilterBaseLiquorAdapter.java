/*
 * Lists base-liquor filter options as tappable rows, each showing a name and a selection mark.
 * onBindViewHolder writes the name and draws the state through setCategorySelected. A tap flips
 * that item's selected flag in the shared list, redraws the row, and passes the whole list to the
 * ListAdapterListener. The adapter keeps the caller's list object, so flag changes made here are
 * visible to the caller without any copy.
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

import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeFilter.BaseLiquor;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

public class FilterBaseLiquorAdapter extends RecyclerView.Adapter<FilterBaseLiquorAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor always overwrites this empty default with the list it is given.
     */
    List<BaseLiquor> baseLiquorList=new ArrayList<>();
    private FilterBaseLiquorAdapter.ListAdapterListener listAdapterListener;
    public FilterBaseLiquorAdapter(Context context, FilterBaseLiquorAdapter.ListAdapterListener listAdapterListener,List<BaseLiquor> baseLiquorList) {
        this.context=context;
        this.baseLiquorList=baseLiquorList;
        this.listAdapterListener=listAdapterListener;
    }

    /**
     * Callback for each tap, fired after the tapped item's flag has already changed.
     */
    public interface ListAdapterListener{
        void onBaseLiquorClickListner(List<BaseLiquor> baseLiquorList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's layout params resolve.
        View view = layoutInflater.inflate(R.layout.filter_subcategory_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BaseLiquor baseLiquor=baseLiquorList.get(position);

        holder.tvSubCategoryName.setText(baseLiquor.getName());

        // The state is redrawn on every bind because holders are reused, and a recycled row may
        // still show an earlier item's mark.
        setCategorySelected(baseLiquor,holder.imgSelected,holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLiquor baseLiquorLast=baseLiquorList.get(position);
                // Toggles the flag, so a first tap turns false into true and a second tap turns it
                // back to false.
                baseLiquorList.get(position).setSelected(baseLiquorLast.isSelected()? false : true);
                // Only this row's views are updated directly, and no notify call is made to the
                // RecyclerView.
                setCategorySelected(baseLiquorList.get(position),holder.imgSelected,holder.tvSubCategoryName);
                // The full list is sent, so the listener must scan every flag to find all selected
                // items.
                listAdapterListener.onBaseLiquorClickListner(baseLiquorList);
            }
        });


    }

    /**
     * A selected item gets the theme text color and a visible mark. Otherwise the text is black
     * and the mark is INVISIBLE, which keeps its space so the name does not shift.
     */
    private void setCategorySelected(BaseLiquor baseLiquor, ImageView imageView, TextView textView){
        if(baseLiquor.isSelected()){
            Utility.setTextViewTextColorToTheme(textView);
            imageView.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.black));
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return baseLiquorList.size();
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
            // Fonts are applied before ButterKnife binds the fields. The cast requires the row
            // layout's root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
