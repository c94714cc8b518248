/*
 * Shows one row per challenge in the list it is given. An icon from a URL or the default cell
 * image, the title, the points text and a done tick are set on every bind. A row with an empty
 * title, when dashboard data is present, is instead drawn as a Store Credit row showing the
 * dashboard's total. Because holders are recycled, every path sets the icon, both texts and the
 * tick's visibility, so no value from an earlier row is left behind.
 */
package com.galnevel.gemcity.Rewards;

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
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.ChallengesModel;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * The reward challenges: icon, title and points, with a tick on challenges that are done (no
 * longer eligible). The row FragmentChallenges appends without a title stands for the store
 * credit and shows the dashboard's total store credit.
 */
public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.ViewHolder> {

    List<ChallengesModel> challengesModelList;
    Context context;
    UserRewardsResponse userRewardsResponse;
    RewardsDashboardResponse rewardsDashboardResponse;

    public ChallengesAdapter(List<ChallengesModel> challengesModelList, Context context, UserRewardsResponse userRewardsResponse, RewardsDashboardResponse rewardsDashboardResponse) {
        this.challengesModelList = challengesModelList;
        this.context = context;
        this.userRewardsResponse = userRewardsResponse;
        this.rewardsDashboardResponse = rewardsDashboardResponse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.challenges_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChallengesModel challengesModel = challengesModelList.get(position);
        // Both conditions must hold for the Store Credit row. With no dashboard data, an
        // empty-title row falls through and is drawn as an ordinary challenge with a blank title.
        if (TextUtils.isEmpty(challengesModel.getChallengeTitle()) && rewardsDashboardResponse != null) {
            holder.imgChallengeIcon.setImageResource(R.drawable.rewards_cell);
            holder.tvChallengeTitle.setText("Store Credit");
            // The total is put after a dollar sign exactly as the dashboard returns it, with no
            // formatting here.
            holder.tvChallengePoints.setText("$" + rewardsDashboardResponse.getTotalStoreCredit());
            // INVISIBLE hides the tick but keeps its space, so Store Credit lines up with the
            // challenge rows.
            holder.imgChallengeDone.setVisibility(View.INVISIBLE);
            return;
        }
        // Without an icon URL the default image is set directly. This still replaces any icon left
        // from a recycled row.
        if (!TextUtils.isEmpty(challengesModel.getChallengeIcon())) {
            Glide.with(context).load(challengesModel.getChallengeIcon()).placeholder(R.drawable.rewards_cell).into(holder.imgChallengeIcon);
        } else {
            holder.imgChallengeIcon.setImageResource(R.drawable.rewards_cell);
        }
        holder.tvChallengeTitle.setText(challengesModel.getChallengeTitle());
        holder.tvChallengePoints.setText(challengesModel.getPointsForDisplay());
        // The tick shows when isEligible is false, that is, when the challenge is done.
        holder.imgChallengeDone.setVisibility(challengesModel.isEligible() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A reply without challenges (for example for a signed-out user) has no list.
        return challengesModelList == null ? 0 : challengesModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.img_challenge_icon)
        ImageView imgChallengeIcon;
        @BindView(R.id.tv_challenge_title)
        TextView tvChallengeTitle;
        @BindView(R.id.tv_challenge_points)
        TextView tvChallengePoints;
        @BindView(R.id.img_challenge_done)
        ImageView imgChallengeDone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fonts are applied once for each created holder, not on each bind, so recycled rows
            // keep the semi-bold font.
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        }
    }
}
