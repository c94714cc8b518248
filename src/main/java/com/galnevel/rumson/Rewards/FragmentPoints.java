/*
 * Shows the user's rewards progress, or a sign-in prompt when no one is logged in. onCreateView
 * binds the views, reads a UserRewardsResponse from the arguments and calls setProfileLayout. That
 * method shows one of the two panels and, when data is present, has bindData fill in the name,
 * club, point totals and a tinted progress bar. Tapping the prompt opens the intro screen through
 * onClick.
 */
package com.galnevel.rumson.Rewards;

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
import com.galnevel.rumson.IntroScreen.IntroScreenActivity;
import com.galnevel.rumson.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

public class FragmentPoints extends Fragment implements View.OnClickListener {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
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

    /**
     * Read only from the arguments; this fragment sends no request of its own, so the panel shows
     * only what was passed in.
     */
    UserRewardsResponse userRewardsResponse;

    @BindView(R.id.tv_next_club_points)
    TextView tv_next_club_points;

    public FragmentPoints() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored. onCreateView reads "user_rewards_response" from this bundle,
     * and a missing entry leaves the profile panel unfilled.
     */
    public static FragmentPoints newInstance(String param1, String param2) {
        FragmentPoints fragment = new FragmentPoints();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this , view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);

        Bundle bundle = getArguments();
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        setProfileLayout();
        Utility.setBlueconicPageViewValue(getActivity() , AppConstants.BL_REW_PROGRESS_ID);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.destroyPlugins();
    }

    private void setProfileLayout() {
        // The login flag, not the response, picks the panel: a logged-in user with a null response
        // sees the profile panel with only its layout defaults.
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            askSignInLayout.setVisibility(View.GONE);
            profile_layout.setVisibility(View.VISIBLE);
            if (userRewardsResponse != null) {
                bindData();
            }
        } else {
            // The click listener is attached only in the signed-out case, so onClick fires only
            // while the prompt is visible.
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profile_layout.setVisibility(View.GONE);
        }
    }

    private void goToLogin() {
        Bundle bundle = new Bundle();
        Utility.gotoActivity(getActivity(), IntroScreenActivity.class, false, bundle);
    }

    private void bindData() {
        Glide.with(getActivity()).load(userRewardsResponse.getUserImage()).into(img_profile);
        tv_user_name.setText(userRewardsResponse.getUserName());
        tv_current_club.setText(userRewardsResponse.getCurrentClubName());
        // Concatenating with "" turns each display value into text, and a null value prints as
        // "null".
        tv_current_club_min_points.setText(""+userRewardsResponse.getCurrentClubMinPointsDisplay());

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // other text, so a bad colour stops bindData here, before the remaining texts are set.
        int color=Color.parseColor(userRewardsResponse.getNextClubColor());
        LayerDrawable layerDrawable=(LayerDrawable) progress_points.getProgressDrawable();
        Drawable backgroundDrawable=layerDrawable.getDrawable(0);

        // Only layer 1 of the bar's layered drawable is tinted; SRC_IN keeps that layer's shape
        // and replaces its colour with the next club's colour.
        Drawable progressDrawable=layerDrawable.getDrawable(1);
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // The cast truncates the user's position, and the bar's maximum set in the layout decides
        // how much of the bar that fills.
        progress_points.setProgress((int)userRewardsResponse.getUserSpot());

        tv_next_club_min_points.setText(""+userRewardsResponse.getPointsToNextClubDisplay());
        // Builds the caption shown after the points figure; for example, a next club named Gold
        // gives "more for Gold".
        tv_next_club_name.setText("more for "+userRewardsResponse.getNextClubName());
        tv_month_points.setText(""+userRewardsResponse.getMonthPointsDisplay());
        tv_current_month.setText(Utility.firstLetterCaps(userRewardsResponse.getCurrentMonth())+" Total");
        tv_total_points.setText(""+userRewardsResponse.getTotalPointsDisplay());
        tv_next_club_points.setText(""+userRewardsResponse.getNextClubMinPointsDisplay());
    }

    /**
     * Only the sign-in prompt registers this listener, so the switch has a single case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ask_signin_layout:
                goToLogin();
                break;
        }
    }
}
