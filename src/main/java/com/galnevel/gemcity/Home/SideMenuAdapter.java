/*
 * Turns the app-menu list into drawer rows and routes each tap. onBindViewHolder fills a row and
 * attaches a listener that passes that row's item to onMenuClick. onMenuClick acts only when the
 * adapter's context is HomeActivity: it first sends web-link items to openLink, then matches the
 * normalised target to a tab switch or a screen, each through HomeActivity.closeDrawer. openLink
 * adds a scheme where needed and opens AddInternalinkActivity.
 */
package com.galnevel.gemcity.Home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.galnevel.gemcity.AbcDeals.AbcDealsListActivity;
import com.galnevel.gemcity.AdsPromotions.AddInternalinkActivity;
import com.galnevel.gemcity.AdsPromotions.AdsStatusActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Loyality.LoyalityCardActivity;
import com.galnevel.gemcity.PartyPlanner.PartyPlannerActivity;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Profile.ProfileActivity;
import com.galnevel.gemcity.Refer.InviteFriendsActivity;
import com.galnevel.gemcity.Rewards.RewardsActivity;
import com.galnevel.gemcity.StoreInfo.StoreInfoActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.WineClub.WineClubListActivity;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.List;
import java.util.Locale;

/**
 * The drawer list of HomeActivity, one row per item of the store's app menu (sorted by
 * RealmUitlity, which also appends "Accessibility" and "Privacy Policy"). A row shows the item's
 * icon (none for type "txt"), its title and, for "notification", the unread count.
 * <p>
 * A tap closes the drawer and opens what the item's target names (compared ignoring case):
 * "home", "shop"/"search", "orders", "favourites"/"favorites", "recipes" and "deals" pick that
 * HomeActivity tab; "profile", "storeinfo", "switchstore", "wineclub", "rewards", "partyplanner",
 * "abcdeals", "invite", "loyaltycard" and "notification" open their screens; a target of type
 * "weblink" opens the target as a link inside AddInternalinkActivity. Other targets do nothing.
 */
public class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.ViewHolder> {

    /**
     * Pages for the two fixed items that RealmUitlity adds to every menu.
     */
    public static final String ACCESSIBILITY_URL = "https://vendor.example/accessibility.html";
    public static final String PRIVACY_POLICY_URL = "https://vendor.example/privacy-policy.html";

    /**
     * Taps do anything only when this is a HomeActivity; with any other context onMenuClick
     * returns at once.
     */
    private Context context;
    /**
     * A null list shows no rows.
     */
    private List<ListAppMenu> listAppMenu;

    public SideMenuAdapter(Context context, List<ListAppMenu> listAppMenu) {
        this.context = context;
        this.listAppMenu = listAppMenu;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.side_menu_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so that the click listener below captures this row's item rather than looking it
        // up by position later.
        final ListAppMenu menu = listAppMenu.get(position);
        holder.tvMenuTitle.setText(menu.getMenuItemTitle());
        holder.tvMenuTitle.setContentDescription(menu.getMenuItemTitle());

        // The icon is made INVISIBLE, not GONE, so text rows and rows without an icon keep the
        // icon's space in the row.
        if ("txt".equalsIgnoreCase(menu.getMenuItemType()) || TextUtils.isEmpty(menu.getMenuItemIcon())) {
            holder.imgMenuIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.imgMenuIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(menu.getMenuItemIcon()).into(holder.imgMenuIcon);
            try {
                // Tints the icon with the theme color. If Color.parseColor rejects
                // AppConstants.themeColor, the exception is swallowed and the icon keeps its own
                // colors.
                holder.imgMenuIcon.setColorFilter(Color.parseColor(AppConstants.themeColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
            }
        }

        // Only the notification item carries a count; the fixed items use the field for order.
        if ("notification".equalsIgnoreCase(menu.getMenuItemTarget()) && menu.getMenuItemCount() > 0) {
            // Example: a count of 5 shows "5", while a count of 0 or below hides the label.
            holder.tvMenuCount.setText("" + menu.getMenuItemCount());
            holder.tvMenuCount.setVisibility(View.VISIBLE);
        } else {
            // Set on every bind because holders are reused; otherwise a row could keep the count
            // of a notification row bound earlier.
            holder.tvMenuCount.setVisibility(View.GONE);
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick(menu);
            }
        });
    }

