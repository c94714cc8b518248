/*
 * Static helpers that many screens call directly, plus a few pieces of process-wide state: one
 * loading dialog and its message view, the ad-seen flag, the last BlueConic client and a font
 * cache. Colours come from AppConstants.themeColor, so theming calls do nothing until a store home
 * has set it. BlueConic and Facebook calls first check their AppConstants switches. notifyIntent
 * turns a promotion into one of three screens and may set AppConstants.SCAN_RESULTS along the way.
 * The tracking request takes the store id that the store list saves to preferences.
 */
package com.galnevel.gemcity.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.blueconic.BlueConicClient;
import com.blueconic.BlueConicClientFactory;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.galnevel.gemcity.Pojo.Response.Cart.ListDoPTimeSlot;
import com.galnevel.gemcity.Pojo.Response.Cart.ListShippingService;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Pojo.Response.StoreList.ListStore;
import com.galnevel.gemcity.Product.ProductDetailActivity;
import com.galnevel.gemcity.Search.SearchResultActivity;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.SingleItemTrackRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by the screens: navigation, the loading dialog, toasts and alerts, the
 * store theme colour and fonts, the Facebook, BlueConic and impressions event calls, and the small
 * conversions the cart, store and search screens need.
 */
public class Utility {

    /**
     * The loading dialog of the screen that last called customDialogConfig. showORHideDialog takes
     * no Context, so every caller, the login service included, works on this one dialog.
     */
    private static Dialog progressDialog;
    /**
     * The text view inside progressDialog, replaced together with it so showORHideDialog always
     * writes to the dialog it shows.
     */
    private static TextView progressMessage;

    /**
     * Set once the in-app ad popup has been shown in this run, so home does not ask for it again.
     */
    private static boolean isAdViewed;

    /**
     * The BlueConic client from the last BlueConic call, kept so destroyPlugins can reach it.
     */
    private static BlueConicClient blueConicClient;

