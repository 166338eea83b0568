/*
 * Wraps a bill's SurchargeLineItem proto as a surcharge the calculation engine can read, with two
 * variants: auto gratuity and custom surcharge. Catalog details (name, percentage, amount, phase,
 * taxability) are read from the proto's backing surcharge. Removing or re-adding taxes and marking
 * as deleted never change an instance's proto; they build a new proto and a new instance of the
 * same subclass. The disabledFees map is handed along to that new instance, so taxes removed
 * earlier can be restored later. Display text depends on the country code, with GB, IE and AU
 * using service-charge wording, and companion and extension functions build, filter, classify and
 * convert instances.
 */
package com.squareup.checkout

import com.squareup.CountryCode
import com.squareup.api.items.CalculationPhase.SURCHARGE_PHASE
import com.squareup.api.items.CalculationPhase.SURCHARGE_TOTAL_PHASE
import com.squareup.api.items.Surcharge.AutoGratuitySettings
import com.squareup.api.items.Surcharge.AutoGratuitySettings.AutoEnableType.ALWAYS
import com.squareup.api.items.Surcharge.AutoGratuitySettings.AutoEnableType.MINIMUM_SEAT_COUNT
import com.squareup.api.items.Surcharge.Type.AUTO_GRATUITY
import com.squareup.calc.constants.CalculationPhase
import com.squareup.calc.order.Adjustment
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.sdk.reader.api.R
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.BigDecimals
import com.squareup.util.Percentage
import com.squareup.util.Res
import java.math.BigDecimal
import java.util.UUID

