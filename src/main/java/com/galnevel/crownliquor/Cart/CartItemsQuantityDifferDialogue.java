/*
 * Shows a dialog listing each cart item's ordered and current quantity, using
 * CartQuantityDifferAdapter over the items of a CartItemsDifferentsModel taken from the arguments.
 * onCreateView inflates and binds the layout, themes the button, fills the list and asks for a
 * window without a title. Pressing OK dismisses the dialog and, when the arguments carry a
 * "from_check" key, also finishes the host activity.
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

public class CartItemsQuantityDifferDialogue extends DialogFragment {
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
     * Parses a JSON string into the given type with a new Gson on each call; callers cast the
     * result.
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
                dismiss();
                // Only the key's presence counts, not its value, and dismiss has already run
                // either way.
                if (getArguments().containsKey("from_check")) {
                    getActivity().finish();
                }
            }
        });

        // A failure while theming the button is ignored, so the dialog still opens with the
        // default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }
        // Precondition: the arguments hold a CartItemsDifferentsModel under "cart_difference"; a
        // missing entry leaves the model null and the next call fails.
        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        CartQuantityDifferAdapter addressAdapter = new CartQuantityDifferAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager1);
        recylerView.setAdapter(addressAdapter);
        // Android accepts window features only before the dialog's content is set, so the request
        // is made during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

}
