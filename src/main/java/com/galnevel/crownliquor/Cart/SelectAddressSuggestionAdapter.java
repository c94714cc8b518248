/*
 * Lists addresses as rows, each with two text lines and a radio button, and keeps at most one
 * address selected through each ListAddress's selected flag. Clicking the row toggles its radio,
 * and clicking the radio takes the radio's new state. Both handlers then clear every other item's
 * flag and call notifyDataSetChanged. Rebinding then sets every radio from its flag, so the flags
 * and not the views decide what is shown.
 */
package com.galnevel.crownliquor.Cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.crownliquor.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {
    /**
     * Held by reference, so the selected flags set here land on the caller's ListAddress objects.
     */
    List<ListAddress> addressList;
    Context context;

    public interface SuggesstedAddressSelectListner {
        public void onSuggesstedAddressClicked(int position);
    }

    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;

    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> addressList, SuggesstedAddressSelectListner suggesstedAddressSelectListner) {
        this.context = context;
        this.addressList = addressList;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_list_address_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ListAddress listAddress = addressList.get(position);

        // Toggles the radio by hand, so clicking the row of the selected address deselects it and
        // leaves no address selected.
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.radio_select.isChecked()) {
                    holder.radio_select.setChecked(false);
                } else {
                    holder.radio_select.setChecked(true);
                }

                // For three items with a click at position 1, item 1 takes the radio's state and
                // items 0 and 2 are set false.
                for (int i = 0; i < addressList.size(); i++) {
                    if (i == position) {
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    } else {
                        addressList.get(i).setSelected(false);
                    }
                }

                // position is fixed when the row is bound; the full rebind also refreshes each
                // handler's stored position.
                notifyDataSetChanged();
            }
        });


        // Two filled parts give "12 Main , Apt 4"; when only address2 is filled the text starts
        // with " , ".
        String ads = "";

        if (!TextUtils.isEmpty(addressList.get(position).getAddress1())) {
            ads = ads + addressList.get(position).getAddress1();
        }

        if (!TextUtils.isEmpty(addressList.get(position).getAddress2())) {
            ads = ads + " , " + addressList.get(position).getAddress2();
        }


        holder.tv_suggested_address.setText(ads);

        String city = "";

        // Null parts are joined as the text "null"; with city "Austin", state "TX", zip "78701"
        // the line is "Austin,TX,78701".
        city = addressList.get(position).getCity() + "," + addressList.get(position).getState() + "," + addressList.get(position).getZip();

        // Strips one leading comma when the city is empty, so ",TX,78701" becomes "TX,78701";
        // ",,78701" only becomes ",78701".
        if(city.startsWith(",")){
            city=city.substring(1);
        }

        holder.tv_suggested_address2.setText(city);

        // Rows are reused for other positions, so the radio is reset from the item's flag on every
        // bind.
        holder.radio_select.setChecked(addressList.get(position).isSelected());


        // A RadioButton stays checked when clicked while checked, so this path can select an
        // address but not deselect it; only the row click deselects.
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
     * Looks up the row's views once when the row is created, so binds reuse them without searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_suggested_address, tv_suggested_address2;
        View parentView;
        Button btn_use_address;
        LinearLayout root_layout;
        RadioButton radio_select;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;

            tv_suggested_address2 = itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = itemView.findViewById(R.id.btn_use_address);
            root_layout = itemView.findViewById(R.id.root_layout);

            radio_select = itemView.findViewById(R.id.radio_select);
        }
    }


}
