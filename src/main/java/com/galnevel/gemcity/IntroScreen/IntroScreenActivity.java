/*
 * Shows three choices and hands each one to LoginActivity through the shared mode constants, which
 * LoginActivity reads back from the extra. The screen keeps no state beyond its bound views.
 */
package com.galnevel.gemcity.IntroScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Login.LoginActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * First screen for a user who is not signed in: sign in, sign up, or browse the store as a guest.
 * Each choice opens LoginActivity with the matching mode in the "login_mode" extra, in place of
 * this screen (LoginActivity comes back here on Back).
 */
public class IntroScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Public so that LoginActivity uses the same key and values; a change here changes what
     * LoginActivity receives.
     */
    public static final String LOGIN_MODE = "login_mode";
    public static final String MODE_SIGNIN = "signin";
    public static final String MODE_SIGNUP = "signup";
    public static final String MODE_BROWSE = "browse";

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.tv_intro_text)
    TextView tvIntroText;
    @BindView(R.id.btn_signin)
    Button btnSignin;
    @BindView(R.id.btn_signup)
    Button btnSignup;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;

    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);

        // tvIntroTitle and tvIntroText get no listener, so only these three views reach onClick.
        btnSignin.setOnClickListener(this);
        btnSignup.setOnClickListener(this);
        tvBrowse.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh bundle on each tap carries exactly one mode; the three cases differ only in that
        // value.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_signin:
                bundle.putString(LOGIN_MODE, MODE_SIGNIN);
                Utility.gotoActivity(activityContext, LoginActivity.class, true, bundle);
                break;
            case R.id.btn_signup:
                bundle.putString(LOGIN_MODE, MODE_SIGNUP);
                Utility.gotoActivity(activityContext, LoginActivity.class, true, bundle);
                break;
            // Browse still goes through LoginActivity, whose onCreate sends the guest login at
            // once when it reads this mode.
            case R.id.tv_browse:
                bundle.putString(LOGIN_MODE, MODE_BROWSE);
                Utility.gotoActivity(activityContext, LoginActivity.class, true, bundle);
                break;
        }
    }
}
