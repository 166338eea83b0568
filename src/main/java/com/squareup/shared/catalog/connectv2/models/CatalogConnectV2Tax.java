/*
 * Wraps a catalog object that must carry tax_data. Its Builder copies the object and the tax into
 * separate proto builders, then writes the tax back before wrapping the rebuilt object.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogTax;
import com.squareup.shared.catalog.data.models.CatalogModelTax;

import static com.squareup.shared.catalog.utils.PreconditionUtils.nonNull;

/**
 * For CONNECT V2: an immutable CatalogModelTax that wraps a CatalogObject holding a CatalogTax.
 */

public final class CatalogConnectV2Tax extends CatalogConnectV2Object implements CatalogModelTax<CatalogObject> {

  public CatalogConnectV2Tax(CatalogObject taxObject) {
    super(taxObject);
    nonNull(taxObject.tax_data, "Tax data");
  }

  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelTax.Builder<CatalogConnectV2Tax> {
    private final CatalogObject.Builder backingObject;
    private final CatalogTax.Builder tax;

    public Builder(CatalogConnectV2Tax tax) {
      this.backingObject = tax.getBackingObject().newBuilder();
      // Reads tax_data from the object builder assigned on the line above, so the two assignments
      // must stay in this order.
      this.tax = backingObject.tax_data.newBuilder();
    }

    @Override
    public CatalogConnectV2Tax build() {
      // Writing the tax back first is what lets the new wrapper's tax-data check pass.
      backingObject.tax_data(tax.build());
      return new CatalogConnectV2Tax(backingObject.build());
    }
  }
}
