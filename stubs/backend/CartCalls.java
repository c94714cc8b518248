// Stand-in for the shop backend the app talks to (no such server can be had here): the cart and
// order calls of the backend stand-in (cart lines and totals, coupons, store credit, checkout,
// orders with cancel and reorder, curbside "I'm here", app review).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Req.money;
import static backend.Req.o;
import static backend.Req.round2;
import static backend.Shop.b;
import static backend.Shop.d;
import static backend.Shop.fail;
import static backend.Shop.flag;
import static backend.Shop.i;
import static backend.Shop.ok;
import static backend.Shop.s;

final class CartCalls {
    private final Shop shop;

    private CartCalls(Shop shop) {
        this.shop = shop;
    }

    static void register(Shop shop, Map<String, BackendServer.Handler> routes) {
        CartCalls c = new CartCalls(shop);
        routes.put("Cart/CartAddItem", c::add);
        routes.put("Cart/CartRemoveItem", c::remove);
        routes.put("Cart/CartGetDetail", c::detail);
        routes.put("Cart/CartUpdate", c::update);
        routes.put("cart/CartStoreCreditAccess", c::storeCredit);
        routes.put("BCGateway/BCGateWay_CheckOutCart", c::checkout);
        routes.put("Cart/UpdateAppReview", c::appReview);
        routes.put("Order/OrderGetList", c::orders);
        routes.put("Order/OrderCancel", c::cancel);
        routes.put("Cart/ReOrderCart", c::reorder);
        routes.put("Order/CurbsideOrderList", c::curbsideReady);
        routes.put("Order/CustomerIamHereRequest", c::imHere);
    }

    // ---- the cart reply ------------------------------------------------------------------

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    /** Pickup or delivery slots for today (those not yet begun) and the next two days. */
    private JsonArray slots() {
        JsonArray out = new JsonArray();
        DateTimeFormatter t = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        for (int day = 0; day < 3; day++) {
            LocalDate date = LocalDate.now().plusDays(day);
            for (JsonElement e : shop.seed.getAsJsonArray("Slots")) {
                String slot = e.getAsString();
                LocalTime start = LocalTime.parse(slot.substring(0, slot.indexOf(" - ")), t);
                if (day == 0 && !LocalTime.now().isBefore(start)) continue;
                String end = slot.substring(slot.indexOf(" - ") + 3);
                out.add(o("DoPDate", date.format(DAY), "DoPSlot", slot, "Service_optionId", (long) (day * 100 + out.size() + 1),
                        "DSDopStartDate", date + "T" + start, "DSDopEndDate", date + "T" + LocalTime.parse(end, t)));
            }
        }
        return out;
    }

    private Shop.Address address(Shop.User u, int id) {
        if (u == null) return null;
        for (Shop.Address a : u.addresses) if (a.id == id) return a;
        return null;
    }

