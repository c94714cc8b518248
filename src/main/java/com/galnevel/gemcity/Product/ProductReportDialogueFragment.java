/*
 * Shows one review's product name, title, stars and text from the fragment arguments, and lets the
 * user type a reason for reporting it. Report builds a ProductReviewAbuseRequest from the same
 * arguments plus the reason. It then shows the shared loading dialog, hands the request to
 * APICallSingleton and closes itself without waiting for the answer.
 */
package com.galnevel.gemcity.Product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Dialog for reporting another user's review as abuse. The arguments (keys of
 * ProductDetailActivity) name the product and carry the review shown. Report sends the review id
 * with the typed reason; the answer arrives through ReportAbuseObserver at the product screen,
 * which shows its message.
 */
public class ProductReportDialogueFragment extends DialogFragment {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_review_title)
    TextView tvReviewTitle;
    @BindView(R.id.rb_review_rating)
    RatingBar rbReviewRating;
    @BindView(R.id.tv_review_desc)
    TextView tvReviewDesc;
    @BindView(R.id.edt_report_reason)
    EditText edtReportReason;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * An empty public constructor lets the framework re-create the fragment; the review data comes
     * only through the arguments.
     */
    public ProductReportDialogueFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_product_report, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        try {
            // A theming failure is swallowed, and the report button keeps its layout background.
            Utility.setBtnBackroundColorToTheme(btnReport);
        } catch (Exception ignore) {
        }

        // getArguments() is used without a null check, so the fragment must be created with
        // arguments. The bundle is final because the click handler reads it later.
        final Bundle bundle = getArguments();
        // A missing string key gives null, and setText(null) leaves that text view empty.
        tvProductName.setText(bundle.getString(ProductDetailActivity.PRODUCT_NAME));
        tvReviewTitle.setText(bundle.getString(ProductDetailActivity.REVIEW_MSG));
        tvReviewDesc.setText(bundle.getString(ProductDetailActivity.REVIEW_DESC));
        // The rating is text such as "3.5". Empty or missing leaves the bar at its layout value;
        // non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(bundle.getString(ProductDetailActivity.RATING))) {
            rbReviewRating.setRating(Float.parseFloat(bundle.getString(ProductDetailActivity.RATING)));
        }

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductReviewAbuseRequest request = new ProductReviewAbuseRequest();
                // PRODUCT_ID is read as an int, so a missing key sends 0.
                request.setPID(bundle.getInt(ProductDetailActivity.PRODUCT_ID));
                request.setUPC(bundle.getString(ProductDetailActivity.UPC));
                // REVIEW_ID is read as a String; a value stored under another type reads as null.
                request.setReviewID(bundle.getString(ProductDetailActivity.REVIEW_ID));
                // The reason is trimmed, and no length check is made here, so it may be empty.
                request.setAbuseDescription(edtReportReason.getText().toString().trim());
                // Hidden again by the product screen when ReportAbuseObserver answers.
                Utility.showORHideDialog(true, "");
                // The request is queued before dismiss(), while the fragment is still attached and
                // getActivity() is non-null.
                APICallSingleton.getInstance(getActivity()).makeReportAbuseRequest(getActivity(), request);
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
