/*
 * Shows a dialog where the user picks a delivery date and a time slot from the cart's offered
 * slots, then returns both choices to the hosting activity. onCreateView reads a CartResponse from
 * the "cart_detail" argument and fills the date spinner from Utility.getDateSlotsList. It
 * preselects the date already stored on the cart if that date is in the list. Each date selection
 * rebuilds the time spinner from Utility.getTimeSlotsList for that date, preselecting the stored
 * time once. Done passes both selected strings to the activity through DeliverySelctListner and
 * dismisses.
 */
package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DialogueDeliverySolutions extends DialogFragment {
    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;
    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;
    List<String> datesList = new ArrayList<>();
    List<String> slotsList = new ArrayList<>();
    @BindView(R.id.btn_done)
    Button btn_done;
    /**
     * The date and time already stored on the cart. Each is set to null once it has been matched,
     * so it preselects only on the first fill and later changes fall back to index 0.
     */
    String dopDate,dopTime;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    /**
     * The activity that shows this dialog must implement this, because Done casts getActivity() to
     * it. Otherwise the cast throws ClassCastException.
     */
    public interface DeliverySelctListner {
        void onDeliverySelected( String selectedDate,String selectedSlot );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Parses JSON with a new Gson instance and returns a plain Object, so callers must cast the
     * result to the type they asked for.
     */
    public static Object fromJson(String jsonString, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, type);
    }

    CartResponse cartResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delivery_slots_fragment, container);
        ButterKnife.bind(this, view);
        Utility.setAppFont(root_layout);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either list came back empty there is no selected item, so Done does nothing
                // and the dialog stays open.
                if (spinnerDateSlots.getSelectedItem()==null || spinnerTimeSlots.getSelectedItem()==null){
                    return;
                }
                ((DeliverySelctListner)getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(),spinnerTimeSlots.getSelectedItem().toString());
                dismiss();
            }
        });


        
        // The argument must hold a serialized CartResponse under "cart_detail". If the key is
        // missing, getSerializable gives null and the next line throws.
        cartResponse= (CartResponse) getArguments().getSerializable("cart_detail");
        dopDate=cartResponse.getDoPDate();
        dopTime=cartResponse.getDoPTimeSlot();



        datesList= Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row,datesList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
        spinnerDateSlots.setAdapter(dataAdapter);
        if (dopDate!=null){
            for (int i=0;i<datesList.size();i++){
                // The match ignores case. For example, with datesList ["A","B","C"] and a stored
                // date "b", position 1 is selected. If nothing matches, no explicit selection is
                // made.
                if (datesList.get(i).equalsIgnoreCase(dopDate)){
                    spinnerDateSlots.setSelection(i);
                    dopDate=null;
                    break;
                }
            }
        }else{
            spinnerDateSlots.setSelection(0);

        }


        // The listener is added after the first selection is set. Spinner still reports its
        // selection when it is first laid out, which is when the time list is first built.
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {



                //selected date
                if (spinnerDateSlots.getSelectedItem()!=null){


                    //get time slots as per selected date
                    List<String> timeSlotsListTemp= Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(),cartResponse.getListDoPTimeSlot());
                    ArrayAdapter<String> dataAdapterMeh = new ArrayAdapter<String>(getActivity(),R.layout.spinner_text_row,timeSlotsListTemp);

                    dataAdapterMeh.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(dataAdapterMeh);

                    // If the stored time is not among this date's slots, dopTime stays set and the
                    // spinner keeps the position the new adapter gives it.
                    if (dopTime!=null){
                        for (int i=0;i<timeSlotsListTemp.size();i++){
                            if (timeSlotsListTemp.get(i).equalsIgnoreCase(dopTime)){
                                spinnerTimeSlots.setSelection(i);
                               dopTime=null;
                                break;
                            }
                        }
                    }else{
                        // Once the stored time has been used, changing the date always resets the
                        // time spinner to the first slot.
                        spinnerTimeSlots.setSelection(0);

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });





        // Removes the dialog title bar. This has to happen before the dialog's content view is
        // set, which DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }






}
