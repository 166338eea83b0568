/*
 * Wraps a catalog object of discount type. Its Builder copies an existing discount, keeps the
 * outer object and its discount data in separate builders, and joins them again in build.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogDiscount;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.data.models.CatalogModelDiscount;
import com.squareup.shared.catalog.utils.PreconditionUtils;

public final class CatalogConnectV2Discount extends CatalogConnectV2Object implements CatalogModelDiscount<CatalogObject> {

  public CatalogConnectV2Discount(CatalogObject backingObject) {
    super(backingObject);
    // Rejects objects without discount data. The Builder constructor later reads that field, so
    // this check also protects it.
    PreconditionUtils.nonNull(backingObject.discount_data, "Discount data");
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelDiscount.Builder<CatalogConnectV2Discount> {
    private final CatalogObject.Builder backingObject;
    private final CatalogDiscount.Builder discount;

    public Builder(CatalogConnectV2Discount discount) {
      this.backingObject = discount.getBackingObject().newBuilder();
      this.discount = this.backingObject.discount_data.newBuilder();
    }

    @Override
    public CatalogConnectV2Discount build() {
      // Attaches newly built discount data before building the outer object. The rebuilt object
      // goes back through the constructor's check.
      this.backingObject.discount_data(discount.build());

      return new CatalogConnectV2Discount(backingObject.build());
    }
  }
}
