/*
 * Loads one event by id through the API singleton and fills the screen when the reply arrives
 * through the shared observers. onCreate registers with EventDetailObserver and ErrorObserver
 * before sending the request. update moves each notification onto the UI thread, hides the
 * progress dialog, and then either binds the event or shows an error alert. onDestroy unregisters,
 * so later notifications no longer reach this activity.
 */
package com.galnevel.gemcity.Events;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.EventDetailObserver;
import com.galnevel.gemcity.Pojo.Response.Event.EventResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Keys;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

/**
 * Details of a store event, opened from a promotion of the home screen that has no promotion
 * type; the event id comes in the "EventId" extra. Shows the event's picture, title, date and
 * time, place and its HTML description.
 */
public class EventDetails extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.img_event)
    ImageView imgEvent;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_event_date)
    TextView tvEventDate;
    @BindView(R.id.tv_event_location)
    TextView tvEventLocation;
    @BindView(R.id.webview_event_desc)
    WebView webViewEventDesc;

    /**
     * Simply the activity itself, kept for the Utility helpers that take a Context.
     */
    Context activityContext;
    int eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_EVENT_DETAIL_ID);
        Utility.addBlueconicScreenName(this, AppConstants.BL_EVENT_CLICK);
        // Registration comes before the request, so a reply cannot arrive before this activity is
        // listening.
        addObservers();

        tvToolbarTitle.setText("Event Details");
        imgCart.setVisibility(View.GONE);
        imgNavBack.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        // The content stays hidden until the event details arrive.
        mainLayout.setVisibility(View.GONE);

        // Falls back to 0 when the extra is absent, and the request is still sent with that id.
        eventId = getIntent().getIntExtra(Keys.EVENT_ID, 0);
        if (Utility.isNetworkConnected(activityContext)) {
            // The dialog stays up until update receives a notification from either observer.
            Utility.showORHideDialog(true, "");
            APICallSingleton.getInstance(activityContext).makeEventDetailRequest(activityContext, eventId);
        } else {
            // Offline, no request is made: the content stays hidden and only the toast appears.
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    private void addObservers() {
        EventDetailObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        EventDetailObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    private void bindData(EventResponse event) {
        tvEventName.setText(event.getEventTitle());
        // Example: a date D and a time T show as "D, T". With no date only T shows, and with
        // neither the line is empty.
        String date = event.getEventDate() == null ? "" : event.getEventDate();
        if (!TextUtils.isEmpty(event.getEventTime())) {
            date = date + (date.isEmpty() ? "" : ", ") + event.getEventTime();
        }
        tvEventDate.setText(date);
        // The location and image views collapse when their value is empty, so no blank gap is
        // left.
        if (!TextUtils.isEmpty(event.getEventLocation())) {
            tvEventLocation.setText(event.getEventLocation());
            tvEventLocation.setVisibility(View.VISIBLE);
        } else {
            tvEventLocation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(event.getEventImage())) {
            // Glide is tied to this activity, so the load follows the activity's lifecycle.
            Glide.with(this).load(event.getEventImage()).into(imgEvent);
            imgEvent.setVisibility(View.VISIBLE);
        } else {
            imgEvent.setVisibility(View.GONE);
        }
        // Transparent, so the layout's background shows behind the description.
        webViewEventDesc.setBackgroundColor(Color.TRANSPARENT);
        String description = event.getEventDescription() == null ? "" : event.getEventDescription();
        // The description goes into the body as markup, so its tags are rendered rather than shown
        // as text.
        webViewEventDesc.loadDataWithBaseURL(null, "<html><body>" + description + "</body></html>", "text/html", "UTF-8", null);
        // The content is revealed only after every field has been filled.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Views are touched below, so the work is posted to the UI thread; if already on it,
        // runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof EventDetailObserver) {
                    Utility.showORHideDialog(false, "");
                    EventResponse eventResponse = (EventResponse) data;
                    // A null payload counts as a failed load, and the content stays hidden.
                    if (eventResponse != null) {
                        bindData(eventResponse);
                    } else {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    }
                }
                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null error only hides the dialog and shows no alert.
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is given this listener.
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the shared observers from calling into a destroyed activity.
        deleteObservers();
    }
}