    private void onMenuClick(ListAppMenu menu) {
        // Every branch below needs HomeActivity's drawer and tab methods.
        if (!(context instanceof HomeActivity)) {
            return;
        }
        HomeActivity homeActivity = (HomeActivity) context;
        // Example: a target of " Home " becomes "home", and a null target falls through every
        // case. Locale.US keeps the lower-casing independent of the device language.
        String target = menu.getMenuItemTarget() == null ? "" : menu.getMenuItemTarget().trim().toLowerCase(Locale.US);

        // Checked before the switch, so a weblink item opens its link even when its target also
        // spells a case name. The link passed on is the raw target, not the trimmed lower-case
        // copy.
        if ("weblink".equalsIgnoreCase(menu.getMenuItemTargetType())) {
            openLink(homeActivity, menu.getMenuItemTarget(), menu.getMenuItemTitle());
            return;
        }

        switch (target) {
            case "home":
                // Tab items pass no activity to closeDrawer, then select the tab by the id of its
                // tab-bar container, the same ids HomeActivity_ViewBinding binds.
                homeActivity.closeDrawer(null, false);
                homeActivity.setSelectedFragment(R.id.layout_home);
                break;
            case "shop":
            case "search":
                homeActivity.closeDrawer(null, false);
                homeActivity.setSelectedFragment(R.id.layout_search);
                break;
            case "orders":
                homeActivity.closeDrawer(null, false);
                homeActivity.setSelectedFragment(R.id.layout_order);
                break;
            case "favourites":
            case "favorites":
                homeActivity.closeDrawer(null, false);
                homeActivity.setSelectedFragment(R.id.layout_favourites);
                break;
            case "recipes":
                homeActivity.closeDrawer(null, false);
                homeActivity.setSelectedFragment(R.id.layout_recipes);
                break;
            case "deals":
                homeActivity.closeDrawer(null, false);
                homeActivity.setSelectedFragment(R.id.layout_abc_deal);
                break;
            case "profile":
                // Users who are not logged in get IntroScreenActivity instead of the profile.
                if (SharedPrefencesSingleton.getInstance(context).getUserLoggedIn()) {
                    homeActivity.closeDrawer(ProfileActivity.class, false);
                } else {
                    homeActivity.closeDrawer(IntroScreenActivity.class, false);
                }
                break;
            case "storeinfo":
                // Screen items hand the activity class to closeDrawer instead of starting it here.
                homeActivity.closeDrawer(StoreInfoActivity.class, false);
                break;
            case "switchstore":
                homeActivity.closeDrawer(StoreSelectionActivity.class, false);
                break;
            case "wineclub":
                homeActivity.closeDrawer(WineClubListActivity.class, false);
                break;
            case "rewards":
                homeActivity.closeDrawer(RewardsActivity.class, false);
                break;
            case "partyplanner":
                homeActivity.closeDrawer(PartyPlannerActivity.class, false);
                break;
            case "abcdeals":
                homeActivity.closeDrawer(AbcDealsListActivity.class, false);
                break;
            case "invite":
                homeActivity.closeDrawer(InviteFriendsActivity.class, false);
                break;
            case "loyaltycard":
                homeActivity.closeDrawer(LoyalityCardActivity.class, false);
                break;
            case "notification":
                // Opening the notification settings clears the unread count of the menu.
                try {
                    // A failure while updating the count is logged, and the screen below still
                    // opens.
                    RealmUitlity.updateNotiCointInHome();
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                homeActivity.closeDrawer(AdsStatusActivity.class, false);
                break;
            // These two cases open the pages in the constants above; the item supplies only the
            // title.
            case "accessibility":
                openLink(homeActivity, ACCESSIBILITY_URL, menu.getMenuItemTitle());
                break;
            case "privacy policy":
                openLink(homeActivity, PRIVACY_POLICY_URL, menu.getMenuItemTitle());
                break;
        }
    }

    private void openLink(HomeActivity homeActivity, String link, String name) {
        // A null or empty link does nothing and leaves the drawer open.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (!link.startsWith("http")) {
            link = "https://" + link;
        }
        // The drawer closes, with no activity handed to closeDrawer, before the link screen
        // starts.
        homeActivity.closeDrawer(null, false);
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("name", name);
        Utility.gotoActivity(homeActivity, AddInternalinkActivity.class, false, args);
    }

    @Override
    public int getItemCount() {
        return listAppMenu == null ? 0 : listAppMenu.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_menu_row)
        LinearLayout rootLayout;
        @BindView(R.id.img_menu_icon)
        ImageView imgMenuIcon;
        @BindView(R.id.tv_menu_title)
        TextView tvMenuTitle;
        @BindView(R.id.tv_menu_count)
        TextView tvMenuCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all four row fields from itemView; construction fails if side_menu_row lacks
            // any of their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
