/*
 * Maps ProductModel objects onto rows of a Realm table with 33 columns. The proxy subclass sends
 * each realmGet$/realmSet$ accessor to the row held in its ProxyState, using column keys that
 * ProductModelColumnInfo resolves once from the schema. Static helpers build objects from a
 * JSONObject or a streaming JsonReader, copy plain objects into a realm, bulk-write rows through
 * the native table pointer, and turn managed rows back into plain objects. A proxy takes its
 * realm, row and column info from the thread-local BaseRealm.objectContext, which newProxyInstance
 * fills just before construction and clears right after, so that order must be kept.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.crownliquor.Pojo.Response.Product.ProductModel;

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
 * Subclasses ProductModel so a managed row can be handed out wherever a ProductModel is expected,
 * while the overridden accessors read and write database cells instead of Java fields. The static
 * helpers below also cast plain ProductModel instances to the same proxy interface, so managed
 * proxies and unmanaged objects both expose the realmGet$/realmSet$ pairs that the copy, insert
 * and detach routines use to move values between them.
 */
@SuppressWarnings("all")
public class com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy extends com.galnevel.crownliquor.Pojo.Response.Product.ProductModel
    implements RealmObjectProxy, com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Caches one long column key per persisted property, so accessors can address row cells
     * without looking a column up by name on each read or write. An instance is built either from
     * the live schema, which fixes the keys for the file that was opened, or as a duplicate of
     * another instance through the copy methods, which move all 33 keys across.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
        /**
         * Each key is set by addColumnDetails in the schema constructor and copied field by field
         * in copy(ColumnInfo, ColumnInfo). Adding a property means a new field here, a line in
         * both of those places, and raising the count passed to super, or the new column is never
         * resolved or is lost on duplication.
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
         * Resolves every column key against the ProductModel class of the given schema, so the
         * keys match the table as it exists in the opened file rather than any fixed numbering.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 33 matches the number of addColumnDetails calls below and the number of
            // persisted properties declared in createExpectedObjectSchemaInfo.
            super(33);
            // Looked up by the same name returned by getSimpleClassName, held in ClassNameHelper
            // and passed to the schema builder; these must stay identical for the lookup to find
            // the class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
            // The Java field name and the stored column name are passed separately; they are the
            // same string for every property of this class, so no property is renamed on disk.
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
         * Builds a duplicate of src with the given mutability: super copies the base state, then
         * copy(src, this) moves the 33 keys, so the new instance addresses the same columns as
         * src.
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets code that holds only a ColumnInfo duplicate it without knowing the concrete type;
         * the result carries the same keys with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume ProductModelColumnInfo arguments; passing any other ColumnInfo
            // subclass throws ClassCastException before a single key is copied.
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

    /**
     * Passed as the first argument to every schema builder call below, next to the internal class
     * and property names.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and shared afterwards; NO_ALIAS is a compile-time
     * constant, so it already has its value while this initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs and are not reassigned after
     * that, since that method returns at once when proxyState is already set.
     */
    private ProductModelColumnInfo columnInfo;
    private ProxyState<com.galnevel.crownliquor.Pojo.Response.Product.ProductModel> proxyState;

    /**
     * Package-private, and within this class called only from newProxyInstance. The body needs
     * proxyState to be set by the time it runs, which happens through realm$injectObjectContext
     * while the thread's object context is filled. After setConstructionFinished, setters stop
     * taking their construction branch and instead validate the realm and write through the row.
     */
    com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the thread's
     * object context into this proxy. The null check makes repeated calls harmless: the first
     * context seen is kept and later calls change nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // objectContext is thread-local, so this must run on the thread that filled it, between
        // the set and clear calls in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context's column info to be a ProductModelColumnInfo;
        // newProxyInstance supplies the instance the schema registers for ProductModel.
        this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galnevel.crownliquor.Pojo.Response.Product.ProductModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made before construction finishes are stored as
        // defaults or dropped; newProxyInstance passes false, so for proxies it creates such calls
        // leave the row unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // newProxyInstance passes an empty list here, so no field is excluded for proxies it
        // creates.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the INTEGER cell as a long and narrows it to int. A stored 4294967297 (2^32 + 1) would
     * come back as 1, so only values within int range round-trip unchanged; values written through
     * realmSet$pid always are.
     */
    @Override
    public int realmGet$pid() {
        // checkIfValid runs before the row is touched, so a closed realm or access from the wrong
        // thread fails here with an exception instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
    }

    /**
     * Has two write paths. While the proxy is under construction, the value is either dropped,
     * when default values are not accepted, or written through the table with the default flag
     * set. After construction the realm is validated and the row is written directly.
     */
    @Override
    public void realmSet$pid(int value) {
        if (proxyState.isUnderConstruction()) {
            // With default values not accepted, the call returns without writing, and the row
            // keeps whatever it already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched only after the accept check, since a dropped write needs no row
            // at all.
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write. No checkIfValid call is made
            // on this path; it is reached only while construction is unfinished.
            row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the realm is validated before every write, so a proxy whose realm
        // has closed throws here rather than writing.
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for storage, so any int value written here reads back unchanged
        // through realmGet$pid.
        proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
    }

    /**
     * isFavorite is a required BOOLEAN column, so there is no null case; the getter returns true
     * or false only.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    /**
     * Same two-path pattern as realmSet$pid, writing a BOOLEAN cell. No null branch exists because
     * the parameter is a primitive boolean.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-flagged write, as in the int setter, reached only while the proxy is still
            // under construction.
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
    }

    /**
     * productName is a nullable STRING column, so this getter can return null; callers must handle
     * that case.
     */
    @Override
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
    }

    /**
     * Nullable strings add a null branch to both write paths: null goes to setNull, any other
     * value to setString, so a null argument clears the cell instead of being passed on as a
     * string.
     */
    @Override
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction a null is still written, as a default-flagged null rather than a
            // default string.
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After validation the same null split applies, clearing the cell through setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
    }

    /**
     * Same nullable-string read as realmGet$productName, but on the UPC column key.
     */
    @Override
    public String realmGet$UPC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCColKey);
    }

    /**
     * Mirrors realmSet$productName for the UPC column: null clears the cell, any other string
     * overwrites it as given, without trimming or checks.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UPCColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UPCColKey, value);
    }

    /**
     * Reads DealTitle. This column and dealTitle2 are separate properties with separate keys, and
     * nothing here keeps their values in step.
     */
    @Override
    public String realmGet$DealTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DealTitleColKey);
    }

    /**
     * Writes DealTitle through the same construction and validated paths as the other nullable
     * strings; dealTitle2 is not touched.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DealTitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DealTitleColKey, value);
    }

    /**
     * Reads dealTitle2 from its own column; the value is independent of DealTitle.
     */
    @Override
    public String realmGet$dealTitle2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTitle2ColKey);
    }

    /**
     * Null input clears dealTitle2 through setNull; otherwise setString stores the value
     * unchanged.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealTitle2ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealTitle2ColKey, value);
    }

    /**
     * SKU is stored as a nullable string, so no numeric parsing happens on read and leading zeros
     * in stored text are kept.
     */
    @Override
    public String realmGet$SKU() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUColKey);
    }

    /**
     * Writes SKU exactly as given; no format check or trimming is applied, and null clears the
     * cell.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SKUColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SKUColKey, value);
    }

    /**
     * price is a nullable DOUBLE column behind a Double return type. The isNull check runs first
     * so a null cell yields Java null instead of reaching getDouble.
     */
    @Override
    public Double realmGet$price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.priceColKey)) {
            return null; 
        }
        // The primitive double is boxed on return, so a stored 12.5 comes back as Double 12.5.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.priceColKey);
    }

    /**
     * The null branches write setNull; the non-null branches unbox value for setDouble, which is
     * why null must be handled before they are reached.
     */
    @Override
    public void realmSet$price(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null during construction is recorded as a default null, just as the string
                // setters do.
                row.getTable().setNull(columnInfo.priceColKey, row.getObjectKey(), true);
                return;
            }
            // value is unboxed here; the null case has already returned above.
            row.getTable().setDouble(columnInfo.priceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.priceColKey, value);
    }

    /**
     * Same nullable-double read as realmGet$price, on the offerPrice column; a cleared cell
     * returns null, not 0.0.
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
     * Writes offerPrice; like price, a null argument clears the cell rather than storing zero.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offerPriceColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.offerPriceColKey, value);
    }

    /**
     * stock is a required INTEGER read as long and narrowed to int, so this getter never returns
     * null.
     */
    @Override
    public int realmGet$stock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockColKey);
    }

    /**
     * Writes stock as a long; no range check is applied, so a negative value such as -3 is stored
     * as given.
     */
    @Override
    public void realmSet$stock(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stockColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stockColKey, value);
    }

    /**
     * Manufacturer is a nullable string column and may read back as null.
     */
    @Override
    public String realmGet$Manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerColKey);
    }

    /**
     * Writes Manufacturer, clearing the cell when the argument is null.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ManufacturerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ManufacturerColKey, value);
    }

    /**
     * Reads webARLink as stored text; nothing here checks its format.
     */
    @Override
    public String realmGet$webARLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webARLinkColKey);
    }

    /**
     * Writes webARLink; null clears it, any other string is stored unchanged.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.webARLinkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.webARLinkColKey, value);
    }

    /**
     * vintage is held as a string, so no numeric conversion happens on read and the text comes
     * back exactly as stored.
     */
    @Override
    public String realmGet$vintage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vintageColKey);
    }

    /**
     * Writes vintage as given; null clears the cell.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vintageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vintageColKey, value);
    }

    /**
     * dealDiscountGroupId is stored as text, whereas dealId is an INTEGER column; the two are read
     * and written independently.
     */
    @Override
    public String realmGet$dealDiscountGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealDiscountGroupIdColKey);
    }

    /**
     * Writes dealDiscountGroupId, clearing the cell on null.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealDiscountGroupIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealDiscountGroupIdColKey, value);
    }

    /**
     * Reads foodPairing from its nullable string column.
     */
    @Override
    public String realmGet$foodPairing() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodPairingColKey);
    }

    /**
     * Writes foodPairing; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.foodPairingColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.foodPairingColKey, value);
    }

    /**
     * Popularity is a required INTEGER narrowed from long to int, like pid, so it never reads as
     * null.
     */
    @Override
    public int realmGet$Popularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityColKey);
    }

    /**
     * Writes Popularity through the usual two paths; the int widens to long without loss.
     */
    @Override
    public void realmSet$Popularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.PopularityColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.PopularityColKey, value);
    }

    /**
     * inCart is an INTEGER column read as int; the separate cartStatus column is a BOOLEAN and is
     * not derived from this one.
     */
    @Override
    public int realmGet$inCart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inCartColKey);
    }

    /**
     * Writes inCart as a long; cartStatus is left untouched.
     */
    @Override
    public void realmSet$inCart(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inCartColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.inCartColKey, value);
    }

    /**
     * Reads Brand from its nullable string column.
     */
    @Override
    public String realmGet$Brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
    }

    /**
     * Writes Brand; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BrandColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BrandColKey, value);
    }

    /**
     * priceDisplay is a string column separate from the numeric price; nothing in this class
     * derives one from the other, so both must be written for them to agree.
     */
    @Override
    public String realmGet$priceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayColKey);
    }

    /**
     * Writes priceDisplay only; the numeric price column is unchanged.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.priceDisplayColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.priceDisplayColKey, value);
    }

    /**
     * Reads offerPriceDisplay, a string kept apart from the numeric offerPrice.
     */
    @Override
    public String realmGet$offerPriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayColKey);
    }

    /**
     * Writes offerPriceDisplay; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.offerPriceDisplayColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.offerPriceDisplayColKey, value);
    }

    /**
     * Reads savePriceDisplay from its own string column; no saving is computed from price and
     * offerPrice here.
     */
    @Override
    public String realmGet$savePriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePriceDisplayColKey);
    }

    /**
     * Writes savePriceDisplay as given, with null clearing the cell.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.savePriceDisplayColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.savePriceDisplayColKey, value);
    }

    /**
     * savePercentage is stored as a string, so any formatting is whatever the writer supplied.
     */
    @Override
    public String realmGet$savePercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePercentageColKey);
    }

    /**
     * Writes savePercentage; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.savePercentageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.savePercentageColKey, value);
    }

    /**
     * Reads productImg as plain text from a nullable column.
     */
    @Override
    public String realmGet$productImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgColKey);
    }

    /**
     * Writes productImg; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productImgColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productImgColKey, value);
    }

    /**
     * size is a string column, so any units in the text are not interpreted here.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    /**
     * Writes size; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
    }

    /**
     * cartStatus is a required BOOLEAN, so it reads as true or false with no null state.
     */
    @Override
    public boolean realmGet$cartStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusColKey);
    }

    /**
     * Writes cartStatus through the two-path pattern; inCart is not updated with it.
     */
    @Override
    public void realmSet$cartStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.cartStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.cartStatusColKey, value);
    }

    /**
     * inventory is a required INTEGER narrowed to int.
     */
    @Override
    public int realmGet$inventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inventoryColKey);
    }

    /**
     * Writes inventory; no lower bound is enforced, so a negative count is stored as given.
     */
    @Override
    public void realmSet$inventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.inventoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.inventoryColKey, value);
    }

    /**
     * dealId is a required INTEGER narrowed to int.
     */
    @Override
    public int realmGet$dealId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdColKey);
    }

    /**
     * Writes dealId through the construction and validated paths.
     */
    @Override
    public void realmSet$dealId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dealIdColKey, value);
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
     * Writes dealInventoryMessage; null clears it.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dealInventoryMessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dealInventoryMessageColKey, value);
    }

    /**
     * dealInventory is a required INTEGER narrowed to int, stored separately from inventory.
     */
    @Override
    public int realmGet$dealInventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryColKey);
    }

    /**
     * Writes dealInventory; the inventory column is not touched.
     */
    @Override
    public void realmSet$dealInventory(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dealInventoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dealInventoryColKey, value);
    }

    /**
     * Reads isBottleLimitAtRetail from a required BOOLEAN column.
     */
    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailColKey);
    }

    /**
     * Writes isBottleLimitAtRetail through the two-path pattern.
     */
    @Override
    public void realmSet$isBottleLimitAtRetail(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBottleLimitAtRetailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBottleLimitAtRetailColKey, value);
    }

    /**
     * Reads isUnLimited; it is independent of isBottleLimitAtRetail, and nothing here keeps the
     * two consistent.
     */
    @Override
    public boolean realmGet$isUnLimited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedColKey);
    }

    /**
     * Writes isUnLimited without touching the other flags.
     */
    @Override
    public void realmSet$isUnLimited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUnLimitedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUnLimitedColKey, value);
    }

    /**
     * Reads isTopPicks from a required BOOLEAN column.
     */
    @Override
    public boolean realmGet$isTopPicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksColKey);
    }

    /**
     * Writes isTopPicks through the two-path pattern.
     */
    @Override
    public void realmSet$isTopPicks(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTopPicksColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTopPicksColKey, value);
    }

    /**
     * productId is a nullable INTEGER with an Integer return type, unlike the required pid. The
     * isNull check runs first; otherwise the long is narrowed to int and boxed, so a stored 42
     * returns Integer 42.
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
     * Null clears the cell; otherwise intValue() unboxes the Integer and it widens to long for
     * setLong.
     */
    @Override
    public void realmSet$productId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null during construction is stored as a default null, so productId can start
                // out cleared.
                row.getTable().setNull(columnInfo.productIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.productIdColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value.intValue());
    }

    /**
     * Describes the table this class expects: 33 persisted properties with their types and flags,
     * read by callers through getExpectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two sizes after the false flag give room for 33 persisted properties and 0 computed
        // ones; the first must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ProductModel", false, 33, 0);
        // Arguments after the type: primary key, indexed, required.
        builder.addPersistedProperty(NO_ALIAS, "pid", RealmFieldType.INTEGER, false, false, true);
        // Primitive-typed properties such as isFavorite are marked required, while String, Double
        // and Integer ones are not; the JSON importers throw on a null value for exactly these 12
        // required properties.
        builder.addPersistedProperty(NO_ALIAS, "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        // productName is the first nullable column, matching its String accessors that turn null
        // into setNull.
        builder.addPersistedProperty(NO_ALIAS, "productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "UPC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "DealTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dealTitle2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "SKU", RealmFieldType.STRING, false, false, false);
        // price and offerPrice are DOUBLE and nullable, matching the Double accessors that map
        // null to setNull.
        builder.addPersistedProperty(NO_ALIAS, "price", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "offerPrice", RealmFieldType.DOUBLE, false, false, false);
        // stock is required, so it has no null state and its JSON importers reject a null value.
        builder.addPersistedProperty(NO_ALIAS, "stock", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Manufacturer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "webARLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "vintage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dealDiscountGroupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "foodPairing", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "Popularity", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "inCart", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "Brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "priceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "offerPriceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "savePriceDisplay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "savePercentage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "productImg", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "size", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cartStatus", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "inventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dealId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dealInventoryMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dealInventory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isBottleLimitAtRetail", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isUnLimited", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isTopPicks", RealmFieldType.BOOLEAN, false, false, true);
        // productId is the one INTEGER column marked not required, matching its Integer accessors;
        // pid and the other integers are required.
        builder.addPersistedProperty(NO_ALIAS, "productId", RealmFieldType.INTEGER, false, false, false);
        // No property passes true for primary key or indexed, so no method in this class looks up
        // an existing row by a key value.
        return builder.build();
    }

    /**
     * Returns the expected object schema info.
     *
     * @return the expected object schema info.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class initialization, the same object on every
        // call.
        return expectedObjectSchemaInfo;
    }

    /**
     * The schema must contain the ProductModel class, since the constructor resolves every key by
     * that name.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Same name used for the schema lookup, the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the internal class name as a constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Creates a managed ProductModel first, then sets each property whose key appears in the JSON.
     * Absent keys leave the new row's value as created. A null for a required property throws
     * IllegalArgumentException after the row already exists and earlier properties are written, so
     * undoing that is left to the enclosing write transaction.
     */
    @SuppressWarnings("cast")
    public static com.galnevel.crownliquor.Pojo.Response.Product.ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The true lets default values apply during creation, and the empty list excludes no
        // fields.
        final com.galnevel.crownliquor.Pojo.Response.Product.ProductModel obj = realm.createObjectInternal(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class, true, Collections.<String> emptyList());
        // Writes go through the proxy interface, so after construction each takes the validated
        // row path of its setter.
        com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // has() and isNull() split three cases: a missing key skips the property, a key with JSON
        // null throws for this required field, and any other value is converted and written.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            } else {
                // getInt coerces, so 7.9 or the string "7" both store 7, while a non-numeric
                // string throws JSONException.
                objProxy.realmSet$pid((int) json.getInt("pid"));
            }
        }
        // isFavorite follows the required rule: a JSON null throws, a missing key leaves the value
        // as created.
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        // For nullable strings a JSON null clears the column instead of throwing.
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                objProxy.realmSet$productName(null);
            } else {
                // getString converts non-string values to text, so a JSON number 12 stores "12".
                objProxy.realmSet$productName((java.lang.String) json.getString("productName"));
            }
        }
        if (json.has("UPC")) {
            if (json.isNull("UPC")) {
                objProxy.realmSet$UPC(null);
            } else {
                objProxy.realmSet$UPC((java.lang.String) json.getString("UPC"));
            }
        }
        if (json.has("DealTitle")) {
            if (json.isNull("DealTitle")) {
                objProxy.realmSet$DealTitle(null);
            } else {
                objProxy.realmSet$DealTitle((java.lang.String) json.getString("DealTitle"));
            }
        }
        if (json.has("dealTitle2")) {
            if (json.isNull("dealTitle2")) {
                objProxy.realmSet$dealTitle2(null);
            } else {
                objProxy.realmSet$dealTitle2((java.lang.String) json.getString("dealTitle2"));
            }
        }
        if (json.has("SKU")) {
            if (json.isNull("SKU")) {
                objProxy.realmSet$SKU(null);
            } else {
                objProxy.realmSet$SKU((java.lang.String) json.getString("SKU"));
            }
        }
        // price accepts a JSON null as a cleared cell, unlike the required integer fields.
        if (json.has("price")) {
            if (json.isNull("price")) {
                objProxy.realmSet$price(null);
            } else {
                // getDouble also coerces numeric strings, so "4.5" stores 4.5.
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
        // stock follows the required-field rule: a JSON null throws before anything is written for
        // it.
        if (json.has("stock")) {
            if (json.isNull("stock")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
            } else {
                objProxy.realmSet$stock((int) json.getInt("stock"));
            }
        }
        if (json.has("Manufacturer")) {
            if (json.isNull("Manufacturer")) {
                objProxy.realmSet$Manufacturer(null);
            } else {
                objProxy.realmSet$Manufacturer((java.lang.String) json.getString("Manufacturer"));
            }
        }
        if (json.has("webARLink")) {
            if (json.isNull("webARLink")) {
                objProxy.realmSet$webARLink(null);
            } else {
                objProxy.realmSet$webARLink((java.lang.String) json.getString("webARLink"));
            }
        }
        if (json.has("vintage")) {
            if (json.isNull("vintage")) {
                objProxy.realmSet$vintage(null);
            } else {
                objProxy.realmSet$vintage((java.lang.String) json.getString("vintage"));
            }
        }
        if (json.has("dealDiscountGroupId")) {
            if (json.isNull("dealDiscountGroupId")) {
                objProxy.realmSet$dealDiscountGroupId(null);
            } else {
                objProxy.realmSet$dealDiscountGroupId((java.lang.String) json.getString("dealDiscountGroupId"));
            }
        }
        if (json.has("foodPairing")) {
            if (json.isNull("foodPairing")) {
                objProxy.realmSet$foodPairing(null);
            } else {
                objProxy.realmSet$foodPairing((java.lang.String) json.getString("foodPairing"));
            }
        }
        // Popularity is required; its value goes through getInt with the same coercion as pid.
        if (json.has("Popularity")) {
            if (json.isNull("Popularity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
            } else {
                objProxy.realmSet$Popularity((int) json.getInt("Popularity"));
            }
        }
        // inCart is numeric here, read with getInt like the other required integers.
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
                objProxy.realmSet$Brand((java.lang.String) json.getString("Brand"));
            }
        }
        if (json.has("priceDisplay")) {
            if (json.isNull("priceDisplay")) {
                objProxy.realmSet$priceDisplay(null);
            } else {
                objProxy.realmSet$priceDisplay((java.lang.String) json.getString("priceDisplay"));
            }
        }
        if (json.has("offerPriceDisplay")) {
            if (json.isNull("offerPriceDisplay")) {
                objProxy.realmSet$offerPriceDisplay(null);
            } else {
                objProxy.realmSet$offerPriceDisplay((java.lang.String) json.getString("offerPriceDisplay"));
            }
        }
        if (json.has("savePriceDisplay")) {
            if (json.isNull("savePriceDisplay")) {
                objProxy.realmSet$savePriceDisplay(null);
            } else {
                objProxy.realmSet$savePriceDisplay((java.lang.String) json.getString("savePriceDisplay"));
            }
        }
        if (json.has("savePercentage")) {
            if (json.isNull("savePercentage")) {
                objProxy.realmSet$savePercentage(null);
            } else {
                objProxy.realmSet$savePercentage((java.lang.String) json.getString("savePercentage"));
            }
        }
        if (json.has("productImg")) {
            if (json.isNull("productImg")) {
                objProxy.realmSet$productImg(null);
            } else {
                objProxy.realmSet$productImg((java.lang.String) json.getString("productImg"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((java.lang.String) json.getString("size"));
            }
        }
        // cartStatus uses getBoolean, which also accepts the strings "true" and "false".
        if (json.has("cartStatus")) {
            if (json.isNull("cartStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
            } else {
                objProxy.realmSet$cartStatus((boolean) json.getBoolean("cartStatus"));
            }
        }
        // inventory, dealId and dealInventory below share the required-integer rule and getInt
        // coercion.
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
                objProxy.realmSet$dealInventoryMessage((java.lang.String) json.getString("dealInventoryMessage"));
            }
        }
        if (json.has("dealInventory")) {
            if (json.isNull("dealInventory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
            } else {
                objProxy.realmSet$dealInventory((int) json.getInt("dealInventory"));
            }
        }
        // The three boolean flags from here on are required; each rejects a JSON null and coerces
        // through getBoolean.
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
        // productId is nullable, so a JSON null clears it, whereas a null for pid throws.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                // The getInt result is boxed to Integer for the setter.
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Returns the managed object created at the start, with every present key applied.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ProductModel and copies it into the realm only after
     * the closing brace, so a null in a required field throws before any row is created. Keys may
     * come in any order, unrecognized keys are skipped, and a repeated key overwrites the earlier
     * value.
     */
    @SuppressWarnings("cast")
    public static com.galnevel.crownliquor.Pojo.Response.Product.ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unmanaged instance: the setter calls below do not touch a row, and nothing reaches the
        // realm until copyToRealm.
        final com.galnevel.crownliquor.Pojo.Response.Product.ProductModel obj = new com.galnevel.crownliquor.Pojo.Response.Product.ProductModel();
        com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // The next token must begin an object; any other token makes beginObject throw.
        reader.beginObject();
        // Loops over name/value pairs until the closing brace; each branch must consume exactly
        // one value so the next nextName call lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pid")) {
                // peek() looks without consuming, so the null is skipped before throwing, leaving
                // the reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // nextInt accepts a quoted number such as "7" but throws NumberFormatException
                    // for 7.5, which the JSONObject path would truncate to 7.
                    objProxy.realmSet$pid((int) reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                // A null for isFavorite is rejected like any required field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                } else {
                    objProxy.realmSet$isFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("productName")) {
                // A null for a nullable string is consumed and stored as null, so reading
                // continues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productName(null);
                } else {
                    // nextString also returns numbers as text, so 12 stores "12".
                    objProxy.realmSet$productName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("UPC")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$UPC(null);
                } else {
                    objProxy.realmSet$UPC((java.lang.String) reader.nextString());
                }
            } else if (name.equals("DealTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$DealTitle(null);
                } else {
                    objProxy.realmSet$DealTitle((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dealTitle2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealTitle2(null);
                } else {
                    objProxy.realmSet$dealTitle2((java.lang.String) reader.nextString());
                }
            } else if (name.equals("SKU")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$SKU(null);
                } else {
                    objProxy.realmSet$SKU((java.lang.String) reader.nextString());
                }
            } else if (name.equals("price")) {
                // price accepts null and stores it as null on the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price(null);
                } else {
                    // nextDouble parses numbers and numeric strings.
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
                // stock rejects null before nextInt is reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
                } else {
                    // stock uses nextInt with the same exact-int rule as pid.
                    objProxy.realmSet$stock((int) reader.nextInt());
                }
            } else if (name.equals("Manufacturer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Manufacturer(null);
                } else {
                    objProxy.realmSet$Manufacturer((java.lang.String) reader.nextString());
                }
            } else if (name.equals("webARLink")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$webARLink(null);
                } else {
                    objProxy.realmSet$webARLink((java.lang.String) reader.nextString());
                }
            } else if (name.equals("vintage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vintage(null);
                } else {
                    objProxy.realmSet$vintage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dealDiscountGroupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dealDiscountGroupId(null);
                } else {
                    objProxy.realmSet$dealDiscountGroupId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("foodPairing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$foodPairing(null);
                } else {
                    objProxy.realmSet$foodPairing((java.lang.String) reader.nextString());
                }
            } else if (name.equals("Popularity")) {
                // Popularity is required, so a null throws here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
                } else {
                    objProxy.realmSet$Popularity((int) reader.nextInt());
                }
            } else if (name.equals("inCart")) {
                // inCart rejects null like the other required integers.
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
                    objProxy.realmSet$Brand((java.lang.String) reader.nextString());
                }
            } else if (name.equals("priceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$priceDisplay(null);
                } else {
                    objProxy.realmSet$priceDisplay((java.lang.String) reader.nextString());
                }
            } else if (name.equals("offerPriceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$offerPriceDisplay(null);
                } else {
                    objProxy.realmSet$offerPriceDisplay((java.lang.String) reader.nextString());
                }
            } else if (name.equals("savePriceDisplay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$savePriceDisplay(null);
                } else {
                    objProxy.realmSet$savePriceDisplay((java.lang.String) reader.nextString());
                }
            } else if (name.equals("savePercentage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$savePercentage(null);
                } else {
                    objProxy.realmSet$savePercentage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("productImg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productImg(null);
                } else {
                    objProxy.realmSet$productImg((java.lang.String) reader.nextString());
                }
            } else if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                } else {
                    objProxy.realmSet$size((java.lang.String) reader.nextString());
                }
            } else if (name.equals("cartStatus")) {
                // cartStatus rejects null before reading a boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
                } else {
                    // nextBoolean needs a true or false literal; a string "true" makes it throw
                    // IllegalStateException.
                    objProxy.realmSet$cartStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inventory")) {
                // inventory, dealId and dealInventory below follow the same required-integer rule
                // with nextInt.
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
                    objProxy.realmSet$dealInventoryMessage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dealInventory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
                } else {
                    objProxy.realmSet$dealInventory((int) reader.nextInt());
                }
            } else if (name.equals("isBottleLimitAtRetail")) {
                // The three boolean flags from here on reject null and read with nextBoolean.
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
                // productId is the one nullable integer, so its null is stored instead of
                // rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    // nextInt result is boxed to Integer for the setter.
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else {
                // Skips the value of an unknown key, including any nested object or array, so
                // extra keys in the input do not stop the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader sits after this object for the caller.
        reader.endObject();
        // Copies the finished plain object into the realm and returns the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to row. The thread-local context is filled, the proxy is constructed
     * and picks the context up through realm$injectObjectContext, and the context is cleared;
     * constructing outside that window would give the proxy no row.
     */
    static com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false means setter calls made during construction are dropped rather than stored as
        // defaults, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String> emptyList());
        io.realm.com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy obj = new io.realm.com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy();
        // Clearing stops a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already managed by a realm with the same path, a cached
     * proxy when this copy pass has already handled it, and otherwise a fresh copy. Frozen objects
     * and unmanaged ones skip the first check and are copied.
     */
    public static com.galnevel.crownliquor.Pojo.Response.Product.ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo, com.galnevel.crownliquor.Pojo.Response.Product.ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live object from a realm on another thread cannot be read here, so this throws
            // before any copy starts.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the same file, so the object is already stored there and is
            // returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object; a hit means this object was copied earlier in the
        // same pass.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galnevel.crownliquor.Pojo.Response.Product.ProductModel) cachedRealmObject;
        }

        // Falls through to a plain copy, passing the same cache and flags along.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all 33 property values of newObject into one new row through OsObjectBuilder, then
     * wraps that row in a proxy. With no object-reference fields, no other model class is copied
     * along with it.
     */
    public static com.galnevel.crownliquor.Pojo.Response.Product.ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo, com.galnevel.crownliquor.Pojo.Response.Product.ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galnevel.crownliquor.Pojo.Response.Product.ProductModel) cachedRealmObject;
        }

        // Reads go through the proxy interface, so newObject may be an unmanaged instance or a
        // proxy from another realm file.
        com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectSource = (com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        // The builder gathers values by column key and creates the row in one step, applying the
        // import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
        builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectSource.realmGet$isFavorite());
        builder.addString(columnInfo.productNameColKey, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.UPCColKey, realmObjectSource.realmGet$UPC());
        builder.addString(columnInfo.DealTitleColKey, realmObjectSource.realmGet$DealTitle());
        builder.addString(columnInfo.dealTitle2ColKey, realmObjectSource.realmGet$dealTitle2());
        builder.addString(columnInfo.SKUColKey, realmObjectSource.realmGet$SKU());
        // Nullable Double and Integer values such as price are passed boxed, so a null reaches the
        // builder as null.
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

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        // Binds the new row to a proxy through the thread-local context.
        io.realm.com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets later references to the same source object in this pass
        // resolve to this proxy.
        cache.put(newObject, realmObjectCopy);

        // Returns the managed proxy; newObject itself stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Adds object as a new row and returns its key; an object already managed by this realm
     * returns its existing key and writes nothing. Null values of nullable properties are skipped,
     * leaving those cells as created, while required values are written unconditionally.
     */
    public static long insert(Realm realm, com.galnevel.crownliquor.Pojo.Response.Product.ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        // The native pointer lets the static Table setters write cells without Row wrappers.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema, so they match the opened file.
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        // createRow returns the new row's key, used as rowIndex for every write below and as the
        // return value.
        long rowIndex = OsObject.createRow(table);
        // Recorded before writing, so callers sharing this cache map object to this key.
        cache.put(object, rowIndex);
        // The trailing false marks these as regular writes, not defaults; pid's int widens to
        // long.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
        // A null productName is skipped rather than written.
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
        }
        String realmGet$UPC = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
        }
        String realmGet$DealTitle = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
        }
        String realmGet$SKU = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
        }
        // Boxed price is unboxed only when non-null; a null leaves the cell as created.
        Double realmGet$price = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
        }
        // Required integers like stock are written with no null check, since their getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
        }
        String realmGet$webARLink = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
        }
        String realmGet$vintage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
        }
        String realmGet$foodPairing = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
        }
        String realmGet$savePercentage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
        }
        String realmGet$productImg = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
        }
        String realmGet$size = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
        }
        // Required booleans such as cartStatus are also written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
        // Held as Number so longValue() can widen it for nativeSetLong.
        Number realmGet$productId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            // A null productId leaves the cell as created.
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId.longValue(), false);
        }
        // Returns the value from createRow, the same kind of key the managed branch returns
        // through getObjectKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column keys are fetched once for the whole
     * iterator. Objects already in the cache are skipped, so a duplicate in the input gives one
     * row, and a managed object of this realm is recorded with its existing key instead of being
     * copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        com.galnevel.crownliquor.Pojo.Response.Product.ProductModel object = null;
        while (objects.hasNext()) {
            // Each element is cast to ProductModel; an element of another model class throws
            // ClassCastException.
            object = (com.galnevel.crownliquor.Pojo.Response.Product.ProductModel) objects.next();
            // Given the same unmanaged object twice, the first visit creates a row and caches its
            // key, and the second finds that key and writes nothing.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Caching the existing key makes a later duplicate skip as well.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // From here each write matches the single-object insert, including skipping nulls
                // of nullable properties.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
                }
                String realmGet$UPC = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
                }
                String realmGet$DealTitle = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$DealTitle();
                if (realmGet$DealTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
                }
                String realmGet$dealTitle2 = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealTitle2();
                if (realmGet$dealTitle2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
                }
                String realmGet$SKU = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
                }
                // A null price is skipped, as in the single-object insert.
                Double realmGet$price = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
                }
                String realmGet$webARLink = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$webARLink();
                if (realmGet$webARLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
                }
                String realmGet$vintage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$vintage();
                if (realmGet$vintage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
                }
                String realmGet$dealDiscountGroupId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealDiscountGroupId();
                if (realmGet$dealDiscountGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
                }
                String realmGet$foodPairing = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$foodPairing();
                if (realmGet$foodPairing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
                }
                String realmGet$savePriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePriceDisplay();
                if (realmGet$savePriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
                }
                String realmGet$savePercentage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePercentage();
                if (realmGet$savePercentage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
                }
                String realmGet$productImg = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
                }
                String realmGet$size = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
                // productId again widens through Number.longValue() when present.
                Number realmGet$productId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId.longValue(), false);
                }
            }
        }
    }

    /**
     * Same as insert except that nulls of nullable properties are written as explicit nulls
     * through nativeSetNull. Since the schema declares no primary key, there is no lookup of an
     * existing row; every object not already managed by this realm gets a new row.
     */
    public static long insertOrUpdate(Realm realm, com.galnevel.crownliquor.Pojo.Response.Product.ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Required values are written as in insert, with the regular-write flag.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
        } else {
            // Explicit null write; insert leaves the cell alone in this case.
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, rowIndex, false);
        }
        String realmGet$UPC = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, rowIndex, false);
        }
        String realmGet$DealTitle = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, false);
        }
        String realmGet$SKU = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, rowIndex, false);
        }
        // price gets either its value or an explicit null, so no cell is left as created.
        Double realmGet$price = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, rowIndex, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, false);
        }
        // Required integers are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, false);
        }
        String realmGet$webARLink = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, false);
        }
        String realmGet$vintage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, rowIndex, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, false);
        }
        String realmGet$foodPairing = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, rowIndex, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, false);
        }
        String realmGet$savePercentage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, false);
        }
        String realmGet$productImg = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, rowIndex, false);
        }
        String realmGet$size = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, rowIndex, false);
        }
        // cartStatus and the required integers after it are written with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
        // productId gets either its widened value or an explicit null.
        Number realmGet$productId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, rowIndex, false);
        }
        // Returns the new row's key.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and managed-object handling as the bulk
     * insert; the writes differ only in the explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel.class);
        com.galnevel.crownliquor.Pojo.Response.Product.ProductModel object = null;
        while (objects.hasNext()) {
            object = (com.galnevel.crownliquor.Pojo.Response.Product.ProductModel) objects.next();
            // The cache check comes first, so an object listed twice is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // A new row is created for each object not yet cached or managed here.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, rowIndex, realmGet$productName, false);
                } else {
                    // Null becomes an explicit null in the new row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, rowIndex, false);
                }
                String realmGet$UPC = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, rowIndex, realmGet$UPC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, rowIndex, false);
                }
                String realmGet$DealTitle = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$DealTitle();
                if (realmGet$DealTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, realmGet$DealTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, rowIndex, false);
                }
                String realmGet$dealTitle2 = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealTitle2();
                if (realmGet$dealTitle2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, realmGet$dealTitle2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, rowIndex, false);
                }
                String realmGet$SKU = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, rowIndex, realmGet$SKU, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, rowIndex, false);
                }
                // price is written or explicitly nulled, as in the single-object form.
                Double realmGet$price = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, rowIndex, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, rowIndex, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, realmGet$offerPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, realmGet$Manufacturer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, rowIndex, false);
                }
                String realmGet$webARLink = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$webARLink();
                if (realmGet$webARLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, realmGet$webARLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, rowIndex, false);
                }
                String realmGet$vintage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$vintage();
                if (realmGet$vintage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, rowIndex, realmGet$vintage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, rowIndex, false);
                }
                String realmGet$dealDiscountGroupId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealDiscountGroupId();
                if (realmGet$dealDiscountGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, realmGet$dealDiscountGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, rowIndex, false);
                }
                String realmGet$foodPairing = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$foodPairing();
                if (realmGet$foodPairing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, realmGet$foodPairing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, rowIndex, realmGet$Brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, rowIndex, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, realmGet$priceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, rowIndex, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, realmGet$offerPriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, rowIndex, false);
                }
                String realmGet$savePriceDisplay = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePriceDisplay();
                if (realmGet$savePriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, realmGet$savePriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, rowIndex, false);
                }
                String realmGet$savePercentage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$savePercentage();
                if (realmGet$savePercentage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, realmGet$savePercentage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, rowIndex, false);
                }
                String realmGet$productImg = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, rowIndex, realmGet$productImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, rowIndex, false);
                }
                String realmGet$size = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, rowIndex, realmGet$size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, realmGet$dealInventoryMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, rowIndex, ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$isTopPicks(), false);
                // productId is widened when present and explicitly nulled otherwise.
                Number realmGet$productId = ((com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface)object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, rowIndex, realmGet$productId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed ProductModel into a new unmanaged instance, honoring a depth limit and a
     * cache shared across one detach operation. Returns null for a null input or when currentDepth
     * exceeds maxDepth: with maxDepth 0, depth 0 copies and depth 1 returns null.
     */
    public static com.galnevel.crownliquor.Pojo.Response.Product.ProductModel createDetachedCopy(com.galnevel.crownliquor.Pojo.Response.Product.ProductModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth it was
        // copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galnevel.crownliquor.Pojo.Response.Product.ProductModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galnevel.crownliquor.Pojo.Response.Product.ProductModel();
            // Cached before the fields are copied, so a lookup made during the copy finds this
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already went at least as deep, so
                // it is reused; cached at depth 1 and seen again at depth 3, it is returned as is.
                return (com.galnevel.crownliquor.Pojo.Response.Product.ProductModel) cachedObject.object;
            }
            // Reached now at a shallower depth than before, for example cached at 2 and reached at
            // 1: the same instance is refilled and minDepth drops to 1 for later comparisons.
            unmanagedObject = (com.galnevel.crownliquor.Pojo.Response.Product.ProductModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
        com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Copy all fields.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        // Each value is read through getters that validate the source realm, so that realm must
        // still be open and used on its own thread while this runs.
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
        unmanagedCopy.realmSet$DealTitle(realmSource.realmGet$DealTitle());
        unmanagedCopy.realmSet$dealTitle2(realmSource.realmGet$dealTitle2());
        unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
        // Boxed values like price copy across with null kept as null.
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
        // Primitive values such as cartStatus copy directly and cannot be null.
        unmanagedCopy.realmSet$cartStatus(realmSource.realmGet$cartStatus());
        unmanagedCopy.realmSet$inventory(realmSource.realmGet$inventory());
        unmanagedCopy.realmSet$dealId(realmSource.realmGet$dealId());
        unmanagedCopy.realmSet$dealInventoryMessage(realmSource.realmGet$dealInventoryMessage());
        unmanagedCopy.realmSet$dealInventory(realmSource.realmGet$dealInventory());
        unmanagedCopy.realmSet$isBottleLimitAtRetail(realmSource.realmGet$isBottleLimitAtRetail());
        unmanagedCopy.realmSet$isUnLimited(realmSource.realmGet$isUnLimited());
        unmanagedCopy.realmSet$isTopPicks(realmSource.realmGet$isTopPicks());
        // productId keeps null as null in the copy.
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());

        // Returns the detached object, which stays registered in the cache.
        return unmanagedObject;
    }

    /**
     * Lists every property as {name:value} pairs inside "ProductModel = proxy[...]", for example
     * ProductModel = proxy[{pid:5},{isFavorite:false},...]. An invalid object returns "Invalid
     * object" without reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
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
        // A nullable value prints as null; each such getter here runs twice, each time with its
        // own validity check.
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
        // Double prints in Java's default form, so 12.5 appears as 12.5 and 3 as 3.0.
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
        // Closes the bracket opened in the StringBuilder constructor.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, not field values, so editing a field does
     * not change the hash and two proxies for the same row in the same file hash alike. equals
     * checks all three of these inputs, so proxies it calls equal get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 fold; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves: key 5 gives 5, and key
        // 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, frozen state, realm version and
     * table name and point at the same object key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison means a plain ProductModel never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy aProductModel = (com_galnevel_crownliquor_Pojo_Response_Product_ProductModelRealmProxy)o;

        BaseRealm otherRealm = aProductModel.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy for the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from realms at different versions are unequal even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, as the paths are.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last, the object keys must match.
        if (proxyState.getRow$realm().getObjectKey() != aProductModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
