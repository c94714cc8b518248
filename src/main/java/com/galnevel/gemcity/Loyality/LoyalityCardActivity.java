/*
 * Loads and saves the card through APICallSingleton, and replies reach update through the shared
 * LoyalityCardObserver and ErrorObserver. onCreate sends a detail request at once; the save button
 * sends the same request plus the typed number. Both replies come through the same observer. The
 * isUpdating flag, set only before a save, is what tells update whether a reply answers a save and
 * should show its messages.
 */
package com.galnevel.gemcity.Loyality;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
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

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.LoyalityCardObserver;
import com.galnevel.gemcity.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.gemcity.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

/**
 * The store loyalty card on the user's account: its number, barcode and points when one is
 * saved, and a field to add or change the card number.
 */
public class LoyalityCardActivity extends AppCompatActivity implements View.OnClickListener, Observer {

    /**
     * The activity itself, passed wherever the utilities and API calls take a Context.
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
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    @BindView(R.id.tv_loyalty_card_number)
    TextView tvLoyaltyCardNumber;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.tv_loyalty_points)
    TextView tvLoyaltyPoints;
    @BindView(R.id.edt_loyalty_card_number)
    EditText edtLoyaltyCardNumber;
    @BindView(R.id.btn_save_card)
    Button btnSaveCard;

    /**
     * True only between a save request and its LoyalityCardObserver reply; a load reply always
     * finds it false.
     */
    boolean isUpdating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyality_card);
        ButterKnife.bind(this);
        activityContext = this;
        addObservers();
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnSaveCard);
        tvToolbarTitle.setText("Loyalty Card");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        btnSaveCard.setOnClickListener(this);
        // Hidden until a reply carries a card number, so an account with no card shows only the
        // entry field.
        cardLayout.setVisibility(View.GONE);

        // Cleared before the first request, so the load reply is read as a load and not as a save.
        isUpdating = false;
        Utility.showORHideDialog(true, "");
        // The detail request carries only what getLoyalityRequest sets, with no card number.
        APICallSingleton.getInstance(activityContext).makeGetLoyalityCardDetail(activityContext, getLoyalityRequest());
    }

    private void addObservers() {
        LoyalityCardObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        LoyalityCardObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Builds a fresh request on every call from preferences, so each save carries the current
     * session, store and user ids.
     */
    private LoyalityRequest getLoyalityRequest() {
        LoyalityRequest request = new LoyalityRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // The device id is the platform's Settings.Secure.ANDROID_ID for this device.
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        return request;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.btn_save_card: {
                String cardNumber = edtLoyaltyCardNumber.getText().toString().trim();
                // A blank or all-space entry is refused with a field error, and no request is
                // sent.
                if (TextUtils.isEmpty(cardNumber)) {
                    edtLoyaltyCardNumber.setError("Please enter loyalty card number");
                    return;
                }
                Utility.HideKeyboard(this);
                LoyalityRequest request = getLoyalityRequest();
                request.setLoyaltyCardNumber(cardNumber);
                // Set before the request is sent, so update reads the reply as a save result.
                isUpdating = true;
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeUpdateLoyalityCardDetail(activityContext, request);
                break;
            }
        }
    }

    private void setCardData(LoyalityResponse loyalityResponse) {
        // An empty number hides the whole card block, for example after a load for an account
        // without a card.
        if (!TextUtils.isEmpty(loyalityResponse.getLoyaltyCardNumber())) {
            cardLayout.setVisibility(View.VISIBLE);
            tvLoyaltyCardNumber.setText(loyalityResponse.getLoyaltyCardNumber());
            // Points are shown with a fixed suffix, so 120 becomes "120 Points".
            tvLoyaltyPoints.setText(loyalityResponse.getPoints() + " Points");
            // The entry field is filled with the current number so the user can edit it.
            edtLoyaltyCardNumber.setText(loyalityResponse.getLoyaltyCardNumber());
            if (!TextUtils.isEmpty(loyalityResponse.getBarcodeImage())) {
                imgBarcode.setVisibility(View.VISIBLE);
                Glide.with(activityContext).load(loyalityResponse.getBarcodeImage()).into(imgBarcode);
            } else {
                // Without a barcode URL the image is hidden, not left showing an earlier barcode.
                imgBarcode.setVisibility(View.GONE);
            }
        } else {
            cardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utility.showORHideDialog(false, "");
                // A null reply changes nothing beyond hiding the dialog.
                if (observable instanceof LoyalityCardObserver && data != null) {
                    LoyalityResponse loyalityResponse = (LoyalityResponse) data;
                    // On a plain load any error message is ignored and the data is shown. Only a
                    // save shows the error as an alert, and it leaves the card view unchanged.
                    if (isUpdating && !TextUtils.isEmpty(loyalityResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Loyalty Card", loyalityResponse.getErrorMessage(), false);
                    } else {
                        setCardData(loyalityResponse);
                        // A successful save redraws the card from the reply, then shows the
                        // success message.
                        if (isUpdating && !TextUtils.isEmpty(loyalityResponse.getSuccessMessage())) {
                            Utility.showStatusAlert(activityContext, "S", "Loyalty Card", loyalityResponse.getSuccessMessage(), true);
                        }
                    }
                    // Cleared after every card reply, so the next reply counts as a load unless a
                    // new save starts.
                    isUpdating = false;
                }
                // Checked independently of the card reply. Any ErrorObserver notification shows
                // only a generic toast.
                if (observable instanceof ErrorObserver) {
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
            }
        });
    }

    private void closeActivity() {
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }
}