    /** The whole cart as the cart and checkout screens read it. */
    JsonObject cartJson(Req r, Shop.Cart c, Shop.Who w) {
        Shop.User u = w.user;
        JsonObject res = shop.totals(r, c, u);
        JsonArray slots = slots();
        if (!c.dopDate.isEmpty()) {
            boolean still = false;
            for (JsonElement e : slots) still |= s(e.getAsJsonObject(), "DoPDate").equals(c.dopDate) && s(e.getAsJsonObject(), "DoPSlot").equals(c.dopSlot);
            if (!still) { c.dopDate = ""; c.dopSlot = ""; }
        }
        Shop.Address a = address(u, c.addressId);
        JsonObject addr;
        if (a == null) {
            addr = o("AddressId", 0, "AddressName", "", "FirstName", u == null ? "" : u.first, "LastName", u == null ? "" : u.last,
                    "Address1", "", "Address2", "", "City", "", "State", "", "Zip", "", "ContactNo", u == null ? "" : u.phone,
                    "Remark", "", "SuggestedAddress1", "", "SuggestedAddress2", "");
            addr.addProperty("Default", false);
        } else {
            addr = o("AddressId", a.id, "AddressName", a.name, "FirstName", a.first, "LastName", a.last, "Address1", a.line1,
                    "Address2", a.line2, "City", a.city, "State", a.state, "Zip", a.zip, "ContactNo", a.phone,
                    "Remark", remark(a), "SuggestedAddress1", a.line1, "SuggestedAddress2", a.line2);
            addr.addProperty("Default", a.isDefault);
        }
        String profileRemark = u == null ? "Please sign in to place an order." : u.phone.isEmpty() ? "Add your phone number to your profile to place an order." : "";
        JsonObject profile = o("FirstName", u == null ? "" : u.first, "LastName", u == null ? "" : u.last,
                "Name", u == null ? "" : u.fullName(), "ContactNo", u == null ? "" : u.phone, "EmailId", u == null ? "" : u.email, "Remark", profileRemark);
        Shop.Card card = null;
        if (u != null) for (Shop.Card x : u.cards) if (card == null || x.isDefault) card = x;
        JsonObject pay = o("PaymentTypeId", c.paymentTypeId, "PaymentAccountID", card == null ? "" : card.accountId,
                "PaymentBrand", card == null ? "" : card.brand, "TruncatedCardNumber", card == null ? "" : "XXXX" + card.last4);
        JsonObject some = o("SomeOnePickUpFirstName", c.someFirst, "SomeOnePickUpLastName", c.someLast, "SomeOnePickUpContactNo", c.somePhone);
        JsonObject dsp = o("DeliverySolutionRemark", "", "DeliverySolutionAmount", 0.0, "ProviderName", "");
        Shop.Line last = null;
        for (Shop.Line l : c.lines.values()) last = l;
        int count = 0;
        for (Shop.Line l : c.lines.values()) count += l.qty;
        JsonObject st = shop.store;
        Req.merge(res, o("CartId", c.id, "UserId", u == null ? 0 : u.id, "SessionId", r.str("SessionId"), "StoreId", i(st, "StoreId"),
                "AppId", shop.appId, "DeviceId", r.str("DeviceId"), "DeviceType", "A", "CartItemCount", count,
                "OrderTypeId", c.orderTypeId, "AddressId", a == null ? 0 : a.id, "Address", addr,
                "PaymentTypeId", c.paymentTypeId, "CartPaymentItemUser", pay, "ProfileInCart", profile,
                "DoPDate", c.dopDate, "DoPTimeSlot", c.dopSlot, "ListDoPTimeSlot", c.orderTypeId == 3 ? new JsonArray() : slots,
                "ListFedexDopTimeSlot", new JsonArray(), "ListShippingService", new JsonArray(), "CustomerDeliveryProvider", c.provider,
                "CartDeliverySolution", dsp, "CartSomeOnePickUp", some, "GiftNotes", c.giftNotes, "DeliveryInstruction", c.instructions,
                "StoreCouponType", b(st, "IsCouponAvailable") ? "E" : "", "Remark", cartRemark(c, u),
                "Wineincludesize", "", "Liquorincludesize", "", "ListSuggestedAddress", new JsonArray(), "SuggestedAddressCount", 0,
                "PID", last == null ? 0 : last.pid, "PId", last == null ? 0 : last.pid, "Quantity", last == null ? 0 : last.qty,
                "IsCheckOutCalculate", r.str("IsCheckOutCalculate")));
        flag(res, "SomeOneElsePickup", c.someoneElse);
        flag(res, "CurbSidePickUp", c.curbside);
        flag(res, "StoreCreditUtilize", c.useCredit);
        res.addProperty("IsStoreReward", u != null && u.storeCredit > 0);
        flag(res, "DeliverySolution", false);
        flag(res, "DontCallCartDetail", false);
        flag(res, "IssuggestedAddress", false);
        flag(res, "ShippingBeerEnabled", b(st, "IsShipping"));
        flag(res, "ShippingWineEnabled", b(st, "IsShipping"));
        flag(res, "ShippingLiquorEnabled", b(st, "IsShipping"));
        flag(res, "ShippingMixersEnabled", b(st, "IsShipping"));
        flag(res, "Gift", c.isGift);
        return res;
    }

    private String remark(Shop.Address a) {
        for (JsonElement z : shop.store.getAsJsonArray("DeliveryZips")) if (z.getAsString().equals(a.zip)) return "";
        return "Sorry, we do not deliver to " + a.zip + " yet.";
    }

    private String cartRemark(Shop.Cart c, Shop.User u) {
        if (c.orderTypeId == 2 && !shop.store.get("IsDelivery").getAsBoolean()) return "Delivery is not available from this store.";
        for (Shop.Line l : c.lines.values()) {
            Shop.Product p = shop.products.get(l.pid);
            if (p.bottleLimit > 0 && l.qty >= p.bottleLimit) return p.name + " is limited to " + p.bottleLimit + " per order.";
        }
        return "";
    }

