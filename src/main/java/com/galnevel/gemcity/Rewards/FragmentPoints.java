/*
 * Shows the user's rewards progress, or a sign-in prompt when nobody is logged in. onCreateView
 * binds views, reads a UserRewardsResponse from the arguments and calls setProfileLayout. That
 * method chooses between the two layouts and, for a logged-in user with a response, fills the
 * profile through bindData. Tapping the prompt layout reaches onClick, which opens
 * IntroScreenActivity through goToLogin.
 */
package com.galnevel.gemcity.Rewards;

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
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

public class FragmentPoints extends Fragment implements View.OnClickListener {

    @BindView(R.id.img_profile)
    ImageView img_profile;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_current_club)
    TextView tv_current_club;

    @BindView(R.id.tv_current_club_min_points)
    TextView tv_current_club_min_points;

    @BindView(R.id.progress_points)
    ProgressBar progress_points;

    @BindView(R.id.tv_next_club_min_points)
    TextView tv_next_club_min_points;

    @BindView(R.id.tv_next_club_name)
    TextView tv_next_club_name;

    @BindView(R.id.tv_month_points)
    TextView tv_month_points;

    @BindView(R.id.tv_current_month)
    TextView tv_current_month;

    @BindView(R.id.tv_total_points)
    TextView tv_total_points;

    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;

    @BindView(R.id.profile_layout)
    LinearLayout profile_layout;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    @BindView(R.id.tv_next_club_points)
    TextView tv_next_club_points;

    UserRewardsResponse userRewardsResponse;

    public static FragmentPoints newInstance(String param1, String param2) {
        FragmentPoints fragment = new FragmentPoints();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentPoints() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this,v);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Bundle bundle = getArguments();
        // The response comes only from the arguments bundle; nothing here fetches it again, so the
        // screen shows whatever the caller passed in.
        userRewardsResponse = (UserRewardsResponse)bundle.getSerializable("user_rewards_response");
        setProfileLayout();
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_PROGRESS_ID);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.destroyPlugins();
    }

    private void setProfileLayout(){
        if(SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()){
            askSignInLayout.setVisibility(View.GONE);
            profile_layout.setVisibility(View.VISIBLE);
            // A logged-in user without a response sees the profile layout with its views exactly
            // as inflated.
            if(userRewardsResponse!=null)bindData();
        }
        else {
            // The click listener is set only in the signed-out branch, so onClick can fire only
            // for the prompt.
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profile_layout.setVisibility(View.GONE);
        }
    }

    private void goToLogin(){
        Bundle bundle = new Bundle();
        // The false flag and the empty bundle are passed straight to Utility.gotoActivity, so no
        // extras reach the intro screen.
        Utility.gotoActivity(getActivity(), IntroScreenActivity.class, false, bundle);
    }

    private void bindData(){
        Glide.with(getActivity()).load(userRewardsResponse.getUserImage()).into(img_profile);
        tv_user_name.setText(userRewardsResponse.getUserName());
        tv_current_club.setText(userRewardsResponse.getCurrentClubName());
        // Prefixing an empty string makes each display value a String before setText, whatever
        // type the getter returns.
        tv_current_club_min_points.setText("" + userRewardsResponse.getCurrentClubMinPointsDisplay());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // next club colour must be a valid colour string such as one starting with #.
        int progressColor = Color.parseColor(userRewardsResponse.getNextClubColor());
        LayerDrawable progressBarDrawable = (LayerDrawable) progress_points.getProgressDrawable();
        Drawable baseProgressDrawable = progressBarDrawable.getDrawable(0);
        baseProgressDrawable = progressBarDrawable.getDrawable(1);
        // Only layer 1 of the progress drawable is tinted, and SRC_IN keeps that layer's shape
        // while filling it with the next club colour; the other layers keep their own colours.
        baseProgressDrawable.setColorFilter(progressColor,PorterDuff.Mode.SRC_IN);

        // The cast truncates toward zero, so a user spot of 42.7 would set the progress to 42.
        progress_points.setProgress((int)userRewardsResponse.getUserSpot());
        tv_next_club_min_points.setText("" + userRewardsResponse.getPointsToNextClubDisplay());
        tv_next_club_name.setText("more for " + userRewardsResponse.getNextClubName());
        tv_month_points.setText(""+userRewardsResponse.getMonthPointsDisplay());
        tv_current_month.setText(Utility.firstLetterCaps(userRewardsResponse.getCurrentMonth())+ " Total");
        tv_total_points.setText(""+userRewardsResponse.getTotalPointsDisplay());
        tv_next_club_points.setText(""+userRewardsResponse.getNextClubMinPointsDisplay());
    }

    @Override
    public void onClick(View view) {
        // Switches on the clicked view's id; only ask_signin_layout is handled, and any other id
        // is ignored.
        switch(view.getId()){
            case R.id.ask_signin_layout:
                goToLogin();
                break;
        }
    }
}
