/*
 * Shows a sign-in prompt screen with a themed status bar and toolbar, the title "Sign In" and the
 * cart icon hidden. The back arrow closes the screen, and tapping the sign-in area opens
 * IntroScreenActivity through Utility.gotoActivity with an empty Bundle.
 */
package com.galnevel.eastside.Utility;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.R;

public class SignInAskActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.layout_signin)
    RelativeLayout layoutSignin;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        // Must run after setContentView and before any bound field is used; until then the view
        // fields are null.
        ButterKnife.bind(this);

        // Kept so the click handler can pass this activity as the Context to Utility.gotoActivity.
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        imgNavBack.setOnClickListener(this);
        layoutSignin.setOnClickListener(this);

        tvToolbarTitle.setText("Sign In");

        imgCart.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutSignin,AppConstants.AppFont_Semi_Bold);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back arrow and the sign-in layout have this listener; any other id falls
        // through and does nothing.
        switch (id){

            case R.id.img_nav_back:

                finish();

                break;

            case R.id.layout_signin:

                Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());

                break;

        }

    }

}
