/*
 * Presents a Fee message as a tax, with getters that fall back to Fee defaults or "" when fields
 * are unset. The nested Builder holds a wrapper builder and a fee builder side by side and both
 * edits and reads the pending values. The no-argument constructor and setIdForTest keep the
 * wrapper id and the fee id equal. setPercentage checks the format before storing, and build()
 * attaches the fee to the wrapper and wraps the result as a new CatalogTax.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelTax;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.shared.catalog.utils.Percentages;
import com.squareup.wire.Wire;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

public class CatalogTax extends CatalogObject<Fee>
    implements CatalogModelTax<ObjectWrapper> {

  public CatalogTax(ObjectWrapper objectWrapper) {
    super(objectWrapper);
  }

  @Override public String getMerchantCatalogObjectToken() {
    // Null when no merchant catalog reference is attached.
    return object().catalog_object_reference == null
        ? null
        : object().catalog_object_reference.catalog_object_token;
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  public boolean isEnabled() {
    return Wire.get(object().enabled, Fee.DEFAULT_ENABLED);
  }

  public boolean appliesForCustomTypes(){
    // When the field is unset this takes Fee's declared default, while the iOS variant below takes
    // false; the two agree whenever the field is set.
    return Wire.get(object().applies_to_custom_amounts, Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS);
  }

  public boolean appliesForCustomTypesOnIOS(){
    return Wire.get(object().applies_to_custom_amounts, false);
  }

  @Nullable public String getPercentage() {
    return object().percentage;
  }

  public String getTypeId() {
    return Wire.get(object().fee_type_id, "");
  }

  public boolean isInclusive() {
    // This compares against the defaulted inclusion type, so an unset field counts as inclusive
    // only if Fee's default is INCLUSIVE.
    return Fee.InclusionType.INCLUSIVE.equals(getInclusionType());
  }

  public Fee.InclusionType getInclusionType() {
    return Wire.get(object().inclusion_type, Fee.DEFAULT_INCLUSION_TYPE);
  }

  public CalculationPhase getCalculationPhase() {
    return Wire.get(object().calculation_phase, Fee.DEFAULT_CALCULATION_PHASE);
  }

  @Nullable public String getAppliesToProductSet() {
    // Returns only the id of the referenced product set, or null when there is no reference.
    return object().applies_to_product_set == null ? null : object().applies_to_product_set.id;
  }

  @Nullable public Money getAmount() {
    // Converts the stored amount to the common Money type through Dineros; the result may be null.
    return Dineros.toMoneyOrNull(object().amount);
  }

  @Override public String getSortText() {
    // Appending the id separates taxes that share a name; for example, name "VAT" with id "t1"
    // sorts as "VATt1".
    return getName() + getId();
  }

  /**
   * Does the same as newBuilder().
   */
  public CatalogTax.Builder builder() {
    return new Builder(this);
  }

  public Fee.AdjustmentType getAdjustmentType() {
    return Wire.get(object().adjustment_type, Fee.DEFAULT_ADJUSTMENT_TYPE);
  }

  public static CatalogTax fromByteArray(byte[] data) {
    // The cast throws ClassCastException if the bytes decode to some other catalog object type.
    return (CatalogTax) CatalogObjectType.Adapter.objectFromByteArray(data);
  }

  @Override public CatalogTax.Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder  implements CatalogModelTax.Builder<CatalogTax> {
    private final ObjectWrapper.Builder wrapper;
    private final Fee.Builder fee;

    // New taxes start enabled, as TAX adjustments in the total phase.
    public Builder() {
      this.wrapper = CatalogObjectType.TAX.createWrapper();
      this.fee = new Fee.Builder()
          .id(wrapper.object_id.id)
          .adjustment_type(Fee.AdjustmentType.TAX)
          .calculation_phase(CalculationPhase.FEE_TOTAL_PHASE)
          .enabled(true);
    }

    public Builder(CatalogTax builder) {
      this.wrapper = builder.getBackingObject().newBuilder();
      this.fee = wrapper.fee.newBuilder();
    }

    public CatalogTax.Builder setIdForTest(String id) {
      // If the wrapper has no object id yet, an empty ObjectId is used as the base so that only
      // the id is set.
      ObjectId objectId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      wrapper.object_id = objectId.newBuilder().id(id).build();
      fee.id(id);
      return this;
    }

    public CatalogTax.Builder setName(String name) {
      fee.name(name);
      return this;
    }

    public String getName() {
      return Wire.get(fee.name, "");
    }

    public CatalogTax.Builder setPercentage(@Nullable String percentage) {
      // A null percentage skips validation and clears the field. A non-null value that fails
      // validatePercentage throws IllegalArgumentException and leaves the builder unchanged.
      if (percentage != null) {
        if (!Percentages.validatePercentage(percentage)) {
          throw new IllegalArgumentException(
              String.format("Percentage %s does not match the expected input format.",
                  percentage));
        }
      }
      fee.percentage(percentage);
      return this;
    }

    @Nullable public String getPercentage(){
      return fee.percentage;
    }

    public CatalogTax.Builder setFeeTypeId(String feeTypeId) {
      fee.fee_type_id(feeTypeId);
      return this;
    }

    public CatalogTax.Builder setFeeTypeName(String name) {
      fee.fee_type_name(name);
      return this;
    }

    public CatalogTax.Builder setCalculationPhase(CalculationPhase calculationPhase) {
      fee.calculation_phase(calculationPhase);
      return this;
    }

    public CatalogTax.Builder setCalculationPhase(int typeNumber) {
      // The int is converted to the enum through CalculationPhase.fromValue.
      fee.calculation_phase(CalculationPhase.fromValue(typeNumber));
      return this;
    }

    public CatalogTax.Builder setInclusionType(Fee.InclusionType inclusionType) {
      fee.inclusion_type(inclusionType);
      return this;
    }

    public CatalogTax.Builder setAppliesToProductSet(@Nullable String productSetId) {
      // Null removes the product set reference; otherwise the id is wrapped as a PRODUCT_SET
      // ObjectId.
      if (productSetId == null) {
        fee.applies_to_product_set(null);
      } else {
        fee.applies_to_product_set(CatalogObjectType.PRODUCT_SET.wrapId(productSetId));
      }
      return this;
    }

    public boolean hasInclusionType() {
      // Tells an unset inclusion type apart from one set explicitly to the default, which
      // getInclusionType cannot do.
      return fee.inclusion_type != null;
    }

    public Fee.InclusionType getInclusionType() {
      return Wire.get(fee.inclusion_type, Fee.DEFAULT_INCLUSION_TYPE);
    }

    public String getFeeTypeId() {
      return Wire.get(fee.fee_type_id, "");
    }

    public CatalogTax.Builder setEnabled(boolean enabled) {
      fee.enabled(enabled);
      return this;
    }

    public boolean isEnabled() {
      return Wire.get(fee.enabled, Fee.DEFAULT_ENABLED);
    }

    public boolean appliesToCustomAmounts() {
      return Wire.get(fee.applies_to_custom_amounts, Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS);
    }

    public CatalogTax.Builder setAppliesToCustomAmounts(boolean appliesToCustomAmounts) {
      fee.applies_to_custom_amounts(appliesToCustomAmounts);
      return this;
    }

    public String getId() {
      // The id is read from the wrapper, not the fee, and is "" when the wrapper has none.
      if (wrapper.object_id == null || wrapper.object_id.id == null) {
        return "";
      } else {
        return wrapper.object_id.id;
      }
    }

    @Override public CatalogTax build() {
      // The fee is attached only here, so setter calls made before build() are all included.
      this.wrapper.fee(this.fee.build());
      return new CatalogTax(wrapper.build());
    }
  }
}
