/*
 * Lets the user pick a delivery date and a time slot from two linked spinners, then reports the
 * pair to the host activity. The cart comes in as the serialized "cart_detail" argument. It
 * supplies the date list, the slot list for each date, and any date and slot chosen earlier.
 * Picking a date rebuilds the time spinner from that date's slots. Done sends both selected
 * strings through DeliverySelctListner when both exist, and dismisses in either case.
 */
package com.galnevel.gemcity.Cart;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueDeliverySolutions extends DialogFragment {
    @BindView(R.id.btn_done)
    Button btn_done;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    /**
     * Date strings shown in the date spinner, built from the cart's slot data.
     */
    List<String> datesList = new ArrayList<>();
    List<String> slotsList = new ArrayList();
    /**
     * Date and slot chosen earlier, read from the cart. Each is set to null once matched, so it
     * preselects only the first time its list is built.
     */
    String dopDate, dopTime;
    CartResponse cartResponse;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Parses JSON into the given type with a fresh Gson instance; the caller casts the Object
     * result.
     */
    public static Object fromJson(String json, Type cls) {
        return new Gson().fromJson(json, cls);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_slots_fragment, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        // The host activity must implement DeliverySelctListner or the cast throws
        // ClassCastException; an empty spinner has no selected item, so a choice is reported only
        // when both spinners have one.
        btn_done.setOnClickListener(v -> {
            if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                ((DeliverySelctListner) getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString());
            }
            dismiss();
        });
        // getArguments() must be non-null and hold a CartResponse under "cart_detail"; otherwise
        // the calls that follow throw NullPointerException.
        cartResponse = (CartResponse) getArguments().getSerializable("cart_detail");
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();
        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        ArrayAdapter<String> datesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text_row, datesList);
        datesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(datesAdapter);
        // The saved date is matched ignoring case, so a saved "ABC" selects the entry "abc". When
        // no entry matches, no selection call is made here.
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

        // The time spinner is filled only from this listener, so its slots always belong to the
        // date currently selected.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_text_row, timeSlotsList);
                    timeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(timeAdapter);

                    // If the saved slot is not in this date's list, dopTime stays set and is tried
                    // again on the next date selection, and no selection call is made for this
                    // list.
                    if (dopTime != null) {
                        for (int i = 0; i < timeSlotsList.size(); i++) {
                            if (timeSlotsList.get(i).equalsIgnoreCase(dopTime)) {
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

        // requestFeature has to run before the dialog window gets its content, and DialogFragment
        // sets that content only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;

    }

    /**
     * Host activity contract: receives the date and slot text exactly as the spinners display it.
     */
    public interface DeliverySelctListner {
        void onDeliverySelected(String date, String timeSlot);
    }
}
