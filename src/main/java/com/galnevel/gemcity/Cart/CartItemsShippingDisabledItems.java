/*
 * Shows a dialog that lists the items of a CartItemsDifferentsModel passed in the arguments under
 * cart_shipping_disable_items, with rows built by CartShipDisbleItemsAdapter in a vertical list.
 * It inflates the same layout as CartItemsQuantityDifferDialogue and binds the same three views.
 * Unlike that dialog, its OK button only dismisses and never finishes the Activity.
 */
package com.galnevel.gemcity.Cart;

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

import com.galnevel.gemcity.Utility.Utility;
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
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

    }


    /**
     * Parses the JSON into the given type with a fresh Gson; the caller must cast the Object it
     * returns.
     */
    public static Object fromJson(String jsonString, Type pojo) {
        return new Gson().fromJson(jsonString, pojo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, view);

        // To set Theme Font Style
        Utility.setAppFont(root_layout);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Exceptions from theming the button are swallowed so that the dialog still shows with the
        // default button style.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ex) {

        }

        // this item is serialiazable
        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_shipping_disable_items");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Requires the arguments to hold a serializable CartItemsDifferentsModel under
        // cart_shipping_disable_items; its cart items become the rows.
        CartShipDisbleItemsAdapter cartQuantityDifferAdapter =
                new CartShipDisbleItemsAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(cartQuantityDifferAdapter);
        // show the dialog without a title bar

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The title bar is turned off above, before this view is set as the dialog's content,
        // which is when window features have to be requested.
        return view;


    }


}
