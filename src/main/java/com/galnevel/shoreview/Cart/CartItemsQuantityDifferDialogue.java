/*
 * Dialog that lists cart items with their ordered and current quantities, read from a serializable
 * model stored in the fragment arguments under "cart_difference". onCreateView inflates the
 * layout, binds the views with ButterKnife, styles the font and the OK button, then fills the list
 * through CartQuantityDifferAdapter. Pressing OK dismisses the dialog. When the arguments also
 * contain "from_check", it finishes the host activity as well.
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

public class CartItemsQuantityDifferDialogue extends DialogFragment {

    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    /**
     * Parses a JSON string into the given type with a new Gson instance. The caller must cast the
     * returned Object.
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
                // Only the presence of the key matters, not its value.
                if (getArguments().containsKey("from_check")){
                    getActivity().finish();
                }
             }
        });
        // Any exception from theming the button is ignored, so the button keeps the background set
        // by the layout.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {
        }
        // The arguments must carry a CartItemsDifferentsModel under this key. Its item list backs
        // the adapter.
        CartItemsDifferentsModel cartDifferemceItemModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        CartQuantityDifferAdapter adapter = new CartQuantityDifferAdapter(cartDifferemceItemModel.getCartItems(), getActivity());
        recylerView.setLayoutManager(layoutManager);
        recylerView.setAdapter(adapter);

        // Removes the dialog's title bar. Window features have to be requested before content is
        // attached to the window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
