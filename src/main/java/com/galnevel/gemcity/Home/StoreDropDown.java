/*
 * Reads the saved store home once in onCreate and closes at once when there is none. Otherwise it
 * fills the panel's text, phone and logo from that response and decides whether the switch-store
 * button shows. Every clickable view reports to the single onClick, which opens store info or
 * store selection, starts the dialer, or closes. The loaded response stays in a field so that the
 * phone tap can dial the unformatted number.
 */
package com.galnevel.gemcity.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.StoreInfo.StoreInfoActivity;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

/**
 * The panel that slides down from the store icon of the home screen: the current store's name,
 * address and phone from the saved store home, with links to the store info screen and, when the
 * store's menu offers it ("switchstore"), to store selection. A tap outside the panel closes it.
 */
public class StoreDropDown extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_store_panel)
    LinearLayout layoutStorePanel;
    @BindView(R.id.img_store_logo)
    ImageView imgStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.btn_store_info)
    Button btnStoreInfo;
    @BindView(R.id.btn_switch_store)
    Button btnSwitchStore;
    @BindView(R.id.img_close)
    ImageView imgClose;

    Context activityContext;
    /**
     * Set in onCreate and read again by the phone tap in onClick. It is non-null whenever a view
     * is clickable, since a null load finishes the screen before any listener is set.
     */
    StoreGetHomeResponse storeGetHomeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_drop_down);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);

        storeGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
        if (storeGetHomeResponse == null) {
            // finish() does not stop onCreate, so the return is what keeps the null response from
            // being read below.
            finish();
            return;
        }

        tvStoreName.setText(storeGetHomeResponse.getStoreName());
        // The street line joins address1 and address2 with a comma, then the city line goes on a
        // new line; for example "12 Main St", "Suite 4", "Springfield", "IL", "62701" give "12
        // Main St, Suite 4" over "Springfield, IL 62701".
        String address = "";
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress1())) {
            address = storeGetHomeResponse.getAddress1();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2())) {
            address = address + ", " + storeGetHomeResponse.getAddress2();
        }
        String cityLine = "";
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity())) {
            cityLine = storeGetHomeResponse.getCity();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState())) {
            // The comma goes before the state only when a city came first, so a missing city gives
            // "IL 62701" rather than ", IL 62701".
            cityLine = cityLine + (cityLine.isEmpty() ? "" : ", ") + storeGetHomeResponse.getState();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip())) {
            cityLine = cityLine + " " + storeGetHomeResponse.getZip();
        }
        if (!cityLine.isEmpty()) {
            // The newline is added only when there is a street line, so a store with only a city
            // line shows no blank first line.
            address = address + (address.isEmpty() ? "" : "\n") + cityLine;
        }
        tvStoreAddress.setText(address);

        if (!TextUtils.isEmpty(storeGetHomeResponse.getPhone())) {
            // The shown number goes through formatPhoneNumber, but the dial action in onClick uses
            // the raw value. The listener is attached only when the number is shown.
            tvStorePhone.setText(Utility.formatPhoneNumber(storeGetHomeResponse.getPhone()));
            tvStorePhone.setVisibility(View.VISIBLE);
            tvStorePhone.setOnClickListener(this);
        } else {
            tvStorePhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(storeGetHomeResponse.getStoreImage())) {
            // With no image URL the logo view keeps whatever the layout gives it.
            Glide.with(this).load(storeGetHomeResponse.getStoreImage()).into(imgStoreLogo);
        }

        // Hidden first, so that only a menu item whose target is "switchstore", in any letter
        // case, shows it. Several such items still just show it, and a missing menu or list throws
        // into the catch with the button left hidden.
        btnSwitchStore.setVisibility(View.GONE);
        try {
            for (ListAppMenu listAppMenu : storeGetHomeResponse.getAppMenu().getListAppMenu()) {
                if ("switchstore".equalsIgnoreCase(listAppMenu.getMenuItemTarget())) {
                    btnSwitchStore.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A failure to tint is ignored, leaving the buttons as the layout draws them.
            Utility.setBtnBackroundColorToTheme(btnStoreInfo);
            Utility.setBtnBackroundColorToTheme(btnSwitchStore);
        } catch (Exception e) {
        }

        btnStoreInfo.setOnClickListener(this);
        btnSwitchStore.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // Taps on the panel itself must not reach the root, which closes the screen.
        layoutStorePanel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // layout_store_panel's id matches no case here, so its taps end in this switch with no
            // action.
            case R.id.btn_store_info:
                Utility.gotoActivity(activityContext, StoreInfoActivity.class, true, new Bundle());
                break;
            case R.id.btn_switch_store:
                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
                break;
            case R.id.tv_store_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeGetHomeResponse.getPhone())));
                break;
            case R.id.img_close:
            case R.id.root_layout:
                finish();
                break;
        }
    }
}
