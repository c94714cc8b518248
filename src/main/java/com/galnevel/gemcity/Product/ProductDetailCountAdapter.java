/*
 * Turns a list of count strings into tappable rows. Each row is drawn in the theme colour when it
 * equals the drop-down button's current text, and in black otherwise. Holders are built once per
 * recycled row, applying the semi-bold font before ButterKnife fills tvCount. Each bind then sets
 * the text, the colour and a fresh click listener, which casts the context to one of the two
 * callback interfaces depending on the row.
 */
package com.galnevel.gemcity.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the product detail quantity pop-up ("1".."n", sometimes "More"). The context is the
 * product detail screen, which implements both count callbacks: a number goes to
 * ProdcutDetailCountListner.onCountSelected, "More" to ProdutCountInterface.onSpinnerClicked.
 */
public class ProductDetailCountAdapter extends RecyclerView.Adapter<ProductDetailCountAdapter.ViewHolder> {

    List<String> countList = new ArrayList<>();
    PopupWindow pw;
    Button btnSpinner;
    Context context;

    /**
     * countList is kept by reference, so changes the caller makes to it show only after a notify
     * call on this adapter. Context must implement both count callbacks; the click handler casts
     * it and throws otherwise.
     */
    public ProductDetailCountAdapter(List<String> countList, PopupWindow pw, Button btnSpinner, Context context) {
        this.countList = countList;
        this.pw = pw;
        this.btnSpinner = btnSpinner;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_count_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String count = countList.get(position);
        holder.tvCount.setText(count);
        // The count the drop-down button shows now is drawn in the theme colour.
        if (count.equals(btnSpinner.getText().toString())) {
            // Comparison is exact and case-sensitive against the button text: a row "3" is
            // highlighted only when the button reads exactly "3".
            Utility.setTextViewTextColorToTheme(holder.tvCount);
        } else {
            // The colour is set in both branches because holders are reused. Without the black
            // branch, a recycled row could keep the theme colour from an earlier count.
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Each bind replaces the previous listener with one that captures this row's count, so a
        // recycled holder reports its current value.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            // Matching of "More" ignores case, so "MORE" also goes to onSpinnerClicked. Every
            // other string, numeric or not, goes to onCountSelected unchanged.
            @Override
            public void onClick(View v) {
                // "More" is no count: it only closes the pop-up, so the button keeps a number.
                if (count.equalsIgnoreCase("More")) {
                    ((ProdutCountInterface) context).onSpinnerClicked(count);
                } else {
                    ((ProdcutDetailCountListner) context).onCountSelected(count);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countList.size();
    }

    /**
     * The row root is kept as parentView so the click listener covers the whole row, not only the
     * text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The cast requires the product_count_row root to be a ViewGroup. The font is applied
            // to the whole tree before the field is bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            // Binding goes through ProductDetailCountAdapter$ViewHolder_ViewBinding, which
            // requires tv_count in the row.
            ButterKnife.bind(this, parentView);
        }
    }
}
