/*
 * Shows a dialog where the user picks a delivery date and then a time slot, both taken from the
 * cart passed in the arguments under "cart_detail". The date spinner is filled once in
 * onCreateView, and each date selection rebuilds the time spinner from that date's slots. The
 * cart's stored date and time are preselected the first time each matches an entry, after which
 * the stored value is cleared so later picks default to the first entry. Done hands both chosen
 * strings to the host activity and closes the dialog.
 */
package com.galnevel.cumming.Cart;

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

import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Utility.Utility;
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

    @BindView(R.id.btn_done)
    Button btn_done;

    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    /**
     * Saved date and time from the cart, used only to preselect the spinners; each is set to null
     * after its first match so it is not applied again.
     */
    String dopDate, dopTime;


    List<String> datesList = new ArrayList<>();
    List<String> slotsList = new ArrayList<>();
    CartResponse cartResponse;


    public DialogueDeliverySolutions() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }
    /**
     * Parses a JSON string into the given type with a new Gson instance; the caller must cast the
     * result.
     */
    public static Object fromJson(String response, Type type) {
        Gson gson = new Gson();

        return gson.fromJson(response, type);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.delivery_slots_fragment, container);

        ButterKnife.bind(this, rootView);
        Utility.setAppFont(root_layout);


       btn_done.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // Both spinners need a selection, which they lack when their list is empty;
               // otherwise the tap is ignored and the dialog stays open. The host activity must
               // implement DeliverySelctListner or the cast below throws.
               if (spinnerDateSlots.getSelectedItem() == null || spinnerTimeSlots.getSelectedItem() == null)
                   return;
               ((DeliverySelctListner) getActivity()).onDeliverySelected(spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString());
               dismiss();
           }
       });

       Bundle args= getArguments();
       // Requires an arguments bundle holding a serialized CartResponse under "cart_detail"; the
       // following lines dereference it directly.
       cartResponse=(CartResponse)args.getSerializable("cart_detail");
       dopDate=cartResponse.getDoPDate();
       dopTime=cartResponse.getDoPTimeSlot();


        datesList = Utility.getDateSlotsList(cartResponse.getListDoPTimeSlot());
         ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, datesList);
        dateAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);

        spinnerDateSlots.setAdapter(dateAdapter);


        if (dopDate!=null)
        {
            for (int i = 0; i<datesList.size(); i++)
            {
                // Matching ignores case, so a saved "mon 5" selects "Mon 5"; if nothing matches,
                // no selection is set and the spinner shows its first item.
                if (datesList.get(i).equalsIgnoreCase(dopDate))
                {
                    spinnerDateSlots.setSelection(i);
                    dopDate=null;
                    break;
                }
            }
        }
        else
            spinnerDateSlots.setSelection(0);

        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(spinnerDateSlots.getSelectedItem()!=null)
                {
                    // Looks up the slots for the chosen date in the cart's full slot list; this
                    // local list shadows the slotsList field, which stays empty.
                    List<String> slotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());

                    final ArrayAdapter<String> timeSlotsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_row, slotsList);
                    timeSlotsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(timeSlotsAdapter);
                    // If the saved time is not among this date's slots, dopTime stays set and is
                    // tried again when another date is chosen; the new adapter meanwhile shows its
                    // first slot.
                    if (dopTime!=null)
                    {
                        for (int j = 0; j<slotsList.size(); j++)
                        {
                            if (slotsList.get(j).equalsIgnoreCase(dopTime))
                            {
                                spinnerTimeSlots.setSelection(j);
                                dopTime=null;
                                break;
                            }
                        }
                    }
                    else
                        spinnerTimeSlots.setSelection(0);

                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Removes the dialog's title bar; requestFeature must come before the window's content is
        // set, which DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return rootView;
    }


    /**
     * Callback the host activity implements to receive the chosen date and time strings.
     */
    public interface DeliverySelctListner {
        void onDeliverySelected(String deliveryDate, String deliveryTime);
    }

}
