/*
 * Displays a single in-app ad and handles taps on it. onCreate reads the ad from the intent
 * extras, finishes at once when there is none, and may mark ads as viewed. It then loads the image
 * with Glide, as an animated GIF when the URL ends in gif. onClick either tracks the tap and hands
 * the ad to openTarget, or simply finishes.
 */
package com.galnevel.gemcity.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.AdsPromotions.AddInternalinkActivity;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Shows one in-app ad popup: the image of the ad in the "add" extra, already loaded once by the
 * opener. Tapping the image records the click ("A", "C") and opens the ad's target (a link or a
 * product); the close icon, or a tap beside the picture, just closes it.
 */
public class InAppAd extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Set to this activity in onCreate; used for the tracking call and for opening the target.
     */
    Context activityContext;
    /**
     * Null only until onCreate reads it. When it stays null the activity finishes before any click
     * listener is set, so onClick never sees it null.
     */
    InAppAdsList inAppAdsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_ad);
        ButterKnife.bind(this);
        activityContext = this;

        // The extra is read with a plain get and a cast, so it must hold an InAppAdsList. An
        // intent with no extras, or with no "add" key, gives null.
        inAppAdsList = getIntent().getExtras() != null ? (InAppAdsList) getIntent().getExtras().get("add") : null;
        if (inAppAdsList == null) {
            // The return right after finish matters: without it, the code below would dereference
            // a null ad.
            finish();
            return;
        }
        // An ad that came from the ads call counts as seen for this session, so the home screen
        // does not ask for another one.
        if (getIntent().getBooleanExtra("from_api", false)) {
            Utility.setIsAdViewed(true);
        }

        String adUrl = inAppAdsList.getAdUrl();
        // Matches the suffix gif or GIF exactly. A mixed-case suffix, anything after the extension
        // such as a query string, or a null URL takes the plain load below.
        if (adUrl != null && (adUrl.endsWith("gif") || adUrl.endsWith("GIF"))) {
            Glide.with(this).asGif().load(adUrl).into(imgAd);
        } else {
            Glide.with(this).load(adUrl).into(imgAd);
        }

        // All three views share this activity as listener, and onClick tells them apart by id.
        imgAd.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_ad:
                // The tracking request is made before openTarget runs. openTarget catches its own
                // exceptions, so a failing target does not stop the finish below.
                APICallSingleton.getInstance(activityContext).promotionAdTrackRequest(activityContext, inAppAdsList.getAdId(), "A", "C");
                openTarget();
                // Finishing right after starting the target takes the popup off the back stack, so
                // Back from the target returns to the screen that was under the popup.
                finish();
                break;
            case R.id.img_close:
            case R.id.root_layout:
                finish();
                break;
        }
    }

    /**
     * Like the banner sections of the home screen: target type 2 opens the ad's content as a link
     * inside AddInternalinkActivity, target type 3 opens the product through Utility.notifyIntent.
     * Other types only record the click.
     */
    private void openTarget() {
        try {
            if (inAppAdsList.getTargetTypeId() == 2) {
                String initUrl = inAppAdsList.getTargetContent();
                if (!initUrl.startsWith("http")) {
                    initUrl = "https://" + initUrl;
                }
                Bundle args = new Bundle();
                args.putString("link", initUrl);
                args.putString("name", inAppAdsList.getAdTitle());
                Utility.gotoActivity(activityContext, AddInternalinkActivity.class, false, args);
            } else if (inAppAdsList.getTargetTypeId() == 3) {
                // The product case passes the target content as a string, with
                // AppConstants.A_POP_UP and the other arguments as they stand, and starts the
                // returned intent from this activity.
                Intent intent = Utility.notifyIntent(activityContext, "product", "" + inAppAdsList.getTargetContent(),
                        0, AppConstants.A_POP_UP, false);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
