/*
 * Shows a dialog listing cart items that cannot be shipped, rendered by
 * CartShipDisbleItemsAdapter. It inflates the same layout as the quantity-difference dialog, so it
 * binds the same three view ids. The item list comes from a CartItemsDifferentsModel stored in the
 * arguments under 'cart_shipping_disable_items', which must be set before the dialog is shown. OK
 * only dismisses; unlike the quantity dialog, it never finishes the host activity.
 */
package com.galnevel.eastside.Cart;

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

import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsShippingDisabledItems extends DialogFragment {


    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.btn_ok)
    Button btnOk;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Static Gson helper returning an untyped Object; the caller casts it to the type it passes.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, rootView);
        // Called after bind because root_layout is only assigned by ButterKnife.
        Utility.setAppFont(root_layout);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();


            }
        });


        // Theme tinting errors are ignored so the dialog still shows.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }

        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        CartShipDisbleItemsAdapter cartQuantityDifferAdapter = new CartShipDisbleItemsAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());

        recylerView.setLayoutManager(layoutManager);

        recylerView.setAdapter(cartQuantityDifferAdapter);

        // The title bar has to be requested off before DialogFragment sets this view as the window
        // content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


}
