/*
 * Shows a dialog with two linked spinners. The date spinner lists the dates built from the cart's
 * delivery slots, and the time spinner is rebuilt for whichever date is selected. The cart arrives
 * as a serialized argument under "cart_detail". onCreateView binds the views, fills the date
 * spinner and attaches a selection listener that fills the time spinner; each spinner preselects
 * the cart's stored value once. Pressing Done passes both selected strings to the host activity,
 * which must implement DeliverySelctListner, and then closes the dialog.
 */
package com.galnevel.shoreview.Cart;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.Utility;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueDeliverySolutions extends DialogFragment {


    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    @BindView(R.id.btn_done)
    Button btn_done;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    /**
     * Replaced in onCreateView by the list that Utility.getDateSlotsList derives from the cart's
     * slot list.
     */
    List<String> datesList = new ArrayList<>();
    List<String> slotsList = new ArrayList<>();
    /**
     * Kept as a field so the date listener can look up the time slots for any date selected later.
     */
    CartResponse cartResponse;
    /**
     * Parses the JSON with a new Gson instance into the given type; the caller must cast the
     * result.
     */
    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.delivery_slots_fragment, container);
        // Fills every @BindView field from the inflated view, so it must run before any of them is
        // touched.
        ButterKnife.bind(this, view);

        Utility.setAppFont(root_layout);


        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports only when both spinners hold an item; with an empty slot list the dialog
                // still closes, but the activity is not called. The cast throws ClassCastException
                // if the host activity does not implement the listener.
                if (spinnerDateSlots.getSelectedItem() != null && spinnerTimeSlots.getSelectedItem() != null) {
                    ((DeliverySelctListner) getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString());
                }
                dismiss();

            }
        });


        Bundle bundle = this.getArguments();
        // getArguments must be non-null and must hold a CartResponse under "cart_detail";
        // otherwise the following calls throw NullPointerException.
        cartResponse = (CartResponse) bundle.getSerializable("cart_detail");
         dopDate =cartResponse.getDoPDate();
         dopTime =cartResponse.getDoPTimeSlot();
        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, datesList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dataAdapter);

        // The saved date is preselected only once, then cleared
        if (dopDate !=null){
            // If no entry matches the stored date, no explicit selection is made and the spinner
            // keeps its first item; dopDate then stays set.
            for (int i=0; i<datesList.size();i++){
                if (datesList.get(i).equalsIgnoreCase(dopDate)){
                    spinnerDateSlots.setSelection(i);
                    dopDate=null;
                    break;
                }
            }
        }else{
            spinnerDateSlots.setSelection(0);
        }

        // Android's Spinner also reports its first selection after layout, so this listener fills
        // the time spinner for the initially shown date without a user tap.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerDateSlots.getSelectedItem() != null) {
                    // Recomputed from the full slot list on every date change, so the time spinner
                    // only ever shows the slots of the current date.
                    List<String> timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, timeSlotsList);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(dataAdapter);
                    // The saved time slot is preselected only once, then cleared
                    if (dopTime !=null){
                        // dopTime is cleared only on a match. If the first date shown lacks that
                        // time, it stays set and is tried again when the user picks another date.
                        for (int i=0; i<timeSlotsList.size();i++){
                            if (timeSlotsList.get(i).equalsIgnoreCase(dopTime)){
                                spinnerTimeSlots.setSelection(i);
                                dopTime=null;
                                break;
                            }
                        }
                    }else{
                        spinnerTimeSlots.setSelection(0);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Removes the dialog's title bar; it runs while the view is being built, before the dialog
        // is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
    /**
     * The cart's stored date and time; a non-null value means a preselection is still pending.
     */
    String dopDate,dopTime;

    /**
     * Must be implemented by the hosting activity, because the Done handler casts getActivity() to
     * it.
     */
    public interface DeliverySelctListner {
        void onDeliverySelected(String date, String time);
    }
}
