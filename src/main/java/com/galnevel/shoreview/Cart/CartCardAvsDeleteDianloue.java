/*
 * A confirmation dialog for deleting a card. Its title and message come from the arguments; Yes
 * reports the card id to the hosting activity through DeleteListner, and No only dismisses.
 * onCreateView binds the views, applies the app font and the theme colour of the Yes button, and
 * removes the dialog's title bar. getArguments is used without a null check, so arguments must
 * always be set. The host activity must implement DeleteListner.
 */
package com.galnevel.shoreview.Cart;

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

import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;

public class CartCardAvsDeleteDianloue extends DialogFragment {

    /**
     * These are argument keys. Title and content are optional texts, while CARD_ID decides whether
     * Yes reports anything.
     */
    public static final String DELETE_TITLE = "delete_title";
    public static final String DELETE_CONTENT = "delete_content";
    public static final String CARD_ID = "card_id";
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.btn_no)
    Button btnNo;
    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;


    public CartCardAvsDeleteDianloue() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cart_card_avs_delete, container);
        ButterKnife.bind(CartCardAvsDeleteDianloue.this, v);
        Utility.setAppFont(root_layout);
        // When a key is missing, the layout's own text stays in place.
        if (getArguments().containsKey(DELETE_CONTENT)) {
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }

        if (getArguments().containsKey(DELETE_TITLE)) {
            tvTitle.setText(getArguments().getString(DELETE_TITLE));
        }

        // Any exception from theme colouring is ignored, leaving the Yes button with its layout
        // style so the dialog still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        }catch (Exception e){

        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws ClassCastException if the host activity does not implement DeleteListner.
                DeleteListner deleteListner = (DeleteListner) getActivity();
                // onDelete is called only when a card id was supplied, and always with isDeleted
                // true. The dialog is dismissed either way.
                if (getArguments().containsKey(CARD_ID)) {
                    deleteListner.onDelete(true, getArguments().getString(CARD_ID));
                }
                dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        // A window feature must be requested before the window's content is installed. Doing it
        // here, before the dialog is shown, removes the title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }

    /**
     * Implemented by the host activity. cardId is the CARD_ID argument string.
     */
    public interface  DeleteListner{
        void onDelete(boolean isDeleted  , String cardId );

    }
}
