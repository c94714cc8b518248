/*
 * Lists addresses in a RecyclerView with a radio button on each row and keeps at most one address
 * selected. The selection is stored in each ListAddress's selected flag, not in the views. Tapping
 * a row toggles its radio, while tapping the radio itself keeps the state it has just switched to.
 * Both paths then set every other item's flag to false and call notifyDataSetChanged, so all rows
 * rebind from the flags.
 */
package com.galnevel.shoreview.Cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.shoreview.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {

    List<ListAddress> addressList;
    Context context;
    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;

    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> addressList, SuggesstedAddressSelectListner suggesstedAddressSelectListner) {
        this.context = context;
        this.addressList = addressList;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggestion_list_address_row, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ListAddress listAddress = addressList.get(position);

        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already selected row deselects it, which leaves no address selected.
                if (holder.radio_select.isChecked()) {
                    holder.radio_select.setChecked(false);
                } else {
                    holder.radio_select.setChecked(true);
                }

                // With three items, tapping unchecked row 1 sets the flags to false, true, false.
                for (int i=0; i<addressList.size();i++){
                    if (i ==position){
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    }else{
                        addressList.get(i).setSelected(false);
                    }
                }

                notifyDataSetChanged();
            }
        });

        // Example: address1 "12 Main St" and address2 "Apt 4" give "12 Main St , Apt 4"; with an
        // empty address1 the text starts with " , ".
        String address = "";

        if (!TextUtils.isEmpty(addressList.get(position).getAddress1())) {
            address = addressList.get(position).getAddress1();
        }
        if (!TextUtils.isEmpty(addressList.get(position).getAddress2())) {
            address = address + " , " + addressList.get(position).getAddress2();
        }
        holder.tv_suggested_address.setText(address);

        // Example: an empty city, state "CA" and zip "94000" give ",CA,94000", and only that
        // single leading comma is removed, giving "CA,94000".
        String city = addressList.get(position).getCity() + "," + addressList.get(position).getState()+","+addressList.get(position).getZip();
        if (city.startsWith(","))
            city = city.substring(1);
        holder.tv_suggested_address2.setText(city);

        // Restored from the model on every bind, because a recycled row would otherwise keep the
        // check state of the row it showed before.
        holder.radio_select.setChecked(addressList.get(position).isSelected());
        holder.radio_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton only turns checked when clicked, so this path always selects this
                // row and clears all the others.
                for (int i=0; i<addressList.size();i++){
                    if (i ==position){
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    }else{
                        addressList.get(i).setSelected(false);
                    }
                }

                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {

        return addressList.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does no findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        TextView tv_suggested_address;
        TextView tv_suggested_address2;
        Button btn_use_address;
        LinearLayout root_layout;
        RadioButton radio_select;


        public ViewHolder(View view) {
            super(view);
            parentView = view;

            tv_suggested_address2 = itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = itemView.findViewById(R.id.btn_use_address);
            root_layout = itemView.findViewById(R.id.root_layout);
            radio_select = itemView.findViewById(R.id.radio_select);

        }
    }


    public interface SuggesstedAddressSelectListner {

        public void onSuggesstedAddressClicked(int position);

    }
}
