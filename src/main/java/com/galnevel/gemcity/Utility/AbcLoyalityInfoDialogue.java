/*
 * Shows a message dialog the user cannot cancel. onCreateView inflates the layout, binds the
 * button, card and text fields through ButterKnife, applies the app font and theme button color,
 * then fills the text from the arguments under Keys.SUCCESS_INFO. Pressing OK reports to the
 * hosting activity through SuccessOkListner and then dismisses the dialog.
 */
package com.galnevel.gemcity.Utility;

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
        View v = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);
        // getArguments() is used without a null check, so the fragment must be given an arguments
        // bundle before it is shown. When the key is absent, the text view keeps the layout's own
        // text.
        if (getArguments().containsKey(Keys.SUCCESS_INFO)) {
            tvSuccess.setText(getArguments().getString(Keys.SUCCESS_INFO));
        }
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ex) {

        }
        // The host activity is cast to SuccessOkListner at click time, so it must implement that
        // interface. It always receives true before the dialog is dismissed.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuccessOkListner) getActivity()).onOkClicked(true);
                dismiss();
            }
        });
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside the dialog do not close it, so the OK button is the user's
        // way out.
        setCancelable(false);
        return v;
    }

    public interface SuccessOkListner {
        void onOkClicked(boolean value);
    }

}
