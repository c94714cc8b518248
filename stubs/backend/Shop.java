// Stand-in for the shop backend the app talks to (no such server can be had here): the in-memory
// state of the backend stand-in, loaded from seed.json, and the shop logic the calls share
// (who is asking, product rows, cart totals, orders, points).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.Req.money;
import static backend.Req.o;
import static backend.Req.put;
import static backend.Req.round2;

public final class Shop {

    // ---- model ---------------------------------------------------------------------------

    static final class Product {
        int pid, productId, categoryId, typeId, varietalId, sizeId, countryId, regionId, stock, popularity, bottleLimit;
        String name, brand, manufacturer, upc, sku, vintage, description, foodPairing;
        double price, offerPrice, clubPrice;
        boolean topPick, staffPick, featured, topShelf, wineClub;
        List<Integer> features = new ArrayList<>();
        final List<Review> reviews = new ArrayList<>();

        double unitPrice() {
            return offerPrice > 0 && offerPrice < price ? offerPrice : price;
        }

        double rating() {
            if (reviews.isEmpty()) return 0;
            double s = 0;
            for (Review r : reviews) s += r.rating;
            return Math.round(s / reviews.size() * 10) / 10.0;
        }
    }

    static final class Review {
        int id, pid, userId, rating, abuseReports;
        String userName, title, description, date;
    }

    static final class Address {
        int id;
        String name = "", first = "", last = "", line1 = "", line2 = "", city = "", state = "", zip = "", phone = "", country = "";
        boolean isDefault;
    }

    static final class Card {
        String accountId, brand, last4, holder, expiry, zip;
        boolean isDefault;
    }

    static final class User {
        int id;
        String email, passwordHash, first = "", last = "", phone = "", dob = "", image = "", loginType = "E";
        String referralCode = "", referredBy = "", loyaltyCard = "", abcCustomerId = "";
        /** Key Club number from the Specs sign-in; 0 when none. */
        long sourceId;
        int storeId;
        double storeCredit;
        int points, orders, reviews, invites;
        boolean adsOn = true, appReviewed, removed;
        final Set<Integer> favourites = new HashSet<>();
        final Set<Integer> likedRecipes = new HashSet<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<JsonObject> feed = new ArrayList<>();
        final List<JsonObject> invitesSent = new ArrayList<>();
        final Set<Integer> completedChallenges = new HashSet<>();

        String fullName() {
            return (first + " " + last).trim();
        }
    }

    static final class Line {
        int itemId, pid, qty, asked;
    }

    static final class Cart {
        int id, userId;
        String key;
        final LinkedHashMap<Integer, Line> lines = new LinkedHashMap<>();
        int orderTypeId = 1, addressId, paymentTypeId;
        double tip = -1;
        String coupon = "", couponRemark = "", dopDate = "", dopSlot = "", giftNotes = "", instructions = "", provider = "";
        String someFirst = "", someLast = "", somePhone = "";
        boolean curbside, someoneElse, useCredit, isGift;
    }

    /** One who is asking: a signed-in user, or a guest known by session or device. */
    static final class Who {
        User user;
        String key;
        boolean refused;
    }

    static final class Order {
        int id, userId, orderTypeId, statusId = 1;
        String orderNo, placedAt, dopDate, dopSlot, remarks, giftNotes, paymentLabel, cardLast4;
        boolean curbside, imHere, isGift;
        long placedMillis;
        JsonObject totals;
        final List<int[]> lines = new ArrayList<>(); // pid, qty
        JsonObject address;
        double creditUsed;
        int pointsEarned;
    }

    // ---- state ---------------------------------------------------------------------------

