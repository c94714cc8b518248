/*
 * Shows a dialog in which the user types a custom tip amount for the driver. Submit parses the
 * text as a float, passes it to the host activity through TipsSelectedListner and closes the
 * dialog. The close icon dismisses without calling back. When the "cart_detail" argument is
 * present, the cart's driver-tip list is loaded and wrapped in a TipsAdapter.
 */
package com.galnevel.rumson.Cart;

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

import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueTips extends DialogFragment {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.img_tips_close)
    ImageView imgTipsClose;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.edt_tip_other_amt)
    EditText edt_tip_other_amt;

    /**
     * Starts empty and is replaced by the cart's tip list only when the arguments contain
     * "cart_detail".
     */
    List<ListTipForDriver> tipsList=new ArrayList();
    List<ListTipForDriver> modifiedList;

    public DialogueTips() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Parses jsonString into the given type with a new Gson instance; the caller casts the result.
     */
    public static Object fromJson(String jsonString, Type yourClass)
    {
        return  new Gson().fromJson(jsonString, yourClass);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialogue_tips, container);
        ButterKnife.bind(this, root);
        Utility.setAppFont(root_layout);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field leaves the dialog open. Text that does not parse, such as ".",
                // also leaves the dialog open.
                if(!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())){
                    float amtTip;
                    try {
                        // For example, "5" gives 5.0f and "2.5" gives 2.5f, and that value goes to
                        // the activity.
                        amtTip = Float.parseFloat(edt_tip_other_amt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ((TipsSelectedListner)getActivity()).onTipSelected(amtTip);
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
        Bundle args = getArguments();
        // Without "cart_detail", tipsList stays the empty list created at construction.
        if (args.containsKey("cart_detail")) {
            CartResponse cartResponse = (CartResponse) args.getSerializable("cart_detail");
            tipsList = cartResponse.getListTipForDriver();


        }

        LinearLayoutManager mLayoutManager=new LinearLayoutManager(getActivity());

        // The adapter is built over the current tipsList with the activity as its context.
        tipsAdapter=new TipsAdapter(tipsList,getActivity());

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return root;
    }
    TipsAdapter tipsAdapter;
    /**
     * Callback that the host activity implements to receive the entered tip amount.
     */
    public interface TipsSelectedListner{
        void onTipSelected(float amtTip);
    }
}
