/*
 * Shows the cart's items in a RecyclerView and turns row taps into cart actions for a
 * CartUpdateListner. Each bound row shows an image, name, prices, an optional size and an optional
 * inventory message. Its cancel icon sends a remove-cart tracking event and then reports the item
 * through onProductClick. Its quantity area opens a popup of choices from 1 up to a limit taken
 * from deal or general inventory. The adapter also observes the shared CartUpdateObserver: a
 * delivered CartResponse hides the dialog and replaces the list with that response's items, and
 * registration follows RecyclerView and window attach and detach.
 */
package com.galnevel.diamonds.ShoppingCart;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.diamonds.Observers.CartUpdateObserver;
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.Item;
import com.galnevel.diamonds.Product.ProdictCountPopUpAdapter;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> implements Observer {

    List<Item> arrayList = new ArrayList<>();
    /**
     * static: every CartAdapter shares one context, so creating a new adapter changes the context
     * that older instances use.
     */
    static Context context;
    /**
     * Holds the item of the most recently bound row; the click handlers read arrayList by position
     * instead.
     */
    Item item;
    CartUpdateListner cartUpdateListner;
    /**
     * Last inflated row view; showAdBox and initiatePopupWindow use it for the dialog's activity
     * and the popup's root, so at least one row must have been created first.
     */
    View view;
    /**
     * Current quantity popup, replaced each time the popup opens.
     */
    private PopupWindow pw;
    /**
     * A single request object that every cancel click overwrites.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartResponse cartResponse;

    public CartAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // Registers itself with the shared observer; it is removed when the list leaves the window.
        CartUpdateObserver.getSharedInstance().addObserver(CartAdapter.this);
        this.arrayList = arrayList;


    }

    /**
     * Registers this adapter when the RecyclerView enters a window and removes it when it leaves,
     * so cart updates are not applied while the list is detached.
     */
    private final View.OnAttachStateChangeListener windowAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            CartUpdateObserver.getSharedInstance().addObserver(CartAdapter.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            CartUpdateObserver.getSharedInstance().deleteObserver(CartAdapter.this);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers on attach and hooks the window listener, so registration also follows the
        // list's window state.
        CartUpdateObserver.getSharedInstance().addObserver(CartAdapter.this);
        recyclerView.addOnAttachStateChangeListener(windowAttachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed before deregistering, so a later window event cannot add this
        // detached adapter back.
        recyclerView.removeOnAttachStateChangeListener(windowAttachListener);
        CartUpdateObserver.getSharedInstance().deleteObserver(CartAdapter.this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in the view field as well as returned; later popups and dialogs are built relative
        // to the last row created.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Overwritten by each bind, so after scrolling it holds whichever row was bound last.
        item = arrayList.get(position);

        // Glide is tied to the application context, so these loads are not cancelled with an
        // activity's lifecycle.
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        // The empty-string prefix turns the display value into text for setText.
        holder.tvProductPrice.setText("" + item.getPriceDisplay());

        // A null or empty unit size hides the size line, and GONE also removes its space in the
        // row.
        if (TextUtils.isEmpty(item.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }
        holder.tvProductDiscount.setText("" + item.getItemTotalSavingDisplay());
        holder.tvPrice.setText("" + item.getFinalItemTotalDisplay());
        Utility.customDialogConfig(context);

        // Only null hides the message; an empty string still leaves a visible, empty line.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }

        // Content descriptions give screen readers the product name for the remove and quantity
        // controls.
        holder.imgCancel.setContentDescription("Remove " + item.getProductName() + " from cart");
        holder.btnDropDown.setContentDescription("Quantity  for " + item.getProductName());

        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads arrayList at the position captured at bind time, so it uses whichever list
                // refreshData has installed by the time of the click.
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());
                Utility.customDialogConfig(context);
                // Opens the dialog with showORHideDialog(true); update() closes it with false when
                // the observer reports back.
                Utility.showORHideDialog(true, "");
                // Builds a tracking event for the Cart page that describes the one removed item;
                // it is sent before the listener is told.
                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName("Cart");
                singleItemTrackRequest.setControllerName("RemoveCart");
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                singleItemTrackRequest.setEventName("RemoveCart");
                singleItemTrackRequest.setSection("Cart");
                com.galnevel.impressions.Item i = new com.galnevel.impressions.Item();
                i.setItemID(arrayList.get(position).getPID());
                i.setItemProductId(arrayList.get(position).getProductId());
                i.setItemSKU(arrayList.get(position).getSKU());
                i.setItemName(arrayList.get(position).getProductName());
                i.setItemBrand(arrayList.get(position).getBrandedBy());
                // doubleValue needs a non-null price here, and the offer price below needs the
                // same.
                i.setItemPrice(arrayList.get(position).getPrice().doubleValue());
                i.setItemUpc(arrayList.get(position).getUPC());
                i.setItemManufacturer(arrayList.get(position).getManufacturedBy());
                i.setItemPopulaity(arrayList.get(position).getPopularity());
                i.setItemCategory(arrayList.get(position).getCategory());
                i.setItemReviewsCount(arrayList.get(position).getRatingCount());
                i.setItemReviewAverage(arrayList.get(position).getRatingAverage());
                i.setInventory(arrayList.get(position).getInventory());
                i.setItemSize(arrayList.get(position).getUnitSize());
                i.setItemOfferPrice(arrayList.get(position).getOfferPrice().doubleValue());
                // Any nonzero deal id, negative ones included, marks the item as in a deal; for
                // example, -1 gives true.
                if (arrayList.get(position).getDealId() == 0) {
                    i.setItemInDeal(false);
                } else {
                    i.setItemInDeal(true);
                }
                i.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                i.setItemDealInventory(arrayList.get(position).getDealInventory());
                Content content = new Content();
                List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                itemList.add(i);
                content.setItems(itemList);
                singleItemTrackRequest.setContent(content);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);
                // The listener receives the row's item with false as its second argument, after
                // the tracking call.
                cartUpdateListner.onProductClick(arrayList.get(position), false);
            }
        });

        // Shows the item's current quantity as the drop-down button's text.
        holder.btnDropDown.setText("" + item.getQuantity());
        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The upper limit for the quantity list: deal items without a retail bottle limit
                // use deal inventory, and all others use general inventory. For example, dealId 5
                // with the bottle limit false and deal inventory 3 gives 3; dealId 0 with
                // inventory 40 gives 40.
                int controlCount = 0;
                if (arrayList.get(position).getDealId() > 0) {
                    if (!arrayList.get(position).isBottleLimitAtRetail()) {
                        controlCount = arrayList.get(position).getDealInventory();
                    } else {
                        controlCount = arrayList.get(position).getInventory();
                    }
                } else {
                    controlCount = arrayList.get(position).getInventory();
                }
                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, controlCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void update(Observable observable, Object o) {
        // The dialog is hidden before any check, so even a notification from another source closes
        // it.
        Utility.showORHideDialog(false, "");
        try {
            // Notifications from other Observable sources do nothing beyond hiding the dialog.
            if (observable instanceof CartUpdateObserver) {
                // The cast runs before the null test: null casts fine and is then skipped, while
                // an object of another class throws ClassCastException, which the catch below
                // prints.
                CartResponse cartResponse = (CartResponse) o;
                Utility.showORHideDialog(false, "");
                if (o != null) {
                    // The response's item list replaces the whole current list.
                    refreshData(cartResponse.getListCartItem());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the list reference and redraws every row; all rows rebind, so their click handlers
     * read from the new list.
     */
    public void refreshData(List<Item> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, filled by ButterKnife through CartAdapter$ViewHolder_ViewBinding.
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
        @BindView(R.id.layout_drop)
        LinearLayout layoutDrop;
        @BindView(R.id.tv_inventory_msg)
        TextView tvInventoryMsg;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;
        View parentView;

        public ViewHolder(View v) {
            super(v);
            parentView = v;
            // Fonts are applied to the whole row before the fields are bound.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    /**
     * Opens a centred dialog where a quantity is typed; OK writes that text to the given button
     * and reports the parsed number to the listener for pos. It needs the view field set, and that
     * view's context must be an Activity for the cast.
     */
    private void showAdBox(final Context context, final Button button, final int pos) {
        final Dialog settingsDialog = new Dialog((Activity) view.getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().setTitleColor(context.getResources().getColor(R.color.black));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settingsDialog.setContentView(inflater.inflate(R.layout.quantity_popup, null));

        Window window = settingsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // The dialog is sized as a share of the screen: for example, 1080x1920 pixels gives 918
        // wide (85%) and 768 high (40%).
        double w = (double) displaymetrics.widthPixels;
        Double.isNaN(w);
        double h = (double) displaymetrics.heightPixels;
        Double.isNaN(h);
        wlp.width = (int) (w * 0.85d);
        wlp.height = (int) (h * 0.4d);
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);

        Button btnCancel = settingsDialog.findViewById(R.id.btn_cancel);
        Button btnOk = settingsDialog.findViewById(R.id.btn_ok);
        final EditText edtQuantity = settingsDialog.findViewById(R.id.edt_quantity);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.setText(edtQuantity.getText().toString());
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text; the
                // button text is already changed by then, and dismiss is not reached.
                cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                settingsDialog.dismiss();
            }
        });

        // Back presses and outside taps do not close it; only Cancel or OK does.
        settingsDialog.setCancelable(false);
        settingsDialog.show();
    }

    /**
     * Reports the chosen text as an int for the given position and then closes the popup; text
     * that does not parse as an int throws before dismiss runs.
     */
    public static void setValues(int position, String text, CartResponse cartResponse, PopupWindow pw, Button selectQunatityBtn, CartUpdateListner listner) {
        listner.onCartCOuntUpdate(position, Integer.parseInt(text));
        pw.dismiss();
    }

    /**
     * Shows a focusable popup under the given button with a list of quantity choices built from
     * controlCount, served by ProdictCountPopUpAdapter; any exception is caught and only printed.
     */
    private void initiatePopupWindow(final int position, CartResponse cartResponse, Button
            btn_drop_down, CartUpdateListner cartUpdateListner, int controlCount) {
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) view.findViewById(R.id.popup_element));
            // Fixed size of 320 by 570 pixels, and focusable so the popup takes input.
            pw = new PopupWindow(layout, 320, 570, true);

            Rect location = Utility.locateView(btn_drop_down);
            // Placed with its top-left corner at the left and bottom edges of the Rect from
            // Utility.locateView, which puts it just below the button.
            pw.showAtLocation(btn_drop_down, Gravity.TOP | Gravity.LEFT, location.left, location.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // On older Android versions a PopupWindow needs a background for outside touches to
            // dismiss it.
            pw.setBackgroundDrawable(new BitmapDrawable());
            ArrayList<String> listofData = new ArrayList<String>();
            int maxCount = 0;
            // The limit is controlCount when it is between 1 and 20, and 20 otherwise. For
            // example, 7 gives 1 to 7; 0 or 35 gives 1 to 20 plus More; a negative value gives 1
            // to 20 with no More.
            if (controlCount > 0 && controlCount <= 20) {
                maxCount = controlCount;
            } else {
                maxCount = 20;
            }

            int count = 0;
            // The do-while always adds at least "1", whatever the limit.
            do {
                count++;
                listofData.add("" + count);
            } while (count < maxCount);

            // More is added only when controlCount is 0 or above 20.
            if (controlCount == 0 || controlCount > 20) {
                listofData.add("More");
            }

            ProdictCountPopUpAdapter eduAdapter
                    = new ProdictCountPopUpAdapter(listofData, position, cartResponse, pw, btn_drop_down, cartUpdateListner);
            RecyclerView recList = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout layout1 = layout.findViewById(R.id.popup_element);
            Utility.setAppFont(layout1);
            recList.setLayoutManager(new LinearLayoutManager(context));
            recList.setAdapter(eduAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
