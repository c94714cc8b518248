/*
 * Shows a dialog where the user picks a delivery date and a time slot, both derived from the cart
 * passed in the fragment arguments, and hands the pair to the host activity. onCreateView binds
 * the views, fills the date spinner and preselects the cart's stored date when it appears in the
 * list. Each date selection rebuilds the time spinner from that date's slots and preselects the
 * stored time on its first match. The done button reports both current selections through
 * DeliverySelctListner, which the host activity must implement, and closes the dialog.
 */
package com.galnevel.eastside.Cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueDeliverySolutions extends DialogFragment {
    /**
     * The cart's stored date and time; each is set to null after its first match, so it drives the
     * preselection only once.
     */
    String dopDate, dopTime;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.btn_done)
    Button btn_done;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    CartResponse cartResponse;
    List<String> datesList = new ArrayList<>();
    List<String> slotsList = new ArrayList<>();


    public DialogueDeliverySolutions() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Parses json into an object of the given reflective type with a new Gson instance; the caller
     * casts the result.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container when container is non-null.
        View view = inflater.inflate(R.layout.delivery_slots_fragment, container);
        // Fills the @BindView fields through the generated binding class; it has to run before any
        // bound view is touched below.
        ButterKnife.bind(DialogueDeliverySolutions.this, view);
        Utility.setAppFont(root_layout);


        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DeliverySelctListner) getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString());
                dismiss();
            }
        });
        // The arguments must carry a CartResponse under "cart_detail"; its stored date, stored
        // time and slot list feed everything below.
        cartResponse = (CartResponse) getArguments().getSerializable("cart_detail");
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();


        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());

        ArrayAdapter aa = new ArrayAdapter(getActivity(), R.layout.spinner_text_row, datesList);
        aa.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(aa);
        // Matching ignores case: with datesList ["A", "B", "C"] and dopDate "b", index 1 is
        // selected.
        if (dopDate != null) {
            for (int i = 0; i < datesList.size(); i++) {
                if (datesList.get(i).equalsIgnoreCase(dopDate)) {
                    spinnerDateSlots.setSelection(i);
                    dopDate = null;
                    break;
                }
            }

        } else {
            spinnerDateSlots.setSelection(0);
        }
        // This listener is what fills the time spinner; the date spinner's selection causes it to
        // run with the chosen date.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    // Time slots are looked up for the date text currently shown, so changing the
                    // date replaces the whole time list.
                    List<String> timeSlots = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    ArrayAdapter aa1 = new ArrayAdapter(getActivity(), R.layout.spinner_text_row, timeSlots);
                    aa1.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(aa1);
                    // After dopTime has matched once it is null, so any later date change selects
                    // the first time slot.
                    if (dopTime != null) {
                        for (int i = 0; i < timeSlots.size(); i++) {
                            if (timeSlots.get(i).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i);
                                dopTime = null;
                                break;
                            }
                        }

                    } else {
                        spinnerTimeSlots.setSelection(0);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Removes the dialog title bar; requestFeature must be called before the window content is
        // set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    /**
     * Implemented by the host activity to receive the chosen date and time slot text.
     */
    public interface DeliverySelctListner {
        void onDeliverySelected(String dateSlot, String timeSlot);
    }
}
