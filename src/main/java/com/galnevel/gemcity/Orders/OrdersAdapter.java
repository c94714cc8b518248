package com.galnevel.gemcity.Orders;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.gemcity.Pojo.Response.Orders.ListOrder;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.List;

/**
 * Rows of the orders tab: number, date, status, total and item count of each order, with its
 * actions. Reorder goes to the hosting fragment (OrderReorderInterface). Cancel, offered while the
 * order can be cancelled and cancelling is not turned off for the session, asks for confirmation
 * and sends the cancel; OrderCancleObserver answers at the fragment, which reloads the list.
 * "I'm here", offered for a curbside order ready for pickup, tells the store; the fragment hears
 * the answer through ImHereResponseObserver and takes the button away.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied: the adapter shows whatever the caller's list
     * contains, and the caller must notify the adapter after changing it.
     */
    List<ListOrder> listOrders;
    /**
     * This context must be an activity context, since the confirmation AlertDialog is built from
     * it; it also supplies strings, colours, preferences and the API singleton.
     */
    Context context;
    OrderReorderInterface orderReorderInterface;

    public OrdersAdapter(List<ListOrder> listOrders, Context context, OrderReorderInterface orderReorderInterface) {
        this.listOrders = listOrders;
        this.context = context;
        this.orderReorderInterface = orderReorderInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orders_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listeners below capture this order, so they act on the order this row shows after
        // this bind.
        final ListOrder order = listOrders.get(position);
        holder.tvOrderNo.setText(context.getString(R.string.order_no_prefix) + order.getOrderNo());
        holder.tvOrderDate.setText(order.getOrderedDate());
        holder.tvOrderStatus.setText(order.getOrderStatus());
        // A missing or unparsable status colour leaves the text black.
        try {
            holder.tvOrderStatus.setTextColor(Color.parseColor(order.getOrderStatusColor()));
        } catch (Exception e) {
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvOrderTotal.setText(order.getTotalValueDisplay());
        // A null item list counts as zero. Only exactly one item takes the singular string: 1
        // gives order_item, while 0 or 3 give order_items.
        int itemCount = order.getListOrderItem() == null ? 0 : order.getListOrderItem().size();
        holder.tvOrderItems.setText(itemCount + " " + context.getString(itemCount == 1 ? R.string.order_item : R.string.order_items));

        // The session switch overrides the order's flag: a cancellable order still hides the
        // button when cancelling is disabled. Both branches set visibility because a reused row
        // keeps the previous order's state.
        if (order.isCancellable() && !SharedPrefencesSingleton.getInstance(context).getIsDisableCacnleOrder()) {
            holder.btnCancelOrder.setVisibility(View.VISIBLE);
        } else {
            holder.btnCancelOrder.setVisibility(View.GONE);
        }
        // Both branches set visibility for the same reuse reason; only orders flagged by
        // isCSIamHereOrder show the button.
        if (order.isCSIamHereOrder()) {
            holder.btnImHere.setVisibility(View.VISIBLE);
        } else {
            holder.btnImHere.setVisibility(View.GONE);
        }

        holder.btnReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from bind time together with the id.
                orderReorderInterface.orrderReoreder(order.getOrderId(), position);
            }
        });
        holder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the customer confirms; "No" passes a null listener, which
                // only closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage(R.string.want_cancel_order)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The progress dialog appears before the request is sent.
                                Utility.showORHideDialog(true, "");
                                OrdersCancleRequest request = new OrdersCancleRequest();
                                request.setOrderId(order.getOrderId());
                                APICallSingleton.getInstance(context).makeOrderCancleRequest(context, request);
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
        });
        holder.btnImHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImhereRequest request = new ImhereRequest();
                request.setOrderId(order.getOrderId());
                // Sent without confirmation or a progress dialog, with false where the curbside
                // popup passes true.
                APICallSingleton.getInstance(context).makeImhereRequest(context, request, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listOrders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_total)
        TextView tvOrderTotal;
        @BindView(R.id.tv_order_items)
        TextView tvOrderItems;
        @BindView(R.id.btn_reorder)
        Button btnReorder;
        @BindView(R.id.btn_cancel_order)
        Button btnCancelOrder;
        @BindView(R.id.btn_im_here)
        Button btnImHere;

        /**
         * Root of the row, kept for the font call and the binding.
         */
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // Applies the semi-bold font to the whole row once, when the holder is created rather
            // than on each bind.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            // Fills the @BindView fields through OrdersAdapter$ViewHolder_ViewBinding; a missing
            // id throws here.
            ButterKnife.bind(this, parentView);
        }
    }
}
