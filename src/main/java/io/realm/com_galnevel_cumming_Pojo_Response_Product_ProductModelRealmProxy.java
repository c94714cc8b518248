/*
 * Maps the ProductModel type onto a Realm table of 33 columns. It supplies both the managed object
 * that reads and writes one row and the static helpers that create, copy, insert and detach such
 * objects. A managed instance takes its Realm, row and column keys from a per-thread object
 * context in realm$injectObjectContext, and every accessor then reads or writes through proxyState
 * using the keys held in ProductModelColumnInfo. Objects reach the table from JSON
 * (createOrUpdateUsingJsonObject, createUsingJsonStream), through copyOrUpdate and copy with an
 * OsObjectBuilder, or through insert and insertOrUpdate, which write cells straight to the native
 * table; createDetachedCopy goes the other way, into a plain object. The schema declared in
 * createExpectedObjectSchemaInfo and the keys resolved in ProductModelColumnInfo must name the
 * same 33 properties.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galnevel.cumming.Pojo.Response.Product.ProductModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Subclass of ProductModel whose instances are backed by a table row: each realmGet$/realmSet$
 * pair below reads or writes one column of that row instead of a Java field. The static methods
 * accept any ProductModel, managed or plain, and reach its values by casting it to the proxy
 * interface.
 */
