/*
 * The adapter keeps no state beyond its constructor arguments: the count strings, the cart item's
 * position, and the shared cart response, pop-up, button and listener. When a number is tapped,
 * all of these go unchanged to CartAdapter.setValues.
 */
package com.galnevel.gemcity.Product;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.ShoppingCart.CartAdapter;
import com.galnevel.gemcity.ShoppingCart.CartUpdateListner;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cart's quantity pop-up for the cart item at cartPosition. A picked number is shown on
 * the row's drop-down button and reported through CartAdapter.setValues, which tells the cart
 * screen and closes the pop-up. "More" only closes the pop-up.
 */
public class ProdictCountPopUpAdapter extends RecyclerView.Adapter<ProdictCountPopUpAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is stored as passed rather than copied, so
     * changing that list elsewhere needs notifyDataSetChanged.
     */
    List<String> countList = new ArrayList<>();
    int cartPosition;
    CartResponse cartResponse;
    PopupWindow pw;
    Button button;
    CartUpdateListner cartUpdateListner;

    public ProdictCountPopUpAdapter(List<String> countList, int cartPosition, CartResponse cartResponse, PopupWindow pw,
                                    Button button, CartUpdateListner cartUpdateListner) {
        this.countList = countList;
        this.cartPosition = cartPosition;
        this.cartResponse = cartResponse;
        this.pw = pw;
        this.button = button;
        this.cartUpdateListner = cartUpdateListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_count_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final, so the click listener below can capture it.
        final String count = countList.get(position);
        holder.tvCount.setText(count);
        // The quantity the item has in the cart now is drawn in the theme colour.
        if (count.equals(button.getText().toString())) {
            Utility.setTextViewTextColorToTheme(holder.tvCount);
        } else {
            holder.tvCount.setTextColor(holder.tvCount.getContext().getResources().getColor(R.color.black));
        }
        // Each bind sets a new listener that replaces the one left from the row's previous item,
        // so a recycled row always reports its current count.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared ignoring case, so "more" or "MORE" also just closes the pop-up without
                // touching the button or the cart.
                if (count.equalsIgnoreCase("More")) {
                    pw.dismiss();
                    return;
                }
                // The button text is set before setValues runs, so the picked count, for example
                // "3", is already on the drop-down, and the next time the pop-up opens the row "3"
                // gets the theme colour.
                button.setText(count);
                CartAdapter.setValues(cartPosition, count, cartResponse, pw, button, cartUpdateListner);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per entry of countList, including "More" when the list holds it.
        return countList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_count)
        TextView tvCount;

        /**
         * The font is applied to the whole inflated row before ButterKnife.bind fills tvCount from
         * the same view.
         */
        public ViewHolder(View view) {
            super(view);
            parentView = view;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
