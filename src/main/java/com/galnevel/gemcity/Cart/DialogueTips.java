/*
 * Collects a driver tip in a dialog. The typed amount is parsed as a float and handed to the host
 * activity's TipsSelectedListner, after which the dialog closes. The close icon dismisses without
 * a tip. When the "cart_detail" argument is present, the cart's driver tip list is read from it
 * and wrapped in a TipsAdapter.
 */
package com.galnevel.gemcity.Cart;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueTips extends DialogFragment {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edt_tip_other_amt)
    EditText edt_tip_other_amt;
    @BindView(R.id.img_tips_close)
    ImageView imgTipsClose;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    /**
     * Starts empty, so TipsAdapter still receives a list when no cart is passed; otherwise it is
     * replaced by whatever the cart returns.
     */
    List<ListTipForDriver> tipsList = new ArrayList<>();
    List<ListTipForDriver> modifiedList;
    TipsAdapter tipsAdapter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public static Object fromJson(String json, Type cls) {
        return new Gson().fromJson(json, cls);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_tips, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        btn_submit.setOnClickListener(v -> {
            // An empty field is ignored and the dialog stays open; non-numeric text such as "."
            // is ignored the same way.
            if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())) {
                float tipAmount;
                try {
                    // Float.parseFloat also accepts forms such as "-5" or "1e2" (giving 100.0), so
                    // the host receives any value Java can parse.
                    tipAmount = Float.parseFloat(edt_tip_other_amt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                ((TipsSelectedListner) getActivity()).onTipSelected(tipAmount);
                dismiss();
            }

        });
        imgTipsClose.setOnClickListener(v -> dismiss());
        // getArguments() must be non-null; when "cart_detail" is absent, the empty tipsList is
        // kept.
        Bundle bundle = getArguments();
        if (bundle.containsKey("cart_detail")) {
            tipsList = ((CartResponse) bundle.getSerializable("cart_detail")).getListTipForDriver();


        }

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        tipsAdapter = new TipsAdapter(tipsList, getActivity());

        // Must come before the dialog's content is set, which DialogFragment does only after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;

    }

    public interface TipsSelectedListner {
        void onTipSelected(float tip);
    }
}
