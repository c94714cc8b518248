/*
 * Shows the user's points and club progress from a UserRewardsResponse passed in the arguments.
 * onCreateView binds the views, reads the response and calls setProfileLayout, which shows a
 * sign-in prompt when logged out and the profile panel when logged in; bindData fills the panel
 * only when the response is present. Tapping the prompt reaches onClick, which opens
 * IntroScreenActivity. The choice is made once per view creation, so a later login shows only
 * after the view is rebuilt.
 */
package com.galnevel.eastside.Rewards;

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
import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.eastside.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

public class FragmentPoints extends Fragment implements View.OnClickListener {

    UserRewardsResponse userRewardsResponse;

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout)
    LinearLayout profile_layout;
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
    @BindView(R.id.tv_next_club_points)
    TextView tv_next_club_points;
    @BindView(R.id.img_profile)
    ImageView img_profile;


    /**
     * Returns a fragment with an empty argument bundle; "user_rewards_response" must be added to
     * it before onCreateView reads it.
     */
    public static FragmentPoints newInstance(String param1, String param2) {
        FragmentPoints fragment = new FragmentPoints();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this, mainView);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Bundle bundle = getArguments();
        // A missing key gives null, and then a logged-in user sees the profile panel with nothing
        // bound into it.
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        setProfileLayout();
        Utility.setBlueconicPageViewValue(getActivity(),AppConstants.BL_REW_PROGRESS_ID);
        return mainView;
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
            if(userRewardsResponse != null){
                bindData();
            }
        } else {
            // The click listener is attached only in the logged-out branch, so onClick fires only
            // for the sign-in prompt.
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profile_layout.setVisibility(View.GONE);
        }
    }
    private void goToLogin() {
        Bundle bundle = new Bundle();
        Utility.gotoActivity(getActivity(), IntroScreenActivity.class, false, bundle);
    }

    private void bindData(){
        Glide.with(getActivity())
                .load(userRewardsResponse.getUserImage())
                .into(img_profile);
        tv_user_name.setText(userRewardsResponse.getUserName());
        tv_current_club.setText(userRewardsResponse.getCurrentClubName());
        // Concatenating with "" turns the display value into text whatever its type; a null object
        // would show as "null".
        tv_current_club_min_points.setText(""+userRewardsResponse.getCurrentClubMinPointsDisplay());

        // Tint the progress layer with the next club's colour
        int colorId = (Color.parseColor(userRewardsResponse.getNextClubColor()));
        LayerDrawable progress  = (LayerDrawable) progress_points.getProgressDrawable();
        Drawable background = progress.getDrawable(0);
        // Index 1 is taken as the fill layer above the background at 0; SRC_IN keeps that layer's
        // shape and paints it in the next club's colour.
        Drawable progressDrawable = progress.getDrawable(1);
        progressDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN);

        // The user spot is truncated to int and the bar clamps it to its range, 0 to 100 unless
        // the layout sets another max; a spot of 72.9 draws as 72.
        progress_points.setProgress((int)userRewardsResponse.getUserSpot());
        tv_next_club_min_points.setText(""+userRewardsResponse.getPointsToNextClubDisplay());
        // A next club named "Gold" shows as "more for Gold".
        tv_next_club_name.setText("more for "+userRewardsResponse.getNextClubName());
        tv_month_points.setText(""+userRewardsResponse.getMonthPointsDisplay());
        tv_current_month.setText(Utility.firstLetterCaps(userRewardsResponse.getCurrentMonth()) +" Total");
        tv_total_points.setText(""+userRewardsResponse.getTotalPointsDisplay());
        tv_next_club_points.setText(userRewardsResponse.getNextClubMinPointsDisplay()+"");
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ask_signin_layout){
            goToLogin();
        }
    }
}
