/*
 * A dialog that lists cart items that cannot be shipped. It reads a serializable model from its
 * arguments under "cart_shipping_disable_items" and shows it through CartShipDisbleItemsAdapter.
 * It reuses the quantity dialog's layout and view ids, so the same bound fields apply.
 * onCreateView inflates the layout, binds the views, styles OK and builds the vertical list. OK
 * only dismisses the dialog and leaves the activity running.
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

public class CartItemsShippingDisabledItems extends DialogFragment {

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;

    public CartItemsShippingDisabledItems() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Parses JSON into the given type with a new Gson instance; it uses no instance state.
     */
    public static Object fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);


        // Binding must come first, because the font, button and list steps below all use the bound
        // fields.
        ButterKnife.bind(this, v);

        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the quantity dialog, this one never finishes the activity.
                dismiss();

            }
        });

        // A theming failure is ignored, so the dialog still shows with the default button style.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        // getArguments() and this key must both be present; otherwise the model is null and
        // getCartItems throws.
        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());

        CartShipDisbleItemsAdapter deliveryItemsAdapter = new CartShipDisbleItemsAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());

        recylerView.setLayoutManager(linearLayoutManager1);
        recylerView.setAdapter(deliveryItemsAdapter);

        // Asks the dialog window to drop its title bar.
        getDialog().getWindow().requestFeature(DialogFragment.STYLE_NO_TITLE);


        return v;
    }

}
