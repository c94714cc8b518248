/*
 * Shows a dialog in which the user types a custom driver tip. Submit parses the field as a float,
 * passes it to the host activity and closes the dialog, while the close icon only dismisses. The
 * cart passed under "cart_detail" supplies the preset tip list, which is handed to a TipsAdapter.
 */
package com.galnevel.cumming.Cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueTips extends DialogFragment {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.img_tips_close)
    ImageView imgTipsClose;

    @BindView(R.id.edt_tip_other_amt)
    EditText edt_tip_other_amt;

    /**
     * Starts as an empty list so the adapter gets a non-null list when the arguments carry no
     * cart.
     */
    List<ListTipForDriver> tipsList = new ArrayList<>();
    List<ListTipForDriver> modifiedList;
    TipsAdapter tipsAdapter;



    public DialogueTips() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }
    /**
     * Parses JSON into the given type with a new Gson instance; callers cast the result.
     */
    public static Object fromJson(String response, Type type) {
        Gson gson = new Gson();

        return gson.fromJson(response, type);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialogue_tips, container);

        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field does nothing and the dialog stays open; text that is not a number
                // is ignored the same way.
                if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString()))
                {
                    float tipAmount;
                    try {
                        // Float.parseFloat trims surrounding spaces, so " 12.5 " yields 12.5f.
                        tipAmount = Float.parseFloat(edt_tip_other_amt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ((TipsSelectedListner) getActivity()).onTipSelected(tipAmount);
                    dismiss();
                }

            }
        });

        imgTipsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // getArguments() must not return null; when "cart_detail" is absent, tipsList keeps its
        // empty initial value.
        Bundle args= getArguments();
        if(args.containsKey("cart_detail"))
        {
            CartResponse cartResponse = (CartResponse) args.getSerializable("cart_detail");
            tipsList = cartResponse.getListTipForDriver();
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        tipsAdapter = new TipsAdapter(tipsList, getActivity());

        // Drops the title bar; the request must come before DialogFragment sets the window content
        // after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }


    /**
     * Callback that receives the parsed tip amount.
     */
    public interface TipsSelectedListner {
        void onTipSelected(float tipsAmount);
    }



}
