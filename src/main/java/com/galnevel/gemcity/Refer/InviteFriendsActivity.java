/*
 * Screen that lets the user invite friends by SMS, by email or through a separate share screen,
 * reporting each invite to the server. onCreate binds the views, registers this activity with
 * three shared observables and requests the invite details. The reply arrives through update(),
 * which stores inviteResponse and builds inviteMessage from its message text and download link.
 * Each invite tap in onClick builds a UserInviteRequest whose media field names the channel and
 * sends it. The server's reward reply also comes back through update() and is shown as an alert.
 */
package com.galnevel.gemcity.Refer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.InviteFriendsObserver;
import com.galnevel.gemcity.Observers.InviteObserver;
import com.galnevel.gemcity.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.gemcity.Pojo.Response.Invite.InviteResponse;
import com.galnevel.gemcity.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;
import com.google.gson.Gson;

import java.util.Observable;
import java.util.Observer;

public class InviteFriendsActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    Context activityContext;
    @BindView(R.id.tv_invite_sub_heading)
    TextView tvInviteSubHeading;
    @BindView(R.id.layout_msg)
    LinearLayout layoutMsg;
    @BindView(R.id.layout_mail)
    LinearLayout layoutMail;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;
    /**
     * Permissions asked for together, under request code 200.
     */
    String[] perms = {Manifest.permission.READ_CONTACTS,Manifest.permission.READ_PHONE_STATE };
    private String inviteMessage;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    /**
     * Last invite details received from the server; null until the first reply.
     */
    InviteResponse inviteResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Binding must follow setContentView so the bound ids exist in the window.
        ButterKnife.bind(this);
        activityContext = InviteFriendsActivity.this;
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        tvToolbarTitle.setText("Invite Friends");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgCart.setVisibility(View.GONE);
        // Observers are registered before the detail request goes out, so a quick reply still
        // reaches update().
        addObservers();
        imgNavBack.setOnClickListener(this);
        // inviteMessage and inviteResponse stay null until InviteFriendsObserver delivers the
        // reply. Until then, a tap sends a null text.
        APICallSingleton.getInstance(activityContext).makeGetInviteDetail(activityContext);
        init();
    }

    public void init() {
        layoutMsg.setOnClickListener(this);
        layoutMail.setOnClickListener(this);
        layoutOther.setOnClickListener(this);
    }

    private void addObservers() {
        InviteFriendsObserver.getSharedInstance().addObserver(this);
        InviteObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }
    private void deleteObservers() {
        InviteFriendsObserver.getSharedInstance().deleteObserver(this);
        InviteObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }
    @Override
    protected void onDestroy() {
        // Unregistering comes first; otherwise the shared observables keep a reference to this
        // activity and keep calling update() on it after it is destroyed.
        deleteObservers();
        super.onDestroy();
    }
    @Override
    public void onClick(View view) {
        // The bundle is built on every tap but is only passed on in the layout_other branch.
        Bundle bundle = new Bundle();
        // Gson turns a null response into the string "null", so ShareActivity receives "null" if
        // the details have not arrived yet.
        bundle.putString("InviteModel", ""+new Gson().toJson(inviteResponse));
        bundle.putString("InviteMessage", inviteMessage);

        UserInviteRequest request=new UserInviteRequest();
        request.setToWhom("");
        // Each invite branch reports one contact with an empty recipient; only the media value
        // differs.
        request.setNumberOfContacts("1");
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.layout_msg:
                // Opens the messaging app with no recipient and the invite text prefilled through
                // the sms_body extra.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("sms:"));
                sendIntent.putExtra("sms_body", inviteMessage);
                startActivity(sendIntent);
                request.setMedia("SMS");
                ForterSDK.getInstance().trackAction(TrackType.TAP, "INVITE_FRIENDS_MESSAGE");
                // Here the messaging app is started before the invite is reported; the other two
                // branches report first.
                APICallSingleton.getInstance(activityContext).makeUserInvite(activityContext, request);
                break;
            case R.id.layout_mail:
                request.setMedia("Email");
                ForterSDK.getInstance().trackAction(TrackType.TAP, "INVITE_FRIENDS_MAIL");
                APICallSingleton.getInstance(activityContext).makeUserInvite(activityContext, request);
                shareUsingEmail();
                break;
            case R.id.layout_other:
                request.setMedia("Other");
                APICallSingleton.getInstance(activityContext).makeUserInvite(activityContext, request);
                ForterSDK.getInstance().trackAction(TrackType.TAP, "INVITE_FRIENDS_OTHER");
                Utility.gotoActivity(activityContext, ShareActivity.class, false, bundle);
                break;
        }
    }

    public void shareUsingEmail(){
        // A mailto URI with no address lets the user pick recipients in the mail app.
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","", null));
        // The null check means a tap before the reply sends no subject instead of throwing.
        mIntent.putExtra(Intent.EXTRA_SUBJECT, inviteResponse == null ? null : inviteResponse.getSubjectForInvite());
        mIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
        mIntent.putExtra(Intent.EXTRA_RETURN_RESULT,true);
        // Request code 200 is the same number used for permissions; onActivityResult only passes
        // through to super, so the result goes unused here.
        startActivityForResult(mIntent,200);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void update(Observable observable, final Object o) {
        // Posting to the UI thread lets the alert and field updates run there whichever thread
        // sends the notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The observable's type says what o holds; each cast relies on that observable
                // sending only its own response type.
                if (observable instanceof InviteFriendsObserver) {
                    inviteResponse = (InviteResponse) o;
                    Log.d("FriendsResponse",""+new Gson().toJson(inviteResponse));
                    // The text and link are joined with one space; for example "Join me" and link
                    // L give "Join me L".
                    inviteMessage =inviteResponse.getMessageForInvite() + " "+inviteResponse.getDownloadLink();

                }
                if (observable instanceof InviteObserver){

                    UserInviteResponse response= (UserInviteResponse) o;
                    // Shows the server's reward text under the title "Rewards", styled by the
                    // returned message type.
                    Utility.showStatusAlert(activityContext, response.getMessageType(), "Rewards", response.getRewardMessage(), false);
                    Log.d("GetRewardMessage",""+response.getRewardMessage());
                }

                else if (observable instanceof ErrorObserver) {

                }
            }
        });
    }

    private boolean canMakeSmores() {
        // True on API 23 and above, where dangerous permissions are granted at run time.
        return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Requests every permission in perms when the given one is not granted; below API 23 it only
     * wires the click handlers again.
     */
    private void hasPermission(String permission) {

        if (canMakeSmores()) {
            try {
                if (ActivityCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, perms, 200);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            init();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode==200) {
            // grantResults follows the order of perms, so index 0 is the READ_CONTACTS result.
            boolean phone = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (phone) {
                init();
            }
        }
    }
}
