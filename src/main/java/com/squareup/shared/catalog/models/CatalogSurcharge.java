/*
 * Wraps a Surcharge message in a sync ObjectWrapper and gives read access to its fields. Most
 * getters fall back to the message's declared defaults when a field is unset, while percentage,
 * amount, auto-gratuity and the reference token can come back null. New instances come from the
 * two create factories or from the nested Builder. The Builder edits a wrapper builder and a
 * surcharge builder separately and joins them only in build(), so setters have no effect on the
 * wrapper until then. Editing through newBuilder() yields a new CatalogSurcharge rather than
 * changing the one it came from.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.MerchantCatalogObjectReference;
import com.squareup.api.items.Surcharge;
import com.squareup.protos.common.dinero.Money;
import com.squareup.shared.catalog.data.models.CatalogModelSurcharge;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.wire.Wire;

import java.util.List;

import shadow.com.squareup.api.sync.ObjectWrapper;

public final class CatalogSurcharge extends CatalogObject<Surcharge>
    implements SupportsSearch, CatalogModelSurcharge<ObjectWrapper> {

  public static CatalogSurcharge create(String name) {
    // Only the name is set; the id comes from the wrapper that the no-argument Builder generates.
    return new CatalogSurcharge.Builder().setName(name).build();
  }

  public static CatalogSurcharge create(Surcharge fee) {
    // The wrapper's object id is taken from the message's own id, so the wrapper and the message
    // carry the same id.
    ObjectWrapper objectWrapper = CatalogObjectType.SURCHARGE.wrapObjectMessage(fee.id, fee);
    return new CatalogSurcharge(objectWrapper);
  }

  public CatalogSurcharge(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  public String getName() {
    // An unset name reads as the empty string, so searchKeywords and getSortText never receive
    // null.
    return Wire.get(object().name, "");
  }

  public String getPercentage() {
    // Unlike type, taxable and phase, percentage has no fallback and is null when unset; the same
    // holds for amount and auto-gratuity below.
    return object().percentage;
  }

  public Surcharge.Type getSurchargeType() {
    return Wire.get(object().type, Surcharge.DEFAULT_TYPE);
  }

  public Boolean getTaxable() {
    return Wire.get(object().taxable, Surcharge.DEFAULT_TAXABLE);
  }

  public CalculationPhase getCalculationPhase() {
    return Wire.get(object().calculation_phase, Surcharge.DEFAULT_CALCULATION_PHASE);
  }

  public Surcharge.AutoGratuitySettings getautoGratuity() {
    return object().auto_gratuity;
  }

  public Money getAmount() {
    return object().amount;
  }

  @Override public String getMerchantCatalogObjectToken() {
    // Null when no merchant catalog reference is attached.
    return object().catalog_object_reference == null
        ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  @Override public List<String> searchKeywords() {
    // Keywords come from the name alone, so an unnamed surcharge searches as the empty string.
    return StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(getName());
  }

  @Override public String getSortText() {
    return getName();
  }

  public String getColor() {
    // Always null for surcharges.
    return null;
  }

  @Override public CatalogSurcharge.Builder newBuilder() {
    return new Builder(this);
  }

  public static class Builder implements CatalogModelSurcharge.Builder<CatalogSurcharge> {
    private final ObjectWrapper.Builder wrapper;
    private final Surcharge.Builder surcharge;

    public Builder() {
      wrapper = CatalogObjectType.SURCHARGE.createWrapper();
      // The message id copies the id the new wrapper generated, which keeps both ids equal from
      // the start.
      surcharge = new Surcharge.Builder()
          .id(wrapper.object_id.id);
    }

    public Builder(CatalogSurcharge backingObject) {
      wrapper = backingObject.getBackingObject().newBuilder();
      // Requires the backing wrapper to hold a surcharge message, since its builder is taken
      // directly from that field.
      surcharge = wrapper.surcharge.newBuilder();
    }

    public Builder setId(String id) {
      surcharge.id(id);
      // The id is written to both the message and the wrapper's object id so the two stay equal.
      wrapper.object_id(wrapper.object_id.newBuilder()
          .id(id)
          .build());
      return this;
    }

    public CatalogSurcharge.Builder setName(String name) {
      surcharge.name(name);
      return this;
    }

    public CatalogSurcharge.Builder setPercentage(String percentage) {
      surcharge.percentage(percentage);
      return this;
    }

    public CatalogSurcharge.Builder setAmount(Money amount) {
      surcharge.amount(amount);
      return this;
    }

    public CatalogSurcharge.Builder setType(Surcharge.Type type){
      surcharge.type(type);
      return this;
    }

    public CatalogSurcharge.Builder setTaxable(boolean taxable) {
      surcharge.taxable(taxable);
      return this;
    }

    public CatalogSurcharge.Builder setCalculationPhase(CalculationPhase calculationPhase) {
      surcharge.calculation_phase(calculationPhase);
      return this;
    }

    public CatalogSurcharge.Builder setAutoGratuitySettings(Surcharge.AutoGratuitySettings settings) {
      surcharge.auto_gratuity(settings);
      return this;
    }

    public CatalogSurcharge.Builder setCatalogObjectReference(MerchantCatalogObjectReference merchantCatalogObjectReference) {
      surcharge.catalog_object_reference(merchantCatalogObjectReference);
      return this;
    }

    @Override public CatalogSurcharge build() {
      // The surcharge is attached only here; every setter call before build() is picked up at this
      // point.
      wrapper.surcharge(surcharge.build());
      return new CatalogSurcharge(wrapper.build());
    }
  }
}