sealed class Surcharge private constructor(
  proto: SurchargeLineItem,
  protected val disabledFees: MutableMap<String, FeeLineItem>
) : com.squareup.calc.order.Surcharge {

  // Defined internally, public fields that need an ID to be set should not use [proto] directly. [surcharge.idPair].
  protected val surchargeProto: SurchargeLineItem =
      if (proto.surcharge_line_item_id_pair != null) {
        // A proto that already carries an id pair is kept as is, so copies made by withoutTaxes,
        // withReappliedTax, setDeleted and buildWithQuantity keep the same id.
        proto
      } else {
        // A proto without an id pair gets one holding a random UUID, so every construction from
        // such a proto yields a different id.
        proto.newBuilder()
            .surcharge_line_item_id_pair(IdPair(null, UUID.randomUUID().toString()))
            .build()
      }

  /**
   * Read from surchargeProto rather than the constructor argument, so it is set even when the
   * input proto had no id pair.
   */
  val idPair: IdPair = surchargeProto.surcharge_line_item_id_pair

  /**
   * Is the surcharge taxable.
   */
  val isTaxable: Boolean
    get() = catalogSurcharge.taxable

  /**
   * Returns the applied money stored on the line item, such as the value written by
   * toSurchargeLineItem, without recomputing it.
   */
  val historicalAmount: Money
    get() = surchargeProto.amounts.applied_money

  protected val catalogSurcharge: com.squareup.api.items.Surcharge
    get() = surchargeProto.backing_details.surcharge

  private val percentageString: String?
    get() = catalogSurcharge.percentage

  val name: String
    get() = catalogSurcharge.name

  val amountMoney: com.squareup.protos.common.dinero.Money?
    get() = catalogSurcharge.amount

  override fun id(): String {
    return catalogSurcharge.id
  }

  override fun percentage(): BigDecimal? {
    // Null when the catalog surcharge has no percentage string; otherwise the string is parsed by
    // Percentage into a rate.
    return percentageString?.let { Percentage.fromString(it).bigDecimalRate() }
  }

  override fun amount(): Long? {
    // Null for a surcharge with no flat amount, such as a percentage-only one.
    return catalogSurcharge.amount?.cents
  }

  override fun phase(): CalculationPhase {
    // Only the two surcharge phases are mapped, and any other catalog phase throws, so withPhase
    // and engine callers fail on such data.
    return when (catalogSurcharge.calculation_phase) {
      SURCHARGE_PHASE -> CalculationPhase.SURCHARGE_PHASE
      SURCHARGE_TOTAL_PHASE -> CalculationPhase.SURCHARGE_TOTAL_PHASE
      else -> throw IllegalStateException(
          "Unsupported calculation phase from com.squareup.api.items.Surcharge: ${catalogSurcharge.calculation_phase}")
    }
  }

  /**
   * Only fees whose backing fee is enabled are included, keyed by fee id; if two fees share an id,
   * the later one wins. A new map is built on each call.
   */
  override fun appliedTaxes(): MutableMap<String, Adjustment> {
    return surchargeProto.fee
        .filter { it.write_only_backing_details.fee.enabled }
        .associateTo(mutableMapOf()) { fee ->
          fee.write_only_backing_details.fee.id to Tax.Builder.from(fee).build()
        }
  }

  /**
   * An unset deleted flag counts as not deleted.
   */
  val isDeleted: Boolean
    get() = surchargeProto.write_only_deleted ?: false

  /**
   * The fees whose ids are in removedTaxIds are moved into the shared disabledFees map, which is
   * changed in place and so is also seen by this instance. The other fees keep their order. For
   * example, fees A, B, C with {B} removed gives a surcharge with A, C, and B is stored for
   * withReappliedTax.
   */
  fun withoutTaxes(removedTaxIds: Set<String>): Surcharge {
    val updatedTaxes = mutableListOf<FeeLineItem>()
    surchargeProto.fee.forEach { fee ->
      val taxId = fee.write_only_backing_details.fee.id
      if (removedTaxIds.contains(taxId)) {
        disabledFees[taxId] = fee // the value will be overwritten if a tax is repeatedly removed/added.
      } else {
        updatedTaxes.add(fee)
      }
    };

    val updatePricingEnginePayload = surchargeProto.newBuilder()
        .fee(updatedTaxes)
        .build()

    // The sealed hierarchy makes this when exhaustive, and it rebuilds the same subclass around
    // the updated proto.
    return when (this) {
      is AutoGratuity -> AutoGratuity(updatePricingEnginePayload, disabledFees)
      is CustomSurcharge -> CustomSurcharge(updatePricingEnginePayload, disabledFees)
    }
  }

  /**
   * Throws unless the id was earlier moved aside by withoutTaxes. The restored fee is added at the
   * end, so A, C plus B gives A, C, B rather than the first order.
   */
  fun withReappliedTax(removedTaxId: String): Surcharge {
    val disabledTax = disabledFees.remove(removedTaxId)
        ?: throw IllegalStateException("Tax id: $removedTaxId is not found in disabled fees: $disabledFees.")
    val updatedTaxes = surchargeProto.fee + disabledTax

    val updatePricingEnginePayload = surchargeProto.newBuilder()
        .fee(updatedTaxes)
        .build()

    return when (this) {
      is AutoGratuity -> AutoGratuity(updatePricingEnginePayload, disabledFees)
      is CustomSurcharge -> CustomSurcharge(updatePricingEnginePayload, disabledFees)
    }
  }

  /**
   * Only the deleted flag changes. fromProto(list) and customSurcharges then leave the surcharge
   * out.
   */
  fun setDeleted(): Surcharge {
    val updatedProto = surchargeProto.newBuilder()
        .write_only_deleted(true)
        .build()
    return when (this) {
      is CustomSurcharge -> CustomSurcharge(updatedProto, disabledFees)
      is AutoGratuity -> AutoGratuity(updatedProto, disabledFees)
    }
  }

  /**
   * A live auto gratuity shows its percent in a phrase. A deleted one uses a fixed disabled string
   * with no percent. GB, IE and AU use service-charge wording, and other countries choose
   * customer-facing or merchant-facing text.
   */
  fun formattedName(
    res: Res,
    isCustomerFacing: Boolean,
    countryCode: CountryCode
  ): String {
    return when (this) {
      is AutoGratuity -> {
        if (!isDeleted) {
          when (countryCode) {
            CountryCode.GB,
            CountryCode.IE,
            CountryCode.AU -> {
              res.phrase(R.string.service_charge_name)
            }
            else -> {
              res.phrase(
                  if (isCustomerFacing) R.string.auto_gratuity_name_customer_facing
                  else R.string.auto_gratuity_name_merchant_facing
              )
            }
          }.put("percent", percentageString).format()
        } else {
          res.getString(when (countryCode) {
            CountryCode.GB,
            CountryCode.IE,
            CountryCode.AU -> {
              R.string.service_charge_name_disabled
            }
            else -> {
              if (isCustomerFacing) R.string.auto_gratuity_name_customer_facing_disabled
              else R.string.auto_gratuity_name_merchant_facing_disabled
            }
          })
        }
      }
      is CustomSurcharge -> {
        // A percentage custom surcharge shows its name and percent; a flat one shows only its
        // name.
        if (percentageString != null) {
          res.phrase(R.string.custom_surcharge_percentage)
              .put("surcharge_name", surchargeProto.backing_details.surcharge.name)
              .put("percent", percentageString)
        } else {
          res.phrase(R.string.custom_surcharge_amount)
              .put("surcharge_name", surchargeProto.backing_details.surcharge.name)
        }.format()
      }
    }.toString()
  }

  /**
   * Returns null for custom surcharges and for an auto gratuity whose enable type is null or
   * neither of the two handled types.
   */
  fun disclosureText(
    res: Res,
    seatCount: Int,
    countryCode: CountryCode
  ): String? {
    return when (this) {
      is AutoGratuity -> {
        when (autoEnableType) {
          MINIMUM_SEAT_COUNT -> {
            // Returns early from the whole function. For example, with a minimum of 6, a table of
            // 5 gives null and a table of 6 gets the disclosure.
            if (seatCount < minimumSeatCount) return null
            when (countryCode) {
              CountryCode.GB,
              CountryCode.IE,
              CountryCode.AU -> {
                res.phrase(R.string.service_charge_disclosure)
              }
              else -> {
                res.phrase(R.string.auto_gratuity_disclosure)
              }
            }
                .put("percent", percentageString)
                .put("number", minimumSeatCount)
                .format()
                .toString()
          }

          ALWAYS -> {
            when (countryCode) {
              CountryCode.GB,
              CountryCode.IE,
              CountryCode.AU -> {
                res.phrase(R.string.service_charge_disclosure_always_applied)
              }
              else -> {
                res.phrase(R.string.auto_gratuity_disclosure_always_applied)
              }
            }
                .put("percent", percentageString)
                .format()
                .toString()
          }

          else -> null
        }
      }
      is CustomSurcharge -> null
    }
  }

  /**
   * Utility for creating a SurchargeLineItem for transient [Surcharge] objects, i.e. after tax calculation.
   */
  fun toSurchargeLineItem(
    totalAmount: Money,
    taxAmountById: Map<String, Money?>
  ): SurchargeLineItem {
    // Replaces the amounts with only the given applied money. Each fee's amounts are replaced by
    // its entry in taxAmountById, and a fee with no entry gets null applied money. Disabled fees
    // are not in the fee list, so they are not written.
    return this.surchargeProto.newBuilder()
        .amounts(
            SurchargeLineItem.Amounts.Builder()
                .applied_money(totalAmount)
                .build()
        )
        .fee(surchargeProto.fee.map { t ->
          t.newBuilder()
              .amounts(
                  FeeLineItem.Amounts.Builder()
                      .applied_money(taxAmountById[t.write_only_backing_details.fee.id])
                      .build()
              )
              .build()
        })
        .build()
  }

  class CustomSurcharge constructor(
    surchargeLineItem: SurchargeLineItem,
    disabledFees: MutableMap<String, FeeLineItem> = mutableMapOf()
  ) : Surcharge(surchargeLineItem, disabledFees) {
    /**
     * Defaults to 1.0 when the proto has no quantity. The value lives only on this object and is
     * not written back into the proto.
     */
    var quantity = surchargeLineItem.quantity?.let { BigDecimal(it) } ?: BigDecimal("1.0")
    val pricingEngineState = surchargeProto.pricing_engine_state
    val fees: List<FeeLineItem> = surchargeProto.fee

    fun buildWithQuantity(qty: BigDecimal): CustomSurcharge {
      // Copies the same proto and shares the same disabledFees map, then sets the quantity, so the
      // original instance keeps its own quantity.
      val updatedSurcharge = CustomSurcharge(surchargeProto, disabledFees)
      updatedSurcharge.quantity = qty
      return updatedSurcharge
    }
  }

  class AutoGratuity(
    surchargeLineItem: SurchargeLineItem,
    disabledFees: MutableMap<String, FeeLineItem> = mutableMapOf()
  ) : Surcharge(surchargeLineItem, disabledFees) {
    /**
     * The auto gratuity is auto added only if the meal contains minimumSeatCount or more.
     */
    val minimumSeatCount: Int
      get() = catalogSurcharge.auto_gratuity?.minimum_seat_count ?: 0

    /**
     * ALWAYS means that the auto gratuity will always be applied to the meal, MINIMUM_SEAT_COUNT means
     * auto gratuity only applies if the meal contains minimumSeatCount or more.
     */
    val autoEnableType: AutoGratuitySettings.AutoEnableType?
      get() = catalogSurcharge.auto_gratuity?.auto_enable_type

    /**
     * Whether the auto gratuity is always applied automatically.
     */
    val shouldAutoApplyGratuity: Boolean
      get() = autoEnableType == ALWAYS

    /**
     * MINIMUM_SEAT_COUNT gives a phrase filled with the seat count. Any other type, including
     * null, gives the auto-apply text.
     */
    fun description(countryCode: CountryCode): TextModel<CharSequence> {
      return if (autoEnableType == MINIMUM_SEAT_COUNT) {
        when (countryCode) {
          CountryCode.GB,
          CountryCode.IE,
          CountryCode.AU -> {
            PhraseModel(R.string.service_charge_description_seat_count)
          }
          else -> {
            PhraseModel(R.string.auto_gratuity_description_seat_count)
          }
        }
            .with("count", minimumSeatCount.toString())
      } else {
        when (countryCode) {
          CountryCode.GB,
          CountryCode.IE,
          CountryCode.AU -> {
            ResourceString(R.string.service_charge_description_auto_apply)
          }
          else -> {
            ResourceString(R.string.auto_gratuity_description_auto_apply)
          }
        }
      }
    }
  }

  companion object {

    @JvmStatic
    fun fromProto(surchargeProto: SurchargeLineItem): Surcharge {
      // Any type other than AUTO_GRATUITY, including an unset one, becomes a CustomSurcharge.
      return if (surchargeProto.backing_details.surcharge.type == AUTO_GRATUITY) {
        AutoGratuity(surchargeProto)
      } else {
        CustomSurcharge(surchargeProto)
      }
    }

    @JvmStatic
    fun fromProto(surchargeProtos: List<SurchargeLineItem>): Map<String, Surcharge> {
      // Deleted line items are left out, and the rest are keyed by catalog id; if two share an id,
      // the later one replaces the earlier.
      return surchargeProtos
          .filter { !(it.write_only_deleted ?: false) }
          .map { fromProto(it) }
          .associateBy { it.id() }
    }

    @JvmStatic
    fun withPhase(
      surcharges: List<Surcharge>,
      phase: CalculationPhase
    ): List<Surcharge> {
      // Throws IllegalArgumentException for any phase other than the two surcharge phases.
      require(
          phase in setOf(
              CalculationPhase.SURCHARGE_PHASE,
              CalculationPhase.SURCHARGE_TOTAL_PHASE
          )
      ) {
        "$phase was not one of the supported calculation phases."
      }

      return surcharges.filter { it.phase() == phase }
    }

    /**
     * Returns the first auto gratuity in iteration order, or null if there is none; deleted ones
     * are not skipped here.
     */
    @JvmStatic fun getAutoGratuity(surcharges: Collection<Surcharge>): AutoGratuity? {
      return surcharges
          .filterIsInstance<AutoGratuity>()
          .firstOrNull()
    }
  }
}

