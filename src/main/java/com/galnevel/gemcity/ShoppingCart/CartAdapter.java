/*
 * Shows cart Item rows with image, name, prices, size, inventory message and a quantity button.
 * Removals and quantity changes go to a CartUpdateListner supplied by the owner. The adapter
 * observes the shared CartUpdateObserver, and each CartResponse it receives replaces the list and
 * redraws every row. A remove tap sends an event tracking request and then calls onProductClick. A
 * tap on the quantity area opens a popup listing counts up to a limit taken from deal or inventory
 * data. The adapter registers as an observer when built, when attached to a RecyclerView and when
 * that view enters the window, and unregisters on the matching detach events.
 */
package com.galnevel.gemcity.ShoppingCart;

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
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.Item;
import com.galnevel.gemcity.Product.ProdictCountPopUpAdapter;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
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
     * Each adapter keeps the context it was built with.
     */
    Context context;

    /**
     * Rows in display order; the constructor and refreshData replace the reference without
     * copying.
     */
    List<Item> arrayList = new ArrayList<>();

    public CartAdapter(Context context, List<Item> arrayList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
        // Registers on a shared observable; it is removed when the list leaves the window or the
        // adapter is detached from it.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;
    }

    /**
     * Ties observer registration to the RecyclerView's window state, so no cart updates are
     * handled while the list is off-screen.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            CartUpdateObserver.getSharedInstance().addObserver(CartAdapter.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            CartUpdateObserver.getSharedInstance().deleteObserver(CartAdapter.this);
        }
    };

    /**
     * Holds the most recently bound item; the click handlers read arrayList by position instead.
     */
    Item item;
    /**
     * One request object shared by all rows; each remove tap overwrites its fields.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Holds the last row inflated in onCreateViewHolder. showAdBox and initiatePopupWindow depend
     * on it, so they need at least one row to have been created.
     */
    View view;

    CartResponse cartResponse;
    CartUpdateListner cartUpdateListner;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shopping_cart_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        item = arrayList.get(position);

        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        // Appending "" turns the getter's value into text, so a null displays as "null".
        holder.tvProductPrice.setText(item.getPriceDisplay() + "");
        // TextUtils.isEmpty is true for both null and "", so the size line is hidden in either
        // case.
        if (TextUtils.isEmpty(item.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        } else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }
        holder.tvProductDiscount.setText(item.getItemTotalSavingDisplay() + "");
        holder.tvPrice.setText(item.getFinalItemTotalDisplay() + "");

        Utility.customDialogConfig(context);

        // Only null hides the message; an empty string still shows an empty visible line.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }

        // These descriptions name the product so screen readers can tell the row controls apart.
        holder.imgCancel.setContentDescription("Remove " + item.getProductName() + " from cart");
        holder.btnDropDown.setContentDescription("Quantity" + "  for " + item.getProductName());

        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remove request always carries quantity "1", whatever the row's current
                // quantity.
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());

                Utility.customDialogConfig(context);
                // update later calls the same method with false as soon as any notification
                // arrives.
                Utility.showORHideDialog(true, "");

                // Builds a click event for the cart page, carrying one impressions Item that
                // describes the removed product.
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
                // getPrice and getOfferPrice must be non-null here, because doubleValue is called
                // on them directly.
                item.setItemPrice(arrayList.get(position).getPrice().doubleValue());
                item.setItemUpc(arrayList.get(position).getUPC());
                item.setItemManufacturer(arrayList.get(position).getManufacturedBy());
                item.setItemPopulaity(arrayList.get(position).getPopularity());
                item.setItemCategory(arrayList.get(position).getCategory());
                item.setItemReviewsCount(arrayList.get(position).getRatingCount());
                item.setItemReviewAverage(arrayList.get(position).getRatingAverage());
                item.setInventory(arrayList.get(position).getInventory());
                item.setItemSize(arrayList.get(position).getUnitSize());
                item.setItemOfferPrice(arrayList.get(position).getOfferPrice().doubleValue());

                // Any non-zero deal id counts as in deal: 0 gives false, and 5 or -1 give true.
                if (arrayList.get(position).getDealId() == 0)
                    item.setItemInDeal(false);
                else
                    item.setItemInDeal(true);
                item.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(arrayList.get(position).getDealInventory());

                Content content = new Content();
                List<com.galnevel.impressions.Item> itemList = new ArrayList<>();
                itemList.add(item);

                content.setItems(itemList);
                singleItemTrackRequest.setContent(content);

                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                // Tracking is sent before the listener call, so the event goes out even if the
                // removal later fails.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

                // The adapter leaves its own list unchanged here; the updated rows arrive through
                // update.
                cartUpdateListner.onProductClick(arrayList.get(position), false);
            }
        });

        holder.btnDropDown.setText(item.getQuantity() + "");
        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses the popup's count limit. With a positive deal id and no bottle limit it
                // uses the deal inventory, for example dealId 7 and dealInventory 3 give 3.
                // Otherwise it uses the inventory, truncated to int: dealId 7 with bottle limit
                // and inventory 40 gives 40, and dealId 0 with inventory 12 gives 12.
                int maxValue = 0;

                if (arrayList.get(position).getDealId() > 0) {
                    if (!arrayList.get(position).isBottleLimitAtRetail()) {
                        maxValue = arrayList.get(position).getDealInventory();
                    } else {
                        maxValue = arrayList.get(position).getInventory().intValue();
                    }
                } else {
                    maxValue = arrayList.get(position).getInventory().intValue();
                }

                // The button is passed so the popup can be placed just below it.
                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, maxValue);
            }

        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Adds the window attach listener only while this adapter belongs to the RecyclerView.
        recyclerView.addOnAttachStateChangeListener(attachListener);
        CartUpdateObserver.getSharedInstance().addObserver(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Unregisters at once, since the window detach callback won't fire for this adapter once
        // its listener is removed.
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Any notification hides the dialog first, even one that isn't a cart response. Only a
     * CartUpdateObserver with a non-null arg triggers a refresh. An arg that isn't a CartResponse
     * causes a ClassCastException, which is caught and printed.
     */
    @Override
    public void update(Observable obj, Object arg) {
        Utility.showORHideDialog(false, "");
        try {
            if (obj instanceof CartUpdateObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                Utility.showORHideDialog(false, "");
                if (arg != null)
                    refreshData(cartResponse.getListCartItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps in the caller's list and redraws every row, so positions captured later refer to the
     * new list.
     */
    public void refreshData(List<Item> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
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
            parentView = view;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }

    }

    /**
     * Holds the most recently opened count popup; each open replaces it.
     */
    private PopupWindow pw;



    /**
     * Opens a modal quantity dialog sized to 85% of the screen width and 40% of its height. On a
     * 1080 by 1920 screen that is 918 by 768 pixels. The dialog is built on the Activity that owns
     * view, so view's context must be an Activity. On OK the typed text goes onto the button and,
     * parsed as an int, to onCartCOuntUpdate.
     */
    private void showAdBox(Context context, final Button button, final int pos) {
        final Dialog settings = new Dialog((Activity) view.getContext());
        settings.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settings.getWindow().setTitleColor(context.getResources().getColor(R.color.black));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.quantity_popup, null);
        settings.setContentView(dialogView);
        Window window = settings.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double width = metrics.widthPixels * 0.85;
        double height = metrics.heightPixels * 0.40;
        wlp.width = (int) width;
        wlp.height = (int) height;
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);
        Button btnCancel = (Button) settings.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) settings.findViewById(R.id.btn_ok);
        final EditText edtQuantity = (EditText) settings.findViewById(R.id.edt_quantity);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setText(edtQuantity.getText().toString());
                // Integer.parseInt throws on empty or non-digit text, and this handler doesn't
                // catch it.
                cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                settings.dismiss();
            }
        });

        // The dialog isn't cancelable, so only its two buttons close it.
        settings.setCancelable(false);
        settings.show();
    }

    /**
     * Reports count, parsed as a decimal int such as "3", for the given position. The popup is
     * dismissed after the listener returns.
     */
    public static void setValues(int position, String count, CartResponse cartResponse, PopupWindow pw,
                                 Button button, CartUpdateListner cartUpdateListner) {

        cartUpdateListner.onCartCOuntUpdate(position, Integer.parseInt(count));
        pw.dismiss();
    }

    /**
     * Shows a focusable 320 by 570 pixel popup at the button's left and bottom edges, listing
     * counts from "1" up to a limit. The limit is maxValue when it is between 1 and 20, and 20
     * otherwise. "More" is appended when maxValue is 0 or above 20. For example, 5 gives "1" to
     * "5"; 0 or 35 give "1" to "20" plus "More"; a negative value gives "1" to "20" with no
     * "More". Any exception is printed, and the popup may then be left open.
     */
    private void initiatePopupWindow(int position, CartResponse cartResponse, Button button,
                                     CartUpdateListner cartUpdateListner, int maxValue) {
        try {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The lookup uses the last inflated row, so it depends on view having been set.
            View layout = inflater.inflate(R.layout.product_count_popup_window, (ViewGroup) view.findViewById(R.id.popup_element));
            pw = new PopupWindow(layout, 320, 570, true);

            Rect location = Utility.locateView(button);

            pw.showAtLocation(button, Gravity.TOP | Gravity.LEFT, location.left, location.bottom);

            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());

            ArrayList<String> arrayList = new ArrayList<>();

            int max = 20;
            if (maxValue > 0 && maxValue <= 20)
                max = maxValue;

            for (int i = 0; i < max; i++) {
                arrayList.add("" + (i + 1));
            }

            if (maxValue == 0 || maxValue > 20)
                arrayList.add("More");

            // The count adapter gets the popup and button so a chosen entry can update the button
            // and close the popup.
            ProdictCountPopUpAdapter productListAdapter = new ProdictCountPopUpAdapter(arrayList, position, cartResponse,
                    pw, button, cartUpdateListner);

            RecyclerView my_recycler_view = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout popupElement = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(popupElement);
            // use a linear layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            my_recycler_view.setLayoutManager(layoutManager);
            my_recycler_view.setAdapter(productListAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
