/*
 * Shows a dialog listing cart items with their ordered and current quantities, taken from a
 * CartItemsDifferentsModel passed under the "cart_difference" argument. onCreateView inflates the
 * layout, binds the views, sets the font and the OK button theme, and fills the RecyclerView with
 * a CartQuantityDifferAdapter over the model's items. Pressing OK dismisses the dialog and, when
 * the arguments contain "from_check", also finishes the host activity.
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

public class CartItemsQuantityDifferDialogue extends DialogFragment {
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
                // Only the presence of the key is tested, not its value.
                if (getArguments().containsKey("from_check")){
                    getActivity().finish();
                }

            }
        });

        // Any exception while theming the button is swallowed, so the dialog still opens with the
        // layout's own button background.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ignored) {}

        // The arguments must contain this key mapped to a CartItemsDifferentsModel, otherwise the
        // getCartItems call below throws a NullPointerException.
        CartItemsDifferentsModel differentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        CartQuantityDifferAdapter cartItemsAdapter = new CartQuantityDifferAdapter(differentsModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(cartItemsAdapter);



        // Requested before the view is returned, because Android window features have to be
        // requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return v;
    }


}
