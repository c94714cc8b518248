/*
 * Shows a dialog that cannot be cancelled and has no title, with the text passed under the
 * "message_info" argument and one OK button. The views are bound by ButterKnife in onCreateView.
 * If the message equals the order-failed string, OK opens HomeActivity with an "Orders" extra and
 * finishes the host activity before dismissing. Any other message just dismisses.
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

import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.shoreview.R;

public class MessageInfoDialogue  extends DialogFragment {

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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.success_dialogue, container);
        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);

        // The fragment must be created with an arguments bundle; the key check only guards the
        // text.
        if(getArguments().containsKey("message_info")){
            tvSuccess.setText(getArguments().getString("message_info"));
        }

        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        }
        catch(Exception ex){

        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is read again on each click, so "message_info" must be present for
                // OK to work. The comparison ignores case.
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
        // Not cancellable, so back presses and outside touches are ignored and OK is the only way
        // to close it.
        getDialog().setCancelable(false);

        return v;
    }

}