    /**
     * Loaded font files by asset name, so each font is read from the assets only once.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    // ------------------------------------------------------------------------------------------
    // Navigation

    /**
     * Opens the activity with the bundle as its extras, and finishes the current one when
     * finishActivity is true and the context is an Activity.
     */
    public static void gotoActivity(Context context, Class<?> activityClass, boolean finishActivity, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task of its own to start the screen in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing comes after startActivity, so the new screen is already starting when this one
        // closes. With a non-Activity context, finishActivity has no effect.
        if (finishActivity && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens the activity for a result, with the bundle as its extras.
     */
    public static void startActivityForResult(Activity activity, Class<?> activityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the intent that a push notification, a deep link, a QR code or a home banner opens.
     * "cart" opens the cart. "product" and "productdetail" open the product whose id is
     * targetContent. Any other promotion, or a product target that is not an id, lists the
     * promoted products: targetContent is the search keyword and listId the product list.
     * fromSplash makes the opened screen go back to home instead of closing the app, and
     * fromActivity names the section for the impressions events.
     */
    public static Intent notifyIntent(Context context, String promotionType, String targetContent, int listId,
                                      String fromActivity, boolean fromSplash) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_splash", fromSplash);
        bundle.putString("from_activity", fromActivity);

        // The type is trimmed and lower-cased, so " Cart " and "CART" both open the cart; a null
        // type falls through to the search screen.
        String type = promotionType == null ? "" : promotionType.trim().toLowerCase(Locale.US);
        Class<?> target;
        if (type.equals("cart")) {
            target = ShoppingCartActivity.class;
        } else if ((type.equals("product") || type.equals("productdetail")) && isNumber(targetContent)) {
            // isNumber allows at most nine digits, so the largest value, 999999999, fits an int
            // and parseInt cannot overflow. Trimming here matches the trimmed check.
            bundle.putInt("product_id", Integer.parseInt(targetContent.trim()));
            target = ProductDetailActivity.class;
        } else {
            // SearchResultActivity reads the keyword from SCAN_RESULTS. "product_promotion" keeps
            // it out of the search box, and -1 means no category is selected.
            AppConstants.SCAN_RESULTS = targetContent == null ? "" : targetContent;
            bundle.putString("product_promotion", AppConstants.SCAN_RESULTS);
            bundle.putInt("list_id", listId);
            bundle.putInt("SelectedCategory", -1);
            target = SearchResultActivity.class;
        }

        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static boolean isNumber(String text) {
        // One to nine digits after trimming: " 42 " passes, while "", "-5", "4.2" and "1234567890"
        // fail.
        return text != null && text.trim().matches("\\d{1,9}");
    }

    /**
     * Starts LoginService, which logs the user in again when the session expires.
     */
    public static void loginServiceStart(Context context) {
        // Starting a service that is already running delivers another onStartCommand to it rather
        // than creating a second instance.
        context.startService(new Intent(context, LoginService.class));
    }

    public static void loginServiceStop(Context context) {
        // stopService stops the service however many times it was started.
        context.stopService(new Intent(context, LoginService.class));
    }

    // ------------------------------------------------------------------------------------------
    // Loading dialog, toasts and alerts

    /**
     * Makes the loading dialog belong to this screen. A context that is not an Activity cannot
     * own a dialog and leaves the current one in place. Calling it again for the same screen
     * keeps the dialog, so a dialog already showing stays under control.
     */
    public static void customDialogConfig(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // The owner is compared by identity, so a recreated screen, for example after rotation, is
        // a different Activity and gets a fresh dialog.
        if (progressDialog != null && progressDialog.getOwnerActivity() == activity) {
            return;
        }
        // The dialog of the screen before is closed, so it cannot stay on screen unreachable.
        showORHideDialog(false, "");

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is not cancelable, back and outside taps never close it; only
        // showORHideDialog(false, ...) does.
        dialog.setCancelable(false);
        // The owner recorded here is what showORHideDialog checks for being finished or destroyed.
        dialog.setOwnerActivity(activity);

        // 20 dp in pixels for this screen's density, e.g. 40 px at density 2.0. It pads the layout
        // and separates the spinner from the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                activity.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setPadding(padding, 0, 0, 0);
        // The message starts hidden, so a dialog shown with an empty message is the spinner alone.
        message.setVisibility(View.GONE);
        layout.addView(message);
        dialog.setContentView(layout);

        // Both references are swapped only after the new dialog is fully built.
        progressDialog = dialog;
        progressMessage = message;
    }

    /**
     * Shows the loading dialog with the message (none when it is empty), or hides it. Nothing
     * happens before any screen has called customDialogConfig, and a dialog whose screen is
     * closing is not shown.
     */
    public static void showORHideDialog(boolean show, String message) {
        if (progressDialog == null) {
            return;
        }
        Activity owner = progressDialog.getOwnerActivity();
        // A destroyed owner has no window to show on, so its dialog is dropped. Later calls then
        // do nothing until a screen calls customDialogConfig again.
        if (owner == null || owner.isDestroyed()) {
            progressDialog = null;
            progressMessage = null;
            return;
        }
        if (show) {
            // A finishing screen is not shown the dialog, but a hide request still goes through
            // below.
            if (owner.isFinishing()) {
                return;
            }
            // The text is updated even when the dialog is already showing, so a second show call
            // just changes the message.
            progressMessage.setText(message);
            progressMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showToast(String message, Context context) {
        // A short toast; the context may be any kind, including a service or application context.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server's status message: an alert with the title and an OK button on a screen
     * that is still open, else a toast (a service has no window for an alert). messageType "E"
     * marks an error and gets the warning icon. isAccess is the access flag the login messages
     * come with; the alert looks the same either way.
     */
    public static void showStatusAlert(Context context, String messageType, String title, String message, boolean isAccess) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // Case does not matter, so "e" is an error too; a null type is not an error.
            boolean isError = "E".equalsIgnoreCase(messageType);
            new AlertDialog.Builder(context)
                    .setIcon(isError ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            // With an empty title the toast is the message alone, e.g. "Closed"; otherwise it
            // reads like "Store: Closed".
            showToast(TextUtils.isEmpty(title) ? message : title + ": " + message, context);
        }
    }

    /**
     * Shows MessageInfoDialogue with the message. The dialogue opens the orders when the message
     * is the failed-order one.
     */
    public static void showMessageInfoDialogue(String message, FragmentManager fragmentManager) {
        Bundle bundle = new Bundle();
        bundle.putString("message_info", message);
        MessageInfoDialogue dialogue = new MessageInfoDialogue();
        dialogue.setArguments(bundle);
        // Not cancelable, so back and outside taps do not close the dialogue.
        dialogue.setCancelable(false);
        // The tag "message_info_dialogue" lets a screen find the shown dialogue with
        // findFragmentByTag.
        dialogue.show(fragmentManager, "message_info_dialogue");
    }

    public static void HideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Screen bounds of the view, used to open a popup right under it.
     */
    public static Rect locateView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a 200 x 50 view whose top left is at (100, 300) on screen gives Rect(100, 300,
        // 300, 350).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static boolean isIsAdViewed() {
        return isAdViewed;
    }

    public static void setIsAdViewed(boolean adViewed) {
        // The flag is private, so this setter is the only way it changes; a new process starts
        // with false.
        isAdViewed = adViewed;
    }

    // ------------------------------------------------------------------------------------------
    // Network

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True when there is an active network that reports itself connected. It does not check
        // that any server answers; ConnectionService does that by requesting a URL.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        // Same result as isNetworkAvailable; both names run the one check.
        return isNetworkAvailable(context);
    }

    // ------------------------------------------------------------------------------------------
    // Store theme colour and fonts

    /**
     * The store's main colour, or null while no store home has set it.
     */
    private static Integer themeColor() {
        // An empty or null colour string means no store theme yet, so every theming helper leaves
        // the view as it is.
        if (TextUtils.isEmpty(AppConstants.themeColor)) {
            return null;
        }
        // Color.parseColor reads "#RRGGBB", "#AARRGGBB" and some colour names, and throws
        // IllegalArgumentException for any other text.
        return Color.parseColor(AppConstants.themeColor);
    }

    public static void setStatusbar(Context context) {
        Integer color = themeColor();
        if (color != null) {
            // The context must be an Activity; the cast throws ClassCastException otherwise.
            setStatusBarColor((Activity) context, color);
        }
    }

    /**
     * Status bar of a screen that does not follow the store colour.
     */
    public static void setDefaultStausBar(Context context) {
        setStatusBarColor((Activity) context, Color.BLACK);
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The status bar colour only shows when the window draws the system bar backgrounds and
        // the status bar is not translucent. That is why both flags change before
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setToolbarColor(View toolbar) {
        Integer color = themeColor();
        if (color != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * Fills a button (or any view used as one) with the store colour. A shape background keeps
     * its corners.
     */
    public static void setBtnBackroundColorToTheme(View view) {
        Integer color = themeColor();
        if (color == null) {
            return;
        }
        Drawable background = view.getBackground();
        // A shape background is recoloured in place, which keeps its corners and stroke. mutate
        // gives this view its own drawable state, so other views built from the same resource keep
        // their colour.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            // Any other background is replaced by a plain colour, which drops whatever shape or
            // image it had.
            view.setBackgroundColor(color);
        }
    }

    public static void setTextViewTextColorToTheme(TextView textView) {
        Integer color = themeColor();
        if (color != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * Typeface of a font file under assets/fonts.
     */
    private static Typeface getTypeface(Context context, String fontName) {
        // Cache lookup by file name. A miss reads the file once and stores it, so later calls for
        // the same name reuse that typeface.
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            // The path is relative to the assets folder, e.g. "fonts/" +
            // AppConstants.AppFont_Regular.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }

    /**
     * Sets the font on the text view and on the button, whichever is given.
     */
    public static void setFont(Context context, TextView textView, Button button, String fontName) {
        Typeface typeface = getTypeface(context, fontName);
        // Either view may be null; passing both sets the same typeface on both.
        if (textView != null) {
            textView.setTypeface(typeface);
        }
        if (button != null) {
            button.setTypeface(typeface);
        }
    }

    /**
     * Sets the app's regular font on every text view in the layout.
     */
    public static void setAppFont(ViewGroup viewGroup) {
        setAppFontWithType(viewGroup, AppConstants.AppFont_Regular);
    }

    /**
     * Sets the font on every text view (buttons and edit texts included) in the layout, nested
     * layouts too.
     */
    public static void setAppFontWithType(ViewGroup viewGroup, String fontName) {
        // The layout's own context is used only when the typeface is not yet cached.
        Typeface typeface = getTypeface(viewGroup.getContext(), fontName);
        applyTypeface(viewGroup, typeface);
    }

    /**
     * Depth-first walk: a TextView child takes the typeface and any other ViewGroup is walked
     * into. The group passed in is never changed itself, and views that are neither, such as
     * images, are skipped.
     */
    private static void applyTypeface(ViewGroup viewGroup, Typeface typeface) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            } else if (child instanceof ViewGroup) {
                applyTypeface((ViewGroup) child, typeface);
            }
        }
    }

    /**
     * Wraps HTML for a WebView loaded with the asset base URL so it shows in the app's regular
     * font.
     */
    public static String getStyledFont(String html) {
        return "<style type=\"text/css\">@font-face {font-family: AppFont; src: url(\"fonts/"
                + AppConstants.AppFont_Regular + "\");} body {font-family: AppFont;}</style>" + html;
    }

    // ------------------------------------------------------------------------------------------
    // Text and numbers

    /**
     * Shows a 10-digit phone number as "(416) 555-1234" in the USA and "416 555 1234" elsewhere,
     * the forms the cart's phone input filters type. Other numbers are returned as they are.
     */
    public static String formatPhoneNumber(String number) {
        if (number == null) {
            return null;
        }
        // All non-digits are dropped first, so "416-555-1234" and "(416) 555 1234" both count as
        // ten digits. "+1 416 555 1234" has eleven and comes back unchanged.
        String digits = number.replaceAll("\\D", "");
        if (digits.length() != 10) {
            // For any other length, the original text is returned, not the stripped digits.
            return number;
        }
        if (AppConstants.ISUSA) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 6) + " " + digits.substring(6);
    }

    /**
     * Removes the brackets, spaces and hyphens that formatPhoneNumber and the input filters add.
     */
    public static String removeNumberFormation(String number) {
        if (number == null) {
            return null;
        }
        // Only brackets, whitespace and hyphens are removed: "(416) 555-1234" becomes
        // "4165551234", while a plus sign or a dot stays.
        return number.replaceAll("[()\\s-]", "");
    }

    /**
     * Drops the last character, e.g. the trailing comma of "2,5,".
     */
    public static String removeLastChar(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        // Example: "2,5," has length 4 and substring(0, 3) gives "2,5"; a one-character string
        // becomes empty.
        return text.substring(0, text.length() - 1);
    }

    /**
     * "JANUARY" and "january" both become "January".
     */
    public static String firstLetterCaps(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        // Both case changes use the device locale, so results follow that locale's rules.
        // Everything after the first letter is lowered, e.g. "wINE" becomes "Wine".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1).toLowerCase(Locale.getDefault());
    }

    /**
     * Short form of a count: 950 stays "950", 1200 is "1.2K", 3400000 is "3.4M".
     */
    public static String prettyCount(long count) {
        // Negative counts and counts below 1000 are returned as plain numbers.
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] suffixes = {"K", "M", "B", "T"};
        double value = count;
        int index = -1;
        // Divides by 1000 per step and stops at T. 3400000 takes two steps to 3.4 with index 1
        // ("M"). Values of a thousand trillion and more stay in T, e.g. "5000T".
        while (value >= 1000 && index < suffixes.length - 1) {
            value = value / 1000;
            index++;
        }
        // RoundingMode.DOWN truncates, so 1999 gives "1.9K", never "2.0K". stripTrailingZeros
        // turns 1.0 into 1, and toPlainString prints a stripped 10.0 as "10" rather than 1E+1, so
        // 10000 gives "10K".
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(1, RoundingMode.DOWN).stripTrailingZeros();
        return rounded.toPlainString() + suffixes[index];
    }

    /**
     * Rounds half up to the number of decimal places.
     */
    public static BigDecimal round(float value, int decimalPlace) {
        // Goes through Float.toString, so it is the float's short decimal form that gets rounded,
        // not its exact binary value; 3.106856f to 2 places gives 3.11. The result's scale is
        // always decimalPlace, so 1f gives 1.00.
        return new BigDecimal(Float.toString(value)).setScale(decimalPlace, RoundingMode.HALF_UP);
    }

    // ------------------------------------------------------------------------------------------
    // Stores and location

    /**
     * Distance in metres.
     */
    public static float distanceBetween(Location from, Location to) {
        // Location.distanceTo measures along the WGS84 ellipsoid.
        return from.distanceTo(to);
    }

    /**
     * Sorts the stores nearest first from the location and returns the same list.
     */
    public static List<ListStore> sortStoreLists(List<ListStore> stores, final Location location) {
        // Sorts in place, so the caller's list is reordered. Each comparison computes both
        // distances afresh, about n log n distance calculations for n stores.
        Collections.sort(stores, new Comparator<ListStore>() {
            @Override
            public int compare(ListStore first, ListStore second) {
                // Float.compare gives ascending order, nearest first. Stores at equal distances
                // keep their order, since Collections.sort is stable.
                return Float.compare(distanceTo(location, first), distanceTo(location, second));
            }
        });
        return stores;
    }

    private static float distanceTo(Location location, ListStore store) {
        // The provider name is only a label; the distance uses just latitude and longitude.
        Location storeLocation = new Location("Store Location");
        storeLocation.setLatitude(store.getLatitude());
        storeLocation.setLongitude(store.getLongitude());
        return distanceBetween(location, storeLocation);
    }

    // ------------------------------------------------------------------------------------------
    // Cart slots and shipping services

    /**
     * The dates of the slots, each once, in the order the server sent them, after a "Select Date"
     * prompt at position 0 (the checkout screen takes position 0, or a text with "Select", as no
     * choice). No slots give an empty list, which the checkout screen reports as closed.
     */
    public static List<String> getDateSlotsList(List<ListDoPTimeSlot> slots) {
        List<String> dates = new ArrayList<>();
        if (slots == null || slots.isEmpty()) {
            return dates;
        }
        // The prompt is added only when there is at least one slot, so an empty result still means
        // no slots at all.
        dates.add("Select Date");
        for (ListDoPTimeSlot slot : slots) {
            // Duplicates are found with a linear contains check: [(Mon, 9-10), (Mon, 10-11), (Tue,
            // 9-10)] gives ["Select Date", "Mon", "Tue"].
            if (slot.getDoPDate() != null && !dates.contains(slot.getDoPDate())) {
                dates.add(slot.getDoPDate());
            }
        }
        return dates;
    }

    /**
     * The time slots offered on the date, in the order the server sent them, after a "Select Time"
     * prompt at position 0, as getDateSlotsList.
     */
    public static List<String> getTimeSlotsList(String date, List<ListDoPTimeSlot> slots) {
        List<String> times = new ArrayList<>();
        if (slots == null || slots.isEmpty()) {
            return times;
        }
        times.add("Select Time");
        for (ListDoPTimeSlot slot : slots) {
            // Dates match ignoring case, and the given date is the receiver, so slots with a null
            // date are skipped. With the slots above, "Mon" gives ["Select Time", "9-10",
            // "10-11"], and "Select Date" gives the prompt alone.
            if (date.equalsIgnoreCase(slot.getDoPDate()) && slot.getDoPSlot() != null) {
                times.add(slot.getDoPSlot());
            }
        }
        return times;
    }

    /**
     * One spinner label per shipping service, in list order, so a spinner position is also the
     * service's position in the list.
     */
    public static List<String> getShippingServicesList(List<ListShippingService> services) {
        List<String> names = new ArrayList<>();
        if (services == null) {
            return names;
        }
        for (ListShippingService service : services) {
            // Every service adds an entry, even one with a null name, which keeps spinner and list
            // positions aligned.
            names.add(service.getServiceName());
        }
        return names;
    }

    // ------------------------------------------------------------------------------------------
    // Saved search filters

    /**
     * Clears the saved type, varietal, size, country and region choices of the category.
     */
    public static void clearFilters(Context context, int categoryId) {
        // Filters live in the saved store home response; with none saved there is nothing to
        // clear.
        StoreGetHomeResponse home = RealmUitlity.getSavedStoreHomeResponse();
        if (home == null) {
            return;
        }
        for (int i = 0; i < home.getStoreFilters().size(); i++) {
            // Only the first filter with this category id is cleared, by its index in the saved
            // list.
            if (home.getStoreFilters().get(i).getCategoryId() == categoryId) {
                RealmUitlity.clearFilters(i);
                return;
            }
        }
    }

    /**
     * Clears the saved filter choices of every category.
     */
    public static void clearAllSavedFilters(Context context) {
        StoreGetHomeResponse home = RealmUitlity.getSavedStoreHomeResponse();
        if (home == null) {
            return;
        }
        // The count is read once before the loop, and filters are cleared by index from 0 up to
        // it.
        int count = home.getStoreFilters().size();
        for (int i = 0; i < count; i++) {
            RealmUitlity.clearFilters(i);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Facebook

    public static boolean isFBLoginActive() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token that exists but has expired counts as logged out.
        return accessToken != null && !accessToken.isExpired();
    }

    public static void logoutFromFacebook() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Base64 SHA-1 of the app's signing certificate, the key hash Facebook login checks. Empty
     * when the package has no signature.
     */
    public static String getFbKeyHash(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures with the package's signing certificates.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return "";
            }
            StringBuilder hashes = new StringBuilder();
            for (Signature signature : info.signatures) {
                // "SHA" is the Java algorithm name for SHA-1. A fresh digest is made per
                // signature, and several signatures are joined with commas.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                if (hashes.length() > 0) {
                    hashes.append(",");
                }
                hashes.append(Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
            return hashes.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String currencyCode() {
        // The currency follows the country flag: USD when AppConstants.ISUSA, CAD otherwise.
        return AppConstants.ISUSA ? "USD" : "CAD";
    }

    /**
     * Common event parameters: content type "product", the product name or names as content, and
     * the country's currency, so the price sent as the event value is read in that currency.
     */
    private static Bundle productParams(String productName) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, productName);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode());
        return params;
    }

    public static void fbEventAddCart(Context context, String productName, double price) {
        if (!AppConstants.ISTRACKFBEVENTS) {
            return;
        }
        // The price is the event's value to sum; each call gets a new logger for the context.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, productParams(productName));
    }

    public static void fbEventProductDetail(Context context, String productName, double price) {
        if (!AppConstants.ISTRACKFBEVENTS) {
            return;
        }
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, productParams(productName));
    }

    public static void fbEventProductSearch(Context context, String searchQuery) {
        if (!AppConstants.ISTRACKFBEVENTS) {
            return;
        }
        // A search carries no value, only the query string.
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchQuery);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    /**
     * productNames is the cart's product names joined with commas.
     */
    public static void fbEventCheckout(Context context, String productNames, double price, int itemCount) {
        if (!AppConstants.ISTRACKFBEVENTS) {
            return;
        }
        Bundle params = productParams(productNames);
        // The checkout event adds the number of items to the product parameters.
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemCount);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, params);
    }

