/*
 * Shows a dialog where the user picks a delivery date and a time slot from the cart's slot data,
 * then hands both choices to the host activity. onCreateView reads a CartResponse from the
 * "cart_detail" argument and fills the date spinner from Utility.getDateSlotsList, preselecting
 * the cart's saved date. Each date selection rebuilds the time spinner from
 * Utility.getTimeSlotsList for that date, preselecting the saved time the first time it matches.
 * The Done button casts the activity to DeliverySelctListner, so the host activity must implement
 * it.
 */
package com.galnevel.rumson.Cart;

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

import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Utility.Utility;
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
    List<String> datesList=new ArrayList<>();
    List<String> slotsList=new ArrayList<>();
    /**
     * The cart's saved date and time. Each is set to null once it has been matched, so that only
     * the first population of its spinner restores it.
     */
    String dopDate,dopTime;
    CartResponse cartResponse;

    public DialogueDeliverySolutions() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Parses jsonString into the given type with a fresh Gson instance; the caller casts the
     * Object result.
     */
    public static Object fromJson(String jsonString, Type yourClass)
    {
        return  new Gson().fromJson(jsonString, yourClass);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.delivery_slots_fragment, container);
        ButterKnife.bind(this, root);
        Utility.setAppFont(root_layout);

        // The selected date and time strings are sent to the activity before dismiss closes the
        // dialog.
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DeliverySelctListner)getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(),spinnerTimeSlots.getSelectedItem().toString());
                dismiss();
            }
        });

        Bundle args = getArguments();

        // Requires the arguments to carry a CartResponse under "cart_detail".
        cartResponse = (CartResponse) args.getSerializable("cart_detail");

        dopDate = cartResponse.getDoPDate();
        dopTime = cartResponse.getDoPTimeSlot();

        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text_row, datesList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(arrayAdapter);

        // Matching ignores case, and the first match wins. For example, with dates ["Mon 5", "Tue
        // 6"] and a saved "tue 6", index 1 is selected. With no match, the spinner keeps its first
        // item.
        if(dopDate != null){
            for(int i = 0; i<datesList.size(); i++){
                if(datesList.get(i).equalsIgnoreCase(dopDate)){
                    spinnerDateSlots.setSelection(i);
                    dopDate = null;
                    break;
                }
            }
        }else {
            spinnerDateSlots.setSelection(0);
        }

        // A Spinner reports its current selection to this listener once it is laid out, so the
        // time spinner is also filled for the preselected date and not only after a user change.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spinnerDateSlots.getSelectedItem()!=null){
                    // The time list depends on the chosen date string, so every date change
                    // replaces the time adapter.
                    List<String> timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(),cartResponse.getListDoPTimeSlot());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_text_row, timeSlotsList);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(arrayAdapter);

                    // Once the saved time has been matched, dopTime is null and later date changes
                    // fall back to the first slot. For example, if saved "10-11" is matched on
                    // open and the user then picks another date, index 0 is selected.
                    if(dopTime != null){
                        for(int i = 0; i<timeSlotsList.size(); i++){
                            if(timeSlotsList.get(i).equalsIgnoreCase(dopTime)){
                                spinnerTimeSlots.setSelection(i);
                                dopTime = null;
                                break;
                            }
                        }
                    }else {
                        spinnerTimeSlots.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Removes the dialog's title bar; window features have to be requested before the dialog's
        // content is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return root;
    }
    /**
     * Callback that the host activity implements to receive the chosen date and time strings.
     */
    public interface DeliverySelctListner{
        void onDeliverySelected(String date, String time);
    }
}
