/*
 * Shows the dialog that appears after an order is placed, with the order id and a message taken
 * from the fragment arguments. The dialog is not cancellable, so the OK button is the only way
 * out. OK tells the host activity through OrderSuccessOkListner, passing true, and then dismisses.
 * The OK button is tinted to the app theme when that succeeds.
 */
package com.galnevel.rumson.Cart;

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

import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

public class OrderSuccessDialogue extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_dummy_one)
    Button btn_dummy_one;
    @BindView(R.id.btn_dummy_two)
    Button btn_dummy_two;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;

    /**
     * Callback that the host activity implements to react when OK is pressed.
     */
    public interface OrderSuccessOkListner{
        void onOrderSuccessOkClciked(boolean showSuggestion);
    }

    public OrderSuccessDialogue() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.order_successfull_dialogue, container);
        ButterKnife.bind(this, root);
        Utility.setAppFont(root_layout);

        // Both keys are optional; a missing one leaves the layout's own text in place.
        // getArguments itself must be non-null.
        if(getArguments().containsKey("order_id")){
            tvOrderId.setText(getArguments().getString("order_id"));
        }

        if(getArguments().containsKey("success_info")){
            tvSuccessMessage.setText(getArguments().getString("success_info"));
        }

        // Any failure while applying the theme color is swallowed, so the dialog still shows with
        // the button's default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        }catch (Exception ex){}

        // INVISIBLE hides the two buttons but keeps their space in the layout, unlike GONE.
        btn_dummy_one.setVisibility(View.INVISIBLE);
        btn_dummy_two.setVisibility(View.INVISIBLE);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderSuccessOkListner)getActivity()).onOrderSuccessOkClciked(true);
                dismiss();
            }
        });

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Set on the fragment, so back presses and outside touches do not dismiss it.
        setCancelable(false);

        return root;
    }
}
