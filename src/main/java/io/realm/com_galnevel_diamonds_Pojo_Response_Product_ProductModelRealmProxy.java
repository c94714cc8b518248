/*
 * Maps the ProductModel entity onto a Realm database row. Each realmGet$/realmSet$ accessor reads
 * or writes one of 33 columns, using column keys that ProductModelColumnInfo resolves from the
 * schema the realm opened with, and a ProxyState holds the realm, the row and the construction
 * flags for each instance. Objects enter the database by several routes: JSON object or stream
 * parsing, copy/copyOrUpdate through an OsObjectBuilder, and the insert/insertOrUpdate routines
 * that write native table cells directly. createDetachedCopy goes the other way and fills a plain
 * ProductModel from a managed one. A proxy is usable only after realm$injectObjectContext has
 * copied the thread-local object context that newProxyInstance sets up, and equals and hashCode
 * identify an object by realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.diamonds.Pojo.Response.Product.ProductModel;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses ProductModel so that a managed instance can be passed wherever a ProductModel is
 * expected. Every accessor from the proxy interface is overridden to go through proxyState's row,
 * so none of these accessors reads the superclass's own state for a managed object.
 */
@SuppressWarnings("all")
public class com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy extends ProductModel
        implements RealmObjectProxy, com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Caches the native key of every persisted column, so accessors can address cells by key
     * instead of looking names up on each call. The keys come from the schema the realm actually
     * opened with, so an instance is only valid for that schema. A new field needs a line in the
     * constructor and another in copy(ColumnInfo, ColumnInfo); without both, its key keeps the
     * Java default value.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
        /**
         * One long per persisted field, declared in the same order as the builder calls in
         * createExpectedObjectSchemaInfo. The names repeat the Java field names exactly, including
         * the leading capitals in UPCColKey, DealTitleColKey, ManufacturerColKey, PopularityColKey
         * and BrandColKey.
         */
        long pidColKey;
        long isFavoriteColKey;
        long productNameColKey;
        long UPCColKey;
        long DealTitleColKey;
        long dealTitle2ColKey;
        long SKUColKey;
        /**
         * Key of a nullable DOUBLE column, so its accessors check isNull before calling getDouble.
         */
        long priceColKey;
        long offerPriceColKey;
        /**
         * Key of a required INTEGER column; the getter narrows the stored long to int without a
         * null check.
         */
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
        /**
         * Key of the only nullable INTEGER column. The pid column beside it is required, so the
         * two have different null rules.
         */
        long productIdColKey;

        /**
         * Resolves each column key from the ProductModel object schema in the opened realm. Each
         * addColumnDetails call passes the Java field name and the stored column name, which are
         * identical for every field here, and returns that column's key. super(33) sizes the base
         * mapping for the 33 registrations below.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // Looked up by the internal class name, the same string that getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME return; the three must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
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
         * Builds a snapshot of src. The base constructor takes the mutable flag, and copy(src,
         * this) then transfers every key, so the new instance starts out identical to src.
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent duplicate whose mutability the caller chooses. Each key is a
         * primitive long, so a later change to one instance's keys never shows in the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in dst with the matching key from src. Both arguments are cast
         * without a check, so passing any other ColumnInfo subclass throws ClassCastException; a
         * field left out of this list would silently keep its old key in dst.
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
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo. It describes the schema this code expects, whereas columnInfo
     * holds the keys taken from the file actually opened.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext and null until then. Every accessor dereferences
     * it without a check.
     */
    private ProductModelColumnInfo columnInfo;
    /**
     * Holds the owning realm, the backing row, the default-value flag and the construction flag
     * that every setter consults. It is null until realm$injectObjectContext runs, and hashCode
     * and equals also need it.
     */
    private ProxyState<ProductModel> proxyState;

    /**
     * Package-private; in this file only newProxyInstance constructs it. The body assumes
     * proxyState was already filled by realm$injectObjectContext while the thread-local context
     * was set, or this line throws NullPointerException. Marking construction finished moves every
     * setter off the default-value path and onto the normal path, which checks the realm and
     * writes the row.
     */
    com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the context that newProxyInstance placed in BaseRealm.objectContext into this
     * instance's fields. It must run while that context is still set, that is between
     * objectContext.set and objectContext.clear in newProxyInstance, or it reads whatever the
     * thread-local holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call a no-op, so the context captured on the first call stays in force
        // even if the thread-local changes later.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding ProductModel's column info, which
        // newProxyInstance ensures by fetching it with getColumnInfo(ProductModel.class).
        this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();

        // A new ProxyState per proxy; nothing shares it, so the row and flags set below belong to
        // this instance alone.
        this.proxyState = new ProxyState<ProductModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance always passes false here. As a result, any realmSet$ call made while
        // the object is still under construction returns without writing, and the row keeps the
        // values it already stores.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields excluded from default handling; newProxyInstance always passes an empty
        // list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the realm has been closed or is used from another thread. The column
     * is required, so getLong never meets a null, and the long is narrowed to int: a stored
     * 4294967297 (2^32+1) would read back as 1, while every value written through the int setter
     * survives unchanged.
     */
    @Override
    public int realmGet$pid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
    }

    /**
     * Setters have two paths, chosen by construction state. During construction a write is dropped
     * unless default values are accepted, and an accepted write goes through the table with its
     * default flag set to true. After construction the realm is checked and the row is written
     * directly; as with any Realm change, that needs an open write transaction.
     */
    @Override
    public void realmSet$pid(int value) {
        // True only between injection and the setConstructionFinished call in the constructor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Proxies built by newProxyInstance always leave here, because they are created
                // with default values turned off.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table using the row's object key rather than through the row
            // itself, and passes true as the default-value flag.
            row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
        } else {
            // Validity is checked only on the normal path; the construction path skips it.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
        }
    }

    /**
     * Required BOOLEAN column read after the validity check. The schema marks it required, so no
     * isNull test is needed, and the cast to boolean changes nothing.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    /**
     * Same construction-state split as realmSet$pid, but writing with setBoolean. A primitive
     * boolean cannot be null, so there is no setNull branch, unlike the string setters.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
        }
    }

    /**
     * Nullable STRING column. A null cell comes back as a Java null, which toString and the insert
     * routines both expect; the cast to String changes nothing.
     */
    @Override
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
    }

    /**
     * Nullable string setter. A null clears the cell with setNull and returns before setString, so
     * setString only ever receives non-null strings, on both the construction path and the normal
     * path.
     */
    @Override
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction a null is still written, flagged as a default, instead of being
            // ignored.
            if (value == null) {
                // Marked as a default value like the setString call below, so construction-time
                // nulls and strings are handled the same way.
                row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
                return;
            }
            // Only reached with a non-null value; the null case returned above.
            row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction, null is stored by clearing the cell directly on the row.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
        }
    }

    /**
     * Reads UPC, a nullable string column; an empty cell gives null instead of an empty string.
     */
    @Override
    public String realmGet$UPC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCColKey);
    }

    /**
     * Follows the productName pattern for the UPC column. A write is dropped during construction
     * without default values, flagged as a default during accepted construction, and otherwise
     * checked and written, with null mapped to setNull.
     */
    @Override
    public void realmSet$UPC(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UPCColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UPCColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.UPCColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.UPCColKey, value);
        }
    }

    /**
     * Reads DealTitle, a nullable string column kept apart from dealTitle2; nothing in this class
     * links the two values.
     */
    @Override
    public String realmGet$DealTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DealTitleColKey);
    }

    /**
     * Writes DealTitle with the shared nullable-string logic: setNull for null, setString
     * otherwise, with the default flag raised only while construction accepts defaults.
     */
    @Override
    public void realmSet$DealTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DealTitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DealTitleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DealTitleColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.DealTitleColKey, value);
        }
    }

    /**
     * Reads dealTitle2, a nullable string column; a stored null gives null.
     */
    @Override
    public String realmGet$dealTitle2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTitle2ColKey);
    }

    /**
     * Writes dealTitle2 the same way as DealTitle, but through its own column key, so the two
     * titles change independently.
     */
    @Override
    public void realmSet$dealTitle2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealTitle2ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealTitle2ColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealTitle2ColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.dealTitle2ColKey, value);
        }
    }

    /**
     * Reads SKU as a nullable string. No uniqueness is enforced here, so several rows can hold the
     * same SKU.
     */
    @Override
    public String realmGet$SKU() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUColKey);
    }

    /**
     * Writes SKU; a null clears the cell, and during construction the write only happens when
     * defaults are accepted.
     */
    @Override
    public void realmSet$SKU(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SKUColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SKUColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SKUColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.SKUColKey, value);
        }
    }

    /**
     * Nullable DOUBLE read. isNull is tested first because getDouble returns a primitive, which
     * has no null; a stored 12.5 comes back boxed as 12.5, and an empty cell as null.
     */
    @Override
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this test, a null cell could not be told apart from a stored number.
        if (proxyState.getRow$realm().isNull(columnInfo.priceColKey)) {
            return null;
        }
        // The primitive double is autoboxed to Double on return.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceColKey);
    }

    /**
     * Takes a boxed Double so callers can clear the price. Null goes to setNull, and any other
     * value is unboxed into setDouble on whichever path is active.
     */
    @Override
    public void realmSet$price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceColKey, row.getObjectKey(), true);
                return;
            }
            // Unboxing here is safe because the null case returned just above.
            row.getTable().setDouble(columnInfo.priceColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceColKey);
                return;
            }
            // Normal-path write of a non-null price, unboxed into the row.
            proxyState.getRow$realm().setDouble(columnInfo.priceColKey, value);
        }
    }

    /**
     * Reads offerPrice with the same isNull-first pattern as price; it is a separate nullable
     * column, and this class never compares the two values.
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
     * Writes offerPrice; null clears the cell, and a number is unboxed into setDouble after the
     * validity check.
     */
    @Override
    public void realmSet$offerPrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerPriceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.offerPriceColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.offerPriceColKey);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.offerPriceColKey, value);
        }
    }

    /**
     * Required INTEGER column narrowed to int. It cannot be null, so callers always get a number,
     * 0 included.
     */
    @Override
    public int realmGet$stock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockColKey);
    }

    /**
     * Writes stock as a long widened from the int, so no range is lost on the way in;
     * construction-time writes follow the default-value rule.
     */
    @Override
    public void realmSet$stock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.stockColKey, value);
        }
    }

    /**
     * Reads Manufacturer, a nullable string column.
     */
    @Override
    public String realmGet$Manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerColKey);
    }

    /**
     * Writes Manufacturer; the column key comes from the injected columnInfo, so this works
     * against any column layout the opened file uses.
     */
    @Override
    public void realmSet$Manufacturer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ManufacturerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ManufacturerColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ManufacturerColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.ManufacturerColKey, value);
        }
    }

    /**
     * Reads webARLink as a nullable string; no format is checked on read or write.
     */
    @Override
    public String realmGet$webARLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webARLinkColKey);
    }

    /**
     * Writes webARLink, mapping null to setNull; the value is stored exactly as given.
     */
    @Override
    public void realmSet$webARLink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.webARLinkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.webARLinkColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.webARLinkColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.webARLinkColKey, value);
        }
    }

    /**
     * vintage is stored as text, not as a number, so values keep whatever form the caller gave
     * them.
     */
    @Override
    public String realmGet$vintage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vintageColKey);
    }

    /**
     * Writes vintage with the nullable-string logic; during construction with defaults off, the
     * call leaves the stored value untouched.
     */
    @Override
    public void realmSet$vintage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vintageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.vintageColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.vintageColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.vintageColKey, value);
        }
    }

    /**
     * dealDiscountGroupId is a nullable string column, unlike the integer dealId, so the two
     * identifiers follow different null rules.
     */
    @Override
    public String realmGet$dealDiscountGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealDiscountGroupIdColKey);
    }

    /**
     * Writes dealDiscountGroupId; null is allowed and clears the cell.
     */
    @Override
    public void realmSet$dealDiscountGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealDiscountGroupIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealDiscountGroupIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealDiscountGroupIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.dealDiscountGroupIdColKey, value);
        }
    }

    /**
     * Reads foodPairing, a nullable string.
     */
    @Override
    public String realmGet$foodPairing() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodPairingColKey);
    }

    /**
     * Writes foodPairing with the same two-path logic as the other string setters.
     */
    @Override
    public void realmSet$foodPairing(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.foodPairingColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.foodPairingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.foodPairingColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.foodPairingColKey, value);
        }
    }

    /**
     * Popularity is a required INTEGER; the stored long is narrowed to int.
     */
    @Override
    public int realmGet$Popularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityColKey);
    }

    /**
     * Writes Popularity through setLong. A required column has no null case, so the value is
     * always written when a write happens at all.
     */
    @Override
    public void realmSet$Popularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PopularityColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.PopularityColKey, value);
        }
    }

    /**
     * inCart is stored as a required INTEGER, not a boolean, and is narrowed to int on read; it is
     * independent of the boolean cartStatus column.
     */
    @Override
    public int realmGet$inCart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inCartColKey);
    }

    /**
     * Writes inCart as a long; nothing here keeps it in step with cartStatus.
     */
    @Override
    public void realmSet$inCart(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inCartColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inCartColKey, value);
        }
    }

    /**
     * Reads Brand, a nullable string column.
     */
    @Override
    public String realmGet$Brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
    }

    /**
     * Writes Brand; a null clears the cell on both paths.
     */
    @Override
    public void realmSet$Brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BrandColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BrandColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.BrandColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.BrandColKey, value);
        }
    }

    /**
     * priceDisplay has its own string column; nothing in this class derives it from price or keeps
     * the two in step.
     */
    @Override
    public String realmGet$priceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayColKey);
    }

    /**
     * Writes priceDisplay as given. Changing price does not touch it, and writing it does not
     * touch price.
     */
    @Override
    public void realmSet$priceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.priceDisplayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.priceDisplayColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.priceDisplayColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.priceDisplayColKey, value);
        }
    }

    /**
     * Reads offerPriceDisplay, a nullable string kept apart from the numeric offerPrice.
     */
    @Override
    public String realmGet$offerPriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayColKey);
    }

    /**
     * Writes offerPriceDisplay with the nullable-string logic.
     */
    @Override
    public void realmSet$offerPriceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.offerPriceDisplayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.offerPriceDisplayColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.offerPriceDisplayColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.offerPriceDisplayColKey, value);
        }
    }

    /**
     * Reads savePriceDisplay; null when the cell is empty.
     */
    @Override
    public String realmGet$savePriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePriceDisplayColKey);
    }

    /**
     * Writes savePriceDisplay; no value is computed from other columns.
     */
    @Override
    public void realmSet$savePriceDisplay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.savePriceDisplayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.savePriceDisplayColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.savePriceDisplayColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.savePriceDisplayColKey, value);
        }
    }

    /**
     * savePercentage is stored as text, so no numeric conversion happens when it is read or
     * written.
     */
    @Override
    public String realmGet$savePercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePercentageColKey);
    }

    /**
     * Writes savePercentage exactly as given, with null clearing the cell.
     */
    @Override
    public void realmSet$savePercentage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.savePercentageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.savePercentageColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.savePercentageColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.savePercentageColKey, value);
        }
    }

    /**
     * Reads productImg, a nullable string.
     */
    @Override
    public String realmGet$productImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgColKey);
    }

    /**
     * Writes productImg with the shared nullable-string pattern.
     */
    @Override
    public void realmSet$productImg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productImgColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.productImgColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productImgColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productImgColKey, value);
        }
    }

    /**
     * Reads size, a nullable string column.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    /**
     * Writes size; during accepted construction the write is flagged as a default value.
     */
    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
        }
    }

    /**
     * cartStatus is a required BOOLEAN, so it reads as false or true and never as null.
     */
    @Override
    public boolean realmGet$cartStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusColKey);
    }

    /**
     * Writes cartStatus with setBoolean; like the other boolean setters, it has no null branch.
     */
    @Override
    public void realmSet$cartStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Writes inventory as a long; a required column always receives the given value.
     */
    @Override
    public void realmSet$inventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inventoryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.inventoryColKey, value);
        }
    }

    /**
     * dealId is a required INTEGER, so a product with no deal still reads as a number, 0 by
     * default for an int field.
     */
    @Override
    public int realmGet$dealId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdColKey);
    }

    /**
     * Writes dealId; it cannot be cleared to null, unlike the string dealDiscountGroupId.
     */
    @Override
    public void realmSet$dealId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dealIdColKey, value);
        }
    }

    /**
     * Reads dealInventoryMessage, a nullable string.
     */
    @Override
    public String realmGet$dealInventoryMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealInventoryMessageColKey);
    }

    /**
     * Writes dealInventoryMessage; nothing here derives it from dealInventory.
     */
    @Override
    public void realmSet$dealInventoryMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dealInventoryMessageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dealInventoryMessageColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dealInventoryMessageColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.dealInventoryMessageColKey, value);
        }
    }

    /**
     * dealInventory is a required INTEGER read as int.
     */
    @Override
    public int realmGet$dealInventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryColKey);
    }

    /**
     * Writes dealInventory with setLong on whichever path is active.
     */
    @Override
    public void realmSet$dealInventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealInventoryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dealInventoryColKey, value);
        }
    }

    /**
     * Required BOOLEAN read; no null check, because the schema marks it required.
     */
    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailColKey);
    }

    /**
     * Writes isBottleLimitAtRetail with setBoolean; a write during construction happens only when
     * defaults are accepted.
     */
    @Override
    public void realmSet$isBottleLimitAtRetail(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBottleLimitAtRetailColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isBottleLimitAtRetailColKey, value);
        }
    }

    /**
     * Reads isUnLimited, a required boolean column.
     */
    @Override
    public boolean realmGet$isUnLimited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedColKey);
    }

    /**
     * Writes isUnLimited; the flag is stored as given and nothing in this class relates it to
     * other columns.
     */
    @Override
    public void realmSet$isUnLimited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUnLimitedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isUnLimitedColKey, value);
        }
    }

    /**
     * Reads isTopPicks, a required boolean.
     */
    @Override
    public boolean realmGet$isTopPicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksColKey);
    }

    /**
     * Writes isTopPicks, the last required boolean in the schema order.
     */
    @Override
    public void realmSet$isTopPicks(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTopPicksColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isTopPicksColKey, value);
        }
    }

    /**
     * Nullable INTEGER read. isNull comes first, then getLong narrowed to int and boxed; it
     * follows separate rules from the required pid column.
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
     * A boxed Integer lets callers store null. A non-null value is widened to long for setLong, so
     * no range is lost when writing.
     */
    @Override
    public void realmSet$productId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productIdColKey, row.getObjectKey(), true);
                return;
            }
            // Auto-unboxing is safe here because null returned above.
            row.getTable().setLong(columnInfo.productIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productIdColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value);
        }
    }

    /**
     * Describes the ProductModel table this code expects, with properties in the same order as the
     * column-key fields. Each addPersistedProperty call names a column and its type. The last flag
     * is true for exactly the int and boolean fields and false for the String, Double and Integer
     * ones, which matches which getters test isNull. No property sets the primary-key flag, the
     * fourth argument, and insertOrUpdate below creates a new row on every call for unmanaged
     * objects.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 33 matches the number of addPersistedProperty calls below; the last argument reserves no
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductModel", false, 33, 0);
        builder.addPersistedProperty("", "pid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UPC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DealTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealTitle2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SKU", RealmFieldType.STRING, false, false, false);
        // Both DOUBLE columns are nullable, which backs the boxed Double accessors.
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
        // Every BOOLEAN column in this schema is required, so none of the boolean accessors
        // handles null.
        builder.addPersistedProperty("", "cartStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "inventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dealId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dealInventoryMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealInventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isBottleLimitAtRetail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isUnLimited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isTopPicks", RealmFieldType.BOOLEAN, false, false, true);
        // productId is the only nullable INTEGER column; pid and the other integer columns are
        // required.
        builder.addPersistedProperty("", "productId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared description built when the class was loaded, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; each call allocates a new
     * ProductModelColumnInfo.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Internal class name. It must stay equal to the name used in ProductModelColumnInfo and
     * createExpectedObjectSchemaInfo, or the schema lookup would target another class.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Creates a managed ProductModel first, then copies each key present in json onto it through
     * the proxy setters. createObjectInternal runs with default values accepted, so fields the
     * JSON leaves out keep whatever the new object received during construction. The row exists
     * before any key is read, so an exception partway leaves it in the current transaction with
     * only the earlier fields set.
     */
    @SuppressWarnings("cast")
    public static ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No field is excluded from default-value handling.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values during construction. Like any Realm object
        // creation, this needs an open write transaction.
        ProductModel obj = realm.createObjectInternal(ProductModel.class, true, excludeFields);
        // Cast to the accessor interface so values go in through realmSet$ calls, which on this
        // managed object write the row directly.
        final com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // Every field follows the same rule: an absent key leaves the field alone, and an explicit
        // JSON null is either stored as null or rejected, depending on whether the column is
        // nullable.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                // Required column, so a JSON null throws IllegalArgumentException, whereas an
                // absent key keeps the construction-time value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            } else {
                // getInt also coerces numeric strings and truncates fractions: "42" and 42.9 both
                // become 42, while "abc" throws JSONException.
                objProxy.realmSet$pid((int) json.getInt("pid"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // anything else throws JSONException.
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                // Nullable column, so an explicit JSON null clears the stored value instead of
                // throwing.
                objProxy.realmSet$productName(null);
            } else {
                // getString turns non-string values into text, so a JSON number 5 is stored as
                // "5".
                objProxy.realmSet$productName((String) json.getString("productName"));
            }
        }
        if (json.has("UPC")) {
            if (json.isNull("UPC")) {
                objProxy.realmSet$UPC(null);
            } else {
                // Same absent/null/value handling as productName, applied to the UPC column.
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
                // A null price is stored as an empty cell, which realmGet$price later reports as
                // null.
                objProxy.realmSet$price(null);
            } else {
                // getDouble also parses numeric strings, so "19.99" is stored as 19.99.
                objProxy.realmSet$price((double) json.getDouble("price"));
            }
        }
        if (json.has("offerPrice")) {
            if (json.isNull("offerPrice")) {
                objProxy.realmSet$offerPrice(null);
            } else {
                // Same numeric coercion as price, applied to offerPrice.
                objProxy.realmSet$offerPrice((double) json.getDouble("offerPrice"));
            }
        }
        if (json.has("stock")) {
            if (json.isNull("stock")) {
                // stock is required, so an explicit null aborts the import here and leaves the
                // fields set above on the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
            } else {
                // The int from getInt is widened when the setter stores it as a long.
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
        if (json.has("Popularity")) {
            if (json.isNull("Popularity")) {
                // Required integer: null is rejected in the same way as pid and stock.
                throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
            } else {
                objProxy.realmSet$Popularity((int) json.getInt("Popularity"));
            }
        }
        if (json.has("inCart")) {
            if (json.isNull("inCart")) {
                // inCart is numeric, so a JSON true or false here fails in getInt with
                // JSONException.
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
        if (json.has("cartStatus")) {
            if (json.isNull("cartStatus")) {
                // cartStatus is required; a null throws even though the key is present.
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
            } else {
                objProxy.realmSet$cartStatus((boolean) json.getBoolean("cartStatus"));
            }
        }
        if (json.has("inventory")) {
            if (json.isNull("inventory")) {
                // inventory is required, so null is rejected.
                throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
            } else {
                objProxy.realmSet$inventory((int) json.getInt("inventory"));
            }
        }
        if (json.has("dealId")) {
            if (json.isNull("dealId")) {
                // dealId is required, unlike dealDiscountGroupId, which accepts null.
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
                // dealInventory is required; a null throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
            } else {
                objProxy.realmSet$dealInventory((int) json.getInt("dealInventory"));
            }
        }
        if (json.has("isBottleLimitAtRetail")) {
            if (json.isNull("isBottleLimitAtRetail")) {
                // Required boolean: null throws IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
            } else {
                objProxy.realmSet$isBottleLimitAtRetail((boolean) json.getBoolean("isBottleLimitAtRetail"));
            }
        }
        if (json.has("isUnLimited")) {
            if (json.isNull("isUnLimited")) {
                // Required boolean: null throws IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
            } else {
                objProxy.realmSet$isUnLimited((boolean) json.getBoolean("isUnLimited"));
            }
        }
        if (json.has("isTopPicks")) {
            if (json.isNull("isTopPicks")) {
                // The last required field checked; any later failure can only come from productId.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
            } else {
                objProxy.realmSet$isTopPicks((boolean) json.getBoolean("isTopPicks"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                // productId is nullable, unlike pid, so a JSON null here is stored rather than
                // rejected.
                objProxy.realmSet$productId(null);
            } else {
                // getInt applies the same coercion as for pid; the result is boxed into the
                // Integer setter.
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Returns the managed object itself, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ProductModel and copies it into the
     * realm with copyToRealm only at the end, so nothing is written if parsing fails partway. Keys
     * are matched exactly against field names, and unknown keys are skipped along with their
     * values. If a key repeats, the later value wins, because each occurrence calls the setter
     * again.
     */
    @SuppressWarnings("cast")
    public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unmanaged object, so nothing reaches the realm until copyToRealm below.
        ProductModel obj = new ProductModel();
        final com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are compared exactly and case-sensitively: "upc" would not match "UPC" and
            // would be skipped.
            String name = reader.nextName();
            if (name.equals("pid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, so the reader sits past it, but the
                    // caller still gets the exception and no object is stored.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // nextInt accepts integral numbers and numeric strings; 3.5 raises
                    // NumberFormatException instead of being truncated.
                    objProxy.realmSet$pid((int) reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    // nextBoolean needs a literal true or false token; a quoted "true" throws
                    // IllegalStateException.
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed with skipValue before the setter records null, so
                    // the reader moves on to the next name.
                    objProxy.realmSet$productName(null);
                } else {
                    // nextString also returns numbers as text, so 123 is stored as "123".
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
                    // nextDouble reads numbers and numeric strings; the cast to double changes
                    // nothing.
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
                    // Required field: a null aborts the whole read, and the unmanaged object is
                    // discarded.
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
                    // Integral values only; a fractional Popularity fails in nextInt.
                    objProxy.realmSet$Popularity((int) reader.nextInt());
                }
            } else if (name.equals("inCart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
                } else {
                    // inCart is read as an integer, so a boolean token here throws.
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
                    // A required boolean needs a literal true or false here.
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
                    // Read as int and boxed for the nullable setter; a null took the branch above
                    // instead.
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm inserts the unmanaged object and returns the managed proxy; it needs an open
        // write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is filled with the realm, the row
     * and ProductModel's column info, with default values off, just before construction and
     * cleared right after, because realm$injectObjectContext reads it while the constructor runs.
     */
    static com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(
            BaseRealm realm, Row row) {
        // Proxies are created with default values disabled
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns default values off, so setters called during construction drop their writes
        // and the row keeps its stored values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String> emptyList());
        com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy obj = new com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy();
        // Clearing keeps a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object in this realm for the given ProductModel. A live managed proxy is checked
     * first: one from another thread's realm throws, and one already stored at this realm's path
     * is returned unchanged. Frozen objects and objects from other paths fall through and, unless
     * the cache already maps them, are copied into a new row. For example, an object managed by a
     * different realm file on this thread gets copied, and a second call with the same cache
     * returns that first copy.
     */
    public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo,
            ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this block entirely, including the thread check, so they are always
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids must match, or copying is refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives here, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies for the whole operation, so one source
        // object is copied at most once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject into one new row through an OsObjectBuilder and returns a
     * proxy for that row. Values are read through realmGet$, so newObject may be unmanaged or
     * managed elsewhere. The copy is recorded in cache, so later references to the same source
     * reuse it.
     */
    public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo,
            ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again here so a direct call to copy, bypassing copyOrUpdate, still returns an
        // earlier copy instead of making a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        // Reading through the interface works for plain ProductModel objects and proxies alike.
        final com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectTarget = (com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductModel.class);
        // The import flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pidColKey, realmObjectTarget.realmGet$pid());
        // Primitive fields are passed as read; required columns always receive a value.
        builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectTarget.realmGet$isFavorite());
        builder.addString(columnInfo.productNameColKey, realmObjectTarget.realmGet$productName());
        builder.addString(columnInfo.UPCColKey, realmObjectTarget.realmGet$UPC());
        builder.addString(columnInfo.DealTitleColKey, realmObjectTarget.realmGet$DealTitle());
        builder.addString(columnInfo.dealTitle2ColKey, realmObjectTarget.realmGet$dealTitle2());
        builder.addString(columnInfo.SKUColKey, realmObjectTarget.realmGet$SKU());
        // The boxed Double is passed as it is, null included, so a missing price stays missing in
        // the copy.
        builder.addDouble(columnInfo.priceColKey, realmObjectTarget.realmGet$price());
        builder.addDouble(columnInfo.offerPriceColKey, realmObjectTarget.realmGet$offerPrice());
        builder.addInteger(columnInfo.stockColKey, realmObjectTarget.realmGet$stock());
        builder.addString(columnInfo.ManufacturerColKey, realmObjectTarget.realmGet$Manufacturer());
        builder.addString(columnInfo.webARLinkColKey, realmObjectTarget.realmGet$webARLink());
        builder.addString(columnInfo.vintageColKey, realmObjectTarget.realmGet$vintage());
        builder.addString(columnInfo.dealDiscountGroupIdColKey, realmObjectTarget.realmGet$dealDiscountGroupId());
        builder.addString(columnInfo.foodPairingColKey, realmObjectTarget.realmGet$foodPairing());
        builder.addInteger(columnInfo.PopularityColKey, realmObjectTarget.realmGet$Popularity());
        builder.addInteger(columnInfo.inCartColKey, realmObjectTarget.realmGet$inCart());
        builder.addString(columnInfo.BrandColKey, realmObjectTarget.realmGet$Brand());
        builder.addString(columnInfo.priceDisplayColKey, realmObjectTarget.realmGet$priceDisplay());
        builder.addString(columnInfo.offerPriceDisplayColKey, realmObjectTarget.realmGet$offerPriceDisplay());
        builder.addString(columnInfo.savePriceDisplayColKey, realmObjectTarget.realmGet$savePriceDisplay());
        builder.addString(columnInfo.savePercentageColKey, realmObjectTarget.realmGet$savePercentage());
        builder.addString(columnInfo.productImgColKey, realmObjectTarget.realmGet$productImg());
        builder.addString(columnInfo.sizeColKey, realmObjectTarget.realmGet$size());
        builder.addBoolean(columnInfo.cartStatusColKey, realmObjectTarget.realmGet$cartStatus());
        builder.addInteger(columnInfo.inventoryColKey, realmObjectTarget.realmGet$inventory());
        builder.addInteger(columnInfo.dealIdColKey, realmObjectTarget.realmGet$dealId());
        builder.addString(columnInfo.dealInventoryMessageColKey, realmObjectTarget.realmGet$dealInventoryMessage());
        builder.addInteger(columnInfo.dealInventoryColKey, realmObjectTarget.realmGet$dealInventory());
        builder.addBoolean(columnInfo.isBottleLimitAtRetailColKey, realmObjectTarget.realmGet$isBottleLimitAtRetail());
        builder.addBoolean(columnInfo.isUnLimitedColKey, realmObjectTarget.realmGet$isUnLimited());
        builder.addBoolean(columnInfo.isTopPicksColKey, realmObjectTarget.realmGet$isTopPicks());
        // productId is passed boxed, so a null Integer reaches the builder as null.
        builder.addInteger(columnInfo.productIdColKey, realmObjectTarget.realmGet$productId());

        // The object is created here from all the collected values at once.
        Row row = builder.createNewObject();
        // Wrapping goes through newProxyInstance, so construction-time writes are dropped and the
        // row keeps the values just added.
        com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so that later lookups in copyOrUpdate or copy return this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object by writing cells directly with Table.native* calls and returns the new
     * object key without creating a proxy. A live object already managed at this realm's path is
     * not inserted again; its existing key is returned instead. Null strings, Doubles and
     * productId are skipped, so those cells keep whatever the new row starts with, while the
     * required int and boolean fields are always written.
     */
    public static long insert(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matched by file path. A live object from another realm file falls through and is
            // inserted as a new row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProductModel.class);
        // The native pointer is fetched once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the schema the realm opened with, not from the expected
        // description.
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // createRow returns the new object's key; the variable is named rowIndex, but every later
        // call uses it as the object key.
        long rowIndex = OsObject.createRow(table);
        // Recorded before any field is written, so the cache maps the object even if a later write
        // throws.
        cache.put(object, rowIndex);
        long pidColKey = columnInfo.pidColKey;
        // The int is widened to long for nativeSetLong, so no value is lost.
        long pidNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$pid();
        long isFavoriteColKey = columnInfo.isFavoriteColKey;
        boolean isFavoriteNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isFavorite();
        // The final false marks these as ordinary writes rather than default values.
        Table.nativeSetLong(tableNativePtr, pidColKey, rowIndex, pidNative, false);
        Table.nativeSetBoolean(tableNativePtr, isFavoriteColKey, rowIndex, isFavoriteNative, false);
        String realmGet$productName = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productName();
        // Only non-null values are written; insertOrUpdate writes null explicitly instead.
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
        }
        String realmGet$UPC = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
        }
        String realmGet$DealTitle = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
        }
        String realmGet$dealTitle2 = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
        }
        String realmGet$SKU = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
        }
        // A null Double is skipped, so no cell write happens for price.
        Double realmGet$price = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
        }
        Double realmGet$offerPrice = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
        }
        long stockColKey = columnInfo.stockColKey;
        long stockNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$stock();
        // Required column written unconditionally, like every int and boolean field.
        Table.nativeSetLong(tableNativePtr, stockColKey, rowIndex, stockNative, false);
        String realmGet$Manufacturer = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
        }
        String realmGet$webARLink = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
        }
        String realmGet$vintage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
        }
        String realmGet$dealDiscountGroupId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
        }
        String realmGet$foodPairing = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
        }
        long PopularityColKey = columnInfo.PopularityColKey;
        long PopularityNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Popularity();
        Table.nativeSetLong(tableNativePtr, PopularityColKey, rowIndex, PopularityNative, false);
        long inCartColKey = columnInfo.inCartColKey;
        long inCartNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inCart();
        Table.nativeSetLong(tableNativePtr, inCartColKey, rowIndex, inCartNative, false);
        String realmGet$Brand = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
        }
        String realmGet$savePriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
        }
        String realmGet$savePercentage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
        }
        String realmGet$productImg = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
        }
        String realmGet$size = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
        }
        long cartStatusColKey = columnInfo.cartStatusColKey;
        boolean cartStatusNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$cartStatus();
        Table.nativeSetBoolean(tableNativePtr, cartStatusColKey, rowIndex, cartStatusNative, false);
        long inventoryColKey = columnInfo.inventoryColKey;
        long inventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inventory();
        Table.nativeSetLong(tableNativePtr, inventoryColKey, rowIndex, inventoryNative, false);
        long dealIdColKey = columnInfo.dealIdColKey;
        long dealIdNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealId();
        Table.nativeSetLong(tableNativePtr, dealIdColKey, rowIndex, dealIdNative, false);
        String realmGet$dealInventoryMessage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
        }
        long dealInventoryColKey = columnInfo.dealInventoryColKey;
        long dealInventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventory();
        Table.nativeSetLong(tableNativePtr, dealInventoryColKey, rowIndex, dealInventoryNative, false);
        long isBottleLimitAtRetailColKey = columnInfo.isBottleLimitAtRetailColKey;
        boolean isBottleLimitAtRetailNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isBottleLimitAtRetail();
        Table.nativeSetBoolean(tableNativePtr, isBottleLimitAtRetailColKey, rowIndex, isBottleLimitAtRetailNative, false);
        long isUnLimitedColKey = columnInfo.isUnLimitedColKey;
        boolean isUnLimitedNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isUnLimited();
        Table.nativeSetBoolean(tableNativePtr, isUnLimitedColKey, rowIndex, isUnLimitedNative, false);
        long isTopPicksColKey = columnInfo.isTopPicksColKey;
        boolean isTopPicksNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isTopPicks();
        Table.nativeSetBoolean(tableNativePtr, isTopPicksColKey, rowIndex, isTopPicksNative, false);
        // productId follows the nullable pattern: a null value leaves the cell unwritten.
        Integer realmGet$productId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId, false);
        }
        // Returns the key of the row created above.
        return rowIndex;
    }

    /**
     * Inserts many objects with the same cell writes as the single-object insert, resolving the
     * table, native pointer and column info once for the whole batch. An object already in cache,
     * including one met earlier in the same iterator, is skipped, and a live object already in
     * this realm only has its existing key recorded. An empty iterator writes nothing, though the
     * table lookup still happens.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // Reused across iterations. Each element is cast to ProductModel, so another model type in
        // the iterator throws ClassCastException.
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Skips objects handled earlier in this batch or by the caller, so each object gets at
            // most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row's key, so the map holds a key for every object the
                    // loop has seen.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row for each remaining object; no search is made for an existing row with
            // equal values.
            long rowIndex = OsObject.createRow(table);
            // Cached before the cells are written, as in the single-object insert.
            cache.put(object, rowIndex);
            long pidColKey = columnInfo.pidColKey;
            long pidNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$pid();
            long isFavoriteColKey = columnInfo.isFavoriteColKey;
            boolean isFavoriteNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isFavorite();
            Table.nativeSetLong(tableNativePtr, pidColKey, rowIndex, pidNative, false);
            Table.nativeSetBoolean(tableNativePtr, isFavoriteColKey, rowIndex, isFavoriteNative, false);
            // Null strings are skipped here as well, unlike in the batch insertOrUpdate.
            String realmGet$productName = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productName();
            if (realmGet$productName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
            }
            String realmGet$UPC = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$UPC();
            if (realmGet$UPC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
            }
            String realmGet$DealTitle = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$DealTitle();
            if (realmGet$DealTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
            }
            String realmGet$dealTitle2 = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealTitle2();
            if (realmGet$dealTitle2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
            }
            String realmGet$SKU = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$SKU();
            if (realmGet$SKU != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
            }
            Double realmGet$price = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$price();
            if (realmGet$price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
            }
            Double realmGet$offerPrice = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPrice();
            if (realmGet$offerPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
            }
            long stockColKey = columnInfo.stockColKey;
            long stockNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$stock();
            Table.nativeSetLong(tableNativePtr, stockColKey, rowIndex, stockNative, false);
            String realmGet$Manufacturer = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Manufacturer();
            if (realmGet$Manufacturer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
            }
            String realmGet$webARLink = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$webARLink();
            if (realmGet$webARLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
            }
            String realmGet$vintage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$vintage();
            if (realmGet$vintage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
            }
            String realmGet$dealDiscountGroupId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealDiscountGroupId();
            if (realmGet$dealDiscountGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
            }
            String realmGet$foodPairing = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$foodPairing();
            if (realmGet$foodPairing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
            }
            long PopularityColKey = columnInfo.PopularityColKey;
            long PopularityNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Popularity();
            Table.nativeSetLong(tableNativePtr, PopularityColKey, rowIndex, PopularityNative, false);
            long inCartColKey = columnInfo.inCartColKey;
            long inCartNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inCart();
            Table.nativeSetLong(tableNativePtr, inCartColKey, rowIndex, inCartNative, false);
            String realmGet$Brand = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Brand();
            if (realmGet$Brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
            }
            String realmGet$priceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$priceDisplay();
            if (realmGet$priceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
            }
            String realmGet$offerPriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPriceDisplay();
            if (realmGet$offerPriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
            }
            String realmGet$savePriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePriceDisplay();
            if (realmGet$savePriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
            }
            String realmGet$savePercentage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePercentage();
            if (realmGet$savePercentage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
            }
            String realmGet$productImg = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productImg();
            if (realmGet$productImg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
            }
            String realmGet$size = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
            }
            long cartStatusColKey = columnInfo.cartStatusColKey;
            boolean cartStatusNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$cartStatus();
            Table.nativeSetBoolean(tableNativePtr, cartStatusColKey, rowIndex, cartStatusNative, false);
            long inventoryColKey = columnInfo.inventoryColKey;
            long inventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inventory();
            Table.nativeSetLong(tableNativePtr, inventoryColKey, rowIndex, inventoryNative, false);
            long dealIdColKey = columnInfo.dealIdColKey;
            long dealIdNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealId();
            Table.nativeSetLong(tableNativePtr, dealIdColKey, rowIndex, dealIdNative, false);
            String realmGet$dealInventoryMessage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventoryMessage();
            if (realmGet$dealInventoryMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
            }
            long dealInventoryColKey = columnInfo.dealInventoryColKey;
            long dealInventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventory();
            Table.nativeSetLong(tableNativePtr, dealInventoryColKey, rowIndex, dealInventoryNative, false);
            long isBottleLimitAtRetailColKey = columnInfo.isBottleLimitAtRetailColKey;
            boolean isBottleLimitAtRetailNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isBottleLimitAtRetail();
            Table.nativeSetBoolean(tableNativePtr, isBottleLimitAtRetailColKey, rowIndex, isBottleLimitAtRetailNative, false);
            long isUnLimitedColKey = columnInfo.isUnLimitedColKey;
            boolean isUnLimitedNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isUnLimited();
            Table.nativeSetBoolean(tableNativePtr, isUnLimitedColKey, rowIndex, isUnLimitedNative, false);
            long isTopPicksColKey = columnInfo.isTopPicksColKey;
            boolean isTopPicksNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isTopPicks();
            Table.nativeSetBoolean(tableNativePtr, isTopPicksColKey, rowIndex, isTopPicksNative, false);
            Integer realmGet$productId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productId();
            if (realmGet$productId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId, false);
            }
        }
    }

    /**
     * Same flow as insert, except that every nullable column is written explicitly: a null value
     * becomes nativeSetNull instead of being skipped. No existing row is looked up by value, so
     * each call on an unmanaged object creates a new row; two calls on the same unmanaged object
     * with separate caches give two rows. Managed objects at this path still just return their
     * existing key.
     */
    public static long insertOrUpdate(Realm realm, ProductModel object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // A fresh row every time an object reaches this point.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long pidColKey = columnInfo.pidColKey;
        long pidNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$pid();
        long isFavoriteColKey = columnInfo.isFavoriteColKey;
        boolean isFavoriteNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isFavorite();
        Table.nativeSetLong(tableNativePtr, pidColKey, rowIndex, pidNative, false);
        Table.nativeSetBoolean(tableNativePtr, isFavoriteColKey, rowIndex, isFavoriteNative, false);
        String realmGet$productName = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
        } else {
            // An explicit null, so the cell ends up null whatever the new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, rowIndex, false);
        }
        String realmGet$UPC = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, rowIndex, false);
        }
        String realmGet$DealTitle = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, false);
        }
        String realmGet$dealTitle2 = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, false);
        }
        String realmGet$SKU = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, rowIndex, false);
        }
        Double realmGet$price = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
        } else {
            // A null price is written as an explicit null cell rather than left untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, rowIndex, false);
        }
        Double realmGet$offerPrice = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, false);
        }
        long stockColKey = columnInfo.stockColKey;
        long stockNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$stock();
        Table.nativeSetLong(tableNativePtr, stockColKey, rowIndex, stockNative, false);
        String realmGet$Manufacturer = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, false);
        }
        String realmGet$webARLink = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, false);
        }
        String realmGet$vintage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, rowIndex, false);
        }
        String realmGet$dealDiscountGroupId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, false);
        }
        String realmGet$foodPairing = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, false);
        }
        long PopularityColKey = columnInfo.PopularityColKey;
        long PopularityNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Popularity();
        Table.nativeSetLong(tableNativePtr, PopularityColKey, rowIndex, PopularityNative, false);
        long inCartColKey = columnInfo.inCartColKey;
        long inCartNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inCart();
        Table.nativeSetLong(tableNativePtr, inCartColKey, rowIndex, inCartNative, false);
        String realmGet$Brand = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, rowIndex, false);
        }
        String realmGet$priceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, false);
        }
        String realmGet$offerPriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, false);
        }
        String realmGet$savePriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, false);
        }
        String realmGet$savePercentage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, false);
        }
        String realmGet$productImg = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, rowIndex, false);
        }
        String realmGet$size = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, rowIndex, false);
        }
        long cartStatusColKey = columnInfo.cartStatusColKey;
        boolean cartStatusNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$cartStatus();
        Table.nativeSetBoolean(tableNativePtr, cartStatusColKey, rowIndex, cartStatusNative, false);
        long inventoryColKey = columnInfo.inventoryColKey;
        long inventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inventory();
        Table.nativeSetLong(tableNativePtr, inventoryColKey, rowIndex, inventoryNative, false);
        long dealIdColKey = columnInfo.dealIdColKey;
        long dealIdNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealId();
        Table.nativeSetLong(tableNativePtr, dealIdColKey, rowIndex, dealIdNative, false);
        String realmGet$dealInventoryMessage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, false);
        }
        long dealInventoryColKey = columnInfo.dealInventoryColKey;
        long dealInventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventory();
        Table.nativeSetLong(tableNativePtr, dealInventoryColKey, rowIndex, dealInventoryNative, false);
        long isBottleLimitAtRetailColKey = columnInfo.isBottleLimitAtRetailColKey;
        boolean isBottleLimitAtRetailNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isBottleLimitAtRetail();
        Table.nativeSetBoolean(tableNativePtr, isBottleLimitAtRetailColKey, rowIndex, isBottleLimitAtRetailNative, false);
        long isUnLimitedColKey = columnInfo.isUnLimitedColKey;
        boolean isUnLimitedNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isUnLimited();
        Table.nativeSetBoolean(tableNativePtr, isUnLimitedColKey, rowIndex, isUnLimitedNative, false);
        long isTopPicksColKey = columnInfo.isTopPicksColKey;
        boolean isTopPicksNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isTopPicks();
        Table.nativeSetBoolean(tableNativePtr, isTopPicksColKey, rowIndex, isTopPicksNative, false);
        Integer realmGet$productId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId, false);
        } else {
            // productId also gets an explicit null, matching the other nullable columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, rowIndex, false);
        }
        // Returns the key of the row created for this object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. For each object it applies the same skip rules as the batch
     * insert, then writes every column, nulls included, into a newly created row. The table,
     * pointer and column info are resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // Objects already mapped by the caller or earlier in the batch are skipped without
            // another row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this path keeps its row, and only its key is recorded.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Rows are created per object here, in iterator order, so the keys come out in the
            // same order.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            long pidColKey = columnInfo.pidColKey;
            long pidNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$pid();
            long isFavoriteColKey = columnInfo.isFavoriteColKey;
            boolean isFavoriteNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isFavorite();
            Table.nativeSetLong(tableNativePtr, pidColKey, rowIndex, pidNative, false);
            Table.nativeSetBoolean(tableNativePtr, isFavoriteColKey, rowIndex, isFavoriteNative, false);
            String realmGet$productName = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productName();
            if (realmGet$productName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
            } else {
                // Explicit null for an empty productName, as in the single-object form.
                Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, rowIndex, false);
            }
            String realmGet$UPC = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$UPC();
            if (realmGet$UPC != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, rowIndex, false);
            }
            String realmGet$DealTitle = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$DealTitle();
            if (realmGet$DealTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, false);
            }
            String realmGet$dealTitle2 = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealTitle2();
            if (realmGet$dealTitle2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, false);
            }
            String realmGet$SKU = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$SKU();
            if (realmGet$SKU != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, rowIndex, false);
            }
            Double realmGet$price = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$price();
            if (realmGet$price != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, rowIndex, false);
            }
            Double realmGet$offerPrice = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPrice();
            if (realmGet$offerPrice != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, false);
            }
            long stockColKey = columnInfo.stockColKey;
            long stockNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$stock();
            Table.nativeSetLong(tableNativePtr, stockColKey, rowIndex, stockNative, false);
            String realmGet$Manufacturer = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Manufacturer();
            if (realmGet$Manufacturer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, false);
            }
            String realmGet$webARLink = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$webARLink();
            if (realmGet$webARLink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, false);
            }
            String realmGet$vintage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$vintage();
            if (realmGet$vintage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, rowIndex, false);
            }
            String realmGet$dealDiscountGroupId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealDiscountGroupId();
            if (realmGet$dealDiscountGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, false);
            }
            String realmGet$foodPairing = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$foodPairing();
            if (realmGet$foodPairing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, false);
            }
            long PopularityColKey = columnInfo.PopularityColKey;
            long PopularityNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Popularity();
            Table.nativeSetLong(tableNativePtr, PopularityColKey, rowIndex, PopularityNative, false);
            long inCartColKey = columnInfo.inCartColKey;
            long inCartNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inCart();
            Table.nativeSetLong(tableNativePtr, inCartColKey, rowIndex, inCartNative, false);
            String realmGet$Brand = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$Brand();
            if (realmGet$Brand != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, rowIndex, false);
            }
            String realmGet$priceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$priceDisplay();
            if (realmGet$priceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, false);
            }
            String realmGet$offerPriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$offerPriceDisplay();
            if (realmGet$offerPriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, false);
            }
            String realmGet$savePriceDisplay = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePriceDisplay();
            if (realmGet$savePriceDisplay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, false);
            }
            String realmGet$savePercentage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$savePercentage();
            if (realmGet$savePercentage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, false);
            }
            String realmGet$productImg = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productImg();
            if (realmGet$productImg != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, rowIndex, false);
            }
            String realmGet$size = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, rowIndex, false);
            }
            long cartStatusColKey = columnInfo.cartStatusColKey;
            boolean cartStatusNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$cartStatus();
            Table.nativeSetBoolean(tableNativePtr, cartStatusColKey, rowIndex, cartStatusNative, false);
            long inventoryColKey = columnInfo.inventoryColKey;
            long inventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$inventory();
            Table.nativeSetLong(tableNativePtr, inventoryColKey, rowIndex, inventoryNative, false);
            long dealIdColKey = columnInfo.dealIdColKey;
            long dealIdNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealId();
            Table.nativeSetLong(tableNativePtr, dealIdColKey, rowIndex, dealIdNative, false);
            String realmGet$dealInventoryMessage = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventoryMessage();
            if (realmGet$dealInventoryMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, false);
            }
            long dealInventoryColKey = columnInfo.dealInventoryColKey;
            long dealInventoryNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$dealInventory();
            Table.nativeSetLong(tableNativePtr, dealInventoryColKey, rowIndex, dealInventoryNative, false);
            long isBottleLimitAtRetailColKey = columnInfo.isBottleLimitAtRetailColKey;
            boolean isBottleLimitAtRetailNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isBottleLimitAtRetail();
            Table.nativeSetBoolean(tableNativePtr, isBottleLimitAtRetailColKey, rowIndex, isBottleLimitAtRetailNative, false);
            long isUnLimitedColKey = columnInfo.isUnLimitedColKey;
            boolean isUnLimitedNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isUnLimited();
            Table.nativeSetBoolean(tableNativePtr, isUnLimitedColKey, rowIndex, isUnLimitedNative, false);
            long isTopPicksColKey = columnInfo.isTopPicksColKey;
            boolean isTopPicksNative = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$isTopPicks();
            Table.nativeSetBoolean(tableNativePtr, isTopPicksColKey, rowIndex, isTopPicksNative, false);
            Integer realmGet$productId = com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface.class.cast(object).realmGet$productId();
            if (realmGet$productId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged ProductModel holding the current values of a managed one, so the copy
     * does not depend on the realm afterwards. The depth arguments only decide whether this object
     * is copied at all, since ProductModel has only plain columns and no links to follow. The
     * cache keys copies by source object and records the shallowest depth each was reached at.
     */
    public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0, a call at depth 0 copies while a call at depth 1 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductModel unmanagedObject;
        // First visit: a new plain object is cached together with the depth at which it was
        // reached.
        if (cachedObject == null) {
            unmanagedObject = new ProductModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one is reused. For example, a copy cached
            // at minDepth 2 and reached again at depth 3 is returned as it is; reached at depth 1,
            // it falls through, is refilled, and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductModel) cachedObject.object;
            }
            unmanagedObject = (ProductModel) cachedObject.object;
            // Lowering minDepth means a later visit at depth 1 or deeper reuses this copy.
            cachedObject.minDepth = currentDepth;
        }
        com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
        // The source must be a managed proxy, because its getters are what read the row.
        com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter runs the validity check, so the source's realm must still be open and on
        // this thread while copying.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        // Nullable values such as productName carry over as null.
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
        unmanagedCopy.realmSet$DealTitle(realmSource.realmGet$DealTitle());
        unmanagedCopy.realmSet$dealTitle2(realmSource.realmGet$dealTitle2());
        unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
        // The boxed Double is passed straight across, so a null price stays null in the copy.
        unmanagedCopy.realmSet$price(realmSource.realmGet$price());
        unmanagedCopy.realmSet$offerPrice(realmSource.realmGet$offerPrice());
        unmanagedCopy.realmSet$stock(realmSource.realmGet$stock());
        unmanagedCopy.realmSet$Manufacturer(realmSource.realmGet$Manufacturer());
        unmanagedCopy.realmSet$webARLink(realmSource.realmGet$webARLink());
        unmanagedCopy.realmSet$vintage(realmSource.realmGet$vintage());
        unmanagedCopy.realmSet$dealDiscountGroupId(realmSource.realmGet$dealDiscountGroupId());
        unmanagedCopy.realmSet$foodPairing(realmSource.realmGet$foodPairing());
        unmanagedCopy.realmSet$Popularity(realmSource.realmGet$Popularity());
        unmanagedCopy.realmSet$inCart(realmSource.realmGet$inCart());
        unmanagedCopy.realmSet$Brand(realmSource.realmGet$Brand());
        unmanagedCopy.realmSet$priceDisplay(realmSource.realmGet$priceDisplay());
        unmanagedCopy.realmSet$offerPriceDisplay(realmSource.realmGet$offerPriceDisplay());
        unmanagedCopy.realmSet$savePriceDisplay(realmSource.realmGet$savePriceDisplay());
        unmanagedCopy.realmSet$savePercentage(realmSource.realmGet$savePercentage());
        unmanagedCopy.realmSet$productImg(realmSource.realmGet$productImg());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$cartStatus(realmSource.realmGet$cartStatus());
        unmanagedCopy.realmSet$inventory(realmSource.realmGet$inventory());
        unmanagedCopy.realmSet$dealId(realmSource.realmGet$dealId());
        unmanagedCopy.realmSet$dealInventoryMessage(realmSource.realmGet$dealInventoryMessage());
        unmanagedCopy.realmSet$dealInventory(realmSource.realmGet$dealInventory());
        unmanagedCopy.realmSet$isBottleLimitAtRetail(realmSource.realmGet$isBottleLimitAtRetail());
        unmanagedCopy.realmSet$isUnLimited(realmSource.realmGet$isUnLimited());
        unmanagedCopy.realmSet$isTopPicks(realmSource.realmGet$isTopPicks());
        // productId is copied as a boxed Integer, keeping null.
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());
        // Returns the same instance that is stored in the cache.
        return unmanagedObject;
    }

    /**
     * Renders every field as a {name:value} pair inside "ProductModel = proxy[...]", for example
     * ProductModel = proxy[{pid:7},{isFavorite:false},{productName:null},...]. Nullable fields
     * print the word null. An object that is no longer valid returns "Invalid object" before any
     * getter runs, since the getters would otherwise throw.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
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
        // The getter runs twice for each nullable field, once for the test and once for the value.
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
        // Doubles print in Java's default form, so 12.0 appears as 12.0.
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
        // Closes the bracket opened by the prefix; no trailing comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so that copyOrUpdate, insert and createDetachedCopy can reach the realm
     * and row of another object; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from realm path, table name and object key. Every one of these is also
     * compared by equals, so equal proxies hash alike, and editing a field value does not change
     * the hash. For path hash P, table hash T and key 5 the result is 31*(31*(31*17+P)+T)+5 =
     * 506452+961P+31T, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        // Needs proxyState, so hashing a proxy before injection throws NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 stays 5, while key 2^32+1 gives (2^32+1)^1 =
        // 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, belong to realms with the same path,
     * frozen state and version, and sit in the same table at the same object key. So a frozen view
     * and a live view of one row differ, and so do two frozen snapshots taken at different
     * versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so a plain unmanaged ProductModel never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy aProductModel = (com_galnevel_diamonds_Pojo_Response_Product_ProductModelRealmProxy)o;

        BaseRealm otherRealm = aProductModel.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object are never equal, even when path and key match.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // The version check keeps objects from different snapshots apart even when path, table and
        // key match.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
        // The same null-safe comparison, applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the object keys must match exactly; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aProductModel.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }
}
