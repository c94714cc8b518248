/*
 * Lists candidate addresses, each with a radio button, and keeps at most one of them selected. The
 * selection state lives on the ListAddress items through setSelected and is read back in
 * onBindViewHolder. Clicking a row toggles that row, and clicking the radio follows its new
 * checked state. Both paths clear every other item and call notifyDataSetChanged, so all rows
 * rebind from the updated state. The address list is held by reference, not copied.
 */
package com.galnevel.rumson.Cart;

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

import com.galnevel.rumson.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder>  {
    public interface SuggesstedAddressSelectListner{
        void onSuggesstedAddressClicked(int position);
    }
    List<ListAddress> addressList;
    Context context;
    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;

    /**
     * Keeps the caller's list, so setSelected changes made here are visible to the caller.
     */
    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> addressList, SuggesstedAddressSelectListner suggesstedAddressSelectListner) {

        this.context=context;
        this.addressList = addressList;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;

    }

    @Override
    public SelectAddressSuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_list_address_row, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ListAddress listOrder =addressList.get(position);

        // A row tap flips the radio first and then writes the model. For example, with item 1
        // selected, tapping row 2 selects 2 and clears 1. Tapping row 2 again unchecks it, leaving
        // nothing selected.
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.radio_select.isChecked()){
                    holder.radio_select.setChecked(false);
                }else {
                    holder.radio_select.setChecked(true);
                }
                // Every other item is cleared so that at most one stays selected.
                for(int i=0; i<addressList.size(); i++){
                    if(i == position){
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    }else {
                        addressList.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

        String strAddress = "";
        if(!TextUtils.isEmpty(addressList.get(position).getAddress1())){
            strAddress += addressList.get(position).getAddress1();
        }

        if(!TextUtils.isEmpty(addressList.get(position).getAddress2())){
            strAddress += " , "+addressList.get(position).getAddress2();
        }


        holder.tv_suggested_address.setText(strAddress);

        // Joins city, state and zip with commas and drops one leading comma. For example, city "",
        // state "ST" and zip "12345" give ",ST,12345", which becomes "ST,12345".
        String remainingAddress_three = addressList.get(position).getCity()+","+addressList.get(position).getState()+","+addressList.get(position).getZip();
        if(remainingAddress_three.startsWith(","))
            remainingAddress_three=remainingAddress_three.substring(1);
        holder.tv_suggested_address2.setText(remainingAddress_three);

        // Row views are recycled, so the checked state must be restored from the model on every
        // bind.
        holder.radio_select.setChecked(addressList.get(position).isSelected());

        // Clicking a RadioButton checks it but never unchecks it, so this path can only select its
        // own item.
        holder.radio_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0; i<addressList.size(); i++){
                    if(i == position){
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    }else {
                        addressList.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {

        // addressList must be non-null, because its size sets the row count.
        return addressList.size();
    }

    /**
     * Looks up the row's views once, when the row view is created, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio_select;
        TextView tv_suggested_address, tv_suggested_address2;
        Button btn_use_address;
        LinearLayout root_layout;

        View parentView;
        public ViewHolder(View v) {
            super(v);
            parentView = v;
            tv_suggested_address2 = itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = itemView.findViewById(R.id.btn_use_address);
            root_layout = itemView.findViewById(R.id.root_layout);
            radio_select = itemView.findViewById(R.id.radio_select);
        }
    }


}
