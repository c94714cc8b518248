package com.galnevel.frontier.Cart;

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

import com.galnevel.frontier.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {

    /**
     * The caller's list is stored as given. Changes the caller makes appear only after a notify
     * call.
     */
    List<ListAddress> addressList;
    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;
    Context context;

    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> suggesstedAddressList,
                                          SuggesstedAddressSelectListner localFragment) {
        this.context = context;
        this.addressList = suggesstedAddressList;
        this.suggesstedAddressSelectListner = localFragment;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.suggestion_list_address_row, parent, false);
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ListAddress item = addressList.get(position);

        // Tapping the row toggles its radio first, then copies the result into the models. For
        // example, with item 0 selected, tapping row 2 sets item 2 to true and items 0 and 1 to
        // false. Tapping a selected row again clears every selection.
        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.radio_select.isChecked()) {
                    holder.radio_select.setChecked(false);
                } else {
                    holder.radio_select.setChecked(true);
                }
                // position was captured when the row was bound. That stays correct because
                // notifyDataSetChanged rebinds every row after each change.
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
        String suggeststedAddressString="";


        // For example, "12 Main St" and "Apt 4" give "12 Main St , Apt 4". When address1 is empty,
        // the text starts with " , ".
        if (!TextUtils.isEmpty(addressList.get(position).getAddress1())){
            suggeststedAddressString+=addressList.get(position).getAddress1();
        }

        if (!TextUtils.isEmpty(addressList.get(position).getAddress2())){
            suggeststedAddressString+=(" , "+addressList.get(position).getAddress2());
        }

        holder.tv_suggested_address.setText(suggeststedAddressString);



        // String concatenation turns a null part into the text "null".
        String suggeststedAddressString2=addressList.get(position).getCity()+","+addressList.get(position).getState()+","+addressList.get(position).getZip();



        // Removes one leading comma only. For example, city "", state "CA", zip "90001" gives
        // ",CA,90001", which becomes "CA,90001", while ",,90001" becomes ",90001".
        if (suggeststedAddressString2.startsWith(",")) {
            suggeststedAddressString2 = suggeststedAddressString2.substring(1);
        }
        holder.tv_suggested_address2.setText(suggeststedAddressString2);
        // Rows are recycled, so the checked state is always reset from the model rather than left
        // from an earlier item.
        holder.radio_select.setChecked(addressList.get(position).isSelected());


        // The RadioButton has already switched itself on when the click arrives. A standalone
        // RadioButton cannot be unchecked by a click, so this path always selects this item and
        // clears the others.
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
     * Looks up each row's views once per inflated row, so binding reuses them instead of searching
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        TextView tv_suggested_address;
        TextView tv_suggested_address2;
        Button btn_use_address;
        LinearLayout root_layout;
        RadioButton radio_select;

        public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            tv_suggested_address2 = itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = itemView.findViewById(R.id.btn_use_address);
            root_layout = itemView.findViewById(R.id.root_layout);
            radio_select = itemView.findViewById(R.id.radio_select);
        }
    }

    public interface SuggesstedAddressSelectListner {
        void onSuggesstedAddressClicked(int position);
    }
}
