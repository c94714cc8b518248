/*
 * Reads the suggestion list out of the arguments when the view is built and hands that same list
 * to SelectAddressSuggestionAdapter. The picked address is marked on the ListAddress items
 * themselves, so Confirm scans the list for the first selected one instead of tracking clicks, and
 * the adapter's click callback is left empty. The window's title feature is removed before the
 * view is returned.
 */
package com.galnevel.gemcity.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * Lets the user pick one of the addresses the server suggests for the cart's shipping address
 * (argument "suggested_addess_list", a SuggestesAddressResponse). Confirm hands the position of
 * the picked address to the hosting activity, which must implement ShippingAddressSelection;
 * with none picked it does nothing. The close icon just dismisses.
 */
public class ShippingAddressChangeDialogue extends DialogFragment implements SelectAddressSuggestionAdapter.SuggesstedAddressSelectListner {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.suggested_address_recycler_view)
    RecyclerView suggestedAddressRecyclerView;
    @BindView(R.id.btn_confirm_address)
    Button btnConfirmAddress;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Shared with the suggestion adapter; Confirm reads the isSelected flags on these same
     * objects.
     */
    List<ListAddress> addressList;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why data arrives through the arguments bundle.
     */
    public ShippingAddressChangeDialogue() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogue_shipping_address_change, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // Theming the confirm button is best effort: any exception is swallowed and the button
        // keeps its layout colour.
        try {
            Utility.setBtnBackroundColorToTheme(btnConfirmAddress);
        } catch (Exception ignore) {
        }

        // The arguments must hold a SuggestesAddressResponse under this key. If the bundle or the
        // entry is missing, this line or the next throws.
        SuggestesAddressResponse suggestesAddressResponse = (SuggestesAddressResponse) getArguments().getSerializable("suggested_addess_list");
        addressList = suggestesAddressResponse.getListAddress();
        suggestedAddressRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestedAddressRecyclerView.setAdapter(new SelectAddressSuggestionAdapter(getActivity(), addressList, this));

        btnConfirmAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first selected address wins and its index goes to the host. The cast to
                // ShippingAddressSelection throws if the activity does not implement it. With
                // nothing selected, the tap does nothing and the dialog stays open.
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).isSelected()) {
                        ((ShippingAddressSelection) getActivity()).shippingAddressSelection(i);
                        dismiss();
                        return;
                    }
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Drops the dialog's default title area so only the inflated layout shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onSuggesstedAddressClicked(int position) {
    }

    /**
     * Implemented by the hosting activity to receive the position of the picked address.
     */
    public interface ShippingAddressSelection {
        void shippingAddressSelection(int position);
    }
}
