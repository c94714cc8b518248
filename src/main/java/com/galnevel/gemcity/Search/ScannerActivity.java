/*
 * Takes a product code from a text field, submitted by the button or by the keyboard's search,
 * done or Enter action. Both routes hand the trimmed text to onCodeScanned, the single way
 * forward. That method writes the code into two static fields of AppConstants, sets the result to
 * OK and opens the results screen while closing this one. The back arrow finishes without setting
 * a result.
 */
package com.galnevel.gemcity.Search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Product code scan, opened for a result by the search screens under SCANNER_ACTIVITY_REQUEST_CODE.
 * The camera is a device this host has not got: a plain entry field takes the code instead. The
 * code goes where the search results screen reads a scan: AppConstants.SCAN_RESULTS holds it as
 * the keyword and AppConstants.isScanner marks it as a scan (no filter button, no search bar).
 * The results screen opens with SelectedCategory -1 (a keyword search) and this screen closes.
 */
public class ScannerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code callers pass when starting this screen for a result, to recognise its reply.
     */
    public static final int SCANNER_ACTIVITY_REQUEST_CODE = 1001;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_scan_code)
    EditText edtScanCode;
    @BindView(R.id.btn_scan_submit)
    Button btnScanSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        // Must follow setContentView, since binding searches the window's view tree.
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgNavBack.setOnClickListener(this);
        btnScanSubmit.setOnClickListener(this);
        edtScanCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this reads: search action, or done action, or an
                // Enter key press going down. Enter's ACTION_UP is not matched, so one key press
                // submits once. event is null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    onCodeScanned(edtScanCode.getText().toString().trim());
                    // Returning true consumes the action so it is not handled a second time.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty code is no scan: the screen stays as it is.
     */
    private void onCodeScanned(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // These static fields outlive this screen and stay set until something else writes them.
        AppConstants.SCAN_RESULTS = code;
        AppConstants.isScanner = true;
        Bundle bundle = new Bundle();
        bundle.putInt("SelectedCategory", -1);
        Utility.HideKeyboard(this);
        // Set before the screen closes, so the caller that started it for a result receives
        // RESULT_OK.
        setResult(RESULT_OK);
        Utility.gotoActivity(this, SearchResultActivity.class, true, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                // Finishing with no result set returns RESULT_CANCELED to the caller.
                finish();
                break;
            case R.id.btn_scan_submit:
                onCodeScanned(edtScanCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}
