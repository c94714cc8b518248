/*
 * Confirmation dialog for deleting a card. Its arguments may carry a title, a message and a card
 * id. onCreateView inflates the layout, binds the views, applies the app font and fills in
 * whichever texts are present. Pressing Yes calls back the hosting activity, which must implement
 * DeleteListner, passing true and the card id, and then dismisses. Pressing No only dismisses.
 */
package com.galnevel.diamonds.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue extends DialogFragment {

    /**
     * Argument key for the card id handed back through DeleteListner. Without it, Yes dismisses
     * without calling back.
     */
    public static final String CARD_ID = "card_id";
    public static final String DELETE_CONTENT ="delete_content";
    public static final String DELETE_TITLE ="delete_title";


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
     * An empty public constructor lets the framework recreate the fragment. Data travels through
     * the arguments Bundle instead.
     */
    public  CartCardAvsDeleteDianloue() {
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extras = getArguments();


    }

    /**
     * Implemented by the hosting activity. The dialog only ever passes true for yes.
     */
    public interface DeleteListner {
        void onDelete(boolean yes, String cardId);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cart_card_avs_delete,container);
        ButterKnife.bind(this,view);
        Utility.setAppFont(root_layout);

        // getArguments() must be non-null, so the dialog has to be created with an arguments
        // Bundle.
        if(getArguments().containsKey(DELETE_CONTENT)){
            tvDeleteText.setText(getArguments().getString(DELETE_CONTENT));
        }


        if(getArguments().containsKey(DELETE_TITLE)){
            tvTitle.setText(getArguments().getString(DELETE_TITLE));
        }



        // Any exception while theming is ignored, leaving the button with its default background.
        try{
            Utility.setBtnBackroundColorToTheme(btnYes);
        }catch (Exception e){}



        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the activity does not implement DeleteListner, this cast throws
                // ClassCastException when Yes is clicked.
                DeleteListner deleteListner = (DeleteListner) getActivity();
                if(getArguments().containsKey(CARD_ID)) {
                     deleteListner.onDelete(true,getArguments().getString(CARD_ID));
                }
                dismiss();
            }
        } );

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartCardAvsDeleteDianloue.this.dismiss();
            }
        });

        // Hides the dialog's title bar. A window feature must be requested before the dialog's
        // content view is installed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
