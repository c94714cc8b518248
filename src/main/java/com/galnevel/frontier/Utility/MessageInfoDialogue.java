/*
 * Shows a non-cancelable dialog whose text comes from the "message_info" argument, with views
 * bound through ButterKnife. Tapping OK dismisses it. When the text equals the order-failed string
 * resource, the tap first opens HomeActivity with an "Orders" extra and finishes the host
 * activity.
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

import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.shoreview.R;

public class MessageInfoDialogue extends DialogFragment {

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.root_layout)
    CardView root_layout;

    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle saveData = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.success_dialogue, container);
        // ButterKnife.bind must run before the bound fields are touched below, or they are still
        // null.
        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);

        // getArguments() is used without a null check, so the dialog must be created with an
        // arguments Bundle; without the key the layout's own text stays.
        if (getArguments().containsKey("message_info")) {
                tvSuccess.setText(getArguments().getString("message_info"));
        }

        try {
            // Failures while theming the button are swallowed, leaving its default background.
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only text matching the order-failed message, ignoring case, sends the user to
                // the orders part of home before dismissing.
                if (getArguments().getString("message_info").equalsIgnoreCase(getString(R.string.orderfailed))) {
                    Bundle b = new Bundle();
                    b.putString("Orders", "Orders");
                    Utility.gotoActivity(getActivity(), HomeActivity.class, true, b);

                    getActivity().finish();
                }
                dismiss();
            }
        });


        // requestFeature must run before the dialog's content is shown, hence here in
        // onCreateView. setCancelable(false) stops back presses and outside taps from closing it,
        // so OK is the only way out.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        return rootView;
    }

}
