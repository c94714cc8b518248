/*
 * A dialog that lists cart items with their ordered and current quantities. It reads a
 * serializable model from its arguments under "cart_difference" and shows it through
 * CartQuantityDifferAdapter in a vertical list. onCreateView inflates the layout, binds the views,
 * styles the OK button and builds the list. Pressing OK dismisses the dialog and, when the
 * arguments also contain "from_check", finishes the host activity.
 */
package com.galnevel.diamonds.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsQuantityDifferDialogue extends DialogFragment {

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;

    public CartItemsQuantityDifferDialogue() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Parses JSON into the requested type with a new Gson instance. It reads no dialog state, so
     * it can be called without an instance.
     */
    public static Object fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);


        // Views must be bound before the font, button and list steps below, because those steps
        // use the bound fields.
        ButterKnife.bind(this, v);

        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                // Only the presence of the key matters, not its value. Because getArguments() is
                // used without a null check, the dialog must be shown with arguments set.
                if(getArguments().containsKey("from_check")){
                    getActivity().finish();
                }
            }
        });

        try {
            // Any exception from theming is swallowed, so the button keeps its default look and
            // the dialog still opens.
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        // The model must be stored under this exact key. A missing entry yields null, and the
        // getCartItems call below then throws.
        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());

        CartQuantityDifferAdapter deliveryItemsAdapter = new CartQuantityDifferAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());

        recylerView.setLayoutManager(linearLayoutManager1);
        recylerView.setAdapter(deliveryItemsAdapter);

        // Asks the dialog window to drop its title bar.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);


        return v;
    }

}
