/*
 * Shows a dialog with two linked spinners for picking a delivery date and time slot from the cart
 * passed in the arguments, and reports the pair to the host activity. onCreateView binds the
 * views, fills the date spinner and preselects the cart's saved date. It then installs a listener
 * that rebuilds the time spinner for whichever date is chosen. The saved date and time are each
 * applied at most once and then cleared, so later user choices are not overridden. The host
 * activity must implement DeliverySelctListner, and the arguments must hold a CartResponse under
 * "cart_detail".
 */
package com.galnevel.diamonds.Cart;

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

import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Utility.Utility;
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
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    List<String> datesList = new ArrayList<>();
    List<String> slotsList = new ArrayList<>();
    /**
     * Saved delivery date from the cart; it is set to null once matched, so it preselects only
     * once.
     */
    String dopDate;
    /**
     * Saved time slot from the cart; it is cleared after its first match, so re-selecting a date
     * later falls back to the first slot.
     */
    String dopTime;
    CartResponse cartResponse;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public static Object fromJson(String json, Type typeOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.delivery_slots_fragment, container);

        ButterKnife.bind(this, v);
        Utility.setAppFont(root_layout);
        // Reports only when both spinners have a selected item, but dismisses in every case, so an
        // empty slot list simply closes the dialog.
        btn_done.setOnClickListener(v1 -> {
            if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                ((DeliverySelctListner) getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString());
            }
            dismiss();
        });

        // The cast result is used right away, so missing arguments or a missing "cart_detail"
        // entry fail here.
        cartResponse = (CartResponse) getArguments().getSerializable("cart_detail");
        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();
        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, datesList);
        // Drop down layout style
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(adapter);
        // Example: with the saved date equal to the second entry, index 1 is selected; if nothing
        // matches, the spinner keeps its adapter's first item and dopDate stays set.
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

        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {

                    // The time list is built from the full slot list for the currently chosen
                    // date, so every date change replaces the time spinner's adapter.
                    List<String> timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, timeSlotsList);
                    // Drop down layout style
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(adapter);
                    // The return ends this callback as soon as the saved time is found; with no
                    // match the new adapter's default first item stays selected.
                    if (dopTime != null) {
                        for (int i = 0; i < timeSlotsList.size(); i++) {
                            if (timeSlotsList.get(i).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i);
                                dopTime = null;
                                return;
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

        // Window features must be requested before the dialog's content is set, which is why this
        // runs while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    public interface DeliverySelctListner {
        void onDeliverySelected(String date, String time);
    }
}
