/*
 * Shows a non-cancelable dialog with the message passed in the "message_info" argument and an OK
 * button. ButterKnife binds the views after inflation, then the app font and themed button colour
 * are applied. Pressing OK dismisses the dialog, and for the order-failed message it first opens
 * HomeActivity with an "Orders" extra and finishes the host activity.
 */
package com.galnevel.crownliquor.Utility;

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

import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.shoreview.R;

public class MessageInfoDialogue extends DialogFragment   {

    @BindView(R.id.tv_success) TextView tvSuccess;
    @BindView(R.id.root_layout) CardView root_layout;
    @BindView(R.id.btn_ok) Button btnOk;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind( this, rootView );
        Utility.setAppFont(root_layout);

        // Without the key, the text from the layout stays.
        if ( getArguments().containsKey("message_info"))
            tvSuccess.setText(  getArguments().getString("message_info"));

        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {}

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message = getArguments().getString("message_info");
                // Compared case-insensitively with the orderfailed string resource; any other
                // message only dismisses.
                if ( message.equalsIgnoreCase(getString(R.string.orderfailed))) {
                    Bundle args = new Bundle();
                    args.putString("Orders", "Orders");
                    Utility.gotoActivity(getActivity(), HomeActivity.class, true, args);
                    getActivity().finish();
                }
                dismiss();
            }
        });

        // Done here, before the dialog's content is set, since a window feature cannot be
        // requested once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches do not close it, so OK is the only way out.
        setCancelable(false);
        return rootView;
    }
}
