/*
 * Shows a title-less dialog whose text comes from the "message_info" argument, with its views
 * bound through ButterKnife. Pressing OK dismisses it. When the text equals the orderfailed
 * string, OK also opens HomeActivity with an "Orders" extra and finishes the host activity.
 */
package com.galnevel.eastside.Utility;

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

import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.shoreview.R;

public class MessageInfoDialogue extends DialogFragment {

    @BindView(R.id.root_layout)
    CardView root_layout;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // getArguments() must be non-null here; without the key the layout's own text stays.
        if (getArguments().containsKey("message_info")) {
            tvSuccess.setText(getArguments().getString("message_info"));
        }
        // Theme colouring failures are ignored so the dialog still shows.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is against the localized orderfailed string, so the caller must pass
                // exactly that resource text to trigger the navigation.
                if (getArguments().getString("message_info").equalsIgnoreCase(getString(R.string.orderfailed))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Orders", "Orders");
                    Utility.gotoActivity(getActivity(), HomeActivity.class, true, bundle);
                    getActivity().finish();
                }
                dismiss();
            }
        });
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);

        return view;
    }
}
