/*
 * Displays the cart's items as rows and keeps them in step with cart responses broadcast through
 * the shared CartUpdateObserver. Each row shows the image, name, price, size, savings, total,
 * quantity and an inventory note. The remove icon sends a tracking event and hands the item to the
 * CartUpdateListner. The quantity area opens a popup list whose choice goes back to the listener
 * by row position. When the observer later delivers a CartResponse, update hides the progress
 * dialog and replaces the whole list.
 */
package com.galnevel.shoreview.ShoppingCart;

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
import com.galnevel.shoreview.Observers.CartUpdateObserver;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.Item;
import com.galnevel.shoreview.Product.ProdictCountPopUpAdapter;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> implements Observer {
    /**
     * The constructor and refreshData replace this with the list they receive, kept by reference.
     */
    List<Item> arrayList = new ArrayList<>();
    /**
     * Each adapter keeps the context it was built with.
     */
    Context context;
    /**
     * Holds the last row view inflated by onCreateViewHolder. showAdBox takes its dialog context
     * from it, and initiatePopupWindow searches it for the popup root, so both need at least one
     * row to have been created.
     */
    View view;
    /**
     * Overwritten by every bind, so it describes only the row bound last; the click handlers
     * therefore read arrayList at their own position.
     */
    Item item;
    /**
     * One request object shared by all rows; each remove click overwrites its product, cart,
     * quantity and cart item values.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    CartUpdateListner cartUpdateListner;
    CartResponse cartResponse;
    private PopupWindow pw;

    /**
     * Holds one cart row's views; the semi-bold font is applied to the whole row before
     * ButterKnife binds the fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_product_name)
        TextView tvProductName;

        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        @BindView(R.id.img_product)
        ImageView imgProduct;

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

        @BindView(R.id.tv_product_size)
        TextView tv_product_size;

        View parentView;


        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }

    }

    public CartAdapter( Context context, List<Item> arrayList,
                       CartResponse cartResponse,CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartResponse = cartResponse;
        this.cartUpdateListner =cartUpdateListner;
        // The adapter registers with the shared observer here; it is removed when the list leaves
        // the window or drops this adapter, and added again when it returns.
        CartUpdateObserver.getSharedInstance().addObserver( this);
        this.arrayList = arrayList;
    }

    /**
     * Kept in a final field so the same listener instance can be passed to
     * removeOnAttachStateChangeListener in onDetachedFromRecyclerView.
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
        CartUpdateObserver.getSharedInstance().addObserver(this);
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The window listener is removed first, so a later window attach cannot register again an
        // adapter that the list has dropped.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_cart_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide is given the application context, so the image load is tied to the application
        // rather than the activity.
        item = arrayList.get(position);
        Glide.with(context.getApplicationContext()).load(item.getProductImage()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        // Appending an empty string gives setText text whatever the getter returns, so a numeric
        // value is never taken as a string resource id.
        holder.tvProductPrice.setText(item.getPriceDisplay() + "");
        // TextUtils.isEmpty is true for null as well as for an empty size, and either hides the
        // size line; the else branch must restore visibility because holders are reused across
        // rows.
        if (TextUtils.isEmpty(item.getUnitSize())) {
            holder.tv_product_size.setVisibility(View.GONE);
        }else {
            holder.tv_product_size.setVisibility(View.VISIBLE);
            holder.tv_product_size.setText(item.getUnitSize());
        }
        holder.tvProductDiscount.setText(item.getItemTotalSavingDisplay() + "");
        holder.tvPrice.setText(item.getFinalItemTotalDisplay() + "");
        Utility.customDialogConfig(context);


        // Only a null message hides the note; an empty string still leaves the view visible,
        // showing nothing.
        if (item.getDealInventoryMessage() != null) {
            holder.tvInventoryMsg.setText(item.getDealInventoryMessage());
            holder.tvInventoryMsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvInventoryMsg.setVisibility(View.GONE);
        }

        // Screen-reader labels are built from the product name, for example "Remove Olive Oil from
        // cart".
        holder.imgCancel.setContentDescription("Remove "+arrayList.get(position).getProductName()+ " from cart");
        holder.btnDropDown.setContentDescription("Quantity "+" for "+arrayList.get(position).getProductName());

        // A remove tap fills the shared request with quantity "1", shows the progress dialog, and
        // sends a RemoveCart click event for this one item. It then passes the item to
        // onProductClick with false; update hides the dialog again when the cart response arrives.
        holder.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cartDetailRequest.setpId(arrayList.get(position).getPID());
                cartDetailRequest.setCartId(arrayList.get(position).getCartId());
                cartDetailRequest.setQuantity("1");
                cartDetailRequest.setCartItemId(arrayList.get(position).getCartItemId());
                Utility.customDialogConfig(context);
                Utility.showORHideDialog(true, "");


                SingleItemTrackRequest singleItemTrackRequest = Utility.preSingleItemRequest(context);
                singleItemTrackRequest.setPageName("Cart");
                singleItemTrackRequest.setControllerName("RemoveCart");
                singleItemTrackRequest.setControlType("Image");
                singleItemTrackRequest.setEventType("Click");
                singleItemTrackRequest.setEventName("RemoveCart");
                singleItemTrackRequest.setSection("Cart");
                com.galnevel.impressions.Item itemTrack = new com.galnevel.impressions.Item();
                itemTrack.setItemID(arrayList.get(position).getPID());
                itemTrack.setItemProductId(arrayList.get(position).getProductId());
                itemTrack.setItemSKU(arrayList.get(position).getSKU());
                itemTrack.setItemName(arrayList.get(position).getProductName());
                itemTrack.setItemBrand(arrayList.get(position).getBrandedBy());
                // Price and offer price must be non-null here, since doubleValue is called on both
                // before the listener is reached.
                itemTrack.setItemPrice(arrayList.get(position).getPrice().doubleValue());
                itemTrack.setItemUpc(arrayList.get(position).getUPC());
                itemTrack.setItemManufacturer(arrayList.get(position).getManufacturedBy());
                itemTrack.setItemPopulaity(arrayList.get(position).getPopularity());
                itemTrack.setItemCategory(arrayList.get(position).getCategory());
                itemTrack.setItemReviewsCount(arrayList.get(position).getRatingCount());
                itemTrack.setItemReviewAverage(arrayList.get(position).getRatingAverage());
                itemTrack.setInventory(arrayList.get(position).getInventory());
                itemTrack.setItemSize(arrayList.get(position).getUnitSize());
                itemTrack.setItemOfferPrice(arrayList.get(position).getOfferPrice().doubleValue());

                // A deal id of 0 marks the item as outside a deal; any other value, negative
                // included, marks it as in a deal.
                if (arrayList.get(position).getDealId() == 0) {
                    itemTrack.setItemInDeal(false);
                } else {
                    itemTrack.setItemInDeal(true);
                }
                itemTrack.setItemIsBottleLimit(arrayList.get(position).isBottleLimitAtRetail());
                itemTrack.setItemDealInventory(arrayList.get(position).getDealInventory());



                Content mContent = new Content();
                List<com.galnevel.impressions.Item> myItems = new ArrayList<>();
                myItems.add(itemTrack);
                mContent.setItems(myItems);
                singleItemTrackRequest.setContent(mContent);
                singleItemTrackRequest.setAppVersion(AppConstants.versionName);
                LibraryAPICallSingleton.getInstance(context).makeEventTracking(singleItemTrackRequest);


                cartUpdateListner.onProductClick(arrayList.get(position), false);
            }
        });


        holder.btnDropDown.setText(item.getQuantity() + "");

        holder.layoutDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the popup's upper bound. A deal item (deal id above 0) uses its deal
                // inventory unless it is bottle-limited at retail, in which case it uses plain
                // inventory; a non-deal item uses plain inventory. For example, deal id 7, not
                // bottle-limited, with deal inventory 5 gives 5.
                int maxQuantity = 0;
                if (arrayList.get(position).getDealId() > 0) {
                    maxQuantity = !arrayList.get(position).isBottleLimitAtRetail() ? arrayList.get(position).getDealInventory() : arrayList.get(position).getInventory();
                } else {
                    maxQuantity = arrayList.get(position).getInventory();
                }

                initiatePopupWindow(position, cartResponse,
                        holder.btnDropDown, cartUpdateListner,maxQuantity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Hides the progress dialog first, whatever arrives. Only notifications from a
     * CartUpdateObserver are handled, and a null argument leaves the list as it is. An argument
     * that is not a CartResponse fails the cast and is printed and ignored by the catch.
     */
    @Override
    public void update(Observable o, Object arg) {
        Utility.showORHideDialog(false, "");
        try {
            if (o instanceof CartUpdateObserver) {
                CartResponse cartResponse = (CartResponse) arg;
                Utility.showORHideDialog(false, "");
                if (arg != null) {
                    refreshData(cartResponse.getListCartItem());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change notification is computed.
     */
    public void refreshData(List<Item> cartListItems) {
        this.arrayList = cartListItems;
        notifyDataSetChanged();
    }

    /**
     * Builds a centred modal quantity dialog whose OK button writes the typed text onto the
     * quantity button and reports it for position pos. The dialog is not cancelable, so it closes
     * only through its buttons.
     */
    private void showAdBox(Context context, Button btnDropDown, int pos) {
        final Dialog myDialog = new Dialog((Activity) view.getContext());
        myDialog.requestWindowFeature(1);
        myDialog.getWindow().setTitleColor(context.getResources().getColor(R.color.black));
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = layoutInflater.inflate(R.layout.quantity_popup, null);
        myDialog.setContentView(myView);
        /*....To set the Size of Dialog.....*/
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The size is a share of the screen: on a 1080 by 2000 pixel display the dialog is 918
        // wide (85%) and 800 tall (40%), and the casts drop any fraction.
        wlp.width = (int) (displayMetrics.widthPixels * 0.85);
        wlp.height = (int) (displayMetrics.heightPixels * 0.40);
        wlp.alpha = 1.0f;
        window.setAttributes(wlp);
        Button btnCancel = (Button) myDialog.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) myDialog.findViewById(R.id.btn_ok);
        EditText edtQuantity = (EditText) myDialog.findViewById(R.id.edt_quantity);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDropDown.setText(edtQuantity.getText().toString());
                // On empty or non-numeric input, Integer.parseInt throws NumberFormatException,
                // which leaves this handler before the listener call and the dismiss; by then the
                // button text has already been set.
                cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(edtQuantity.getText().toString()));
                myDialog.dismiss();
            }
        });
        myDialog.setCancelable(false);
        myDialog.show();
    }


    /**
     * Passes the chosen quantity for row pos to the listener and closes the popup. The quantity
     * must parse as an integer, or NumberFormatException is thrown before the dismiss.
     */
    public static void setValues(int pos, String quantity, CartResponse cartResponse, PopupWindow pw, Button btnDropDown, CartUpdateListner cartUpdateListner) {
        cartUpdateListner.onCartCOuntUpdate(pos, Integer.parseInt(quantity));
        pw.dismiss();
    }

    /**
     * Opens a focusable 320 by 570 pixel popup, placed at the left and bottom of the rectangle
     * that Utility.locateView returns for the quantity button. The popup holds a quantity list
     * built from maxQuantity and handled by ProdictCountPopUpAdapter.
     */
    private void initiatePopupWindow(final int pos, CartResponse cartResponse, Button btnDropDown, CartUpdateListner cartUpdateListner,
                                     int maxQuantity) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.product_count_popup_window,
                    (ViewGroup) view.findViewById(R.id.popup_element));
            pw = new PopupWindow(layout, 320, 570, true);
            Rect locateViews = Utility.locateView( btnDropDown);
            pw.showAtLocation( btnDropDown, Gravity.TOP | Gravity.LEFT, locateViews.left, locateViews.bottom);
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);

            pw.setBackgroundDrawable(new BitmapDrawable());

            // The choices run from 1 to maxQuantity when it lies in 1..20, and from 1 to 20
            // otherwise; "More" is added only when maxQuantity is 0 or above 20. So 5 gives 1-5,
            // 35 gives 1-20 plus More, 0 gives 1-20 plus More, and a negative value gives 1-20
            // alone.
            ArrayList arrayList = new ArrayList();
            int count = 20;
            if (maxQuantity > 0 && maxQuantity <= 20) {
                count = maxQuantity;
            }
            for (int i = 0; i < count; i++) {
                arrayList.add((i + 1) + "");
            }

            if (maxQuantity == 0 || maxQuantity > 20) {
                arrayList.add("More");
            }

            ProdictCountPopUpAdapter prodictCountPopUpAdapter = new ProdictCountPopUpAdapter(arrayList, pos, cartResponse, pw, btnDropDown, cartUpdateListner);
            RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.my_recycler_view);
            LinearLayout linear = (LinearLayout) layout.findViewById(R.id.popup_element);
            Utility.setAppFont(linear);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(prodictCountPopUpAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
