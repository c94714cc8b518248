/*
 * Shows the user's rewards progress, or a sign-in prompt when no user is logged in. onCreateView
 * binds the views, sets the font, reads the user-rewards response from the arguments and shows one
 * of two layouts. bindData fills in the image, name, clubs, point totals and progress bar only
 * when the user is logged in and the response is present. Tapping the prompt opens the intro
 * screen through onClick.
 */
package com.galnevel.crownliquor.Rewards;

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
import com.galnevel.crownliquor.IntroScreen.IntroScreenActivity;
import com.galnevel.crownliquor.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

public class FragmentPoints extends Fragment implements View.OnClickListener {

    @BindView(R.id.root_layout) LinearLayout root_layout;
    @BindView(R.id.img_profile) ImageView img_profile;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_current_club) TextView tv_current_club;
    @BindView(R.id.tv_current_club_min_points) TextView tv_current_club_min_points;
    @BindView(R.id.progress_points) ProgressBar progress_points;
    @BindView(R.id.tv_next_club_min_points) TextView tv_next_club_min_points;
    @BindView(R.id.tv_next_club_name) TextView tv_next_club_name;
    @BindView(R.id.tv_month_points) TextView tv_month_points;
    @BindView(R.id.tv_current_month) TextView tv_current_month;
    @BindView(R.id.tv_total_points) TextView tv_total_points;
    @BindView(R.id.tv_next_club_points) TextView tv_next_club_points;
    @BindView(R.id.ask_signin_layout) RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout) LinearLayout profile_layout;


    UserRewardsResponse userRewardsResponse;

    /**
     * The parameters are ignored and the bundle is empty, so onCreateView reads a null response.
     * For a logged-in user that leaves the profile layout visible but empty.
     */
    public static FragmentPoints newInstance(String param1, String param2) {
        FragmentPoints fragment = new FragmentPoints();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this,view);
        Utility.setAppFontWithType(root_layout,AppConstants.AppFont_Semi_Bold);
        // getArguments() must not be null here, or this line throws.
        userRewardsResponse = (UserRewardsResponse) getArguments().getSerializable("user_rewards_response");

        setProfileLayout();
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_PROGRESS_ID);
        return view;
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
            if(userRewardsResponse!=null) {
                bindData();
            }
        }else{
            // The listener is set only in the logged-out branch, and onClick acts only on this id.
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profile_layout.setVisibility(View.GONE);
        }
    }
    private void goToLogin(){
        Utility.gotoActivity(getActivity(), IntroScreenActivity.class,false, new Bundle());
    }

    private void bindData(){
        // Glide loads the image asynchronously and ties the request to the activity's lifecycle.
        Glide.with(getActivity()).load(userRewardsResponse.getUserImage()).into(img_profile);
        tv_user_name.setText(userRewardsResponse.getUserName());
        tv_current_club.setText(userRewardsResponse.getCurrentClubName());
        // Concatenating with an empty string turns each display value into text whatever its type,
        // so setText always receives a CharSequence.
        tv_current_club_min_points.setText(""+userRewardsResponse.getCurrentClubMinPointsDisplay());

        // Tint the progress layer with the next club's color
        int color = Color.parseColor(userRewardsResponse.getNextClubColor());
        // The progress drawable must be a LayerDrawable with the track at index 0 and the filled
        // part at index 1. Only index 1 is tinted, and the background fetched at index 0 is left
        // as it is. Color.parseColor throws IllegalArgumentException when the color string is not
        // in a format it accepts, such as #RRGGBB.
        LayerDrawable layerDrawable = (LayerDrawable) progress_points.getProgressDrawable();
        Drawable background = layerDrawable.getDrawable(0);
        Drawable progressDrawable = layerDrawable.getDrawable(1);
        // SRC_IN keeps the layer's shape and replaces its pixels with the parsed color.
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // The int cast truncates toward zero, so a fractional spot such as 42.7 would show as 42
        // on the bar.
        progress_points.setProgress((int)userRewardsResponse.getUserSpot());
        tv_next_club_min_points.setText(""+userRewardsResponse.getPointsToNextClubDisplay());
        // Produces a label such as "more for Gold" from the next club's name.
        tv_next_club_name.setText("more for "+userRewardsResponse.getNextClubName());

        tv_month_points.setText(""+userRewardsResponse.getMonthPointsDisplay());
        // The month text returned by Utility.firstLetterCaps is followed by " Total".
        tv_current_month.setText(Utility.firstLetterCaps(userRewardsResponse.getCurrentMonth())+" Total");
        tv_total_points.setText(""+userRewardsResponse.getTotalPointsDisplay());

        tv_next_club_points.setText(""+userRewardsResponse.getNextClubMinPointsDisplay());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ask_signin_layout) {
            goToLogin();
        }
    }
}
