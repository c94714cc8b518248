/*
 * Shows an order confirmation with the order id and a message taken from the arguments. OK is the
 * only way to close it: it tells the hosting activity, which must implement OrderSuccessOkListner,
 * and then dismisses. Two extra buttons in the layout are hidden.
 */
package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

public class OrderSuccessDialogue extends DialogFragment {


    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.root_layout)
    CardView root_layout;
    @BindView(R.id.btn_dummy_one)
    Button btn_dummy_one;
    @BindView(R.id.btn_dummy_two)
    Button btn_dummy_two;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_successfull_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);


        // Each text is set only when its key is present, so a missing key leaves the layout's own
        // text in place.
        if (getArguments().containsKey("order_id")){
            tvOrderId.setText(getArguments().getString("order_id"));

        }
        if (getArguments().containsKey("success_info")){
            tvSuccessMessage.setText(getArguments().getString("success_info"));

        }
        // Any exception from theming is swallowed, so the button keeps the background from the
        // layout.
        try{
            Utility.setBtnBackroundColorToTheme(btnOk);

        }catch (Exception e){}


        // INVISIBLE hides these buttons but keeps their space in the layout, unlike GONE.
        btn_dummy_one.setVisibility(View.INVISIBLE);
        btn_dummy_two.setVisibility(View.INVISIBLE);
        // Always reports true to the host activity. The cast throws if the activity does not
        // implement OrderSuccessOkListner.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderSuccessOkListner)getActivity()).onOrderSuccessOkClciked(true);
                dismiss();
            }
        });
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Set on the DialogFragment so back and outside taps are ignored; only OK dismisses.
        setCancelable(false);
        return view;
    }

      public interface OrderSuccessOkListner {
        void onOrderSuccessOkClciked( boolean b );
    }

}
