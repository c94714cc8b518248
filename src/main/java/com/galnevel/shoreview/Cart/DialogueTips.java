/*
 * Shows a tip dialog in which the user types a custom amount. A valid float is sent to the host
 * activity through TipsSelectedListner and the dialog closes, while the close icon only dismisses
 * it. The driver tip options are read from the CartResponse passed under "cart_detail" and handed
 * to a TipsAdapter.
 */
package com.galnevel.shoreview.Cart;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;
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
     * Starts empty, so the adapter gets an empty list when the arguments carry no cart.
     */
    List<ListTipForDriver> tipsList = new ArrayList<>();

    TipsAdapter tipsAdapter;
    List<ListTipForDriver> modifiedList;

    /**
     * Parses the JSON with a new Gson instance into the given type; the caller must cast the
     * result.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialogue_tips, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field does nothing and keeps the dialog open; text that does not parse
                // as a float is likewise ignored.
                if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())) {

                    float amount;
                    try {
                        // parseFloat trims surrounding whitespace and accepts signed and decimal
                        // text, so " 2.5" gives 2.5 and "-3" gives -3.0, while "abc" throws and
                        // leaves the dialog open.
                        amount = Float.parseFloat(edt_tip_other_amt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ((TipsSelectedListner) getActivity()).onTipSelected(amount);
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

        Bundle bundle = this.getArguments();
        // The bundle itself must be non-null; when the key is missing, tipsList keeps its empty
        // initial value.
        if (bundle.containsKey("cart_detail")) {
            tipsList = ((CartResponse) bundle.getSerializable("cart_detail")).getListTipForDriver();

        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        tipsAdapter = new TipsAdapter(tipsList, getActivity());




        // Removes the dialog's title bar before the dialog is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }




    /**
     * Receives the parsed custom tip amount; the host activity must implement it.
     */
    public interface TipsSelectedListner {
        void onTipSelected(float amount);
    }
}
