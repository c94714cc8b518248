/*
 * Shows a dialog where the user enters a custom tip for the driver. Submit parses the text field
 * as a float, passes it to the hosting activity through TipsSelectedListner, and closes the
 * dialog. The close icon closes it without reporting anything. When the arguments hold a cart
 * response, its driver tip list replaces the empty default and is handed to TipsAdapter.
 */
package com.galnevel.crownliquor.Cart;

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

import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueTips extends DialogFragment {

    @BindView(R.id.img_tips_close)
    ImageView imgTipsClose;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.edt_tip_other_amt)
    EditText edt_tip_other_amt;

    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * Starts as an empty list and is replaced only when the arguments contain "cart_detail".
     */
    List<ListTipForDriver> tipsList = new ArrayList<ListTipForDriver>();
    List<ListTipForDriver> modifiedList;
    TipsAdapter tipsAdapter;

    public DialogueTips() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Gson maps rspdata onto classtype; the caller casts the returned Object.
     */
    public static Object fromJson(String rspdata, Type classtype) {
        Gson gson = new Gson();
        return gson.fromJson(rspdata, classtype);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_tips, container);

        // Must run before the bound fields are used, as they are null until then.
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty field the click does nothing and the dialog stays open.
                if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())) {
                    float tipAmount;
                    // parseFloat trims surrounding spaces, so " 5.50" gives 5.5f; text such as
                    // "abc" throws and the return leaves the dialog open with nothing reported.
                    try {
                        tipAmount = Float.parseFloat(edt_tip_other_amt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ((TipsSelectedListner) getActivity()).onTipSelected(tipAmount);
                    // Reached only after a parsed amount was passed to the activity.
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

        Bundle bundle = getArguments();
        // Without this key tipsList stays the empty default.
        if (bundle.containsKey("cart_detail")) {
            CartResponse cartResponse = ((CartResponse) bundle.getSerializable("cart_detail"));

            tipsList = cartResponse.getListTipForDriver();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // Gets the cart's tip list, or the empty default when the arguments had no cart.
        tipsAdapter = new TipsAdapter(tipsList, getActivity());

        // Must be requested before the window content is set, which happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * The hosting activity implements this; the cast in the submit handler fails for any other
     * activity.
     */
    public interface TipsSelectedListner {
        void onTipSelected(float tipAmount);
    }
}
