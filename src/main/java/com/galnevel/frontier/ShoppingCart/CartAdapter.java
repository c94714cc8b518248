/*
 * Shows the shopping cart's items in a RecyclerView and handles removing an item and changing its
 * quantity. Each row shows the item's image, name, price, size, savings, total and deal inventory
 * message. Tapping the cancel icon shows a progress dialog, sends a tracking event, and passes the
 * item to CartUpdateListner.onProductClick with false. Tapping the quantity area opens a popup of
 * quantity choices, and a choice flows back through onCartCOuntUpdate. The constructor subscribes
 * the adapter to the shared CartUpdateObserver. When that observer sends a CartResponse, update
 * hides the dialog and swaps in the new item list. The context field is static, so the adapter
 * constructed most recently decides the context used by all instances.
 */
package com.galnevel.frontier.ShoppingCart;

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
import com.galnevel.frontier.Observers.CartUpdateObserver;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Cart.Item;
import com.galnevel.frontier.Product.ProdictCountPopUpAdapter;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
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
     * Read by position in every bind and every click handler. refreshData replaces the reference,
     * so handlers always see the current list.
     */
    List<Item> arrayList = new ArrayList<>();
    /**
     * Static, so every constructor call overwrites it for all adapters. Glide, the dialogs and the
     * popup inflater all use whichever context was set last.
     */
    static Context context;
    CartUpdateListner cartUpdateListner;
    /**
     * Holds only the item bound most recently. The click handlers read arrayList by position
     * instead, because this field will have moved on by the time a click arrives.
     */
    Item item;
    /**
     * One request object is shared by all remove clicks. Each click overwrites its product id,
     * cart id, quantity and cart item id.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Holds the popup opened most recently. Each call to initiatePopupWindow replaces it.
     */
    private PopupWindow pw;
    CartResponse cartResponse;
    /**
     * Holds the row view inflated most recently. showAdBox takes its Activity from this view, and
     * initiatePopupWindow looks up the popup parent through it, so both need at least one row to
     * have been created.
     */
    View view;

    public CartAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // From this point on, every notification from the shared observer reaches update on this
        // adapter.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Also cached in the item field, which is only valid until the next bind.
        item = arrayList.get(position);

        Glide.with(context.getApplicationContext())
                .load(item.getProductImage())
                .into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        // The empty-string concatenation turns any display value into text. A null value shows as
        // the word null.
        holder.tvProductPrice.setText(item.getPriceDisplay() + "");
        // TextUtils.isEmpty is true for both null and "", so either one hides the size line and
        // frees its space.
        if (TextUtils.isEmpty(item.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }

        holder.tvProductDiscount.setText(item.getItemTotalSavingDisplay() + "");
        holder.tvPrice.setText(item.getFinalItemTotalDisplay() + "");

        Utility.customDialogConfig(context);

        // Only a null message hides the line. An empty string still leaves a visible, blank line.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }
        // Content descriptions name the product so screen readers can tell the remove and quantity
        // controls apart between rows.
        holder.imgCancel.setContentDescription("Remove " + item.getProductName() + " from cart");
        holder.btnDropDown.setContentDescription("Quantity  for " + item.getProductName());
        // Remove flow: fill the shared request, show the progress dialog, send one tracking event
        // for this item, then hand the item to the listener. The dialog is hidden again when the
        // observer calls update.
        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                // Quantity is always set to "1" for a removal, whatever the row's current quantity
                // is.
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());
                Utility.customDialogConfig(context);
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest request = Utility.preSingleItemRequest(context);
                request.setPageName("Cart");
                request.setControllerName("RemoveCart");
                request.setControlType("Image");
                request.setEventType("Click");
                request.setEventName("RemoveCart");
                request.setSection("Cart");

                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                item.setItemID(arrayList.get(position).getPID());
                item.setItemProductId(arrayList.get(position).getProductId());
                item.setItemSKU(arrayList.get(position).getSKU());
                item.setItemName(arrayList.get(position).getProductName());
                item.setItemBrand(arrayList.get(position).getBrandedBy());
                // doubleValue is called directly, so the price and the offer price must be
                // non-null here, or the click throws before any tracking is sent.
                item.setItemPrice(arrayList.get(position).getPrice().doubleValue());
                item.setItemUpc(arrayList.get(position).getUPC());
                item.setItemManufacturer(arrayList.get(position).getManufacturedBy());
                item.setItemPopulaity(arrayList.get(position).getPopularity());
                item.setItemCategory(arrayList.get(position).getCategory());
                item.setItemReviewsCount(arrayList.get(position).getRatingCount());
                item.setItemReviewAverage(arrayList.get(position).getRatingAverage());
                item.setInventory(arrayList.get(position).getInventory());

                String size_text = arrayList.get(position).getUnitSize();
                item.setItemSize(size_text);

                item.setItemOfferPrice(arrayList.get(position).getOfferPrice().doubleValue());
                // Only a deal id of exactly 0 counts as not in a deal for tracking. Any other
                // value, including a negative one, marks the item as in a deal.
                if (arrayList.get(position).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(arrayList.get(position).getDealInventory());

                com.galnevel.impressions.Content content = new com.galnevel.impressions.Content();
                List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                itemList.add(item);
                content.setItems(itemList);
                request.setContent(content);
                request.setAppVersion(AppConstants.versionName);
                // The tracking call runs before the listener is told about the removal.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(request);
                // false is passed as isClicked for a removal.
                cartUpdateListner.onProductClick(arrayList.get(position), false);
            }
        });
        // The current quantity is shown as the button's label. A choice from the popup may change
        // it later.
        holder.btnDropDown.setText(item.getQuantity() + "");
        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int newInventory;
                // Chooses the stock limit for the popup. A deal item (deal id above 0) uses total
                // inventory when it is bottle-limited at retail, and deal inventory otherwise. Any
                // other item uses total inventory. For example, deal id 5, not bottle-limited,
                // deal inventory 8 gives the choices 1 to 8.
                if (arrayList.get(position).getDealId() > 0) {
                    if (arrayList.get(position).isBottleLimitAtRetail()) {
                        newInventory = arrayList.get(position).getInventory().intValue();
                    } else {
                        newInventory = arrayList.get(position).getDealInventory();
                    }
                } else {
                    newInventory = arrayList.get(position).getInventory().intValue();
                }
                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, newInventory);
            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void update(Observable observable, Object data) {
        // The dialog is hidden before the type check, so any notification from any observable
        // dismisses it.
        Utility.showORHideDialog(false, "");
        try {
            if (observable instanceof CartUpdateObserver) {
                // Casting null succeeds, so a null payload passes here and is then skipped. A
                // payload of another type throws ClassCastException, which the catch below logs.
                CartResponse response = (CartResponse) data;
                Utility.showORHideDialog(false, "");
                if (data != null)
                    refreshData(response.getListCartItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the list reference and redraws every row. There is no per-item diff, so row animations
     * are lost.
     */
    public void refreshData(List<Item> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Builds a centered, untitled quantity-entry dialog sized to 85% of the screen width and 40%
     * of its height. For example, a 1080x1920 screen gives 918x768. OK copies the typed text onto
     * the button and reports it as the new quantity.
     */
    private void showAdBox(Context context, Button button, int pos) {
        // The view's context must be an Activity for this cast to succeed.
        final Dialog settingsDialog = new Dialog((Activity) view.getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().setTitleColor(context.getResources().getColor(R.color.black));
        settingsDialog.setContentView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.quantity_popup, null));
        Window window = settingsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.85);
        int height = (int) (metrics.heightPixels * .4);
        wlp.width = width;
        wlp.height = height;
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);
        Button btnCancel = (Button) settingsDialog.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) settingsDialog.findViewById(R.id.btn_ok);
        final EditText edtQuantity = (EditText) settingsDialog.findViewById(R.id.edt_quantity);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label changes before parsing, so a non-numeric entry leaves the label
                // changed and then throws NumberFormatException from parseInt.
                button.setText(edtQuantity.getText().toString());
                cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                settingsDialog.dismiss();
            }
        });
        // The dialog cannot be dismissed by back or an outside touch, only by its buttons.
        settingsDialog.setCancelable(false);
        settingsDialog.show();
    }

    /**
     * quantity must be a decimal integer string, or Integer.parseInt throws before pw is
     * dismissed. The listener is told first, and then the popup closes.
     */
    public static void setValues(int position, String quantity, CartResponse response, PopupWindow pw, Button button, CartUpdateListner cartUpdateListner) {
        cartUpdateListner.onCartCOuntUpdate(position, Integer.parseInt(quantity));
        pw.dismiss();
    }

    private void initiatePopupWindow(final int position, final CartResponse response, Button button, CartUpdateListner
            cartUpdateListner, int newInventory) {
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // The parent comes from the row view inflated last. If that lookup returns null, the
            // layout is inflated with no parent and its own root is returned.
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) view.findViewById(R.id.popup_element));
            // The popup size is a fixed 320x570 pixels, not scaled to screen density. The last
            // argument makes it focusable.
            pw = new PopupWindow(layout, 320, 570, true);
            Rect location = Utility.locateView(button);
            // Placed at the left edge and bottom of the Rect that Utility.locateView returns for
            // the quantity button.
            pw.showAtLocation(button, Gravity.TOP | Gravity.LEFT, location.left, location.bottom);
            // Closes the popup window when touch outside of it - when looses focus
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // Removes default black background
            pw.setBackgroundDrawable(new BitmapDrawable());
            ProdictCountPopUpAdapter adapter;
            ArrayList<String> cartStrings = new ArrayList<>();

            int inventory;
            // Lists at most 20 numbered choices. Examples: 8 gives "1" to "8"; 35 gives "1" to
            // "20" plus "More"; 0 gives "1" to "20" plus "More"; -3 gives "1" to "20" with no
            // "More".
            if (newInventory > 0 && newInventory <= 20) {
                inventory = newInventory;
            } else {
                inventory = 20;
            }
            // i is incremented inside the body, so the labels run from 1 to inventory, not from 0.
            for (int i = 0; i < inventory; ) {
                int position1 = ++i;
                cartStrings.add(position1 + "");
            }
            if (newInventory == 0 || newInventory > 20) {
                cartStrings.add("More");
            }

            // The popup adapter receives the popup, button and listener, so a chosen value can
            // close the popup and report back.
            adapter = new ProdictCountPopUpAdapter(cartStrings, position, response, pw, button, cartUpdateListner);
            RecyclerView searchRes = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout layout_view = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(layout_view);
            searchRes.setLayoutManager(new LinearLayoutManager(context));
            searchRes.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the twelve row views bound by ButterKnife, plus the row root in parentView.
     */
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
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;
        @BindView(R.id.layout_drop)
        LinearLayout layoutDrop;
        @BindView(R.id.tv_inventory_msg)
        TextView tvInventoryMsg;

        View parentView;

        public ViewHolder(View view) {
            super(view);
            this.parentView = view;
            // The cast needs the row root to be a ViewGroup. The font is applied to the whole tree
            // before the views are bound.
            Utility.setAppFontWithType((ViewGroup) view, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }


}
