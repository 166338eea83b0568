/*
 * Models a discount that can be applied to a checkout cart, created from a catalog entry, from a
 * coupon, or by parsing a bill's discount line item, and turned back into a line-item proto or a
 * payment adjustment. Every path goes through the nested Builder: a constructor or parse method
 * fills its fields, then build() checks that a percentage or an amount is set and reuses or makes
 * the backing catalog proto. The finished Discount keeps that proto and answers scope, matching
 * and eligibility questions from its Scope and Matches values. The companion factories run one
 * parse method on a fresh Builder and then build() at once.
 */
package com.squareup.checkout

import com.google.gson.annotations.JsonAdapter
import com.squareup.SealedClassJsonAdapter
import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Discount.ApplicationMethod
import com.squareup.api.items.Fee
import com.squareup.calc.constants.CalculationPriority
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.Money
import com.squareup.server.payment.value.ItemizedAdjustment
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.util.ISO8601Dates
import com.squareup.util.Numbers
import com.squareup.util.Percentage
import java.util.Date
import kotlin.math.abs

/**
 * Immutable once built; the shared adjustment fields (id, name, percentage, amount, phase and so
 * on) come from the Builder through the Adjustment superclass, and the discount-specific values
 * arrive as constructor arguments.
 */
class Discount private constructor(
  builder: Builder,
  val couponToken: String?,
  val couponDefinitionToken: String?,
  val couponReason: Coupon.Reason?,
  val scope: Scope,
  val matches: Matches,
  @JvmField val applicationMethod: ApplicationMethod?,
  @JvmField val recalledFromTicket: Boolean,
  private val discountProto: com.squareup.api.items.Discount
) : Adjustment(builder) {

  val catalogId: String = discountProto.id

  fun isCoupon(): Boolean = couponToken != null

  /**
   * Computed once at construction from the inherited percentage, so a discount with both a
   * percentage and an amount counts as a percentage discount here.
   */
  val isAmountDiscount: Boolean = percentage == null

  val isCartScopeDiscount: Boolean = scope == Scope.CART

  val isCartScopeAmountDiscount: Boolean = isAmountDiscount && isCartScopeDiscount

  /**
   * True only for the two variable discount types of the stored proto; fixed kinds and a null type
   * give false.
   */
  val isVariable: Boolean =
    discountProto.discount_type === com.squareup.api.items.Discount.DiscountType.VARIABLE_PERCENTAGE
        || discountProto.discount_type === com.squareup.api.items.Discount.DiscountType.VARIABLE_AMOUNT

  val isFixedPercentage: Boolean = Discounts.isFixedPercentage(discountProto)

  /**
   * A COMP discount also gets HIGH calculation priority, set by the Builder's applicationMethod
   * setter.
   */
  val isComp: Boolean = applicationMethod == ApplicationMethod.COMP

  @com.google.gson.annotations.JsonAdapter(Matches.MatchesJsonAdapter::class)
  sealed class Matches {
    object AllItems : Matches()
    data class Categories(val categoryIds: List<String>) : Matches()
    data class Items(val itemVariationIds: List<String>) : Matches()

    class MatchesJsonAdapter : SealedClassJsonAdapter<Matches>()
  }

  fun asProto(): com.squareup.api.items.Discount {
    return discountProto
  }

  override fun asRequestAdjustment(
    collected: Money,
    childAdjustments: List<ItemizedAdjustment>
  ): com.squareup.server.payment.value.Adjustment {
    // The type string is always "discount"; a null phase is sent as 0, and the coupon token is
    // passed so the payment request can link the coupon.
    return com.squareup.server.payment.value.Adjustment(id, "discount", null, collected,
        phase?.value ?: 0, null, name, percentage, amount, null, couponToken)
  }

  override fun amountAppliesPerItemQuantity(): Boolean {
    return scope.applyPerQuantity
  }

  /**
   * False only for a cart-scope amount discount that matches all items; an item scope, any
   * percentage or a category or variation restriction each make it true.
   */
  fun canBeAppliedPerItem(): Boolean {
    return scope.atItemScope || percentage != null || canOnlyBeAppliedToOneItem()
  }

  /**
   * True when the discount is restricted to specific categories or item variations.
   */
  fun canOnlyBeAppliedToOneItem(): Boolean {
    return matches !is Matches.AllItems
  }

  fun isItemEligible(cartItem: CartItem): Boolean {
    // Comped and voided items are rejected before the match list is checked, so even an AllItems
    // discount does not reach them.
    if (cartItem.isComped || cartItem.isVoided) return false
    // Example: with Categories(["c1"]), an item whose categoryId() is "c1" is eligible and one in
    // "c2" is not.
    return when (matches) {
      is Matches.Categories -> matches.categoryIds.contains(cartItem.categoryId())
      is Matches.Items -> matches.itemVariationIds.contains(cartItem.selectedVariation.id)
      else -> true
    }
  }

  fun passcodeRequired(): Boolean {
    // A proto with no pin_required value falls back to the proto's default.
    return discountProto.pin_required ?: com.squareup.api.items.Discount.DEFAULT_PIN_REQUIRED
  }

  /**
   * @param appliedFromPricingEngine marks the line item as applied by a pricing rule.
   */
  @JvmOverloads
  fun buildDiscountLineItem(
    appliedMoney: Money?,
    discountApplicationIdEnabled: Boolean,
    appliedFromPricingEngine: Boolean = false
  ): DiscountLineItem {
    // The quantity is always "1" and the backing details carry the full catalog proto, which
    // parseWritableDiscountLineItem later reads back through fromDiscountProto.
    val builder = DiscountLineItem.Builder()
        .discount_line_item_id_pair(idPair)
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .configuration(buildDiscountLineItemConfiguration())
        .write_only_backing_details(
        DiscountLineItem.BackingDetails.Builder()
            .discount(discountProto)
            .run {
              // With the flag on, a non-blank token is written both as the single coupon_id and as
              // a one-element coupon_ids list; a null or blank token, or the flag off, writes
              // coupon_id alone.
              if (discountApplicationIdEnabled) {
                if (couponToken.isNullOrBlank()) {
                  return@run coupon_id(couponToken)
                } else {
                  return@run coupon_ids(listOf(couponToken)).coupon_id(couponToken)
                }
              } else {
                return@run coupon_id(couponToken)
              }
            }
            .build()
    ).discount_quantity("1")
        .application_scope(scope.protoScope)
    // Applied amounts are attached only when the caller has computed one; otherwise the line item
    // has no amounts block.
    appliedMoney?.let {
      builder.amounts(DiscountLineItem.Amounts.Builder().applied_money(appliedMoney).build())
    }
    if (appliedFromPricingEngine) {
      builder.application_method(DiscountLineItem.ApplicationMethod.PRICING_RULE)
    }
    return builder.build()
  }

  /**
   * Only variable discounts carry a configuration, which records the value chosen at sale time;
   * fixed discounts return null so the configuration is left unset.
   */
  private fun buildDiscountLineItemConfiguration(): DiscountLineItem.Configuration? {
    val discountType = discountProto.discount_type
    return when (discountType) {
      com.squareup.api.items.Discount.DiscountType.VARIABLE_AMOUNT ->
        DiscountLineItem.Configuration.Builder()
            .variable_amount_money(amount)
            .build()
      com.squareup.api.items.Discount.DiscountType.VARIABLE_PERCENTAGE ->
        DiscountLineItem.Configuration.Builder()
            .variable_percentage(percentage.toString())
            .build()
      else -> null
    }
  }

  override fun toString(): String {
    return ("OrderDiscount{" +
        "id='" + id + '\'' +
        ", name='" + name + '\'' +
        ", percentage=" + percentage +
        ", rate=" + rate +
        ", amount=" + amount +
        ", maxAmount=" + maxAmount +
        ", phase=" + phase +
        ", priority=" + priority +
        ", scope=" + scope +
        ", taxBasis=" + taxBasis +
        ", enabled=" + enabled +
        ", couponToken=" + couponToken +
        ", couponReason=" + couponReason +
        '}')
  }

  /**
   * Collects fields through chained setters that each return this; build() may be called only
   * after a percentage or an amount is set.
   */
  class Builder : Adjustment.Builder<Discount.Builder> {
    /**
     * Color, discount type and pin flag are used only when build() has to make a new proto, since
     * an existing one is reused as is.
     */
    private var color = ""
    private var discountType: com.squareup.api.items.Discount.DiscountType =
      com.squareup.api.items.Discount.DEFAULT_DISCOUNT_TYPE
    private var scope: Scope = Scope.CART
    private var matches: Matches = Matches.AllItems
    private var couponToken: String? = null
    private var couponDefinitionToken: String? = null
    private var couponReason: Coupon.Reason = Coupon.Reason.UNKNOWN_REASON
    private var applicationMethod: ApplicationMethod? = null
    private var pinRequired: Boolean = com.squareup.api.items.Discount.DEFAULT_PIN_REQUIRED
    private var recalledFromTicket = false

    /**
     * Set by the copy, coupon and catalog paths; when still unset, build() makes a proto from the
     * builder's own fields.
     */
    private lateinit var discountProto: com.squareup.api.items.Discount

    internal constructor()

    /**
     * Copies a built discount, keeping its original proto so that rebuilding keeps the same
     * catalog data.
     */
    internal constructor(discount: Discount) {
      this.id(discount.id)
          .idPair(discount.idPair)
          .name(discount.name)
          .percentage(discount.percentage)
          .amount(discount.amount)
          .maxAmount(discount.maxAmount)
          .phase(discount.phase)
          .enabled(discount.enabled)
      discountProto = discount.discountProto
      createdAt(discount.createdAt)
          .scope(discount.scope)
          .taxBasis(discount.taxBasis)

      // Nullable values are copied only when present, so the builder defaults stay in place for
      // missing coupon data.
      discount.couponToken?.let { couponToken(it) }
      discount.couponDefinitionToken?.let { couponDefinitionToken(it) }
      discount.couponReason?.let { couponReason(it) }
      matches(discount.matches)
      discount.applicationMethod?.let { applicationMethod(it) }
    }

    /**
     * Builds an order discount for a supported coupon.
     */
    constructor(coupon: Coupon, discountApplicationIdEnabled: Boolean) {
      // The coupon's own id becomes the coupon token, and the definition token is read from the
      // coupon.
      this.couponToken(coupon.coupon_id)
          .couponDefinitionToken(Discounts.couponDefinitionToken(coupon))

      coupon.reason?.let { couponReason(it) }
      // Example: a coupon with coupon_id "c-1" whose discount id is "d-9" gets id "c-1" when the
      // flag is on and "d-9" when it is off.
      if (discountApplicationIdEnabled) {
        this.id(coupon.coupon_id)
      } else {
        this.id(coupon.discount.id)
      }
      this.name(coupon.discount.name)
          .amount(Dineros.toMoneyOrNull(coupon.discount.amount))
          .maxAmount(Dineros.toMoneyOrNull(coupon.discount.maximum_amount))
          .scope(Scope.CART)

      // The percentage and the phase are set together so that percentage coupons are calculated in
      // the percentage phase and the rest in the amount phase.
      if (coupon.discount.percentage != null) {
        percentage(Percentage.fromString(coupon.discount.percentage))
        phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE)
      } else {
        phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE)
      }

      // Called before the proto is stored; it may throw and abort construction when an ITEM-scoped
      // reward is malformed.
      eligibleItemCategoryAndVariationIds(coupon)
      discountProto = coupon.discount
    }

    /**
     * Discounts created from Catalog.
     */
    constructor(catalogDiscount: CatalogDiscount) {
      // Catalog discounts are stamped with the current time because the catalog object carries no
      // creation time here.
      createdAt(Date())
      fromDiscountProto(catalogDiscount.`object`())
    }

    fun pinRequired(pinRequired: Boolean): Builder {
      this.pinRequired = pinRequired
      return this
    }

    fun discountType(discountType: com.squareup.api.items.Discount.DiscountType): Builder {
      this.discountType = discountType
      return this
    }

    fun color(color: String): Builder {
      this.color = color
      return this
    }

    fun scope(scope: Scope): Builder {
      this.scope = scope
      return this
    }

    fun recalledFromTicket(recalledFromTicket: Boolean): Builder {
      this.recalledFromTicket = recalledFromTicket
      return this
    }

    override fun inclusionType(inclusionType: Fee.InclusionType): Builder {
      // Raises an error on any attempt to change the inclusion type; passing the current value is
      // a no-op.
      if (this.inclusionType != inclusionType) {
        throw IllegalStateException("Cannot change Discount's inclusion type.")
      }
      return this
    }

    fun applicationMethod(applicationMethod: ApplicationMethod?): Builder {
      this.applicationMethod = applicationMethod
      // Setting COMP raises the calculation priority, but setting another method afterwards does
      // not lower it again.
      if (applicationMethod === ApplicationMethod.COMP) {
        priority(CalculationPriority.HIGH)
      }
      return this
    }

    fun matches(matches: Matches): Builder {
      this.matches = matches
      return this
    }

    fun couponToken(couponToken: String): Builder {
      this.couponToken = couponToken
      return this
    }

    fun couponDefinitionToken(token: String): Builder {
      this.couponDefinitionToken = token
      return this
    }

    fun couponReason(couponReason: Coupon.Reason): Builder {
      this.couponReason = couponReason
      return this
    }

    private fun eligibleItemCategoryAndVariationIds(coupon: Coupon): Builder {
      // Only ITEM-scoped rewards restrict matching; any other reward scope, or no reward, leaves
      // the current matches (AllItems by default).
      if (coupon.reward?.scope == com.squareup.protos.client.coupons.Scope.ITEM) {
        // The reward must have exactly one item constraint with quantity 1; a list of two, or a
        // quantity of 2, fails this check with an IllegalStateException.
        check(coupon.reward.item_constraint.size == 1) {
          "ITEM-scoped coupon reward must have exactly 1 item constraint."
        }
        val constraint = coupon.reward.item_constraint[0]
        check(constraint.quantity == 1) { "Item constraint quantity must be 1." }

        val ids = constraint.constraint_id
        // The constraint ids are read as categories or as variations depending on the coupon's
        // constraint type; any other type raises an error.
        when (coupon.item_constraint_type) {
          Coupon.ItemConstraintType.CATEGORY -> matches(Matches.Categories(ids))
          Coupon.ItemConstraintType.VARIATION -> matches(Matches.Items(ids))
          else -> error("Unexpected item_constraint_type")
        }
      }

      return this
    }

    private fun fromDiscountProto(discountProto: com.squareup.api.items.Discount) {
      this.discountProto = discountProto
      // A missing proto percentage stays null, which makes the built discount an amount discount.
      val percentage = if (discountProto.percentage == null) null else Numbers.parsePercentage(
          discountProto.percentage, null
      )
      this.id(discountProto.id)
      discountProto.color?.let { color(it) }
      discountProto.pin_required?.let { pinRequired(it) }
      discountProto.discount_type?.let { discountType(it) }
      // A null application method from the proto is passed on as well, so it clears any earlier
      // value in this builder.
      this.applicationMethod(discountProto.application_method)
          .name(discountProto.name)
          .amount(Dineros.toMoneyOrNull(discountProto.amount))
          .maxAmount(Dineros.toMoneyOrNull(discountProto.maximum_amount))
          .percentage(percentage)
          .also {
            // The phase follows whether the proto has a percentage, the same rule as the coupon
            // constructor.
            if (discountProto.percentage != null) {
              it.phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE)
            } else {
              it.phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE)
            }
          }
          .taxBasis(discountProto.modify_tax_basis)
    }

    internal fun parseWritableDiscountLineItem(
      discountLineItem: DiscountLineItem,
      parentItemSelectedVariationId: String?,
      discountApplicationIdEnabled: Boolean
    ) {
      // Reading the stored catalog proto first sets id, name, amounts and phase; the steps after
      // it override those values from the line item, so the order matters.
      tryParseCreateAt(discountLineItem.created_at)

      val backingDetails = discountLineItem.write_only_backing_details
      fromDiscountProto(
          backingDetails.discount
      )
      // The line item's id pair and application scope override what the proto gave.
      idPair(discountLineItem.discount_line_item_id_pair)
          .apply {
            discountLineItem.application_scope?.let { scope(it.toScope()) }

            // With the flag on, the first entry of coupon_ids wins and coupon_id is the fallback,
            // matching how buildDiscountLineItem writes both.
            val couponToken: String? = if (discountApplicationIdEnabled) {
              backingDetails.coupon_ids?.firstOrNull() ?: backingDetails.coupon_id
            } else {
              backingDetails.coupon_id
            }
            if (couponToken != null) {
              couponToken(couponToken)
                  .apply {
                    // With the flag on, the coupon token also replaces the catalog id, matching
                    // the coupon constructor's id rule.
                    if (discountApplicationIdEnabled) {
                      id(couponToken)
                    }
                  }
                  .couponDefinitionToken(backingDetails.discount.id)
                  // Item-scoped coupons match only the parent item's selected variation.
                  .apply {
                    // Reads the scope set just above from the line item, so it has to run after
                    // the application scope is applied.
                    if (scope.atItemScope && parentItemSelectedVariationId != null) {
                      matches(Matches.Items(listOf(parentItemSelectedVariationId)))
                    }
                  }
            }

            // A stored variable value replaces the catalog's values; the phase follows whichever
            // of percentage or amount is present, percentage first.
            discountLineItem.configuration?.let { configuration ->
              if (configuration.variable_percentage != null ||
                  configuration.variable_amount_money != null
              ) {
                percentage(Numbers.parsePercentage(configuration.variable_percentage, null))
                amount(configuration.variable_amount_money)
                if (configuration.variable_percentage != null) {
                  phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE)
                } else if (configuration.variable_amount_money != null) {
                  phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE)
                }
              }
            }
          }
    }

    /**
     * Builds from display details only, with no backing catalog proto, so build() makes a proto
     * from these fields.
     */
    internal fun parseReadOnlyDiscountLineItem(discountLineItem: DiscountLineItem) {
      val displayDetails = discountLineItem.read_only_display_details

      tryParseCreateAt(discountLineItem.created_at)
          .id(displayDetails.cogs_object_id)
          .name(displayDetails.name)
          .idPair(discountLineItem.discount_line_item_id_pair)
          .apply {
            // A percentage discount takes its rate from the display details; otherwise the amount
            // comes from the applied money.
            if (displayDetails.percentage != null) {
              percentage(Percentage.fromString(displayDetails.percentage))
              phase(CalculationPhase.DISCOUNT_PERCENTAGE_PHASE)
            } else {
              val appliedMoney = discountLineItem.amounts.applied_money
              // The absolute value is taken, so an applied money of -500 becomes an amount of 500
              // in the same currency.
              amount(Money(abs(appliedMoney.amount), appliedMoney.currency_code))
              phase(CalculationPhase.DISCOUNT_AMOUNT_PHASE)
            }
          }
          .applicationMethod(displayDetails.application_method)
          .apply {
            discountLineItem.application_scope?.let { scope(it.toScope()) }
          }
    }

    fun build(): Discount {
      // Raises an error when both are null; a discount must have at least one value to calculate
      // from.
      if (percentage == null && amount == null) {
        throw IllegalStateException("Discounts must have a percentage, fixed amount, or both")
      }

      // A proto set by a constructor or parse method is kept unchanged, so setters called on the
      // builder afterwards are not reflected in it.
      discountProto = if (::discountProto.isInitialized) discountProto else
        com.squareup.api.items.Discount.Builder()
            .id(id)
            .color(color)
            .name(name)
            .percentage(percentage?.toString())
            .amount(amount?.let { Dineros.toDineroOrNull(it) })
            .maximum_amount(maxAmount?.let { Dineros.toDineroOrNull(it) })
            .pin_required(pinRequired)
            .discount_type(discountType)
            .modify_tax_basis(taxBasis)
            .build()

      return Discount(
          this,
          couponToken,
          couponDefinitionToken,
          couponReason,
          scope,
          matches,
          applicationMethod,
          recalledFromTicket,
          discountProto
      )
    }
  }

  companion object {
    @JvmStatic fun fromWritableLineItem(
      discountLineItem: DiscountLineItem,
      discountApplicationIdEnabled: Boolean,
      parentItemSelectedVariationId: String?
    ): Discount {
      // Each call uses a fresh Builder, so nothing carries over between parses.
      with(Builder()) {
        parseWritableDiscountLineItem(
            discountLineItem,
            parentItemSelectedVariationId,
            discountApplicationIdEnabled
        )
        return build()
      }
    }

    @JvmStatic fun fromReadOnlyLineItem(lineItem: DiscountLineItem): Discount {
      with(Builder()) {
        parseReadOnlyDiscountLineItem(lineItem)
        return build()
      }
    }

    /**
     * Maps the three supported proto scopes onto Scope; CART_LEVEL_FIXED and UNKNOWN have no
     * counterpart and raise IllegalArgumentException.
     */
    @JvmStatic fun applicationScopeToScope(applicationScope: ApplicationScope): Scope {
      return when (applicationScope) {
        ApplicationScope.ITEMIZATION_LEVEL -> Scope.ITEMIZATION
        ApplicationScope.CART_LEVEL -> Scope.CART
        ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY -> Scope.ITEMIZATION_PER_QUANTITY
        ApplicationScope.CART_LEVEL_FIXED, ApplicationScope.UNKNOWN ->
          throw IllegalArgumentException("No Scope corresponding to ${applicationScope.name}")
      }
    }
  }

  /**
   * Each scope holds its proto value and two flags: whether the amount is applied once per unit of
   * quantity, and whether it applies at item level rather than to the whole cart.
   */
  enum class Scope(
    @JvmField val protoScope: ApplicationScope,
    @JvmField val applyPerQuantity: Boolean,
    @JvmField val atItemScope: Boolean
  ) {
    ITEMIZATION(ApplicationScope.ITEMIZATION_LEVEL, false, true),
    /**
     * Example: a per-quantity item discount on an item of quantity 3 has applyPerQuantity true, so
     * amountAppliesPerItemQuantity reports that the amount applies per unit.
     */
    ITEMIZATION_PER_QUANTITY(ApplicationScope.ITEMIZATION_LEVEL_PER_QUANTITY, true, true),
    CART(ApplicationScope.CART_LEVEL, false, false)
  }
}