    public static void fbEventPurchased(Context context, String productNames, double price, int itemCount) {
        if (!AppConstants.ISTRACKFBEVENTS) {
            return;
        }
        Bundle params = productParams(productNames);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemCount);
        // Purchases go through logPurchase, which takes the amount as BigDecimal and a Currency.
        // The parameters from productParams, with their currency entry, travel as well.
        AppEventsLogger.newLogger(context).logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currencyCode()), params);
    }

    // ------------------------------------------------------------------------------------------
    // BlueConic (all calls are skipped while AppConstants.ISBLUECONICENABLED is false)

    private static BlueConicClient blueConic(Context context) {
        // Each call stores the client it gets, so destroyPlugins uses the one from the latest
        // BlueConic call. Before any call the field is null and destroyPlugins does nothing.
        blueConicClient = BlueConicClientFactory.getInstance(context);
        return blueConicClient;
    }

    private static void pageView(Context context, String screenName) {
        Map<String, String> properties = new HashMap<>();
        properties.put("screenName", screenName);
        // Both public page-view methods send this same PAGEVIEW event, with the name as its
        // screenName property.
        blueConic(context).createEvent("PAGEVIEW", properties);
    }

    /**
     * Records a view of the page with this id.
     */
    public static void setBlueconicPageViewValue(Context context, String pageId) {
        if (AppConstants.ISBLUECONICENABLED) {
            pageView(context, pageId);
        }
    }

    /**
     * Records a screen of a user action, such as "add to cart" or "place order".
     */
    public static void addBlueconicScreenName(Context context, String screenName) {
        if (AppConstants.ISBLUECONICENABLED) {
            pageView(context, screenName);
        }
    }

    /**
     * Replaces the profile property's value.
     */
    public static void setBlueconicPropertyValue(Context context, String property, String value) {
        if (AppConstants.ISBLUECONICENABLED) {
            // setProfileValue replaces the stored values, while addProfileValue below appends one;
            // both run only when BlueConic is enabled.
            blueConic(context).setProfileValue(property, value);
        }
    }

    /**
     * Adds a value to the profile property's values.
     */
    public static void addBlueconicPropertyValue(Context context, String property, String value) {
        if (AppConstants.ISBLUECONICENABLED) {
            blueConic(context).addProfileValue(property, value);
        }
    }

    /**
     * Ends the BlueConic plugins of the screen being closed.
     */
    public static void destroyPlugins() {
        if (AppConstants.ISBLUECONICENABLED && blueConicClient != null) {
            blueConicClient.destroyPlugins();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Impressions and Specs

    /**
     * A tracking request with the app, store, user and device filled in. The caller adds the
     * page, event and content.
     */
    public static SingleItemTrackRequest preSingleItemRequest(Context context) {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(context);
        SingleItemTrackRequest request = new SingleItemTrackRequest();
        request.setAppId(AppConstants.APP_ID);
        // The store id is the one StoresAdapter saves when a store row is tapped; the user id
        // comes from the same preferences.
        request.setStoreId(prefs.getStoreId());
        request.setUserId(prefs.getUserId());
        request.setDeviceType(AppConstants.DeviceType);
        return request;
    }

    /**
     * The Specs login response cut down to its data, the part the customer login sends on.
     */
    public static SpecsLoginResponse onlyNeededSPecsResponse(SpecsLoginResponse specsLoginResponse) {
        SpecsLoginResponse needed = new SpecsLoginResponse();
        // Only data is set on the new response; every other field keeps its default.
        needed.setData(specsLoginResponse.getData());
        return needed;
    }
}
