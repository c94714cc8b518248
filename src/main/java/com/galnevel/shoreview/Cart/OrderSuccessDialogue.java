/*
 * Shows a confirmation dialog with the order id and message passed as the "order_id" and
 * "success_info" arguments. Pressing OK reports true to the host activity through
 * OrderSuccessOkListner and then dismisses. Because the dialog is not cancelable, OK is the only
 * way to close it.
 */
package com.galnevel.shoreview.Cart;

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

import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;

public class OrderSuccessDialogue extends DialogFragment {


    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.btn_dummy_one)
    Button btn_dummy_one;

    @BindView(R.id.btn_dummy_two)
    Button btn_dummy_two;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;


    @BindView(R.id.root_layout)
    CardView root_layout;
        @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.order_successfull_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // getArguments must be non-null; each text is set only when its key is present, otherwise
        // the layout's own text stays.
        if (getArguments().containsKey("order_id")) {
            tvOrderId.setText(getArguments().getString("order_id"));
        }

        if (getArguments().containsKey("success_info")) {
            tvSuccessMessage.setText(getArguments().getString("success_info"));
        }
        // Any failure while applying the theme colour is swallowed, so the dialog still opens with
        // the button's default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        // INVISIBLE hides the two buttons but keeps their space in the layout, unlike GONE.
        btn_dummy_one.setVisibility(View.INVISIBLE);
        btn_dummy_two.setVisibility(View.INVISIBLE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderSuccessOkListner) getActivity()).onOrderSuccessOkClciked(true);
                dismiss();
            }
        });

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside the dialog no longer close it.
        setCancelable(false);
        return view;
    }



    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean isOkClicked);
    }
}
