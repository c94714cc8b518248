// Stand-in for the shop backend the app talks to (no such server can be had here): the account
// calls of the backend stand-in (sign-up, sign-in, sessions, profile and picture, addresses,
// payment cards with their set-up page, rewards, referrals, loyalty cards, notifications, the
// Specs/Key Club calls).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.Req.money;
import static backend.Req.o;
import static backend.Shop.fail;
import static backend.Shop.flag;
import static backend.Shop.i;
import static backend.Shop.ok;
import static backend.Shop.s;

final class AccountCalls {
    private final Shop shop;

    private AccountCalls(Shop shop) {
        this.shop = shop;
    }

    /** Address calls come through @Url: these are the paths this server answers. */
    static final String ADDRESS_INSERT = "Customer/CustomerAddressInsert";
    static final String ADDRESS_UPDATE = "Customer/CustomerAddressUpdate";
    static final String ADDRESS_DELETE = "Customer/CustomerAddressDelete";

    static void register(Shop shop, Map<String, BackendServer.Handler> routes) {
        AccountCalls a = new AccountCalls(shop);
        routes.put("Login/LoginCustomer", a::login);
        routes.put("Login/SpecsLoginCustomer", a::login);
        routes.put("Login/LogOutCustomer", a::logout);
        routes.put("Login/ForgotPassword", a::forgotPassword);
        routes.put("Login/GetGCPToken", a::gcpToken);
        routes.put("Customer/ProfileGetDetail", a::profile);
        routes.put("Customer/CustomerProfileUpdate", a::profileUpdate);
        routes.put("Customer/UploadImage", a::upload);
        routes.put("Store/RemoveUser", a::removeUser);
        routes.put("Customer/CustomerAddressGetList", a::addresses);
        routes.put(ADDRESS_INSERT, a::addressChange);
        routes.put(ADDRESS_UPDATE, a::addressChange);
        routes.put(ADDRESS_DELETE, a::addressChange);
        routes.put("BCGateway/BCGateway_GetCardsList", a::cards);
        routes.put("BCGateway/BCGateway_GenerateAccountSetup", a::cardSetup);
        routes.put("BCGateway/BCGateWay_PaymentAccountDelete", a::cardDelete);
        routes.put("Store/IFHostedPaymentPage", a::cardPage);
        routes.put("Store/AuthorizeHostedPayment", a::cardSaved);
        routes.put("store/HostedPaymentErrorPage", a::cardError);
        routes.put("Reward/RewardChallengeGetList", a::challenges);
        routes.put("Reward/RewardChallengeDashBoard", a::dashboard);
        routes.put("Reward/RewardUserGetDetail", a::userRewards);
        routes.put("Reward/UserInviteInsert", a::invite);
        routes.put("Customer/GetReferralInfo", a::referralInfo);
        routes.put("Customer/LoyalityCardGetDetail", a::loyaltyCard);
        routes.put("Customer/LoyalityCardUpdate", a::loyaltyCardUpdate);
        routes.put("Customer/SearchABCCustomer", a::abcSearch);
        routes.put("Customer/CreateNewABCCustomer", a::abcCreate);
        routes.put("Customer/LoyalityCardGetHistory", a::abcDetails);
        routes.put("Notification/ShowAdChangeStatus", a::adSwitch);
        routes.put("Notification/GetAdStatus", a::adStatus);
        routes.put("Notification/PushNotificationPromotionStates", a::notificationOpened);
    }

    /** A call that needs a signed-in user: the user, or null when the reply is the refusal. */
    private Shop.User user(Req r) {
        Shop.Who w = shop.who(r);
        return w.refused ? null : w.user;
    }

    private static JsonObject needSignIn() {
        return fail("Please sign in to continue.");
    }

    // ---- sign-in -------------------------------------------------------------------------

    private JsonObject loginReply(Req r, Shop.User u, String sid, String title, String message) {
        // A sign-in names the store the user has picked; the reply hands it back for the app to keep.
        if (u != null && r.num("StoreId") != 0) u.storeId = r.num("StoreId");
        Shop.Who w = new Shop.Who();
        w.user = u;
        w.key = u == null ? "S" + sid : "U" + u.id;
        Shop.Cart c = shop.carts.get(w.key);
        JsonObject res = o("IsAccess", true, "SessionId", sid, "UserId", u == null ? 0 : u.id,
                "StoreId", u == null ? r.num("StoreId") : u.storeId,
                "SourceId", u == null ? 0 : u.sourceId, "FirstName", u == null ? "" : u.first, "LastName", u == null ? "" : u.last,
                "EmailId", u == null ? "" : u.email, "ContactNo", u == null ? "" : u.phone, "ProfileImage", u == null ? "" : u.image,
                "LoginType", u == null ? "B" : u.loginType, "CartId", c == null ? 0 : c.id, "CartItemCount", shop.cartCount(w),
                "IsProfileUpdated", u != null && !u.first.isEmpty() && !u.phone.isEmpty() ? 1 : 0, "ReferralCode", u == null ? "" : u.referralCode);
        Shop.ok(res, message);
        res.addProperty("MessageTitle", title);
        return res;
    }

