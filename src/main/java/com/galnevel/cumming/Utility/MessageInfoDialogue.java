/*
 * Modal dialog that shows the message passed in the "message_info" argument and closes when its OK
 * button is pressed. onCreateView binds the views with ButterKnife, then applies the app font and
 * the theme colour to the button. When the message matches the order-failed string, OK also opens
 * HomeActivity with an "Orders" extra and finishes the hosting activity.
 */
package com.galnevel.cumming.Utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.shoreview.R;

public class MessageInfoDialogue extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;

    @BindView(R.id.tv_success)
    TextView tvSuccess;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // getArguments() is used without a null check, so the dialog must be shown with an
        // arguments bundle; if the key is absent, the layout's default text stays.
        if (getArguments().containsKey("message_info")) {
            tvSuccess.setText(getArguments().getString("message_info"));
        }
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is compared to the localized order-failed text, ignoring case; any
                // other message only dismisses the dialog.
                if (getString(R.string.orderfailed).equalsIgnoreCase(getArguments().getString("message_info"))) {

                    Bundle bundle=new Bundle();
                    bundle.putString("Orders","Orders");
                    Utility.gotoActivity(getActivity(),HomeActivity.class,true,bundle);
                    getActivity().finish();
                }
                dismiss();
            }
        });
        // Removes the dialog's title area.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is not cancelable, back presses and outside touches do not close it,
        // so OK is the only way out.
        getDialog().setCancelable(false);
        return view;
    }
}
