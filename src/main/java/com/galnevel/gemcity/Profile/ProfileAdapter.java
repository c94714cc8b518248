/*
 * Shows the profile menu list, loading each row's icon from its URL with Glide and reporting taps
 * through ListAdapterListener. Rows are inflated once per holder and rebound as they scroll, so
 * every bind sets title, description, icon and a new click listener for the current item. The
 * adapter keeps the caller's list itself, reading it by index and counting it live, so changes to
 * that list need a matching notify call.
 */
package com.galnevel.gemcity.Profile;

import android.content.Context;
import android.text.TextUtils;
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
import com.galnevel.gemcity.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * The profile menu: one row per ListProfileMenu item with its icon, title and an arrow. A tap
 * hands the item's target (for example "address", "paymentmethods" or "Remove Profile") to the
 * listener, which opens the matching screen.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    Context context;
    List<ListProfileMenu> profileMenuList;
    /**
     * Must not be null: every row tap calls it.
     */
    private ListAdapterListener arrowListener;

    public ProfileAdapter(Context context, List<ListProfileMenu> profileMenuList, ListAdapterListener arrowListener) {
        this.context = context;
        this.profileMenuList = profileMenuList;
        this.arrowListener = arrowListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_menu_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes profileMenuList directly, the same list getItemCount sizes.
        final ListProfileMenu listProfileMenu = profileMenuList.get(position);
        holder.tvProfileMenuTitle.setText(listProfileMenu.getProfileMenuItemTitle());
        // Screen readers announce the row by its title.
        holder.parentView.setContentDescription(listProfileMenu.getProfileMenuItemTitle());
        // Rows without an icon (the "Remove Profile" row added by ProfileActivity) show the
        // profile icon.
        if (!TextUtils.isEmpty(listProfileMenu.getProfileMenuItemIcon())) {
            // The profile icon also shows while the URL loads.
            Glide.with(context).load(listProfileMenu.getProfileMenuItemIcon()).placeholder(R.drawable.menu_profile).into(holder.imgProfileMenuIcon);
        } else {
            holder.imgProfileMenuIcon.setImageResource(R.drawable.menu_profile);
        }
        // A fresh listener per bind keeps a recycled row from reporting the item it showed before.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target names the screen; a row without a target falls back to its title.
                String target = listProfileMenu.getProfileMenuItemTarget();
                if (TextUtils.isEmpty(target)) {
                    target = listProfileMenu.getProfileMenuItemTitle();
                }
                arrowListener.onClickAtArrowIconButton(target);
            }
        });
    }

    @Override
    public int getItemCount() {
        return profileMenuList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.img_profile_menu_icon)
        ImageView imgProfileMenuIcon;
        @BindView(R.id.tv_profile_menu_title)
        TextView tvProfileMenuTitle;
        @BindView(R.id.img_profile_arrow)
        ImageView imgProfileArrow;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            // parentView is the whole row, so a tap anywhere on icon, title or arrow counts.
            parentView = itemView;
            // Binding must come before the font call, since rootLayout is null until bound.
            ButterKnife.bind(this, itemView);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        }
    }

    public interface ListAdapterListener {
        /**
         * Receives the row's target, or its title when the target is empty.
         */
        void onClickAtArrowIconButton(String itemTitle);
    }
}