    private static JsonObject refused(String title, String message) {
        JsonObject res = fail(message);
        res.addProperty("IsAccess", false);
        res.addProperty("MessageTitle", title);
        res.addProperty("UserId", 0);
        res.addProperty("StoreId", 0);
        return res;
    }

    static boolean emailOk(String e) {
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    Object login(Req r) {
        String type = r.str("LoginType").toUpperCase(Locale.US);
        String email = r.str("EmailId", "Email", "UserName");
        String password = r.str("Password");
        String guestKey = r.str("SessionId").isEmpty() ? "D" + r.str("DeviceId", "DeviceToken") : "S" + r.str("SessionId");
        switch (type) {
            case "B": {
                String sid = shop.newSession(0);
                Shop.Cart old = shop.carts.remove(guestKey);
                if (old != null) { old.key = "S" + sid; shop.carts.put(old.key, old); }
                if (shop.guestFavourites.containsKey(guestKey)) shop.guestFavourites.put("S" + sid, shop.guestFavourites.remove(guestKey));
                return loginReply(r, null, sid, "Welcome", "You are browsing as a guest.");
            }
            case "S":
                return signUp(r);
            case "F": {
                if (!emailOk(email)) return refused("Sign in failed", "Facebook did not share an email address for this account.");
                Shop.User u = shop.userByEmail(email);
                boolean isNew = u == null;
                if (isNew) {
                    u = newUser(r, email, UUID.randomUUID().toString());
                }
                u.loginType = "F";
                String sid = shop.newSession(u.id);
                shop.adoptCart(guestKey, u);
                return loginReply(r, u, sid, isNew ? "Sign up" : "Sign in", isNew ? "Welcome, " + u.email + "!" : "Welcome back!");
            }
            default: {
                if (email.isEmpty() || password.isEmpty()) return refused("Sign in failed", "Please enter your email and password.");
                Shop.User u = shop.userByEmail(email);
                if (u == null && type.equals("E") && (r.bool("IsSignUp", "IsSignup") || !r.str("FirstName").isEmpty())) return signUp(r);
                if (u == null) return refused("Sign in failed", "No account was found for " + email + ".");
                if (!u.passwordHash.equals(Shop.hash(password))) return refused("Sign in failed", "The password you entered is incorrect.");
                if (type.equals("LT")) {
                    JsonObject spec = r.obj("Specdata", "SpecData");
                    String club = deepFind(spec, "KeyClubNumber");
                    if (club.matches("\\d+")) u.sourceId = Long.parseLong(club);
                    u.loginType = "LT";
                } else {
                    u.loginType = "E";
                }
                String sid = shop.newSession(u.id);
                shop.adoptCart(guestKey, u);
                return loginReply(r, u, sid, "Sign in", "Welcome back, " + (u.first.isEmpty() ? u.email : u.first) + "!");
            }
        }
    }

    /** The first value under key at any depth (the Specs reply nests the Key Club number as Data.Data). */
    static String deepFind(com.google.gson.JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return "";
        String here = Req.str(e.getAsJsonObject(), key);
        if (!here.isEmpty()) return here;
        for (Map.Entry<String, com.google.gson.JsonElement> m : e.getAsJsonObject().entrySet()) {
            String found = deepFind(m.getValue(), key);
            if (!found.isEmpty()) return found;
        }
        return "";
    }

    private Shop.User newUser(Req r, String email, String password) {
        Shop.User u = new Shop.User();
        u.id = shop.newId();
        u.email = email;
        u.passwordHash = Shop.hash(password);
        u.first = r.str("FirstName");
        u.last = r.str("LastName");
        u.phone = r.str("ContactNo", "PhoneNo", "Phone");
        u.dob = r.str("DOB", "DateOfBirth");
        u.referralCode = (email.replaceAll("[^A-Za-z]", "") + "XXXX").substring(0, 4).toUpperCase(Locale.US) + u.id;
        shop.users.put(u.id, u);
        String code = r.str("ReferralCode", "ReferredBy", "InviteCode");
        if (!code.isEmpty()) applyReferral(u, code);
        return u;
    }

    Object signUp(Req r) {
        String email = r.str("EmailId", "Email", "UserName");
        String password = r.str("Password");
        if (!emailOk(email)) return refused("Sign up failed", "Please enter a valid email address.");
        if (password.length() < 6) return refused("Sign up failed", "Your password must be at least 6 characters.");
        if (shop.userByEmail(email) != null) return refused("Sign up failed", "An account already exists for " + email + ". Please sign in.");
        Shop.User u = newUser(r, email, password);
        u.loginType = "E";
        String sid = shop.newSession(u.id);
        String guestKey = r.str("SessionId").isEmpty() ? "D" + r.str("DeviceId", "DeviceToken") : "S" + r.str("SessionId");
        shop.adoptCart(guestKey, u);
        return loginReply(r, u, sid, "Sign up", "Welcome, " + email + "! Your account is ready.");
    }

    Object logout(Req r) {
        String sid = r.str("SessionId");
        Integer owner = shop.sessions.remove(sid);
        if (owner == null) return ok(o("IsLogout", true), "You are signed out.");
        return ok(o("IsLogout", true, "UserId", owner), "You are signed out.");
    }

    Object forgotPassword(Req r) {
        String email = r.str("EmailId", "Email", "UserName");
        if (!emailOk(email)) return fail("Please enter a valid email address.");
        Shop.User u = shop.userByEmail(email);
        if (u == null) return fail("No account was found for " + email + ".");
        String temp = "Tmp" + Integer.toString(Math.abs(UUID.randomUUID().hashCode()) % 900000 + 100000);
        u.passwordHash = Shop.hash(temp);
        shop.sessions.values().removeIf(id -> id == u.id);
        shop.mails.add(o("To", email, "Subject", "Your temporary password", "Body", "Sign in with " + temp + " and change it in your profile."));
        return ok(o("EmailId", email), "We have emailed a temporary password to " + email + ".");
    }

    Object gcpToken(Req r) {
        return ok(new JsonObject(), "");
    }

    // ---- profile -------------------------------------------------------------------------

    private JsonObject profileJson(Req r, Shop.User u) {
        // The targets ProfileActivity opens a screen for (it adds "Remove Profile" itself; edit
        // and logout are its own icons).
        String[][] menu = {{"Addresses", "address"}, {"Payment Methods", "paymentmethods"}, {"Rewards", "reward"},
                {"Loyalty Card", "loyaltycard"}, {"Key Club", "key club"}, {"ABC Access Rewards", "abc access rewards"}};
        JsonArray items = new JsonArray();
        for (int k = 0; k < menu.length; k++) {
            items.add(o("ProfileMenuItemId", k + 1, "ProfileMenuItemTitle", menu[k][0], "ProfileMenuItemIcon", "",
                    "ProfileMenuItemTarget", menu[k][1], "ProfileMenuItemTargetType", "screen", "SortNumber", k + 1));
        }
        return o("UserId", u.id, "FirstName", u.first, "LastName", u.last, "EmailId", u.email, "ContactNo", u.phone, "DOB", u.dob,
                "ProfileImage", u.image.isEmpty() ? "" : (u.image.startsWith("http") ? u.image : r.origin() + "/images/" + u.image),
                "StoreCredit", u.storeCredit, "StoreCreditDisplay", money(u.storeCredit), "RewardPoints", u.points,
                "ReferralCode", u.referralCode, "LoyaltyCardNumber", u.loyaltyCard, "LoginType", u.loginType,
                "IsProfileUpdated", !u.first.isEmpty() && !u.phone.isEmpty() ? 1 : 0, "ListProfileMenu", items);
    }

    Object profile(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        return ok(profileJson(r, u), "");
    }

    Object profileUpdate(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        String first = r.str("FirstName"), last = r.str("LastName"), phone = r.str("ContactNo", "PhoneNo", "Phone").replaceAll("[^0-9]", "");
        if (first.isEmpty() || last.isEmpty()) return fail("Please enter your first and last name.");
        if (!phone.isEmpty() && phone.length() < 10) return fail("Please enter a 10 digit phone number.");
        String email = r.str("EmailId", "Email");
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (!emailOk(email)) return fail("Please enter a valid email address.");
            if (shop.userByEmail(email) != null) return fail("Another account already uses " + email + ".");
            u.email = email;
        }
        String newPassword = r.str("NewPassword");
        if (!newPassword.isEmpty()) {
            if (!u.passwordHash.equals(Shop.hash(r.str("OldPassword", "Password", "CurrentPassword")))) return fail("Your current password is incorrect.");
            if (newPassword.length() < 6) return fail("Your password must be at least 6 characters.");
            u.passwordHash = Shop.hash(newPassword);
        }
        u.first = first;
        u.last = last;
        if (!phone.isEmpty()) u.phone = phone;
        if (r.has("DOB")) u.dob = r.str("DOB");
        String img = r.str("ProfileImage", "ImageName", "FileName");
        if (!img.isEmpty()) u.image = img.contains("/images/") ? img.substring(img.indexOf("/images/") + 8) : img;
        return ok(profileJson(r, u), "Your profile has been updated.");
    }

