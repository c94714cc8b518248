/*
 * Shows the items of a shopping cart as rows with image, name, prices, an optional size and an
 * inventory message, and lets the user remove an item or pick a new quantity. Taps are forwarded
 * to a CartUpdateListner; removal also sends a tracking event and shows a progress dialog. The
 * adapter registers itself with the shared CartUpdateObserver when constructed, and each
 * notification hides the dialog and, given a cart response, replaces the row list. Quantity
 * choices come from a popup list whose length depends on the item's deal and inventory values.
 */
package com.galnevel.cumming.ShoppingCart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.cumming.Observers.CartUpdateObserver;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.Item;
import com.galnevel.cumming.Product.ProdictCountPopUpAdapter;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> implements Observer {
    /**
     * Static, so it is shared by every instance and holds the context passed to the most recent
     * constructor.
     */
    static Context context;
    List<Item> arrayList = new ArrayList<>();
    CartResponse cartResponse;
    /**
     * Holds the most recently inflated row view; the popup and dialog code use it as their
     * inflation root and context, so it is set only once a row has been created.
     */
    View view;
    /**
     * One request object is reused by every remove click, each click overwriting its product,
     * cart, quantity and cart item ids.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartUpdateListner cartUpdateListner;
    Item item;
    private PopupWindow pw;

    public CartAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // The shared observer keeps this reference, so the adapter receives cart updates for as
        // long as it stays registered.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        this.view = view;
        viewHolder = new ViewHolder(view);

        return (ViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        item = arrayList.get(position);
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        // Concatenating with an empty string turns display values of any type into text, so a null
        // value shows as the word null.
        holder.tvProductPrice.setText("" + item.getPriceDisplay());

        // TextUtils.isEmpty treats null and an empty string alike, hiding the size line in both
        // cases.
        if (TextUtils.isEmpty(item.getUnitSize()))
            holder.tv_product_size.setVisibility(View.GONE);
        else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }
        holder.tvProductDiscount.setText("" + item.getItemTotalSavingDisplay());
        holder.tvPrice.setText("" + item.getFinalItemTotalDisplay());

        Utility.customDialogConfig
                (context);
        // Only a null message hides the label; an empty string leaves an empty label visible.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }

        holder.imgCancel.setContentDescription("Remove " + item.getProductName() + " from cart");
        holder.btnDropDown.setContentDescription("Quantity  for " + item.getProductName());
        // Removal sends quantity 1 in the request, shows the progress dialog, logs a RemoveCart
        // click event built from the item's catalog fields, and then calls onProductClick with
        // fromSearch false. The dialog is hidden in update when the observer reports back.
        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read through the position captured at bind time, so they come from
                // whatever item is at that index when clicked.
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());
                Utility.customDialogConfig
                        (context);
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName("Cart");
                singleItemTrackRequest.setControllerName("RemoveCart");
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                singleItemTrackRequest.setEventName("RemoveCart");
                singleItemTrackRequest.setSection("Cart");
                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                item.setItemID(arrayList.get(position).getPID());
                item.setItemProductId(arrayList.get(position).getProductId());
                item.setItemSKU(arrayList.get(position).getSKU());
                item.setItemName(arrayList.get(position).getProductName());
                item.setItemBrand(arrayList.get(position).getBrandedBy());
                item.setItemPrice(arrayList.get(position).getPrice());
                item.setItemUpc(arrayList.get(position).getUPC());
                item.setItemManufacturer(arrayList.get(position).getManufacturedBy());
                item.setItemPopulaity(arrayList.get(position).getPopularity());
                item.setItemCategory(arrayList.get(position).getCategory());
                item.setItemReviewsCount(arrayList.get(position).getRatingCount());
                item.setItemReviewAverage(arrayList.get(position).getRatingAverage());
                item.setInventory(arrayList.get(position).getInventory());
                item.setItemSize(arrayList.get(position).getUnitSize());
                item.setItemOfferPrice(arrayList.get(position).getOfferPrice());
                // Only a deal id of exactly 0 counts as not in a deal; any other value, a negative
                // one included, marks the item as in a deal.
                if (arrayList.get(position).getDealId() == 0)
                    item.setItemInDeal(false);
                else
                    item.setItemInDeal(true);
                item.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(arrayList.get(position).getDealInventory());
                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(item);
                content.setItems(items);
                singleItemTrackRequest.setContent(content);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
                cartUpdateListner.onProductClick(arrayList.get(position), false);
            }
        });

        holder.btnDropDown.setText("" + item.getQuantity());
        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's limit is the deal inventory for a deal item without a retail bottle
                // limit, and the plain inventory otherwise. For example, dealId 4 with no bottle
                // limit and deal inventory 6 gives 6, while dealId 0 with inventory 15 gives 15.
                int local_count_ = 0;
                if (arrayList.get(position).getDealId() > 0) {
                    if (!arrayList.get(position).isBottleLimitAtRetail()) {
                        local_count_ = arrayList.get(position).getDealInventory();
                    } else {
                        local_count_ = (arrayList.get(position).getInventory());
                    }
                } else {
                    local_count_ = (arrayList.get(position).getInventory());
                }
                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, local_count_);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The dialog is hidden before any check, so even an unrelated notification or a failing
        // cast still clears it.
        Utility.showORHideDialog(false, "");
        try {
            // A non-CartResponse argument throws ClassCastException, which the catch prints and
            // drops; a null argument casts without error and is skipped by the null check.
            if (o instanceof CartUpdateObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                Utility.showORHideDialog(false, "");
                if (arg != null) {
                    refreshData(cartResponse.getListCartItem());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The given list replaces the old reference and all rows are redrawn; a null list makes
     * getItemCount throw.
     */
    public void refreshData(List<Item> data) {
        this.arrayList = data;
        notifyDataSetChanged();
    }

    /**
     * Shows a centered, non-cancelable quantity dialog sized from the screen; OK copies the typed
     * text to the button and reports it as the quantity for the given position.
     */
    private void showAdBox(final Context context, final Button button, final int pos) {
        // The cast requires the stored row view's context to be an Activity.
        final Dialog settingsDialog = new Dialog((Activity) view.getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setting the title
        settingsDialog.getWindow().setTitleColor(context.getResources()
                .getColor(R.color.black));
        // Setting the content view of dialog using inflater
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.quantity_popup, null);
        settingsDialog.setContentView(layout);
        Window window = settingsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // On a 1080 by 1920 pixel screen this gives a dialog of 918 by 768 pixels.
        wlp.width = (int) (m.widthPixels * 0.85);  // 85% of the screen width
        wlp.height = (int) (m.heightPixels * 0.40); // 40% of the screen height
        wlp.alpha = 1.0f; // alpha is opacity which varies from 0 to
        // 1 and it is of type Float

        window.setAttributes(wlp);

        final Button btnCancel = (Button) settingsDialog
                .findViewById(R.id.btn_cancel);
        final Button btnOk = (Button) settingsDialog
                .findViewById(R.id.btn_ok);

        final EditText edtQuantity = settingsDialog
                .findViewById(R.id.edt_quantity);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setText(edtQuantity.getText().toString());
                // Integer.parseInt throws NumberFormatException for empty or non-numeric text, and
                // nothing here catches it.
                cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                settingsDialog.dismiss();
            }
        });
        // Because it is non-cancelable, the dialog closes only through its two buttons.
        settingsDialog.setCancelable(false);
        settingsDialog.show();
    }

    /**
     * Reports the clicked entry as a quantity for the adapter position, then closes the popup. The
     * text must be numeric: parseInt throws on any other entry, More included, and the popup then
     * stays open.
     */
    public static void setValues(int adapter_position, String clickedItem, CartResponse cartResponse, PopupWindow pw, Button btn_drop_down, CartUpdateListner cartUpdateListner) {
        cartUpdateListner.onCartCOuntUpdate(adapter_position, Integer.parseInt(clickedItem));
        pw.dismiss();
    }


    /**
     * Builds a popup list of quantities below the quantity button and hands it to
     * ProdictCountPopUpAdapter along with the position, cart response, popup, button and listener.
     * Any exception while building or showing it is printed and swallowed, so the user just sees
     * no popup.
     */
    private void initiatePopupWindow(int position, CartResponse cartResponse, Button btn_drop_down, CartUpdateListner cartUpdateListner, int remaining_count_) {
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) view.findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);
            // display the popup just below the drop-down button
            Rect rect = Utility.locateView(btn_drop_down);
            pw.showAtLocation(btn_drop_down, Gravity.TOP | Gravity.LEFT, rect.left, rect.bottom);

            pw.setOutsideTouchable(true);

            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            // Quantities run from 1 up to 20, or up to the remaining count when it is between 1
            // and 20, and More is added when the count is 0 or above 20. For example, 5 gives 1 to
            // 5, 35 gives 1 to 20 plus More, 0 gives 1 to 20 plus More, and a negative count gives
            // 1 to 20 with no More.
            List<String> items = new ArrayList<>();
            int visible_count_ = 20;
            if (remaining_count_ > 0 && remaining_count_ <= 20) {
                visible_count_ = remaining_count_;
            }
            for (int i = 0; i < visible_count_; i++) {
                items.add("" + (i + 1));
            }
            if (remaining_count_ == 0 || remaining_count_ > 20) {
                items.add("More");
            }

            ProdictCountPopUpAdapter adapter = new ProdictCountPopUpAdapter(items, position, cartResponse, pw, btn_drop_down, cartUpdateListner);
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            // The cast requires the view with the popup_element id in the popup layout to be a
            // LinearLayout.
            Utility.setAppFont((LinearLayout) layout.findViewById(R.id.popup_element));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        @BindView(R.id.img_cancel)
        ImageView imgCancel;
        @BindView(R.id.tv_product_discount)
        TextView tvProductDiscount;
        @BindView(R.id.tv_price_header)
        TextView tvPriceHeader;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_drop_down)
        Button btnDropDown;
        @BindView(R.id.layout_drop)
        LinearLayout layoutDrop;
        @BindView(R.id.tv_inventory_msg)
        TextView tvInventoryMsg;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The row font is applied before binding, and the cast requires the row's root to be a
            // ViewGroup.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }

    }
}
