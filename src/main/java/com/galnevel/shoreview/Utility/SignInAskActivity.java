/*
 * Shows a sign-in prompt screen with a themed toolbar whose cart icon is hidden. Tapping back
 * closes the screen. Tapping the sign-in area opens IntroScreenActivity through
 * Utility.gotoActivity with an empty bundle.
 */
package com.galnevel.shoreview.Utility;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.R;

/**
 * Asks the user to sign in
 */

public class SignInAskActivity extends AppCompatActivity implements View.OnClickListener {


    Context activityContext;
    @BindView(R.id.layout_signin)
    RelativeLayout layoutSignin;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    /**
     * Method will be called when activity will be launched
     * and do following
     * ->Set layout and bind button
     * ->Apply theme on toobar
     * ->Set title
     * ->Set OnClick listner on view
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        // Must come right after setContentView: the bound fields are null until this runs, and
        // every later line uses them.
        ButterKnife.bind(this);
        // Kept for the click handler, which passes it to Utility.gotoActivity.
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        layoutSignin.setOnClickListener(this);
        tvToolbarTitle.setText("Sign In");
        imgCart.setVisibility(View.GONE);
        // Runs after the views are bound, so the font applies to the inflated sign-in layout.
        Utility.setAppFontWithType(layoutSignin, AppConstants.AppFont_Semi_Bold);
    }


    /**
     * Handle button click callbacks **/
    @Override
    public void onClick(View view) {
        // Only the back icon and sign-in layout have this listener, so any other id does nothing.
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();

                break;
            case R.id.layout_signin:
                Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                break;

        }


    }
}
