/*
 * Shows addresses as rows with a radio button. After any tap, at most one row is selected, tracked
 * by the selected flag on each ListAddress in the list passed in. Both a row tap and a radio tap
 * rewrite every item's flag. notifyDataSetChanged then rebinds all rows, so each radio is set from
 * its item's flag. The list is held by reference, so the choice is visible to whoever holds the
 * same list.
 */
package com.galnevel.gemcity.Cart;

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

import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {
    List<ListAddress> addressList;
    Context context;
    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;


    public interface SuggesstedAddressSelectListner {
        void onSuggesstedAddressClicked(int position);
    }

    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> addressList, SuggesstedAddressSelectListner suggesstedAddressSelectListner) {
        this.context = context;
        this.addressList = addressList;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;
    }

    @Override
    public SelectAddressSuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_list_address_row, parent, false);
        return new SelectAddressSuggestionAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SelectAddressSuggestionAdapter.ViewHolder holder, int position) {

        ListAddress address = addressList.get(position);
        // Tapping the row flips the radio, so tapping a row that is already selected clears every
        // selection.
        holder.root_layout.setOnClickListener(v -> {
            if (holder.radio_select.isChecked()) {
                holder.radio_select.setChecked(false);
            } else {
                holder.radio_select.setChecked(true);
            }
            // position is the value from this bind; notifyDataSetChanged rebinds every row, so
            // each row's listeners are replaced using current positions.
            for (int i = 0; i < addressList.size(); i++) {
                if (i == position) {
                    addressList.get(i).setSelected(holder.radio_select.isChecked());
                } else {
                    addressList.get(i).setSelected(false);
                }

            }
            notifyDataSetChanged();
        });

        // Address1 "12 Oak St" with Address2 "Apt 4" gives "12 Oak St , Apt 4"; an empty Address1
        // with Address2 "Apt 4" gives " , Apt 4".
        String address1 = !TextUtils.isEmpty(addressList.get(position).getAddress1()) ? addressList.get(position).getAddress1() : "";
        String address2;
        if (!TextUtils.isEmpty(addressList.get(position).getAddress2())) {
            address2 = address1 + " , " + addressList.get(position).getAddress2();
        } else {
            address2 = address1;
        }
        holder.tv_suggested_address.setText(address2);
        // Null parts print as "null". Only one leading comma is removed: an empty city turns
        // ",MN,55126" into "MN,55126", while an empty city and state leave ",55126".
        String cityStatePincode = addressList.get(position).getCity() + "," + addressList.get(position).getState() + "," + addressList.get(position).getZip();
        if (cityStatePincode.startsWith(",")) {
            cityStatePincode = cityStatePincode.substring(1);
        }
        holder.tv_suggested_address2.setText(cityStatePincode);
        // Set before the listener is attached, and setChecked fires no click listener, so binding
        // a row never changes the flags.
        holder.radio_select.setChecked(addressList.get(position).isSelected());
        // Clicking a RadioButton only ever checks it, so this path always selects this item and
        // clears all the others.
        holder.radio_select.setOnClickListener(v -> {
            for (int i = 0; i < addressList.size(); i++) {
                if (i == position) {
                    addressList.get(i).setSelected(holder.radio_select.isChecked());
                } else {
                    addressList.get(i).setSelected(false);
                }

            }
            notifyDataSetChanged();
        });

    }


    @Override
    public int getItemCount() {
        return addressList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_suggested_address2, tv_suggested_address;
        Button btn_use_address;
        LinearLayout root_layout;
        RadioButton radio_select;
        View parentView;

        public ViewHolder(View v) {
            super(v);
            this.parentView = v;
            tv_suggested_address2 = (TextView) itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = (TextView) itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = (Button) itemView.findViewById(R.id.btn_use_address);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            radio_select = (RadioButton) itemView.findViewById(R.id.radio_select);

        }

    }


}