    final JsonObject seed;
    final int appId;
    final JsonObject store;
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    /** A guest's favourites, by session or device, as the app lets a guest keep them. */
    final Map<String, Set<Integer>> guestFavourites = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<Integer, Integer> recipeLikes = new HashMap<>();
    final Map<String, Integer> promotionViews = new HashMap<>();
    final Map<String, JsonObject> cardSetups = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> abcCustomers = new ArrayList<>();
    /** Mails the stand-in "sent" (password resets, invites), oldest first. */
    public final List<JsonObject> mails = new ArrayList<>();
    /** Push notifications the app reported opened (Notification/PushNotificationPromotionStates). */
    public final List<JsonObject> notificationOpens = new ArrayList<>();
    int nextId = 2000;
    /**
     * Seconds an order spends in each status (Received, Preparing) before the store moves it on to
     * Ready; 0 makes new orders Ready at once (orders can be cancelled only before Ready).
     */
    public volatile int orderStepSeconds = 60;

    Shop(JsonObject seed) {
        this.seed = seed;
        this.appId = seed.get("AppId").getAsInt();
        this.store = seed.getAsJsonObject("Store");
        for (JsonElement e : seed.getAsJsonArray("Products")) {
            JsonObject j = e.getAsJsonObject();
            Product p = new Product();
            p.pid = i(j, "PID");
            p.productId = i(j, "ProductId");
            p.name = s(j, "ProductName");
            p.categoryId = i(j, "CategoryId");
            p.typeId = i(j, "TypeId");
            p.varietalId = i(j, "VarietalId");
            p.sizeId = i(j, "UnitSizeId");
            p.countryId = i(j, "CountryId");
            p.regionId = i(j, "RegionId");
            p.brand = s(j, "Brand");
            p.manufacturer = s(j, "Manufacturer");
            p.upc = s(j, "UPC");
            p.sku = s(j, "SKU");
            p.price = d(j, "Price");
            p.offerPrice = d(j, "OfferPrice");
            p.clubPrice = d(j, "ClubPrice");
            p.stock = i(j, "Stock");
            p.popularity = i(j, "Popularity");
            p.bottleLimit = i(j, "BottleLimit");
            p.vintage = s(j, "Vintage");
            p.description = s(j, "Description");
            p.foodPairing = s(j, "FoodPairing");
            p.topPick = b(j, "TopPick");
            p.staffPick = b(j, "StaffPick");
            p.featured = b(j, "Featured");
            p.topShelf = b(j, "TopShelf");
            for (JsonElement f : j.getAsJsonArray("Features")) p.features.add(f.getAsInt());
            products.put(p.pid, p);
        }
        // wine club wines carry the club's price unless the seed names one
        for (JsonObject club : list(seed, "WineClubs")) {
            for (int pid : ints(club, "Products")) {
                Product p = products.get(pid);
                p.wineClub = true;
                if (p.clubPrice <= 0) p.clubPrice = round2(p.price * (100 - d(club, "DiscountPercent")) / 100.0);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("Reviews")) {
            JsonObject j = e.getAsJsonObject();
            Review r = new Review();
            r.id = ++nextId;
            r.pid = i(j, "PID");
            r.userName = s(j, "UserName");
            r.rating = i(j, "Rating");
            r.title = s(j, "Title");
            r.description = s(j, "Description");
            r.date = LocalDate.now().minusDays(r.id % 30).toString();
            products.get(r.pid).reviews.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("Users")) {
            JsonObject j = e.getAsJsonObject();
            User u = new User();
            u.id = i(j, "UserId");
            u.email = s(j, "EmailId");
            u.passwordHash = hash(s(j, "Password"));
            u.first = s(j, "FirstName");
            u.last = s(j, "LastName");
            u.phone = s(j, "ContactNo");
            u.dob = s(j, "DOB");
            u.storeCredit = d(j, "StoreCredit");
            u.points = i(j, "RewardPoints");
            u.referralCode = s(j, "ReferralCode");
            u.loyaltyCard = s(j, "LoyaltyCardNumber");
            u.storeId = i(j, "StoreId");
            for (JsonElement a : j.getAsJsonArray("Addresses")) {
                JsonObject aj = a.getAsJsonObject();
                Address ad = new Address();
                ad.id = ++nextId;
                ad.name = s(aj, "AddressName");
                ad.first = s(aj, "FirstName");
                ad.last = s(aj, "LastName");
                ad.line1 = s(aj, "Address1");
                ad.line2 = s(aj, "Address2");
                ad.city = s(aj, "City");
                ad.state = s(aj, "State");
                ad.zip = s(aj, "Zip");
                ad.phone = s(aj, "ContactNo");
                ad.country = s(store, "Country");
                ad.isDefault = b(aj, "Default");
                u.addresses.add(ad);
            }
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("Recipes")) {
            JsonObject r = e.getAsJsonObject();
            recipeLikes.put(i(r, "RecipeId"), i(r, "Likes"));
        }
    }

    static Shop fromClassPath() {
        try (InputStream in = Shop.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            return new Shop(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers -------------------------------------------------------------------

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    List<JsonObject> seedList(String k) {
        return list(seed, k);
    }

    static String hash(String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("gemcity:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    int newId() {
        return ++nextId;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US));
    }

    /** Boolean fields whose getter may be isX() or getIsX(): both spellings are sent. */
    static JsonObject flag(JsonObject o, String name, boolean v) {
        o.addProperty(name, v);
        o.addProperty("Is" + name, v);
        return o;
    }

    /** The success/failure members the app's screens read on every reply. */
    static JsonObject status(JsonObject o, String error, String success) {
        boolean ok = error == null || error.isEmpty();
        put(o, "ErrorMessage", ok ? "" : error);
        put(o, "SuccessMessage", ok ? (success == null ? "" : success) : "");
        put(o, "MessageType", ok ? "S" : "E");
        put(o, "MessageTitle", ok ? "Success" : "Error");
        put(o, "ErrorDetail", ok ? "" : error);
        put(o, "ResponseStatus", o("ErrorMessage", ok ? "" : error, "ErrorDetail", ok ? "" : error, "Status", ok ? "Success" : "Failure"));
        return o;
    }

    static JsonObject ok(JsonObject o, String success) {
        return status(o, "", success);
    }

    static JsonObject fail(String error) {
        return status(new JsonObject(), error, "");
    }

    String img(Req r, String name) {
        return name == null || name.isEmpty() ? "" : (name.startsWith("http") ? name : r.origin() + "/images/" + name);
    }

    // ---- who is asking -------------------------------------------------------------------

    Who who(Req r) {
        Who w = new Who();
        String sid = r.str("SessionId");
        int uid = r.num("UserId");
        if (uid > 0) {
            User u = users.get(uid);
            Integer owner = sid.isEmpty() ? null : sessions.get(sid);
            if (u == null || u.removed || (!sid.isEmpty() && (owner == null || owner != uid))) {
                w.refused = true;
                return w;
            }
            w.user = u;
            w.key = "U" + uid;
        } else {
            String dev = r.str("DeviceId", "DeviceToken");
            w.key = !sid.isEmpty() ? "S" + sid : "D" + dev;
        }
        return w;
    }

    static final String SIGN_IN = "Please sign in again.";

    String newSession(int userId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, userId);
        return sid;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (!u.removed && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    Cart cart(Who w) {
        Cart c = carts.get(w.key);
        if (c == null) {
            c = new Cart();
            c.id = newId();
            c.key = w.key;
            c.userId = w.user == null ? 0 : w.user.id;
            if (w.user != null) {
                if (!w.user.cards.isEmpty()) c.paymentTypeId = 1;
                for (Address a : w.user.addresses) if (a.isDefault) c.addressId = a.id;
            }
            carts.put(w.key, c);
        }
        return c;
    }

    Set<Integer> favourites(Who w) {
        return w.user != null ? w.user.favourites : guestFavourites.computeIfAbsent(w.key, k -> new HashSet<>());
    }

    /** A guest's cart moves to the account that signs in on the same session. */
    void adoptCart(String guestKey, User u) {
        Cart g = carts.remove(guestKey);
        if (g == null || g.lines.isEmpty()) return;
        Who w = new Who();
        w.user = u;
        w.key = "U" + u.id;
        Cart c = cart(w);
        for (Line l : g.lines.values()) {
            Line mine = c.lines.get(l.pid);
            if (mine == null) c.lines.put(l.pid, l);
            else mine.qty = mine.asked = Math.min(mine.qty + l.qty, products.get(l.pid).stock);
        }
    }

    int cartCount(Who w) {
        Cart c = carts.get(w.key);
        if (c == null) return 0;
        int n = 0;
        for (Line l : c.lines.values()) n += l.qty;
        return n;
    }

    // ---- catalogue rows ------------------------------------------------------------------

    JsonObject category(int id) {
        for (JsonObject c : seedList("Categories")) if (i(c, "CategoryId") == id) return c;
        return new JsonObject();
    }

    JsonObject type(int id) {
        for (JsonObject c : seedList("Categories"))
            for (JsonObject t : list(c, "Types")) if (i(t, "TypeId") == id) return t;
        return new JsonObject();
    }

    String varietalName(int id) {
        for (JsonObject c : seedList("Categories"))
            for (JsonObject t : list(c, "Types"))
                for (JsonObject v : list(t, "Varietals")) if (i(v, "VarietalId") == id) return s(v, "VarietalName");
        return "";
    }

    String sizeName(int id) {
        for (JsonObject z : seedList("Sizes")) if (i(z, "UnitSizeId") == id) return s(z, "UnitSize");
        return "";
    }

    String countryName(int id) {
        for (JsonObject c : seedList("Countries")) if (i(c, "CountryId") == id) return s(c, "CountryName");
        return "";
    }

    String regionName(int id) {
        for (JsonObject c : seedList("Countries"))
            for (JsonObject g : list(c, "Regions")) if (i(g, "RegionId") == id) return s(g, "RegionName");
        return "";
    }

    /** The deal a product is in, if any. */
    JsonObject dealOf(int pid) {
        for (JsonObject d : seedList("Deals")) if (ints(d, "Products").contains(pid)) return d;
        return null;
    }

    /** One product as every list and detail reply shows it, for the one asking. */
    JsonObject productJson(Req r, Product p, Who w) {
        Cart c = w == null ? null : carts.get(w.key);
        Line inCart = c == null ? null : c.lines.get(p.pid);
        boolean fav = w != null && favourites(w).contains(p.pid);
        double unit = p.unitPrice();
        boolean sale = unit < p.price;
        JsonObject deal = dealOf(p.pid);
        JsonObject o = o(
                "PID", p.pid, "Pid", p.pid, "ProductId", p.productId, "ProductName", p.name,
                "UPC", p.upc, "Upc", p.upc, "SKU", p.sku, "Brand", p.brand, "Manufacturer", p.manufacturer,
                "Category", s(category(p.categoryId), "CategoryName"), "CategoryId", p.categoryId,
                "Type", s(type(p.typeId), "TypeName"), "TypeId", p.typeId,
                "Varietal", varietalName(p.varietalId), "VarietalId", p.varietalId,
                "Size", sizeName(p.sizeId), "UnitSize", sizeName(p.sizeId), "UnitSizeId", p.sizeId,
                "Country", countryName(p.countryId), "Region", regionName(p.regionId),
                "Price", p.price, "PriceDisplay", money(p.price),
                "OfferPrice", unit, "OfferPriceDisplay", money(unit),
                "ClubPrice", p.clubPrice, "ClubPriceDisplay", p.clubPrice > 0 ? money(p.clubPrice) : "",
                "SavePriceDisplay", sale ? money(p.price - unit) : "",
                "SavePercentage", sale ? String.valueOf(Math.round((p.price - unit) / p.price * 100)) : "",
                "OfferType", sale ? "Sale" : "", "OfferIcon", sale ? img(r, "sale.png") : "",
                "Inventory", p.stock, "Stock", p.stock, "InCart", inCart == null ? 0 : inCart.qty,
                "CartStatus", inCart != null,
                "Rating", p.rating(), "RatingAverage", p.rating(), "ReviewCount", p.reviews.size(),
                "ReviewTotalCount", p.reviews.size(), "RatingCount", p.reviews.size(),
                "Popularity", p.popularity, "ProductImg", img(r, "p" + p.pid + ".png"), "ProductImage", img(r, "p" + p.pid + ".png"),
                "WebARLink", "", "Vintage", p.vintage, "FoodPairing", p.foodPairing,
                "DealId", deal == null ? 0 : i(deal, "GroupId"),
                "DealTitle", deal == null ? "" : s(deal, "GroupName").replace("See ", ""),
                "DealTitle2", deal == null ? "" : "Buy " + i(deal, "MinQuantity") + ", save " + i(deal, "DiscountPercent") + "%",
                "DealDiscountGroupId", deal == null ? "" : String.valueOf(i(deal, "GroupId")),
                "DealInventory", deal == null ? 0 : p.stock,
                "DealInventoryMessage", deal == null ? null : "Buy " + i(deal, "MinQuantity") + " or more from " + s(deal, "GroupName").replace("See ", "") + ", save " + i(deal, "DiscountPercent") + "%",
                "SortNumber", p.pid);
        flag(o, "Favorite", fav);
        flag(o, "TopPicks", p.topPick);
        flag(o, "BottleLimitAtRetail", p.bottleLimit > 0);
        flag(o, "UnLimited", p.bottleLimit == 0);
        flag(o, "TopShelf", p.topShelf);
        flag(o, "WineClub", p.wineClub);
        return o;
    }

    // ---- cart totals ---------------------------------------------------------------------

    static final int CHARGE_BAG = 1, CHARGE_DELIVERY = 2, CHARGE_TAX = 4, CHARGE_TIP = 7;
    static final int DISCOUNT_DEAL = 2, DISCOUNT_COUPON = 3;

    JsonObject coupon(String code) {
        for (JsonObject c : seedList("Coupons")) if (s(c, "CouponCode").equalsIgnoreCase(code)) return c;
        return null;
    }

    double couponValue(JsonObject cp, Cart c) {
        double base = 0;
        for (Line l : c.lines.values()) {
            Product p = products.get(l.pid);
            if (i(cp, "CategoryId") == 0 || i(cp, "CategoryId") == p.categoryId) base += p.unitPrice() * l.qty;
        }
        double sub = 0;
        for (Line l : c.lines.values()) sub += products.get(l.pid).unitPrice() * l.qty;
        if (base <= 0 || sub < d(cp, "MinimumOrder")) return 0;
        return round2(s(cp, "DiscountType").equals("P") ? base * d(cp, "Amount") / 100 : Math.min(d(cp, "Amount"), base));
    }

    /** Everything the cart, checkout and order screens show, computed from the cart's lines. */
    JsonObject totals(Req r, Cart c, User u) {
        double regular = 0, sub = 0, saleSaving = 0;
        JsonArray items = new JsonArray();
        Map<Integer, Integer> dealQty = new HashMap<>();
        for (Line l : c.lines.values()) {
            JsonObject deal = dealOf(l.pid);
            if (deal != null) dealQty.merge(i(deal, "GroupId"), l.qty, Integer::sum);
        }
        double dealDiscount = 0;
        for (Line l : c.lines.values()) {
            Product p = products.get(l.pid);
            double unit = p.unitPrice();
            double lineRegular = p.price * l.qty, lineTotal = unit * l.qty;
            JsonObject deal = dealOf(l.pid);
            String dealMsg = null;
            if (deal != null) {
                int have = dealQty.get(i(deal, "GroupId"));
                if (have >= i(deal, "MinQuantity")) {
                    double off = round2(lineTotal * i(deal, "DiscountPercent") / 100.0);
                    dealDiscount += off;
                    lineTotal -= off;
                    dealMsg = s(deal, "GroupName").replace("See ", "") + ": " + i(deal, "DiscountPercent") + "% off applied";
                } else {
                    dealMsg = "Add " + (i(deal, "MinQuantity") - have) + " more from " + s(deal, "GroupName").replace("See ", "") + " to save " + i(deal, "DiscountPercent") + "%";
                }
            }
            regular += lineRegular;
            sub += lineTotal;
            saleSaving += lineRegular - unit * l.qty;
            JsonObject it = productJson(r, p, null);
            Req.merge(it, o("CartItemId", l.itemId, "CartId", c.id, "Quantity", l.qty, "QuantityOrdered", l.asked,
                    "ItemTotal", lineRegular, "ItemTotalDisplay", money(lineRegular),
                    "FinalPrice", unit, "FinalPriceDisplay", money(unit),
                    "FinalItemTotal", lineTotal, "FinalItemTotalDisplay", money(lineTotal),
                    "ItemPrice", unit, "ItemTotalSaving", String.valueOf(round2(lineRegular - lineTotal)),
                    "ItemTotalSavingDisplay", lineRegular - lineTotal > 0.004 ? money(lineRegular - lineTotal) : "",
                    "TaxRate", d(store, "TaxRate"), "BrandedBy", p.brand, "ManufacturedBy", p.manufacturer,
                    "UserId", c.userId, "StoreId", i(store, "StoreId"), "AppId", appId, "Pack", 1,
                    "DealInventoryMessage", dealMsg, "TextType", "", "CountryId", p.countryId, "RegionId", p.regionId,
                    "ListCharge", new JsonArray(), "ListDiscount", new JsonArray()));
            flag(it, "DisableShipping", !store.get("IsShipping").getAsBoolean());
            flag(it, "DisableShippingSize", false);
            flag(it, "DisableShippingCateogory", false);
            items.add(it);
        }
        sub = round2(sub);
        // coupon
        double couponOff = 0;
        c.couponRemark = "";
        if (c.coupon.equals("#APPLYBESTCOUPON")) {
            String best = "";
            for (JsonObject cp : seedList("Coupons")) {
                double v = couponValue(cp, c);
                if (v > couponOff) { couponOff = v; best = s(cp, "CouponCode"); }
            }
            c.coupon = best;
            if (best.isEmpty()) c.couponRemark = "No coupon applies to this cart yet.";
        } else if (!c.coupon.isEmpty()) {
            JsonObject cp = coupon(c.coupon);
            if (cp == null) {
                c.couponRemark = "Coupon code " + c.coupon + " is not valid.";
                c.coupon = "";
            } else if ((couponOff = couponValue(cp, c)) == 0) {
                c.couponRemark = s(cp, "CouponTitle") + ": this cart does not qualify.";
                c.coupon = "";
            }
        }
        JsonArray discounts = new JsonArray();
        if (saleSaving > 0.004) discounts.add(o("DiscountId", 1, "DiscountTitle", "Sale savings", "DiscountType", "S", "DiscountAmount", saleSaving, "DiscountAmountDisplay", money(saleSaving), "StoreId", i(store, "StoreId"), "DiscountDescription", "Sale prices"));
        if (dealDiscount > 0.004) discounts.add(o("DiscountId", DISCOUNT_DEAL, "DiscountTitle", "Deal savings", "DiscountType", "D", "DiscountAmount", dealDiscount, "DiscountAmountDisplay", money(dealDiscount), "StoreId", i(store, "StoreId"), "DiscountDescription", "Mix and match"));
        if (couponOff > 0) discounts.add(o("DiscountId", DISCOUNT_COUPON, "DiscountTitle", "Coupon " + c.coupon, "DiscountType", "C", "DiscountAmount", couponOff, "DiscountAmountDisplay", money(couponOff), "StoreId", i(store, "StoreId"), "DiscountDescription", s(coupon(c.coupon), "CouponTitle")));
        double afterDiscount = round2(Math.max(0, sub - couponOff));
        // charges
        JsonArray charges = new JsonArray();
        double chargeSum = 0;
        if (!c.lines.isEmpty()) {
            double bag = d(store, "BagFee");
            charges.add(charge(CHARGE_BAG, "Bag Fee", "F", bag));
            chargeSum += bag;
            if (c.orderTypeId == 2) {
                double fee = sub >= d(store, "FreeDeliveryOver") ? 0 : d(store, "DeliveryCharge");
                charges.add(charge(CHARGE_DELIVERY, "Delivery Fee", "F", fee));
                chargeSum += fee;
            }
        }
        double tax = round2(afterDiscount * d(store, "TaxRate") / 100.0);
        if (!c.lines.isEmpty()) charges.add(charge(CHARGE_TAX, "Tax", "F", tax));
        double beforeTip = round2(afterDiscount + tax + chargeSum);
        JsonArray tips = new JsonArray();
        double tip = 0;
        if (c.orderTypeId == 2 && !c.lines.isEmpty()) {
            int defaultPct = 15;
            if (c.tip < 0) c.tip = round2(afterDiscount * defaultPct / 100.0);
            tip = round2(c.tip);
            for (JsonElement pe : seed.getAsJsonArray("Tips")) {
                int pct = pe.getAsInt();
                double amt = round2(afterDiscount * pct / 100.0);
                double withTip = round2(beforeTip + amt);
                double credit = creditFor(u, withTip, c);
                tips.add(o("Percentage", pct, "TipAmount", amt, "TipAmountDisplay", money(amt), "IsDeafault", Math.abs(amt - tip) < 0.005,
                        "OrderTotalwithTip", withTip, "OrderTotalwithTipDisplay", money(withTip),
                        "OrderTotalwithTipandReward", round2(withTip - credit), "OrderTotalwithTipandRewardDisplay", money(withTip - credit),
                        "OrderTotalwithAuthNetExtraAmount", withTip, "OrderTotalwithAuthNetExtraAmountDisplay", money(withTip),
                        "OrderTotalWithRewardAndAuthNetExtraAmount", round2(withTip - credit), "OrderTotalWithRewardAndAuthNetExtraAmountDisplay", money(withTip - credit)));
            }
            charges.add(charge(CHARGE_TIP, "Driver Tip", "T", tip));
        } else {
            c.tip = -1;
        }
        double total = round2(beforeTip + tip);
        double credit = creditFor(u, total, c);
        double withCredit = round2(total - (c.useCredit ? credit : 0));
        double savings = round2(saleSaving + dealDiscount + couponOff);
        JsonObject t = o("ListCartItem", items, "ListCharge", charges, "ListDiscount", discounts, "ListTipForDriver", tips,
                "SubTotal", sub, "SubTotalDisplay", money(sub), "SubTotalAfterDsicount", afterDiscount, "SubTotalAfterDiscountDisplay", money(afterDiscount),
                "Tax", tax, "TaxDisplay", money(tax), "TaxRate", d(store, "TaxRate"),
                "TotalCharges", round2(chargeSum + tax + tip), "TotalChargesDisplay", money(chargeSum + tax + tip),
                "TotalSavings", savings, "TotalSavingsDisplay", money(savings), "OnSaleSaving", round2(saleSaving), "OnSaleSavingDisplay", money(saleSaving),
                "ClubSaving", "0", "ClubSavingDisplay", money(0),
                "CouponDiscount", couponOff, "CouponDiscountDisplay", money(couponOff), "CouponCode", c.coupon, "CouponRemark", c.couponRemark,
                "TotalAdditonalDiscount", String.valueOf(round2(dealDiscount)), "TotalAdditonalDiscountDisplay", money(dealDiscount),
                "TipForDriver", tip, "DeliveryCharges", String.valueOf(c.orderTypeId == 2 ? chargeSum - d(store, "BagFee") : 0),
                "TotalValue", total, "TotalValueDisplay", money(total),
                "OrderRewardCredit", credit, "OrderRewardCreditDisplay", money(credit),
                "OrderTotalWithCredit", round2(total - credit), "OrderTotalWithCreditDisplay", money(total - credit),
                "OrderTotalWithAuthNetExtraAmount", total, "OrderTotalWithAuthNetExtraAmountDisplay", money(total),
                "OrderTotalWithRewardAndAuthNetExtraAmount", round2(total - credit), "OrderTotalWithRewardAndAuthNetExtraAmountDisplay", money(total - credit),
                "AmountDue", withCredit, "AmountDueDisplay", money(withCredit));
        return t;
    }

    static JsonObject charge(int id, String title, String type, double amount) {
        return o("ChargeId", id, "ChargeTitle", title, "ChargeType", type, "ChargeAmount", amount, "ChargeAmountDisplay", money(amount),
                "ChargeFlat", (int) Math.round(amount), "ChargePercentage", 0);
    }

    double creditFor(User u, double total, Cart c) {
        return u == null ? 0 : round2(Math.min(u.storeCredit, total));
    }

    // ---- orders and points ---------------------------------------------------------------

    static final String[] STATUS = {"", "Order Received", "Preparing", "Ready", "Completed", "Cancelled"};
    static final String[] STATUS_COLOR = {"", "#1E5A7B", "#E0A100", "#2E8B57", "#555555", "#B22222"};

    /** The store moves an order on one status per orderStepSeconds, up to Ready, then Completed once picked up. */
    int statusOf(Order o) {
        if (o.statusId >= 4) return o.statusId;
        long steps = orderStepSeconds <= 0 ? 3 : (System.currentTimeMillis() - o.placedMillis) / 1000L / orderStepSeconds;
        int s = (int) Math.min(3, 1 + steps);
        if (o.imHere && s == 3 && steps >= 3) return 4;
        return s;
    }

    String readyLabel(Order o) {
        if (o.orderTypeId == 2) return "Out for Delivery";
        if (o.orderTypeId == 3) return "Shipped";
        return "Ready for Pickup";
    }

    /** Points needed for a challenge's count of the user's activity. */
    int progress(User u, String kind) {
        switch (kind) {
            case "orders": return u.orders;
            case "reviews": return u.reviews;
            default: return u.invites;
        }
    }

    /** Awards challenge points that the user's activity has just earned. */
    void checkChallenges(User u) {
        for (JsonObject ch : seedList("Challenges")) {
            int id = i(ch, "ChallengeId");
            if (!u.completedChallenges.contains(id) && progress(u, s(ch, "Kind")) >= i(ch, "Target")) {
                u.completedChallenges.add(id);
                addPoints(u, i(ch, "Points"), "Challenge completed: " + s(ch, "Title"));
            }
        }
    }

    void addPoints(User u, int pts, String why) {
        u.points += pts;
        u.feed.add(0, o("FeedId", newId(), "Points", pts, "PointsDisplay", (pts >= 0 ? "+" : "") + pts + " pts", "Title", why, "Date", now()));
    }

    int monthPoints(User u) {
        int n = 0;
        String mm = LocalDate.now().format(DateTimeFormatter.ofPattern("MM")), yyyy = String.valueOf(LocalDate.now().getYear());
        for (JsonObject f : u.feed) {
            String d = s(f, "Date");
            if (d.startsWith(mm + "/") && d.substring(6, 10).equals(yyyy)) n += i(f, "Points");
        }
        return Math.max(0, n);
    }

    JsonObject club(int points, boolean next) {
        List<JsonObject> clubs = seedList("RewardClubs");
        clubs.sort(Comparator.comparingInt(c -> i(c, "MinPoints")));
        JsonObject cur = clubs.get(0), nxt = null;
        for (JsonObject c : clubs) {
            if (points >= i(c, "MinPoints")) cur = c;
            else if (nxt == null) nxt = c;
        }
        return next ? nxt : cur;
    }
}
