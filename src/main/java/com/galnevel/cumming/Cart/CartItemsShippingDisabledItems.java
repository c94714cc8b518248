/*
 * Shows a dialog listing cart items whose shipping is disabled, taken from a
 * CartItemsDifferentsModel passed under the "cart_shipping_disable_items" argument. It inflates
 * the same layout as the quantity dialog, so the same three view ids are bound. The list is filled
 * with CartShipDisbleItemsAdapter instead, and OK only dismisses the dialog.
 */
package com.galnevel.cumming.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsShippingDisabledItems extends DialogFragment {
    @BindView(R.id.btn_ok)
    Button          btnOk;
    @BindView(R.id.root_layout)

    RelativeLayout    root_layout;
    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;


    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

    }

    /**
     * Parses JSON into the requested Type with a new Gson instance, and the caller casts the
     * result.
     */
    public static Object fromJson(String response, Type type) {
        return new Gson().fromJson(response, type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A failure while theming the button is ignored, so the dialog still opens with the
        // default background.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ignored) {}

        // The arguments must hold this key mapped to a CartItemsDifferentsModel, or the
        // getCartItems call below throws a NullPointerException.
        CartItemsDifferentsModel differentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        CartShipDisbleItemsAdapter cartShipDisbleItemsAdapter = new CartShipDisbleItemsAdapter(differentsModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(cartShipDisbleItemsAdapter);

        // Must come before the view is returned, because window features cannot be requested after
        // the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }


}
