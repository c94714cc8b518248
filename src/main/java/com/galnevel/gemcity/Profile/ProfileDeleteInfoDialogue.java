/*
 * Shows a one-button notice built on the success_dialogue layout, with its text replaced by the
 * message_info argument when given. Pressing OK reports true to the host activity and only then
 * dismisses, so the host acts before the dialog closes.
 */
package com.galnevel.gemcity.Profile;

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

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Tells the user that the profile has been removed (argument "message_info"). Its only button
 * calls the hosting activity's ProfileDeleteSuceessListner, which signs the user out.
 */
public class ProfileDeleteInfoDialogue extends DialogFragment {

    public static final String MESSAGE_INFO = "message_info";

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // Without the argument the layout's own text stays.
        if (getArguments() != null && getArguments().containsKey(MESSAGE_INFO)) {
            tvSuccess.setText(getArguments().getString(MESSAGE_INFO));
        }
        // Any failure to theme the button is ignored and the dialog still shows with its default
        // look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement ProfileDeleteSuceessListner, or this cast
                // throws on the tap.
                ProfileDeleteSuceessListner listner = (ProfileDeleteSuceessListner) getActivity();
                listner.onProfileDeleteSuccess(true);
                dismiss();
            }
        });
        // Drops the title bar; requestFeature must run before content is set, and DialogFragment
        // sets this view as the dialog's content only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    public interface ProfileDeleteSuceessListner {
        void onProfileDeleteSuccess(boolean isLogout);
    }
}
