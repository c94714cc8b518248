/*
 * Shows the user's rewards progress or a sign-in prompt. onCreateView binds the views, reads the
 * serialized user rewards response from the arguments and calls setProfileLayout. That method
 * picks the visible panel from the stored login flag. For a logged-in user with a response,
 * bindData fills in the image, name, club names, point totals and a progress bar tinted with the
 * next club's colour. Tapping the prompt opens the intro screen through onClick.
 */
package com.galnevel.diamonds.Rewards;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.diamonds.IntroScreen.IntroScreenActivity;
import com.galnevel.diamonds.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

public class FragmentPoints extends Fragment implements View.OnClickListener{

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.img_profile) ImageView img_profile;
    @BindView(R.id.tv_user_name)TextView tv_user_name;
    @BindView(R.id.tv_current_club)TextView tv_current_club;
    @BindView(R.id.tv_current_club_min_points)TextView tv_current_club_min_points;
    @BindView(R.id.progress_points)ProgressBar progress_points;
    @BindView(R.id.tv_next_club_min_points)TextView tv_next_club_min_points;
    @BindView(R.id.tv_next_club_name) TextView tv_next_club_name;
    @BindView(R.id.tv_month_points)TextView tv_month_points;
    @BindView(R.id.tv_current_month)TextView tv_current_month;
    @BindView(R.id.tv_total_points)TextView tv_total_points;
    @BindView(R.id.tv_next_club_points)TextView tv_next_club_points;
    @BindView(R.id.ask_signin_layout)RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout)LinearLayout profile_layout;
    UserRewardsResponse userRewardsResponse;

    /**
     * The parameters are unused and the arguments start empty. Without a "user_rewards_response"
     * entry added later, the response stays null and bindData is skipped.
     */
    public static FragmentPoints newInstance(String param1, String param2) {
        FragmentPoints fragment = new FragmentPoints();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this,view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Bundle mainActivity_data = getArguments();
        userRewardsResponse = (UserRewardsResponse) mainActivity_data.getSerializable("user_rewards_response");
        setProfileLayout();
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_PROGRESS_ID);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.destroyPlugins();
    }

    /**
     * When logged in, the prompt is hidden and the profile shown, but data is bound only if a
     * response exists; otherwise the profile keeps its layout defaults. When logged out, only the
     * prompt is shown and clickable, so onClick is reached only in that case.
     */
    private void setProfileLayout() {
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            askSignInLayout.setVisibility(View.GONE);
            profile_layout.setVisibility(View.VISIBLE);
            if (userRewardsResponse!=null)bindData();
        }
        else{
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profile_layout.setVisibility(View.GONE);
        }
    }

    private void goToLogin() {
        Utility.gotoActivity(getActivity(), IntroScreenActivity.class, false, new Bundle());;
    }

    /**
     * Requires a non-null userRewardsResponse, which setProfileLayout checks before calling.
     */
    private void bindData () {
        Glide.with(getActivity()).load(userRewardsResponse.getUserImage()).into(img_profile);
        tv_user_name.setText(userRewardsResponse.getUserName());
        tv_current_club.setText(userRewardsResponse.getCurrentClubName());
        // Prefixing "" turns the value into a string. This also stops a numeric value from
        // choosing the setText(int) overload, which looks up a string resource.
        tv_current_club_min_points.setText(""+userRewardsResponse.getCurrentClubMinPointsDisplay());
        //progressbar color
        int progressBarColor = Color.parseColor(userRewardsResponse.getNextClubColor());
        // The cast assumes the progress drawable is a LayerDrawable with at least two layers.
        // Layer 1 is tinted with SRC_IN, so only its own shape takes the club colour; layer 0 is
        // left as it is.
        LayerDrawable ld = (LayerDrawable)progress_points.getProgressDrawable();
        Drawable d1 = ld.getDrawable(0);
        Drawable d2 = ld.getDrawable(1);
        d2.setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN);
        // The cast to int drops any fraction, for example 42.7 becomes 42. setProgress then clamps
        // the value to the bar's range.
        progress_points.setProgress((int)userRewardsResponse.getUserSpot());

        tv_next_club_min_points.setText(""+userRewardsResponse.getPointsToNextClubDisplay());
        tv_next_club_name.setText("more for "+userRewardsResponse.getNextClubName());
        tv_month_points.setText(""+userRewardsResponse.getMonthPointsDisplay());
        // The month name gets a capital first letter and then " Total", for example a month value
        // of "march" shows as "March Total".
        tv_current_month.setText(Utility.firstLetterCaps(userRewardsResponse.getCurrentMonth())+" Total");
        tv_total_points.setText(""+userRewardsResponse.getTotalPointsDisplay());
        tv_next_club_points.setText(""+userRewardsResponse.getNextClubMinPointsDisplay());
    }

    /**
     * Only the sign-in prompt registers this listener, so the switch handles just that id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ask_signin_layout:
                goToLogin();
                break;
        }
    }
}
