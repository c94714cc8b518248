/*
 * Sign-in goes through shared observer singletons instead of callbacks. onCreate registers this
 * activity with SpecsLoginObserver and SpecsErrorObserver, and keyClubLogin sends the request
 * through SpecsAPICallSingleton. update receives the reply, moves to the UI thread, parses it, and
 * either saves and shows the number or shows an alert. The saved source id in
 * SharedPrefencesSingleton is the only state that decides which of the two layouts is visible.
 * Observers are removed on close and again in onDestroy.
 */
package com.galnevel.gemcity.Loyality;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Observers.Specs.SpecsErrorObserver;
import com.galnevel.gemcity.Observers.Specs.SpecsLoginObserver;
import com.galnevel.gemcity.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.gemcity.SpecsApiManager.SpecsAPICallSingleton;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Observable;
import java.util.Observer;

/**
 * The Key Club membership. A saved Key Club number (the source id kept at the Key Club sign-in)
 * is shown; without one the user signs in to the Key Club (Specs) site with email and password,
 * and the number that comes back is saved and shown.
 */
public class KeyClubActivity extends AppCompatActivity implements View.OnClickListener, Observer {

    /**
     * The activity itself, kept for the utility, preference and API calls that take a Context.
     */
    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.key_club_layout)
    LinearLayout keyClubLayout;
    @BindView(R.id.tv_key_club_number)
    TextView tvKeyClubNumber;
    @BindView(R.id.key_club_login_layout)
    LinearLayout keyClubLoginLayout;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_key_club_login)
    Button btnKeyClubLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_club);
        ButterKnife.bind(this);
        activityContext = this;
        // Registers before any request can be sent, so no reply to keyClubLogin is missed.
        addObservers();
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnKeyClubLogin);
        tvToolbarTitle.setText("Key Club");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        btnKeyClubLogin.setOnClickListener(this);

        // Zero or below means no number is saved. A stored 0 shows the sign-in form; a stored
        // 12345 shows that number.
        long keyClubNumber = SharedPrefencesSingleton.getInstance(activityContext).getSourceId();
        if (keyClubNumber > 0) {
            showKeyClubNumber(keyClubNumber);
        } else {
            keyClubLayout.setVisibility(View.GONE);
            keyClubLoginLayout.setVisibility(View.VISIBLE);
            // The sign-in email starts as the account email saved in preferences.
            edtEmail.setText(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        }
    }

    private void addObservers() {
        SpecsLoginObserver.getSharedInstance().addObserver(this);
        SpecsErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called from both closeActivity and onDestroy. With java.util.Observable, removing an
     * observer that is not registered does nothing, so the second call finds nothing to remove.
     */
    private void deleteObservers() {
        SpecsLoginObserver.getSharedInstance().deleteObserver(this);
        SpecsErrorObserver.getSharedInstance().deleteObserver(this);
    }

    private void showKeyClubNumber(long keyClubNumber) {
        keyClubLayout.setVisibility(View.VISIBLE);
        keyClubLoginLayout.setVisibility(View.GONE);
        // setText has no long overload, so the number is turned into text by concatenating it with
        // an empty string.
        tvKeyClubNumber.setText("" + keyClubNumber);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.btn_key_club_login:
                keyClubLogin();
                break;
        }
    }

    private void keyClubLogin() {
        // The email is trimmed, but the password is sent exactly as typed, so leading or trailing
        // spaces stay part of it.
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // Only the first empty field gets an error, and nothing is sent. With both email and
        // password empty, only the email is marked.
        if (TextUtils.isEmpty(email)) {
            edtEmail.setError("Please enter email");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            edtPassword.setError("Please enter password");
            return;
        }
        Utility.HideKeyboard(this);
        SpecsLoginRequest specsLoginRequest = new SpecsLoginRequest();
        // The key read from preferences is set on the request together with the typed credentials.
        specsLoginRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        specsLoginRequest.setEmail(email);
        specsLoginRequest.setPassword(password);
        // update hides this progress dialog for every notification, success or error.
        Utility.showORHideDialog(true, "");
        SpecsAPICallSingleton.getInstance(activityContext);
        SpecsAPICallSingleton.makeSpecsLoginRequest(activityContext, specsLoginRequest);
    }

    /**
     * The Key Club message of a refused sign-in ("message" or "Message"), else the generic one.
     */
    private String getSpecsMessage(JsonElement jsonElement) {
        // Only a JSON object is searched; null, an array or a bare value goes straight to the
        // generic string. Keys are tried in order, so "message" wins when both are present. A key
        // whose value is a nested object or array is skipped.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            for (String key : new String[]{"message", "Message"}) {
                if (jsonObject.has(key) && jsonObject.get(key).isJsonPrimitive()) {
                    return jsonObject.get(key).getAsString();
                }
            }
        }
        return getString(R.string.oops_weng_wrong);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // runOnUiThread runs this at once when already on the UI thread and otherwise posts it, so
        // all view work below happens on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utility.showORHideDialog(false, "");
                // The two checks are independent. A SpecsErrorObserver notification skips parsing
                // and only shows a toast.
                if (observable instanceof SpecsLoginObserver) {
                    JsonElement jsonElement = (JsonElement) data;
                    try {
                        // A null data, a reply that is not an object, or a Gson mismatch throws
                        // here and lands in the catch. The catch still shows getSpecsMessage,
                        // which for null is the generic string.
                        SpecsLoginResponse specsLoginResponse = new Gson().fromJson(jsonElement.getAsJsonObject(), SpecsLoginResponse.class);
                        // Every level of the nested data must be present and the number must be
                        // above zero. A reply whose inner number is 0 is treated as a refusal, and
                        // its message is shown.
                        if (specsLoginResponse.getData() != null && specsLoginResponse.getData().getData() != null
                                && specsLoginResponse.getData().getData().getKeyClubNumber() > 0) {
                            long keyClubNumber = specsLoginResponse.getData().getData().getKeyClubNumber();
                            // Saving it as the source id is what makes onCreate show the number
                            // directly next time.
                            SharedPrefencesSingleton.getInstance(activityContext).saveSourceId(keyClubNumber);
                            showKeyClubNumber(keyClubNumber);
                        } else {
                            Utility.showStatusAlert(activityContext, "E", "Key Club", getSpecsMessage(jsonElement), false);
                        }
                    } catch (Exception e) {
                        Utility.showStatusAlert(activityContext, "E", "Key Club", getSpecsMessage(jsonElement), false);
                    }
                }
                if (observable instanceof SpecsErrorObserver) {
                    Utility.showToast(getString(R.string.oops_weng_wrong), activityContext);
                }
            }
        });
    }

    private void closeActivity() {
        // Observers are removed before finish, so a reply that arrives later is not delivered to
        // this activity.
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the toolbar's back arrow.
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }
}
