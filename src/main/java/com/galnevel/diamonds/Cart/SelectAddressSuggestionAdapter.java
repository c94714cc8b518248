/*
 * Lists suggested addresses in a RecyclerView, one row per ListAddress, with a radio button that
 * tracks a single selection. The selection is kept in each model's selected flag, not in the row
 * views. Tapping the row toggles its radio, while tapping the radio uses the state it has just
 * switched to. Either way the tapped item takes that state, every other item is cleared, and the
 * whole list is rebound so the radios match the flags. The list given to the constructor is stored
 * and changed in place, so the caller sees the updated flags.
 */
package com.galnevel.diamonds.Cart;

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

import com.galnevel.diamonds.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {
    Context context;
    List<ListAddress> addressList;

    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> list, SelectAddressSuggestionAdapter.SuggesstedAddressSelectListner suggesstedAddressSelectListner) {
        this.context = context;
        this.addressList = list;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;
    }

    @Override
    public SelectAddressSuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_list_address_row, parent, false);
        return new SelectAddressSuggestionAdapter.ViewHolder(view);
    }

    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;

    @Override
    public void onBindViewHolder(final SelectAddressSuggestionAdapter.ViewHolder holder, int position) {
        ListAddress model = addressList.get(position);
        // Example with three items and item 1 selected: tapping row 1 unchecks its radio, so all
        // three flags become false; tapping row 2 instead checks it, so only item 2 is true.
        holder.root_layout.setOnClickListener(view -> {
            if (holder.radio_select.isChecked()) {
                holder.radio_select.setChecked(false);
            } else {
                holder.radio_select.setChecked(true);
            }
            for (int i = 0; i < addressList.size(); i++) {
                if (i == position) {
                    addressList.get(i).setSelected(holder.radio_select.isChecked());
                } else {
                    addressList.get(i).setSelected(false);
                }
            }


            // A full rebind is needed because the radios of other visible rows must be unchecked
            // too.
            notifyDataSetChanged();
        });
        // An empty part is skipped; for example, "12 Main St" and "Apt 3" give "12 Main St , Apt
        // 3".
        String addressToDiaplay = "";
        if (!TextUtils.isEmpty(addressList.get(position).getAddress1())) {
            addressToDiaplay = addressList.get(position).getAddress1();
        }
        if (!TextUtils.isEmpty(addressList.get(position).getAddress2())) {
            addressToDiaplay = addressToDiaplay + " , " + addressList.get(position).getAddress2();
        }
        holder.tv_suggested_address.setText(addressToDiaplay);
        // Only one leading comma is stripped; an empty city with state "CA" and zip "90001" builds
        // ",CA,90001", which is shown as "CA,90001".
        String addressToDiaplay2 = addressList.get(position).getCity() + "," + addressList.get(position).getState() + "," + addressList.get(position).getZip();

        if (addressToDiaplay2.startsWith(",")) {
            addressToDiaplay2 = addressToDiaplay2.substring(1);
        }
        holder.tv_suggested_address2.setText(addressToDiaplay2);

        // The radio is reset from the model on every bind, because a recycled holder would
        // otherwise keep the checked state of the row it showed before.
        holder.radio_select.setChecked(addressList.get(position).isSelected());

        // By the time this runs the click has already flipped the radio, so isChecked is the new
        // state that is copied to this item.
        holder.radio_select.setOnClickListener((view) -> {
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
        // Counts the stored list directly, so the count reflects the caller's list as it is at
        // that moment.
        return addressList.size();

    }

    public interface SuggesstedAddressSelectListner {
        void onSuggesstedAddressClicked(int index);
    }

    /**
     * Finds the row's views once, when the row is inflated, so binding does not search the view
     * hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        TextView tv_suggested_address;
        TextView tv_suggested_address2;
        Button btn_use_address;
        LinearLayout root_layout;
        RadioButton radio_select;


        public ViewHolder(View itemView) {

            super(itemView);
            parentView = itemView;

            tv_suggested_address2 = (TextView) itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = (TextView) itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = (Button) itemView.findViewById(R.id.btn_use_address);
            root_layout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            radio_select = (RadioButton) itemView.findViewById(R.id.radio_select);


        }

    }


}
