/*
 * Shows an order confirmation dialog with an optional order id and message taken from its
 * arguments. Back presses and outside taps do not close it. The OK button tells the host activity
 * through OrderSuccessOkListner, always passing true, and then dismisses the dialog.
 */
package com.galnevel.diamonds.Cart;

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

import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

public class OrderSuccessDialogue extends DialogFragment {
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_dummy_one)
    Button btn_dummy_one;
    @BindView(R.id.btn_dummy_two)
    Button btn_dummy_two;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.order_successfull_dialogue, container);

        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);

        // Each text is set only when its key exists, so a missing key leaves the layout's default
        // text; the arguments bundle itself must be present.
        if (getArguments().containsKey("order_id")) {
            tvOrderId.setText(getArguments().getString("order_id"));
        }
        if (getArguments().containsKey("success_info")) {
            tvSuccessMessage.setText(getArguments().getString("success_info"));
        }
        // Any exception from theming the OK button is swallowed, so the dialog still shows, with
        // the button keeping its default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ex) {

        }
        // INVISIBLE rather than GONE keeps both placeholder buttons taking up their layout space.
        btn_dummy_one.setVisibility(View.INVISIBLE);
        btn_dummy_two.setVisibility(View.INVISIBLE);


        btnOk.setOnClickListener(v1 -> {
            ((OrderSuccessDialogue.OrderSuccessOkListner) getActivity()).onOrderSuccessOkClciked(true);
            dismiss();
        });


        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Set on the Dialog itself, so the back key and outside touches do not dismiss it, leaving
        // OK as the way out.
        getDialog().setCancelable(false);


        return v;
    }

    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean sucess);
    }


}
