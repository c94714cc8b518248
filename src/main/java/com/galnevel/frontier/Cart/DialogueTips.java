/*
 * Shows a dialog where the user types a custom tip amount and returns it to the hosting activity
 * as a float through TipsSelectedListner. onCreateView wires the submit and close buttons, then
 * reads the tip list from the "cart_detail" CartResponse when that key is present. The close icon
 * dismisses without any callback. Submit calls back and dismisses only when the text parses as a
 * float.
 */
package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.frontier.Utility.Utility;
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
    TipsAdapter tipsAdapter;
    List<ListTipForDriver> tipsList=new ArrayList<>();

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    List<ListTipForDriver> modifiedList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
   /**
    * Deserializes with a new Gson instance and returns Object, so the caller must cast the result.
    */
   public static Object fromJson(String jsonString, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, type);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_tips, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty input is ignored and the dialog stays open; non-numeric text such as "."
                // is ignored the same way.
                if (!TextUtils.isEmpty(edt_tip_other_amt.getText().toString())){
                    float tip;
                    // For example, "5.50" parses to 5.5f. Float.parseFloat also accepts forms such
                    // as "1e3" (1000.0), which are passed on as they are. The host activity must
                    // implement TipsSelectedListner, or the cast below throws.
                    try {
                        tip = Float.parseFloat(edt_tip_other_amt.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    ((TipsSelectedListner)getActivity()).onTipSelected(tip);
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
        Bundle b=getArguments();
        // Without "cart_detail", tipsList stays the empty list set on the field. getArguments()
        // itself must not be null.
        if (b.containsKey("cart_detail")){
            tipsList=((CartResponse)b.getSerializable("cart_detail")).getListTipForDriver();
        }

        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        tipsAdapter=new TipsAdapter(tipsList,getActivity());
        
        // The title bar must be turned off before DialogFragment sets the content view, which
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
    /**
     * The hosting activity must implement this; it receives the parsed tip amount.
     */
    public interface TipsSelectedListner {
        void onTipSelected( float tips );
    }


}
