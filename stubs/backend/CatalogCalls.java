// Stand-in for the shop backend the app talks to (no such server can be had here): the store and
// catalogue calls of the backend stand-in (store list and home, products, search, reviews,
// favourites, ads and promotions, events, recipes, party planner, deals).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Req.money;
import static backend.Req.o;
import static backend.Req.round2;
import static backend.Shop.b;
import static backend.Shop.d;
import static backend.Shop.fail;
import static backend.Shop.flag;
import static backend.Shop.i;
import static backend.Shop.ints;
import static backend.Shop.list;
import static backend.Shop.ok;
import static backend.Shop.s;

final class CatalogCalls {
    private final Shop shop;

    private CatalogCalls(Shop shop) {
        this.shop = shop;
    }

    static void register(Shop shop, Map<String, BackendServer.Handler> routes) {
        CatalogCalls c = new CatalogCalls(shop);
        routes.put("Store/StoreGetList", c::storeList);
        routes.put("Store/StoreGetDetail", c::storeInfo);
        routes.put("Store/StoreGetHome", c::storeHome);
        routes.put("Product/ProductGetList", c::productList);
        routes.put("TopPicks/TopPicksList", c::topPicks);
        routes.put("values/SerchTextValue", c::predictiveSearch);
        routes.put("Product/ProductGetDetail", c::productDetail);
        routes.put("Review/ReviewGetList", c::reviews);
        routes.put("Review/ReviewRatingInsert", c::rate);
        routes.put("Review/ReviewRatingUpdate", c::rate);
        routes.put("Product/FavoriteProductUpdate", c::favourite);
        routes.put("Product/ProductAbuseReport", c::reportAbuse);
        routes.put("Store/GetMarketAds", c::ads);
        routes.put("Store/StoreMarketPromotionViewStates", c::promotionCount);
        routes.put("Event/EventGetDetail", c::event);
        routes.put("Recipe/RecipeGetList", c::recipeList);
        routes.put("Recipe/RecipeGetDetail", c::recipeDetail);
        routes.put("Recipe/RecipeLikeUpdate", c::recipeLike);
        routes.put("Recipe/RecipeFilters", c::recipeFilters);
        routes.put("Store/DrinksGetList", c::drinks);
        routes.put("Store/DrinkCalculator", c::drinkCalculator);
        routes.put("Store/GetDealsList", c::deals);
    }

    private JsonObject store() {
        return shop.store;
    }

    // ---- store ---------------------------------------------------------------------------

    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject storeRow(Req r) {
        JsonObject st = store();
        double lat = r.dbl("Latitude", "Lat"), lon = r.dbl("Longitude", "Long", "Lng");
        double dist = lat == 0 && lon == 0 ? 0 : round2(miles(lat, lon, d(st, "Latitude"), d(st, "Longitude")));
        JsonObject row = o("StoreId", i(st, "StoreId"), "StoreName", s(st, "StoreName"), "Address1", s(st, "Address1"),
                "Address2", s(st, "Address2"), "City", s(st, "City"), "State", s(st, "State"), "Zip", s(st, "Zip"),
                "Country", s(st, "Country"), "Phone", s(st, "Phone"), "ContactNo", s(st, "Phone"),
                "Latitude", d(st, "Latitude"), "Longitude", d(st, "Longitude"), "Distance", dist, "DistanceDisplay", dist + " mi",
                "StoreImage", shop.img(r, "store.png"), "StoreOpenStatus", openNow() ? "Open now" : "Closed now");
        flag(row, "Delivery", b(st, "IsDelivery"));
        flag(row, "PickUp", b(st, "IsPickUp"));
        flag(row, "CurbSidePickUp", b(st, "IsCurbSidePickUp"));
        flag(row, "Shipping", b(st, "IsShipping"));
        return row;
    }

