/*
 * Shows the signed-in user's rewards progress: photo, name, current and next club, a tinted
 * progress bar and point totals. All of it comes from a UserRewardsResponse passed in the
 * arguments, and this fragment makes no requests. After ButterKnife binds the views,
 * setProfileLayout checks the stored login flag. If set, it shows the profile panel and fills it.
 * Otherwise it shows a sign-in prompt whose click opens the intro screen.
 */
package com.galnevel.frontier.Rewards;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Acts as click listener for the sign-in prompt only.
 */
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

    @BindView(R.id.tv_next_club_points)
    TextView tv_next_club_points;

    /**
     * Read from the arguments and possibly null, in which case the profile panel keeps its layout
     * defaults.
     */
    UserRewardsResponse userRewardsResponse;

    public static FragmentPoints newInstance(String param1, String param2) {
        FragmentPoints fragment = new FragmentPoints();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points, container, false);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Bundle bundle = getArguments();
        // getArguments() must be non-null here, because it is dereferenced directly.
        userRewardsResponse = (UserRewardsResponse) bundle.getSerializable("user_rewards_response");
        // Must run after binding and after reading the response, because it touches views and the
        // response.
        setProfileLayout();
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_REW_PROGRESS_ID);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.destroyPlugins();
    }

    private void setProfileLayout() {
        // When logged in, the profile panel is shown, but it is filled only if a response was
        // supplied.
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            askSignInLayout.setVisibility(View.GONE);
            profile_layout.setVisibility(View.VISIBLE);
            if (userRewardsResponse != null) {
                bindData();
            }

        } else {
            // The click listener is attached only in the logged-out branch, which is the only time
            // the prompt is visible.
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profile_layout.setVisibility(View.GONE);
        }
    }

    private void goToLogin() {
        Utility.gotoActivity(getActivity(), IntroScreenActivity.class, false, new Bundle());
    }

    // Bind UserRewards Data with User Interface
    private void bindData() {
        // Glide loads the user image asynchronously into the profile image view.
        Glide.with(getActivity()).load(userRewardsResponse.getUserImage()).into(img_profile);
        tv_user_name.setText(userRewardsResponse.getUserName());
        tv_current_club.setText(userRewardsResponse.getCurrentClubName());
        // Prefixing "" turns the getter's value into a String, so setText takes the text overload
        // rather than treating a number as a resource id.
        tv_current_club_min_points.setText("" + userRewardsResponse.getCurrentClubMinPointsDisplay());
        // parseColor accepts forms such as "#FF8800" and throws on text it cannot parse.
        int nextClubcolor = Color.parseColor(userRewardsResponse.getNextClubColor());
        // Assumes the progress drawable is a LayerDrawable with at least two layers, of which
        // index 1 is the filled part.
        LayerDrawable layerDrawable = (LayerDrawable) progress_points.getProgressDrawable();
        Drawable backgroundProgress = layerDrawable.getDrawable(0);
        Drawable progressProgress = layerDrawable.getDrawable(1);
        // SRC_IN keeps the fill's shape and alpha while replacing its colour with the next club's
        // colour.
        progressProgress.setColorFilter(nextClubcolor, PorterDuff.Mode.SRC_IN);
        // The cast truncates the value, so 42.7 becomes 42, which is then measured against the
        // bar's maximum.
        progress_points.setProgress((int) userRewardsResponse.getUserSpot());
        tv_next_club_min_points.setText("" + userRewardsResponse.getPointsToNextClubDisplay());
        // A next club named Gold reads "more for Gold".
        tv_next_club_name.setText("more for " + userRewardsResponse.getNextClubName());
        tv_month_points.setText("" + userRewardsResponse.getMonthPointsDisplay());
        // Appends " Total" to the month name after it passes through Utility.firstLetterCaps.
        tv_current_month.setText(Utility.firstLetterCaps(userRewardsResponse.getCurrentMonth()) + " Total");
        tv_total_points.setText("" + userRewardsResponse.getTotalPointsDisplay());
        tv_next_club_points.setText("" + userRewardsResponse.getNextClubMinPointsDisplay());
    }

    @Override
    public void onClick(View v) {
        // Only the sign-in prompt's id is handled, and any other view is ignored.
        switch (v.getId()) {
            case R.id.ask_signin_layout:
                goToLogin();
                break;
        }
    }
}
