/*
 * Shows the cart's items in a RecyclerView and turns row taps into callbacks on a
 * CartUpdateListner. Each bind fills a row from the Item at its position; the remove icon sends a
 * tracking event and reports the item, while the quantity area opens a popup of choices capped by
 * stock. The adapter also observes the shared CartUpdateObserver, registering in the constructor,
 * on attach to a RecyclerView and when the list enters the window, and unregistering on detach.
 * When that observer pushes a CartResponse, update swaps in its item list and redraws every row.
 */
package com.galnevel.crownliquor.ShoppingCart;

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
import com.galnevel.crownliquor.Observers.CartUpdateObserver;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.Item;
import com.galnevel.crownliquor.Product.ProdictCountPopUpAdapter;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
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
     * Static, so every CartAdapter shares it and each new instance overwrites it; binds, Glide
     * loads and the quantity popup all use it.
     */
    static Context context;
    /**
     * Holds the most recently inflated row; the popup uses it for its inflate root lookup and
     * showAdBox takes its context as the dialog's Activity.
     */
    View view;
    List<Item> arrayList = new ArrayList<>();
    /**
     * Overwritten on every bind, so at click time it may hold another row's item; the click
     * handlers read arrayList.get(position) instead.
     */
    Item item;
    /**
     * One request object reused for every remove tap; each tap overwrites its product id, cart id,
     * cart item id and quantity.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartResponse cartResponse;
    CartUpdateListner cartUpdateListner;
    private PopupWindow pw;
    /**
     * Ties registration to window visibility: attaching the RecyclerView to the window adds this
     * adapter to the shared observer and detaching removes it, so a list that leaves the window
     * stops getting cart updates until it returns.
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

    public CartAdapter(Context context, List<Item> list, CartResponse cartDetailChangeREquest, CartUpdateListner cartUpdateListner) {
        CartAdapter.context = context;
        this.cartResponse = cartDetailChangeREquest;
        this.cartUpdateListner = cartUpdateListner;
        // Registers with the shared observer; it is removed when the list leaves the window or the
        // adapter is detached from it.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        // Keeps the caller's list reference rather than a copy, so getItemCount and clicks follow
        // that list until refreshData replaces it.
        this.arrayList = list;
    }

    @Override
    public CartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        return new CartAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CartAdapter.ViewHolder holder, final int position) {
        item = arrayList.get(position);
        Glide.with(context.getApplicationContext())
                .load(item.getProductImage())
                .into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        // Prepending "" turns the display value into a String for setText, whatever type the
        // getter returns.
        holder.tvProductPrice.setText("" + item.getPriceDisplay());
        // TextUtils.isEmpty is true for null as well as "", so a missing size hides the size line.
        if (TextUtils.isEmpty(item.getUnitSize()))
            holder.tv_product_size.setVisibility(View.GONE);
        else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }

        holder.tvProductDiscount.setText("" + item.getItemTotalSavingDisplay());
        holder.tvPrice.setText("" + item.getFinalItemTotalDisplay());


        Utility.customDialogConfig(context);
        // Only a null message hides the line; an empty string still leaves it visible with no
        // text.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }

        // Spoken labels for screen readers name the product, since the icons carry no text.
        holder.imgCancel.setContentDescription("Remove " + item.getProductName() + " from cart");
        holder.btnDropDown.setContentDescription("Quantity " + " for " + item.getProductName());

        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handlers read the item by the position captured when this row was bound.
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());

                Utility.customDialogConfig(context);
                // Shows the progress dialog; update hides it again on the next observer push.
                Utility.showORHideDialog(true, "");
                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName("Cart");
                singleItemTrackRequest.setControllerName("RemoveCart");
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                singleItemTrackRequest.setEventName("RemoveCart");
                singleItemTrackRequest.setSection("Cart");
                com.galnevel.impressions.Item _item = new com.galnevel.impressions.Item();
                _item.setItemID(arrayList.get(position).getPID());
                _item.setItemProductId(arrayList.get(position).getProductId());
                _item.setItemSKU(arrayList.get(position).getSKU());
                _item.setItemName(arrayList.get(position).getProductName());
                _item.setItemBrand(arrayList.get(position).getBrandedBy());
                // getPrice and getOfferPrice are unboxed with doubleValue, so a null price throws
                // here and the listener call below is not reached.
                _item.setItemPrice(arrayList.get(position).getPrice().doubleValue());
                _item.setItemUpc(arrayList.get(position).getUPC());
                _item.setItemManufacturer(arrayList.get(position).getManufacturedBy());
                _item.setItemPopulaity(arrayList.get(position).getPopularity());
                _item.setItemCategory(arrayList.get(position).getCategory());
                _item.setItemReviewsCount(arrayList.get(position).getRatingCount());
                _item.setItemReviewAverage(arrayList.get(position).getRatingAverage());
                _item.setInventory(arrayList.get(position).getInventory());
                _item.setItemSize(arrayList.get(position).getUnitSize());
                _item.setItemOfferPrice(arrayList.get(position).getOfferPrice().doubleValue());
                // Only a deal id of 0 counts as not in a deal; any other id, negative included,
                // marks the item as in a deal, unlike the quantity popup below, which needs an id
                // above 0.
                if (arrayList.get(position).getDealId() == 0)
                _item.setItemInDeal(false);
                else
                   _item.setItemInDeal(true);

                _item.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                _item.setItemDealInventory(arrayList.get(position).getDealInventory());
                Content content=new Content();
                List<com.galnevel.impressions.Item> items_list=new ArrayList<>();
                items_list.add(_item);
                content.setItems(items_list);
                singleItemTrackRequest.setContent(content);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);

                // The tracking event goes out before the listener hears of the removal.
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);

                // Hands the row's Item to the listener with false as isRecomended; the cart change
                // itself is left to the listener.
                cartUpdateListner.onProductClick(arrayList.get(position),false);


            }
        });

        holder.btnDropDown.setText("" + item.getQuantity());

        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the largest quantity to offer: deal items without the retail bottle limit
                // use the deal inventory, and everything else uses the stock inventory. For
                // example dealId 4, not bottle-limited, deal inventory 6 gives 6; the same item
                // with the limit, or with dealId 0, gives its inventory.
                int counter = 0;
                if (arrayList.get(position).getDealId() > 0) {
                    if (!arrayList.get(position).isBottleLimitAtRetail())
                        counter = arrayList.get(position).getDealInventory();
                    else
                        counter = arrayList.get(position).getInventory().intValue();
                } else
                    counter = arrayList.get(position).getInventory().intValue();

                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, counter);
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
        recyclerView.addOnAttachStateChangeListener(attachListener);
        // Registers here as well as in the constructor and on window attach.
        CartUpdateObserver.getSharedInstance().addObserver(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        // Drops both the window listener and the observer registration, so a detached adapter gets
        // no further pushes.
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // The progress dialog is hidden first for any notification, even one this method then
        // ignores.
        Utility.showORHideDialog(false, "");
        try {
            if (observable instanceof CartUpdateObserver) {
                // The cast comes before the null check, which works because casting null succeeds;
                // a payload of another type throws ClassCastException, which is only printed.
                CartResponse cartResponse = (CartResponse) data;
                Utility.showORHideDialog(false, "");
                if (data != null) {
                    refreshData(cartResponse.getListCartItem());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference and redraws every row; lstResult must not be null, since
     * getItemCount calls size on it.
     */
    public void refreshData(List<Item> lstResult) {
        this.arrayList = lstResult;
        notifyDataSetChanged();
    }

    /**
     * Manual quantity entry dialog sized to 85% of the screen width and 40% of its height, e.g.
     * 918 by 768 pixels on a 1080 by 1920 display. Cancel only closes it; OK copies the typed text
     * to the button and reports it as the new quantity for pos.
     */
    private void showAdBox(Context context, final Button button, final int pos) {
        final Dialog settingsDialog = new Dialog((Activity) view.getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        settingsDialog.getWindow().setTitleColor(context.getResources().getColor(R.color.black));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.quantity_popup, null);
        settingsDialog.setContentView(dialogView);
        Window window = settingsDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.40);
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);

        final Button btnCancel = (Button) settingsDialog.findViewById(R.id.btn_cancel);
        final Button btnOk = (Button) settingsDialog.findViewById(R.id.btn_ok);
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
                // The button text changes before parsing, so empty or non-numeric input throws
                // NumberFormatException with the new text already shown.
                button.setText(edtQuantity.getText().toString());
                cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                settingsDialog.dismiss();
            }
        });

        // Back presses and outside taps do not close the dialog; only its two buttons do.
        settingsDialog.setCancelable(false);

        settingsDialog.show();

    }

    /**
     * Static helper: parses txt as the new quantity, reports it for pos and closes the popup; a
     * non-numeric txt throws before the popup closes.
     */
    public static void setValues(int pos, String txt, CartResponse cartDetailChangeREquest, PopupWindow popupWindow, Button button, CartUpdateListner cartUpdateListner) {
        cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(txt));
        popupWindow.dismiss();
    }

    /**
     * Builds the quantity chooser shown under the drop-down button, with count as the stock cap.
     */
    private void initiatePopupWindow(int position, CartResponse _cartResponse, Button drop_down, CartUpdateListner cartUpdateListner, int count) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window, (ViewGroup) view.findViewById(R.id.popup_element));
            // Fixed sizes in pixels, not scaled by screen density.
            int width = 320;
            int height = 570;
            pw = new PopupWindow(layout, width, height, true);

            // Places the popup's top-left corner at the button's left edge and bottom, using the
            // screen rectangle from Utility.locateView.
            Rect location = Utility.locateView(drop_down);
            pw.showAtLocation(drop_down, Gravity.TOP | Gravity.LEFT, location.left, location.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());
            ArrayList<String> list = new ArrayList<>();
            // At most 20 entries are listed; otherwise "More" is offered
            int limit = count > 0 && count <= 20 ? count : 20;
            // Worked cases: count 5 gives 1 to 5 and no More; count 0 gives 1 to 20 plus More, as
            // does count 35; a negative count gives 1 to 20 and no More, since it is neither 0 nor
            // above 20.
            for (int i = 0; i < limit; i++) {
                list.add(i + 1 + "");
            }
            if (count == 0 || count > 20) {
                list.add("More");
            }
            // The count adapter receives the choices plus the popup, button, listener and row
            // position.
            ProdictCountPopUpAdapter countAdapter = new ProdictCountPopUpAdapter(list, position, _cartResponse, pw, drop_down, cartUpdateListner);
            RecyclerView lv = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(linearLayout);
            lv.setLayoutManager(new LinearLayoutManager(context));
            lv.setAdapter(countAdapter);
        } catch (Exception ex) {
            // Failures are only printed and are not reported to the listener.
            ex.printStackTrace();
        }
    }

    /**
     * Row holder; the semi-bold font is applied to the whole row before ButterKnife fills the
     * annotated fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;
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

        public ViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

}
