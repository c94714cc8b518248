/*
 * Lists shopping cart items in a RecyclerView. Each row shows the image, name, prices, savings,
 * optional size and deal inventory message, and has a remove control and a quantity selector. A
 * remove tap sends a click-tracking event through the impressions library and then passes the item
 * to the CartUpdateListner with isIncrement false. A quantity tap opens a popup listing the
 * choices 1 to N, where N comes from the item's inventory, and a ProdictCountPopUpAdapter is given
 * the popup, button and listener. The adapter registers with the shared CartUpdateObserver when
 * constructed; every notification hides the progress dialog, and a non-null CartResponse replaces
 * the item list and redraws all rows.
 */
package com.galnevel.eastside.ShoppingCart;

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
import com.galnevel.eastside.Observers.CartUpdateObserver;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.Item;
import com.galnevel.eastside.Product.ProdictCountPopUpAdapter;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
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
     * Holds the most recently inflated row; initiatePopupWindow and showAdBox use it to reach a
     * parent view and an Activity context.
     */
    View view;
    /**
     * Static, so every CartAdapter instance shares one context, and each constructor call
     * overwrites it.
     */
    static Context context;
    /**
     * Overwritten on every bind; the click listeners read arrayList by position instead of this
     * field.
     */
    Item item;
    List<Item> arrayList=new ArrayList<Item>();
    /**
     * One request object is reused for every remove tap, and its fields are overwritten each time.
     */
    CartDetailRequest cartDetailRequest=new CartDetailRequest();
    private PopupWindow pw;
    CartResponse cartResponse;
    CartUpdateListner cartUpdateListner;

    public CartAdapter(Context context, List<Item> list,CartResponse cartResponse,CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse=cartResponse;
        this.cartUpdateListner=cartUpdateListner;
        // From here on, update() runs for every notification the shared CartUpdateObserver sends.
        CartUpdateObserver.getSharedInstance().addObserver(this);
        // The caller's list is used directly, not copied.
        this.arrayList=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        return new CartAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        item= (arrayList.get(position));

        Glide.with(context.getApplicationContext())
                .load(item.getProductImage())
                .into(holder.imgProduct);

        holder.tvProductName.setText(item.getProductName());
        holder.tvProductPrice.setText(""+item.getPriceDisplay());
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the size line.
        if (TextUtils.isEmpty(item.getUnitSize()))
            holder.tv_product_size.setVisibility(View.GONE);
        else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }
        holder.tvProductDiscount.setText(""+item.getItemTotalSavingDisplay());
        holder.tvPrice.setText(""+item.getFinalItemTotalDisplay());
        Utility.customDialogConfig(context);
        // Only null hides the message; an empty string still leaves the line visible.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }
        // The content descriptions give screen readers the product name for both controls.
        holder.imgCancel.setContentDescription("Remove "+item.getProductName()+" from cart");
        holder.btnDropDown.setContentDescription("Quantity "+" for "+item.getProductName());

        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cart ids are read from arrayList when the tap happens, using the position
                // captured at bind time.
                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                // The request quantity is always "1", whatever quantity the item has in the cart.
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());
                Utility.customDialogConfig(context);
                // Shows the progress dialog; update() hides it when the next CartUpdateObserver
                // notification arrives.
                Utility.showORHideDialog(true,"");

                // Builds a tracking event holding one impressions Item that describes the removed
                // product, and sends it before the listener is called.
                SingleItemTrackRequest request=Utility.preSingleItemRequest(context);
                request.setPageName("Cart");
                request.setControllerName("RemoveCart");
                request.setControlType("Image");
                request.setEventType("Click");
                request.setEventName("RemoveCart");
                request.setSection("Cart");
                com.galnevel.impressions.Item item=new com.galnevel.impressions.Item();
                item.setItemID(arrayList.get(position).getPID());
                item.setItemProductId(arrayList.get(position).getProductId());
                item.setItemSKU(arrayList.get(position).getSKU());
                item.setItemName(arrayList.get(position).getProductName());
                item.setItemBrand(arrayList.get(position).getBrandedBy());
                // getPrice and getOfferPrice must be non-null here because doubleValue is called
                // on each.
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
                // A deal id of 0 marks the item as outside a deal; any other value, negative
                // included, counts as in a deal.
                if (arrayList.get(position).getDealId()==0)
                    item.setItemInDeal(false);
                else
                    item.setItemInDeal(true);

                item.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                item.setItemDealInventory(arrayList.get(position).getDealInventory());

                Content content=new Content();
                List<com.galnevel.impressions.Item> itemList=new ArrayList<>();
                itemList.add(item);
                content.setItems(itemList);

                request.setContent(content);

                request.setAppVersion(AppConstants.versionName);

                LibraryAPICallSingleton.getInstance(context).makeEventTracking(request);

                // The listener gets the cart Item with isIncrement false, after the tracking call
                // has been made.
                cartUpdateListner.onProductClick(arrayList.get(position), false);
            }
        });
        holder.btnDropDown.setText(""+item.getQuantity());

        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int max;
                // For a deal item the cap is the deal inventory, unless bottle-limit-at-retail is
                // set, in which case it is the product inventory; items without a deal use the
                // product inventory. For example, dealId 7, no bottle limit and deal inventory 5
                // give max 5.
                if (arrayList.get(position).getDealId() > 0) {
                    max = !arrayList.get(position).isBottleLimitAtRetail() ? arrayList.get(position).getDealInventory() : arrayList.get(position).getInventory();
                } else {
                    max = arrayList.get(position).getInventory();
                }
                initiatePopupWindow(position, cartResponse, holder.btnDropDown, cartUpdateListner, max);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void update(Observable observable, Object object) {
        // The dialog is hidden before the type check, so it closes even when the payload can't be
        // used.
        Utility.showORHideDialog(false,"");
        try {
            if (observable instanceof CartUpdateObserver) {

                // A null object casts to null without error; a payload of another type throws
                // ClassCastException, which the catch below prints.
                CartResponse cartResponse= (CartResponse) object;
                Utility.showORHideDialog(false,"");
                if (object !=null){
                    refreshData(cartResponse.getListCartItem());

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change tracking.
     */
    public void refreshData(List<Item> arrayList) {
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }

    /**
     * Shows a centred dialog for typing a quantity. OK writes the text to the row's button and
     * passes it as an int to onCartCOuntUpdate for pos, while Cancel only closes the dialog.
     */
    private void showAdBox(Context context, final Button button, final int pos) {

        // The Activity comes from the last inflated row view, so a row must have been created
        // before this runs.
        final Dialog settingsDialog = new Dialog((Activity) view.getContext());
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.getWindow().setTitleColor(context.getResources().getColor(R.color.black));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settingsDialog.setContentView(inflater.inflate(R.layout.quantity_popup, null));

        // size the dialog relative to the screen
        Window window = settingsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The dialog takes 0.85 of the screen width and 0.4 of the height; on a 1080x1920 screen
        // that is 918 by 768 pixels.
        wlp.width = (int) (0.85 * (double) displayMetrics.widthPixels);
        wlp.height = (int) (0.4 * (double) displayMetrics.heightPixels);
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);

        Button btnCancel=(Button)settingsDialog.findViewById(R.id.btn_cancel);
        Button btnOk=(Button)settingsDialog.findViewById(R.id.btn_ok);

        final EditText edtQuantity=(EditText)settingsDialog.findViewById(R.id.edt_quantity);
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
                // Integer.parseInt throws NumberFormatException if the text is empty or not a
                // whole number.
                cartUpdateListner.onCartCOuntUpdate(pos,Integer.parseInt(edtQuantity.getText().toString()));
                settingsDialog.dismiss();
            }
        });
        // With cancelable false, the back button and outside taps don't close the dialog; only the
        // two buttons do.
        settingsDialog.setCancelable(false);
        settingsDialog.show();
    }
    /**
     * Passes the chosen quantity to the listener and then closes the popup; quantity must parse as
     * a decimal integer.
     */
    public static void setValues(int position, String quantity, CartResponse cartResponse, PopupWindow pw, Button btn,CartUpdateListner cartUpdateListner) {

        cartUpdateListner.onCartCOuntUpdate(position,Integer.parseInt(quantity));
        pw.dismiss();
    }


    /**
     * inventory sets how many quantity choices are offered, capped at 20.
     */
    private void initiatePopupWindow(final int position, final CartResponse cartResponse, final Button btn, final CartUpdateListner cartUpdateListner, int inventory) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) view.findViewById(R.id.popup_element));
            // create a 320px width and 570px height PopupWindow
            pw = new PopupWindow(layout, 320, 570, true);

            // show the popup just below the button
            Rect location = Utility.locateView(btn);
            // The popup's top-left corner is placed at the button's left edge and bottom edge from
            // Utility.locateView, and its fixed 320x570 size is in raw pixels, so its on-screen
            // size changes with screen density.
            pw.showAtLocation(btn, Gravity.TOP | Gravity.LEFT, location.left, location.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            pw.setBackgroundDrawable(new BitmapDrawable());

            ProdictCountPopUpAdapter productCountMenuAdapter;
            List<String> stringList = new ArrayList<String>();
            // The choices run from 1 to min(inventory, 20), with "More" added when inventory is 0
            // or above 20. Inventory 7 gives 1 to 7, inventory 35 gives 1 to 20 plus More,
            // inventory 0 gives 1 to 20 plus More, and a negative inventory gives 1 to 20 without
            // More.
            int maxQuantity = 20;
            if (inventory > 0 && inventory <= 20) {
                maxQuantity = inventory;
            }
            for (int i = 0; i < maxQuantity; i++) {
                stringList.add((i + 1) + "");
            }
            if(inventory == 0 || inventory > 20)
                stringList.add("More");

            // The list adapter gets the popup, button and listener along with the row position, so
            // a pick from the list can act on them.
            productCountMenuAdapter = new ProdictCountPopUpAdapter(stringList, position, cartResponse, pw, btn,cartUpdateListner);
            RecyclerView lvTemp = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            Utility.setAppFont((LinearLayout) layout.findViewById(R.id.popup_element));


            LinearLayoutManager linearLayoutManage = new LinearLayoutManager(context);
            lvTemp.setLayoutManager(linearLayoutManage);
            lvTemp.setAdapter(productCountMenuAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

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
            // The font is applied to the row before ButterKnife binds the fields, and parentView
            // keeps the whole row.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