    /** The one multipart part is kept as an image; a file name that starts with a user id sets that user's picture. */
    Object upload(Req r) {
        String ct = r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) return fail("Please choose a picture to upload.");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim();
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        int start = all.indexOf(boundary);
        if (start < 0) return fail("Please choose a picture to upload.");
        int headEnd = all.indexOf("\r\n\r\n", start);
        int end = all.indexOf("\r\n" + boundary, headEnd);
        if (headEnd < 0 || end < 0) return fail("The picture did not arrive whole.");
        String head = all.substring(start, headEnd);
        String fileName = "";
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        if (m.find()) fileName = m.group(1);
        byte[] data = all.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        if (data.length == 0) return fail("The picture is empty.");
        String ext = fileName.toLowerCase(Locale.US).endsWith(".png") ? ".png" : ".jpg";
        String stored = "profile-" + shop.newId() + ext;
        shop.images.put(stored, data);
        m = java.util.regex.Pattern.compile("^(\\d+)").matcher(fileName);
        if (m.find()) {
            Shop.User u = shop.users.get(Integer.parseInt(m.group(1)));
            if (u != null) u.image = stored;
        }
        String url = r.origin() + "/images/" + stored;
        return ok(o("ImageUrl", url, "ProfileImage", url, "ImageName", stored, "FileName", stored, "Size", data.length), "Your picture has been uploaded.");
    }

    Object removeUser(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        String password = r.str("Password");
        if (!password.isEmpty() && !u.passwordHash.equals(Shop.hash(password))) return fail("The password you entered is incorrect.");
        u.removed = true;
        shop.sessions.values().removeIf(id -> id == u.id);
        shop.carts.remove("U" + u.id);
        return ok(o("UserId", u.id, "IsRemoved", true), "Your profile has been removed.");
    }

    // ---- addresses -----------------------------------------------------------------------

    JsonObject addressJson(Shop.Address a) {
        String remark = deliveryRemark(a);
        JsonObject o = o("AddressId", a.id, "AddressName", a.name, "FirstName", a.first, "LastName", a.last,
                "Address1", a.line1, "Address2", a.line2, "City", a.city, "State", a.state, "Zip", a.zip,
                "ContactNo", a.phone, "Country", a.country, "Remark", remark, "SuggestedAddress1", a.line1, "SuggestedAddress2", a.line2);
        o.addProperty("Default", a.isDefault);
        o.addProperty("IsDefault", a.isDefault);
        o.addProperty("Selected", a.isDefault);
        return o;
    }

    /** Empty when the store delivers to this address, else why not. */
    String deliveryRemark(Shop.Address a) {
        for (com.google.gson.JsonElement z : shop.store.getAsJsonArray("DeliveryZips")) if (z.getAsString().equals(a.zip)) return "";
        return "Sorry, we do not deliver to " + a.zip + " yet.";
    }

    Object addresses(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        JsonArray rows = new JsonArray();
        for (Shop.Address a : u.addresses) rows.add(addressJson(a));
        return ok(o("ListAddress", rows, "AddressCount", rows.size()), "");
    }

    Object addressChange(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        int id = r.num("AddressId");
        Shop.Address a = null;
        for (Shop.Address x : u.addresses) if (x.id == id) a = x;
        String kind = r.route;
        boolean delete = kind.equals(ADDRESS_DELETE) || r.bool("IsDelete");
        if (delete) {
            if (a == null) return fail("That address was not found.");
            u.addresses.remove(a);
            if (a.isDefault && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = true;
            for (Shop.Cart c : shop.carts.values()) if (c.addressId == a.id) c.addressId = 0;
            return ok(o("AddressId", a.id), "The address has been deleted.");
        }
        String line1 = r.str("Address1"), city = r.str("City"), state = r.str("State"), zip = r.str("Zip");
        String phone = r.str("ContactNo", "PhoneNo").replaceAll("[^0-9]", "");
        if (line1.isEmpty() || city.isEmpty() || state.isEmpty() || zip.isEmpty()) return fail("Please fill in the street, city, state and zip.");
        if (!zip.matches("\\d{" + i(shop.store, "ZipLength") + "}")) return fail("Please enter a " + i(shop.store, "ZipLength") + " digit zip code.");
        if (!phone.isEmpty() && phone.length() < 10) return fail("Please enter a 10 digit phone number.");
        boolean insert = a == null;
        if (insert && kind.equals(ADDRESS_UPDATE) && id != 0) return fail("That address was not found.");
        if (insert) {
            a = new Shop.Address();
            a.id = shop.newId();
            u.addresses.add(a);
        }
        a.name = r.str("AddressName").isEmpty() ? (a.name.isEmpty() ? "Address " + u.addresses.size() : a.name) : r.str("AddressName");
        a.first = r.str("FirstName").isEmpty() ? u.first : r.str("FirstName");
        a.last = r.str("LastName").isEmpty() ? u.last : r.str("LastName");
        a.line1 = line1;
        a.line2 = r.str("Address2");
        a.city = city;
        a.state = state;
        a.zip = zip;
        a.phone = phone.isEmpty() ? u.phone : phone;
        a.country = r.str("Country").isEmpty() ? s(shop.store, "Country") : r.str("Country");
        boolean makeDefault = r.bool("Default", "IsDefault") || u.addresses.size() == 1;
        if (makeDefault) for (Shop.Address x : u.addresses) x.isDefault = x == a;
        if (r.bool("IsProfileUpdate") && u.phone.isEmpty()) u.phone = a.phone;
        JsonObject res = addressJson(a);
        return ok(res, insert ? "The address has been added." : "The address has been updated.");
    }

    // ---- payment cards -------------------------------------------------------------------

    JsonObject cardJson(Shop.Card c) {
        JsonObject o = o("PaymentAccountID", c.accountId, "PaymentBrand", c.brand, "TruncatedCardNumber", "XXXX" + c.last4,
                "CardHolderName", c.holder, "ExpirationDate", c.expiry, "CVVNo", "", "PaymentTypeId", 1);
        o.addProperty("DefaultCard", c.isDefault);
        o.addProperty("IsDefaultCard", c.isDefault);
        return o;
    }

    Object cards(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        JsonArray rows = new JsonArray();
        for (Shop.Card c : u.cards) rows.add(cardJson(c));
        return ok(o("EnablePaymentGateWay", true, "PaymentCardLsts", rows, "CardCount", rows.size()), "");
    }

    Object cardSetup(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        String token = UUID.randomUUID().toString().replace("-", "");
        shop.cardSetups.put(token, o("UserId", u.id, "Created", Shop.now()));
        String url = r.base + "Store/IFHostedPaymentPage?SetupId=" + token;
        String err = r.base + "store/HostedPaymentErrorPage?SetupId=" + token;
        return ok(o("HostedUrl", url, "ErrorUrl", err, "PaymentTypeId", 1), "");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The set-up page (GET) and its form (POST to the same path). PaymentAddSetUpWebViewActivity
     * closes itself once a page under Store/AuthorizeHostedPayment loads, so only a saved card is
     * sent there; a refused card comes back to this page with the reason.
     */
    Object cardPage(Req r) {
        if ("POST".equals(r.method)) return cardSubmit(r);
        String token = r.str("SetupId");
        if (!shop.cardSetups.containsKey(token) || shop.cardSetups.get(token).has("AccountId")) return BackendServer.Raw.redirect(r.base + "store/HostedPaymentErrorPage?Message=" + java.net.URLEncoder.encode("This card set-up link has expired.", StandardCharsets.UTF_8));
        String error = r.str("Message");
        return BackendServer.Raw.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Add a card</title>"
                + "<style>body{font-family:sans-serif;margin:16px}label{display:block;margin-top:10px}input{width:100%;padding:8px}"
                + "button{margin-top:16px;padding:10px;width:100%}.err{color:#B22222}</style></head><body>"
                + "<h2>Add a card</h2>" + (error.isEmpty() ? "" : "<p class=\"err\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"" + esc(r.base) + "Store/IFHostedPaymentPage\">"
                + "<input type=\"hidden\" name=\"SetupId\" value=\"" + esc(token) + "\">"
                + "<label>Name on card<input name=\"CardHolderName\" autocomplete=\"cc-name\"></label>"
                + "<label>Card number<input name=\"CardNumber\" inputmode=\"numeric\" autocomplete=\"cc-number\"></label>"
                + "<label>Expiry (MM/YY)<input name=\"Expiry\" placeholder=\"MM/YY\" autocomplete=\"cc-exp\"></label>"
                + "<label>CVV<input name=\"CVV\" inputmode=\"numeric\"></label>"
                + "<label>Billing zip<input name=\"Zip\" inputmode=\"numeric\"></label>"
                + "<label><input type=\"checkbox\" name=\"Default\" value=\"true\" style=\"width:auto\"> Make this my default card</label>"
                + "<button type=\"submit\">Save card</button></form></body></html>");
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int k = digits.length() - 1; k >= 0; k--) {
            int n = digits.charAt(k) - '0';
            if (dbl) { n *= 2; if (n > 9) n -= 9; }
            sum += n;
            dbl = !dbl;
        }
        return digits.length() >= 13 && sum % 10 == 0;
    }

    static String brand(String digits) {
        if (digits.startsWith("4")) return "Visa";
        if (digits.matches("^(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (digits.matches("^3[47].*")) return "American Express";
        if (digits.startsWith("6")) return "Discover";
        return "Card";
    }

    Object cardSubmit(Req r) {
        String token = r.str("SetupId");
        JsonObject setup = shop.cardSetups.get(token);
        if (setup == null || setup.has("AccountId")) return BackendServer.Raw.redirect(r.base + "store/HostedPaymentErrorPage?Message=" + java.net.URLEncoder.encode("This card set-up link has expired.", StandardCharsets.UTF_8));
        String number = r.str("CardNumber").replaceAll("[\\s-]", "");
        String exp = r.str("Expiry").replace(" ", "");
        String cvv = r.str("CVV");
        String problem = null;
        if (r.str("CardHolderName").isEmpty()) problem = "Please enter the name on the card.";
        else if (!number.matches("\\d+") || !luhn(number)) problem = "That card number is not valid.";
        else if (!exp.matches("(0[1-9]|1[0-2])/\\d{2}")) problem = "Please enter the expiry as MM/YY.";
        else if (YearMonth.of(2000 + Integer.parseInt(exp.substring(3)), Integer.parseInt(exp.substring(0, 2))).isBefore(YearMonth.now())) problem = "This card has expired.";
        else if (!cvv.matches("\\d{3,4}")) problem = "Please enter the 3 or 4 digit CVV.";
        if (problem != null) {
            return BackendServer.Raw.redirect(r.base + "Store/IFHostedPaymentPage?SetupId=" + token + "&Message=" + java.net.URLEncoder.encode(problem, StandardCharsets.UTF_8));
        }
        Shop.User u = shop.users.get(i(setup, "UserId"));
        Shop.Card c = new Shop.Card();
        c.accountId = "PA" + shop.newId();
        c.brand = brand(number);
        c.last4 = number.substring(number.length() - 4);
        c.holder = r.str("CardHolderName");
        c.expiry = exp;
        c.zip = r.str("Zip");
        c.isDefault = u.cards.isEmpty() || r.bool("Default");
        if (c.isDefault) for (Shop.Card x : u.cards) x.isDefault = false;
        u.cards.add(c);
        setup.addProperty("AccountId", c.accountId);
        for (Shop.Cart cart : shop.carts.values()) if (cart.userId == u.id && cart.paymentTypeId == 0) cart.paymentTypeId = 1;
        return BackendServer.Raw.redirect(r.base + "Store/AuthorizeHostedPayment?SetupId=" + token);
    }

    /**
     * Where a saved card's set-up ends (GET): says which card was added. A card form posted here
     * directly is saved as from the set-up page.
     */
    Object cardSaved(Req r) {
        if ("POST".equals(r.method)) return cardSubmit(r);
        JsonObject setup = shop.cardSetups.remove(r.str("SetupId"));
        Shop.Card c = null;
        if (setup != null && setup.has("AccountId")) {
            for (Shop.Card x : shop.users.get(i(setup, "UserId")).cards) if (x.accountId.equals(s(setup, "AccountId"))) c = x;
        }
        if (c == null) return BackendServer.Raw.redirect(r.base + "store/HostedPaymentErrorPage?Message=" + java.net.URLEncoder.encode("This card set-up link has expired.", StandardCharsets.UTF_8));
        return BackendServer.Raw.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Card saved</title></head>"
                + "<body style=\"font-family:sans-serif;margin:16px\"><h2>Card saved</h2><p>" + esc(c.brand) + " ending in " + esc(c.last4)
                + " has been added to your account.</p><p>You can close this page.</p></body></html>");
    }

    Object cardError(Req r) {
        String msg = r.str("Message");
        return BackendServer.Raw.html("<!DOCTYPE html><html><head><title>Card set-up</title></head><body style=\"font-family:sans-serif;margin:16px\">"
                + "<h2>Card not added</h2><p>" + esc(msg.isEmpty() ? "Something went wrong while setting up your card." : msg) + "</p></body></html>");
    }

    Object cardDelete(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        String id = r.str("PaymentAccountID", "PaymentAccountId", "ProfileReferenceId", "CardId");
        Shop.Card gone = null;
        for (Shop.Card c : u.cards) if (c.accountId.equals(id)) gone = c;
        if (gone == null) return fail("That card was not found.");
        u.cards.remove(gone);
        if (gone.isDefault && !u.cards.isEmpty()) u.cards.get(0).isDefault = true;
        if (u.cards.isEmpty()) for (Shop.Cart c : shop.carts.values()) if (c.userId == u.id && c.paymentTypeId == 1) c.paymentTypeId = 0;
        return ok(o("PaymentAccountID", id, "CardCount", u.cards.size()), "The card has been removed.");
    }

    // ---- rewards -------------------------------------------------------------------------

    Object challenges(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        JsonArray rows = new JsonArray();
        for (JsonObject ch : shop.seedList("Challenges")) {
            int got = Math.min(shop.progress(u, s(ch, "Kind")), i(ch, "Target"));
            boolean done = u.completedChallenges.contains(i(ch, "ChallengeId"));
            JsonObject row = o("ChallengeId", i(ch, "ChallengeId"), "ChallengeTitle", s(ch, "Title"), "ChallengeIcon", r.origin() + "/images/challenge" + i(ch, "ChallengeId") + ".png",
                    "Points", String.valueOf(i(ch, "Points")), "PointsForDisplay", i(ch, "Points") + " pts", "Progress", got, "Target", i(ch, "Target"),
                    "ProgressDisplay", got + "/" + i(ch, "Target"));
            flag(row, "Eligible", !done);
            flag(row, "Completed", done);
            rows.add(row);
        }
        return ok(o("Challenges", rows), "");
    }

    Object dashboard(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        return ok(o("TotalStoreCredit", (int) Math.floor(u.storeCredit), "StoreCreditDisplay", money(u.storeCredit),
                "TotalPoints", u.points, "TotalPointsDisplay", u.points + " pts", "CompletedChallenges", u.completedChallenges.size()), "");
    }

    Object userRewards(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        JsonObject cur = shop.club(u.points, false), next = shop.club(u.points, true);
        int nextMin = next == null ? i(cur, "MinPoints") : i(next, "MinPoints");
        double spot = next == null ? 100 : 100.0 * (u.points - i(cur, "MinPoints")) / Math.max(1, nextMin - i(cur, "MinPoints"));
        return ok(o("UserName", u.fullName().isEmpty() ? u.email : u.fullName(), "UserImage", u.image.isEmpty() ? "" : r.origin() + "/images/" + u.image,
                "CurrentClubName", s(cur, "Name"), "CurrentClubColor", s(cur, "Color"), "CurrentClubMinPointsDisplay", i(cur, "MinPoints") + " pts",
                "NextClubName", next == null ? s(cur, "Name") : s(next, "Name"), "NextClubColor", next == null ? s(cur, "Color") : s(next, "Color"),
                "NextClubMinPointsDisplay", nextMin + " pts", "PointsToNextClubDisplay", Math.max(0, nextMin - u.points) + " pts",
                "CurrentMonth", LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.US).toLowerCase(Locale.US),
                "MonthPointsDisplay", shop.monthPoints(u) + " pts", "TotalPoints", u.points, "TotalPointsDisplay", u.points + " pts",
                "UserSpot", Math.max(0, Math.min(100, Math.round(spot)))), "");
    }

    Object invite(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        int count = Math.max(1, r.num("NumberOfContacts"));
        String media = r.str("Media");
        String to = r.str("ToWhom");
        JsonObject sent = o("Media", media, "ToWhom", to, "Count", count, "Date", Shop.now());
        u.invitesSent.add(sent);
        int before = u.points;
        u.invites += count;
        shop.checkChallenges(u);
        if (media.toLowerCase(Locale.US).contains("mail")) {
            for (String addr : BackendServer.split(to)) shop.mails.add(o("To", addr, "Subject", "Join me at " + s(shop.store, "StoreName"), "Body", "Use my code " + u.referralCode + " when you sign up."));
        }
        int earned = u.points - before;
        JsonObject res = o("InviteCount", u.invites, "PointsEarned", earned, "TotalPoints", u.points,
                "RewardMessage", earned > 0 ? "You earned " + earned + " points for inviting friends!" : "Thanks for inviting " + count + (count == 1 ? " friend." : " friends."));
        return ok(res, s(res, "RewardMessage"));
    }

    private void applyReferral(Shop.User u, String code) {
        for (Shop.User x : shop.users.values()) {
            if (x != u && x.referralCode.equalsIgnoreCase(code) && !x.removed) {
                u.referredBy = x.referralCode;
                int pts = shop.seed.get("ReferralReward").getAsInt();
                shop.addPoints(x, pts, "Referral: " + u.email + " joined");
                shop.addPoints(u, pts / 2, "Welcome bonus for joining with " + x.referralCode);
                return;
            }
        }
    }

    /** Serves both callers of this path (InviteResponse and GetReferralResponse). */
    Object referralInfo(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        String link = r.origin() + "/invite/" + u.referralCode;
        int referred = 0;
        for (Shop.User x : shop.users.values()) if (u.referralCode.equalsIgnoreCase(x.referredBy)) referred++;
        String storeName = s(shop.store, "StoreName");
        return ok(o("ReferralCode", u.referralCode, "DownloadLink", link, "ReferralLink", link,
                "SubjectForInvite", "Join me at " + storeName,
                "MessageForInvite", "I shop at " + storeName + ". Sign up with my code " + u.referralCode + " and we both earn points:",
                "ReferredCount", referred, "ReferralPoints", shop.seed.get("ReferralReward").getAsInt(), "ReferredBy", u.referredBy,
                "IsReferralApplied", !u.referredBy.isEmpty()), "");
    }

    // ---- loyalty -------------------------------------------------------------------------

    private JsonObject loyaltyJson(Req r, Shop.User u) {
        return o("LoyaltyCardNumber", u.loyaltyCard, "LoyalityCardNumber", u.loyaltyCard, "CardNumber", u.loyaltyCard,
                "BarcodeImage", u.loyaltyCard.isEmpty() ? "" : r.origin() + "/images/barcode-" + u.loyaltyCard + ".png",
                "Points", u.points, "FirstName", u.first, "LastName", u.last, "KeyClubNumber", u.sourceId);
    }

    Object loyaltyCard(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        return ok(loyaltyJson(r, u), u.loyaltyCard.isEmpty() ? "No loyalty card is on your account yet." : "");
    }

    Object loyaltyCardUpdate(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        String card = r.str("LoyaltyCardNumber", "LoyalityCardNumber", "CardNumber").replaceAll("\\s", "");
        if (!card.matches("\\d{8,16}")) return fail("A loyalty card number has 8 to 16 digits.");
        for (Shop.User x : shop.users.values()) if (x != u && card.equals(x.loyaltyCard)) return fail("That card belongs to another account.");
        u.loyaltyCard = card;
        return ok(loyaltyJson(r, u), "Your loyalty card has been saved.");
    }

    /** The ABC Pojos are Kotlin lateinit: a refusal still carries each of their keys. */
    private static JsonObject abcFail(String message) {
        JsonObject res = fail(message);
        res.addProperty("CustomerId", "");
        res.addProperty("LoyaltyCardNumber", "");
        res.addProperty("LoyaltyCardBarcodeImage", "");
        res.addProperty("LoyaltyCardLevelImage", "");
        res.addProperty("ABCRewardsDetailHtml", "");
        res.add("LoyaltyAccount", o("LoyaltyProgramLevel", o("Text", ""), "PointsBalance", o("Points", new JsonArray())));
        return res;
    }

    Object abcSearch(Req r) {
        String email = r.str("EmailId"), phone = r.str("PhoneNo").replaceAll("[^0-9]", "");
        if (email.isEmpty() && phone.isEmpty()) return abcFail("Please enter your email or phone number.");
        for (JsonObject c : shop.abcCustomers) {
            if ((!email.isEmpty() && s(c, "EmailId").equalsIgnoreCase(email)) || (!phone.isEmpty() && s(c, "PhoneNo").equals(phone))) {
                return ok(o("CustomerId", s(c, "CustomerId"), "LoyaltyCardNumber", s(c, "LoyaltyCardNumber")), "We found your ABC Access Rewards account.");
            }
        }
        return abcFail("No ABC Access Rewards account was found. You can create one now.");
    }

    Object abcCreate(Req r) {
        String email = r.str("EmailId"), phone = r.str("PhoneNo").replaceAll("[^0-9]", "");
        if (!emailOk(email)) return abcFail("Please enter a valid email address.");
        if (r.str("FirstName").isEmpty() || r.str("LastName").isEmpty()) return abcFail("Please enter your first and last name.");
        for (JsonObject c : shop.abcCustomers) if (s(c, "EmailId").equalsIgnoreCase(email)) return abcFail("An ABC Access Rewards account already exists for " + email + ".");
        String id = "ABC" + shop.newId();
        String card = r.bool("IsGenerateLoyaltyCardNumber") ? String.valueOf(7000000000L + shop.newId()) : "";
        JsonObject c = o("CustomerId", id, "LoyaltyCardNumber", card, "EmailId", email, "PhoneNo", phone, "FirstName", r.str("FirstName"),
                "LastName", r.str("LastName"), "Points", 0, "Address1", r.str("Address1"), "City", r.str("City"), "State", r.str("State"), "Zip", r.str("Zip"));
        shop.abcCustomers.add(c);
        Shop.User u = user(r);
        if (u != null) { u.abcCustomerId = id; if (!card.isEmpty() && u.loyaltyCard.isEmpty()) u.loyaltyCard = card; }
        return ok(o("CustomerId", id, "LoyaltyCardNumber", card), "Your ABC Access Rewards account is ready.");
    }

    Object abcDetails(Req r) {
        String card = r.str("LoyaltyCardNumber");
        for (JsonObject c : shop.abcCustomers) {
            if (!s(c, "LoyaltyCardNumber").equals(card) || card.isEmpty()) continue;
            int pts = i(c, "Points");
            Shop.User u = user(r);
            if (u != null && u.abcCustomerId.equals(s(c, "CustomerId"))) pts = u.points;
            JsonObject level = o("Text", pts >= 1500 ? "Gold" : pts >= 500 ? "Silver" : "Member");
            JsonArray list = new JsonArray();
            list.add(o("Type", "Points", "Value", pts, "Text", pts + " points"));
            return ok(o("LoyaltyCardNumber", card, "LoyaltyCardBarcodeImage", r.origin() + "/images/barcode-" + card + ".png",
                    "LoyaltyCardLevelImage", r.origin() + "/images/level-" + s(level, "Text") + ".png",
                    "ABCRewardsDetailHtml", "<p>" + s(c, "FirstName") + ", you have <b>" + pts + "</b> points.</p>",
                    "LoyaltyAccount", o("LoyaltyProgramLevel", level, "PointsBalance", o("Points", list))), "");
        }
        return abcFail("No ABC Access Rewards card was found with that number.");
    }

    // ---- notifications and ads -----------------------------------------------------------

    Object adSwitch(Req r) {
        Shop.User u = user(r);
        if (u == null) return needSignIn();
        u.adsOn = r.has("IsShowAd", "ShowAd", "AdStatus", "Status", "IsEnable") ? r.bool("IsShowAd", "ShowAd", "AdStatus", "Status", "IsEnable") : !u.adsOn;
        return ok(new JsonObject(), u.adsOn ? "Personalised ads are on." : "Personalised ads are off.");
    }

    Object adStatus(Req r) {
        Shop.User u = user(r);
        JsonObject res = o("AdsInfoHtml", "<p>We show offers from " + s(shop.store, "StoreName") + " based on what you browse.</p>");
        flag(res, "ShowAd", u == null || u.adsOn);
        return ok(res, "");
    }

    Object notificationOpened(Req r) {
        JsonObject kept = r.body.deepCopy();
        kept.addProperty("ReceivedAt", Shop.now());
        shop.notificationOpens.add(kept);
        return Req.merge(r.body.deepCopy(), ok(new JsonObject(), "Recorded"));
    }

    // ---- Specs (Key Club) under /wp-json/ ------------------------------------------------

    /** The Key Club site's sign-in and account removal: accounts of this shop with a Key Club number. */
    static Object specs(Shop shop, Req r, String path) {
        String p = path.toLowerCase(Locale.US);
        String email = r.str("email", "EmailId", "username");
        String password = r.str("password", "Password");
        Shop.User u = shop.userByEmail(email);
        boolean good = u != null && u.passwordHash.equals(Shop.hash(password));
        if (p.contains("remove") || p.contains("delete")) {
            if (!good) return o("Success", false, "success", false, "Message", "Invalid email or password.", "message", "Invalid email or password.");
            u.sourceId = 0;
            return o("Success", true, "success", true, "Message", "Key Club account removed.", "message", "Key Club account removed.");
        }
        if (p.contains("login") || p.contains("auth") || p.contains("token")) {
            if (!good) {
                return o("Success", false, "success", false, "Code", "invalid_login", "Message", "Invalid email or password.", "message", "Invalid email or password.",
                        "Data", o("Status", 403, "Data", null));
            }
            if (u.sourceId == 0) u.sourceId = 100000 + u.id;
            JsonObject account = o("KeyClubNumber", u.sourceId,
                    "Email", u.email, "FirstName", u.first, "LastName", u.last, "Points", u.points);
            return o("Success", true, "success", true, "Data", o("Token", "kc-" + Integer.toHexString(u.email.hashCode()), "Data", account));
        }
        return fail("No such Key Club call: " + path);
    }
}
