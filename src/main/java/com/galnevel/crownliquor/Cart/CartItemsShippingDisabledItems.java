/*
 * Shows a dialog listing the items of a CartItemsDifferentsModel stored under
 * "cart_shipping_disable_items", with each row drawn by CartShipDisbleItemsAdapter. It reuses the
 * layout and view ids of the quantity-difference dialog. onCreateView inflates and binds the
 * layout, themes the button, fills the list and asks for a window without a title; OK only
 * dismisses.
 */
package com.galnevel.crownliquor.Cart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Utility.Utility;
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


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * This is the same helper as in the quantity dialog: a fresh Gson parses the string into the
     * given type, and callers cast the result.
     */
    public static Object fromJson(String string, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(string, type);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the quantity dialog, OK never finishes the host activity, whatever the
                // arguments hold.
                dismiss();
            }
        });

        // Theming failures are ignored so the list still appears.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        // Precondition: the arguments hold a CartItemsDifferentsModel under this key; a missing
        // entry leaves the model null and the next call fails.
        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        CartShipDisbleItemsAdapter addressAdapter = new CartShipDisbleItemsAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager1);
        recylerView.setAdapter(addressAdapter);
        // This must come before the dialog's content is set, which Android requires for window
        // features.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

}
