/*
 * Dialog that lists the cart items that can't be shipped, showing each item's name, size and image
 * through CartShipDisbleItemsAdapter. When its view is created, it reads a
 * CartItemsDifferentsModel from the "cart_shipping_disable_items" argument and fills a vertical
 * list with its items. It inflates the same layout as the quantity-differ dialog, so it binds the
 * same view ids. OK only dismisses the dialog.
 */
package com.galnevel.rumson.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.rumson.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsShippingDisabledItems extends DialogFragment {




    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        // Fields must be bound here, before root_layout and btnOk are used below.
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the quantity dialog, OK never finishes the host activity.
                dismiss();



            }
        });
        // A failure while theming the button is swallowed, so the dialog opens either way.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        }catch (Exception e){

        }
        // The arguments must hold this key with a CartItemsDifferentsModel; a missing Bundle or a
        // missing entry throws either here or on the getCartItems call below.
        CartItemsDifferentsModel differentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        CartShipDisbleItemsAdapter adapter = new CartShipDisbleItemsAdapter(differentsModel.getCartItems(),getActivity());

        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setAdapter(adapter);

        // The title is removed here, before the dialog's content is installed after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

}
