/*
 * Maps the ProductModel class onto a Realm table. A nested column-info type resolves 33 column
 * keys from the schema, and proxy instances are bound to a row through a thread-local context so
 * that every getter and setter works on that row. Static helpers move data in and out: they parse
 * JSON objects and streams into managed objects, copy or insert unmanaged objects as new rows, and
 * copy managed ones back out as detached objects. Setters behave differently while a proxy is
 * still being built, so newProxyInstance stages the context before construction and clears it
 * right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.frontier.Pojo.Response.Product.ProductModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of ProductModel whose accessors read and write a Realm row instead of Java fields. An
 * instance can only be used after realm$injectObjectContext has bound it to a row, and
 * newProxyInstance is the only place in this class that constructs one.
 */
@SuppressWarnings("all")
public class com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy extends ProductModel
    implements RealmObjectProxy, com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Holds the native column key for each of the 33 persisted ProductModel fields. The keys are
     * looked up by name from the schema, so accessors address columns by key and never by string.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
        /**
         * One long key per column. The schema constructor fills each key, and copy(src, dst)
         * copies them one by one; a field added here must be added in both places.
         */
        long pidColKey;
        long isFavoriteColKey;
        long productNameColKey;
        long UPCColKey;
        long DealTitleColKey;
        long dealTitle2ColKey;
        long SKUColKey;
        long priceColKey;
        long offerPriceColKey;
        long stockColKey;
        long ManufacturerColKey;
        long webARLinkColKey;
        long vintageColKey;
        /**
         * dealDiscountGroupId is a string column, while the related-looking dealId below is an
         * integer column; nothing here links the two.
         */
        long dealDiscountGroupIdColKey;
        long foodPairingColKey;
        long PopularityColKey;
        long inCartColKey;
        long BrandColKey;
        long priceDisplayColKey;
        long offerPriceDisplayColKey;
        long savePriceDisplayColKey;
        long savePercentageColKey;
        /**
         * Column for productImg, a plain string; the text is stored as given and nothing in this
         * class checks its format.
         */
        long productImgColKey;
        long sizeColKey;
        long cartStatusColKey;
        long inventoryColKey;
        long dealIdColKey;
        long dealInventoryMessageColKey;
        long dealInventoryColKey;
        long isBottleLimitAtRetailColKey;
        long isUnLimitedColKey;
        long isTopPicksColKey;
        /**
         * productId is a separate nullable integer column, independent of the required pid column
         * at the top.
         */
        long productIdColKey;

        /**
         * Resolves every key from the live schema, so the keys reflect the columns actually
         * present in the opened file, not their declaration order in this class.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 33, the number of addColumnDetails calls below, as the capacity of the base
            // column map.
            super(33);
            // The class name here must match getSimpleClassName and the schema builder; if it
            // differs, no schema entry is found for ProductModel.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
            // addColumnDetails records the Java field name against the column name (identical for
            // every field here) and returns the native key that the accessors later use.
            this.pidColKey = addColumnDetails("pid", "pid", objectSchemaInfo);
            this.isFavoriteColKey = addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            this.productNameColKey = addColumnDetails("productName", "productName", objectSchemaInfo);
            this.UPCColKey = addColumnDetails("UPC", "UPC", objectSchemaInfo);
            this.DealTitleColKey = addColumnDetails("DealTitle", "DealTitle", objectSchemaInfo);
            this.dealTitle2ColKey = addColumnDetails("dealTitle2", "dealTitle2", objectSchemaInfo);
            this.SKUColKey = addColumnDetails("SKU", "SKU", objectSchemaInfo);
            this.priceColKey = addColumnDetails("price", "price", objectSchemaInfo);
            this.offerPriceColKey = addColumnDetails("offerPrice", "offerPrice", objectSchemaInfo);
            this.stockColKey = addColumnDetails("stock", "stock", objectSchemaInfo);
            this.ManufacturerColKey = addColumnDetails("Manufacturer", "Manufacturer", objectSchemaInfo);
            this.webARLinkColKey = addColumnDetails("webARLink", "webARLink", objectSchemaInfo);
            this.vintageColKey = addColumnDetails("vintage", "vintage", objectSchemaInfo);
            this.dealDiscountGroupIdColKey = addColumnDetails("dealDiscountGroupId", "dealDiscountGroupId", objectSchemaInfo);
            this.foodPairingColKey = addColumnDetails("foodPairing", "foodPairing", objectSchemaInfo);
            this.PopularityColKey = addColumnDetails("Popularity", "Popularity", objectSchemaInfo);
            this.inCartColKey = addColumnDetails("inCart", "inCart", objectSchemaInfo);
            this.BrandColKey = addColumnDetails("Brand", "Brand", objectSchemaInfo);
            this.priceDisplayColKey = addColumnDetails("priceDisplay", "priceDisplay", objectSchemaInfo);
            this.offerPriceDisplayColKey = addColumnDetails("offerPriceDisplay", "offerPriceDisplay", objectSchemaInfo);
            this.savePriceDisplayColKey = addColumnDetails("savePriceDisplay", "savePriceDisplay", objectSchemaInfo);
            this.savePercentageColKey = addColumnDetails("savePercentage", "savePercentage", objectSchemaInfo);
            this.productImgColKey = addColumnDetails("productImg", "productImg", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.cartStatusColKey = addColumnDetails("cartStatus", "cartStatus", objectSchemaInfo);
            this.inventoryColKey = addColumnDetails("inventory", "inventory", objectSchemaInfo);
            this.dealIdColKey = addColumnDetails("dealId", "dealId", objectSchemaInfo);
            this.dealInventoryMessageColKey = addColumnDetails("dealInventoryMessage", "dealInventoryMessage", objectSchemaInfo);
            this.dealInventoryColKey = addColumnDetails("dealInventory", "dealInventory", objectSchemaInfo);
            this.isBottleLimitAtRetailColKey = addColumnDetails("isBottleLimitAtRetail", "isBottleLimitAtRetail", objectSchemaInfo);
            this.isUnLimitedColKey = addColumnDetails("isUnLimited", "isUnLimited", objectSchemaInfo);
            this.isTopPicksColKey = addColumnDetails("isTopPicks", "isTopPicks", objectSchemaInfo);
            this.productIdColKey = addColumnDetails("productId", "productId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(mutable). The base class takes the mutability flag first,
         * then copy(src, this) fills in the key values.
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new ColumnInfo holding the same keys with the requested mutability; only the
         * long key values are carried over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductModelColumnInfo src = (ProductModelColumnInfo) rawSrc;
            final ProductModelColumnInfo dst = (ProductModelColumnInfo) rawDst;
            dst.pidColKey = src.pidColKey;
            dst.isFavoriteColKey = src.isFavoriteColKey;
            dst.productNameColKey = src.productNameColKey;
            dst.UPCColKey = src.UPCColKey;
            dst.DealTitleColKey = src.DealTitleColKey;
            dst.dealTitle2ColKey = src.dealTitle2ColKey;
            dst.SKUColKey = src.SKUColKey;
            dst.priceColKey = src.priceColKey;
            dst.offerPriceColKey = src.offerPriceColKey;
            dst.stockColKey = src.stockColKey;
            dst.ManufacturerColKey = src.ManufacturerColKey;
            dst.webARLinkColKey = src.webARLinkColKey;
            dst.vintageColKey = src.vintageColKey;
            dst.dealDiscountGroupIdColKey = src.dealDiscountGroupIdColKey;
            dst.foodPairingColKey = src.foodPairingColKey;
            dst.PopularityColKey = src.PopularityColKey;
            dst.inCartColKey = src.inCartColKey;
            dst.BrandColKey = src.BrandColKey;
            dst.priceDisplayColKey = src.priceDisplayColKey;
            dst.offerPriceDisplayColKey = src.offerPriceDisplayColKey;
            dst.savePriceDisplayColKey = src.savePriceDisplayColKey;
            dst.savePercentageColKey = src.savePercentageColKey;
            dst.productImgColKey = src.productImgColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.cartStatusColKey = src.cartStatusColKey;
            dst.inventoryColKey = src.inventoryColKey;
            dst.dealIdColKey = src.dealIdColKey;
            dst.dealInventoryMessageColKey = src.dealInventoryMessageColKey;
            dst.dealInventoryColKey = src.dealInventoryColKey;
            dst.isBottleLimitAtRetailColKey = src.isBottleLimitAtRetailColKey;
            dst.isUnLimitedColKey = src.isUnLimitedColKey;
            dst.isTopPicksColKey = src.isTopPicksColKey;
            dst.productIdColKey = src.productIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy is bound to, assigned in realm$injectObjectContext from
     * the staged context.
     */
    private ProductModelColumnInfo columnInfo;
    /**
     * Carries the Realm, row, accept-default flag and excluded fields for this proxy. It is null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<ProductModel> proxyState;

    /**
     * Package-private; newProxyInstance stages the thread-local context that
     * realm$injectObjectContext reads before calling this constructor.
     */
    com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy() {
        // proxyState is dereferenced here, so it must already be assigned when this body runs;
        // realm$injectObjectContext is the only place in this class that assigns it. In Java this
        // body runs after the ProductModel superclass constructor and its field initializers, so
        // setter calls made from those run while construction is still unfinished.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and column keys staged in the thread-local object
     * context. The early return turns any second call into a no-op, so a bound proxy is never
     * rebound to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it holds the values staged on this same thread by
        // newProxyInstance just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductModelColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<ProductModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded fields are copied now because the setters check
        // them while construction is still in progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads pid from the bound row. The column is a required INTEGER, so the stored 64-bit value
     * is narrowed to int; for example, a stored 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$pid() {
        // Every read begins by checking the owning Realm, so a closed Realm or a call from the
        // wrong thread fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
    }

    /**
     * Two write paths. While construction is unfinished, the value goes through the Table with the
     * row's object key, and only if default values are accepted. After construction, it goes
     * straight to the row once the Realm has been checked.
     */
    @Override
    public void realmSet$pid(int value) {
        // Construction is unfinished until the constructor body calls setConstructionFinished, so
        // this branch only sees writes made from ProductModel's own constructor and field
        // initializers.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance stages false for accept-default, so initializer values in
            // ProductModel are dropped instead of overwriting data already in the row.
            // createObjectInternal with true, used by the JSON object path, is where they are
            // kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table using the row's object key; the trailing true marks this as
            // a default-value write.
            row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
        } else {
            // After construction, each write checks the Realm the same way each read does, then
            // sets the value directly on the row.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
        }
    }

    /**
     * isFavorite is a required BOOLEAN, so there is no null check and the stored flag is returned
     * unchanged.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    /**
     * Same two-path write as realmSet$pid. During construction it writes only when default values
     * are accepted; afterwards it checks the Realm and writes the row directly.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
        }
    }

    /**
     * Nullable STRING column. getString gives null for an empty cell, so unlike the boxed numeric
     * getters there is no isNull test here.
     */
    @Override
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
    }

    /**
     * Nullable string setter. Null becomes an explicit setNull, and every other value, including
     * "", is stored as text, so null and an empty string stay distinct.
     */
    @Override
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction path also splits on null, so a null field initializer leaves a null
            // cell instead of text.
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Null is checked before setString on the live path as well, so passing null clears
            // the column rather than storing any text.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
            }
        }
    }

    /**
     * Returns the UPC text or null. No format or length is checked, so whatever was last written
     * comes back as is.
     */
    @Override
    public String realmGet$UPC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCColKey);
    }

    /**
     * Same null-aware two-path write as realmSet$productName, applied to the UPC column.
     */
    @Override
    public void realmSet$UPC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UPCColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UPCColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.UPCColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.UPCColKey, value);
            }
        }
    }

    /**
     * Reads the DealTitle column, which is nullable and separate from dealTitle2; a null cell
     * returns null.
     */
    @Override
    public String realmGet$DealTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DealTitleColKey);
    }

    /**
     * Writes DealTitle with null mapped to an empty cell. Nothing here couples it to dealTitle2,
     * so each title can be null independently.
     */
    @Override
    public void realmSet$DealTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DealTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DealTitleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DealTitleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.DealTitleColKey, value);
            }
        }
    }

    /**
     * Reads dealTitle2, a second nullable string column stored independently of DealTitle.
     */
    @Override
    public String realmGet$dealTitle2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTitle2ColKey);
    }

    /**
     * Null-aware setter for dealTitle2. Like the other strings, it is skipped during construction
     * unless default values are accepted.
     */
    @Override
    public void realmSet$dealTitle2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealTitle2ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dealTitle2ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealTitle2ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dealTitle2ColKey, value);
            }
        }
    }

    /**
     * Returns the SKU string or null. The column has no index and no uniqueness, so several rows
     * may share a SKU.
     */
    @Override
    public String realmGet$SKU() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUColKey);
    }

    /**
     * Stores SKU text or null; nothing here checks for duplicate SKUs, so two rows may hold the
     * same value.
     */
    @Override
    public void realmSet$SKU(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SKUColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SKUColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SKUColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.SKUColKey, value);
            }
        }
    }

    /**
     * Nullable DOUBLE. isNull is checked first because getDouble has no null result; the primitive
     * is then boxed, so a stored 19.99 returns Double 19.99 and an empty cell returns null.
     */
    @Override
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceColKey);
    }

    /**
     * The null test comes before setDouble, so a null Double is never unboxed. A non-null value
     * such as 4.5 is unboxed and stored as 4.5.
     */
    @Override
    public void realmSet$price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.priceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.priceColKey, value);
            }
        }
    }

    /**
     * Reads offerPrice the same way as price: isNull first, then getDouble boxed. It is
     * independent of price, so either can be null on its own.
     */
    @Override
    public Double realmGet$offerPrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.offerPriceColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.offerPriceColKey);
    }

    /**
     * Writes offerPrice or clears it. No relation to price is checked, so an offer price above the
     * price is stored unchanged.
     */
    @Override
    public void realmSet$offerPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerPriceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.offerPriceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.offerPriceColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.offerPriceColKey, value);
            }
        }
    }

    /**
     * stock is a required INTEGER narrowed to int. A row created without a stock value reads back
     * as that column's stored default.
     */
    @Override
    public int realmGet$stock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockColKey);
    }

    /**
     * Writes stock as a long. Every int fits, so the setter loses no data, and negative values are
     * stored as given.
     */
    @Override
    public void realmSet$stock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.stockColKey, value);
        }
    }

    /**
     * Returns the Manufacturer text, or null when the cell is empty.
     */
    @Override
    public String realmGet$Manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerColKey);
    }

    /**
     * Null-aware string write to the Manufacturer column, following the same construction rule as
     * the other setters.
     */
    @Override
    public void realmSet$Manufacturer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ManufacturerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ManufacturerColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ManufacturerColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ManufacturerColKey, value);
            }
        }
    }

    /**
     * Reads webARLink as plain text; the value is returned unchanged with no parsing.
     */
    @Override
    public String realmGet$webARLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webARLinkColKey);
    }

    /**
     * Stores webARLink as text or null. No check is made that it is a well-formed link.
     */
    @Override
    public void realmSet$webARLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webARLinkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.webARLinkColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.webARLinkColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.webARLinkColKey, value);
            }
        }
    }

    /**
     * vintage is kept as a nullable string, not a number, so values are returned exactly as they
     * were written.
     */
    @Override
    public String realmGet$vintage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vintageColKey);
    }

    /**
     * Writes vintage as text; a value such as "2015" is stored as the four characters, not as a
     * number.
     */
    @Override
    public void realmSet$vintage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vintageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.vintageColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.vintageColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.vintageColKey, value);
            }
        }
    }

    /**
     * Reads dealDiscountGroupId as a nullable string, even though dealId is an int column.
     */
    @Override
    public String realmGet$dealDiscountGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealDiscountGroupIdColKey);
    }

    /**
     * Null-aware write for dealDiscountGroupId. A numeric-looking value is still stored as text.
     */
    @Override
    public void realmSet$dealDiscountGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealDiscountGroupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dealDiscountGroupIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealDiscountGroupIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dealDiscountGroupIdColKey, value);
            }
        }
    }

    /**
     * Returns the foodPairing text or null.
     */
    @Override
    public String realmGet$foodPairing() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodPairingColKey);
    }

    /**
     * Stores foodPairing text or clears it; any length of text is passed to the row unchanged.
     */
    @Override
    public void realmSet$foodPairing(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foodPairingColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.foodPairingColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.foodPairingColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.foodPairingColKey, value);
            }
        }
    }

    /**
     * Popularity is a required INTEGER read back as int, with the same narrowing as pid.
     */
    @Override
    public int realmGet$Popularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityColKey);
    }

    /**
     * Writes Popularity as a long. The construction path still applies, so a ProductModel
     * initializer value is kept only when default values are accepted.
     */
    @Override
    public void realmSet$Popularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PopularityColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.PopularityColKey, value);
        }
    }

    /**
     * inCart is a required integer column, separate from the boolean cartStatus column; both are
     * read independently.
     */
    @Override
    public int realmGet$inCart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inCartColKey);
    }

    /**
     * Writes the inCart count. cartStatus is not touched, so setting inCart to 0 leaves cartStatus
     * as it was.
     */
    @Override
    public void realmSet$inCart(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inCartColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inCartColKey, value);
        }
    }

    /**
     * Returns the Brand text or null, with the same null semantics as the other string columns.
     */
    @Override
    public String realmGet$Brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
    }

    /**
     * Null-aware Brand write; null clears the column.
     */
    @Override
    public void realmSet$Brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BrandColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BrandColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.BrandColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.BrandColKey, value);
            }
        }
    }

    /**
     * priceDisplay is a string column of its own; it is not derived from price, so the two can
     * disagree.
     */
    @Override
    public String realmGet$priceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayColKey);
    }

    /**
     * Stores priceDisplay text as given. Updating price does not change it, and changing it does
     * not change price.
     */
    @Override
    public void realmSet$priceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceDisplayColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.priceDisplayColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceDisplayColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.priceDisplayColKey, value);
            }
        }
    }

    /**
     * Reads offerPriceDisplay, a text column kept separately from the Double offerPrice.
     */
    @Override
    public String realmGet$offerPriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayColKey);
    }

    /**
     * Null-aware write for offerPriceDisplay. It is independent of offerPrice, so callers must
     * update both if they should match.
     */
    @Override
    public void realmSet$offerPriceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerPriceDisplayColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.offerPriceDisplayColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.offerPriceDisplayColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.offerPriceDisplayColKey, value);
            }
        }
    }

    /**
     * Returns savePriceDisplay text or null. No saving is computed here from price and offerPrice.
     */
    @Override
    public String realmGet$savePriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePriceDisplayColKey);
    }

    /**
     * Stores savePriceDisplay exactly as given; no arithmetic is done.
     */
    @Override
    public void realmSet$savePriceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.savePriceDisplayColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.savePriceDisplayColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.savePriceDisplayColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.savePriceDisplayColKey, value);
            }
        }
    }

    /**
     * savePercentage is held as a string, not a number, so it is returned exactly as written.
     */
    @Override
    public String realmGet$savePercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePercentageColKey);
    }

    /**
     * Writes savePercentage as text; a value such as "25%" is kept with its symbol.
     */
    @Override
    public void realmSet$savePercentage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.savePercentageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.savePercentageColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.savePercentageColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.savePercentageColKey, value);
            }
        }
    }

    /**
     * Returns the productImg text or null.
     */
    @Override
    public String realmGet$productImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgColKey);
    }

    /**
     * Null-aware productImg write; the string is stored without any processing.
     */
    @Override
    public void realmSet$productImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productImgColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.productImgColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productImgColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.productImgColKey, value);
            }
        }
    }

    /**
     * size is a nullable string column, returned as stored.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    /**
     * Writes size text or null; a numeric value must be passed as text.
     */
    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
            }
        }
    }

    /**
     * cartStatus is a required BOOLEAN; a missing value can only come back as the column's stored
     * default, never null.
     */
    @Override
    public boolean realmGet$cartStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusColKey);
    }

    /**
     * Writes cartStatus as a boolean; inCart is left untouched.
     */
    @Override
    public void realmSet$cartStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.cartStatusColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.cartStatusColKey, value);
        }
    }

    /**
     * inventory is a required INTEGER narrowed to int on read.
     */
    @Override
    public int realmGet$inventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inventoryColKey);
    }

    /**
     * Writes inventory as a long. Its value is independent of stock and dealInventory.
     */
    @Override
    public void realmSet$inventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inventoryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inventoryColKey, value);
        }
    }

    /**
     * dealId is a required integer. A product without a deal still holds a number here, since the
     * column cannot be null.
     */
    @Override
    public int realmGet$dealId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdColKey);
    }

    /**
     * Writes dealId. There is no null form, so "no deal" must be encoded as some number by
     * callers.
     */
    @Override
    public void realmSet$dealId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dealIdColKey, value);
        }
    }

    /**
     * Returns dealInventoryMessage text or null; it is stored apart from the numeric
     * dealInventory.
     */
    @Override
    public String realmGet$dealInventoryMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealInventoryMessageColKey);
    }

    /**
     * Null-aware write for dealInventoryMessage; dealInventory is not updated with it.
     */
    @Override
    public void realmSet$dealInventoryMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealInventoryMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dealInventoryMessageColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealInventoryMessageColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dealInventoryMessageColKey, value);
            }
        }
    }

    /**
     * dealInventory is a required integer, read and narrowed like the other int columns.
     */
    @Override
    public int realmGet$dealInventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryColKey);
    }

    /**
     * Writes dealInventory as a long; the message text column is left as it was.
     */
    @Override
    public void realmSet$dealInventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealInventoryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dealInventoryColKey, value);
        }
    }

    /**
     * Reads the required boolean isBottleLimitAtRetail.
     */
    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailColKey);
    }

    /**
     * Writes isBottleLimitAtRetail following the standard construction and live-write rule.
     */
    @Override
    public void realmSet$isBottleLimitAtRetail(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBottleLimitAtRetailColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isBottleLimitAtRetailColKey, value);
        }
    }

    /**
     * Reads the required boolean isUnLimited. Nothing here ties it to isBottleLimitAtRetail, so
     * both may be true at once.
     */
    @Override
    public boolean realmGet$isUnLimited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedColKey);
    }

    /**
     * Writes isUnLimited; the other limit flag is not changed.
     */
    @Override
    public void realmSet$isUnLimited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUnLimitedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isUnLimitedColKey, value);
        }
    }

    /**
     * Reads the required boolean isTopPicks.
     */
    @Override
    public boolean realmGet$isTopPicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksColKey);
    }

    /**
     * Writes isTopPicks; like every boolean setter here, it has no null branch.
     */
    @Override
    public void realmSet$isTopPicks(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTopPicksColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isTopPicksColKey, value);
        }
    }

    /**
     * Nullable INTEGER. isNull is checked first; otherwise the long is narrowed to int and boxed,
     * so a stored 42 returns Integer 42 and an empty cell returns null.
     */
    @Override
    public Integer realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdColKey);
    }

    /**
     * Null clears productId. Otherwise the Integer is unboxed and widened for setLong; for example
     * 42 is stored as 42L.
     */
    @Override
    public void realmSet$productId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.productIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productIdColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value);
            }
        }
    }

    /**
     * Declares the ProductModel table with 33 persisted properties, no computed ones, and not
     * embedded. For each property, the three flags are primary key, indexed and required. None is
     * a primary key or indexed; required is true for exactly the 12 int and boolean fields and
     * false for the 21 String, Double and Integer fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are public name (empty), internal name, embedded flag, persisted property
        // count 33 and computed property count 0.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductModel", false, 33, 0);
        // Required matches Java primitives: pid is an int with no null form, so its column is
        // required.
        builder.addPersistedProperty("", "pid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        // Strings are optional so that Java null can be stored and read back.
        builder.addPersistedProperty("", "productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UPC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DealTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealTitle2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SKU", RealmFieldType.STRING, false, false, false);
        // price is a boxed Double. The optional flag here matches the isNull check in its getter.
        builder.addPersistedProperty("", "price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "offerPrice", RealmFieldType.DOUBLE, false, false, false);
        // stock is required, which is why the JSON paths reject a null stock with
        // IllegalArgumentException.
        builder.addPersistedProperty("", "stock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Manufacturer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "webARLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vintage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealDiscountGroupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "foodPairing", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "Popularity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "inCart", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "Brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "priceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "offerPriceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "savePriceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "savePercentage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "productImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "size", RealmFieldType.STRING, false, false, false);
        // cartStatus is a required boolean, matching the primitive boolean accessors.
        builder.addPersistedProperty("", "cartStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "inventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dealId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dealInventoryMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealInventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isBottleLimitAtRetail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isUnLimited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isTopPicks", RealmFieldType.BOOLEAN, false, false, true);
        // productId is optional, unlike pid, because it is a boxed Integer.
        builder.addPersistedProperty("", "productId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info for a given schema. Keys differ per opened file, so a new instance is
     * made for each schema rather than cached here.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name used in ProductModelColumnInfo and the schema builder, since all
     * three name the same table.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Creates a managed ProductModel first, then copies each key present in json onto it through
     * the proxy setters. Keys that are absent leave the column at whatever the new row holds, and
     * keys outside the schema are ignored because only known names are queried.
     */
    public static ProductModel createOrUpdateUsingJsonObject(Realm realm,
                                                             JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is excluded from default-value handling when the object is
        // created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values, so ProductModel initializers fill the new row.
        // The object exists in the Realm from here on, so a later exception leaves it in place
        // within the caller's transaction.
        ProductModel obj = realm.createObjectInternal(ProductModel.class, true, excludeFields);
        final com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // has and isNull are tested separately: a missing key is skipped, while an explicit JSON
        // null on a required int or boolean column throws IllegalArgumentException.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            } else {
                // getInt coerces numbers and numeric strings and truncates fractions, so 7.9 or
                // "7.9" both store 7. Anything else throws JSONException.
                objProxy.realmSet$pid((int) json.getInt("pid"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // other values throw JSONException.
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                // Nullable columns turn a JSON null into an empty cell instead of failing.
                objProxy.realmSet$productName(null);
            } else {
                // getString turns non-string values into text, so a JSON number 12 is stored as
                // "12".
                objProxy.realmSet$productName((String) json.getString("productName"));
            }
        }
        if (json.has("UPC")) {
            if (json.isNull("UPC")) {
                objProxy.realmSet$UPC(null);
            } else {
                objProxy.realmSet$UPC((String) json.getString("UPC"));
            }
        }
        if (json.has("DealTitle")) {
            if (json.isNull("DealTitle")) {
                objProxy.realmSet$DealTitle(null);
            } else {
                objProxy.realmSet$DealTitle((String) json.getString("DealTitle"));
            }
        }
        if (json.has("dealTitle2")) {
            if (json.isNull("dealTitle2")) {
                objProxy.realmSet$dealTitle2(null);
            } else {
                objProxy.realmSet$dealTitle2((String) json.getString("dealTitle2"));
            }
        }
        if (json.has("SKU")) {
            if (json.isNull("SKU")) {
                objProxy.realmSet$SKU(null);
            } else {
                objProxy.realmSet$SKU((String) json.getString("SKU"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                // getDouble also parses numeric strings, so "4.50" is stored as 4.5.
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("offerPrice")) {
            if (json.isNull("offerPrice")) {
                objProxy.realmSet$offerPrice(null);
            } else {
                objProxy.realmSet$offerPrice((double) json.getDouble("offerPrice"));
            }
        }
        if (json.has("stock")) {
            if (json.isNull("stock")) {
                // A null stock is rejected just like pid, because the column is required.
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
            } else {
                objProxy.realmSet$stock((int) json.getInt("stock"));
            }
        }
        if (json.has("Manufacturer")) {
            if (json.isNull("Manufacturer")) {
                objProxy.realmSet$Manufacturer(null);
            } else {
                objProxy.realmSet$Manufacturer((String) json.getString("Manufacturer"));
            }
        }
        if (json.has("webARLink")) {
            if (json.isNull("webARLink")) {
                objProxy.realmSet$webARLink(null);
            } else {
                objProxy.realmSet$webARLink((String) json.getString("webARLink"));
            }
        }
        if (json.has("vintage")) {
            if (json.isNull("vintage")) {
                objProxy.realmSet$vintage(null);
            } else {
                objProxy.realmSet$vintage((String) json.getString("vintage"));
            }
        }
        if (json.has("dealDiscountGroupId")) {
            if (json.isNull("dealDiscountGroupId")) {
                objProxy.realmSet$dealDiscountGroupId(null);
            } else {
                objProxy.realmSet$dealDiscountGroupId((String) json.getString("dealDiscountGroupId"));
            }
        }
        if (json.has("foodPairing")) {
            if (json.isNull("foodPairing")) {
                objProxy.realmSet$foodPairing(null);
            } else {
                objProxy.realmSet$foodPairing((String) json.getString("foodPairing"));
            }
        }
        // Same required-int rule for Popularity: null throws, and numbers are truncated to int.
        if (json.has("Popularity")) {
            if (json.isNull("Popularity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
            } else {
                objProxy.realmSet$Popularity((int) json.getInt("Popularity"));
            }
        }
        if (json.has("inCart")) {
            if (json.isNull("inCart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
            } else {
                objProxy.realmSet$inCart((int) json.getInt("inCart"));
            }
        }
        if (json.has("Brand")) {
            if (json.isNull("Brand")) {
                objProxy.realmSet$Brand(null);
            } else {
                objProxy.realmSet$Brand((String) json.getString("Brand"));
            }
        }
        if (json.has("priceDisplay")) {
            if (json.isNull("priceDisplay")) {
                objProxy.realmSet$priceDisplay(null);
            } else {
                objProxy.realmSet$priceDisplay((String) json.getString("priceDisplay"));
            }
        }
        if (json.has("offerPriceDisplay")) {
            if (json.isNull("offerPriceDisplay")) {
                objProxy.realmSet$offerPriceDisplay(null);
            } else {
                objProxy.realmSet$offerPriceDisplay((String) json.getString("offerPriceDisplay"));
            }
        }
        if (json.has("savePriceDisplay")) {
            if (json.isNull("savePriceDisplay")) {
                objProxy.realmSet$savePriceDisplay(null);
            } else {
                objProxy.realmSet$savePriceDisplay((String) json.getString("savePriceDisplay"));
            }
        }
        if (json.has("savePercentage")) {
            if (json.isNull("savePercentage")) {
                objProxy.realmSet$savePercentage(null);
            } else {
                objProxy.realmSet$savePercentage((String) json.getString("savePercentage"));
            }
        }
        if (json.has("productImg")) {
            if (json.isNull("productImg")) {
                objProxy.realmSet$productImg(null);
            } else {
                objProxy.realmSet$productImg((String) json.getString("productImg"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((String) json.getString("size"));
            }
        }
        // cartStatus null throws; note that inCart and cartStatus are read from separate keys.
        if (json.has("cartStatus")) {
            if (json.isNull("cartStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
            } else {
                objProxy.realmSet$cartStatus((boolean) json.getBoolean("cartStatus"));
            }
        }
        if (json.has("inventory")) {
            if (json.isNull("inventory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
            } else {
                objProxy.realmSet$inventory((int) json.getInt("inventory"));
            }
        }
        if (json.has("dealId")) {
            if (json.isNull("dealId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
            } else {
                objProxy.realmSet$dealId((int) json.getInt("dealId"));
            }
        }
        if (json.has("dealInventoryMessage")) {
            if (json.isNull("dealInventoryMessage")) {
                objProxy.realmSet$dealInventoryMessage(null);
            } else {
                objProxy.realmSet$dealInventoryMessage((String) json.getString("dealInventoryMessage"));
            }
        }
        if (json.has("dealInventory")) {
            if (json.isNull("dealInventory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
            } else {
                objProxy.realmSet$dealInventory((int) json.getInt("dealInventory"));
            }
        }
        if (json.has("isBottleLimitAtRetail")) {
            if (json.isNull("isBottleLimitAtRetail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
            } else {
                objProxy.realmSet$isBottleLimitAtRetail((boolean) json.getBoolean("isBottleLimitAtRetail"));
            }
        }
        if (json.has("isUnLimited")) {
            if (json.isNull("isUnLimited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
            } else {
                objProxy.realmSet$isUnLimited((boolean) json.getBoolean("isUnLimited"));
            }
        }
        if (json.has("isTopPicks")) {
            if (json.isNull("isTopPicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
            } else {
                objProxy.realmSet$isTopPicks((boolean) json.getBoolean("isTopPicks"));
            }
        }
        // productId accepts null. A number is truncated to int by getInt, so 12.9 is stored as 12.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Returns the managed instance, which already holds every value copied above.
        return obj;
    }

    /**
     * Parses one JSON object field by field into an unmanaged ProductModel and copies it into the
     * Realm only at the end, so a failure partway through writes nothing to the Realm.
     */
    public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The values are collected on an unmanaged object; the Realm is first touched by
        // copyToRealm at the end.
        ProductModel obj = new ProductModel();
        final com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // beginObject requires the next token to start an object; otherwise JsonReader throws
        // IllegalStateException.
        reader.beginObject();
        // Keys may come in any order and may repeat; a repeated key simply overwrites the earlier
        // value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pid")) {
                // peek tests for null before anything is consumed. skipValue then moves past the
                // null so the reader stays consistent even though an exception follows.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // nextInt rejects fractional numbers such as 3.5 with NumberFormatException
                    // instead of truncating, unlike getInt in the JSONObject path.
                    objProxy.realmSet$pid((int) reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    // nextBoolean accepts only a boolean token; a string "true" makes JsonReader
                    // throw IllegalStateException.
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Nullable string keys turn a JSON null into a null field on the unmanaged
                    // object.
                    objProxy.realmSet$productName(null);
                } else {
                    // nextString also returns numbers as their literal text, so 12 is stored as
                    // "12".
                    objProxy.realmSet$productName((String) reader.nextString());
                }
            } else if (name.equals("UPC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UPC(null);
                } else {
                    objProxy.realmSet$UPC((String) reader.nextString());
                }
            } else if (name.equals("DealTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DealTitle(null);
                } else {
                    objProxy.realmSet$DealTitle((String) reader.nextString());
                }
            } else if (name.equals("dealTitle2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealTitle2(null);
                } else {
                    objProxy.realmSet$dealTitle2((String) reader.nextString());
                }
            } else if (name.equals("SKU")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$SKU(null);
                } else {
                    objProxy.realmSet$SKU((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                } else {
                    // nextDouble also parses a numeric string, so "4.50" becomes 4.5.
                    objProxy.realmSet$price((double) reader.nextDouble());
                }
            } else if (name.equals("offerPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerPrice(null);
                } else {
                    objProxy.realmSet$offerPrice((double) reader.nextDouble());
                }
            } else if (name.equals("stock")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Required int: the null is consumed and then rejected, matching the
                    // JSONObject path.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
                } else {
                    objProxy.realmSet$stock((int) reader.nextInt());
                }
            } else if (name.equals("Manufacturer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Manufacturer(null);
                } else {
                    objProxy.realmSet$Manufacturer((String) reader.nextString());
                }
            } else if (name.equals("webARLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$webARLink(null);
                } else {
                    objProxy.realmSet$webARLink((String) reader.nextString());
                }
            } else if (name.equals("vintage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vintage(null);
                } else {
                    objProxy.realmSet$vintage((String) reader.nextString());
                }
            } else if (name.equals("dealDiscountGroupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealDiscountGroupId(null);
                } else {
                    objProxy.realmSet$dealDiscountGroupId((String) reader.nextString());
                }
            } else if (name.equals("foodPairing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$foodPairing(null);
                } else {
                    objProxy.realmSet$foodPairing((String) reader.nextString());
                }
            } else if (name.equals("Popularity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
                } else {
                    objProxy.realmSet$Popularity((int) reader.nextInt());
                }
            } else if (name.equals("inCart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
                } else {
                    objProxy.realmSet$inCart((int) reader.nextInt());
                }
            } else if (name.equals("Brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Brand(null);
                } else {
                    objProxy.realmSet$Brand((String) reader.nextString());
                }
            } else if (name.equals("priceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$priceDisplay(null);
                } else {
                    objProxy.realmSet$priceDisplay((String) reader.nextString());
                }
            } else if (name.equals("offerPriceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerPriceDisplay(null);
                } else {
                    objProxy.realmSet$offerPriceDisplay((String) reader.nextString());
                }
            } else if (name.equals("savePriceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$savePriceDisplay(null);
                } else {
                    objProxy.realmSet$savePriceDisplay((String) reader.nextString());
                }
            } else if (name.equals("savePercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$savePercentage(null);
                } else {
                    objProxy.realmSet$savePercentage((String) reader.nextString());
                }
            } else if (name.equals("productImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productImg(null);
                } else {
                    objProxy.realmSet$productImg((String) reader.nextString());
                }
            } else if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                } else {
                    objProxy.realmSet$size((String) reader.nextString());
                }
            } else if (name.equals("cartStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
                } else {
                    objProxy.realmSet$cartStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inventory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
                } else {
                    objProxy.realmSet$inventory((int) reader.nextInt());
                }
            } else if (name.equals("dealId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
                } else {
                    objProxy.realmSet$dealId((int) reader.nextInt());
                }
            } else if (name.equals("dealInventoryMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealInventoryMessage(null);
                } else {
                    objProxy.realmSet$dealInventoryMessage((String) reader.nextString());
                }
            } else if (name.equals("dealInventory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
                } else {
                    objProxy.realmSet$dealInventory((int) reader.nextInt());
                }
            } else if (name.equals("isBottleLimitAtRetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
                } else {
                    objProxy.realmSet$isBottleLimitAtRetail((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isUnLimited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
                } else {
                    objProxy.realmSet$isUnLimited((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isTopPicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
                } else {
                    objProxy.realmSet$isTopPicks((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    // productId goes through nextInt, so fractional input throws here, whereas the
                    // JSONObject path truncates it.
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // endObject requires every member to have been consumed, which the loop guarantees.
        reader.endObject();
        // copyToRealm creates the managed row and returns the managed object; the local obj stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    static com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy does not accept default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Stages the Realm, the row, the column keys, false for accept-default and an empty
        // exclusion list in the thread-local context that realm$injectObjectContext reads during
        // construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String>emptyList());
        io.realm.com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy obj = new io.realm.com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy();
        // Clearing right after construction stops the next object built on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself when it is a non-frozen object already managed by a Realm at the
     * same path, the cached copy when this operation has already copied it, and otherwise a fresh
     * copy from copy.
     */
    public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo,
                                            ProductModel object, boolean update,
                                            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied even when they come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm on another thread is rejected with
                // IllegalArgumentException before any copying.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means it already lives in this Realm file, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies already made in the current operation; a hit
        // returns that copy without a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies every field of newObject into a new row and returns a proxy bound to it. The source
     * may be managed or unmanaged, because reads go through the accessor interface.
     */
    public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo,
                                    ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        // copy repeats the cache lookup so direct callers also get one row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectSource = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductModel.class);
        // Values are staged in an OsObjectBuilder, and the row is created in a single call after
        // all 33 have been added.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
        builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectSource.realmGet$isFavorite());
        builder.addString(columnInfo.productNameColKey, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.UPCColKey, realmObjectSource.realmGet$UPC());
        builder.addString(columnInfo.DealTitleColKey, realmObjectSource.realmGet$DealTitle());
        builder.addString(columnInfo.dealTitle2ColKey, realmObjectSource.realmGet$dealTitle2());
        builder.addString(columnInfo.SKUColKey, realmObjectSource.realmGet$SKU());
        // The boxed Double and Integer getters may return null; the builder receives them as they
        // are.
        builder.addDouble(columnInfo.priceColKey, realmObjectSource.realmGet$price());
        builder.addDouble(columnInfo.offerPriceColKey, realmObjectSource.realmGet$offerPrice());
        builder.addInteger(columnInfo.stockColKey, realmObjectSource.realmGet$stock());
        builder.addString(columnInfo.ManufacturerColKey, realmObjectSource.realmGet$Manufacturer());
        builder.addString(columnInfo.webARLinkColKey, realmObjectSource.realmGet$webARLink());
        builder.addString(columnInfo.vintageColKey, realmObjectSource.realmGet$vintage());
        builder.addString(columnInfo.dealDiscountGroupIdColKey, realmObjectSource.realmGet$dealDiscountGroupId());
        builder.addString(columnInfo.foodPairingColKey, realmObjectSource.realmGet$foodPairing());
        builder.addInteger(columnInfo.PopularityColKey, realmObjectSource.realmGet$Popularity());
        builder.addInteger(columnInfo.inCartColKey, realmObjectSource.realmGet$inCart());
        builder.addString(columnInfo.BrandColKey, realmObjectSource.realmGet$Brand());
        builder.addString(columnInfo.priceDisplayColKey, realmObjectSource.realmGet$priceDisplay());
        builder.addString(columnInfo.offerPriceDisplayColKey, realmObjectSource.realmGet$offerPriceDisplay());
        builder.addString(columnInfo.savePriceDisplayColKey, realmObjectSource.realmGet$savePriceDisplay());
        builder.addString(columnInfo.savePercentageColKey, realmObjectSource.realmGet$savePercentage());
        builder.addString(columnInfo.productImgColKey, realmObjectSource.realmGet$productImg());
        builder.addString(columnInfo.sizeColKey, realmObjectSource.realmGet$size());
        builder.addBoolean(columnInfo.cartStatusColKey, realmObjectSource.realmGet$cartStatus());
        builder.addInteger(columnInfo.inventoryColKey, realmObjectSource.realmGet$inventory());
        builder.addInteger(columnInfo.dealIdColKey, realmObjectSource.realmGet$dealId());
        builder.addString(columnInfo.dealInventoryMessageColKey, realmObjectSource.realmGet$dealInventoryMessage());
        builder.addInteger(columnInfo.dealInventoryColKey, realmObjectSource.realmGet$dealInventory());
        builder.addBoolean(columnInfo.isBottleLimitAtRetailColKey, realmObjectSource.realmGet$isBottleLimitAtRetail());
        builder.addBoolean(columnInfo.isUnLimitedColKey, realmObjectSource.realmGet$isUnLimited());
        builder.addBoolean(columnInfo.isTopPicksColKey, realmObjectSource.realmGet$isTopPicks());
        builder.addInteger(columnInfo.productIdColKey, realmObjectSource.realmGet$productId());

        // The row is created here with all staged values; the flags passed to the builder apply to
        // this call.
        UncheckedRow row = builder.createNewObject();
        // newProxyInstance binds a fresh proxy to the new row with default values turned off, so
        // ProductModel initializers do not overwrite the copied data.
        io.realm.com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so a second reference to the same source in this
        // operation returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through the native Table setters and returns its object key.
     * Unlike copy, no proxy is created, so this is suited to writing many objects.
     */
    public static long insert(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a non-frozen Realm at the same path is not written
            // again; its existing key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProductModel.class);
        // The native table pointer and the column keys are fetched once and reused by every setter
        // below.
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // The row is created empty first, and each column is then set by its key.
        long objKey = OsObject.createRow(table);
        // The key is cached as soon as the row exists, so callers inserting a graph can map this
        // object to its row.
        cache.put(object, objKey);
        com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface objectProxy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) object;
        // The trailing false marks a normal write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, objectProxy.realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, objectProxy.realmGet$isFavorite(), false);
        String realmGet$productName = objectProxy.realmGet$productName();
        // Null strings are skipped rather than written, so the new row keeps its empty value for
        // that nullable column.
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        }
        String realmGet$UPC = objectProxy.realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        }
        String realmGet$DealTitle = objectProxy.realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        }
        String realmGet$dealTitle2 = objectProxy.realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        }
        String realmGet$SKU = objectProxy.realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        }
        // A null price is skipped like the strings; only non-null values are unboxed for
        // nativeSetDouble.
        Double realmGet$price = objectProxy.realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        }
        Double realmGet$offerPrice = objectProxy.realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, objectProxy.realmGet$stock(), false);
        String realmGet$Manufacturer = objectProxy.realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        }
        String realmGet$webARLink = objectProxy.realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        }
        String realmGet$vintage = objectProxy.realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        }
        String realmGet$dealDiscountGroupId = objectProxy.realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        }
        String realmGet$foodPairing = objectProxy.realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, objectProxy.realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, objectProxy.realmGet$inCart(), false);
        String realmGet$Brand = objectProxy.realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = objectProxy.realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = objectProxy.realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        }
        String realmGet$savePriceDisplay = objectProxy.realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        }
        String realmGet$savePercentage = objectProxy.realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        }
        String realmGet$productImg = objectProxy.realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        }
        String realmGet$size = objectProxy.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, objectProxy.realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, objectProxy.realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, objectProxy.realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = objectProxy.realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, objectProxy.realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, objectProxy.realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, objectProxy.realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, objectProxy.realmGet$isTopPicks(), false);
        // Read as Number so that longValue widens it for nativeSetLong; for example 42 is written
        // as 42L.
        Number realmGet$productId = objectProxy.realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
        }
        return objKey;
    }

    /**
     * Inserts each object from the iterator, sharing one table pointer and one column-info lookup
     * across the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // Reused for every element; each pass casts the next element to ProductModel, so a foreign
        // type throws ClassCastException.
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Objects already in the cache, whether written earlier in this batch or beforehand,
            // are skipped, so a duplicate in the iterator yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed same-path objects are recorded with their existing key, so later
                    // lookups find them without creating a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here the body matches the single-object insert: new row, cache entry, then a
            // set for each non-null column.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface objectProxy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) object;
            Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, objectProxy.realmGet$pid(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, objectProxy.realmGet$isFavorite(), false);
            String realmGet$productName = objectProxy.realmGet$productName();
            if (realmGet$productName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
            }
            String realmGet$UPC = objectProxy.realmGet$UPC();
            if (realmGet$UPC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
            }
            String realmGet$DealTitle = objectProxy.realmGet$DealTitle();
            if (realmGet$DealTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
            }
            String realmGet$dealTitle2 = objectProxy.realmGet$dealTitle2();
            if (realmGet$dealTitle2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
            }
            String realmGet$SKU = objectProxy.realmGet$SKU();
            if (realmGet$SKU != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
            }
            Double realmGet$price = objectProxy.realmGet$price();
            if (realmGet$price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
            }
            Double realmGet$offerPrice = objectProxy.realmGet$offerPrice();
            if (realmGet$offerPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, objectProxy.realmGet$stock(), false);
            String realmGet$Manufacturer = objectProxy.realmGet$Manufacturer();
            if (realmGet$Manufacturer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
            }
            String realmGet$webARLink = objectProxy.realmGet$webARLink();
            if (realmGet$webARLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
            }
            String realmGet$vintage = objectProxy.realmGet$vintage();
            if (realmGet$vintage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
            }
            String realmGet$dealDiscountGroupId = objectProxy.realmGet$dealDiscountGroupId();
            if (realmGet$dealDiscountGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
            }
            String realmGet$foodPairing = objectProxy.realmGet$foodPairing();
            if (realmGet$foodPairing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, objectProxy.realmGet$Popularity(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, objectProxy.realmGet$inCart(), false);
            String realmGet$Brand = objectProxy.realmGet$Brand();
            if (realmGet$Brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
            }
            String realmGet$priceDisplay = objectProxy.realmGet$priceDisplay();
            if (realmGet$priceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
            }
            String realmGet$offerPriceDisplay = objectProxy.realmGet$offerPriceDisplay();
            if (realmGet$offerPriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
            }
            String realmGet$savePriceDisplay = objectProxy.realmGet$savePriceDisplay();
            if (realmGet$savePriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
            }
            String realmGet$savePercentage = objectProxy.realmGet$savePercentage();
            if (realmGet$savePercentage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
            }
            String realmGet$productImg = objectProxy.realmGet$productImg();
            if (realmGet$productImg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
            }
            String realmGet$size = objectProxy.realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, objectProxy.realmGet$cartStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, objectProxy.realmGet$inventory(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, objectProxy.realmGet$dealId(), false);
            String realmGet$dealInventoryMessage = objectProxy.realmGet$dealInventoryMessage();
            if (realmGet$dealInventoryMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, objectProxy.realmGet$dealInventory(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, objectProxy.realmGet$isBottleLimitAtRetail(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, objectProxy.realmGet$isUnLimited(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, objectProxy.realmGet$isTopPicks(), false);
            // Same Number widening for productId as in the single insert; null leaves the cell
            // empty.
            Number realmGet$productId = objectProxy.realmGet$productId();
            if (realmGet$productId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
            }
        }
    }

    /**
     * Same flow as the single-object insert, except that each null in a nullable column is written
     * as an explicit null. With no primary key in this schema, an unmanaged object always gets a
     * new row.
     */
    public static long insertOrUpdate(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A non-frozen object managed at the same path is returned by key without any writes,
            // as in insert.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // A fresh row is created for every unmanaged input; nothing here looks up an existing row
        // to update.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface objectProxy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, objectProxy.realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, objectProxy.realmGet$isFavorite(), false);
        String realmGet$productName = objectProxy.realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        } else {
            // Explicit null here, where insert leaves the cell untouched; on a new row both give
            // an empty cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
        }
        String realmGet$UPC = objectProxy.realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
        }
        String realmGet$DealTitle = objectProxy.realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
        }
        String realmGet$dealTitle2 = objectProxy.realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
        }
        String realmGet$SKU = objectProxy.realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
        }
        // A null price also clears the cell explicitly, which keeps every nullable column handled
        // the same way.
        Double realmGet$price = objectProxy.realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
        }
        Double realmGet$offerPrice = objectProxy.realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, objectProxy.realmGet$stock(), false);
        String realmGet$Manufacturer = objectProxy.realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
        }
        String realmGet$webARLink = objectProxy.realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
        }
        String realmGet$vintage = objectProxy.realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
        }
        String realmGet$dealDiscountGroupId = objectProxy.realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
        }
        String realmGet$foodPairing = objectProxy.realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, objectProxy.realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, objectProxy.realmGet$inCart(), false);
        String realmGet$Brand = objectProxy.realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
        }
        String realmGet$priceDisplay = objectProxy.realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
        }
        String realmGet$offerPriceDisplay = objectProxy.realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
        }
        String realmGet$savePriceDisplay = objectProxy.realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
        }
        String realmGet$savePercentage = objectProxy.realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
        }
        String realmGet$productImg = objectProxy.realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
        }
        String realmGet$size = objectProxy.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, objectProxy.realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, objectProxy.realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, objectProxy.realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = objectProxy.realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, objectProxy.realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, objectProxy.realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, objectProxy.realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, objectProxy.realmGet$isTopPicks(), false);
        Number realmGet$productId = objectProxy.realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
        } else {
            // productId null is written as an explicit null, matching the other nullable columns
            // in this method.
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It shares one table pointer and column-info lookup and uses
     * the same cache rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Already cached objects are skipped, so each source object produces at most one row
            // per batch.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed same-path objects are only recorded in the cache, and their rows are
                    // not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // New row for each remaining object, followed by explicit writes for every column,
            // nulls included.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface objectProxy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) object;
            Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, objectProxy.realmGet$pid(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, objectProxy.realmGet$isFavorite(), false);
            String realmGet$productName = objectProxy.realmGet$productName();
            if (realmGet$productName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
            }
            String realmGet$UPC = objectProxy.realmGet$UPC();
            if (realmGet$UPC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
            }
            String realmGet$DealTitle = objectProxy.realmGet$DealTitle();
            if (realmGet$DealTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
            }
            String realmGet$dealTitle2 = objectProxy.realmGet$dealTitle2();
            if (realmGet$dealTitle2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
            }
            String realmGet$SKU = objectProxy.realmGet$SKU();
            if (realmGet$SKU != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
            }
            Double realmGet$price = objectProxy.realmGet$price();
            if (realmGet$price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
            }
            Double realmGet$offerPrice = objectProxy.realmGet$offerPrice();
            if (realmGet$offerPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, objectProxy.realmGet$stock(), false);
            String realmGet$Manufacturer = objectProxy.realmGet$Manufacturer();
            if (realmGet$Manufacturer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
            }
            String realmGet$webARLink = objectProxy.realmGet$webARLink();
            if (realmGet$webARLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
            }
            String realmGet$vintage = objectProxy.realmGet$vintage();
            if (realmGet$vintage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
            }
            String realmGet$dealDiscountGroupId = objectProxy.realmGet$dealDiscountGroupId();
            if (realmGet$dealDiscountGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
            }
            String realmGet$foodPairing = objectProxy.realmGet$foodPairing();
            if (realmGet$foodPairing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, objectProxy.realmGet$Popularity(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, objectProxy.realmGet$inCart(), false);
            String realmGet$Brand = objectProxy.realmGet$Brand();
            if (realmGet$Brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
            }
            String realmGet$priceDisplay = objectProxy.realmGet$priceDisplay();
            if (realmGet$priceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
            }
            String realmGet$offerPriceDisplay = objectProxy.realmGet$offerPriceDisplay();
            if (realmGet$offerPriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
            }
            String realmGet$savePriceDisplay = objectProxy.realmGet$savePriceDisplay();
            if (realmGet$savePriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
            }
            String realmGet$savePercentage = objectProxy.realmGet$savePercentage();
            if (realmGet$savePercentage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
            }
            String realmGet$productImg = objectProxy.realmGet$productImg();
            if (realmGet$productImg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
            }
            String realmGet$size = objectProxy.realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, objectProxy.realmGet$cartStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, objectProxy.realmGet$inventory(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, objectProxy.realmGet$dealId(), false);
            String realmGet$dealInventoryMessage = objectProxy.realmGet$dealInventoryMessage();
            if (realmGet$dealInventoryMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, objectProxy.realmGet$dealInventory(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, objectProxy.realmGet$isBottleLimitAtRetail(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, objectProxy.realmGet$isUnLimited(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, objectProxy.realmGet$isTopPicks(), false);
            Number realmGet$productId = objectProxy.realmGet$productId();
            if (realmGet$productId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged ProductModel holding the current values of a managed one, honoring a
     * depth limit and a per-call cache. For example, with maxDepth 0 the root at depth 0 is
     * copied, while a request at depth 1 returns null.
     */
    public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also returns null, so callers can pass an empty reference without checking
        // it first.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductModel();
            // A new entry records the depth at which the copy was made, so a later visit can tell
            // whether it needs refilling.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at minDepth 1 and requested again at depth 2 is returned as
                // is, with no second copy.
                return (ProductModel)cachedObject.object;
            }
            // Seen before only at a deeper level, for example minDepth 3 and now depth 1: the same
            // instance is refilled below and minDepth drops to 1.
            unmanagedObject = (ProductModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
        com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
        // Deep value copy of Realm primitive types - no dependency tracking needed.
        // Set unmanaged values
        Realm originalRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed proxy, so every read checks the Realm, and is
        // written to the unmanaged copy through its own setters.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        // Primitive value <<isFavorite>>
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        // Primitive value <<productName>>
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        // Primitive value <<UPC>>
        unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
        // Primitive value <<DealTitle>>
        unmanagedCopy.realmSet$DealTitle(realmSource.realmGet$DealTitle());
        // Primitive value <<dealTitle2>>
        unmanagedCopy.realmSet$dealTitle2(realmSource.realmGet$dealTitle2());
        // Primitive value <<SKU>>
        unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
        // Primitive value <<price>>
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        // Primitive value <<offerPrice>>
        unmanagedCopy.realmSet$offerPrice(realmSource.realmGet$offerPrice());
        // Primitive value <<stock>>
        unmanagedCopy.realmSet$stock(realmSource.realmGet$stock());
        // Primitive value <<Manufacturer>>
        unmanagedCopy.realmSet$Manufacturer(realmSource.realmGet$Manufacturer());
        // Primitive value <<webARLink>>
        unmanagedCopy.realmSet$webARLink(realmSource.realmGet$webARLink());
        // Primitive value <<vintage>>
        unmanagedCopy.realmSet$vintage(realmSource.realmGet$vintage());
        // Primitive value <<dealDiscountGroupId>>
        unmanagedCopy.realmSet$dealDiscountGroupId(realmSource.realmGet$dealDiscountGroupId());
        // Primitive value <<foodPairing>>
        unmanagedCopy.realmSet$foodPairing(realmSource.realmGet$foodPairing());
        // Primitive value <<Popularity>>
        unmanagedCopy.realmSet$Popularity(realmSource.realmGet$Popularity());
        // Primitive value <<inCart>>
        unmanagedCopy.realmSet$inCart(realmSource.realmGet$inCart());
        // Primitive value <<Brand>>
        unmanagedCopy.realmSet$Brand(realmSource.realmGet$Brand());
        // Primitive value <<priceDisplay>>
        unmanagedCopy.realmSet$priceDisplay(realmSource.realmGet$priceDisplay());
        // Primitive value <<offerPriceDisplay>>
        unmanagedCopy.realmSet$offerPriceDisplay(realmSource.realmGet$offerPriceDisplay());
        // Primitive value <<savePriceDisplay>>
        unmanagedCopy.realmSet$savePriceDisplay(realmSource.realmGet$savePriceDisplay());
        // Primitive value <<savePercentage>>
        unmanagedCopy.realmSet$savePercentage(realmSource.realmGet$savePercentage());
        // Primitive value <<productImg>>
        unmanagedCopy.realmSet$productImg(realmSource.realmGet$productImg());
        // Primitive value <<size>>
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        // Primitive value <<cartStatus>>
        unmanagedCopy.realmSet$cartStatus(realmSource.realmGet$cartStatus());
        // Primitive value <<inventory>>
        unmanagedCopy.realmSet$inventory(realmSource.realmGet$inventory());
        // Primitive value <<dealId>>
        unmanagedCopy.realmSet$dealId(realmSource.realmGet$dealId());
        // Primitive value <<dealInventoryMessage>>
        unmanagedCopy.realmSet$dealInventoryMessage(realmSource.realmGet$dealInventoryMessage());
        // Primitive value <<dealInventory>>
        unmanagedCopy.realmSet$dealInventory(realmSource.realmGet$dealInventory());
        // Primitive value <<isBottleLimitAtRetail>>
        unmanagedCopy.realmSet$isBottleLimitAtRetail(realmSource.realmGet$isBottleLimitAtRetail());
        // Primitive value <<isUnLimited>>
        unmanagedCopy.realmSet$isUnLimited(realmSource.realmGet$isUnLimited());
        // Primitive value <<isTopPicks>>
        unmanagedCopy.realmSet$isTopPicks(realmSource.realmGet$isTopPicks());
        // Primitive value <<productId>>
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or one whose Realm is closed, instead of
     * failing on the first getter. Otherwise it lists all 33 fields in schema order, for example
     * ProductModel = proxy[{pid:7},{isFavorite:false},{productName:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductModel = proxy[");
        stringBuilder.append("{pid:");
        // Primitive fields are appended directly, since they can never be null.
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        // Nullable getters are called twice, once for the test and once for the value, so the row
        // is read twice for each nullable field.
        stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UPC:");
        stringBuilder.append(realmGet$UPC() != null ? realmGet$UPC() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DealTitle:");
        stringBuilder.append(realmGet$DealTitle() != null ? realmGet$DealTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealTitle2:");
        stringBuilder.append(realmGet$dealTitle2() != null ? realmGet$dealTitle2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SKU:");
        stringBuilder.append(realmGet$SKU() != null ? realmGet$SKU() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        // A null price prints as the text null; a value prints with Double formatting, so 5
        // appears as 5.0.
        stringBuilder.append(realmGet$price() != null ? realmGet$price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerPrice:");
        stringBuilder.append(realmGet$offerPrice() != null ? realmGet$offerPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stock:");
        stringBuilder.append(realmGet$stock());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Manufacturer:");
        stringBuilder.append(realmGet$Manufacturer() != null ? realmGet$Manufacturer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webARLink:");
        stringBuilder.append(realmGet$webARLink() != null ? realmGet$webARLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vintage:");
        stringBuilder.append(realmGet$vintage() != null ? realmGet$vintage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealDiscountGroupId:");
        stringBuilder.append(realmGet$dealDiscountGroupId() != null ? realmGet$dealDiscountGroupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{foodPairing:");
        stringBuilder.append(realmGet$foodPairing() != null ? realmGet$foodPairing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Popularity:");
        stringBuilder.append(realmGet$Popularity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inCart:");
        stringBuilder.append(realmGet$inCart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Brand:");
        stringBuilder.append(realmGet$Brand() != null ? realmGet$Brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceDisplay:");
        stringBuilder.append(realmGet$priceDisplay() != null ? realmGet$priceDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offerPriceDisplay:");
        stringBuilder.append(realmGet$offerPriceDisplay() != null ? realmGet$offerPriceDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savePriceDisplay:");
        stringBuilder.append(realmGet$savePriceDisplay() != null ? realmGet$savePriceDisplay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savePercentage:");
        stringBuilder.append(realmGet$savePercentage() != null ? realmGet$savePercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productImg:");
        stringBuilder.append(realmGet$productImg() != null ? realmGet$productImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartStatus:");
        stringBuilder.append(realmGet$cartStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventory:");
        stringBuilder.append(realmGet$inventory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealId:");
        stringBuilder.append(realmGet$dealId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealInventoryMessage:");
        stringBuilder.append(realmGet$dealInventoryMessage() != null ? realmGet$dealInventoryMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dealInventory:");
        stringBuilder.append(realmGet$dealInventory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBottleLimitAtRetail:");
        stringBuilder.append(realmGet$isBottleLimitAtRetail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUnLimited:");
        stringBuilder.append(realmGet$isUnLimited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTopPicks:");
        stringBuilder.append(realmGet$isTopPicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to this proxy's Realm and row binding.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes only the Realm path, the table name and the object key, so two proxies for the same
     * row hash alike whatever their version or frozen state.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 combination. With rowIndex 5 the last term adds 5; with rowIndex
        // 4294967299 the fold 4294967299 ^ 1 gives 4294967298, which narrows to 2.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, use Realm files at the same path,
     * agree on being frozen, are at the same shared-realm version, and address the same table and
     * object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an unmanaged ProductModel never equals a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        io.realm.com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy aProduct = (io.realm.com_galnevel_frontier_Pojo_Response_Product_ProductModelRealmProxy)o;

        BaseRealm otherRealm = aProduct.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal while null and non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy for the same row are not equal.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // The version check means the same row seen from Realm instances at different versions is
        // not equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(
                aProduct.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProduct.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The object key is compared last; with path, version and table already matching, it
        // identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aProduct.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
