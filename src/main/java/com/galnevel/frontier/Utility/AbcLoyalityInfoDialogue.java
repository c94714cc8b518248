/*
 * Shows a fixed dialog with success text and an OK button, and reports the tap back to the
 * activity hosting it. onCreateView inflates the layout, binds the views, applies the app font and
 * fills the text from the arguments. It then themes the button and makes the dialog title-less and
 * non-cancellable. Tapping OK calls the activity's onOkClicked(true) and then dismisses the
 * dialog, so the callback runs while the dialog is still attached.
 */
package com.galnevel.frontier.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.R;

/**
 * Dialog showing the success info passed in its arguments, with an OK button
 * that notifies the hosting activity.
 */
public class AbcLoyalityInfoDialogue extends DialogFragment {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);
        // The fragment needs an arguments bundle. The text is replaced only when the bundle holds
        // SUCCESS_INFO; otherwise the layout's own text stays.
        if (getArguments().containsKey(Keys.SUCCESS_INFO)) {
            tvSuccess.setText(getArguments().getString(Keys.SUCCESS_INFO));
        }
        // Any exception from theming is swallowed, so the dialog still opens with the button's
        // layout styling.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);

        } catch (Exception e) {

        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hosting activity must implement SuccessOkListner, or this cast throws
                // ClassCastException when OK is tapped.
                SuccessOkListner okListner = ((SuccessOkListner) getActivity());
                okListner.onOkClicked(true);
                AbcLoyalityInfoDialogue.this.dismiss();
            }
        });
        // Called here, before the dialog's content is set, because window features cannot be
        // requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With back presses and outside taps ignored, the OK button is the only way this code
        // closes the dialog.
        setCancelable(false);
        return rootView;
    }

    public interface SuccessOkListner {
        public void onOkClicked(boolean isOk);

    }

}
