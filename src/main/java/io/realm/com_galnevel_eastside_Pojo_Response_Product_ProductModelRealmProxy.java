/*
 * Stores ProductModel objects as rows of the Realm table "ProductModel". Each realmGet$/realmSet$
 * override reads or writes one of 33 columns through the row held in proxyState, using column keys
 * from ProductModelColumnInfo. A proxy works only after realm$injectObjectContext has copied the
 * Realm, row and column info from the object context, which newProxyInstance fills just before
 * construction and clears just after. The static helpers carry the same field set between JSON
 * objects or streams, unmanaged instances (copy, insert, insertOrUpdate) and detached copies.
 * Adding or removing a field means updating the schema builder, the column info, the accessors and
 * every helper.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.eastside.Pojo.Response.Product.ProductModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ProductModel so that a managed row can be used wherever a ProductModel is expected. It
 * also implements the proxy interface, whose realmGet$/realmSet$ methods the static helpers call
 * through casts. The helpers read and write ProductModel data only through those interface methods
 * and never through its fields.
 */
public class com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy extends ProductModel
    implements RealmObjectProxy, com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Maps each persisted field name to its column key in the opened schema. The 33 long fields
     * are filled by name lookup, so their values come from the file's schema and not from the
     * order in which they are declared. Accessors and insert helpers read a key from here each
     * time they touch a column.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
        /**
         * Key of the pid column. The insert helpers also copy it into a local variable named
         * pkColumnKey and write pid through that local before any other column.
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
        long dealDiscountGroupIdColKey;
        long foodPairingColKey;
        long PopularityColKey;
        long inCartColKey;
        long BrandColKey;
        long priceDisplayColKey;
        long offerPriceDisplayColKey;
        long savePriceDisplayColKey;
        long savePercentageColKey;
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
        long productIdColKey;

        /**
         * Builds the key table from the schema that is currently open. This is the path
         * createColumnInfo takes.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 33 matches the number of addColumnDetails calls below and the property count given
            // to the schema builder in createExpectedObjectSchemaInfo.
            super(33);
            // Looks the class up by the internal name "ProductModel". getSimpleClassName,
            // ClassNameHelper and the schema builder use the same string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
            // Each call passes the Java field name and the stored column name, which are identical
            // in this class, and gets back the key for that column. For example, the key returned
            // for "pid" becomes pidColKey, which realmGet$pid, realmSet$pid and every insert
            // helper then use.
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
         * Copy constructor used by copy(boolean). The base class receives the mutable flag, and
         * copy(src, this) then moves all 33 keys, so the new instance addresses exactly the same
         * columns as src.
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh ProductModelColumnInfo with the requested mutability. Because the type
         * is preserved, callers can cast the result back to this class, as the insert helpers do
         * with the schema's column info.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        /**
         * Transfers every key from one info object to another. Both arguments are cast to
         * ProductModelColumnInfo, so passing column info of any other class throws
         * ClassCastException. A key field added to the class but not listed here would stay 0 in
         * every copy.
         */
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
     * Built once during class initialisation by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds this proxy's Realm, row, construction flag, default-value flag and excluded-field
     * list. It is null until realm$injectObjectContext runs. Every accessor, as well as hashCode,
     * equals and realmGet$proxyState, reads it.
     */
    private ProxyState<ProductModel> proxyState;
    /**
     * Column keys for this proxy's table, taken from the object context during injection.
     * Accessors use these keys and do not look columns up in the schema again.
     */
    private ProductModelColumnInfo columnInfo;

    /**
     * Package-private, so instances come from newProxyInstance, which fills the object context
     * first. The body dereferences proxyState, so injection must already have happened.
     * setConstructionFinished ends the phase in which setters take their under-construction
     * branch.
     */
    com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context into this proxy. The early return makes the copy happen once: a
     * second call keeps the first Realm and row even if the context has changed since.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the object context that newProxyInstance sets immediately before calling the
        // constructor and clears immediately after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this class's info type. It is the value
        // newProxyInstance obtained with getColumnInfo(ProductModel.class).
        this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductModel>(this);
        // The Realm and row stored here are what every accessor validates against and reads from,
        // so they must both come from the same context.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false. For proxies it creates, any setter called before
        // construction finishes therefore returns without writing, and the row keeps what it
        // already holds.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stores the excluded-field list from the context. newProxyInstance passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads pid from the bound row; fails if called before proxyState is injected.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$pid() {
        // checkIfValid runs before the row is read. A proxy whose Realm instance is no longer
        // valid fails at this point instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1. Values written through realmSet$pid are ints widened to long and
        // round-trip unchanged, for example 42 is stored as 42L and read as 42.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
    }

    /**
     * Writes pid in one of two ways, depending on whether the proxy has finished construction. The
     * same two-phase pattern is used by every setter in this class.
     */
    @Override
    public void realmSet$pid(int value) {
        // While under construction the setter skips checkIfValid and writes through the row's
        // table. Once construction has finished it takes the validated row path below.
        if (proxyState.isUnderConstruction()) {
            // When the context did not accept default values, the write is dropped entirely, so
            // construction-time assignments leave the stored value alone.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes by column key and object key through the table. The trailing true marks the
            // value as a default write, unlike the ordinary writes made after construction.
            row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path: validate the Realm instance first, then write through the row. The int
        // argument widens to long with no loss.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
    }

    /**
     * Boolean columns are required in the schema and have no null branch. The getter returns the
     * primitive straight from getBoolean.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    /**
     * Same two-phase flow as realmSet$pid, using setBoolean on the table during construction and
     * on the row afterwards.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
    }

    /**
     * String columns are nullable. getString's result is returned as is, including null, and there
     * is no separate isNull check as there is for price.
     */
    @Override
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
    }

    /**
     * Strings need a null branch in both phases: setString stores a value and setNull clears the
     * cell. Every String setter below follows this shape with its own column key.
     */
    @Override
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction a null becomes a default null through the table, with the same
            // true flag used for values.
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the Realm instance is validated once, before choosing between setNull
        // and setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
        }
    }

    /**
     * Reads the UPC column with the same nullable String pattern as realmGet$productName.
     */
    @Override
    public String realmGet$UPC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCColKey);
    }

    /**
     * Stores UPC. Null clears the cell, and any other string, including an empty one, is written
     * as given.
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
                return;
            }
            row.getTable().setString(columnInfo.UPCColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UPCColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UPCColKey, value);
        }
    }

    /**
     * Reads DealTitle. The capitalised name is also the column name, so JSON keys must use the
     * same case to reach it.
     */
    @Override
    public String realmGet$DealTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DealTitleColKey);
    }

    /**
     * Writes DealTitle. Null and non-null values take separate branches in both the construction
     * phase and the normal phase.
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
                return;
            }
            row.getTable().setString(columnInfo.DealTitleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DealTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DealTitleColKey, value);
        }
    }

    /**
     * Reads dealTitle2, a separate nullable String column from DealTitle with its own key.
     */
    @Override
    public String realmGet$dealTitle2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTitle2ColKey);
    }

    /**
     * Writes dealTitle2. It is independent of DealTitle, and setting one never touches the other.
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
                return;
            }
            row.getTable().setString(columnInfo.dealTitle2ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealTitle2ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dealTitle2ColKey, value);
        }
    }

    /**
     * Reads the SKU column. A null result means the cell was cleared or never set.
     */
    @Override
    public String realmGet$SKU() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUColKey);
    }

    /**
     * Writes SKU through the same null-aware two-phase pattern as the other String fields.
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
                return;
            }
            row.getTable().setString(columnInfo.SKUColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SKUColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SKUColKey, value);
        }
    }

    /**
     * Nullable Double. isNull is checked first and returns null, and only a non-null cell is read
     * with getDouble and boxed. A price stored from JSON null therefore reads back as null, not
     * 0.0.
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
     * The parameter is boxed, so null is a legal argument and goes to setNull. A non-null value
     * such as 12.5 is unboxed into setDouble.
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
                return;
            }
            row.getTable().setDouble(columnInfo.priceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.priceColKey, value);
        }
    }

    /**
     * Reads offerPrice with the same isNull-then-getDouble order as realmGet$price. The two prices
     * are separate columns.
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
     * Writes offerPrice. Null clears the column, so a caller that wants zero must pass 0.0
     * explicitly.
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
                return;
            }
            row.getTable().setDouble(columnInfo.offerPriceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offerPriceColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.offerPriceColKey, value);
        }
    }

    /**
     * stock is a required int column. The long is narrowed to int exactly as in realmGet$pid.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$stock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockColKey);
    }

    /**
     * Writes stock. There is no null case because the parameter is a primitive int.
     */
    @Override
    public void realmSet$stock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stockColKey, value);
    }

    /**
     * Reads Manufacturer. The capitalised name is the column name, and the JSON readers match it
     * case-sensitively.
     */
    @Override
    public String realmGet$Manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerColKey);
    }

    /**
     * Writes Manufacturer with the nullable String pattern.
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
                return;
            }
            row.getTable().setString(columnInfo.ManufacturerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ManufacturerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ManufacturerColKey, value);
        }
    }

    /**
     * Reads webARLink as a plain nullable String. Nothing here checks its format.
     */
    @Override
    public String realmGet$webARLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webARLinkColKey);
    }

    /**
     * Writes webARLink. Any string, including an empty one, is stored unchanged.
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
                return;
            }
            row.getTable().setString(columnInfo.webARLinkColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webARLinkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.webARLinkColKey, value);
        }
    }

    /**
     * vintage is stored as a String column, not a number, so the value is returned exactly as it
     * was written.
     */
    @Override
    public String realmGet$vintage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vintageColKey);
    }

    /**
     * Writes vintage. A null clears the cell rather than storing a placeholder.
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
                return;
            }
            row.getTable().setString(columnInfo.vintageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vintageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vintageColKey, value);
        }
    }

    /**
     * dealDiscountGroupId is a String column even though its name ends in Id. Compare dealId,
     * which is an int column.
     */
    @Override
    public String realmGet$dealDiscountGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealDiscountGroupIdColKey);
    }

    /**
     * Writes dealDiscountGroupId through the nullable String branches.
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
                return;
            }
            row.getTable().setString(columnInfo.dealDiscountGroupIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealDiscountGroupIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dealDiscountGroupIdColKey, value);
        }
    }

    /**
     * Reads foodPairing as a nullable String.
     */
    @Override
    public String realmGet$foodPairing() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodPairingColKey);
    }

    /**
     * Writes foodPairing with the same two-phase, null-aware pattern.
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
                return;
            }
            row.getTable().setString(columnInfo.foodPairingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foodPairingColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.foodPairingColKey, value);
        }
    }

    /**
     * Popularity is a required int. The stored long is narrowed to int as the other int getters
     * do.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$Popularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityColKey);
    }

    /**
     * Writes Popularity. The capitalised column name must match the JSON key exactly.
     */
    @Override
    public void realmSet$Popularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PopularityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.PopularityColKey, value);
    }

    /**
     * inCart is an int column, not a boolean. Compare cartStatus, which is a separate boolean
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$inCart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inCartColKey);
    }

    /**
     * Writes inCart. Negative values are accepted as given, since nothing here checks a range.
     */
    @Override
    public void realmSet$inCart(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inCartColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.inCartColKey, value);
    }

    /**
     * Reads Brand, a nullable String column.
     */
    @Override
    public String realmGet$Brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
    }

    /**
     * Writes Brand with the nullable String pattern.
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
                return;
            }
            row.getTable().setString(columnInfo.BrandColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BrandColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.BrandColKey, value);
        }
    }

    /**
     * priceDisplay is a String kept separately from the numeric price column. Writing one never
     * updates the other.
     */
    @Override
    public String realmGet$priceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayColKey);
    }

    /**
     * Writes priceDisplay. The value is stored as given, with no formatting or parsing.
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
                return;
            }
            row.getTable().setString(columnInfo.priceDisplayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceDisplayColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.priceDisplayColKey, value);
        }
    }

    /**
     * Reads offerPriceDisplay, the String column stored separately from the numeric offerPrice.
     */
    @Override
    public String realmGet$offerPriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayColKey);
    }

    /**
     * Writes offerPriceDisplay with the nullable String branches.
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
                return;
            }
            row.getTable().setString(columnInfo.offerPriceDisplayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offerPriceDisplayColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.offerPriceDisplayColKey, value);
        }
    }

    /**
     * Reads savePriceDisplay as a nullable String.
     */
    @Override
    public String realmGet$savePriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePriceDisplayColKey);
    }

    /**
     * Writes savePriceDisplay. Nothing here derives it from price and offerPrice; it holds only
     * what the caller passes.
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
                return;
            }
            row.getTable().setString(columnInfo.savePriceDisplayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.savePriceDisplayColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.savePriceDisplayColKey, value);
        }
    }

    /**
     * savePercentage is stored as a String, so a value like "15%" comes back exactly as written.
     */
    @Override
    public String realmGet$savePercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePercentageColKey);
    }

    /**
     * Writes savePercentage without any numeric check.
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
                return;
            }
            row.getTable().setString(columnInfo.savePercentageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.savePercentageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.savePercentageColKey, value);
        }
    }

    /**
     * Reads productImg as a nullable String.
     */
    @Override
    public String realmGet$productImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgColKey);
    }

    /**
     * Writes productImg through the standard nullable String path.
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
                return;
            }
            row.getTable().setString(columnInfo.productImgColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productImgColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productImgColKey, value);
        }
    }

    /**
     * size is a String column, read back exactly as stored.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    /**
     * Writes size with the nullable String pattern.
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
                return;
            }
            row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
        }
    }

    /**
     * cartStatus is a required boolean column, distinct from the int column inCart.
     */
    @Override
    public boolean realmGet$cartStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusColKey);
    }

    /**
     * Writes cartStatus with the two-phase boolean flow.
     */
    @Override
    public void realmSet$cartStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.cartStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.cartStatusColKey, value);
    }

    /**
     * inventory is a required int, narrowed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$inventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inventoryColKey);
    }

    /**
     * Writes inventory. It is separate from stock and dealInventory, and no setter keeps them in
     * step.
     */
    @Override
    public void realmSet$inventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inventoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.inventoryColKey, value);
    }

    /**
     * dealId is a required int, so a missing deal cannot be stored as null. The int default is 0.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dealId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdColKey);
    }

    /**
     * Writes dealId. JSON null for this key is rejected by both JSON readers before this setter is
     * reached.
     */
    @Override
    public void realmSet$dealId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dealIdColKey, value);
    }

    /**
     * Reads dealInventoryMessage as a nullable String.
     */
    @Override
    public String realmGet$dealInventoryMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealInventoryMessageColKey);
    }

    /**
     * Writes dealInventoryMessage with the nullable String pattern.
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
                return;
            }
            row.getTable().setString(columnInfo.dealInventoryMessageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealInventoryMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dealInventoryMessageColKey, value);
        }
    }

    /**
     * dealInventory is a required int, narrowed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dealInventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryColKey);
    }

    /**
     * Writes dealInventory through the two-phase int flow.
     */
    @Override
    public void realmSet$dealInventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealInventoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dealInventoryColKey, value);
    }

    /**
     * Reads the required boolean column isBottleLimitAtRetail.
     */
    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailColKey);
    }

    /**
     * Writes isBottleLimitAtRetail with setBoolean in both phases.
     */
    @Override
    public void realmSet$isBottleLimitAtRetail(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBottleLimitAtRetailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBottleLimitAtRetailColKey, value);
    }

    /**
     * Reads the required boolean column isUnLimited. The odd capitalisation is part of the column
     * name.
     */
    @Override
    public boolean realmGet$isUnLimited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedColKey);
    }

    /**
     * Writes isUnLimited with the boolean two-phase flow.
     */
    @Override
    public void realmSet$isUnLimited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUnLimitedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUnLimitedColKey, value);
    }

    /**
     * Reads the required boolean column isTopPicks.
     */
    @Override
    public boolean realmGet$isTopPicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksColKey);
    }

    /**
     * Writes isTopPicks with the boolean two-phase flow.
     */
    @Override
    public void realmSet$isTopPicks(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTopPicksColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTopPicksColKey, value);
    }

    /**
     * productId is the one nullable integer field. It is checked with isNull and returns null for
     * an empty cell, unlike pid.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.productIdColKey)) {
            return null;
        }
        // A non-null cell is narrowed from long to int and autoboxed. A stored 7 returns Integer
        // 7, and values above the int range lose their high bits as in realmGet$pid.
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdColKey);
    }

    /**
     * Accepts a boxed Integer, so null clears the cell in either phase.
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
                return;
            }
            // longValue widens the Integer before it is stored, so 7 is written as 7L. The same
            // conversion is used after construction.
            row.getTable().setLong(columnInfo.productIdColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value.longValue());
        }
    }

    /**
     * Describes the table this proxy expects: class "ProductModel", 33 persisted properties and no
     * computed ones. Each addPersistedProperty call gives the column name, its type and three
     * flags. The last flag is true for the twelve int and boolean fields and false for the 21
     * String, Double and Integer fields, matching which setters have a null branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 33 and 0 are the persisted and computed property totals. 33 equals the number
        // of addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductModel", false, 33, 0);
        // INTEGER covers every int field and also productId. BOOLEAN and DOUBLE map the boolean
        // and Double fields, and all the remaining fields are STRING.
        builder.addPersistedProperty("", "pid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UPC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DealTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealTitle2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SKU", RealmFieldType.STRING, false, false, false);
        // price and offerPrice are the only DOUBLE columns, and both carry false as the last flag
        // because their getters can return null.
        builder.addPersistedProperty("", "price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "offerPrice", RealmFieldType.DOUBLE, false, false, false);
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
        builder.addPersistedProperty("", "cartStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "inventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dealId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dealInventoryMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealInventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isBottleLimitAtRetail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isUnLimited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isTopPicks", RealmFieldType.BOOLEAN, false, false, true);
        // productId is INTEGER like pid but with false as the last flag, which is why its getter
        // and setter handle null.
        builder.addPersistedProperty("", "productId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Gives callers the shared schema built during class initialisation. It is not rebuilt on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to the given schema. The keys it returns are only meaningful for
     * that schema.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal class name the schema builder and the column-info lookup use.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the internal class name as a compile-time constant, identical to
     * getSimpleClassName's value.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Sets each column whose key is present in json on a newly created managed object. Keys absent
     * from json are never touched, so those columns keep what the new object started with. Values
     * are written through the proxy setters, so they land in the Realm immediately.
     */
    @SuppressWarnings("cast")
    public static ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // The object already exists in the Realm before any key is parsed. An exception thrown
        // part-way through therefore leaves this object with only the fields handled before it.
        ProductModel obj = realm.createObjectInternal(ProductModel.class, true, Collections.<String> emptyList());
        final com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // Required-field rule: a key that is present but holds JSON null throws
        // IllegalArgumentException, while a key that is absent is skipped.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            }
            // JSONObject.getInt accepts a number or a numeric string and truncates fractions, so
            // "pid": 4.9 stores 4. A non-numeric value throws JSONException.
            objProxy.realmSet$pid((int) json.getInt("pid"));
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            }
            objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
        }
        // Nullable-field rule: JSON null is passed on as null and clears the column, and any other
        // value is read with getString.
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                objProxy.realmSet$productName(null);
            } else {
                // getString turns non-string JSON values into text, so "productName": 5 is stored
                // as "5".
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
        // For the nullable Double fields, JSON null clears the column and any other value is
        // parsed with getDouble. A string such as "9.99" is accepted and stored as 9.99.
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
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
        // stock follows the required-int rule, so "stock": null throws and leaves the created
        // object with the earlier fields already set.
        if (json.has("stock")) {
            if (json.isNull("stock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
            }
            objProxy.realmSet$stock((int) json.getInt("stock"));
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
        if (json.has("Popularity")) {
            if (json.isNull("Popularity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
            }
            objProxy.realmSet$Popularity((int) json.getInt("Popularity"));
        }
        if (json.has("inCart")) {
            if (json.isNull("inCart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
            }
            objProxy.realmSet$inCart((int) json.getInt("inCart"));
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
        // cartStatus uses getBoolean, which accepts true and false. Other values make it throw
        // JSONException.
        if (json.has("cartStatus")) {
            if (json.isNull("cartStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
            }
            objProxy.realmSet$cartStatus((boolean) json.getBoolean("cartStatus"));
        }
        if (json.has("inventory")) {
            if (json.isNull("inventory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
            }
            objProxy.realmSet$inventory((int) json.getInt("inventory"));
        }
        if (json.has("dealId")) {
            if (json.isNull("dealId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
            }
            objProxy.realmSet$dealId((int) json.getInt("dealId"));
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
            }
            objProxy.realmSet$dealInventory((int) json.getInt("dealInventory"));
        }
        if (json.has("isBottleLimitAtRetail")) {
            if (json.isNull("isBottleLimitAtRetail")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
            }
            objProxy.realmSet$isBottleLimitAtRetail((boolean) json.getBoolean("isBottleLimitAtRetail"));
        }
        if (json.has("isUnLimited")) {
            if (json.isNull("isUnLimited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
            }
            objProxy.realmSet$isUnLimited((boolean) json.getBoolean("isUnLimited"));
        }
        if (json.has("isTopPicks")) {
            if (json.isNull("isTopPicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
            }
            objProxy.realmSet$isTopPicks((boolean) json.getBoolean("isTopPicks"));
        }
        // productId is nullable, so JSON null is stored as null here where pid would throw.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Returns the managed object that createObjectInternal produced, now carrying every key
        // found in json.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a new unmanaged ProductModel and copies it into
     * the Realm only at the end. Nothing from this call reaches the Realm until copyToRealm, so an
     * exception while parsing leaves no object behind.
     */
    @SuppressWarnings("cast")
    public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is unmanaged here, so the setter calls below change only this instance until
        // it is copied.
        final ProductModel obj = new ProductModel();
        final com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. beginObject and endObject
        // bracket the loop, leaving the stream just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names may arrive in any order. A repeated name overwrites the earlier value because
            // each match simply calls the setter again.
            String name = reader.nextName();
            if (name.equals("pid")) {
                // For required fields the null token is consumed with skipValue before the
                // IllegalArgumentException is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // JsonReader.nextInt rejects values that are not whole numbers, so 3.5 throws
                    // NumberFormatException while 3.0 yields 3.
                    objProxy.realmSet$pid((int) reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productName")) {
                // For nullable fields the null token is skipped and null is passed to the setter.
                // Other tokens are read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productName(null);
                } else {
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
                    // nextDouble reads a number, or a string that parses as one, and the result is
                    // boxed into the Double setter.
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
                // productId takes JSON null as null and otherwise reads a whole number with
                // nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else {
                // Unrecognised names have their whole value skipped, including nested objects or
                // arrays, so extra keys in the payload are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the finished object and returns the managed copy, which is the value
        // this method returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The object context is set just before the
     * constructor runs, so injection picks up this realm, row and column info.
     */
    static com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accepting default values and an empty excluded-field list. That false
        // makes construction-time setter calls on this proxy no-ops.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String> emptyList());
        com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy obj = new com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy();
        // Clearing right after construction stops the next proxy built from this context from
        // inheriting this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ProductModel for the given object: the object itself when it is already
     * managed by a Realm at the same path, a cached copy, or a fresh copy.
     */
    public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo,
        ProductModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from this same path is copied as
        // a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live managed object from a Realm on another thread is rejected with
                // IllegalArgumentException before any copy starts.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so it is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies already made in this operation. An
        // object reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all 33 field values of newObject into a single new row and returns a proxy for that
     * row. The result is also recorded in the cache.
     */
    public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo,
        ProductModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // A repeated source object returns its earlier copy rather than creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectSource = (com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductModel.class);
        // The builder collects every column value and creates the object in one call. The import
        // flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
        builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectSource.realmGet$isFavorite());
        builder.addString(columnInfo.productNameColKey, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.UPCColKey, realmObjectSource.realmGet$UPC());
        builder.addString(columnInfo.DealTitleColKey, realmObjectSource.realmGet$DealTitle());
        builder.addString(columnInfo.dealTitle2ColKey, realmObjectSource.realmGet$dealTitle2());
        builder.addString(columnInfo.SKUColKey, realmObjectSource.realmGet$SKU());
        // Nullable values go to the builder as read, without a null branch, which differs from
        // insert below.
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
        // productId goes in as a boxed Integer, null included, like the Double columns above.
        builder.addInteger(columnInfo.productIdColKey, realmObjectSource.realmGet$productId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy through newProxyInstance, so the returned object reads and
        // writes the stored row directly.
        com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later lookups for the same source find this managed copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row using low-level table calls and returns its object key. No
     * proxy is created.
     */
    public static long insert(Realm realm, ProductModel object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a Realm at this path is not inserted again; its
        // existing key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null &&
                proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProductModel.class);
        // The native table pointer and column info are fetched once and reused for every column
        // write below.
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnKey = columnInfo.pidColKey;
        // createRow adds an empty row, and its key is both recorded in the cache and returned at
        // the end.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // pid is written first through the pkColumnKey local, which holds pidColKey. The trailing
        // false is the default-value flag, which is true in the setters' construction branch.
        Table.nativeSetLong(tableNativePtr, pkColumnKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
        // Null strings are skipped, so the column keeps whatever a new row holds. insertOrUpdate
        // writes null explicitly in the same spot.
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        }
        String realmGet$UPC = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        }
        String realmGet$DealTitle = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        }
        String realmGet$SKU = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        }
        Double realmGet$price = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
        // price is written only when non-null; a null Double leaves the column untouched.
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        }
        String realmGet$webARLink = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        }
        String realmGet$vintage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        }
        String realmGet$foodPairing = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        }
        String realmGet$savePercentage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        }
        String realmGet$productImg = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        }
        String realmGet$size = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
        Integer realmGet$productId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
        // productId is written only when present, as an unboxed value widened to long.
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
        }
        return objKey;
    }

    /**
     * Inserts many objects with the same column writes as the single-object insert. The table
     * pointer and column info are looked up once for the whole batch rather than per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnKey = columnInfo.pidColKey;
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator produces one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null &&
                        proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed at this path only has its existing key
                        // recorded, and the loop moves on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every remaining object gets a new row, with null nullable values skipped as in
                // the single-object insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, pkColumnKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
                }
                String realmGet$UPC = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
                }
                String realmGet$DealTitle = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
                if (realmGet$DealTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
                }
                String realmGet$dealTitle2 = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
                if (realmGet$dealTitle2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
                }
                String realmGet$SKU = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
                }
                Double realmGet$price = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
                }
                String realmGet$webARLink = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
                if (realmGet$webARLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
                }
                String realmGet$vintage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
                if (realmGet$vintage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
                }
                String realmGet$dealDiscountGroupId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
                if (realmGet$dealDiscountGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
                }
                String realmGet$foodPairing = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
                if (realmGet$foodPairing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
                }
                String realmGet$savePriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
                if (realmGet$savePriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
                }
                String realmGet$savePercentage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
                if (realmGet$savePercentage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
                }
                String realmGet$productImg = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
                }
                String realmGet$size = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
                Integer realmGet$productId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
                }
            }
        }
    }

    /**
     * Writes one object through the same low-level path as insert. The difference is that null
     * values in nullable columns are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, ProductModel object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnKey = columnInfo.pidColKey;
        // Any object that gets past the managed-object check above gets a newly created row here.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, pkColumnKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        } else {
            // Where insert would skip, this branch sets the column to null, so a nullable column
            // never keeps a stale value.
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
        }
        String realmGet$UPC = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
        }
        String realmGet$DealTitle = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
        }
        String realmGet$SKU = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
        }
        Double realmGet$price = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        } else {
            // A null price becomes an explicit null cell rather than leaving the column as the row
            // had it.
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
        }
        String realmGet$webARLink = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
        }
        String realmGet$vintage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
        }
        String realmGet$foodPairing = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
        }
        String realmGet$savePercentage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
        }
        String realmGet$productImg = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
        }
        String realmGet$size = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
        Integer realmGet$productId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
        } else {
            // productId null is written explicitly, matching the other nullable columns in this
            // method.
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch version of insertOrUpdate. It skips cached objects, reuses the keys of objects already
     * managed at this path and writes explicit nulls for the rest.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        long pkColumnKey = columnInfo.pidColKey;
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // The cache check makes a duplicate entry in the iterator produce a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each object not already present gets a new row, with every nullable column set
                // to a value or to null.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, pkColumnKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
                }
                String realmGet$UPC = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
                }
                String realmGet$DealTitle = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
                if (realmGet$DealTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
                }
                String realmGet$dealTitle2 = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
                if (realmGet$dealTitle2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
                }
                String realmGet$SKU = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
                }
                Double realmGet$price = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
                }
                String realmGet$webARLink = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
                if (realmGet$webARLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
                }
                String realmGet$vintage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
                if (realmGet$vintage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
                }
                String realmGet$dealDiscountGroupId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
                if (realmGet$dealDiscountGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
                }
                String realmGet$foodPairing = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
                if (realmGet$foodPairing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
                }
                String realmGet$savePriceDisplay = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
                if (realmGet$savePriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
                }
                String realmGet$savePercentage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
                if (realmGet$savePercentage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
                }
                String realmGet$productImg = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
                }
                String realmGet$size = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
                Integer realmGet$productId = ((com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ProductModel holding the current values of a managed one. The cache and
     * the depth limit are shared with whoever drives the copy.
     */
    public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null object, or a call deeper than maxDepth, yields null; for example currentDepth 1
        // with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductModel unmanagedObject;
        // First visit: a new unmanaged object is created and cached together with the depth at
        // which it was found.
        if (cachedObject == null) {
            unmanagedObject = new ProductModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductModel)cachedObject.object;
            }
            unmanagedObject = (ProductModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are used through the proxy interface: values are read from the managed source
        // and written into the unmanaged copy.
        com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
        com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of pid
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        // Deep copy of isFavorite
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        // Deep copy of productName
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        // Deep copy of UPC
        unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
        // Deep copy of DealTitle
        unmanagedCopy.realmSet$DealTitle(realmSource.realmGet$DealTitle());
        // Deep copy of dealTitle2
        unmanagedCopy.realmSet$dealTitle2(realmSource.realmGet$dealTitle2());
        // Deep copy of SKU
        unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
        // Deep copy of price
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        // Deep copy of offerPrice
        unmanagedCopy.realmSet$offerPrice(realmSource.realmGet$offerPrice());
        // Deep copy of stock
        unmanagedCopy.realmSet$stock(realmSource.realmGet$stock());
        // Deep copy of Manufacturer
        unmanagedCopy.realmSet$Manufacturer(realmSource.realmGet$Manufacturer());
        // Deep copy of webARLink
        unmanagedCopy.realmSet$webARLink(realmSource.realmGet$webARLink());
        // Deep copy of vintage
        unmanagedCopy.realmSet$vintage(realmSource.realmGet$vintage());
        // Deep copy of dealDiscountGroupId
        unmanagedCopy.realmSet$dealDiscountGroupId(realmSource.realmGet$dealDiscountGroupId());
        // Deep copy of foodPairing
        unmanagedCopy.realmSet$foodPairing(realmSource.realmGet$foodPairing());
        // Deep copy of Popularity
        unmanagedCopy.realmSet$Popularity(realmSource.realmGet$Popularity());
        // Deep copy of inCart
        unmanagedCopy.realmSet$inCart(realmSource.realmGet$inCart());
        // Deep copy of Brand
        unmanagedCopy.realmSet$Brand(realmSource.realmGet$Brand());
        // Deep copy of priceDisplay
        unmanagedCopy.realmSet$priceDisplay(realmSource.realmGet$priceDisplay());
        // Deep copy of offerPriceDisplay
        unmanagedCopy.realmSet$offerPriceDisplay(realmSource.realmGet$offerPriceDisplay());
        // Deep copy of savePriceDisplay
        unmanagedCopy.realmSet$savePriceDisplay(realmSource.realmGet$savePriceDisplay());
        // Deep copy of savePercentage
        unmanagedCopy.realmSet$savePercentage(realmSource.realmGet$savePercentage());
        // Deep copy of productImg
        unmanagedCopy.realmSet$productImg(realmSource.realmGet$productImg());
        // Deep copy of size
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        // Deep copy of cartStatus
        unmanagedCopy.realmSet$cartStatus(realmSource.realmGet$cartStatus());
        // Deep copy of inventory
        unmanagedCopy.realmSet$inventory(realmSource.realmGet$inventory());
        // Deep copy of dealId
        unmanagedCopy.realmSet$dealId(realmSource.realmGet$dealId());
        // Deep copy of dealInventoryMessage
        unmanagedCopy.realmSet$dealInventoryMessage(realmSource.realmGet$dealInventoryMessage());
        // Deep copy of dealInventory
        unmanagedCopy.realmSet$dealInventory(realmSource.realmGet$dealInventory());
        // Deep copy of isBottleLimitAtRetail
        unmanagedCopy.realmSet$isBottleLimitAtRetail(realmSource.realmGet$isBottleLimitAtRetail());
        // Deep copy of isUnLimited
        unmanagedCopy.realmSet$isUnLimited(realmSource.realmGet$isUnLimited());
        // Deep copy of isTopPicks
        unmanagedCopy.realmSet$isTopPicks(realmSource.realmGet$isTopPicks());
        // Deep copy of productId
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());
        // Returns the filled copy. Its fields are plain values with no tie to the Realm row.
        return unmanagedObject;
    }

    /**
     * Renders every column in schema order, so each call reads all 33 columns.
     */
    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" and reads no columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like ProductModel =
        // proxy[{pid:5},{isFavorite:false},{productName:Wine},...], with each field in braces and
        // separated by commas.
        StringBuilder stringBuilder = new StringBuilder("ProductModel = proxy[");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        // Nullable getters are called twice, once for the test and once for the value. A null
        // prints as the text null.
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
        // A null price prints as null, and a set price prints through Double's own string form,
        // for example 9.99.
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
        // Closes the list opened by "proxy[", with no trailing comma after productId.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so that library code and the static helpers can read the Realm and
     * row behind this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, so proxies for the same row in the same
     * file hash alike regardless of field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each part is folded into the running result by multiplying
        // by 31 and adding.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by XORing its high half into its low half. Key 5
        // contributes 5, and key 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * file, frozen state and version. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain ProductModel is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy aProductModel = (com_galnevel_eastside_Pojo_Response_Product_ProductModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aProductModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison is null-aware: two null paths count as matching.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of one row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from the same file at different versions are also unequal, even when they point
        // at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check is the object key. Together with the path and table name this matches the
        // parts hashCode uses, so equal proxies always hash alike.
        if (proxyState.getRow$realm().getObjectKey() != aProductModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
