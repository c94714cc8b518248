/*
 * Shows a dialog listing cart items with name, unit size and image, through
 * CartShipDisbleItemsAdapter. It follows the same steps as the quantity dialog: inflate, bind, set
 * the font and button theme, then read a CartItemsDifferentsModel from the arguments and fill a
 * vertical list. It reads the model under "cart_shipping_disable_items", and its OK button only
 * dismisses the dialog.
 */
package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsShippingDisabledItems extends DialogFragment {

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static Object fromJson(final String json, final Type type) {
        return new Gson().fromJson(json, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the quantity dialog's layout, so both dialogs depend on btn_ok, root_layout and
        // cart_diifer_recyler_view being in it.
        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the quantity dialog, closing this one never finishes the hosting
                // activity.
                dismiss();

            }
        });

        try {
            // Exceptions from theming are caught and ignored, so the dialog still opens with the
            // layout's button background.
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        // The arguments must hold a CartItemsDifferentsModel under this key. Without it the cast
        // yields null and getCartItems throws.
        CartItemsDifferentsModel dialogJsonEntity = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        CartShipDisbleItemsAdapter myOrdersListAdapter = new CartShipDisbleItemsAdapter(dialogJsonEntity.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(myOrdersListAdapter);

        // Window.requestFeature must come before the window's content is set, so the title is
        // dropped during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }
}