    private boolean openNow() {
        String day = java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.US);
        for (com.google.gson.JsonElement h : store().getAsJsonArray("Hours")) {
            JsonArray a = h.getAsJsonArray();
            if (a.get(0).getAsString().equals(day)) {
                java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("h:mm a", Locale.US);
                java.time.LocalTime now = java.time.LocalTime.now();
                return !now.isBefore(java.time.LocalTime.parse(a.get(1).getAsString(), f)) && now.isBefore(java.time.LocalTime.parse(a.get(2).getAsString(), f));
            }
        }
        return false;
    }

    Object storeList(Req r) {
        String q = r.str("SearchText", "KeyWord", "Keyword", "Zip", "StoreName").toLowerCase(Locale.US);
        JsonObject row = storeRow(r);
        JsonArray rows = new JsonArray();
        String hay = (s(row, "StoreName") + " " + s(row, "City") + " " + s(row, "Zip") + " " + s(row, "State") + " " + s(row, "Address1")).toLowerCase(Locale.US);
        if (q.isEmpty() || hay.contains(q)) rows.add(row);
        return ok(o("ListStore", rows, "StoreCount", rows.size()), rows.size() == 0 ? "" : "");
    }

    private static JsonArray hours(JsonObject st, String key) {
        JsonArray out = new JsonArray();
        int n = 0;
        for (com.google.gson.JsonElement h : st.getAsJsonArray(key)) {
            JsonArray a = h.getAsJsonArray();
            out.add(o("DayID", a.get(0).getAsString(), "DayNo", ++n, "StoreOpenTime", a.get(1).getAsString(), "StoreCloseTime", a.get(2).getAsString()));
        }
        return out;
    }

    Object storeInfo(Req r) {
        JsonObject st = store();
        if (r.num("StoreId") != 0 && r.num("StoreId") != i(st, "StoreId")) return fail("Store not found.");
        JsonObject details = o("StoreId", i(st, "StoreId"), "StoreName", s(st, "StoreName"), "Address1", s(st, "Address1"),
                "Address2", s(st, "Address2"), "City", s(st, "City"), "State", s(st, "State"), "Zip", s(st, "Zip"),
                "ContactNo", s(st, "Phone"), "Phone", s(st, "Phone"), "StoreEmail", s(st, "StoreEmail"),
                "StoreDescription", s(st, "Description"), "Latitude", d(st, "Latitude"), "Longitude", d(st, "Longitude"),
                "ListStoreTime", hours(st, "Hours"), "ListStoreTimeDelivery", hours(st, "DeliveryHours"));
        flag(details, "Delivery", b(st, "IsDelivery"));
        return ok(o("GetStoredetails", details), "");
    }

    /** The store filters (categories with their types, varietals, sizes, countries, prices, features) from the catalogue. */
    private JsonArray storeFilters() {
        JsonArray out = new JsonArray();
        int sort = 0;
        for (JsonObject cat : shop.seedList("Categories")) {
            int cid = i(cat, "CategoryId");
            List<Shop.Product> inCat = new ArrayList<>();
            for (Shop.Product p : shop.products.values()) if (p.categoryId == cid) inCat.add(p);
            JsonArray types = new JsonArray();
            int tpos = 0;
            for (JsonObject t : list(cat, "Types")) {
                JsonArray vars = new JsonArray();
                int vpos = 0;
                for (JsonObject v : list(t, "Varietals")) {
                    JsonObject vo = o("VarietalId", i(v, "VarietalId"), "VarietalName", s(v, "VarietalName"), "TypeID", i(t, "TypeId"), "TypeId", i(t, "TypeId"),
                            "TypePosition", tpos, "VarietalPosition", vpos, "SortNumber", ++vpos, "PriorityNo", vpos);
                    flag(vo, "Selected", false);
                    vars.add(vo);
                }
                JsonObject to = o("TypeId", i(t, "TypeId"), "TypeName", s(t, "TypeName"), "SmallImage", "", "LargeImage", "",
                        "ListVarietal", vars, "SortNumber", ++tpos, "PriorityNo", tpos);
                flag(to, "Selected", false);
                types.add(to);
            }
            JsonArray sizes = new JsonArray();
            for (JsonObject z : shop.seedList("Sizes")) {
                boolean used = false;
                for (Shop.Product p : inCat) used |= p.sizeId == i(z, "UnitSizeId");
                if (!used) continue;
                JsonObject zo = o("SizeId", i(z, "UnitSizeId"), "UnitSizeId", i(z, "UnitSizeId"), "UnitSize", s(z, "UnitSize"), "SortNumber", sizes.size() + 1, "PriorityNo", sizes.size() + 1);
                flag(zo, "Selected", false);
                sizes.add(zo);
            }
            JsonArray countries = new JsonArray();
            for (JsonObject c : shop.seedList("Countries")) {
                JsonArray regions = new JsonArray();
                for (JsonObject g : list(c, "Regions")) {
                    boolean used = false;
                    for (Shop.Product p : inCat) used |= p.regionId == i(g, "RegionId");
                    if (!used) continue;
                    JsonObject go = o("RegionId", i(g, "RegionId"), "RegionName", s(g, "RegionName"), "CountryID", i(c, "CountryId"), "CountryId", i(c, "CountryId"),
                            "CountryPosition", countries.size(), "RegionPosition", regions.size(), "SortNumber", regions.size() + 1, "PriorityNo", regions.size() + 1);
                    flag(go, "Selected", false);
                    regions.add(go);
                }
                if (regions.size() == 0) continue;
                JsonObject co = o("CountryId", i(c, "CountryId"), "CountryName", s(c, "CountryName"), "ListRegions", regions,
                        "SortNumber", countries.size() + 1, "PriorityNo", countries.size() + 1);
                flag(co, "Selected", false);
                countries.add(co);
            }
            JsonArray prices = new JsonArray();
            for (JsonObject pr : shop.seedList("PriceRanges")) {
                JsonObject po = o("PriceRangeId", i(pr, "PriceRangeId"), "PriceRangeName", s(pr, "PriceRangeName"), "SortNumber", i(pr, "PriceRangeId"), "PriorityNo", i(pr, "PriceRangeId"));
                flag(po, "Selected", false);
                prices.add(po);
            }
            JsonArray features = new JsonArray();
            for (JsonObject f : shop.seedList("Features")) {
                JsonObject fo = o("ProductFeatureId", i(f, "ProductFeatureId"), "FeatureName", s(f, "FeatureName"), "SortNumber", i(f, "ProductFeatureId"), "PriorityNo", i(f, "ProductFeatureId"));
                flag(fo, "Selected", false);
                features.add(fo);
            }
            JsonObject co = o("CategoryId", cid, "CategoryName", s(cat, "CategoryName"), "ListType", types, "ListSize", sizes,
                    "ListCountries", countries, "ListPrice", prices, "ProductFeatures", features, "SortNumber", ++sort,
                    "SmallImage", "", "ProductCount", inCat.size());
            flag(co, "Instock", true);
            flag(co, "ClubPrice", b(store(), "IsClubPriceAvailable"));
            flag(co, "Selected", false);
            out.add(co);
        }
        return out;
    }

    private JsonArray sortOptions() {
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject so : shop.seedList("SortOptions")) {
            JsonObject x = o("SortId", i(so, "SortId"), "SortBy", s(so, "SortBy"), "PriorityNo", ++n, "SortNumber", n);
            flag(x, "Selected", n == 1);
            out.add(x);
        }
        return out;
    }

    private JsonArray appMenu(Shop.Who w) {
        // Every target the app's side menu opens (Home.SideMenuAdapter).
        String[][] items = {{"Home", "home"}, {"Shop", "shop"}, {"Favourites", "favourites"}, {"Orders", "orders"},
                {"Recipes", "recipes"}, {"Party Planner", "partyplanner"}, {"Wine Club", "wineclub"}, {"Deals", "deals"},
                {"ABC Deals", "abcdeals"}, {"Rewards", "rewards"}, {"Loyalty Card", "loyaltycard"}, {"Invite Friends", "invite"},
                {"Notifications", "notification"}, {"Store Info", "storeinfo"}, {"Switch Store", "switchstore"}, {"Profile", "profile"}};
        JsonArray out = new JsonArray();
        int unread = w.user == null ? 0 : shop.seedList("Notifications").size();
        for (int k = 0; k < items.length; k++) {
            out.add(o("MenuItemId", k + 1, "MenuItemTitle", items[k][0], "MenuItemName", items[k][0], "MenuItemIcon", "",
                    "MenuItemTarget", items[k][1], "MenuItemTargetType", "screen", "MenuItemType", "M",
                    "MenuItemCount", items[k][1].equals("notification") ? unread : 0, "SortNumber", k + 1));
        }
        return out;
    }

    private JsonObject customerInfo(Shop.Who w) {
        Shop.User u = w.user;
        Shop.Cart c = shop.carts.get(w.key);
        JsonObject ci = o("UserId", u == null ? 0 : u.id, "FirstName", u == null ? "" : u.first, "LastName", u == null ? "" : u.last,
                "EmailId", u == null ? "" : u.email, "ContactNo", u == null ? "" : u.phone,
                "ProfileImage", u == null ? "" : u.image, "CartId", c == null ? 0 : c.id, "CartItemCount", shop.cartCount(w),
                "IsProfileUpdated", u != null && !u.first.isEmpty() && !u.phone.isEmpty() ? 1 : 0,
                "StoreCredit", u == null ? 0 : u.storeCredit, "RewardPoints", u == null ? 0 : u.points);
        return ci;
    }

    private JsonArray sections(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject sec : shop.seedList("Sections")) {
            JsonObject x = o("SectionId", i(sec, "SectionId"), "SectionName", s(sec, "SectionName"), "SectionTypeId", i(sec, "SectionTypeId"),
                    "ListId", i(sec, "ListId"), "Image", shop.img(r, s(sec, "Image")), "TargetTypeId", i(sec, "TargetTypeId"),
                    "TargetContent", s(sec, "TargetContent"), "SortNumber", i(sec, "SortNumber"));
            flag(x, "TitleOnSection", b(sec, "TitleOnSection"));
            out.add(x);
        }
        return out;
    }

    private JsonObject adRow(Req r, JsonObject ad) {
        return o("AdId", i(ad, "AdId"), "AdUrl", shop.img(r, s(ad, "Image")), "AdTitle", s(ad, "Title"), "PopupType", i(ad, "PopupType"),
                "CategoryId", i(ad, "CategoryId"), "TypeId", i(ad, "TypeId"), "TargetTypeId", i(ad, "TargetTypeId"), "TargetContent", s(ad, "TargetContent"),
                "ViewCount", shop.promotionViews.getOrDefault("A" + i(ad, "AdId") + "V", 0));
    }

    private JsonArray promotions(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : shop.seedList("Promotions")) {
            out.add(o("PromotionId", i(p, "PromotionId"), "Title", s(p, "Title"), "Url", shop.img(r, s(p, "Image")),
                    // An event promotion has no type: the home opens the event for a promotion without one.
                    "PromotionType", p.has("PromotionType") ? s(p, "PromotionType") : null, "TargetContent", s(p, "TargetContent"), "TargetContentType", "",
                    "ListId", i(p, "ListId"), "EventId", i(p, "EventId"),
                    "Event", i(p, "EventId") == 0 ? null : o("EventId", i(p, "EventId"), "EventTitle", eventTitle(i(p, "EventId")))));
        }
        return out;
    }

    private String eventTitle(int id) {
        for (JsonObject e : shop.seedList("Events")) if (i(e, "EventId") == id) return s(e, "EventTitle");
        return "";
    }

    Object storeHome(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        JsonObject st = store();
        int storeId = r.num("StoreId");
        if (storeId != 0 && storeId != i(st, "StoreId")) return fail("This store is not available.");
        if (w.user != null && storeId != 0) w.user.storeId = storeId;
        JsonArray home = new JsonArray();
        List<Shop.Product> featured = new ArrayList<>();
        for (Shop.Product p : shop.products.values()) if (p.featured || p.topPick) featured.add(p);
        featured.sort(Comparator.comparingInt((Shop.Product p) -> -p.popularity));
        for (Shop.Product p : featured) home.add(shop.productJson(r, p, w));
        JsonArray states = new JsonArray();
        for (com.google.gson.JsonElement e : st.getAsJsonArray("States")) {
            JsonArray a = e.getAsJsonArray();
            states.add(o("StateCode", a.get(0).getAsString(), "StateName", a.get(1).getAsString(), "StateId", states.size() + 1));
        }
        JsonArray ads = new JsonArray();
        for (JsonObject ad : shop.seedList("Ads")) if (i(ad, "CategoryId") == 0) ads.add(adRow(r, ad));
        JsonObject h = o("StoreId", i(st, "StoreId"), "UserId", w.user == null ? 0 : w.user.id, "AppId", shop.appId,
                "MainColor", s(st, "MainColor"), "FooterImageColor", s(st, "FooterImageColor"), "BackGroundThemeColor", s(st, "BackGroundThemeColor"),
                "LinksColor", s(st, "LinksColor"), "LableColor", s(st, "LableColor"), "IconColor", s(st, "IconColor"), "OpacityNumber", s(st, "OpacityNumber"),
                "IsDealAvailable", b(st, "IsDealAvailable"), "IsCouponAvailable", b(st, "IsCouponAvailable"), "IsRewardAvailable", b(st, "IsRewardAvailable"),
                "IsClubPriceAvailable", b(st, "IsClubPriceAvailable"), "CustomerInfo", customerInfo(w),
                "StoreName", s(st, "StoreName"), "Location", s(st, "City") + ", " + s(st, "State"), "Latitude", d(st, "Latitude"), "Longitude", d(st, "Longitude"),
                "Address1", s(st, "Address1"), "Address2", s(st, "Address2"), "City", s(st, "City"), "State", s(st, "State"), "Phone", s(st, "Phone"),
                "StoreImage", shop.img(r, "store.png"), "Country", s(st, "Country"), "CountryId", i(st, "CountryId"), "StoreEmail", s(st, "StoreEmail"),
                "Zip", s(st, "Zip"), "IsShipping", b(st, "IsShipping"), "IsDelivery", b(st, "IsDelivery"), "IsPickUp", b(st, "IsPickUp"),
                "ZipLength", i(st, "ZipLength"), "ListState", states, "AppMenu", o("ListAppMenu", appMenu(w)),
                "StoreFilters", storeFilters(), "HomeTitle", s(st, "HomeTitle"), "HomeList", home, "PromotionList", promotions(r),
                "AdsList", ads, "IsRecipeAvailable", b(st, "IsRecipeAvailable"), "ListSection", sections(r),
                "AuthNetTotalEnableDisplay", "", "AuthNetOrderSubInstruction", "", "IsAuthNetOrderSubEnable", false,
                "StaffPicksTitle", s(st, "StaffPicksTitle"), "AddOnItemsTitle", s(st, "AddOnItemsTitle"),
                "IsCurbSidePickUp", b(st, "IsCurbSidePickUp"), "IsSomeOneElsePickup", b(st, "IsSomeOneElsePickup"),
                "IsPickSlotsEnable", b(st, "IsPickSlotsEnable"), "IsCheckOutGiftEnable", true, "IsEnableBCAnalytics", false,
                "SpecialInstructionsLabel", "Notes for the store", "SortProductsBy", sortOptions());
        return ok(h, "");
    }

    // ---- product lists -------------------------------------------------------------------

    private List<Shop.Product> filtered(Req r, Shop.Who w) {
        int type = r.num("ProductType");
        String kw = r.str("KeyWord", "Keyword", "SearchText").toLowerCase(Locale.US);
        List<Integer> cats = r.ids("CategoryId"), types = r.ids("TypeId"), vars = r.ids("VaritalId", "VarietalId"),
                sizes = r.ids("SizeId"), prices = r.ids("PriceId"), countries = r.ids("CountryId"), regions = r.ids("RegionId"),
                feats = r.ids("FeatureProductId");
        double minRating = r.dbl("ReviewFilter");
        boolean inStock = r.bool("IsStock"), club = r.bool("IsClub"), favs = r.bool("Favorite", "IsFavorite");
        List<Integer> section = new ArrayList<>();
        if (type == 5 || r.num("ListId") != 0) {
            for (JsonObject sec : shop.seedList("Sections")) if (i(sec, "ListId") == r.num("ListId")) section = ints(sec, "Products");
        }
        JsonObject deal = null;
        boolean allDeals = false;
        if (type == 8) {
            int g = r.num("DealGroupId");
            if (g == 0) g = (int) r.dbl("DealDiscountGroupId");
            // Group 0 ("All Deals") is every deal's products.
            allDeals = g == 0;
            for (JsonObject dl : shop.seedList("Deals")) if (i(dl, "GroupId") == g) deal = dl;
        }
        Shop.Cart cart = shop.carts.get(w.key);
        List<Shop.Product> out = new ArrayList<>();
        for (Shop.Product p : shop.products.values()) {
            if (!kw.isEmpty() && !matches(p, kw)) continue;
            if (!cats.isEmpty() && !cats.contains(p.categoryId)) continue;
            if (!types.isEmpty() && !types.contains(p.typeId)) continue;
            if (!vars.isEmpty() && !vars.contains(p.varietalId)) continue;
            if (!sizes.isEmpty() && !sizes.contains(p.sizeId)) continue;
            if (!countries.isEmpty() && !countries.contains(p.countryId)) continue;
            if (!regions.isEmpty() && !regions.contains(p.regionId)) continue;
            if (!feats.isEmpty() && feats.stream().noneMatch(p.features::contains)) continue;
            if (!prices.isEmpty() && !inPriceRange(p, prices)) continue;
            if (minRating > 0 && p.rating() < minRating) continue;
            if (inStock && p.stock <= 0) continue;
            if (club && p.clubPrice <= 0) continue;
            if (favs && !shop.favourites(w).contains(p.pid)) continue;
            if (type == 1 && !p.featured) continue;
            if (type == 2 && !p.staffPick) continue;
            if (type == 4 && (p.stock <= 0 || (cart != null && cart.lines.containsKey(p.pid)))) continue;
            if ((type == 5 || r.num("ListId") != 0) && !section.contains(p.pid)) continue;
            if (type == 6 && r.bool("TopShelfParty") != p.topShelf) continue;
            if (type == 8 && !allDeals && (deal == null || !ints(deal, "Products").contains(p.pid))) continue;
            if (allDeals && !inAnyDeal(p)) continue;
            if (r.bool("IsWineClub", "WineClub") && !p.wineClub) continue;
            out.add(p);
        }
        Comparator<Shop.Product> byPop = Comparator.comparingInt(p -> -p.popularity);
        switch (r.num("SortById", "SortId")) {
            case 2: out.sort(Comparator.comparingDouble(Shop.Product::unitPrice)); break;
            case 3: out.sort(Comparator.comparingDouble((Shop.Product p) -> -p.unitPrice())); break;
            case 4: out.sort(Comparator.comparing(p -> p.name)); break;
            case 5: out.sort(Comparator.comparingDouble((Shop.Product p) -> -p.rating()).thenComparing(byPop)); break;
            default: if (section.isEmpty()) out.sort(byPop); else out.sort(Comparator.comparingInt(p -> sectionIndex(p, r))); break;
        }
        return out;
    }

    private int sectionIndex(Shop.Product p, Req r) {
        for (JsonObject sec : shop.seedList("Sections"))
            if (i(sec, "ListId") == r.num("ListId")) return ints(sec, "Products").indexOf(p.pid);
        return 0;
    }

    private boolean inAnyDeal(Shop.Product p) {
        for (JsonObject dl : shop.seedList("Deals")) if (ints(dl, "Products").contains(p.pid)) return true;
        return false;
    }

    private boolean inPriceRange(Shop.Product p, List<Integer> ids) {
        for (JsonObject pr : shop.seedList("PriceRanges")) {
            if (ids.contains(i(pr, "PriceRangeId")) && p.unitPrice() >= d(pr, "Min") && p.unitPrice() < d(pr, "Max")) return true;
        }
        return false;
    }

    private boolean matches(Shop.Product p, String kw) {
        String hay = (p.name + " " + p.brand + " " + p.manufacturer + " " + shop.type(p.typeId).get("TypeName").getAsString() + " "
                + shop.varietalName(p.varietalId) + " " + s(shop.category(p.categoryId), "CategoryName") + " " + p.upc + " " + p.sku + " "
                + shop.countryName(p.countryId) + " " + shop.regionName(p.regionId)).toLowerCase(Locale.US);
        for (String word : kw.split("\\s+")) if (!word.isEmpty() && !hay.contains(word)) return false;
        return true;
    }

    private JsonArray page(Req r, List<Shop.Product> all, Shop.Who w) {
        int size = r.num("PageSize"), pageNo = Math.max(1, r.num("PageNumber"));
        int from = size <= 0 ? 0 : (pageNo - 1) * size;
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        JsonArray out = new JsonArray();
        // Lists are shown sorted by SortNumber (wine club, favourites, add-ons), so in a list it is
        // the product's place in the order asked for.
        for (int k = from; k < to; k++) {
            JsonObject p = shop.productJson(r, all.get(k), w);
            p.addProperty("SortNumber", k + 1);
            out.add(p);
        }
        return out;
    }

    /** The app orders a list by SortNumber, so it carries the product's place in this answer. */
    private static JsonObject ranked(JsonObject product, int place) {
        product.addProperty("SortNumber", place);
        return product;
    }

    Object productList(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        List<Shop.Product> all = filtered(r, w);
        double min = 0, max = 0;
        for (Shop.Product p : all) {
            min = min == 0 ? p.unitPrice() : Math.min(min, p.unitPrice());
            max = Math.max(max, p.unitPrice());
        }
        JsonObject st = store();
        return ok(o("ListProduct", page(r, all, w), "TotalCount", all.size(), "ProductSearchModel", r.body.deepCopy(),
                "StaffPicksTitle", s(st, "StaffPicksTitle"), "FeatureProductTitle", s(st, "FeatureProductTitle"),
                "AddOnItemsTitle", s(st, "AddOnItemsTitle"), "FeatureProduct", r.num("ProductType") == 1,
                "MinimumPrice", (int) Math.floor(min), "MaximumPrice", (int) Math.ceil(max), "PageNumber", Math.max(1, r.num("PageNumber")),
                "CartItemCount", shop.cartCount(w)), "");
    }

    Object topPicks(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        List<Integer> cats = r.ids("CategoryId");
        boolean inStock = r.bool("IsStock");
        List<Shop.Product> all = new ArrayList<>();
        Map<Integer, JsonArray> byCat = new LinkedHashMap<>();
        for (int c = 1; c <= 3; c++) byCat.put(c, new JsonArray());
        List<Shop.Product> picks = new ArrayList<>();
        for (Shop.Product p : shop.products.values()) if (p.topPick || p.staffPick) picks.add(p);
        picks.sort(Comparator.comparingInt(p -> -p.popularity));
        for (Shop.Product p : picks) {
            if (inStock && p.stock <= 0) continue;
            if (!cats.isEmpty() && !cats.contains(p.categoryId)) continue;
            all.add(p);
            if (byCat.containsKey(p.categoryId)) byCat.get(p.categoryId).add(ranked(shop.productJson(r, p, w), all.size()));
        }
        return ok(o("ListProduct", page(r, all, w), "TotalCount", all.size(), "ProductSearchModel", r.body.deepCopy(),
                "BeerTitle", "Top Beer", "LiquorTitle", "Top Liquor", "WineTitle", "Top Wine",
                "TopBeerListProduct", byCat.get(1), "TopLiquorListProduct", byCat.get(2), "TopWineListProduct", byCat.get(3)), "");
    }

    // ---- predictive search ---------------------------------------------------------------

    static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int x = 1; x <= a.length(); x++) {
            cur[0] = x;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + (a.charAt(x - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            int[] t = prev; prev = cur; cur = t;
        }
        return prev[b.length()];
    }

    /** Close enough to a word of the text: each typed word within two edits of the start of some word. */
    static boolean fuzzy(String text, String kw) {
        String[] words = text.toLowerCase(Locale.US).split("[^a-z0-9]+");
        for (String k : kw.toLowerCase(Locale.US).split("\\s+")) {
            if (k.isEmpty()) continue;
            boolean hit = false;
            for (String wd : words) {
                if (wd.isEmpty()) continue;
                String head = wd.length() > k.length() ? wd.substring(0, k.length()) : wd;
                if (distance(head, k) <= (k.length() > 4 ? 2 : 1)) { hit = true; break; }
            }
            if (!hit) return false;
        }
        return true;
    }

    private JsonObject sproduct(Req r, Shop.Product p, Shop.Who w) {
        JsonObject sp = shop.productJson(r, p, w);
        Req.merge(sp, o("Productid", p.productId, "Spid", p.pid, "Spname", p.name, "Spprice", p.unitPrice(),
                "Sppricedisplay", money(p.unitPrice()), "Spsize", shop.sizeName(p.sizeId), "Storeid", i(store(), "StoreId"),
                "Spdesc", p.description, "Spimage", shop.img(r, "p" + p.pid + ".png"), "Spinventory", p.stock, "StorePriceMatched", false));
        return sp;
    }

    private JsonObject searchReply(Req r, Shop.Who w, String kw, List<JsonObject[]> exact, List<JsonObject[]> close) {
        JsonArray hits = new JsonArray();
        for (JsonObject[] h : exact) hits.add(o("Source", h[0], "Fields", o("Sproduct", wrap(h[1])), "Id", s(h[0], "Pid"), "Score", 1.0));
        JsonArray options = new JsonArray();
        for (JsonObject[] h : close) options.add(o("Text", s(h[0], "Pname"), "Source", h[0], "Fields", o("Sproduct", wrap(h[1])), "Score", 0.5));
        return ok(o("Hits", o("Hits", hits, "Total", hits.size()),
                "Suggest", o("Productsuggestfuzzy", wrap(o("Text", kw, "Options", options))),
                "CartItemCount", shop.cartCount(w), "SearchText", kw), "");
    }

    private static JsonArray wrap(JsonObject x) {
        JsonArray a = new JsonArray();
        a.add(x);
        return a;
    }

    Object predictiveSearch(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        String kw = r.str("SearchText", "KeyWord", "Keyword", "Text", "Query", "SearchKey", "Search", "Value").toLowerCase(Locale.US);
        List<JsonObject[]> exact = new ArrayList<>(), close = new ArrayList<>();
        for (Shop.Product p : shop.products.values()) {
            JsonObject src = o("Pid", p.pid, "Pname", p.name, "Psize", shop.sizeName(p.sizeId), "Ptype", s(shop.type(p.typeId), "TypeName"),
                    "Pupc", p.upc, "Pvarietal", shop.varietalName(p.varietalId), "Pbrand", p.brand, "Pcategory", s(shop.category(p.categoryId), "CategoryName"));
            JsonObject[] row = {src, sproduct(r, p, w)};
            if (kw.isEmpty()) continue;
            if (matches(p, kw)) exact.add(row);
            else if (fuzzy(p.name + " " + p.brand + " " + shop.varietalName(p.varietalId), kw)) close.add(row);
        }
        return searchReply(r, w, kw, exact, close);
    }

    // ---- product detail, reviews, favourites ---------------------------------------------

    private Shop.Product product(Req r) {
        int pid = r.num("PID", "PId", "Pid", "ProductId", "ProductID");
        Shop.Product p = shop.products.get(pid);
        if (p == null) {
            for (Shop.Product x : shop.products.values()) if (x.productId == pid || (!r.str("UPC", "Upc").isEmpty() && x.upc.equals(r.str("UPC", "Upc")))) p = x;
        }
        return p;
    }

    private JsonObject reviewJson(Req r, Shop.Review rv) {
        return o("ReviewId", String.valueOf(rv.id), "ReviewTitle", rv.title, "UserName", rv.userName,
                "UserImage", shop.img(r, "user" + (rv.userId == 0 ? rv.id : rv.userId) + ".png"), "TimePeriod", rv.date,
                "ReviewRating", String.valueOf(rv.rating), "ReviewDescription", rv.description, "PID", rv.pid, "UserId", rv.userId);
    }

    /** One star first: the product page reads entry 0 as the one-star share and entry 4 as five stars. */
    private JsonArray ratingSummary(Shop.Product p) {
        JsonArray out = new JsonArray();
        for (int star = 1; star <= 5; star++) {
            int n = 0;
            for (Shop.Review rv : p.reviews) if (rv.rating == star) n++;
            double pct = p.reviews.isEmpty() ? 0 : round2(100.0 * n / p.reviews.size());
            out.add(o("Rating", star, "RatingCount", n, "Percentage", pct));
        }
        return out;
    }

    private Shop.Review mine(Shop.Product p, Shop.Who w) {
        if (w.user == null) return null;
        for (Shop.Review rv : p.reviews) if (rv.userId == w.user.id) return rv;
        return null;
    }

    Object productDetail(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.Product p = product(r);
        if (p == null) return fail("This product is no longer available.");
        JsonArray reviews = new JsonArray();
        for (Shop.Review rv : p.reviews) reviews.add(reviewJson(r, rv));
        Shop.Review mine = mine(p, w);
        JsonArray ads = new JsonArray();
        for (JsonObject ad : shop.seedList("Ads")) if (i(ad, "CategoryId") == p.categoryId) ads.add(adRow(r, ad));
        JsonObject res = o("AppId", shop.appId, "SessionId", r.str("SessionId"), "Country", shop.countryName(p.countryId),
                "Region", shop.regionName(p.regionId), "Category", s(shop.category(p.categoryId), "CategoryName"),
                "Varietal", shop.varietalName(p.varietalId), "Type", s(shop.type(p.typeId), "TypeName"),
                "Inventory", p.stock, "ProductDescription", p.description, "Product", shop.productJson(r, p, w),
                "RatingSummary", ratingSummary(p), "ReviewTotalCount", p.reviews.size(), "RatingAverage", p.rating(),
                "ProductReviewList", reviews, "UserReview", mine == null ? null : reviewJson(r, mine), "AdsList", ads,
                "CartItemCount", shop.cartCount(w));
        return ok(res, "");
    }

    Object reviews(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        Shop.Product p = product(r);
        if (p == null) return fail("This product is no longer available.");
        List<Shop.Review> all = new ArrayList<>(p.reviews);
        all.sort(Comparator.comparingInt((Shop.Review x) -> -x.id));
        int size = r.num("PageSize"), pageNo = Math.max(1, r.num("PageNumber"));
        JsonArray out = new JsonArray();
        for (int k = size <= 0 ? 0 : (pageNo - 1) * size; k < all.size() && (size <= 0 || k < pageNo * size); k++) out.add(reviewJson(r, all.get(k)));
        Shop.Review mine = mine(p, w);
        return ok(o("ProductReviewList", out, "ListReview", out, "ReviewTotalCount", p.reviews.size(), "RatingAverage", p.rating(),
                "RatingSummary", ratingSummary(p), "UserReview", mine == null ? null : reviewJson(r, mine), "PID", p.pid, "PId", p.pid), "");
    }

    /** Insert and update both land here: a user has one review per product, which a new rating replaces. */
    Object rate(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please sign in to review products.");
        Shop.Product p = product(r);
        if (p == null) return fail("This product is no longer available.");
        int rating = (int) Math.round(r.dbl("ReviewRating", "Rating", "RatingValue"));
        if (rating < 1 || rating > 5) return fail("Choose a rating from 1 to 5 stars.");
        Shop.Review rv = mine(p, w);
        boolean isNew = rv == null;
        if (isNew) {
            rv = new Shop.Review();
            rv.id = shop.newId();
            rv.pid = p.pid;
            rv.userId = w.user.id;
            p.reviews.add(rv);
            w.user.reviews++;
            shop.checkChallenges(w.user);
        }
        rv.userName = w.user.first.isEmpty() ? w.user.email : w.user.first + " " + (w.user.last.isEmpty() ? "" : w.user.last.charAt(0) + ".");
        rv.rating = rating;
        rv.title = r.str("ReviewTitle", "Title");
        rv.description = r.str("ReviewDescription", "Description", "Review");
        rv.date = java.time.LocalDate.now().toString();
        JsonObject res = o("PID", p.pid, "PId", p.pid, "Pid", p.pid, "RatingAverage", p.rating(), "ReviewTotalCount", p.reviews.size(),
                "ReviewId", String.valueOf(rv.id), "CartItemCount", shop.cartCount(w), "UserReview", reviewJson(r, rv));
        flag(res, "FavoriteStatus", w.user.favourites.contains(p.pid));
        return ok(res, isNew ? "Thanks for your review!" : "Your review has been updated.");
    }

    Object favourite(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail("Please sign in to save favourites.");
        Shop.Product p = product(r);
        if (p == null) return fail("This product is no longer available.");
        Set<Integer> favs = shop.favourites(w);
        boolean on = r.has("IsFavorite", "Favorite", "FavoriteStatus", "IsFavourite", "Status")
                ? r.bool("IsFavorite", "Favorite", "FavoriteStatus", "IsFavourite", "Status")
                : !favs.contains(p.pid);
        if (on) favs.add(p.pid);
        else favs.remove(p.pid);
        JsonObject res = o("PID", p.pid, "PId", p.pid, "Pid", p.pid, "RatingAverage", p.rating(), "ReviewTotalCount", p.reviews.size(),
                "CartItemCount", shop.cartCount(w), "FavoriteCount", favs.size());
        res.addProperty("FavoriteStatus", on);
        res.addProperty("IsFavorite", on);
        return ok(res, on ? "Added to favourites." : "Removed from favourites.");
    }

    Object reportAbuse(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please login report");
        String id = r.str("ReviewId", "ReviewID");
        for (Shop.Product p : shop.products.values()) {
            for (Shop.Review rv : p.reviews) {
                if (String.valueOf(rv.id).equals(id)) {
                    rv.abuseReports++;
                    if (rv.abuseReports >= 3) p.reviews.remove(rv);
                    return ok(o("ReviewId", id, "ReportCount", rv.abuseReports), "Thanks, we will look at this review.");
                }
            }
        }
        return fail("That review could not be found.");
    }

    // ---- ads, promotions, events ---------------------------------------------------------

    Object ads(Req r) {
        int popup = r.num("PopupType", "PopUpType", "Type"), cat = r.num("CategoryId"), typeId = r.num("TypeId");
        JsonArray rows = new JsonArray();
        for (JsonObject ad : shop.seedList("Ads")) {
            if (i(ad, "PopupType") != popup || i(ad, "CategoryId") != cat || i(ad, "TypeId") != typeId) continue;
            rows.add(adRow(r, ad));
        }
        JsonObject res = o("AdsList", rows, "ListAds", rows, "InAppAdsList", rows);
        if (rows.size() > 0) Req.merge(res, rows.get(0).getAsJsonObject());
        return ok(res, "");
    }

    /** Counts views ("V") and clicks ("C") of ads ("A") and sections or promotions ("S"). */
    Object promotionCount(Req r) {
        String key = r.str("Type", "PromotionType", "AdType", "SourceType") + r.num("Id", "AdId", "PromotionId", "SectionId") + r.str("Action", "ActionType", "ViewType", "Status");
        int n = shop.promotionViews.merge(key, 1, Integer::sum);
        return ok(o("Count", n, "Key", key), "");
    }

    Object event(Req r) {
        int id = r.num("EventId", "Id");
        Shop.Who w = shop.who(r);
        for (JsonObject e : shop.seedList("Events")) {
            if (id != 0 && i(e, "EventId") != id) continue;
            JsonArray prods = new JsonArray();
            for (int pid : ints(e, "Products")) prods.add(shop.productJson(r, shop.products.get(pid), w.refused ? null : w));
            JsonObject ev = o("EventId", i(e, "EventId"), "EventTitle", s(e, "EventTitle"), "Title", s(e, "EventTitle"),
                    "EventDate", s(e, "EventDate"), "EventTime", s(e, "EventTime"), "EventImage", shop.img(r, s(e, "Image")),
                    "Image", shop.img(r, s(e, "Image")), "Location", s(e, "Location"), "EventLocation", s(e, "Location"),
                    "Description", s(e, "Description"), "EventDescription", s(e, "Description"), "ListProduct", prods);
            JsonObject res = o("EventDetail", ev, "GetEventDetail", ev);
            Req.merge(res, ev);
            return ok(res, "");
        }
        return fail("This event is no longer listed.");
    }

    // ---- recipes -------------------------------------------------------------------------

    private JsonObject recipeRow(Req r, JsonObject rc, Shop.Who w) {
        int id = i(rc, "RecipeId");
        boolean liked = w != null && w.user != null && w.user.likedRecipes.contains(id);
        JsonObject row = o("RecipeId", id, "Title", s(rc, "Title"), "Description", s(rc, "Description"),
                "ThumbNailImage", shop.img(r, "recipe" + id + ".png"), "Image", shop.img(r, "recipe" + id + ".png"),
                "BaseLiquor", s(rc, "BaseLiquor"), "BaseLiquorText", s(rc, "BaseLiquor"), "Brand", s(rc, "Brand"),
                "Tags", String.join(", ", tags(rc)), "Rating", i(rc, "Rating"),
                "LikesCount", shop.recipeLikes.getOrDefault(id, 0), "FeatureRecipeText", b(rc, "Featured") ? "Featured Recipe" : "",
                "Price", recipePrice(rc), "PriceDisplay", money(recipePrice(rc)));
        flag(row, "Like", liked);
        flag(row, "FeatureRecipe", b(rc, "Featured"));
        return row;
    }

    private static List<String> tags(JsonObject rc) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonElement t : rc.getAsJsonArray("Tags")) out.add(t.getAsString());
        return out;
    }

    /** Brands and tags in order of first use: their ids are positions in these lists, from 1. */
    private List<String> recipeNames(String what) {
        List<String> out = new ArrayList<>();
        for (JsonObject rc : shop.seedList("Recipes")) {
            List<String> names = what.equals("Brand") ? java.util.Collections.singletonList(s(rc, "Brand")) : tags(rc);
            for (String n : names) if (!out.contains(n)) out.add(n);
        }
        return out;
    }

    /** A filter of names or ids ("Old Ridge,Sunvale" or "1,3") matches a name when it names it or its id. */
    private static boolean named(String filter, List<String> all, List<String> have) {
        for (String f : BackendServer.split(filter)) {
            for (String h : have) {
                if (f.equalsIgnoreCase(h) || f.equals(String.valueOf(all.indexOf(h) + 1))) return true;
            }
        }
        return false;
    }

    private double recipePrice(JsonObject rc) {
        double sum = 0;
        for (int pid : ints(rc, "Products")) sum += shop.products.get(pid).unitPrice();
        return round2(sum);
    }

    Object recipeList(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        String kw = r.str("SearchText", "KeyWord", "Keyword").toLowerCase(Locale.US);
        List<Integer> bases = r.ids("BaseLiquorIds", "BaseLiquorId");
        String brands = r.str("Brands", "Brand", "BrandName");
        String tagFilter = r.str("Tags", "Tag", "TagName");
        double minRating = r.dbl("ReviewFilter", "Rating", "MinRating");
        double minPrice = r.dbl("MinPrice"), maxPrice = r.dbl("MaxPrice");
        boolean featuredOnly = r.bool("FeatureRecipe", "IsFeatureRecipe", "FeaturedRecipe");
        List<String> allBrands = recipeNames("Brand"), allTags = recipeNames("Tag");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rc : shop.seedList("Recipes")) {
            if (featuredOnly && !b(rc, "Featured")) continue;
            if (!kw.isEmpty() && !(s(rc, "Title") + " " + s(rc, "BaseLiquor") + " " + s(rc, "Brand")).toLowerCase(Locale.US).contains(kw)) continue;
            if (!bases.isEmpty() && !bases.contains(i(rc, "BaseLiquorId"))) continue;
            if (!brands.isEmpty() && !named(brands, allBrands, java.util.Collections.singletonList(s(rc, "Brand")))) continue;
            if (!tagFilter.isEmpty() && !named(tagFilter, allTags, tags(rc))) continue;
            if (minRating > 0 && i(rc, "Rating") < minRating) continue;
            if (minPrice > 0 && recipePrice(rc) < minPrice) continue;
            if (maxPrice > 0 && recipePrice(rc) > maxPrice) continue;
            all.add(rc);
        }
        switch (r.num("SortById", "SortId", "SortBy")) {
            case 1: all.sort(Comparator.comparingInt(rc -> -shop.recipeLikes.getOrDefault(i(rc, "RecipeId"), 0))); break;
            case 2: all.sort(Comparator.comparing(rc -> s(rc, "Title"))); break;
            case 3: all.sort(Comparator.comparingInt(rc -> -i(rc, "Rating"))); break;
            case 4: all.sort(Comparator.comparingDouble(this::recipePrice)); break;
            default: break;
        }
        int size = r.num("PageSize"), pageNo = Math.max(1, r.num("PageNumber"));
        JsonArray rows = new JsonArray();
        for (int k = size <= 0 ? 0 : (pageNo - 1) * size; k < all.size() && (size <= 0 || k < pageNo * size); k++) rows.add(recipeRow(r, all.get(k), w));
        return ok(o("ListRecipe", rows, "TotalCount", all.size(), "PageNumber", pageNo), "");
    }

    Object recipeDetail(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused) return fail(Shop.SIGN_IN);
        int id = r.num("RecipeId", "Id");
        for (JsonObject rc : shop.seedList("Recipes")) {
            if (i(rc, "RecipeId") != id) continue;
            JsonObject d = recipeRow(r, rc, w);
            JsonArray prods = new JsonArray();
            for (int pid : ints(rc, "Products")) prods.add(shop.productJson(r, shop.products.get(pid), w));
            List<String> ing = new ArrayList<>(), ins = new ArrayList<>();
            for (com.google.gson.JsonElement x : rc.getAsJsonArray("Ingredients")) ing.add("<li>" + x.getAsString() + "</li>");
            for (com.google.gson.JsonElement x : rc.getAsJsonArray("Instructions")) ins.add("<li>" + x.getAsString() + "</li>");
            Req.merge(d, o("RecipeVideo", s(rc, "Video"),
                    "IngredientText", "<ul>" + String.join("", ing) + "</ul>", "InstructionText", "<ol>" + String.join("", ins) + "</ol>",
                    "ShopItemsText", "Shop the ingredients", "Products", prods));
            return ok(o("RecipeDetail", d, "CartItemCount", shop.cartCount(w)), "");
        }
        return fail("This recipe is no longer available.");
    }

    Object recipeLike(Req r) {
        Shop.Who w = shop.who(r);
        if (w.refused || w.user == null) return fail("Please sign in to like recipes.");
        int id = r.num("RecipeId", "Id");
        boolean known = false;
        for (JsonObject rc : shop.seedList("Recipes")) known |= i(rc, "RecipeId") == id;
        if (!known) return fail("This recipe is no longer available.");
        boolean like = r.has("IsLike", "Like", "Status") ? r.bool("IsLike", "Like", "Status") : !w.user.likedRecipes.contains(id);
        boolean had = w.user.likedRecipes.contains(id);
        if (like && !had) { w.user.likedRecipes.add(id); shop.recipeLikes.merge(id, 1, Integer::sum); }
        if (!like && had) { w.user.likedRecipes.remove(id); shop.recipeLikes.merge(id, -1, Integer::sum); }
        JsonObject res = o("RecipeId", id, "LikesCount", shop.recipeLikes.get(id));
        res.addProperty("IsLike", like);
        res.addProperty("Like", like);
        return ok(res, like ? "Recipe liked." : "Like removed.");
    }

    Object recipeFilters(Req r) {
        Map<Integer, String> bases = new LinkedHashMap<>();
        Map<String, Integer> brandCount = new LinkedHashMap<>(), tagCount = new LinkedHashMap<>();
        double min = 0, max = 0;
        for (JsonObject rc : shop.seedList("Recipes")) {
            bases.put(i(rc, "BaseLiquorId"), s(rc, "BaseLiquor"));
            brandCount.merge(s(rc, "Brand"), 1, Integer::sum);
            for (String t : tags(rc)) tagCount.merge(t, 1, Integer::sum);
            min = min == 0 ? recipePrice(rc) : Math.min(min, recipePrice(rc));
            max = Math.max(max, recipePrice(rc));
        }
        JsonArray b = new JsonArray(), br = new JsonArray(), tg = new JsonArray();
        for (Map.Entry<Integer, String> e : bases.entrySet()) {
            JsonObject x = o("BaseLiquorId", e.getKey(), "BaseLiquorName", e.getValue(), "Name", e.getValue());
            flag(x, "Selected", false);
            b.add(x);
        }
        List<String> allBrands = recipeNames("Brand"), allTags = recipeNames("Tag");
        for (String name : allBrands) {
            JsonObject x = o("BrandId", allBrands.indexOf(name) + 1, "BrandName", name, "Name", name, "RecipeCount", brandCount.get(name));
            flag(x, "Selected", false);
            br.add(x);
        }
        for (String name : allTags) {
            JsonObject x = o("TagId", allTags.indexOf(name) + 1, "TagName", name, "Name", name, "RecipeCount", tagCount.get(name));
            flag(x, "Selected", false);
            tg.add(x);
        }
        JsonArray sorts = new JsonArray();
        String[] names = {"Most Liked", "Name A to Z", "Top Rated", "Price: Low to High"};
        for (int k = 0; k < names.length; k++) sorts.add(o("SortId", k + 1, "SortBy", names[k]));
        return ok(o("BaseLiquor", b, "ListBaseLiquor", b, "Brand", br, "ListBrand", br, "Brands", br, "Tag", tg, "ListTag", tg, "Tags", tg,
                "SortBy", sorts, "MinRating", 1, "MaxRating", 5, "MinPrice", min, "MaxPrice", max), "");
    }

    // ---- party planner -------------------------------------------------------------------

    Object drinks(Req r) {
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonObject dt : shop.seedList("DrinkTypes")) {
            JsonObject t = shop.type(i(dt, "TypeId"));
            items.add(o("itemid", i(dt, "TypeId"), "itemname", s(t, "TypeName"), "PriorityNo", ++n, "CatId", s(dt, "CatId")));
        }
        return ok(o("Title", "What are you serving?", "StoreId", i(store(), "StoreId"), "itemslist", items), "");
    }

    /** Drinks for the party: a first-hour count and an hourly rate per kind of drinker, split over the chosen kinds of drink. */
    Object drinkCalculator(Req r) {
        JsonObject calc = shop.seed.getAsJsonObject("DrinkCalculator");
        int hours = r.num("Time");
        int light = r.num("LightDrinkers"), avg = r.num("AverageDrinkers"), high = r.num("HighDrinkers");
        if (hours <= 0) return fail("Please Enter Duration");
        if (light + avg + high <= 0) return fail("Enter any one type  drinkers");
        JsonObject first = calc.getAsJsonObject("FirstHour"), after = calc.getAsJsonObject("PerHourAfter");
        double drinks = light * (d(first, "Light") + d(after, "Light") * (hours - 1))
                + avg * (d(first, "Average") + d(after, "Average") * (hours - 1))
                + high * (d(first, "High") + d(after, "High") * (hours - 1));
        List<String> cats = new ArrayList<>();
        for (int id : r.ids("Id", "Ids", "TypeId")) {
            for (JsonObject dt : shop.seedList("DrinkTypes")) if (i(dt, "TypeId") == id && !cats.contains(s(dt, "CatId"))) cats.add(s(dt, "CatId"));
        }
        if (cats.isEmpty()) return fail("Please select alcoholTypes");
        JsonObject alc = new JsonObject();
        String[] keys = {"", "Beer", "Liquor", "Wine"};
        for (String cat : cats) {
            double servings = drinks / cats.size();
            double units = Math.ceil(servings / d(calc.getAsJsonObject("ServingsPerUnit"), cat));
            alc.add(keys[Integer.parseInt(cat)], o("Count", units, "Name", s(calc.getAsJsonObject("UnitName"), cat),
                    "Imgurl", shop.img(r, s(calc.getAsJsonObject("Image"), cat)), "Servings", round2(servings)));
        }
        return ok(o("Alcohal", alc, "TotalDrinks", Math.ceil(drinks), "Guests", light + avg + high, "Time", hours), "");
    }

    // ---- deals ---------------------------------------------------------------------------

    Object deals(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject dl : shop.seedList("Deals")) {
            int inStock = 0;
            for (int pid : ints(dl, "Products")) if (shop.products.get(pid).stock > 0) inStock++;
            rows.add(o("GroupId", i(dl, "GroupId"), "GroupName", s(dl, "GroupName"), "Priority", i(dl, "Priority"),
                    "GroupImage", shop.img(r, s(dl, "Image")), "Image", shop.img(r, s(dl, "Image")),
                    "DealDescription", "Buy " + i(dl, "MinQuantity") + " or more, save " + i(dl, "DiscountPercent") + "%",
                    "ProductCount", inStock, "DealDiscountGroupId", String.valueOf(i(dl, "GroupId"))));
        }
        return ok(o("ListDeals", rows), "");
    }
}
