/*
 * Dialog listing cart items with name, size and image, taken from a CartItemsDifferentsModel
 * stored in the fragment arguments under "cart_shipping_disable_items". It reuses the quantity
 * dialog's layout and view ids and binds them with ButterKnife. It styles the font and button,
 * then shows the items through CartShipDisbleItemsAdapter. OK only dismisses the dialog.
 */
package com.galnevel.shoreview.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsShippingDisabledItems extends DialogFragment {

    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    /**
     * Parses JSON into the given type with a fresh Gson instance. The caller must cast the result.
     */
    public static Object fromJson(String jsonString, Type type){
        return new Gson().fromJson(jsonString, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                 }
        });
        // Theming failures are swallowed, so the dialog still opens with the layout's own button
        // style.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }
        // Requires the model under this key. Its item list feeds the adapter directly.
        CartItemsDifferentsModel cartDifferemceItemModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        CartShipDisbleItemsAdapter adapter = new CartShipDisbleItemsAdapter(cartDifferemceItemModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(layoutManager);
        recylerView.setAdapter(adapter);

        // Drops the dialog's title bar before content is attached to its window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
