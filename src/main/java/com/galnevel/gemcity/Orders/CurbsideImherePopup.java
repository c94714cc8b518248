/*
 * Shows the ready curbside orders copied from the arguments and lets the customer announce their
 * arrival for each order. A row's button opens a progress dialog and calls makeImhereRequest. The
 * ImhereRequest answer reaches update, which hides the progress dialog, removes the matching order
 * from csOrderList and redraws the list. The adapter and update share csOrderList. The observer
 * registration lasts from onCreateView to onDestroyView.
 */
package com.galnevel.gemcity.Orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ImHereResponseInHomeObserver;
import com.galnevel.gemcity.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.gemcity.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.ListOrder;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Pop-up the home screen shows once per run when curbside orders are ready for pickup (argument
 * "Curb_Orders", the CurbsideReadyOrdersResponse). Each ready order has an "I'm here" button that
 * tells the store the customer has arrived; when ImHereResponseInHomeObserver answers for an
 * order, that order leaves the list, and the pop-up closes when none is left. The close icon
 * dismisses it.
 */
public class CurbsideImherePopup extends DialogFragment implements Observer {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.curb_orders_recycler_view)
    RecyclerView curbOrdersRecyclerView;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * The list starts empty and onCreateView replaces it with a copy of the response's list, so
     * removals here leave the parcelled response untouched.
     */
    List<ListOrder> csOrderList = new ArrayList<>();
    CurbOrdersAdapter curbOrdersAdapter;

    /**
     * DialogFragment needs a public no-argument constructor so the system can re-create it; data
     * comes in through the arguments Bundle instead.
     */
    public CurbsideImherePopup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.curbside_imhere_popup, container);
        ButterKnife.bind(this, view);
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        // Registration happens together with the view and is removed in onDestroyView, so the
        // shared singleton does not keep calling a popup whose view is gone.
        ImHereResponseInHomeObserver.getSharedInstance().addObserver(this);

        // Precondition: the arguments must carry a CurbsideReadyOrdersResponse under
        // "Curb_Orders"; without it, response is null and the copy below throws.
        CurbsideReadyOrdersResponse response = getArguments().getParcelable("Curb_Orders");
        csOrderList = new ArrayList<>(response.getCSOrderList());
        curbOrdersAdapter = new CurbOrdersAdapter();
        curbOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        curbOrdersRecyclerView.setAdapter(curbOrdersAdapter);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Drops the title bar; Window.requestFeature has to run before the dialog's content view
        // is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImHereResponseInHomeObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, final Object data) {
        // update can arrive while the fragment is detached; with no activity there is no UI thread
        // to post to, so the notice is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Limits the handling to ImHereResponseInHomeObserver, whose payload is cast to
                // ImhereRequest below.
                if (observable instanceof ImHereResponseInHomeObserver) {
                    // Closes the progress dialog that the row's button opened before it sent the
                    // request.
                    Utility.showORHideDialog(false, "");
                    ImhereRequest imhereRequest = (ImhereRequest) data;
                    // Order ids match case-insensitively, and only the first match is removed,
                    // after which the loop stops. Example: with orders A, B and C, an answer for
                    // "b" removes index 1 and leaves A and C; an unknown id removes nothing.
                    for (int i = 0; i < csOrderList.size(); i++) {
                        if (imhereRequest.getOrderId().equalsIgnoreCase(csOrderList.get(i).getOrderId())) {
                            csOrderList.remove(i);
                            break;
                        }
                    }
                    curbOrdersAdapter.notifyDataSetChanged();
                    // Closes the popup once the last order is handled: with one order left, its
                    // answer empties the list and dismisses the popup.
                    if (csOrderList.isEmpty()) {
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * One row per ready order: its number and the "I'm here" button.
     */
    class CurbOrdersAdapter extends RecyclerView.Adapter<CurbOrdersAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.curbside_order_row, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The click captures this order rather than the position, so the request goes to the
            // right order even after earlier rows are removed.
            final ListOrder order = csOrderList.get(position);
            holder.tvOrderNo.setText(getString(R.string.order_no_prefix) + order.getOrderNo());
            // Adds the order number to the spoken label so screen readers can tell the buttons
            // apart.
            holder.btnImHere.setContentDescription(getString(R.string.im_here) + " " + order.getOrderNo());
            holder.btnImHere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.showORHideDialog(true, "");
                    ImhereRequest request = new ImhereRequest();
                    request.setOrderId(order.getOrderId());
                    // Passes true here, where the orders list passes false for the same call.
                    APICallSingleton.getInstance(getActivity()).makeImhereRequest(getActivity(), request, true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return csOrderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvOrderNo;
            Button btnImHere;

            ViewHolder(View itemView) {
                super(itemView);
                // The font is set once per created row, not on each bind.
                Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
                tvOrderNo = itemView.findViewById(R.id.tv_order_no);
                btnImHere = itemView.findViewById(R.id.btn_im_here);
            }
        }
    }
}
