/*
 * Shows a dialog with an order id and a success message taken from the arguments, and reports the
 * Ok tap to the host activity before closing. The two placeholder buttons in the layout are
 * hidden, the Ok button is tinted to the theme when possible, and the title bar is removed.
 */
package com.galnevel.cumming.Cart;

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

import com.galnevel.cumming.Utility.Utility;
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


    public OrderSuccessDialogue() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        Bundle args= getArguments();

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.order_successfull_dialogue, container);
        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);

        // Each text is set only when its key is present, otherwise the layout's own text stays;
        // the arguments bundle must be non-null.
        if (getArguments().containsKey("order_id"))
            tvOrderId.setText(getArguments().getString("order_id"));
        if (getArguments().containsKey("success_info"))
            tvSuccessMessage.setText(getArguments().getString("success_info"));

        // Any exception from theming the button is swallowed, leaving Ok with the layout's
        // background.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        }
        catch (Exception ex)
        {

        }
        // INVISIBLE, unlike GONE, keeps the buttons' space in the layout, so the Ok button's
        // position does not shift.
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
        getDialog().setCancelable(false);

        return rootView;
    }

    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean isOkClicked);
    }


}
