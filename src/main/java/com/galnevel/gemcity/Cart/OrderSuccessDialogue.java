/*
 * Shows an order confirmation whose order id and message come from the "order_id" and
 * "success_info" arguments, when those keys are present. The dialog is marked not cancelable. OK
 * tells the host activity through OrderSuccessOkListner and then dismisses.
 */
package com.galnevel.gemcity.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

public class OrderSuccessDialogue extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.btn_dummy_one)
    Button btn_dummy_one;
    @BindView(R.id.btn_dummy_two)
    Button btn_dummy_two;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_successfull_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // getArguments() must be non-null; a missing key leaves the layout's own text in place.
        if (getArguments().containsKey("order_id")) {
            tvOrderId.setText(getArguments().getString("order_id"));
        }
        if (getArguments().containsKey("success_info")) {
            tvSuccessMessage.setText(getArguments().getString("success_info"));
        }
        // Any exception from applying the theme colour is caught, so the dialog still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        // INVISIBLE, unlike GONE, keeps the space of these two buttons in the layout, so OK stays
        // where the layout puts it.
        btn_dummy_one.setVisibility(View.INVISIBLE);
        btn_dummy_two.setVisibility(View.INVISIBLE);


        btnOk.setOnClickListener(v -> {
            ((OrderSuccessOkListner) getActivity()).onOrderSuccessOkClciked(true);
            dismiss();
        });


        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        return view;

    }

    /**
     * Host contract; the shown code always passes true.
     */
    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean ok);
    }
}
