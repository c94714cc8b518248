/*
 * Shows a non-cancelable dialog with the text passed under the "message_info" argument and an OK
 * button. The views are bound through the matching ButterKnife binder. If the text equals the
 * order-failed string, OK opens HomeActivity with an "Orders" extra and finishes the host activity
 * before dismissing.
 */
package com.galnevel.rumson.Utility;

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

import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.shoreview.R;

public class MessageInfoDialogue extends DialogFragment {

    /*** GLOBAL DECLARATION START ***/
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /*** GLOBAL DECLARATION END ***/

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

        // An arguments bundle must be set before the dialog is shown; it is read here and again
        // when OK is pressed. If the key is absent, the layout's own text stays.
        if (getArguments().containsKey("message_info")) {
            tvSuccess.setText(getArguments().getString("message_info"));
        }
        // If theming fails, the button keeps its layout colours.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match against the order-failed string ignores case.
                if (getArguments().getString("message_info").equalsIgnoreCase(getString(R.string.orderfailed))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Orders", "Orders");
                    Utility.gotoActivity(getActivity(), HomeActivity.class, true, bundle);
                    // Finishing the host activity keeps it from staying behind the new Home
                    // screen.
                    getActivity().finish();
                }
                dismiss();
            }
        });
        // A window feature must be requested before the dialog's content is set, so this is done
        // while the view is being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot dismiss the dialog; only OK closes it.
        getDialog().setCancelable(false);
        return v;
    }
}
