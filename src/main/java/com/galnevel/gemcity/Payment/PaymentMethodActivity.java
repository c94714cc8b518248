/*
 * Lists the user's saved payment cards and drives three server calls from them: list, card set-up
 * and delete. Each call is started through APICallSingleton with the progress dialog shown. Its
 * reply comes back later through a shared Observable that calls update, which hides the dialog and
 * acts by the observable's type. The observers are attached in onResume and removed in onPause,
 * and onResume also refetches the list, so the screen reloads every time it comes back to the
 * front. paymentCardList is replaced by each list reply and is the same list the adapter draws, so
 * row positions from the adapter index straight into it.
 */
package com.galnevel.gemcity.Payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Cart.CartCardAvsDeleteDianloue;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.PaymentCardDeleteObserver;
import com.galnevel.gemcity.Observers.PaymentErrorObserver;
import com.galnevel.gemcity.Observers.PaymentMethodsObserver;
import com.galnevel.gemcity.Observers.PaymentSetupCardObserver;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardLst;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The saved payment cards. "Add card" asks the gateway for a card set-up page and opens it in
 * PaymentAddSetUpWebViewActivity; the list is fetched again when that page closes. The delete
 * icon asks first and then deletes the card. Opened from checkout ("from_cart_checkout") the rows
 * have no delete icon and a tap goes back to the cart with "from_cards_to_checkout" and the card
 * payment type.
 */
public class PaymentMethodActivity extends AppCompatActivity implements View.OnClickListener, Observer, PaymentCardsAdapter.ListAdapterListener, CartCardAvsDeleteDianloue.DeleteListner {

    /**
     * PaymentTypeId of a card payment, sent back to checkout as "payment_type".
     */
    public static final int CARD_PAYMENT_TYPE = 1;

    /**
     * Set to this activity in onCreate; used as the Context for API calls, dialogs and the
     * adapter.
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
    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecyclerView;
    @BindView(R.id.tv_no_cards)
    TextView tvNoCards;
    @BindView(R.id.btn_add_card)
    Button btnAddCard;

    /**
     * Read once in onCreate from the "from_cart_checkout" extra, false when the extra is absent;
     * it sets the adapter's row mode and decides whether a row tap returns a result.
     */
    boolean fromCartCheckout;
    /**
     * Starts empty and is replaced, not edited, by each list reply; positions passed to
     * onCardClickListener index into it, so it must stay the list given to the current adapter.
     */
    List<PaymentCardLst> paymentCardList = new ArrayList<>();

    /**
     * setContentView must run before ButterKnife.bind, because the binding looks the views up in
     * the window's decor view and throws if a required view is missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnAddCard);
        tvToolbarTitle.setText("Payment Methods");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        btnAddCard.setOnClickListener(this);
        fromCartCheckout = getIntent().getBooleanExtra("from_cart_checkout", false);
        paymentsRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
    }

    /**
     * Observers are held only while this screen is in front, so the card set-up page, which also
     * listens to PaymentErrorObserver, handles its own errors.
     */
    private void addObservers() {
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
        PaymentSetupCardObserver.getSharedInstance().addObserver(this);
        PaymentCardDeleteObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
        PaymentSetupCardObserver.getSharedInstance().deleteObserver(this);
        PaymentCardDeleteObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * The observers are registered before getCardsList so they are in place when the reply
     * arrives; coming back from the card set-up page also passes through here, which is what
     * refetches the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
        getCardsList();
    }

    /**
     * Replies that arrive while this screen is paused are not delivered here; the list is fetched
     * again on the next onResume anyway.
     */
    @Override
    protected void onPause() {
        super.onPause();
        deleteObservers();
    }

