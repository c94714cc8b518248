/*
 * Lists suggested addresses in a RecyclerView, each row with a radio button, and keeps at most one
 * address selected. The selection is stored in each ListAddress object's selected flag, not in the
 * views. A row tap toggles its radio button, and a tap on the radio button uses the state it has
 * just taken. Either way the tapped item gets that state, every other item is cleared and all rows
 * are rebound. Each row shows address1 and address2 on one line and city, state and zip on the
 * next.
 */
package com.galnevel.eastside.Cart;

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

import com.galnevel.eastside.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {
    Context context;
    List<ListAddress> addressList;
    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;

    /**
     * Keeps the caller's list itself, so selection flags written here show up in the caller's
     * ListAddress objects.
     */
    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> addressList, SuggesstedAddressSelectListner suggesstedAddressSelectListner) {
        this.context = context;
        this.addressList = addressList;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;

    }

    @Override
    public SelectAddressSuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.suggestion_list_address_row, viewGroup, false);
        return new SelectAddressSuggestionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SelectAddressSuggestionAdapter.ViewHolder holder, final int position) {
        ListAddress listAddress = addressList.get(position);
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the row's radio button, so a second tap on a selected row deselects it.
                if (holder.radio_select.isChecked()) {
                    holder.radio_select.setChecked(false);
                } else {
                    holder.radio_select.setChecked(true);
                }
                // Single-selection rule: with three items and row 1 tapped while unchecked, item 1
                // becomes selected and items 0 and 2 are cleared.
                for (int i = 0; i < addressList.size(); i++) {
                    if (i == position) {
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    } else {
                        addressList.get(i).setSelected(false);
                    }
                }
                // Rebinds every row so each radio button is set again from its item's flag.
                notifyDataSetChanged();
            }
        });
        // When address1 is empty and address2 is not, the line starts with " , ".
        String completeAdress = "";
        if (!TextUtils.isEmpty(addressList.get(position).getAddress1())) {
            completeAdress = completeAdress + addressList.get(position).getAddress1();
        }
        if (!TextUtils.isEmpty(addressList.get(position).getAddress2())) {
            completeAdress = completeAdress + " , " + addressList.get(position).getAddress2();
        }

        holder.tv_suggested_address.setText(completeAdress);
        String line2 = "";
        // Java writes a null part as "null". One leading comma is removed, so an empty city with
        // state "S" and zip "Z" gives "S,Z".
        line2 = "" + addressList.get(position).getCity() + "," + addressList.get(position).getState() + "," + addressList.get(position).getZip();
        if (line2.startsWith(",")) {
            line2 = line2.substring(1);
        }

        holder.tv_suggested_address2.setText(line2);

        // Set from the model on every bind because recycled holders keep the previous row's
        // checked state.
        holder.radio_select.setChecked(addressList.get(position).isSelected());

        // The RadioButton has already changed its own checked state before this runs, and that new
        // state is copied to the item.
        holder.radio_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < addressList.size(); i++) {
                    if (i == position) {
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    } else {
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
     * Looks up the row's views once when a row is inflated, so binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        RadioButton radio_select;
        TextView tv_suggested_address2;
        TextView tv_suggested_address;
        Button btn_use_address;
        LinearLayout root_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            tv_suggested_address2 = itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = (Button) itemView.findViewById(R.id.btn_use_address);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            radio_select = (RadioButton) itemView.findViewById(R.id.radio_select);
        }
    }

    /**
     * Declares a callback carrying the position of a clicked suggestion.
     */
    public interface SuggesstedAddressSelectListner {
        void onSuggesstedAddressClicked(int position);

    }

}
