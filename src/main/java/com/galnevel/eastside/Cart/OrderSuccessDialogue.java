/*
 * Shows an order confirmation dialog with the order id and a message taken from the fragment
 * arguments. The OK button tells the host activity through OrderSuccessOkListner, always passing
 * true, and then closes the dialog. The underlying Dialog is set to non-cancelable, and two extra
 * buttons in the layout are hidden.
 */
package com.galnevel.eastside.Cart;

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

import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

public class OrderSuccessDialogue extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.btn_dummy_one)
    Button btn_dummy_one;

    @BindView(R.id.btn_dummy_two)
    Button btn_dummy_two;


    public OrderSuccessDialogue() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_successfull_dialogue, container);
        ButterKnife.bind(OrderSuccessDialogue.this, view);
        Utility.setAppFont(root_layout);


        // Each text is set only when its key is present; otherwise the layout's own text stays.
        if (getArguments().containsKey("order_id")) {
            tvOrderId.setText(getArguments().getString("order_id"));
        }
        if (getArguments().containsKey("success_info")) {
            tvSuccessMessage.setText(getArguments().getString("success_info"));
        }

        // Any exception from applying the theme color is swallowed, so the button keeps its layout
        // background.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }
        // INVISIBLE hides the buttons but keeps their space in the layout, unlike GONE.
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
        // Sets the Dialog itself, not the fragment, to non-cancelable.
        getDialog().setCancelable(false);

        return view;
    }

    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean isOk);

    }

}