    /**
     * Shows the progress dialog and asks for the cards; the result arrives in update through
     * PaymentMethodsObserver, which hides the dialog.
     */
    private void getCardsList() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentCardsListRequest(activityContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            // The set-up reply arrives in update through PaymentSetupCardObserver, which either
            // shows its error message or opens the hosted set-up page.
            case R.id.btn_add_card:
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makePaymentCardSetupRequest(activityContext);
                break;
        }
    }

    /**
     * Called by PaymentCardsAdapter for a row, with position indexing paymentCardList. A delete
     * tap always asks first; a plain tap returns a result only when opened from checkout and is
     * otherwise ignored.
     */
    @Override
    public void onCardClickListener(int position, boolean isDelete) {
        if (isDelete) {
            showDeleteDialogue(paymentCardList.get(position));
        } else if (fromCartCheckout) {
            Intent intent = new Intent();
            intent.putExtra("from_cards_to_checkout", true);
            intent.putExtra("payment_type", CARD_PAYMENT_TYPE);
            // The caller gets RESULT_OK with "from_cards_to_checkout" true and payment_type 1; no
            // card id is put in the result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Any fragment still held under the tag "fragment_edit_name" is removed before the dialog is
     * shown. CARD_ID carries the card's PaymentAccountID in the dialog's arguments.
     */
    private void showDeleteDialogue(PaymentCardLst paymentCardLst) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            manager.beginTransaction().remove(frag).commit();
        }
        String truncated = paymentCardLst.getTruncatedCardNumber();
        // Keeps at most the last four characters: "XXXX1234" (length 8) gives substring(4),
        // "1234"; a two-character "34" gives substring(max(-2, 0)), the whole "34".
        String lastDigits = truncated.substring(Math.max(truncated.length() - 4, 0));
        Bundle bundle = new Bundle();
        bundle.putString(CartCardAvsDeleteDianloue.DELETE_TITLE, "Delete Card");
        bundle.putString(CartCardAvsDeleteDianloue.DELETE_CONTENT, "Do you want to delete the card ending with " + lastDigits + "?");
        bundle.putString(CartCardAvsDeleteDianloue.CARD_ID, paymentCardLst.getPaymentAccountID());
        CartCardAvsDeleteDianloue deleteDialogue = new CartCardAvsDeleteDianloue();
        deleteDialogue.setArguments(bundle);
        deleteDialogue.show(manager, "fragment_edit_ratng");
    }

    /**
     * Callback from CartCardAvsDeleteDianloue. isDelete false means the user declined, so nothing
     * is sent; otherwise id is sent as the PaymentAccountID to delete.
     */
    @Override
    public void onDelete(boolean isDelete, String id) {
        if (!isDelete) {
            return;
        }
        PaymentCardDeleteRequest request = new PaymentCardDeleteRequest();
        request.setAppId(AppConstants.APP_ID);
        // Session, store and user ids come from the stored values read at the moment of the call,
        // not from this screen.
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // The device is identified by its Settings.Secure ANDROID_ID, and DeviceType is the fixed
        // string "A".
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        request.setPaymentAccountID(id);
        Utility.showORHideDialog(true, "");
        // The reply arrives through PaymentCardDeleteObserver; on success update refetches the
        // whole list instead of removing the row locally.
        APICallSingleton.getInstance(activityContext).makePaymentCardDeleteRequest(activityContext, request);
    }

    /**
     * Passes the hosted page's URL, its error URL and the payment type id as extras for
     * PaymentAddSetUpWebViewActivity.
     */
    private void openCardSetUpPage(PaymentSetupCardResponse paymentSetupCardResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("hosted_url", paymentSetupCardResponse.getHostedUrl());
        bundle.putString("error_url", paymentSetupCardResponse.getErrorUrl());
        bundle.putInt("payment_type", paymentSetupCardResponse.getPaymentTypeId());
        Utility.gotoActivity(activityContext, PaymentAddSetUpWebViewActivity.class, false, bundle);
    }

    /**
     * java.util.Observable calls this on whichever thread notified, so all the work is posted to
     * the UI thread. The dialog is hidden for every notification, then each observable type is
     * checked in turn. The three reply types act only on non-null data, while the two error
     * observables show the generic message whatever data holds.
     */
    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utility.showORHideDialog(false, "");
                if (observable instanceof PaymentMethodsObserver && data != null) {
                    PaymentCartGetListResponse response = (PaymentCartGetListResponse) data;
                    // A null card list becomes an empty one, so the adapter never gets null and
                    // the empty-state text can show.
                    paymentCardList = response.getPaymentCardLsts() != null ? response.getPaymentCardLsts() : new ArrayList<PaymentCardLst>();
                    // A new adapter is built for each reply around this same list object, together
                    // with the checkout flag and the gateway switch from the reply.
                    paymentsRecyclerView.setAdapter(new PaymentCardsAdapter(activityContext, paymentCardList, PaymentMethodActivity.this,
                            fromCartCheckout, response.getEnablePaymentGateWay()));
                    tvNoCards.setVisibility(paymentCardList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (observable instanceof PaymentSetupCardObserver && data != null) {
                    PaymentSetupCardResponse response = (PaymentSetupCardResponse) data;
                    // A non-empty ErrorMessage means the set-up failed; only an empty or null one
                    // opens the page.
                    if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Add Card", response.getErrorMessage(), false);
                    } else {
                        openCardSetUpPage(response);
                    }
                }
                if (observable instanceof PaymentCardDeleteObserver && data != null) {
                    PaymentCardDeleteResponse response = (PaymentCardDeleteResponse) data;
                    if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Delete Card", response.getErrorMessage(), false);
                    } else {
                        // On success the list is fetched again, which shows the dialog once more
                        // until the new list arrives.
                        getCardsList();
                    }
                }
                if (observable instanceof PaymentErrorObserver || observable instanceof ErrorObserver) {
                    Utility.showMessageInfoDialogue("" + getString(R.string.smthngwentwrong), getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * java.util.Observable.deleteObserver ignores an observer it does not hold, so this second
     * removal after onPause has no effect.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }
}
