/*
 * Shows a list of contacts in a RecyclerView and lets the user toggle rows as selected. Each
 * Contacts item carries its own selected flag, which drives the check image. The adapter
 * separately keeps selectedlist, the phone numbers toggled by taps. The constructor copies the
 * given list into arraylist as the full set. filter() rebuilds cont, the list being shown, from
 * that copy by case-insensitive name match. Because cont is the same list object the caller passed
 * in, filtering also changes the caller's list.
 */
package com.galnevel.gemcity.Refer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevel.gemcity.Models.Contacts;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * The list currently displayed; filter() clears and refills it in place.
     */
    public List<Contacts> cont;
    /**
     * Phone numbers toggled on, in tap order; a second tap on the same number removes it.
     */
    public ArrayList<String> selectedlist = new ArrayList<>();
    /**
     * Holds the item bound most recently; it is reassigned on every bind.
     */
    Contacts list;
    /**
     * Unfiltered snapshot taken at construction; later additions to the caller's list do not reach
     * it.
     */
    private ArrayList<Contacts> arraylist;

    Context context;
    public ContactsAdapter(Context context, LayoutInflater layoutInflater, List<Contacts> cont) {
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.cont = cont;
        this.arraylist = new ArrayList<Contacts>();
        this.arraylist.addAll(this.cont);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // false keeps the row from being attached to the parent now; RecyclerView attaches it
        // itself.
        View view = layoutInflater.inflate(R.layout.invite_msg_row, viewGroup, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        list = cont.get(position);
        String title = list.getName();
        viewHolder.title.setText(title);
        viewHolder.phone.setText(list.getPhone());
        // Tints the user icon with the striked_price color, drawn over the icon's opaque pixels by
        // SRC_ATOP.
        viewHolder.imgUserIcon.setColorFilter(viewHolder.imgUserIcon.
                getContext().getResources().getColor(R.color.striked_price),
                PorterDuff.Mode.SRC_ATOP);

        if (cont.get(position).isSelected()) {
            viewHolder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgSelected.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind, so a tap acts on whichever item
        // sat at that index when the row was bound.
        viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cont.get(position).isSelected()) {
                    cont.get(position).setSelected(false);
                    viewHolder.imgSelected.setVisibility(View.GONE);
                } else {
                    cont.get(position).setSelected(true);
                    Log.d("ContName", "" + position);
                    viewHolder.imgSelected.setVisibility(View.VISIBLE);

                }
                // Toggles by the phone text shown in the row, separately from the item's flag;
                // contacts sharing one number share one entry.
                if (selectedlist.contains(viewHolder.phone.getText().toString())){
                    selectedlist.remove(viewHolder.phone.getText().toString());
                }else
                    selectedlist.add(viewHolder.phone.getText().toString());

                Log.d("SizeList", "" + selectedlist.size());

            }
        });
    }
    @Override
    public int getItemCount() {
        return cont.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row built for one position is never reused
        // for another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title, phone;
        View parentView;
        ImageView imgSelected, imgUserIcon;
        public ViewHolder(View parentView) {
            super(parentView);
            // Turning off recycling keeps each holder attached to the single position it was bound
            // for.
            setIsRecyclable(false);
            this.parentView=parentView;
            this.title= parentView.findViewById(R.id.tv_cont_name);
            this.phone = parentView.findViewById(R.id.tv_cont_num);
            this.imgSelected=parentView.findViewById(R.id.img_selected);
            this.imgUserIcon=parentView.findViewById(R.id.img_user_icon);
        }
    }


    // Filters contacts by name; empty text restores the full list
    public void filter(String charText) {
        // Both sides are lowercased with the default locale, so the match ignores case; for
        // example "ann" matches "Joanne".
        charText = charText.toLowerCase(Locale.getDefault());
        cont.clear();
        if (charText.length() == 0) {
            cont.addAll(arraylist);
        } else {
            for (Contacts p : arraylist) {
                if (p.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    cont.add(p);
                }
            }
        }
        notifyDataSetChanged();
    }
}
