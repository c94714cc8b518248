/*
 * Shows a dialog listing cart items whose quantity differs, one row per item through
 * CartQuantityDifferAdapter. onCreateView binds and styles the views, then reads a
 * CartItemsDifferentsModel from the arguments under 'cart_difference' and hands its item list to
 * the adapter. Arguments must be set before the dialog is shown, since they are read without a
 * null check. OK dismisses the dialog and, when the arguments hold the key 'from_check', also
 * finishes the host activity.
 */
package com.galnevel.eastside.Cart;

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

import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class CartItemsQuantityDifferDialogue extends DialogFragment {


    @BindView(R.id.cart_diifer_recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.btn_ok)
    Button btnOk;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Parses with a fresh Gson on each call and returns a plain Object, leaving the cast to the
     * caller.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cart_quantity_differ_differ_dialogue, container);
        ButterKnife.bind(this, rootView);
        // Font setup has to follow ButterKnife.bind, since root_layout is null until then.
        Utility.setAppFont(root_layout);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                // Only the key's presence counts; its value is never read.
                if(getArguments().containsKey("from_check")){
                    getActivity().finish();
                }



            }
        });


        // Any failure while tinting the button is swallowed, so the dialog still opens with the
        // layout's own button style.
        try {
            Utility.setBtnBackroundColorToTheme(btnOk);
        } catch (Exception e) {

        }

        CartItemsDifferentsModel cartItemsDifferentsModel = (CartItemsDifferentsModel) getArguments().getSerializable("cart_difference");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        CartQuantityDifferAdapter cartQuantityDifferAdapter = new CartQuantityDifferAdapter(cartItemsDifferentsModel.getCartItems(),getActivity());

        recylerView.setLayoutManager(layoutManager);

        recylerView.setAdapter(cartQuantityDifferAdapter);

        // Drops the title bar. Window features must be requested before content is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }



}