    private JsonObject reply(Req r, Shop.Cart c, Shop.Who w, String error, String success) {
        JsonObject res = cartJson(r, c, w);
        // a line that the last request asked about, even if it has just gone from the cart
        int pid = r.num("PId", "PID", "Pid", "ProductId");
        if (pid != 0) {
            Shop.Line l = c.lines.get(pid);
            res.addProperty("PID", pid);
            res.addProperty("PId", pid);
            res.addProperty("Quantity", l == null ? 0 : l.qty);
        }
        return Shop.status(res, error, success);
    }

    // ---- cart lines ----------------------------------------------------------------------

    /**
     * The cart a request means: the caller's own; or, for the cart posted back whole without who
     * is asking, the cart with its CartId (whose owner the reply is then computed for).
     */
    private Shop.Cart cartFor(Req r, Shop.Who w) {
        int id = r.num("CartId");
        if (id != 0) {
            for (Shop.Cart c : shop.carts.values()) {
                if (c.id != id) continue;
                if (c.key.equals(w.key)) return c;
                if (!r.has("UserId") && !r.has("SessionId")) {
                    w.user = c.userId > 0 ? shop.users.get(c.userId) : null;
                    w.key = c.key;
                    return c;
                }
            }
        }
        return shop.cart(w);
    }

    /** Sets the product's line to the asked quantity (add from a list asks for 1; the detail screen asks for its count). */
    Object add(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.Cart c = cartFor(r, w);
        int pid = r.num("PId", "PID", "Pid", "ProductId");
        Shop.Product p = shop.products.get(pid);
        if (p == null) return reply(r, c, w, "This product is no longer available.", "");
        int want = r.has("Quantity") ? r.num("Quantity") : 1;
        if (want <= 0) want = 1;
        if (p.stock <= 0) return reply(r, c, w, p.name + " is out of stock.", "");
        if (want > p.stock) return reply(r, c, w, "Total available quantity is " + p.stock, "");
        if (p.bottleLimit > 0 && want > p.bottleLimit) return reply(r, c, w, p.name + " is limited to " + p.bottleLimit + " per order.", "");
        Shop.Line l = c.lines.get(pid);
        if (l == null) {
            l = new Shop.Line();
            l.itemId = shop.newId();
            l.pid = pid;
            c.lines.put(pid, l);
        }
        l.qty = l.asked = want;
        return reply(r, c, w, "", p.name + " is in your cart.");
    }

    Object remove(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.Cart c = cartFor(r, w);
        int pid = r.num("PId", "PID", "Pid", "ProductId");
        int itemId = r.num("CartItemId");
        Shop.Line gone = c.lines.remove(pid);
        if (gone == null && itemId != 0) c.lines.values().removeIf(l -> l.itemId == itemId);
        Shop.Product p = shop.products.get(pid);
        return reply(r, c, w, "", (p == null ? "The item" : p.name) + " has been removed from your cart.");
    }

    /** Brings each line in line with stock: a line is cut to what is left, and goes when none is. */
    private void restock(Shop.Cart c) {
        c.lines.values().removeIf(l -> l.qty <= 0);
    }

    Object detail(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.Cart c = cartFor(r, w);
        for (Shop.Line l : c.lines.values()) {
            Shop.Product p = shop.products.get(l.pid);
            l.asked = l.qty;
            l.qty = Math.min(l.qty, p.stock);
        }
        if (r.has("OrderTypeId") && r.num("OrderTypeId") > 0) c.orderTypeId = r.num("OrderTypeId");
        JsonObject res = reply(r, c, w, "", "");
        restock(c);
        return res;
    }

