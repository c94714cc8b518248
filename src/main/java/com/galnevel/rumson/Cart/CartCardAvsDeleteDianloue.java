/*
 * Yes/no dialog that asks before a delete. The title, the body text and the id of the item come
 * from the fragment arguments under the three key constants. A tap on Yes reports the id to the
 * host activity through DeleteListner and closes the dialog; a tap on No only closes it.
 */
package com.galnevel.rumson.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue extends DialogFragment {
    public static final String DELETE_TITLE = "delete_title";
    public static final String DELETE_CONTENT = "delete_content";
    public static final String CARD_ID = "card_id";
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public CartCardAvsDeleteDianloue() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.cart_card_avs_delete, container);
        ButterKnife.bind(this, layout);

        Utility.setAppFont(root_layout);

        // getArguments() must not be null here; each text is set only when its key is present,
        // otherwise the layout's own text stays.
        if(getArguments().containsKey(DELETE_CONTENT))
        tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        if(getArguments().containsKey(DELETE_TITLE))
            tvTitle.setText(getArguments().getString(DELETE_TITLE));

        // Any error from theming the Yes button is ignored, so the button keeps its layout colour
        // and the dialog still shows.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        }catch (Exception e){

        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement DeleteListner or this cast throws; with no
                // CARD_ID argument nothing is reported, but the dialog still closes.
                DeleteListner deleteListner = (DeleteListner) getActivity();
                if(getArguments().containsKey(CARD_ID))
                    deleteListner.onDelete(true, getArguments().getString(CARD_ID));
                dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Removes the dialog's title bar; this takes effect here because the dialog's content is
        // set only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflate the layout for this fragment
        return layout;
    }



    /**
     * Callback to the host; from this dialog isRemove is always true and avsId is the CARD_ID
     * argument.
     */
    public interface DeleteListner {
        void onDelete(boolean isRemove, String avsId);
    }
}
