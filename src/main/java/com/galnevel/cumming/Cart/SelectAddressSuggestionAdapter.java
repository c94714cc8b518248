/*
 * Lists address suggestions in a RecyclerView with a radio button per row and keeps at most one
 * address marked selected. Each row shows a street line and a city, state and zip line built from
 * a ListAddress. Tapping the row or its radio button writes the selection into the shared
 * addressList models and then rebinds every row, so radio states come from the models rather than
 * from recycled views.
 */
package com.galnevel.cumming.Cart;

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

import com.galnevel.cumming.Pojo.Response.Profile.ListAddress;
import com.galnevel.shoreview.R;

import java.util.List;

public class SelectAddressSuggestionAdapter extends RecyclerView.Adapter<SelectAddressSuggestionAdapter.ViewHolder> {


    Context context;
    List<ListAddress> addressList;
    private SuggesstedAddressSelectListner suggesstedAddressSelectListner;

    public SelectAddressSuggestionAdapter(Context context, List<ListAddress> addressList, SuggesstedAddressSelectListner suggesstedAddressSelectListner) {
        this.context = context;
        this.addressList = addressList;
        this.suggesstedAddressSelectListner = suggesstedAddressSelectListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int position) {

        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suggestion_list_address_row, viewGroup, false);
        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ListAddress placeHolder = addressList.get(position);


        holder.root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap toggles the radio, so tapping the already selected address clears the
                // selection entirely.
                if (holder.radio_select.isChecked())
                    holder.radio_select.setChecked(false);
                else
                    holder.radio_select.setChecked(true);

                // Writes the new state into the clicked model and unselects every other one;
                // capturing position is sound because notifyDataSetChanged rebinds all rows with
                // fresh positions.
                for (int i = 0; i<addressList.size(); i++)
                {
                    if(i == position)
                       addressList.get(i).setSelected(holder.radio_select.isChecked());
                    else
                        addressList.get(i).setSelected(false);

                }

                notifyDataSetChanged();
            }
        });

        // Joins the two street lines with " , ", so "12 Oak St" and "Apt 4" give "12 Oak St , Apt
        // 4"; an empty Address2 leaves only Address1.
        String stAdress = "";
        if (!TextUtils.isEmpty(addressList.get(position).getAddress1()))
            stAdress = addressList.get(position).getAddress1();

        if (!TextUtils.isEmpty(addressList.get(position).getAddress2()))
            stAdress = stAdress + " , " + addressList.get(position).getAddress2();

        holder.tv_suggested_address.setText(stAdress);

        String stAdress2 = addressList.get(position).getCity() + "," + addressList.get(position).getState() + "," + addressList.get(position).getZip();

        // Removes one leading comma when the city is empty, turning ",ST,12345" into "ST,12345".
        if (stAdress2.startsWith(","))
            stAdress2 = stAdress2.substring(1);

        holder.tv_suggested_address2.setText(stAdress2);

        //For selection
        holder.radio_select.setChecked(addressList.get(position).isSelected());
        // A RadioButton stays checked when tapped again, so this path can only select its row; the
        // loop then unselects all other models before rebinding.
        holder.radio_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i<addressList.size(); i++)
                {
                    if(i == position)
                        addressList.get(i).setSelected(holder.radio_select.isChecked());
                    else
                        addressList.get(i).setSelected(false);
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // addressList must be non-null; its size alone sets the row count.
        return addressList.size(); //your number of items in your datasource
    }

    /**
     * Holds a row's views, looked up once per inflated row rather than on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        Button btn_use_address;
        TextView tv_suggested_address;
        TextView tv_suggested_address2;
        LinearLayout root_layout;
        RadioButton radio_select;

        View parentView;

        public ViewHolder(View v) {
            super(v);
            this.parentView = v;

            tv_suggested_address2 = itemView.findViewById(R.id.tv_suggested_address2);
            tv_suggested_address = itemView.findViewById(R.id.tv_suggested_address);
            btn_use_address = itemView.findViewById(R.id.btn_use_address);
            root_layout = itemView.findViewById(R.id.root_layout);
            radio_select = itemView.findViewById(R.id.radio_select);

        }
    }


    /**
     * Callback interface taking a row position.
     */
    public interface SuggesstedAddressSelectListner {
        void onSuggesstedAddressClicked(int position);
    }




}
