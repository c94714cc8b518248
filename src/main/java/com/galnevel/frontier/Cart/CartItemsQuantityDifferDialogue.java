/*
 * Shows a dialog listing cart items with their name, ordered quantity, current quantity and image.
 * onCreateView inflates the layout, binds its views, and applies the font and themed button
 * background. It then reads a CartItemsDifferentsModel from the arguments under "cart_difference"
 * and hands its items to CartQuantityDifferAdapter in a vertical list. Pressing OK dismisses the
 * dialog and, when the arguments contain "from_check", also finishes the hosting activity.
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

public class CartItemsQuantityDifferDialogue extends DialogFragment {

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

        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, view);

        // The font is applied to the bound root layout, so the fields must already be filled by
        // ButterKnife.bind above.
        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Only the key's presence matters; its value is never read.
                if (getArguments().containsKey("from_check")) {
                    getActivity().finish();
                }
            }
        });

        try {
            // Any exception from theming the button is caught and ignored. If theming fails, the
            // button keeps its layout background and the dialog still opens.
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }

        // The arguments must hold a CartItemsDifferentsModel under this key. If the key is
        // missing, the result is null and the getCartItems call below throws.
        CartItemsDifferentsModel dialogJsonEntity = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        CartQuantityDifferAdapter myOrdersListAdapter = new CartQuantityDifferAdapter(dialogJsonEntity.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(myOrdersListAdapter);

        // Window.requestFeature must run before the window's content is set, which is why the
        // title is removed here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }
}
