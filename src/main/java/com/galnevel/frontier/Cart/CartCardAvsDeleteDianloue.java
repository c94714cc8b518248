/*
 * Confirmation dialog fragment for removing a card. It fills its title and message from its
 * arguments and, on yes, reports the card id to the host activity through DeleteListner before
 * closing. Callers put the text and the id in the argument bundle under the three key constants;
 * no just closes the dialog.
 */
package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue extends DialogFragment {

    public static final String DELETE_CONTENT = "delete_content";
    public static final String DELETE_TITLE = "delete_title";
    public static final String CARD_ID="card_id";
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

    /**
     * Empty constructor so the framework can recreate the fragment; all data arrives through
     * setArguments.
     */
    public CartCardAvsDeleteDianloue(){}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An arguments bundle must be set; every getArguments() call below dereferences it without
        // a null check.
        View view = inflater.inflate(R.layout.cart_card_avs_delete, container);
        ButterKnife.bind(this,view);
        Utility.setAppFont(root_layout);

        // A missing key leaves the layout's default text in place.
        if (getArguments().containsKey(DELETE_CONTENT)){
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }

        if (getArguments().containsKey(DELETE_TITLE)){
            tvTitle.setText(getArguments().getString(DELETE_TITLE));
        }

        // If theming the button throws, the error is dropped and the button keeps its layout
        // styling.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        } catch (Exception e) {

        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity must implement DeleteListner or this cast throws. Without a
                // CARD_ID argument no callback fires, but the dialog still closes.
                DeleteListner listner = (DeleteListner) getActivity();
                if (getArguments().containsKey(CARD_ID))
                listner.onDelete(true, getArguments().getString(CARD_ID));
                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Requested before onCreateView returns, while the dialog window has no content yet, which
        // requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * The dialog calls onDelete only with isSuccess true.
     */
    public interface DeleteListner{
        void onDelete(boolean isSuccess, String cardID);
    }

}
