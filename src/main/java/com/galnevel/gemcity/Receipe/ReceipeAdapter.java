/*
 * Each visible position gets one recipe tile, built from receipe_row and filled from the shared
 * recipe list. onCreateViewHolder inflates the row, and in horizontal mode also fixes its width.
 * onBindViewHolder sets the title, loads the thumbnail through Glide and attaches a click handler.
 * The list is kept by reference, so any change made to it elsewhere shows up at the next bind or
 * count.
 */
package com.galnevel.gemcity.Receipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.Pojo.Response.Receipe.ListRecipe;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * Recipe tiles (picture and title) that open ReceipeDetailActivity with the recipe id as
 * "ReceipeID". The recipes tab shows them in a grid; the party planner (isHorizontalList) shows
 * them in one scrolling row of fixed-width tiles.
 */
public class ReceipeAdapter extends RecyclerView.Adapter<ReceipeAdapter.ViewHolder> {

    /**
     * Given in density-independent pixels; onCreateViewHolder converts it to pixels for the
     * current screen.
     */
    private static final int HORIZONTAL_TILE_WIDTH_DP = 160;

    Context context;
    List<ListRecipe> recipeList;
    boolean isHorizontalList;

    public ReceipeAdapter(Context context, List<ListRecipe> recipeList, boolean isHorizontalList) {
        this.context = context;
        this.recipeList = recipeList;
        this.isHorizontalList = isHorizontalList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipe_row, parent, false);
        // Inflating against the parent without attaching gives the row layout params from the
        // RecyclerView. That lets the width be overwritten, so each tile gets a fixed size in the
        // row instead of whatever size the layout asks for.
        if (isHorizontalList) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Pixels are dp times density, cut to an int: at density 2.0 the tile is 320 px wide,
            // and at density 1.5 it is 240 px.
            layoutParams.width = (int) (HORIZONTAL_TILE_WIDTH_DP * parent.getResources().getDisplayMetrics().density);
            view.setLayoutParams(layoutParams);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ListRecipe listRecipe = recipeList.get(position);
        holder.tvReceipeTitle.setText(listRecipe.getTitle());
        // Uses the title as the tile's description, so a screen reader reads the recipe name for
        // the whole tile.
        holder.parentView.setContentDescription(listRecipe.getTitle());
        // The placeholder stays in place while the thumbnail loads, or if loading fails, so a
        // recycled tile doesn't keep showing the last recipe's picture.
        Glide.with(context).load(listRecipe.getThumbNailImage()).placeholder(R.drawable.image_placeholder).into(holder.imgReceipe);
        // A new listener is set on every bind, and it captures that position's recipe. A recycled
        // holder therefore always opens the recipe it is showing now.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ReceipeID", "" + listRecipe.getRecipeId());
                Utility.gotoActivity(context, ReceipeDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.img_receipe)
        ImageView imgReceipe;
        @BindView(R.id.tv_receipe_title)
        TextView tvReceipeTitle;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row view is kept so that clicks and the content description cover the full
            // tile, not just the bound root layout.
            parentView = itemView;
            ButterKnife.bind(this, itemView);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        }
    }
}
