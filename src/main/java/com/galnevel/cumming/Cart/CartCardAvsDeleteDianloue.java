/*
 * Dialog fragment that asks the user to confirm deleting a card. It shows an optional title and
 * message taken from its arguments, and on Yes it passes the card id to the hosting activity
 * through DeleteListner before dismissing; No only dismisses. Arguments must be set and the host
 * activity must implement DeleteListner, because both are used without checks.
 */
package com.galnevel.cumming.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue extends DialogFragment {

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
     * Argument keys the caller puts in the fragment's Bundle; all three are optional.
     */
    public static final String CARD_ID = "card_id";
    public static final String DELETE_CONTENT = "delete_content";
    public static final String DELETE_TITLE = "delete_title";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cart_card_avs_delete, container);
        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);
        // Each text is replaced only when its key is present; otherwise the text from the layout
        // stays.
        if (getArguments().containsKey(DELETE_CONTENT)) {
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }
        if (getArguments().containsKey(DELETE_TITLE)) {
            tvTitle.setText(getArguments().getString(DELETE_TITLE));
        }
        // A failure while applying the theme colour is swallowed, so the dialog still opens with
        // the button's default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnYes);
        }catch (Exception e){}
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the host activity does not implement DeleteListner.
                DeleteListner activity = (DeleteListner) getActivity();
                // Without CARD_ID, Yes just dismisses and onDelete is never called; when it is
                // called, isdeleted is always true.
                if (getArguments().containsKey(CARD_ID)) {
                    activity.onDelete(true, getArguments().getString(CARD_ID));
                }
                CartCardAvsDeleteDianloue.this.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartCardAvsDeleteDianloue.this.dismiss();
            }
        });

        // Removes the dialog's title bar; requestFeature must be called before the window's
        // content is set, so it runs here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


    /**
     * Implemented by the activity hosting the dialog to receive the confirmed card id.
     */
    public interface DeleteListner {
        public void onDelete(boolean isdeleted, String cardId);
    }

}
