/*
 * Maps the ProductModel type onto a Realm table of 33 persisted columns. ProductModelColumnInfo
 * resolves each field name to a column key, and the instance accessors use those keys on the row
 * held in proxyState after validating the owning Realm. The static methods fill objects from JSON,
 * copy plain objects into managed proxies through OsObjectBuilder, write rows directly with native
 * table calls, and read managed rows back into plain objects. A thread-local object context
 * carries Realm, row and column keys from newProxyInstance into realm$injectObjectContext, so a
 * proxy must be constructed between that context's set and clear calls.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.gemcity.Pojo.Response.Product.ProductModel;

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
 * Extends the model so a managed instance can stand in wherever a ProductModel is expected, with
 * every realmGet$ and realmSet$ override going to the database row rather than to Java fields.
 * Within this file, instances are created only by newProxyInstance. Both columnInfo and proxyState
 * stay null until realm$injectObjectContext has run.
 */
public class com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy extends ProductModel
    implements RealmObjectProxy, com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface {

    /**
     * Holds one numeric column key for each of the 33 persisted fields, looked up by name from the
     * live schema. The accessors and all the static writers pass these keys to every row and table
     * call, so a key that is left unset or copied from the wrong field would make them read or
     * write the wrong column.
     */
    static final class ProductModelColumnInfo extends ColumnInfo {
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
         * The count of 33 passed to super matches the number of addColumnDetails calls below. Each
         * call uses the same string as both the Java field name and the column name, so a column
         * renamed in the schema builder must be renamed here as well.
         */
        ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // Fetches the description of the ProductModel table from the given schema, and each
            // following call resolves one column from it by name.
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
         * The superclass constructor takes care of the mutable flag, and copy(src, this) then
         * fills in the 33 key fields that this subclass declares.
         */
        ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the requested mutability whose keys all equal this
         * instance's keys, built through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductModelColumnInfo(this, mutable);
        }

        /**
         * Copies the keys field by field. Both arguments must be ProductModelColumnInfo or the
         * casts throw ClassCastException. A key field added to the class but left out of this
         * method would keep its Java default value in copies instead of the source's key.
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
     * Column keys for this object's table, taken from the object context at injection time; every
     * accessor reads its key from here.
     */
    private ProductModelColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the accept-default flag and the construction state. It is
     * null until realm$injectObjectContext runs, and every accessor dereferences it without a null
     * check.
     */
    private ProxyState<ProductModel> proxyState;

    /**
     * The body dereferences proxyState, so it depends on realm$injectObjectContext having run
     * before it. After setConstructionFinished, the setters stop taking their under-construction
     * branch and write through the row with a validity check.
     */
    com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, accept-default flag and excluded-field list out of the
     * thread-local context that newProxyInstance fills. The early return makes a second call a
     * no-op, so state that was set up once is never replaced by a later, possibly cleared,
     * context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required INTEGER column as a long and narrows it to int, after checkIfValid has
     * rejected an invalid Realm. Narrowing keeps only the low 32 bits, so a stored 2147483648
     * would come back as -2147483648. Values written through realmSet$pid start as ints, so they
     * round-trip unchanged.
     */
    @Override
    public int realmGet$pid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
    }

    /**
     * There are two paths. While the proxy is under construction, the write is dropped unless the
     * context allowed default values; otherwise it goes to the table with the default flag set.
     * After construction the Realm is validated and the row is written directly. Because
     * newProxyInstance passes false for defaults, setter calls made while a proxy is built over an
     * existing row leave the stored value untouched.
     */
    @Override
    public void realmSet$pid(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disallowed default values, a construction-time write is dropped
            // here, before the row is fetched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Goes through the table with the row's object key, and the final true marks this as a
            // default-value write.
            row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
            return;
        }

        // Validity is checked only on the normal path; the construction path uses the row supplied
        // by the context without this check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
    }

    /**
     * Reads a required BOOLEAN column, so unlike price or productId there is no isNull branch.
     * Both JSON readers throw IllegalArgumentException on a null isFavorite before any value
     * reaches a row.
     */
    @Override
    public boolean realmGet$isFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
    }

    /**
     * During construction, the write uses Table.setBoolean with the row's object key and the
     * default flag true; afterwards it goes through Row.setBoolean. The primitive parameter means
     * there is no null case to route.
     */
    @Override
    public void realmSet$isFavorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoriteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavoriteColKey, value);
    }

    /**
     * Reads a nullable STRING column, so the result may be null. This is why toString, insert and
     * insertOrUpdate each test it before use. The cast to java.lang.String only restates the
     * declared return type.
     */
    @Override
    public String realmGet$productName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
    }

    /**
     * Null is sent to setNull and any other value to setString, on both the construction path and
     * the normal path. As a result, a JSON null for productName clears the column instead of
     * storing text.
     */
    @Override
    public void realmSet$productName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
        }
    }

    /**
     * Reads a nullable string the same way as productName, but from UPCColKey. copy hands this
     * value to addString unchanged, null included.
     */
    @Override
    public String realmGet$UPC() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCColKey);
    }

    /**
     * During construction, both the null write and the text write go through row.getTable() with
     * the object key and the default flag set. After construction they go through the row itself,
     * after checkIfValid.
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
            } else {
                row.getTable().setString(columnInfo.UPCColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string. When DealTitle is null, insert writes nothing and the new row's
     * column keeps its starting value, whereas insertOrUpdate writes an explicit null.
     */
    @Override
    public String realmGet$DealTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DealTitleColKey);
    }

    /**
     * When called under construction with defaults disallowed, even a null value is ignored and
     * the column keeps whatever it already holds.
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
            } else {
                row.getTable().setString(columnInfo.DealTitleColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string column named dealTitle2, which is separate from DealTitle; the two
     * have their own keys in the column info and their own entries in the schema.
     */
    @Override
    public String realmGet$dealTitle2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTitle2ColKey);
    }

    /**
     * The schema builder, both JSON readers and the insert methods all treat dealTitle2 as a
     * string. Changing its type therefore means changing all of them along with this setter.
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
            } else {
                row.getTable().setString(columnInfo.dealTitle2ColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string. The JSON object reader fetches SKU with getString, which in
     * org.json coerces non-string values, so a JSON SKU of 1234 is stored as the text 1234.
     */
    @Override
    public String realmGet$SKU() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUColKey);
    }

    /**
     * Null clears the SKU column, and non-null text is passed unchanged to setString on whichever
     * path applies.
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
            } else {
                row.getTable().setString(columnInfo.SKUColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable DOUBLE. isNull is tested first because getDouble returns a primitive and
     * cannot signal absence. A stored 9.99 comes back boxed as Double 9.99, and a null column
     * returns null without calling getDouble.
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
     * The null test comes before setDouble so that a null Double is never unboxed, which would
     * throw NullPointerException; a null value instead clears the column on either path.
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
            } else {
                row.getTable().setDouble(columnInfo.priceColKey, row.getObjectKey(), value, true);
            }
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
     * Uses the same nullable-double handling as price, on its own column. toString calls this
     * getter twice, once for its null test and once for the value, and each call validates the
     * Realm and reads the row again.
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
     * value is auto-unboxed to double only in the else branches, after null has been excluded.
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
            } else {
                row.getTable().setDouble(columnInfo.offerPriceColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a required INTEGER as a long and casts it to int. A JSON null for stock throws in both
     * readers. A missing stock key leaves the column as it is in the object reader.
     */
    @Override
    public int realmGet$stock() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stockColKey);
    }

    /**
     * The int argument widens to long for setLong, and every int fits in a long, so no range check
     * is needed.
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
     * Reads a nullable string from ManufacturerColKey. The capitalised name is used unchanged as
     * both the field name and the column name, and JSON lookups compare it case-sensitively.
     */
    @Override
    public String realmGet$Manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerColKey);
    }

    /**
     * Routes null to setNull and text to setString. The stream reader calls this setter with null
     * after skipping a JSON null token.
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
            } else {
                row.getTable().setString(columnInfo.ManufacturerColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string column and returns the value exactly as stored, with no parsing or
     * checking.
     */
    @Override
    public String realmGet$webARLink() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webARLinkColKey);
    }

    /**
     * Stores whatever string it receives, null included, subject to the usual construction-time
     * gating on the accept-default flag.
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
            } else {
                row.getTable().setString(columnInfo.webARLinkColKey, row.getObjectKey(), value, true);
            }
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
     * The value is stored as a nullable STRING rather than a number. A numeric JSON vintage
     * becomes text through getString coercion in the object reader, or through nextString, which
     * returns a number token's text, in the stream reader.
     */
    @Override
    public String realmGet$vintage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vintageColKey);
    }

    /**
     * When called under construction with defaults disallowed, the method returns before fetching
     * the row, so neither a null write nor a text write happens.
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
            } else {
                row.getTable().setString(columnInfo.vintageColKey, row.getObjectKey(), value, true);
            }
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
     * The schema builder, both JSON readers and the insert paths all treat dealDiscountGroupId as
     * text, so no numeric conversion is applied to it anywhere in this class.
     */
    @Override
    public String realmGet$dealDiscountGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealDiscountGroupIdColKey);
    }

    /**
     * Null or text is written to dealDiscountGroupIdColKey. After construction, checkIfValid runs
     * before the row is touched.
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
            } else {
                row.getTable().setString(columnInfo.dealDiscountGroupIdColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string. toString prints the literal text null when this getter returns
     * null, so that output reads the same for a null column and for one holding that word.
     */
    @Override
    public String realmGet$foodPairing() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodPairingColKey);
    }

    /**
     * Follows the same construction gating and null routing as the other string setters, against
     * foodPairingColKey.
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
            } else {
                row.getTable().setString(columnInfo.foodPairingColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a required INTEGER narrowed from long to int. The capital P is part of the column
     * name, so JSON keys must match it exactly, since json.has and name.equals are case-sensitive.
     */
    @Override
    public int realmGet$Popularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityColKey);
    }

    /**
     * Writes the int as a long. A JSON Popularity of null is rejected by the readers before this
     * setter is reached.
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
     * Reads an int kept in a required INTEGER column. It is separate from the BOOLEAN cartStatus
     * column, and toString prints it as a number.
     */
    @Override
    public int realmGet$inCart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inCartColKey);
    }

    /**
     * Performs a widening int-to-long write, with the construction branch using the default flag
     * exactly as realmSet$pid does.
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
     * Reads a nullable string from BrandColKey. copy, insert and insertOrUpdate each read it once
     * through the source object's realmGet$Brand.
     */
    @Override
    public String realmGet$Brand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
    }

    /**
     * Null clears the column and text is stored. The JSON object reader passes null here when the
     * Brand key is present with a JSON null value.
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
            } else {
                row.getTable().setString(columnInfo.BrandColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string column separate from the DOUBLE price column. Nothing in this class
     * derives one from the other, so each must be supplied on its own.
     */
    @Override
    public String realmGet$priceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayColKey);
    }

    /**
     * Writes null or text to priceDisplayColKey, with the same two-path structure as the other
     * string setters.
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
            } else {
                row.getTable().setString(columnInfo.priceDisplayColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string independent of the DOUBLE offerPrice column; neither value is
     * computed from the other here.
     */
    @Override
    public String realmGet$offerPriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayColKey);
    }

    /**
     * Null clears the column and text is stored unchanged, with construction-time writes gated by
     * the accept-default flag.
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
            } else {
                row.getTable().setString(columnInfo.offerPriceDisplayColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string stored exactly as supplied; no formatting or arithmetic is applied
     * to it anywhere in this class.
     */
    @Override
    public String realmGet$savePriceDisplay() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePriceDisplayColKey);
    }

    /**
     * Follows the standard nullable-string write. After construction, an invalid Realm makes
     * checkIfValid throw before any write happens.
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
            } else {
                row.getTable().setString(columnInfo.savePriceDisplayColKey, row.getObjectKey(), value, true);
            }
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
     * The value is kept as a nullable STRING rather than a number, so a JSON number such as 15
     * arrives as the text 15 through getString or nextString.
     */
    @Override
    public String realmGet$savePercentage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePercentageColKey);
    }

    /**
     * Null is routed to setNull and text to setString, on both the construction path and the
     * normal path.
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
            } else {
                row.getTable().setString(columnInfo.savePercentageColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string and returns it exactly as stored.
     */
    @Override
    public String realmGet$productImg() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgColKey);
    }

    /**
     * Stores null or text against productImgColKey, dropping construction-time writes when
     * defaults are disallowed.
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
            } else {
                row.getTable().setString(columnInfo.productImgColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a nullable string column named size; it is a persisted field and has nothing to do
     * with a collection length.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    /**
     * Follows the same two-path null-aware write as the other string setters.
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
            } else {
                row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a required BOOLEAN that is separate from the integer inCart column. The two are
     * written independently, and nothing in this class relates one to the other.
     */
    @Override
    public boolean realmGet$cartStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusColKey);
    }

    /**
     * Writes the boolean through the table during construction with the default flag, or through
     * the row afterwards.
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
     * Reads a required INTEGER, separate from dealInventory; both are plain ints narrowed from the
     * stored long.
     */
    @Override
    public int realmGet$inventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.inventoryColKey);
    }

    /**
     * Writes the int as a long, with the same construction gating as the other primitive setters.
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
     * Reads a required INTEGER. Unlike productId it has no null state, so every row holds a number
     * here.
     */
    @Override
    public int realmGet$dealId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdColKey);
    }

    /**
     * Writes the int widened to long; there is no null case to handle.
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
     * Reads a nullable string; callers must expect null.
     */
    @Override
    public String realmGet$dealInventoryMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealInventoryMessageColKey);
    }

    /**
     * Null clears the column and text is stored, with writes during construction applied only when
     * defaults are accepted.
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
            } else {
                row.getTable().setString(columnInfo.dealInventoryMessageColKey, row.getObjectKey(), value, true);
            }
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
     * Reads a required int stored beside the nullable dealInventoryMessage string. The two columns
     * are read and written independently.
     */
    @Override
    public int realmGet$dealInventory() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryColKey);
    }

    /**
     * Writes the int as a long through the table or the row, depending on construction state.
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
     * Reads a required BOOLEAN with no null state; both JSON readers throw when it is given as
     * null.
     */
    @Override
    public boolean realmGet$isBottleLimitAtRetail() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailColKey);
    }

    /**
     * During construction the write goes through Table.setBoolean with the default flag; otherwise
     * it goes through Row.setBoolean after checkIfValid.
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
     * Reads a required BOOLEAN. The capital L is part of the column and JSON key name, so JSON key
     * matching is case-sensitive.
     */
    @Override
    public boolean realmGet$isUnLimited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedColKey);
    }

    /**
     * Follows the same construction gating as the other boolean setters, against
     * isUnLimitedColKey.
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
     * Reads a required BOOLEAN, returned directly from getBoolean.
     */
    @Override
    public boolean realmGet$isTopPicks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksColKey);
    }

    /**
     * Writes the boolean, dropping construction-time writes when the context disallowed defaults.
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
     * Reads the only nullable INTEGER column and exposes it as Integer. isNull guards the read,
     * then the long is narrowed to int and boxed, so a stored 42 returns Integer 42. It is a
     * separate column from the required int pid.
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
     * value is unboxed to int and widened to long only after the null branch. insert and
     * insertOrUpdate read this field through a Number and call longValue, which yields the same
     * long.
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
            } else {
                row.getTable().setLong(columnInfo.productIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value);
        }
    }

    /**
     * Describes the table this class expects. In each addPersistedProperty call, the three
     * booleans are the primary-key, indexed and required flags, in that order. Every call passes
     * false for the first two, so the table has no primary key and no indexed column, and only the
     * required flag varies.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The table is not embedded, and 33 matches the number of addPersistedProperty calls that
        // follow.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductModel", false, 33, 0);
        // The int and boolean fields are marked required (final flag true). This matches their
        // accessors, which read without null checks, and the JSON readers, which throw on null.
        builder.addPersistedProperty("", "pid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isFavorite", RealmFieldType.BOOLEAN, false, false, true);
        // String columns are optional (final flag false), which is what allows their setters to
        // store null through setNull.
        builder.addPersistedProperty("", "productName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "UPC", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "DealTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dealTitle2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SKU", RealmFieldType.STRING, false, false, false);
        // price and offerPrice are optional DOUBLE columns, matching the Double type and the
        // isNull checks in their accessors.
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
        // productId is the only optional INTEGER column, which is why its accessors use Integer
        // while every other integer field uses int.
        builder.addPersistedProperty("", "productId", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info whose keys come from the given schema; the column info constructor does
     * the lookups.
     */
    public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name that ProductModelColumnInfo uses for its schema lookup and that the
     * schema builder uses as the class name, so the three must stay identical.
     */
    public static String getSimpleClassName() {
        return "ProductModel";
    }

    /**
     * Exposes the internal table name as a constant equal to the string returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductModel";
    }

    /**
     * Creates a new managed ProductModel row and fills it from the JSON object key by key. An
     * absent key leaves that column as the new row has it. A key present with JSON null clears a
     * nullable column but throws IllegalArgumentException for a required one. Every call creates a
     * new object, and since the call creates a row it must run inside a write transaction on
     * realm.
     */
    public static ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                             boolean update)
        throws JSONException {
        // true lets the setters write default values while the object is under construction, and
        // the empty list excludes no fields.
        ProductModel obj = realm.createObjectInternal(ProductModel.class, true, Collections.<String> emptyList());
        // Casting to the proxy interface gives access to the realmSet$ methods, which on this
        // managed object write straight to its row.
        final com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // has() tests whether the key is present and isNull() tests for a JSON null, so a missing
        // pid and a pid of null take different paths: the first is skipped and the second throws.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            } else {
                // org.json getInt coerces its input: a number 12.9 yields 12, a string 12 yields
                // 12, and a non-numeric value throws JSONException.
                objProxy.realmSet$pid((int) json.getInt("pid"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings true and false in any letter
                // case; any other value throws JSONException.
                objProxy.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
            }
        }
        // For nullable string columns, a JSON null becomes a null write that clears the column
        // instead of throwing.
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                objProxy.realmSet$productName(null);
            } else {
                // getString coerces a non-string value to its text, so a JSON number 5 is stored
                // here as the text 5.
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
                // getDouble coerces numbers and numeric strings. The cast only restates its return
                // type, and autoboxing then produces the Double that the setter takes.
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
        // stock, like every required int, throws on JSON null. By the time the exception is
        // thrown, the row exists and the keys handled earlier have already been written to it.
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
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                objProxy.realmSet$productId(null);
            } else {
                // getInt returns an int, which autoboxes into the Integer parameter of
                // realmSet$productId.
                objProxy.realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Returns the managed object created at the start, now holding every value the JSON
        // supplied.
        return obj;
    }

    /**
     * Reads one JSON object into a plain ProductModel and then copies it into the Realm in a
     * single step, so nothing is written until the whole object has been parsed. Keys may appear
     * in any order. A repeated key overwrites the earlier value, because each occurrence is simply
     * another setter call on the plain object.
     */
    public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the realmSet$ calls below go to the model's own accessors, not
        // to this proxy's row writers.
        ProductModel obj = new ProductModel();
        final com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
        // beginObject throws IllegalStateException unless the reader is at the start of an object.
        // The loop then consumes name-value pairs until hasNext returns false.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pid")) {
                // peek looks for a JSON null without consuming it.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, leaving the reader past that
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    // nextInt accepts 12, 12.0 and the quoted string 12, but throws
                    // NumberFormatException for a value such as 12.5 that is not an exact int.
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Once the null token has been skipped, the nullable field is set to null on
                    // the plain object.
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
                    // nextDouble also parses quoted numeric strings, and the result autoboxes to
                    // the Double that realmSet$price takes.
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productId(null);
                } else {
                    objProxy.realmSet$productId((int) reader.nextInt());
                }
            } else {
                // An unrecognised key is skipped together with its whole value, including any
                // nested objects or arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the loop has already read every pair inside the
        // object.
        reader.endObject();
        // copyToRealm creates the managed row from the parsed plain object and returns the managed
        // copy; obj itself stays unmanaged. It needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. realm$injectObjectContext reads the thread-local context
     * during construction, so the context is filled just before the constructor runs and cleared
     * right after.
     */
    static com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false disallows default-value writes during construction, so setter calls made while the
        // proxy is built do not overwrite the row's stored values. The empty list excludes no
        // fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String>emptyList());
        com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy obj = new com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy();
        // Clearing the context prevents a later construction on this thread from picking up this
        // Realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ProductModel for object. That is the object itself when it is already a
     * live proxy of a Realm at the same path on this thread, an earlier result when the cache
     * holds one, and otherwise a new row built by copy. The update flag and import flags are
     * passed on to copy unchanged.
     */
    public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo, ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and unmanaged objects skip this block and go on to the cache check and
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A live proxy belonging to a Realm on another thread is refused with
                // IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this Realm, so
                // it is returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created in this operation, so an object
        // reached twice yields one row rather than two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies all 33 fields of newObject into a new row. OsObjectBuilder collects the column values
     * and creates the row in one call, and newProxyInstance then wraps that row. The cache is
     * checked first and written last, so a source object copied more than once in one operation
     * maps to a single row.
     */
    public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo, ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductModel) cachedRealmObject;
        }

        // The source may be a plain ProductModel or a proxy; in both cases its values are read
        // through its realmGet$ methods.
        com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectSource = (com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;

        Table table = realm.getTable(ProductModel.class);
        // Passes the caller's import flags on to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
        builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectSource.realmGet$isFavorite());
        // Nullable fields such as productName and price are passed to the builder without null
        // checks, and the required int and boolean fields are passed as primitives.
        builder.addString(columnInfo.productNameColKey, realmObjectSource.realmGet$productName());
        builder.addString(columnInfo.UPCColKey, realmObjectSource.realmGet$UPC());
        builder.addString(columnInfo.DealTitleColKey, realmObjectSource.realmGet$DealTitle());
        builder.addString(columnInfo.dealTitle2ColKey, realmObjectSource.realmGet$dealTitle2());
        builder.addString(columnInfo.SKUColKey, realmObjectSource.realmGet$SKU());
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
        // productId arrives as an Integer that may be null and is passed to addInteger as is.
        builder.addInteger(columnInfo.productIdColKey, realmObjectSource.realmGet$productId());

        // createNewObject inserts the row with every collected value, and newProxyInstance then
        // binds a proxy to that row.
        com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());

        // Records the new proxy so later lookups for the same source within this operation return
        // it.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes object as a new row with native table setters and returns the row's object key,
     * without building a proxy. A live proxy already in a Realm at the same path is not written
     * again; its existing key is returned instead. Null strings, doubles and productId are
     * skipped, so those columns keep the value a new row starts with.
     */
    public static long insert(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // Only the file path is compared here, not the thread as in copyOrUpdate.
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        // The table and its native pointer are fetched once and used by every write below.
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        // Because the method is static, the column keys come from the Realm's schema on each call
        // rather than from a field.
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // createRow adds a new row and returns its key, and every following write targets that
        // key.
        long objKey = OsObject.createRow(table);
        // The source object is cached with its key before its fields are written.
        cache.put(object, objKey);
        // The trailing false is the default-value flag, so these are ordinary writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
        // Null strings are skipped instead of written, leaving the column at the new row's
        // starting value.
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        }
        String realmGet$UPC = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        }
        String realmGet$DealTitle = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        }
        String realmGet$SKU = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        }
        // The Double is tested for null before nativeSetDouble unboxes it.
        Double realmGet$price = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        }
        String realmGet$webARLink = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        }
        String realmGet$vintage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        }
        String realmGet$foodPairing = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        }
        String realmGet$savePercentage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        }
        String realmGet$productImg = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        }
        String realmGet$size = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
        // productId is read into a Number and converted with longValue, so for example 42 becomes
        // 42L.
        Number realmGet$productId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
        }
        // The returned key identifies the new row within this table.
        return objKey;
    }

    /**
     * Batch form of insert. It fetches the table, native pointer and column keys once, then writes
     * each object from the iterator. cache also works as a visited set: an object already in it is
     * skipped, whether it was added earlier in this batch or by an earlier call that shared the
     * map.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        ProductModel object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields an object that is not a
            // ProductModel.
            object = (ProductModel) objects.next();
            // Objects already present in cache are skipped entirely, so an object appearing twice
            // in the iterator gets one row.
            if(!cache.containsKey(object)) {
                // Applies the same shortcut as the single-object insert, for live proxies of a
                // Realm at the same path.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // An object already in this Realm is recorded under its existing key,
                            // and no row is written for it.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Each new object gets its own fresh row, followed by the same null-skipping
                // writes as the single-object insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
                }
                String realmGet$UPC = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
                }
                String realmGet$DealTitle = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
                if (realmGet$DealTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
                }
                String realmGet$dealTitle2 = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
                if (realmGet$dealTitle2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
                }
                String realmGet$SKU = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
                }
                Double realmGet$price = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
                }
                String realmGet$webARLink = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
                if (realmGet$webARLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
                }
                String realmGet$vintage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
                if (realmGet$vintage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
                }
                String realmGet$dealDiscountGroupId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
                if (realmGet$dealDiscountGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
                }
                String realmGet$foodPairing = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
                if (realmGet$foodPairing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
                }
                String realmGet$savePriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
                if (realmGet$savePriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
                }
                String realmGet$savePercentage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
                if (realmGet$savePercentage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
                }
                String realmGet$productImg = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
                }
                String realmGet$size = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
                Number realmGet$productId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
                }
            }
        }
    }

    /**
     * Follows the same flow as the single-object insert, except that each nullable column gets an
     * explicit nativeSetNull when the source value is null instead of being skipped. Apart from
     * the managed-object shortcut, a new row is created on each call; the schema declares no
     * primary key that an existing row could be matched by.
     */
    public static long insertOrUpdate(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        // A new row is created here just as in insert; nothing looks for an existing row first.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        } else {
            // Writing the null explicitly makes the column record the source's null directly,
            // rather than relying on the new row's starting value.
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
        }
        String realmGet$UPC = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
        if (realmGet$UPC != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
        }
        String realmGet$DealTitle = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
        }
        String realmGet$SKU = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
        if (realmGet$SKU != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
        }
        Double realmGet$price = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        } else {
            // A null price becomes an explicit null in the DOUBLE column.
            Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
        }
        String realmGet$webARLink = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
        }
        String realmGet$vintage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
        if (realmGet$vintage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
        }
        String realmGet$foodPairing = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
        if (realmGet$Brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
        }
        String realmGet$savePercentage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
        }
        String realmGet$productImg = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
        if (realmGet$productImg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
        }
        String realmGet$size = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
        // productId is written via longValue when present and nulled in the else branch.
        Number realmGet$productId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
        }
        // Returns the key of the row just written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It applies the same per-object skip and cache rules as the
     * batch insert and, like the single-object version, writes explicit nulls for nullable
     * columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductModel.class);
        long tableNativePtr = table.getNativePtr();
        ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
        ProductModel object = null;
        while (objects.hasNext()) {
            object = (ProductModel) objects.next();
            // An object already in cache, from this batch or an earlier call sharing the map, is
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Every object that passes the checks gets a new row, which is recorded in cache
                // before its fields are written.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
                String realmGet$productName = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
                }
                String realmGet$UPC = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
                if (realmGet$UPC != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
                }
                String realmGet$DealTitle = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
                if (realmGet$DealTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
                }
                String realmGet$dealTitle2 = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
                if (realmGet$dealTitle2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
                }
                String realmGet$SKU = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
                if (realmGet$SKU != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
                }
                Double realmGet$price = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
                if (realmGet$price != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
                }
                Double realmGet$offerPrice = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
                if (realmGet$offerPrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
                String realmGet$Manufacturer = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
                if (realmGet$Manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
                }
                String realmGet$webARLink = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
                if (realmGet$webARLink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
                }
                String realmGet$vintage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
                if (realmGet$vintage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
                }
                String realmGet$dealDiscountGroupId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
                if (realmGet$dealDiscountGroupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
                }
                String realmGet$foodPairing = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
                if (realmGet$foodPairing != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
                String realmGet$Brand = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
                if (realmGet$Brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
                }
                String realmGet$priceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
                if (realmGet$priceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
                }
                String realmGet$offerPriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
                if (realmGet$offerPriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
                }
                String realmGet$savePriceDisplay = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
                if (realmGet$savePriceDisplay != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
                }
                String realmGet$savePercentage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
                if (realmGet$savePercentage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
                }
                String realmGet$productImg = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
                if (realmGet$productImg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
                }
                String realmGet$size = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
                if (realmGet$size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
                String realmGet$dealInventoryMessage = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
                if (realmGet$dealInventoryMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
                Number realmGet$productId = ((com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ProductModel from a managed one by reading every field through the
     * source's accessors. currentDepth and maxDepth limit how deep the copy goes. cache maps each
     * source to a single copy, which is filled again only when the source is reached at a
     * shallower depth than before.
     */
    public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond the limit or a null source yields null; for example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records both the copy and the smallest depth at which it was reached.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductModel unmanagedObject;
        // On the first visit the copy is created and recorded with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new ProductModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the source was seen before at the same or a shallower depth, that copy is
            // returned as is; for example, cached minDepth 1 with currentDepth 2 returns the
            // cached object.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductModel) cachedObject.object;
            }
            // If the source is now reached at a shallower depth, for example minDepth 2 with
            // currentDepth 0, the same instance is reused, minDepth is lowered to 0, and the
            // fields are copied again.
            unmanagedObject = (ProductModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is unmanaged, so its realmSet$ calls store into the plain object and do not
        // touch any row.
        com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
        com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each source getter runs checkIfValid, so the source's Realm must still be valid for the
        // whole copy.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
        unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
        unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
        unmanagedCopy.realmSet$DealTitle(realmSource.realmGet$DealTitle());
        unmanagedCopy.realmSet$dealTitle2(realmSource.realmGet$dealTitle2());
        unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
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
        unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());

        // Returns the same instance that was placed in the cache.
        return unmanagedObject;
    }

    /**
     * Returns a one-line dump of all 33 fields, for example ProductModel =
     * proxy[{pid:7},{isFavorite:true},...], or Invalid object when the proxy no longer refers to a
     * valid row. Null fields print as the word null.
     */
    @Override
    public String toString() {
        // Checked first because the getters below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is written as {name:value}, separated by commas with no spaces.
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
        // Each nullable getter is called twice, once for the test and once for the value, and each
        // call reads the row again.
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
        // The closing bracket ends the list, and no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives callers such as copyOrUpdate and insert access to the Realm and row behind this proxy;
     * it returns null until the object context has been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, all of which equals also checks, so two
     * equal proxies always hash alike. The hash ignores field values and the Realm version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17 and 31 scheme: with a path hash p, the first step gives 31 times 17
        // plus p, which is 527 plus p.
        int result = 17;
        result = 31 * result + ((realmName != null) ?  realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ?  tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 contributes 5, while key 4294967297 contributes
        // (int)(4294967297 ^ 1), which is (int) 4294967296, or 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their Realms have the same path, the same frozen state and the
     * same version, and they point at the same object key in the same table. Field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requiring the same class means a plain ProductModel never equals a proxy, even when all
        // its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy aProduct = (com_galnevel_gemcity_Pojo_Response_Product_ProductModelRealmProxy)o;

        // The other proxy's state is read directly; both proxies must have had their object
        // context injected.
        BaseRealm otherRealm = aProduct.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on both sides counts as equal, while a null path on only one side does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version IDs must also match, so two frozen snapshots of one row taken at different
        // versions are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProduct.proxyState.getRow$realm().getTable().getName();
        // Uses the same null-tolerant string comparison as for the path, applied to the table
        // name.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check compares the row's object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aProduct.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
