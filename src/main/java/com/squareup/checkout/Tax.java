package com.squareup.checkout;

import com.squareup.api.items.Fee;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.util.Numbers;
import com.squareup.wire.Wire;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tax (a fee of the catalog) applied to the items of an order. Its rate or amount, phase and
 * inclusion type come from the catalog fee; whether the merchant or the tax engine applied it is
 * kept in {@link #getApplicationMethod()}.
 */
public final class Tax extends Adjustment {
  public final String typeId;
  public final String typeName;
  public final boolean appliesToCustomAmounts;
  private final Fee feeProto;
  /** Changed in place when an order re-applies the tax by hand or through the tax engine. */
  private FeeLineItem.ApplicationMethod applicationMethod;

  private Tax(Builder builder) {
    super(builder);
    this.typeId = builder.typeId;
    this.typeName = builder.typeName;
    this.appliesToCustomAmounts = builder.appliesToCustomAmounts;
    this.feeProto = builder.feeProto;
    this.applicationMethod = builder.applicationMethod;
  }

  public FeeLineItem.ApplicationMethod getApplicationMethod() {
    return applicationMethod;
  }

  public void setApplicationMethod(FeeLineItem.ApplicationMethod applicationMethod) {
    this.applicationMethod = applicationMethod;
  }

  /** The same tax applied by {@code method}, as a new instance; this one is left as it is. */
  public Tax copyWithApplicationMethod(FeeLineItem.ApplicationMethod method) {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.percentage = percentage;
    builder.createdAt = createdAt;
    builder.amount = amount;
    builder.maxAmount = maxAmount;
    builder.phase = phase;
    builder.enabled = enabled;
    builder.inclusionType = inclusionType;
    builder.priority = priority;
    builder.taxBasis = taxBasis;
    builder.idPair = idPair;
    builder.typeId = typeId;
    builder.typeName = typeName;
    builder.appliesToCustomAmounts = appliesToCustomAmounts;
    builder.feeProto = feeProto;
    return builder.applicationMethod(method).build();
  }

  /** The catalog fee of this tax, with the values this tax holds. */
  public Fee asFeeProto() {
    Fee.Builder builder = feeProto == null ? new Fee.Builder() : feeProto.newBuilder();
    return builder.id(id)
        .name(name)
        .percentage(percentage == null ? null : percentage.toString())
        .amount(Dineros.toDineroOrNull(amount))
        .calculation_phase(phase)
        .inclusion_type(inclusionType)
        .fee_type_id(typeId)
        .fee_type_name(typeName)
        .applies_to_custom_amounts(appliesToCustomAmounts)
        .enabled(enabled)
        .build();
  }

  /**
   * The line item of this tax in a cart proto, with the amount it collected (null for none). The
   * amounts it applied to are worked out by the caller; the line item carries the collected amount.
   */
  public FeeLineItem buildFeeLineItem(Money appliedMoney, Money appliedToMoney,
      Money afterApplicationItemizationsMoney) {
    FeeLineItem.Builder builder = new FeeLineItem.Builder()
        .fee_line_item_id_pair(idPair)
        .write_only_backing_details(new FeeLineItem.BackingDetails.Builder()
            .fee(asFeeProto())
            .build())
        .read_only_display_details(new FeeLineItem.DisplayDetails.Builder()
            .name(name)
            .inclusion_type(inclusionType)
            .build())
        .application_method(applicationMethod);
    if (appliedMoney != null) {
      builder.amounts(new FeeLineItem.Amounts.Builder().applied_money(appliedMoney).build());
    }
    return builder.build();
  }

  @Override public com.squareup.server.payment.value.Adjustment asRequestAdjustment(Money collected,
      List<ItemizedAdjustment> itemizedAdjustments) {
    return new com.squareup.server.payment.value.Adjustment(id, "tax", typeId, collected,
        phase == null ? 0 : phase.getValue(),
        inclusionType == null ? null : inclusionType.name(), name, percentage, amount,
        itemizedAdjustments, null);
  }

  @Override public String toString() {
    return "Tax{id='" + id + "', name='" + name + "', percentage=" + percentage
        + ", amount=" + amount + ", phase=" + phase + ", inclusionType=" + inclusionType
        + ", enabled=" + enabled + ", applicationMethod=" + applicationMethod + '}';
  }

  /** The catalog's taxes by id, in catalog order. */
  public static Map<String, Tax> mapCatalogTaxes(List<CatalogTax> catalogTaxes) {
    Map<String, Tax> taxes = new LinkedHashMap<>();
    for (CatalogTax catalogTax : catalogTaxes) {
      Tax tax = Builder.from(catalogTax).build();
      taxes.put(tax.id, tax);
    }
    return taxes;
  }

  public static final class Builder extends Adjustment.Builder<Builder> {
    String typeId;
    String typeName;
    boolean appliesToCustomAmounts = Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS;
    Fee feeProto;
    FeeLineItem.ApplicationMethod applicationMethod = FeeLineItem.ApplicationMethod.AUTOMATIC;

    public Builder() {
    }

    /** A tax from the catalog, as the library offers it. */
    public static Builder from(CatalogTax catalogTax) {
      return new Builder().fromFee(catalogTax.object())
          .enabled(catalogTax.isEnabled())
          .inclusionType(catalogTax.getInclusionType())
          .phase(catalogTax.getCalculationPhase());
    }

    /** A tax read back from the line item of a cart proto. */
    public static Builder from(FeeLineItem feeLineItem) {
      Builder builder = new Builder();
      if (feeLineItem.write_only_backing_details != null
          && feeLineItem.write_only_backing_details.fee != null) {
        builder.fromFee(feeLineItem.write_only_backing_details.fee);
      } else if (feeLineItem.read_only_display_details != null) {
        builder.name(feeLineItem.read_only_display_details.name);
        if (feeLineItem.read_only_display_details.inclusion_type != null) {
          builder.inclusionType(feeLineItem.read_only_display_details.inclusion_type);
        }
      }
      if (feeLineItem.application_method != null) {
        builder.applicationMethod(feeLineItem.application_method);
      }
      return builder.idPair(feeLineItem.fee_line_item_id_pair);
    }

    private Builder fromFee(Fee fee) {
      this.feeProto = fee;
      this.typeId = fee.fee_type_id;
      this.typeName = fee.fee_type_name;
      this.appliesToCustomAmounts =
          Wire.get(fee.applies_to_custom_amounts, Fee.DEFAULT_APPLIES_TO_CUSTOM_AMOUNTS);
      return id(fee.id)
          .name(fee.name)
          .percentage(Numbers.parsePercentage(fee.percentage, null))
          .amount(Dineros.toMoneyOrNull(fee.amount))
          .phase(Wire.get(fee.calculation_phase, Fee.DEFAULT_CALCULATION_PHASE))
          .inclusionType(Wire.get(fee.inclusion_type, Fee.DEFAULT_INCLUSION_TYPE))
          .enabled(Wire.get(fee.enabled, Fee.DEFAULT_ENABLED));
    }

    public Builder applicationMethod(FeeLineItem.ApplicationMethod applicationMethod) {
      this.applicationMethod = applicationMethod;
      return this;
    }

    public Tax build() {
      return new Tax(this);
    }
  }
}
