/*
 * Dialog that lists cart items whose quantity differs, showing each item's ordered quantity next
 * to its current quantity through CartQuantityDifferAdapter. When its view is created, it reads a
 * CartItemsDifferentsModel from the "cart_difference" argument and fills a vertical list with that
 * model's items. OK dismisses the dialog; if the arguments also contain "from_check", it then
 * finishes the host activity too. Arguments must be set before the dialog is shown, because both
 * onCreateView and the click handler read them without null checks.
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

public class CartItemsQuantityDifferDialogue extends DialogFragment {

    /**
     * No-argument constructor, which the fragment framework needs to re-create the dialog; all
     * data comes in through the argument Bundle.
     */
    public CartItemsQuantityDifferDialogue() {

    }

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;

    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    /**
     * Parses JSON into an object of the given type with a new Gson instance; the caller casts the
     * result.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate and set the layout for the dialog
        View view = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        // Binding must follow the inflate and come before root_layout and btnOk are used below,
        // otherwise those fields are still null.
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
                // Only the presence of the key matters, not its value; the dialog is dismissed
                // first and the activity is finished after that.
                if (getArguments().containsKey("from_check")) {
                    getActivity().finish();
                }

            }
        });

        // Any exception thrown while theming the button is ignored, so the dialog still opens with
        // the button's default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }

        // The Serializable under "cart_difference" must be a CartItemsDifferentsModel; a missing
        // entry yields null, and the getCartItems call below then throws.
        CartItemsDifferentsModel differentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        CartQuantityDifferAdapter adapter = new CartQuantityDifferAdapter(differentsModel.getCartItems(), getActivity());

        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setAdapter(adapter);

        // Removes the window title; requestFeature has to run before the dialog's content is
        // installed, which happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }


}
