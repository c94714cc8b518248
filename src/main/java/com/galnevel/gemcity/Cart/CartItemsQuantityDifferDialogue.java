/*
 * Shows a dialog that lists the items of a CartItemsDifferentsModel passed in the arguments under
 * cart_difference, with each row built by CartQuantityDifferAdapter in a vertical list.
 * onCreateView inflates and binds the layout, applies the app font and button colour, fills the
 * list and removes the title bar. The OK button dismisses the dialog and, when the arguments
 * contain from_check, also finishes the host Activity.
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

public class CartItemsQuantityDifferDialogue extends DialogFragment {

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
     * Parses the JSON into the given type with a new Gson each call; the result is a plain Object
     * that the caller has to cast.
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
                // Dismissal happens first. getArguments must not be null here because containsKey
                // is called on it directly, and only the presence of from_check matters, not its
                // value.
                dismiss();

                if(getArguments().containsKey("from_check"))
                    getActivity().finish();

            }
        });

        // Any exception from theming the button is caught and ignored, so the dialog still opens
        // with the button's default look.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception ex) {

        }

        // this item is serialiazable
        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Requires the arguments to hold a serializable CartItemsDifferentsModel under
        // cart_difference; its cart items become the rows.
        CartQuantityDifferAdapter cartQuantityDifferAdapter =
                new CartQuantityDifferAdapter(cartItemsDifferentsModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(cartQuantityDifferAdapter);
        // show the dialog without a title bar

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The title bar is removed just above, before this view becomes the dialog's content,
        // because window features have to be requested before content is set.
        return view;


    }


}
