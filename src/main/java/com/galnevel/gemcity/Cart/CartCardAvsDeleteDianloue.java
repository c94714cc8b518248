/*
 * Asks the user to confirm deleting a cart card and reports a yes to the host activity. The
 * fragment reads its title, message and card id from its arguments. Tapping yes calls the
 * activity's DeleteListner.onDelete with true and the card id, and either button closes the
 * dialog.
 */
package com.galnevel.gemcity.Cart;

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

import com.galnevel.gemcity.Utility.Utility;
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
    public static final String DELETE_CONTENT = "delete_content";
    public static final String DELETE_TITLE = "delete_title";
    public static final String CARD_ID = "card_id";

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
        // getArguments must be non-null here; any key absent from it leaves the layout's own text
        // in place.
        if (getArguments().containsKey(DELETE_CONTENT)) {
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }
        if (getArguments().containsKey(DELETE_TITLE)) {
            tvTitle.setText(getArguments().getString(DELETE_TITLE));
        }


        try {
            // A theming failure is ignored so the dialog still opens with the default button look.
            Utility.setBtnBackroundColorToTheme(btnYes);
        } catch (Exception ignore) {
        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must implement DeleteListner, or this cast throws
                // ClassCastException.
                DeleteListner deleteListner = (DeleteListner) getActivity();
                // Without a CARD_ID argument the dialog closes without notifying the listener.
                if (getArguments().containsKey(CARD_ID))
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
        // Window features must be requested before content is set, which is why this runs in
        // onCreateView, before the returned view is placed in the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;

    }

    /**
     * Implemented by the activity hosting the dialog; isDelete is always true when called from
     * this class.
     */
    public interface DeleteListner {
        void onDelete(boolean isDelete, String id);
    }
}
