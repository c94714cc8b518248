/*
 * Shows a dialog for entering a custom driver tip. Submit parses the typed text as a float, passes
 * it to the host activity through TipsSelectedListner and closes the dialog, while the close icon
 * closes it without reporting anything. When the arguments carry a cart under "cart_detail", its
 * driver tip list is read and wrapped in a TipsAdapter.
 */
package com.galnevel.eastside.Cart;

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

import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueTips extends DialogFragment {
    /**
     * Keeps this empty default when the arguments have no "cart_detail" entry.
     */
    List<ListTipForDriver> tipsList = new ArrayList<>();
    TipsAdapter tipsAdapter;
    @BindView(R.id.img_tips_close)
    ImageView imgTipsClose;
    List<ListTipForDriver> modifiedList;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edt_tip_other_amt)
    EditText edt_tip_other_amt;

    public DialogueTips() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Parses json into an object of the given reflective type with a new Gson instance; the caller
     * casts the result.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_tips, container);
        ButterKnife.bind(DialogueTips.this, view);
        Utility.setAppFont(root_layout);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored and the dialog stays open; non-numeric text such as "."
                // is ignored the same way.
                if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())) {
                    float tipAmount;
                    try {
                        // Float.parseFloat trims surrounding whitespace and accepts signs, so "
                        // 2.5 " gives 2.5f and "-1" gives -1.0f.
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
        // getArguments() must be non-null here; the containsKey check only covers a missing key.
        Bundle bundle = getArguments();
        if (bundle.containsKey("cart_detail")) {
            tipsList = ((CartResponse) bundle.getSerializable("cart_detail")).getListTipForDriver();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets the cart's tip list, or the empty default.
        tipsAdapter = new TipsAdapter(tipsList, getActivity());


        // Removes the dialog title bar; requestFeature must be called before the window content is
        // set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;

    }

    /**
     * Implemented by the host activity to receive the typed tip amount.
     */
    public interface TipsSelectedListner {
        void onTipSelected(float tipAmount);

    }

}
