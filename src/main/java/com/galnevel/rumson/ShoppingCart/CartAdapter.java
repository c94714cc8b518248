/*
 * Lists the items of a shopping cart in a RecyclerView and lets the user remove an item or change
 * its quantity. Each row shows the product's image, name, price, size, savings, total and an
 * optional inventory message. Tapping the remove icon sends a tracking event and passes the item
 * to CartUpdateListner.onProductClick. Tapping the quantity area opens a popup list of counts, run
 * by ProdictCountPopUpAdapter. The adapter also observes the shared CartUpdateObserver; when it
 * publishes a CartResponse, the adapter replaces its item list and redraws, with registration
 * following attachment to a RecyclerView and to the window.
 */
package com.galnevel.rumson.ShoppingCart;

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
import com.galnevel.impressions.APIManager.LibraryAPICallSingleton;
import com.galnevel.impressions.Content;
import com.galnevel.impressions.SingleItemTrackRequest;
import com.galnevel.rumson.Observers.CartUpdateObserver;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.Item;
import com.galnevel.rumson.Product.ProdictCountPopUpAdapter;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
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
     * The cart given at construction is passed unchanged to each quantity popup; update never
     * replaces it.
     */
    CartResponse cartResponse;
    /**
     * Holds only the entry of the latest bind; the click handlers look entries up in arrayList by
     * position instead.
     */
    Item item;
    List<Item> arrayList = new ArrayList<>();
    /**
     * A single request object is shared by all rows, and each remove tap overwrites its fields.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartUpdateListner cartUpdateListner;
    /**
     * Holds the most recently opened quantity popup; each opening replaces it.
     */
    private PopupWindow pw;
    /**
     * Holds the last inflated row. showAdBox takes its context, and initiatePopupWindow searches
     * it for popup_element.
     */
    View view;

    public CartAdapter(Context context, List<Item> arrayList, CartResponse cart, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cart;
        this.cartUpdateListner = cartUpdateListner;
        // Registers with the shared observer when the adapter is built; it is removed when the
        // list leaves the window or drops this adapter, and added again when it returns.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        this.arrayList = arrayList;
    }

    /**
     * Keeps the observer registration in step with the RecyclerView being on screen: added when
     * the view is attached to the window, removed when it is detached.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers here again so that an adapter removed by an earlier detach gets updates once
        // it is set on a RecyclerView again.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The window listener is removed before deregistering, so later window changes of this
        // RecyclerView cannot re-add an adapter it no longer shows.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is also kept in the view field, so later dialogs and popups use the most
        // recently created row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        return new CartAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartAdapter.ViewHolder holder, int position) {


        item = arrayList.get(position);
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        holder.tvProductPrice.setText("" + item.getPriceDisplay());
        // Both branches set visibility because holders are reused and may still carry the previous
        // row's state; a null or empty size hides the line.
        if(TextUtils.isEmpty(item.getUnitSize())){
            holder.tv_product_size.setVisibility(View.GONE);
        }else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }
        holder.tvProductDiscount.setText("" + item.getItemTotalSavingDisplay());
        holder.tvPrice.setText("" + item.getFinalItemTotalDisplay());
        Utility.customDialogConfig(context);
        //set message
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }
        // Content descriptions give screen readers text that names the product in each control.
        holder.imgCancel.setContentDescription("Remove " + item.getProductName() + " from cart");
        holder.btnDropDown.setContentDescription("Quantity  for " + item.getProductName());
        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read by the position captured at bind time, when the tap happens;
                // refreshData triggers a rebind, which captures fresh positions.
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());
                Utility.customDialogConfig(context);
                // Shows the progress dialog; update hides it when the observer reports the changed
                // cart.
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest singleItemTrackImp = Utility.preSingleItemRequest(context);
                singleItemTrackImp.setPageName("Cart");
                singleItemTrackImp.setControllerName("RemoveCart");
                singleItemTrackImp.setControlType("Image");
                singleItemTrackImp.setEventType("Click");
                singleItemTrackImp.setEventName("RemoveCart");
                singleItemTrackImp.setSection("Cart");

                // This local Item shadows the adapter's field and is the tracking library's type,
                // filled from the cart entry's fields.
                com.galnevel.impressions.Item item = new com.galnevel.impressions.Item();
                item.setItemID(arrayList.get(position).getPID());
                item.setItemProductId(arrayList.get(position).getProductId());
                item.setItemSKU(arrayList.get(position).getSKU());
                item.setItemName(arrayList.get(position).getProductName());
                item.setItemBrand(arrayList.get(position).getBrandedBy());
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
                // Any dealId other than zero counts as in a deal; for example, 0 gives false and 5
                // gives true.
                if (arrayList.get(position).getDealId() == 0) {
                    item.setItemInDeal(false);
                } else {
                    item.setItemInDeal(true);
                }
                item.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(arrayList.get(position).getDealInventory());
                Content content = new Content();
                List<com.galnevel.impressions.Item> items = new ArrayList<>();
                items.add(item);
                content.setItems(items);

                singleItemTrackImp.setContent(content);

                singleItemTrackImp.setAppVersion(AppConstants.versionName);

                // The tracking event is sent before the listener is told, and the actual removal
                // is left to the listener, called with false for the favourites flag.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackImp);
                cartUpdateListner.onProductClick(arrayList.get(position),false);
            }
        });
        holder.btnDropDown.setText("" + item.getQuantity());
        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count;
                // The popup's upper bound is chosen as follows. An entry with dealId above zero
                // uses its inventory when it has a retail bottle limit and its deal inventory
                // otherwise. Any other entry uses its inventory.
                if (arrayList.get(position).getDealId() > 0) {
                    if (arrayList.get(position).isBottleLimitAtRetail()) {
                        count = arrayList.get(position).getInventory();
                    } else {
                        count = arrayList.get(position).getDealInventory();
                    }
                } else {
                    count = arrayList.get(position).getInventory();
                }
                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, count);

            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Receives cart changes from the shared observer. Any exception, such as a payload that is not
     * a CartResponse, is printed and leaves the list as it was.
     */
    @Override
    public void update(Observable popup, Object object) {
        // The dialog is hidden before the type check, so it closes even for a notification that is
        // not applied.
        Utility.showORHideDialog(false, "");
        try {
            if (popup instanceof CartUpdateObserver) {
                CartResponse cart = (CartResponse) object;
                Utility.showORHideDialog(false, "");
                // Casting null succeeds, so a null payload reaches this check and leaves the list
                // unchanged.
                if (object != null) {
                    refreshData(cart.getListCartItem());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Uses the given list itself, not a copy, and redraws every row.
     */
    public void refreshData(List<Item> items){
        this.arrayList = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_product)
        ImageView imgProduct;

        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_no_shipping)
        TextView tv_no_shipping;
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

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            // The cast requires the row root to be a ViewGroup. The font is applied before
            // ButterKnife fills the fields.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);

        }
    }

    /**
     * Opens a centred dialog with a quantity field, sized to 85% of the screen width and 40% of
     * its height; on a 1080 by 1920 screen that is 918 by 768. OK writes the typed text onto the
     * button, then reports the parsed number for pos to the listener. Text that is not an integer
     * makes parseInt throw after the button text has already changed. Cancel only dismisses the
     * dialog.
     */
    private void showAdBox(Context context, Button button, int pos) {


        // The dialog takes the last inflated row's context, which must be an Activity; the cast
        // needs at least one row to have been created.
        final Dialog settingsDialog = new Dialog((Activity) view.getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().setTitleColor(context.getResources().getColor(R.color.black));

        // Setting the quantity layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        settingsDialog.setContentView(inflater.inflate(R.layout.quantity_popup, null));
        Window window = settingsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        int dialogWindowWidth = (int) (width * 0.85);
        int dialogWindowHeight = (int) (height * 0.4);

        wlp.width = dialogWindowWidth;
        wlp.height = dialogWindowHeight;
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);
        Button btnCancel = settingsDialog.findViewById(R.id.btn_cancel);
        Button btnOk = settingsDialog.findViewById(R.id.btn_ok);
        final EditText edtQuantity = settingsDialog.findViewById(R.id.edt_quantity);

        // On pressing Cancel button
        btnCancel.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             settingsDialog.dismiss();

                                         }
                                     }
        );

        btnOk.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         button.setText(edtQuantity.getText().toString());
                                         cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                                         settingsDialog.dismiss();
                                     }
                                 }
        );


        // With cancel disabled, back presses do not close the dialog, so only its two buttons do.
        settingsDialog.setCancelable(false);
        // Showing the dialog
        settingsDialog.show();

    }

    /**
     * Parses qty, passes it with the position to the listener, then closes the popup; qty must be
     * an integer string or parseInt throws before the dismiss.
     */
    public static void setValues(int position, String qty, CartResponse cartResponse, PopupWindow pw, Button dropDown, CartUpdateListner cartUpdateListner) {

        cartUpdateListner.onCartCOuntUpdate(position, Integer.parseInt(qty));

        pw.dismiss();

    }

    /**
     * Opens a focusable popup just below the quantity button, listing counts the user can pick.
     * ProdictCountPopUpAdapter receives the popup, button and listener so that a choice can report
     * the new quantity and close the popup. Any exception while building the popup is printed and
     * the popup may stay unfilled.
     */
    private void initiatePopupWindow(int position, CartResponse cartResponse, Button button, CartUpdateListner cartUpdateListner, int count) {
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) view.findViewById(R.id.popup_element));
            // The PopupWindow size is in pixels, so it does not scale with screen density.
            int width = 320;
            int height = 570;
            pw = new PopupWindow(layout, width, height, true);
            // display the popup below the button
            Rect loc = Utility.locateView(button);
            // The popup's top-left corner is placed at the button's left edge and bottom edge on
            // screen.
            pw.showAtLocation(button, Gravity.TOP | Gravity.LEFT, loc.left, loc.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());

            ArrayList<String> countList = new ArrayList<>();
            // The list holds the counts 1 to 20 plus More, capped by count when that lies in 1 to
            // 20. For example, a count of 0 gives 1 to 20 plus More, 7 gives 1 to 7, 20 gives 1 to
            // 20 with no More, and 35 gives 1 to 20 plus More. A negative count gives 1 to 20 with
            // no More.
            int num = 20;
            if (count > 0) {
                if (count <= 20) {
                    num = count;
                }
            }
            for (int i = 0; i < num; i++) {
                countList.add((i + 1) + "");
            }

            if (count == 0 || count > 20) {
                countList.add("More");
            }
            ProdictCountPopUpAdapter productCountPopUpAdapter = new ProdictCountPopUpAdapter(countList, position, cartResponse, pw, button, cartUpdateListner);

            RecyclerView my_recycler_view = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout popup_element = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(popup_element);

            my_recycler_view.setLayoutManager(new LinearLayoutManager(context));

            my_recycler_view.setAdapter(productCountPopUpAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
