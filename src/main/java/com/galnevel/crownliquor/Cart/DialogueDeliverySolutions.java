/*
 * Shows a dialog where the user picks a delivery date and then a time slot, using the slot list
 * from the cart response passed in the arguments. onCreateView fills the date spinner and
 * preselects the cart's current date when it is in the list. A listener rebuilds the time spinner
 * each time a date is chosen, preselecting the cart's current slot the same way. The done button
 * passes the chosen pair to the hosting activity through DeliverySelctListner and closes the
 * dialog. dopDate and dopTime hold the pending preselection and are set to null once matched, so
 * later date changes start at the first slot.
 */
package com.galnevel.crownliquor.Cart;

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

import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueDeliverySolutions extends DialogFragment {

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.btn_done)
    Button btn_done;

    /**
     * Replaced in onCreateView by the list that Utility builds from the cart's slots, and the date
     * adapter reads that list.
     */
    List<String> datesList = new ArrayList<String>();
    List<String> slotsList = new ArrayList<String>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Gson maps rspdata onto classtype and the result is returned as Object, so the caller must
     * cast it to the type it asked for.
     */
    public static Object fromJson(String rspdata, Type classtype) {
        Gson gson = new Gson();
        return gson.fromJson(rspdata, classtype);
    }


    /**
     * Set from the arguments in onCreateView; the date listener reads its slot list again on every
     * date change.
     */
    CartResponse cartResponse;
    /**
     * Preselection values taken from the cart; each is set to null after it matches a spinner
     * entry.
     */
    String dopDate, dopTime;

    public DialogueDeliverySolutions() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_slots_fragment, container);

        // The bound fields stay null until this call, so it must come before any use of them
        // below.
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);


        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the hosting activity to implement DeliverySelctListner; any other
                // activity throws ClassCastException on click.
                DeliverySelctListner deliverySelctListner = (DeliverySelctListner) getActivity();

                // getSelectedItem() is null when a spinner is empty, so a choice is reported only
                // when both spinners have one.
                Object selectedDate = spinnerDateSlots.getSelectedItem();
                Object selectedTime = spinnerTimeSlots.getSelectedItem();
                if (selectedDate != null && selectedTime != null) {
                    deliverySelctListner.onDeliverySelected(selectedDate.toString(), selectedTime.toString());
                }

                // The dialog closes even when nothing was reported because a spinner was empty.
                dismiss();
            }
        });

        Bundle bundle = getArguments();
        // Expects a Serializable CartResponse under "cart_detail"; every later step reads from it.
        cartResponse = ((CartResponse) bundle.getSerializable("cart_detail"));

        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();
        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());

        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, datesList);
        adapter_state.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(adapter_state);

        // Labels match ignoring case, so a dopDate of "monday" selects an entry shown as "Monday";
        // if the match is at index 2, index 2 is selected.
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


        // The spinner also reports its first selection to this listener once laid out, so the time
        // spinner is first filled here and not earlier.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    // Time labels are built for the chosen date label only, from the same cart
                    // slot list as the dates.
                    List<String> slotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());
                    ArrayAdapter<String> adapter_slot = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, slotsList);
                    adapter_slot.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(adapter_slot);


                    // dopTime stays set until some date's slot list contains it, so a slot missing
                    // from the first date can still match on a later date.
                    if (dopTime != null) {
                        for (int i = 0; i < slotsList.size(); i++) {
                            if (slotsList.get(i).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(i);
                                dopTime = null;
                                break;
                            }
                        }
                    } else {
                        // With no pending preselection, each new date starts at its first slot.
                        spinnerTimeSlots.setSelection(0);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A window feature must be requested before the window content is set, which happens after
        // onCreateView returns, so this call has to stay here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        return view;
    }

    /**
     * The hosting activity implements this to receive the chosen date and time labels.
     */
    public interface DeliverySelctListner {
        void onDeliverySelected(String selecteddate, String selectedTime);
    }
}