    /** The cart posted back whole: quantities (QuantityOrdered), order type, address, tip, coupon, slot, payment and pickup details. */
    Object update(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.Cart c = cartFor(r, w);
        JsonArray items = r.arr("ListCartItem");
        if (items.size() > 0 || r.has("ListCartItem")) {
            List<Integer> seen = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                int pid = (int) Req.dbl(it, "PID", "PId", "Pid", "ProductId");
                Shop.Product p = shop.products.get(pid);
                if (p == null) continue;
                seen.add(pid);
                int asked = (int) Req.dbl(it, Req.find(it, "QuantityOrdered") != null ? "QuantityOrdered" : "Quantity");
                Shop.Line l = c.lines.get(pid);
                if (l == null) {
                    if (asked <= 0) continue;
                    l = new Shop.Line();
                    l.itemId = shop.newId();
                    l.pid = pid;
                    c.lines.put(pid, l);
                }
                l.asked = asked;
                l.qty = Math.max(0, Math.min(asked, p.stock));
                if (p.bottleLimit > 0) l.qty = Math.min(l.qty, p.bottleLimit);
                if (asked <= 0) c.lines.remove(pid);
            }
            c.lines.keySet().removeIf(pid -> !seen.contains(pid));
        }
        if (r.num("OrderTypeId") > 0) c.orderTypeId = r.num("OrderTypeId");
        if (r.has("AddressId")) c.addressId = r.num("AddressId");
        if (r.has("TipForDriver")) c.tip = r.dbl("TipForDriver") < 0 ? -1 : r.dbl("TipForDriver");
        if (r.has("CouponCode")) c.coupon = r.str("CouponCode");
        if (r.has("DoPDate")) c.dopDate = r.str("DoPDate");
        if (r.has("DoPTimeSlot")) c.dopSlot = r.str("DoPTimeSlot");
        if (r.has("CustomerDeliveryProvider")) c.provider = r.str("CustomerDeliveryProvider");
        if (r.has("GiftNotes")) c.giftNotes = r.str("GiftNotes");
        if (r.has("DeliveryInstruction")) c.instructions = r.str("DeliveryInstruction");
        int pay = r.has("PaymentTypeId") ? r.num("PaymentTypeId") : (int) Req.dbl(r.obj("CartPaymentItemUser"), "PaymentTypeId");
        if (r.has("PaymentTypeId") || r.has("CartPaymentItemUser")) c.paymentTypeId = pay;
        if (r.has("CurbSidePickUp", "IsCurbSidePickUp")) c.curbside = r.bool("CurbSidePickUp", "IsCurbSidePickUp");
        if (r.has("SomeOneElsePickup", "IsSomeOneElsePickup")) c.someoneElse = r.bool("SomeOneElsePickup", "IsSomeOneElsePickup");
        if (r.has("StoreCreditUtilize", "IsStoreCreditUtilize")) c.useCredit = r.bool("StoreCreditUtilize", "IsStoreCreditUtilize");
        if (r.has("Gift", "IsGift")) c.isGift = r.bool("Gift", "IsGift");
        JsonObject some = r.obj("CartSomeOnePickUp");
        if (some.size() > 0) {
            c.someFirst = Req.str(some, "SomeOnePickUpFirstName");
            c.someLast = Req.str(some, "SomeOnePickUpLastName");
            c.somePhone = Req.str(some, "SomeOnePickUpContactNo").replaceAll("[^0-9]", "");
        }
        if (c.orderTypeId != 1) c.curbside = false;
        JsonObject res = reply(r, c, w, "", c.couponRemark.isEmpty() ? "Your cart has been updated." : "");
        restock(c);
        return res;
    }

    /** The reply is the request's own shape (a LoginRequest) with the setting as now stored. */
    Object storeCredit(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail(Shop.SIGN_IN);
        Shop.Cart c = cartFor(r, w);
        boolean on = r.bool("StoreCreditUtilize", "IsStoreCreditUtilize");
        if (on && w.user.storeCredit <= 0) return Shop.status(r.body.deepCopy(), "You have no store credit to use.", "");
        c.useCredit = on;
        JsonObject res = r.body.deepCopy();
        res.addProperty("StoreCreditUtilize", on);
        res.addProperty("IsStoreCreditUtilize", on);
        res.addProperty("CartId", c.id);
        res.addProperty("StoreCredit", w.user.storeCredit);
        JsonObject t = shop.totals(r, c, w.user);
        res.add("OrderTotalWithCredit", t.get("OrderTotalWithCredit"));
        res.add("OrderTotalWithCreditDisplay", t.get("OrderTotalWithCreditDisplay"));
        return Shop.status(res, "", on ? "Store credit will be used for this order." : "Store credit will not be used.");
    }

    // ---- checkout ------------------------------------------------------------------------

    Object checkout(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.User u = w.user;
        if (u == null) return fail("Please sign in to place an order.");
        Shop.Cart c = cartFor(r, w);
        if (c.lines.isEmpty()) return fail("Your cart is empty.");
        for (Shop.Line l : c.lines.values()) {
            Shop.Product p = shop.products.get(l.pid);
            if (l.qty > p.stock) return fail("Only " + p.stock + " of " + p.name + " " + (p.stock == 1 ? "is" : "are") + " left. Please update your cart.");
        }
        if (c.orderTypeId == 1 && !shop.store.get("IsPickUp").getAsBoolean()) return fail("Pickup is not available from this store.");
        Shop.Address a = address(u, c.addressId);
        if (c.orderTypeId == 2) {
            if (a == null) return fail("Select address to place order");
            if (!remark(a).isEmpty()) return fail(remark(a));
        }
        if (c.orderTypeId == 3) return fail("Shipping service is currently not available. Please try again later.");
        if (u.phone.isEmpty()) return fail("Update Profile to place order");
        if (c.orderTypeId != 3 && shop.store.get("IsPickSlotsEnable").getAsBoolean() && c.dopDate.isEmpty()) {
            JsonArray sl = slots();
            if (sl.size() == 0) return fail(c.orderTypeId == 1 ? "Currently closed for pickup." : "Currently closed for delivery.");
            c.dopDate = s(sl.get(0).getAsJsonObject(), "DoPDate");
            c.dopSlot = s(sl.get(0).getAsJsonObject(), "DoPSlot");
        }
        if (c.someoneElse && c.orderTypeId == 1 && (c.someFirst.isEmpty() || c.someLast.isEmpty() || c.somePhone.isEmpty())) {
            return fail("Please enter the name and phone number of the person picking up.");
        }
        int payType = c.paymentTypeId;
        String label;
        Shop.Card card = null;
        if (payType == 1 || payType == 7) {
            String ref = r.str("ProfileReferenceId", "PaymentAccountID");
            for (Shop.Card x : u.cards) if (x.accountId.equals(ref) || (ref.isEmpty() && x.isDefault)) card = x;
            if (card == null) return fail("Please select card");
            if (payType == 1 && !r.str("CardCode", "CVVNo").matches("\\d{3,4}")) return fail("Please enter CVV");
            label = card.brand + " ending in " + card.last4;
        } else if (payType == 2) {
            if (c.orderTypeId != 1) return fail("Pay at store is only for pickup orders.");
            label = "Pay at Store";
        } else if (payType == 3) {
            if (c.orderTypeId != 2) return fail("Pay on delivery is only for delivery orders.");
            label = "Pay on Delivery";
        } else {
            return fail("Add payment method to place order");
        }
        JsonObject t = shop.totals(r, c, u);
        double total = t.get("TotalValue").getAsDouble();
        double credit = c.useCredit ? Math.min(u.storeCredit, total) : 0;
        Shop.Order o = new Shop.Order();
        o.id = shop.newId();
        o.orderNo = "GC" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + o.id;
        o.userId = u.id;
        o.orderTypeId = c.orderTypeId;
        o.curbside = c.curbside && c.orderTypeId == 1;
        o.placedAt = Shop.now();
        o.placedMillis = System.currentTimeMillis();
        o.dopDate = c.dopDate;
        o.dopSlot = c.dopSlot;
        o.remarks = r.str("UserRemarks", "UserNote");
        o.isGift = r.bool("IsGift", "Gift");
        o.giftNotes = c.giftNotes;
        o.paymentLabel = label;
        o.cardLast4 = card == null ? "" : card.last4;
        o.totals = t;
        o.creditUsed = round2(credit);
        o.address = a == null ? null : accountsAddress(a);
        for (Shop.Line l : c.lines.values()) {
            o.lines.add(new int[]{l.pid, l.qty});
            shop.products.get(l.pid).stock -= l.qty;
            shop.products.get(l.pid).popularity += l.qty;
        }
        u.storeCredit = round2(u.storeCredit - credit);
        o.pointsEarned = (int) Math.floor(t.get("SubTotal").getAsDouble()) * shop.seed.get("PointsPerDollar").getAsInt();
        shop.orders.add(o);
        u.orders++;
        shop.addPoints(u, o.pointsEarned, "Order " + o.orderNo);
        shop.checkChallenges(u);
        c.lines.clear();
        c.coupon = "";
        c.useCredit = false;
        c.tip = -1;
        c.dopDate = c.dopSlot = c.giftNotes = c.instructions = "";
        c.someoneElse = false;
        c.isGift = false;
        JsonObject res = o("OrderId", o.id, "OrderNo", o.orderNo, "TotalValue", total, "TotalValueDisplay", money(total),
                "AmountCharged", round2(total - credit), "AmountChargedDisplay", money(total - credit), "PointsEarned", o.pointsEarned,
                "CartItemCount", 0, "IsShowAppReview", !u.appReviewed);
        return ok(res, "Thank you! Your order " + o.orderNo + " has been placed.");
    }

    private JsonObject accountsAddress(Shop.Address a) {
        return o("AddressId", a.id, "AddressName", a.name, "FirstName", a.first, "LastName", a.last, "Address1", a.line1, "Address2", a.line2,
                "City", a.city, "State", a.state, "Zip", a.zip, "ContactNo", a.phone, "Remark", "");
    }

    Object appReview(Req r) {
        Shop.Who w = shop.who(r);
        JsonObject res = r.body.deepCopy();
        if (!w.refused && w.user != null) w.user.appReviewed = r.has("IsAppReviewed", "AppReviewed") ? r.bool("IsAppReviewed", "AppReviewed") || w.user.appReviewed : true;
        if (!w.refused && w.user != null) res.addProperty("IsAppReviewed", w.user.appReviewed);
        return Shop.status(res, "", "Thanks!");
    }

    // ---- orders --------------------------------------------------------------------------

    private JsonObject orderJson(Req r, Shop.Order o) {
        int st = shop.statusOf(o);
        JsonObject t = o.totals;
        JsonArray items = new JsonArray();
        for (int[] l : o.lines) {
            Shop.Product p = shop.products.get(l[0]);
            JsonObject it = shop.productJson(r, p, null);
            double unit = p.unitPrice();
            Req.merge(it, o("Quantity", l[1], "QuantityOrdered", l[1], "FinalPrice", unit, "FinalPriceDisplay", money(unit),
                    "FinalItemTotal", unit * l[1], "FinalItemTotalDisplay", money(unit * l[1]), "ItemTotal", p.price * l[1],
                    "ItemTotalDisplay", money(p.price * l[1]), "BrandedBy", p.brand, "ManufacturedBy", p.manufacturer,
                    "ListCharge", new JsonArray(), "ListDiscount", new JsonArray()));
            for (JsonElement e : t.getAsJsonArray("ListCartItem")) {
                JsonObject was = e.getAsJsonObject();
                if (was.get("PID").getAsInt() == l[0]) Req.merge(it, o("FinalItemTotal", was.get("FinalItemTotal"), "FinalItemTotalDisplay", was.get("FinalItemTotalDisplay"),
                        "FinalPrice", was.get("FinalPrice"), "FinalPriceDisplay", was.get("FinalPriceDisplay"), "Price", was.get("Price"), "PriceDisplay", was.get("PriceDisplay")));
            }
            items.add(it);
        }
        JsonArray timeline = new JsonArray();
        int[] steps = st == 5 ? new int[]{1, 5} : new int[]{1, 2, 3, 4};
        int n = 0;
        for (int step : steps) {
            String label = step == 3 ? shop.readyLabel(o) : Shop.STATUS[step];
            JsonObject x = o("OrderStatusId", step, "OrderStatus", label, "StatusColor", Shop.STATUS_COLOR[step], "OrderId", o.id,
                    "SortNumber", ++n, "StatusImage", r.origin() + "/images/status" + step + ".png");
            x.addProperty("IsComplete", step <= st);
            timeline.add(x);
        }
        double total = t.get("TotalValue").getAsDouble();
        String label = st == 3 ? shop.readyLabel(o) : Shop.STATUS[st];
        JsonObject res = o("OrderId", String.valueOf(o.id), "OrderNo", o.orderNo, "OrderStatus", label, "OrderStatusId", st,
                "OrderStatusColor", Shop.STATUS_COLOR[st], "OrderStatusImage", r.origin() + "/images/status" + st + ".png",
                "OrderedDate", o.placedAt, "OrderTypeId", o.orderTypeId, "DoPDate", o.dopDate, "DoPTimeSlot", o.dopSlot,
                "ListOrderItem", items, "ListCharge", t.get("ListCharge"), "ListDiscount", t.get("ListDiscount"),
                "SubTotal", t.get("SubTotal"), "SubTotalDisplay", t.get("SubTotalDisplay"), "Tax", t.get("Tax"), "TaxDisplay", t.get("TaxDisplay"),
                "TotalValue", total, "TotalValueDisplay", money(total - o.creditUsed),
                "CouponCode", t.get("CouponCode"), "CouponDiscount", String.valueOf(t.get("CouponDiscount").getAsDouble()), "CouponDiscountDisplay", t.get("CouponDiscountDisplay"),
                "TotalSavings", String.valueOf(t.get("TotalSavings").getAsDouble()), "TotalSavingsDisplay", t.get("TotalSavingsDisplay"),
                "ClubSaving", "0", "ClubSavingDisplay", money(0), "OnSaleSaving", (int) Math.round(t.get("OnSaleSaving").getAsDouble()),
                "OnSaleSavingDisplay", t.get("OnSaleSavingDisplay"), "TotalAdditonalDiscount", t.get("TotalAdditonalDiscount"),
                "TotalAdditonalDiscountDisplay", t.get("TotalAdditonalDiscountDisplay"),
                "StoreCredit", (int) Math.round(o.creditUsed), "StoreCreditDisplay", money(o.creditUsed),
                "TotalCharges", t.get("TotalCharges"), "TotalChargesDisplay", t.get("TotalChargesDisplay"),
                "SubTotalAfterDsicount", t.get("SubTotalAfterDsicount"), "SubTotalAfterDiscountDisplay", t.get("SubTotalAfterDiscountDisplay"),
                "DeliveryCharges", t.get("DeliveryCharges"), "DeliveryChargesDisplay", money(Double.parseDouble(s(t, "DeliveryCharges"))),
                "TipForDriver", String.valueOf(t.get("TipForDriver").getAsDouble()), "UserNote", o.remarks, "StoreNote", st == 5 ? "Cancelled at your request." : "",
                "CustomerGiftNotes", o.giftNotes, "Address", o.address, "ListOrderDeliveryStatus", timeline,
                "PaymentInfo", o("PaymentType", o.paymentLabel, "PaymentMethod", o.paymentLabel, "CardNumber", o.cardLast4.isEmpty() ? "" : "XXXX" + o.cardLast4,
                        "AmountPaid", round2(total - o.creditUsed), "AmountPaidDisplay", money(total - o.creditUsed)),
                "CSReadyForPickupIcon", r.origin() + "/images/curbside-ready.png", "DeliverySolutionOrderId", "", "DeliverySolutionTrackingUrl", "",
                "PointsEarned", o.pointsEarned, "SortNumber", o.id, "ItemCount", o.lines.size());
        flag(res, "Cancellable", st < 3);
        flag(res, "CurbsidePickupOrder", o.curbside);
        flag(res, "CSIamHereOrder", o.curbside && st == 3 && !o.imHere);
        flag(res, "ImHereSubmitted", o.imHere);
        flag(res, "Gift", o.isGift);
        return res;
    }

    private List<Shop.Order> ordersOf(Shop.User u) {
        List<Shop.Order> mine = new ArrayList<>();
        for (int k = shop.orders.size() - 1; k >= 0; k--) if (shop.orders.get(k).userId == u.id) mine.add(shop.orders.get(k));
        return mine;
    }

    Object orders(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please sign in to see your orders.");
        List<Shop.Order> mine = ordersOf(w.user);
        int size = r.num("PageSize"), pageNo = Math.max(1, r.num("PageNumber"));
        JsonArray rows = new JsonArray();
        // The orders tab sorts each page by SortNumber, so it is the place in this newest-first list.
        for (int k = size <= 0 ? 0 : (pageNo - 1) * size; k < mine.size() && (size <= 0 || k < pageNo * size); k++) {
            JsonObject row = orderJson(r, mine.get(k));
            row.addProperty("SortNumber", k + 1);
            rows.add(row);
        }
        return ok(o("ListOrder", rows, "OrderCount", mine.size(), "PageNumber", pageNo, "PageSize", size, "UserId", w.user.id,
                "StoreId", i(shop.store, "StoreId"), "AppId", shop.appId, "SessionId", r.str("SessionId"), "AdsList", new JsonArray(),
                "Response", o("ErrorMessage", "", "SuccessMessage", "", "Status", "Success")), "");
    }

    private Shop.Order order(Req r, Shop.User u) {
        String id = r.str("OrderId", "OrderID", "OrderNo");
        for (Shop.Order o : shop.orders) if (o.userId == u.id && (String.valueOf(o.id).equals(id) || o.orderNo.equalsIgnoreCase(id))) return o;
        return null;
    }

    Object cancel(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please sign in to manage your orders.");
        Shop.Order o = order(r, w.user);
        if (o == null) return fail("That order was not found.");
        int st = shop.statusOf(o);
        if (st == 5) return fail("Order " + o.orderNo + " is already cancelled.");
        if (st >= 3) return fail("Order " + o.orderNo + " is already " + (st == 3 ? shop.readyLabel(o).toLowerCase(Locale.US) : "completed") + " and can no longer be cancelled.");
        o.statusId = 5;
        for (int[] l : o.lines) shop.products.get(l[0]).stock += l[1];
        w.user.storeCredit = round2(w.user.storeCredit + o.creditUsed);
        w.user.orders = Math.max(0, w.user.orders - 1);
        shop.addPoints(w.user, -o.pointsEarned, "Order " + o.orderNo + " cancelled");
        return ok(o("OrderId", String.valueOf(o.id), "OrderNo", o.orderNo, "OrderStatus", Shop.STATUS[5], "OrderStatusId", 5,
                "RefundedCredit", o.creditUsed), "Order " + o.orderNo + " has been cancelled.");
    }

    Object reorder(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please sign in to reorder.");
        Shop.Order o = order(r, w.user);
        if (o == null) return fail("That order was not found.");
        Shop.Cart c = shop.cart(w);
        List<String> short_ = new ArrayList<>();
        int added = 0;
        for (int[] l : o.lines) {
            Shop.Product p = shop.products.get(l[0]);
            Shop.Line line = c.lines.get(p.pid);
            int have = line == null ? 0 : line.qty;
            int want = Math.min(have + l[1], p.stock);
            if (want < have + l[1]) short_.add(p.name);
            if (want <= have) continue;
            if (line == null) {
                line = new Shop.Line();
                line.itemId = shop.newId();
                line.pid = p.pid;
                c.lines.put(p.pid, line);
            }
            line.qty = line.asked = want;
            added++;
        }
        JsonObject res = cartJson(r, c, w);
        res.addProperty("OrderId", String.valueOf(o.id));
        String remark = short_.isEmpty() ? "" : "Not enough stock for: " + String.join(", ", short_) + ".";
        res.addProperty("Remark", remark);
        if (added == 0) return Shop.status(res, "None of the items from order " + o.orderNo + " are in stock.", "");
        return Shop.status(res, "", "Items from order " + o.orderNo + " are in your cart." + (remark.isEmpty() ? "" : " " + remark));
    }

    Object curbsideReady(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail("Please sign in to see your orders.");
        JsonArray rows = new JsonArray();
        int pickups = 0;
        for (Shop.Order o : w.user == null ? new ArrayList<Shop.Order>() : ordersOf(w.user)) {
            int st = shop.statusOf(o);
            if (o.orderTypeId == 1 && st == 3) pickups++;
            if (o.curbside && st == 3 && !o.imHere) rows.add(orderJson(r, o));
        }
        return ok(o("CSOrderList", rows, "PickupOrderCount", pickups, "AdUrl", rows.size() > 0 ? r.origin() + "/images/curbside-ready.png" : ""), "");
    }

    /** The reply is the request's own shape (ImhereRequest), with what the store now knows. */
    Object imHere(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please sign in to manage your orders.");
        Shop.Order o = order(r, w.user);
        JsonObject res = r.body.deepCopy();
        if (o == null) return Shop.status(res, "That order was not found.", "");
        if (!o.curbside) return Shop.status(res, "Order " + o.orderNo + " is not a curbside order.", "");
        if (shop.statusOf(o) != 3) return Shop.status(res, "Order " + o.orderNo + " is not ready for pickup yet.", "");
        o.imHere = true;
        res.addProperty("OrderId", o.id);
        res.addProperty("OrderNo", o.orderNo);
        res.addProperty("IsImHereSubmitted", true);
        return Shop.status(res, "", "Thanks! We are bringing order " + o.orderNo + " out to you.");
    }
}
