/*
 * Shows a star bar and a text box, prefilled from the arguments when present, plus submit and
 * close controls. Submit reads both views at click time, passes the rating and trimmed text to the
 * activity and closes the dialog. Close just dismisses without reporting anything.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Dialog for writing or editing the user's review of a product: a star rating and a text. When the
 * user already has a review, the arguments RATING_GIVEN and RATING_DESC of ProductDetailActivity
 * prefill it. Submit hands both to the hosting activity, which must implement ProductRatingListner
 * and decides between insert and update.
 */
public class ProductRatingDialogueFragment extends DialogFragment {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.rb_user_rating)
    RatingBar rbUserRating;
    @BindView(R.id.edt_review_desc)
    EditText edtReviewDesc;
    @BindView(R.id.btn_submit_rating)
    Button btnSubmitRating;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * An empty public constructor lets the framework re-create the fragment, so any input has to
     * travel in the arguments.
     */
    public ProductRatingDialogueFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_product_rating, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // If theming the button throws, the error is swallowed and the button keeps its layout
        // background.
        try {
            Utility.setBtnBackroundColorToTheme(btnSubmitRating);
        } catch (Exception ignore) {
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The rating comes as the text the review model keeps, e.g. "4.0".
            if (!TextUtils.isEmpty(bundle.getString(ProductDetailActivity.RATING_GIVEN))) {
                // The text must parse as a float; something like "four" throws
                // NumberFormatException here.
                rbUserRating.setRating(Float.parseFloat(bundle.getString(ProductDetailActivity.RATING_GIVEN)));
            }
            // Only null skips the prefill; an empty string is set as it is.
            if (bundle.getString(ProductDetailActivity.RATING_DESC) != null) {
                edtReviewDesc.setText(bundle.getString(ProductDetailActivity.RATING_DESC));
            }
        }

        // Sends whatever the bar shows at click time, including 0 when no star was picked, and the
        // trimmed text, which may be empty.
        btnSubmitRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProductRatingListner) getActivity()).onRatingEntered(rbUserRating.getRating(), edtReviewDesc.getText().toString().trim());
                // Dismissed only after the listener returns, so the listener runs while the dialog
                // is still showing.
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // requestFeature has to precede the window's content being set, which the DialogFragment
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Implemented by the hosting activity to receive the rating and the review text.
     */
    public interface ProductRatingListner {
        void onRatingEntered(float rating, String reviewDesc);
    }
}
