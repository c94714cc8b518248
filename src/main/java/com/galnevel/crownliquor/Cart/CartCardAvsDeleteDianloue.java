/*
 * Confirmation dialog for deleting a card, whose title, message and card id arrive as fragment
 * arguments under the three key constants. onCreateView binds the views, applies the font and
 * theme colour, and wires Yes to report the card id to the host activity through DeleteListner. No
 * only dismisses. Arguments must be set before the dialog is shown, because they are read without
 * a null check.
 */
package com.galnevel.crownliquor.Cart;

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

import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue extends DialogFragment {

    public static final String CARD_ID = "card_id";
    public static final String DELETE_CONTENT = "delete_content";
    public static final String DELETE_TITLE = "delete_title";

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


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cart_card_avs_delete, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);


        // When a key is missing, the text from the layout stays in place.
        if(getArguments().containsKey(DELETE_CONTENT)){
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }

        if(getArguments().containsKey(DELETE_TITLE)){
            tvTitle.setText(getArguments().getString(DELETE_TITLE));
        }

        // Failures while theming the Yes button are ignored, and the dialog still opens with the
        // default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        } catch (Exception e) {
        }


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement DeleteListner, or this cast throws when Yes is
                // pressed.
                DeleteListner deleteListner = (DeleteListner) getActivity();
                // Without a card id the dialog just closes; in this class onDelete is only ever
                // called with true.
                if(getArguments().containsKey(CARD_ID)){
                    deleteListner.onDelete(true, getArguments().getString(CARD_ID));
                }
                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // A window feature only takes effect before content is added to the window, so the title
        // bar is removed here, while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    public interface DeleteListner{
        void onDelete(boolean isDelete, String cardId);
    }
}
