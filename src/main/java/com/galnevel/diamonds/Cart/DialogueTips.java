/*
 * Shows a tip dialog where the user types a custom amount and submits it as a float to the host
 * activity, which must implement TipsSelectedListner. The submit handler parses the text and
 * dismisses only when it holds a valid number. The close icon dismisses without reporting
 * anything. When the arguments carry a CartResponse under "cart_detail", its driver tip list is
 * loaded and wrapped in a TipsAdapter. Otherwise the list stays empty.
 */
package com.galnevel.diamonds.Cart;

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

import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueTips extends DialogFragment {
    List<ListTipForDriver> modifiedList;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    @BindView(R.id.edt_tip_other_amt)
    EditText edt_tip_other_amt;

    @BindView(R.id.img_tips_close)
    ImageView imgTipsClose;

    @BindView(R.id.btn_submit)
    Button btn_submit;


    /**
     * Starts empty, so without a "cart_detail" argument the adapter is built over an empty list.
     */
    List<ListTipForDriver> tipsList = new ArrayList<>();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    TipsAdapter tipsAdapter;

    public static Object fromJson(String json, Type typeOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialogue_tips, container);

        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);
        btn_submit.setOnClickListener(v1 -> {
            // Empty input is ignored and the dialog stays open; non-numeric text such as "." is
            // ignored the same way.
            if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())) {
                float value;
                try {
                    // parseFloat trims surrounding spaces and accepts forms such as " 2.5 " or
                    // "1e2", giving 2.5 and 100.0.
                    value = Float.parseFloat(edt_tip_other_amt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                ((TipsSelectedListner) getActivity()).onTipSelected(value);
                dismiss();
            }
        });

        imgTipsClose.setOnClickListener(v12 -> {
            dismiss();
        });

        // getArguments() is used without a null check, so the dialog must be created with an
        // arguments bundle even when it lacks the cart key.
        Bundle args = getArguments();
        if (args.containsKey("cart_detail")) {
            tipsList = ((CartResponse) args.getSerializable("cart_detail")).getListTipForDriver();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        tipsAdapter = new TipsAdapter(tipsList, getActivity());


        // Requested before the dialog's content is set, as window features require.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    public interface TipsSelectedListner {
        void onTipSelected(float value);
    }
}