/**
 * False when the percentage is null or zero, so a flat-only surcharge is not a percent surcharge.
 */
val Surcharge.percentSurcharge: Boolean
  get() = percentage().isNonZero()

/**
 * A null or zero amount counts as not flat, and a surcharge with both a percentage and an amount
 * satisfies both checks.
 */
val Surcharge.flatAmountSurcharge: Boolean
  get() = (amount() ?: 0) > 0

val List<CustomSurcharge>.hasTaxes: Boolean get() = any { it.fees.isNotEmpty() }

/**
 * Deleted surcharges are dropped before filtering by type.
 */
val List<Surcharge>.customSurcharges: List<CustomSurcharge>
  get() = filter { it.isDeleted.not() }.filterIsInstance<CustomSurcharge>()

/**
 * Unlike customSurcharges, deleted entries are kept here.
 */
val List<Surcharge>.nonCustomSurcharges: List<Surcharge>
  get() = filterNot { it is CustomSurcharge }

private fun BigDecimal?.isNonZero() = when {
  this == null -> false
  else -> !BigDecimals.isZero(this)
}

/**
 * Returns a [CartServiceCharge] for this [CustomSurcharge] with the given [appliedAmount].
 *
 * When the surcharge has no amount, a zero amount in [currencyCode] is used.
 */
fun CustomSurcharge.toCartServiceCharge(
  appliedAmount: Money,
  currencyCode: CurrencyCode
): CartServiceCharge = CartServiceCharge(
    BackingId.Id(id()),
    idPair.client_id?.let { BackingId.Id(it) } ?: BackingId.UnknownId,
    name,
    nonNullAmount(currencyCode),
    percentage(),
    phase(),
    appliedAmount,
    appliedTaxes().keys
)

/**
 * Falls back to a zero amount in the given currency when converting the catalog amount gives null,
 * as for a percentage-only surcharge.
 */
private fun CustomSurcharge.nonNullAmount(currencyCode: CurrencyCode): Money =
  Dineros.toMoneyOrNull(amountMoney) ?: MoneyBuilder.of(0L, currencyCode)