@SuppressWarnings({"ALL", "unused"})
public class com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy extends ProductModel
    implements RealmObjectProxy, com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface {

  // Holds the column key of every persisted property for one schema. Keys are looked up by name
  // once, then used by every accessor and by the insert and copy helpers, so no column is searched
  // by name when a value is read or written.
  static final class ProductModelColumnInfo extends ColumnInfo {
    /**
     * One key per persisted property, listed in the same order as the schema builder; each holds
     * what addColumnDetails returned for that name, which is a key, not a position.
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
     * Resolves every key against the live schema of the "ProductModel" table. super(33) sizes the
     * base for 33 columns, so adding a property means raising this count and the count in
     * createExpectedObjectSchemaInfo, and adding a line both here and in copy(ColumnInfo,
     * ColumnInfo).
     */
    ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(33);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
      // addColumnDetails takes the Java field name and the internal column name, identical for
      // every property here, and returns the key that the accessors use from then on.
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
     * Copy constructor used by copy(boolean): the base records the mutable flag, then copy(src,
     * this) duplicates all 33 keys, so the new instance starts with exactly the keys src holds at
     * this moment.
     */
    ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new instance holding the same keys. The keys are primitive longs, so later writes
     * to this instance through copy(src, dst) do not reach the returned one.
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
  // Built once when the class is initialized and then shared by every caller of
  // getExpectedObjectSchemaInfo.
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  // Key table for this proxy's schema; assigned only in realm$injectObjectContext from the
  // thread's object context.
  private ProductModelColumnInfo columnInfo;
  // Carries the Realm, row, default-value flag and excluded fields of this instance. It stays null
  // until realm$injectObjectContext runs, and every accessor, hashCode and equals dereference it.
  private ProxyState<ProductModel> proxyState;

  // Package-private, so instances are made through newProxyInstance. The body needs proxyState
  // already assigned by realm$injectObjectContext; if it were still null this line would throw
  // NullPointerException. Once construction is marked finished, setters leave the
  // under-construction path and write straight to the row.
  com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    // objectContext is a per-thread holder, so concurrent proxy creation on different threads does
    // not mix contexts.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries ProductModelColumnInfo; newProxyInstance supplies
    // realm.getSchema().getColumnInfo(ProductModel.class).
    this.columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ProductModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setter calls made during construction are stored or dropped; see
    // realmSet$pid.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  // Every read starts with checkIfValid, which rejects a closed Realm or one used from another
  // thread. The cell holds a 64-bit integer that is narrowed to int, so only the low 32 bits come
  // back; a stored 4294967297 would read as 1, although the int setters here cannot write such a
  // value.
  @SuppressWarnings("cast")
  public int realmGet$pid() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
  }

  // Two paths. While the object is under construction, a write happens only if the context accepts
  // default values; it goes through the table with the last argument true, marking it as a
  // default, and skips checkIfValid. After construction the row is written directly, after the
  // validity check. For example, newProxyInstance passes false for default values, so a setter
  // called during that construction returns without changing the stored pid.
  public void realmSet$pid(int value) {
    // True only between proxy creation and setConstructionFinished in the constructor.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The write goes through the table and the object key because the proxy is not yet fully set
      // up; true records the value as a default.
      row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
      return;
    }
    // The validity check happens only on the normal path, after construction has finished.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
  }

  // Required boolean column, so it is read without a null test and always yields true or false.
  @SuppressWarnings("cast")
  public boolean realmGet$isFavorite() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoriteColKey);
  }

  // Same two-path shape as realmSet$pid. The argument is primitive, so there is no null branch and
  // this column cannot be cleared through this setter.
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

  // Optional string column. A null cell comes back as Java null straight from getString, with no
  // separate isNull test, unlike the Double and Integer getters.
  @SuppressWarnings("cast")
  public String realmGet$productName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
  }

  // Null clears the cell with setNull on both paths; during construction the clear is also marked
  // as a default, and like every other setter it is dropped when defaults are not accepted.
  public void realmSet$productName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
  }

  // Stored as a string, so a code with leading zeros such as "00123" keeps them; nothing here
  // parses it as a number.
  @SuppressWarnings("cast")
  public String realmGet$UPC() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UPCColKey);
  }

  // No format or length check; any string, including an empty one, is stored as given, and null
  // clears the column.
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

  // The column name starts with a capital D, and both JSON readers match the key "DealTitle"
  // case-sensitively, so "dealTitle" in input is ignored.
  @SuppressWarnings("cast")
  public String realmGet$DealTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DealTitleColKey);
  }

  // Same null handling as realmSet$productName; the value is written on every call, even when it
  // equals the current one.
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

  // Separate column from DealTitle; no code here links the two values.
  @SuppressWarnings("cast")
  public String realmGet$dealTitle2() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealTitle2ColKey);
  }

  // Null clears the cell; a non-null string replaces it whole.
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

  // The schema declares SKU with neither a primary key nor an index, so several rows may hold the
  // same SKU and nothing here rejects duplicates.
  @SuppressWarnings("cast")
  public String realmGet$SKU() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SKUColKey);
  }

  // Writes only this row's cell; it does not look for other rows with the same SKU.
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

  // Optional double: isNull is checked first, so an empty cell yields null rather than a number;
  // otherwise the primitive double is boxed into the returned Double.
  public Double realmGet$price() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.priceColKey)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.priceColKey);
  }

  // The Double is unboxed only after the null test, so null never causes a NullPointerException;
  // realmSet$price(null) followed by realmGet$price() returns null.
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

  // Read the same way as price; the two columns are independent and no check compares them.
  public Double realmGet$offerPrice() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.offerPriceColKey)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.offerPriceColKey);
  }

  // Null clears the offer price; a value such as 7.5 is stored as that double.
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

  // Required integer column: never null, and narrowed from the stored long to int.
  @SuppressWarnings("cast")
  public int realmGet$stock() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.stockColKey);
  }

  // Any int, including negative values, is accepted as is; no range check is made.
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

  // Optional string; the value is read from the row on every call and not cached in the proxy, so
  // a changed cell shows up on the next read.
  @SuppressWarnings("cast")
  public String realmGet$Manufacturer() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ManufacturerColKey);
  }

  // Null clears the cell; the JSON key that feeds this column is "Manufacturer" with a capital M.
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

  // Plain string column; nothing here checks that it holds a well-formed link.
  @SuppressWarnings("cast")
  public String realmGet$webARLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.webARLinkColKey);
  }

  // Stored verbatim; null clears the column.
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

  // Kept as a string, so a value such as "2015" is never turned into a number here.
  @SuppressWarnings("cast")
  public String realmGet$vintage() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vintageColKey);
  }

  // Same null handling as the other optional string setters.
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

  // A string column, unlike dealId, which is a required int; the two are not tied together here.
  @SuppressWarnings("cast")
  public String realmGet$dealDiscountGroupId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealDiscountGroupIdColKey);
  }

  // Null clears the cell; an empty string is stored as an empty string, not as null.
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

  // Optional free-text column, returned exactly as stored.
  @SuppressWarnings("cast")
  public String realmGet$foodPairing() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.foodPairingColKey);
  }

  // Replaces the whole stored text; null clears it.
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

  // Required int column; the JSON key is "Popularity" with a capital P.
  @SuppressWarnings("cast")
  public int realmGet$Popularity() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.PopularityColKey);
  }

  // Primitive argument, so this column always holds a number; 0 is an ordinary value, not an
  // absence.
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

  // An int count, held separately from the boolean cartStatus column; nothing here keeps the two
  // in step.
  @SuppressWarnings("cast")
  public int realmGet$inCart() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.inCartColKey);
  }

  // Writes the int directly; a decrement below zero is not prevented.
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

  // Optional string; the JSON key must be "Brand" exactly.
  @SuppressWarnings("cast")
  public String realmGet$Brand() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
  }

  // Null clears the brand; any other string is stored as given.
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

  // A display string stored alongside the double price; no code here derives one from the other or
  // keeps them consistent.
  @SuppressWarnings("cast")
  public String realmGet$priceDisplay() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.priceDisplayColKey);
  }

  // Stores the text as given; the price column is not touched.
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

  // Display text paired by name with offerPrice but stored independently of it.
  @SuppressWarnings("cast")
  public String realmGet$offerPriceDisplay() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.offerPriceDisplayColKey);
  }

  // Null clears the text; offerPrice is left unchanged.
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

  // Display text with no numeric counterpart column in this schema.
  @SuppressWarnings("cast")
  public String realmGet$savePriceDisplay() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePriceDisplayColKey);
  }

  // Same optional-string handling as the other display fields.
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

  // Stored as text, so a value such as "15%" is kept exactly and never computed from price and
  // offerPrice here.
  @SuppressWarnings("cast")
  public String realmGet$savePercentage() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.savePercentageColKey);
  }

  // Null clears the cell; nothing parses or validates the percentage.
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

  // Optional string read straight from the row.
  @SuppressWarnings("cast")
  public String realmGet$productImg() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productImgColKey);
  }

  // Null clears the column; the string is stored without any check.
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

  // A string, not a number, so sizes with units are stored verbatim.
  @SuppressWarnings("cast")
  public String realmGet$size() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
  }

  // Same null handling as the other optional string setters.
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

  // Required boolean, independent of the int inCart column.
  @SuppressWarnings("cast")
  public boolean realmGet$cartStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cartStatusColKey);
  }

  // Primitive argument, so the flag cannot be cleared, only set to true or false.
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

  // Required int column, separate from dealInventory.
  @SuppressWarnings("cast")
  public int realmGet$inventory() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.inventoryColKey);
  }

  // Stores the int without bounds checks.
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

  // Required int, so a product with no deal still holds a number, 0 unless set otherwise.
  @SuppressWarnings("cast")
  public int realmGet$dealId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.dealIdColKey);
  }

  // Primitive int write, with the same construction rules as realmSet$pid.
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

  // Optional string, stored apart from the int dealInventory column.
  @SuppressWarnings("cast")
  public String realmGet$dealInventoryMessage() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dealInventoryMessageColKey);
  }

  // Null clears the message; the dealInventory count is left unchanged.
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

  // Required int column; narrowed from the stored long like the other int getters.
  @SuppressWarnings("cast")
  public int realmGet$dealInventory() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.dealInventoryColKey);
  }

  // Writes only this column; inventory is left unchanged.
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

  // Required boolean flag, read without a null check.
  @SuppressWarnings("cast")
  public boolean realmGet$isBottleLimitAtRetail() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBottleLimitAtRetailColKey);
  }

  // Primitive write; the flag can only be true or false.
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

  // Required boolean flag; it is not derived from any count column here.
  @SuppressWarnings("cast")
  public boolean realmGet$isUnLimited() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isUnLimitedColKey);
  }

  // Stores the flag as given; no other column changes with it.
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

  // Required boolean flag.
  @SuppressWarnings("cast")
  public boolean realmGet$isTopPicks() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTopPicksColKey);
  }

  // Primitive write under the same construction rules as realmSet$isFavorite.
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

  // Optional integer: unlike pid, the column can be empty, so isNull is tested first and null
  // returned; otherwise the stored long is narrowed to int.
  public Integer realmGet$productId() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.productIdColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.productIdColKey);
  }

  // value.intValue() runs only after the null branch. Both paths store the int widened to long, so
  // any Integer reads back exactly; -1 is stored and returned as -1.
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

  // Declares the table this code expects: 33 persisted properties and no computed ones, none a
  // primary key or indexed. Primitive-typed properties (int and boolean) are REQUIRED, while the
  // String, Double and boxed productId properties are optional; this matches which setters accept
  // null and which JSON readers throw on null.
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProductModel", false, 33, 0);
    builder.addPersistedProperty("", "pid", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "isFavorite", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "productName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "UPC", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "DealTitle", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "dealTitle2", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "SKU", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "price", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "offerPrice", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "stock", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "Manufacturer", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "webARLink", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "vintage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "dealDiscountGroupId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "foodPairing", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "Popularity", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "inCart", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "Brand", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "priceDisplay", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "offerPriceDisplay", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "savePriceDisplay", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "savePercentage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "productImg", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "size", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "cartStatus", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "inventory", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "dealId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "dealInventoryMessage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "dealInventory", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "isBottleLimitAtRetail", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "isUnLimited", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedProperty("", "isTopPicks", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    // Unlike pid, productId is not REQUIRED, so a row may leave it empty, and realmGet$productId
    // returns null for such a row.
    builder.addPersistedProperty("", "productId", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  // Returns the instance built at class initialization; it is not rebuilt on each call.
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  // The keys come from the schema passed in, so the result is valid only for that schema.
  public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ProductModelColumnInfo(schemaInfo);
  }

  // Table name for this model; it matches ClassNameHelper.INTERNAL_CLASS_NAME and the name
  // ProductModelColumnInfo looks up.
  public static String getSimpleClassName() {
    return "ProductModel";
  }

  // Exposes the internal table name as a compile-time constant.
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ProductModel";
  }

  // Creates a new object first, then applies only the keys present in json, in a fixed order;
  // absent keys keep whatever creation wrote. A JSON null on one of the 12 required fields throws
  // IllegalArgumentException after the object already exists, with earlier fields already set. The
  // update flag is not read. For example, {"pid":7,"price":null} sets pid to 7, clears price, and
  // leaves the other 31 columns as they were created.
  @SuppressWarnings("cast")
  public static ProductModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // true accepts default values, so setter calls made while the object is built are stored
    // rather than dropped; the empty list excludes no fields.
    ProductModel realmObj = realm.createObjectInternal(ProductModel.class, true, Collections.<String> emptyList());
    final com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface obj = (com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObj;
    // has is tested before isNull, so an absent key is skipped while an explicit JSON null is
    // rejected for this required int.
    if (json.has("pid")) {
      if (json.isNull("pid")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
      }
      // org.json getInt also converts numeric strings and truncates doubles, so "12" and 12.9 both
      // give 12; a non-numeric value throws JSONException.
      obj.realmSet$pid((int) json.getInt("pid"));
    }
    if (json.has("isFavorite")) {
      if (json.isNull("isFavorite")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
      }
      obj.realmSet$isFavorite((boolean) json.getBoolean("isFavorite"));
    }
    // For an optional string, an explicit JSON null clears the column instead of throwing.
    if (json.has("productName")) {
      if (json.isNull("productName")) {
        obj.realmSet$productName(null);
      } else {
        // getString renders a non-string JSON value as text, so a number 5 would be stored as "5".
        obj.realmSet$productName((String) json.getString("productName"));
      }
    }
    if (json.has("UPC")) {
      if (json.isNull("UPC")) {
        obj.realmSet$UPC(null);
      } else {
        obj.realmSet$UPC((String) json.getString("UPC"));
      }
    }
    if (json.has("DealTitle")) {
      if (json.isNull("DealTitle")) {
        obj.realmSet$DealTitle(null);
      } else {
        obj.realmSet$DealTitle((String) json.getString("DealTitle"));
      }
    }
    if (json.has("dealTitle2")) {
      if (json.isNull("dealTitle2")) {
        obj.realmSet$dealTitle2(null);
      } else {
        obj.realmSet$dealTitle2((String) json.getString("dealTitle2"));
      }
    }
    if (json.has("SKU")) {
      if (json.isNull("SKU")) {
        obj.realmSet$SKU(null);
      } else {
        obj.realmSet$SKU((String) json.getString("SKU"));
      }
    }
    // An explicit null clears price; a missing key leaves it as created.
    if (json.has("price")) {
      if (json.isNull("price")) {
        obj.realmSet$price(null);
      } else {
        // The double is boxed to Double for the setter; a numeric string such as "9.5" also parses
        // through getDouble.
        obj.realmSet$price((double) json.getDouble("price"));
      }
    }
    if (json.has("offerPrice")) {
      if (json.isNull("offerPrice")) {
        obj.realmSet$offerPrice(null);
      } else {
        obj.realmSet$offerPrice((double) json.getDouble("offerPrice"));
      }
    }
    // Required int: a JSON null throws before stock is touched.
    if (json.has("stock")) {
      if (json.isNull("stock")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'stock' to null.");
      }
      obj.realmSet$stock((int) json.getInt("stock"));
    }
    if (json.has("Manufacturer")) {
      if (json.isNull("Manufacturer")) {
        obj.realmSet$Manufacturer(null);
      } else {
        obj.realmSet$Manufacturer((String) json.getString("Manufacturer"));
      }
    }
    if (json.has("webARLink")) {
      if (json.isNull("webARLink")) {
        obj.realmSet$webARLink(null);
      } else {
        obj.realmSet$webARLink((String) json.getString("webARLink"));
      }
    }
    if (json.has("vintage")) {
      if (json.isNull("vintage")) {
        obj.realmSet$vintage(null);
      } else {
        obj.realmSet$vintage((String) json.getString("vintage"));
      }
    }
    if (json.has("dealDiscountGroupId")) {
      if (json.isNull("dealDiscountGroupId")) {
        obj.realmSet$dealDiscountGroupId(null);
      } else {
        obj.realmSet$dealDiscountGroupId((String) json.getString("dealDiscountGroupId"));
      }
    }
    if (json.has("foodPairing")) {
      if (json.isNull("foodPairing")) {
        obj.realmSet$foodPairing(null);
      } else {
        obj.realmSet$foodPairing((String) json.getString("foodPairing"));
      }
    }
    if (json.has("Popularity")) {
      if (json.isNull("Popularity")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'Popularity' to null.");
      }
      obj.realmSet$Popularity((int) json.getInt("Popularity"));
    }
    if (json.has("inCart")) {
      if (json.isNull("inCart")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'inCart' to null.");
      }
      obj.realmSet$inCart((int) json.getInt("inCart"));
    }
    if (json.has("Brand")) {
      if (json.isNull("Brand")) {
        obj.realmSet$Brand(null);
      } else {
        obj.realmSet$Brand((String) json.getString("Brand"));
      }
    }
    if (json.has("priceDisplay")) {
      if (json.isNull("priceDisplay")) {
        obj.realmSet$priceDisplay(null);
      } else {
        obj.realmSet$priceDisplay((String) json.getString("priceDisplay"));
      }
    }
    if (json.has("offerPriceDisplay")) {
      if (json.isNull("offerPriceDisplay")) {
        obj.realmSet$offerPriceDisplay(null);
      } else {
        obj.realmSet$offerPriceDisplay((String) json.getString("offerPriceDisplay"));
      }
    }
    if (json.has("savePriceDisplay")) {
      if (json.isNull("savePriceDisplay")) {
        obj.realmSet$savePriceDisplay(null);
      } else {
        obj.realmSet$savePriceDisplay((String) json.getString("savePriceDisplay"));
      }
    }
    if (json.has("savePercentage")) {
      if (json.isNull("savePercentage")) {
        obj.realmSet$savePercentage(null);
      } else {
        obj.realmSet$savePercentage((String) json.getString("savePercentage"));
      }
    }
    if (json.has("productImg")) {
      if (json.isNull("productImg")) {
        obj.realmSet$productImg(null);
      } else {
        obj.realmSet$productImg((String) json.getString("productImg"));
      }
    }
    if (json.has("size")) {
      if (json.isNull("size")) {
        obj.realmSet$size(null);
      } else {
        obj.realmSet$size((String) json.getString("size"));
      }
    }
    // Required boolean: null is rejected, and getBoolean also accepts the strings "true" and
    // "false".
    if (json.has("cartStatus")) {
      if (json.isNull("cartStatus")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cartStatus' to null.");
      }
      obj.realmSet$cartStatus((boolean) json.getBoolean("cartStatus"));
    }
    if (json.has("inventory")) {
      if (json.isNull("inventory")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'inventory' to null.");
      }
      obj.realmSet$inventory((int) json.getInt("inventory"));
    }
    if (json.has("dealId")) {
      if (json.isNull("dealId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'dealId' to null.");
      }
      obj.realmSet$dealId((int) json.getInt("dealId"));
    }
    if (json.has("dealInventoryMessage")) {
      if (json.isNull("dealInventoryMessage")) {
        obj.realmSet$dealInventoryMessage(null);
      } else {
        obj.realmSet$dealInventoryMessage((String) json.getString("dealInventoryMessage"));
      }
    }
    if (json.has("dealInventory")) {
      if (json.isNull("dealInventory")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'dealInventory' to null.");
      }
      obj.realmSet$dealInventory((int) json.getInt("dealInventory"));
    }
    if (json.has("isBottleLimitAtRetail")) {
      if (json.isNull("isBottleLimitAtRetail")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isBottleLimitAtRetail' to null.");
      }
      obj.realmSet$isBottleLimitAtRetail((boolean) json.getBoolean("isBottleLimitAtRetail"));
    }
    if (json.has("isUnLimited")) {
      if (json.isNull("isUnLimited")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isUnLimited' to null.");
      }
      obj.realmSet$isUnLimited((boolean) json.getBoolean("isUnLimited"));
    }
    if (json.has("isTopPicks")) {
      if (json.isNull("isTopPicks")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isTopPicks' to null.");
      }
      obj.realmSet$isTopPicks((boolean) json.getBoolean("isTopPicks"));
    }
    // productId is the only optional integer, so a JSON null clears it here instead of throwing as
    // pid does.
    if (json.has("productId")) {
      if (json.isNull("productId")) {
        obj.realmSet$productId(null);
      } else {
        obj.realmSet$productId((int) json.getInt("productId"));
      }
    }
    // Returns the managed object made by createObjectInternal, not a detached copy.
    return realmObj;
  }

  // Reads into a plain, unmanaged ProductModel field by field, then copies it into the Realm in
  // one step at the end, so a failure mid-stream, such as a bad token or a null on a required
  // field, leaves nothing written. Unknown names are skipped with skipValue, and names are handled
  // in arrival order, so a repeated key keeps its last value.
  @SuppressWarnings("cast")
  public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
    // A plain object: the setter calls below change its fields, not any row.
    ProductModel obj = new ProductModel();
    final com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface objProxy = (com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) obj;
    // The reader must be at the start of a JSON object; otherwise beginObject throws.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("pid")) {
        // peek inspects the next token without consuming it; only NULL is special-cased, and any
        // other token goes to nextInt, which throws if it is not a number.
        if (reader.peek() == JsonToken.NULL) {
          // The null is consumed before the throw, so the reader is past it when the exception
          // propagates.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
        } else {
          // JsonReader.nextInt accepts a number or numeric string with an exact int value; 2.5
          // makes it throw NumberFormatException.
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
          // skipValue consumes the null token before the field is cleared, keeping the reader
          // aligned for the next name.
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
          // nextDouble also accepts a numeric string; the result is boxed to Double for the
          // setter.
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
          // An int token is boxed into the Integer productId; a JSON null takes the branch above
          // instead.
          objProxy.realmSet$productId((int) reader.nextInt());
        }
      } else {
        // A name outside the schema is skipped whole, including any nested object or array under
        // it.
        reader.skipValue();
      }
    }
    // Consumes the closing brace; it fails if the object was not fully read.
    reader.endObject();
    // The returned object, not obj, is the managed one.
    return realm.copyToRealm(obj);
  }

  // Fills this thread's object context with the Realm, row and column info, builds the proxy,
  // which picks these up through realm$injectObjectContext, then clears the context. Default
  // values are refused (false), so construction cannot overwrite the row's stored values. Clearing
  // afterwards keeps a later construction on this thread from picking up this row.
  static com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String> emptyList());
    com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy obj = new com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  // Returns object itself when it is a live managed object of a Realm at the same path, and throws
  // IllegalArgumentException when its Realm belongs to another thread. Otherwise it returns the
  // copy already cached for it or makes a new one with copy. Frozen, unmanaged and other-path
  // objects always take the cache-and-copy route.
  public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo,
      ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // The thread check comes before the path check, so an object from the same file but another
      // thread's instance is rejected rather than returned.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache is keyed by source object; a source already copied in this operation gets the same
    // managed object back instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ProductModel) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  // Reads every field of newObject through the proxy interface, queues the values in an
  // OsObjectBuilder and creates the row in one call, so the new row receives all 33 values
  // together. The row is wrapped with newProxyInstance and recorded in cache under the source.
  // With no primary key, each call that reaches createNewObject adds a new row.
  public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo,
      ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ProductModel) cachedRealmObject;
    }

    final com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface realmObjectSource = (com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) newObject;
    Table table = realm.getTable(ProductModel.class);
    // flags go to the builder unchanged; their effect is left to OsObjectBuilder.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
    builder.addBoolean(columnInfo.isFavoriteColKey, realmObjectSource.realmGet$isFavorite());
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
    // productId, like price and offerPrice above, is boxed and may be null; the builder receives
    // it boxed, while the primitive getters are passed as plain numbers.
    builder.addInteger(columnInfo.productIdColKey, realmObjectSource.realmGet$productId());

    // The row is created with all queued values before the proxy exists, so newProxyInstance
    // receives a row that already holds the data.
    Row row = builder.createNewObject();
    com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Cached after creation, so a later reference to the same source in this operation gets this
    // proxy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  // Writes cells directly with native table calls and makes no proxy. A live managed object of a
  // Realm at the same path is not copied: its existing key is returned and the cache is left
  // untouched. Otherwise a row is created, the source is cached with the new key, and each column
  // is written; null optional values are skipped, leaving the new row's default for that column.
  // Returns the object key.
  public static long insert(Realm realm, ProductModel object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    // The row is created first so objKey exists for every native write below.
    long objKey = OsObject.createRow(table);
    // Cached before the fields are written, keyed by the source instance.
    cache.put(object, objKey);
    // The last argument false marks this as an ordinary value, not a default.
    Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
    String realmGet$productName = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
    // A null string is skipped, not written, so the new row keeps its default for this column.
    if (realmGet$productName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
    }
    String realmGet$UPC = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
    if (realmGet$UPC != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
    }
    String realmGet$DealTitle = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
    if (realmGet$DealTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
    }
    String realmGet$dealTitle2 = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
    if (realmGet$dealTitle2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
    }
    String realmGet$SKU = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
    if (realmGet$SKU != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
    }
    // The Double is unboxed only inside the non-null branch.
    Double realmGet$price = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
    if (realmGet$price != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
    }
    Double realmGet$offerPrice = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
    if (realmGet$offerPrice != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
    String realmGet$Manufacturer = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
    if (realmGet$Manufacturer != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
    }
    String realmGet$webARLink = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
    if (realmGet$webARLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
    }
    String realmGet$vintage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
    if (realmGet$vintage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
    }
    String realmGet$dealDiscountGroupId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
    if (realmGet$dealDiscountGroupId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
    }
    String realmGet$foodPairing = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
    if (realmGet$foodPairing != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
    String realmGet$Brand = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
    if (realmGet$Brand != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
    }
    String realmGet$priceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
    if (realmGet$priceDisplay != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
    }
    String realmGet$offerPriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
    if (realmGet$offerPriceDisplay != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
    }
    String realmGet$savePriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
    if (realmGet$savePriceDisplay != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
    }
    String realmGet$savePercentage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
    if (realmGet$savePercentage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
    }
    String realmGet$productImg = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
    if (realmGet$productImg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
    }
    String realmGet$size = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
    if (realmGet$size != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
    String realmGet$dealInventoryMessage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
    if (realmGet$dealInventoryMessage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
    // A null productId is skipped like the other optional values; a non-null Integer is widened to
    // long.
    Integer realmGet$productId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
    if (realmGet$productId != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
    }
    return objKey;
  }

  // Same per-object writes as the single insert, but the table, native pointer and column info are
  // resolved once for the whole batch. An object already in cache is skipped, so an instance that
  // appears twice gets one row; a same-path managed object is cached under its existing key and
  // not copied.
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    // Declared outside the loop and reassigned for each element.
    ProductModel object = null;
    while (objects.hasNext()) {
      object = (ProductModel) objects.next();
      // containsKey covers objects handled earlier in this batch and any entries the caller put in
      // cache beforehand.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Records the existing key so later references in the batch resolve to this row.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        // A new row for each object not yet seen; nothing here searches for an existing row with
        // equal values.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
        if (realmGet$productName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        }
        String realmGet$UPC = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
        if (realmGet$UPC != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        }
        String realmGet$DealTitle = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        }
        String realmGet$SKU = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
        if (realmGet$SKU != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        }
        Double realmGet$price = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        }
        String realmGet$webARLink = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        }
        String realmGet$vintage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
        if (realmGet$vintage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        }
        String realmGet$foodPairing = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
        if (realmGet$Brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        }
        String realmGet$savePercentage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        }
        String realmGet$productImg = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
        if (realmGet$productImg != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        }
        String realmGet$size = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
        Integer realmGet$productId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
        }
      }
    }
  }

  // Same as insert except every optional column is written explicitly, with nativeSetNull when the
  // source value is null. The table has no primary key, so no existing row is looked up: each call
  // for an object not managed in this Realm creates a new row. A live managed object of a
  // same-path Realm returns its own key.
  public static long insertOrUpdate(Realm realm, ProductModel object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
    String realmGet$productName = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
    if (realmGet$productName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
    } else {
      // An explicit null write; insert leaves this step out and relies on the row's default.
      Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
    }
    String realmGet$UPC = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
    if (realmGet$UPC != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
    }
    String realmGet$DealTitle = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
    if (realmGet$DealTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
    }
    String realmGet$dealTitle2 = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
    if (realmGet$dealTitle2 != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
    }
    String realmGet$SKU = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
    if (realmGet$SKU != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
    }
    Double realmGet$price = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
    if (realmGet$price != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
    } else {
      // An empty price is stored as null rather than skipped.
      Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
    }
    Double realmGet$offerPrice = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
    if (realmGet$offerPrice != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
    String realmGet$Manufacturer = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
    if (realmGet$Manufacturer != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
    }
    String realmGet$webARLink = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
    if (realmGet$webARLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
    }
    String realmGet$vintage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
    if (realmGet$vintage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
    }
    String realmGet$dealDiscountGroupId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
    if (realmGet$dealDiscountGroupId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
    }
    String realmGet$foodPairing = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
    if (realmGet$foodPairing != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
    String realmGet$Brand = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
    if (realmGet$Brand != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
    }
    String realmGet$priceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
    if (realmGet$priceDisplay != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
    }
    String realmGet$offerPriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
    if (realmGet$offerPriceDisplay != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
    }
    String realmGet$savePriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
    if (realmGet$savePriceDisplay != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
    }
    String realmGet$savePercentage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
    if (realmGet$savePercentage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
    }
    String realmGet$productImg = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
    if (realmGet$productImg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
    }
    String realmGet$size = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
    if (realmGet$size != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
    String realmGet$dealInventoryMessage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
    if (realmGet$dealInventoryMessage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
    Integer realmGet$productId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
    if (realmGet$productId != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
    } else {
      // productId is cleared explicitly when the source holds null.
      Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
    }
    return objKey;
  }

  // Batch form of insertOrUpdate: it resolves the table, pointer and column info once, skips
  // sources already in cache, records same-path managed objects under their existing keys, and for
  // every other object creates a row and writes all columns, nulls included.
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    ProductModel object = null;
    while (objects.hasNext()) {
      object = (ProductModel) objects.next();
      // Prevents a second row when the same instance appears twice in objects.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
        // Always a new row, since there is no primary key to match an existing one.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$pid(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isFavorite(), false);
        String realmGet$productName = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productName();
        if (realmGet$productName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
        }
        String realmGet$UPC = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$UPC();
        if (realmGet$UPC != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.UPCColKey, objKey, realmGet$UPC, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.UPCColKey, objKey, false);
        }
        String realmGet$DealTitle = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$DealTitle();
        if (realmGet$DealTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.DealTitleColKey, objKey, realmGet$DealTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.DealTitleColKey, objKey, false);
        }
        String realmGet$dealTitle2 = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealTitle2();
        if (realmGet$dealTitle2 != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, realmGet$dealTitle2, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dealTitle2ColKey, objKey, false);
        }
        String realmGet$SKU = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$SKU();
        if (realmGet$SKU != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.SKUColKey, objKey, realmGet$SKU, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.SKUColKey, objKey, false);
        }
        Double realmGet$price = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$price();
        if (realmGet$price != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.priceColKey, objKey, realmGet$price, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.priceColKey, objKey, false);
        }
        Double realmGet$offerPrice = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPrice();
        if (realmGet$offerPrice != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.offerPriceColKey, objKey, realmGet$offerPrice, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stockColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$stock(), false);
        String realmGet$Manufacturer = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Manufacturer();
        if (realmGet$Manufacturer != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ManufacturerColKey, objKey, realmGet$Manufacturer, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ManufacturerColKey, objKey, false);
        }
        String realmGet$webARLink = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$webARLink();
        if (realmGet$webARLink != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.webARLinkColKey, objKey, realmGet$webARLink, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.webARLinkColKey, objKey, false);
        }
        String realmGet$vintage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$vintage();
        if (realmGet$vintage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.vintageColKey, objKey, realmGet$vintage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.vintageColKey, objKey, false);
        }
        String realmGet$dealDiscountGroupId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealDiscountGroupId();
        if (realmGet$dealDiscountGroupId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, realmGet$dealDiscountGroupId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dealDiscountGroupIdColKey, objKey, false);
        }
        String realmGet$foodPairing = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$foodPairing();
        if (realmGet$foodPairing != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.foodPairingColKey, objKey, realmGet$foodPairing, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.foodPairingColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.PopularityColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Popularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inCartColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inCart(), false);
        String realmGet$Brand = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$Brand();
        if (realmGet$Brand != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
        }
        String realmGet$priceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$priceDisplay();
        if (realmGet$priceDisplay != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.priceDisplayColKey, objKey, realmGet$priceDisplay, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.priceDisplayColKey, objKey, false);
        }
        String realmGet$offerPriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$offerPriceDisplay();
        if (realmGet$offerPriceDisplay != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, realmGet$offerPriceDisplay, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.offerPriceDisplayColKey, objKey, false);
        }
        String realmGet$savePriceDisplay = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePriceDisplay();
        if (realmGet$savePriceDisplay != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, realmGet$savePriceDisplay, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.savePriceDisplayColKey, objKey, false);
        }
        String realmGet$savePercentage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$savePercentage();
        if (realmGet$savePercentage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.savePercentageColKey, objKey, realmGet$savePercentage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.savePercentageColKey, objKey, false);
        }
        String realmGet$productImg = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productImg();
        if (realmGet$productImg != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.productImgColKey, objKey, realmGet$productImg, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productImgColKey, objKey, false);
        }
        String realmGet$size = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.cartStatusColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$cartStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.inventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$inventory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dealIdColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealId(), false);
        String realmGet$dealInventoryMessage = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventoryMessage();
        if (realmGet$dealInventoryMessage != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, realmGet$dealInventoryMessage, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.dealInventoryMessageColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dealInventoryColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$dealInventory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBottleLimitAtRetailColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isBottleLimitAtRetail(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUnLimitedColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isUnLimited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTopPicksColKey, objKey, ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$isTopPicks(), false);
        Integer realmGet$productId = ((com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, realmGet$productId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.productIdColKey, objKey, false);
        }
      }
    }
  }

  // Builds a plain ProductModel holding the current values of realmObject. Returns null when
  // realmObject is null or currentDepth exceeds maxDepth, for example currentDepth 1 with maxDepth
  // 0. The cache maps each source to its copy and the shallowest depth it was seen at; a hit at
  // the same or a deeper depth returns that copy, and a hit at a shallower depth refills it and
  // lowers minDepth. ProductModel has no link fields, so depth matters only for the cut-off and
  // the cache rule.
  public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ProductModel unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (ProductModel)cachedObject.object;
      }
      unmanagedObject = (ProductModel)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    } else {
      unmanagedObject = new ProductModel();
      // The new copy is cached before its fields are filled.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // unmanagedObject is a plain ProductModel, so the setters called on it below are its own, not
    // the row setters of this class.
    com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface unmanagedCopy = (com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) unmanagedObject;
    com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface realmSource = (com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxyInterface) realmObject;
    Realm objectRealm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Copy the value of every field

    unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
    unmanagedCopy.realmSet$isFavorite(realmSource.realmGet$isFavorite());
    unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
    unmanagedCopy.realmSet$UPC(realmSource.realmGet$UPC());
    unmanagedCopy.realmSet$DealTitle(realmSource.realmGet$DealTitle());
    unmanagedCopy.realmSet$dealTitle2(realmSource.realmGet$dealTitle2());
    unmanagedCopy.realmSet$SKU(realmSource.realmGet$SKU());
    // Double values, including null, pass through unchanged; the same holds for the Integer
    // productId below.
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

    // The returned object is detached from the Realm; later changes to the row are not reflected
    // in it.
    return unmanagedObject;
  }

  // Returns "Invalid object" when the object is no longer valid, for example after deletion or
  // once its Realm is closed. Otherwise it builds "ProductModel =
  // proxy[{pid:1},{isFavorite:false},...,{productId:null}]". Each nullable getter is called twice,
  // once to test and once to append, and a null value is written as the text "null".
  @Override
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
    // A Double is appended through its toString, so 9.5 appears as 9.5 and an empty cell as null.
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
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  // Combines the Realm path, table name and object key with the 17/31 scheme. The key is folded as
  // (int)(k ^ (k >>> 32)): 5 gives 5, while 4294967297 gives 4294967297 ^ 1 = 4294967296, which
  // casts to 0. Version and frozen state are left out, so proxies that equals tells apart may
  // share a hash, while equal proxies always share one.
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  // Equal only to another proxy of this exact class whose Realm has the same path, the same frozen
  // state and the same version, pointing at the same table and object key. Field values are never
  // compared, so two rows with identical data are unequal, and the same row seen from Realm
  // instances at different versions is unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass is compared rather than instanceof, so a plain ProductModel with the same values is
    // never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy aProductModel = (com_galnevel_cumming_Pojo_Response_Product_ProductModelRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aProductModel.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Two views of one row from different Realm versions, such as frozen snapshots taken at
    // different times, compare unequal here.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The object key decides identity within the table; it is the same value that hashCode folds.
    if (proxyState.getRow$realm().getObjectKey() != aProductModel.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}
