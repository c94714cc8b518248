/*
 * Shows a non-cancelable dialog with the message passed under "message_info" and closes it when OK
 * is pressed. When that message matches the order-failed string, OK first opens HomeActivity with
 * an "Orders" extra and finishes the host activity. ButterKnife fills the view fields through the
 * generated binding class.
 */
package com.galnevel.shoreview.Utility;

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

import com.galnevel.shoreview.Home.HomeActivity;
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
        View v = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);

        // getArguments() must be non-null here, so the fragment has to be given an arguments
        // Bundle before it is shown.
        if (getArguments().containsKey("message_info")) {
            tvSuccess.setText(getArguments().getString("message_info"));
        }

        try {
            // A theming failure is ignored so the button still appears and works.
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The comparison ignores case, and any other message simply dismisses the dialog.
               if( getString(R.string.orderfailed).equalsIgnoreCase(getArguments().getString("message_info"))){
                   Bundle bundle = new Bundle();

                   bundle.putString("Orders", "Orders");
                   Utility.gotoActivity(getActivity(), HomeActivity.class, true,bundle);
                   getActivity().finish();
               }

                dismiss();

            }
        });
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, back press and outside taps do not close the dialog, so OK is the
        // only way out.
        getDialog().setCancelable(false);

        return v;

    }


}
