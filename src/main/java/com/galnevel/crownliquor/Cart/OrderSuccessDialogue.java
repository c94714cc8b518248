/*
 * Shows a blocking dialog after an order is placed, with the order id and a success message taken
 * from optional arguments. OK is the only control the code wires up: it tells the hosting activity
 * through OrderSuccessOkListner, always with true, and then closes the dialog.
 * setCancelable(false) stops back presses and outside touches from closing it.
 */
package com.galnevel.crownliquor.Cart;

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

import com.galnevel.crownliquor.Utility.Utility;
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
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_successfull_dialogue, container);

        // Bound fields are null until this call, so it precedes every view access below.
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);

        // Both keys are optional; a missing key leaves the text set in the layout.
        if(getArguments().containsKey("order_id")){
            tvOrderId.setText(getArguments().getString("order_id"));
        }
        if(getArguments().containsKey("success_info")){
            tvSuccessMessage.setText(getArguments().getString("success_info"));
        }

        // Any exception while tinting the theme colour is ignored, so the button keeps its layout
        // background.
        try{
            Utility.setBtnBackroundColorToTheme(btnOk);
        }catch (Exception e){}

        // INVISIBLE keeps the space these two buttons take in the layout, unlike GONE.
        btn_dummy_one.setVisibility(View.INVISIBLE);
        btn_dummy_two.setVisibility(View.INVISIBLE);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hosting activity must implement OrderSuccessOkListner or this cast throws
                // ClassCastException.
                OrderSuccessOkListner orderSuccessOkListner = (OrderSuccessOkListner) getActivity();

                orderSuccessOkListner.onOrderSuccessOkClciked(true);

                dismiss();
            }
        });





        // Must be requested before the window content is set, which happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        // Back presses and outside touches no longer close the dialog.
        setCancelable(false);

        return view;
    }

    /**
     * The hosting activity implements this to act once the user confirms the order result.
     */
    public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked(boolean ok);
    }
}
