/*
 * Shows saved addresses in a RecyclerView and reports row, edit and delete taps to an
 * AddressListListner as list positions, leaving every change to the caller. onBindViewHolder
 * formats each ListAddress into its row and hides the optional lines that are empty. It chooses
 * the tick and the icons from isSelectMode, which is fixed at construction together with
 * selectedAddressId. The adapter keeps the caller's list itself, so the caller must notify the
 * adapter after changing it.
 */
package com.galnevel.gemcity.Address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * The saved addresses. In select mode (checkout) a row tap picks the address and the tick marks
 * the order's address; otherwise the tick marks the default address and each row has edit and
 * delete icons.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    Context context;
    List<ListAddress> addressList;
    boolean isSelectMode;
    /**
     * Compared with each row's address id only in select mode; a value that matches no id leaves
     * every tick hidden.
     */
    int selectedAddressId;
    private AddressListListner addressListListner;

    public AddressAdapter(Context context, List<ListAddress> addressList, AddressListListner addressListListner, boolean isSelectMode, int selectedAddressId) {
        this.context = context;
        this.addressList = addressList;
        this.addressListListner = addressListListner;
        this.isSelectMode = isSelectMode;
        this.selectedAddressId = selectedAddressId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listeners below capture position as final, so each listener reports the
        // position the row had when it was bound.
        ListAddress listAddress = addressList.get(position);
        if (!TextUtils.isEmpty(listAddress.getAddressName())) {
            holder.tvAddressName.setText(listAddress.getAddressName());
            holder.tvAddressName.setVisibility(View.VISIBLE);
        } else {
            holder.tvAddressName.setVisibility(View.GONE);
        }
        holder.tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());

        // Example: address1 "12 Main St" with address2 "Apt 4" shows "12 Main St, Apt 4"; an empty
        // address2 leaves just "12 Main St".
        String address = listAddress.getAddress1();
        if (!TextUtils.isEmpty(listAddress.getAddress2())) {
            address = address + ", " + listAddress.getAddress2();
        }
        holder.tvAddress.setText(address);
        // City, state and zip always share one line, e.g. "Springfield, IL, 62701".
        holder.tvAddress2.setText(listAddress.getCity() + ", " + listAddress.getState() + ", " + listAddress.getZip());
        // The stored number is formatted for display here; AddressEditActivity strips the
        // formatting again with removeNumberFormation before it sends a number.
        holder.tvContactNo.setText(Utility.formatPhoneNumber(listAddress.getContactNo()));
        if (!TextUtils.isEmpty(listAddress.getRemark())) {
            holder.tvAddressRemarks.setText(listAddress.getRemark());
            holder.tvAddressRemarks.setVisibility(View.VISIBLE);
        } else {
            holder.tvAddressRemarks.setVisibility(View.GONE);
        }

        boolean isTicked;
        if (isSelectMode) {
            // The null check must come first because comparing with the int unboxes the Integer
            // id; an address without an id is never ticked.
            isTicked = listAddress.getAddressId() != null && listAddress.getAddressId() == selectedAddressId;
            holder.imgAddressEdit.setVisibility(View.GONE);
            holder.imgAddressDelete.setVisibility(View.GONE);
        } else {
            // Outside select mode the tick shows the address's default flag instead of the order's
            // chosen address.
            isTicked = listAddress.getDefault();
            holder.imgAddressEdit.setVisibility(View.VISIBLE);
            holder.imgAddressDelete.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the tick's space, so the text does not shift between
        // ticked and unticked rows.
        holder.imgAddressSelected.setVisibility(isTicked ? View.VISIBLE : View.INVISIBLE);

        // The whole row is clickable: in select mode it picks the address, and otherwise it opens
        // editing just as the edit icon does.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectMode) {
                    addressListListner.onAddressSelect(position);
                } else {
                    addressListListner.onAddressEdit(position);
                }
            }
        });
        holder.imgAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListListner.onAddressEdit(position);
            }
        });
        holder.imgAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListListner.onAddressDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.img_address_selected)
        ImageView imgAddressSelected;
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_address2)
        TextView tvAddress2;
        @BindView(R.id.tv_contact_no)
        TextView tvContactNo;
        @BindView(R.id.tv_address_remarks)
        TextView tvAddressRemarks;
        @BindView(R.id.img_address_edit)
        ImageView imgAddressEdit;
        @BindView(R.id.img_address_delete)
        ImageView imgAddressDelete;

        /**
         * The item view the holder was built with, kept so the row click listener can be set on
         * it.
         */
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
            // Applies the semi-bold app font to everything under the row's root layout, so it must
            // run after bind has set rootLayout.
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        }
    }

    /**
     * Every callback gets the position captured at bind time, an index into addressList as it
     * stood when the row was bound.
     */
    public interface AddressListListner {
        void onAddressSelect(int position);

        void onAddressEdit(int position);

        void onAddressDelete(int position);
    }
}
